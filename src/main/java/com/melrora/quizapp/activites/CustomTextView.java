package com.melrora.quizapp.activites;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melrora.quizapp.R;

/**
 * Custom text view class that styles its text with a font loaded from the assets..
 *
 */
public class CustomTextView extends AppCompatTextView {


    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView (Context context,@Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(context, attrs);
    }

    public void style(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = a.getString(0);
        a.recycle();
        setTypeFace(customFont);
    }

    // ..We need to write this function which will create the typeface from the asset then set it for the view
    public void setTypeFace(String asset) {
        if (asset != null ) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), asset));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
