/*
 * Lets the user pick a language from the rows of the language_dialog layout and reports the choice
 * through LanguageSelectionListener. Each clickable row is a direct RelativeLayout child of the
 * list, and its id's entry name is the language code stored under "lang_Key". getIdentifier turns
 * the saved code into a row, and getResourceEntryName turns a clicked row back into a code. The
 * first child of a row's nested RelativeLayout is an ImageView used as the check mark. The dialog
 * never stores the choice itself.
 */
package com.melrora.quizapp.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrora.quizapp.R;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

/**
 * Implements the click listener itself, so one onClick serves every row.
 */
public class LanguageDialog extends Dialog implements android.view.View.OnClickListener{

    /**
     * Used for the click sound, the stored-language lookup and resource id lookups.
     */
    private Context context;
    private Resources resources;
    /**
     * Null until setLangugeSelectionListener is called; onClick checks for null, so a click
     * without a listener only moves the mark and dismisses.
     */
    private LanguageSelectionListener listener;

    public interface LanguageSelectionListener{
        public void selected(String lang);
    }


    public LanguageDialog(Context context,Resources resources) {
        super(context);
        this.context = context;
        this.resources = resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView. The transparent window
        // background lets the layout's own shape show instead of the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout languageLinearLayout = findViewById(R.id.list);
        View view;
        // Makes every child visible, but only RelativeLayout children get the click listener and
        // act as rows.
        for(int i = 0;i < languageLinearLayout.getChildCount();i++) {
            view = languageLinearLayout.getChildAt(i);
            view.setVisibility(View.VISIBLE);
            if(view instanceof RelativeLayout){
                view.setOnClickListener(this);

                RelativeLayout rl = (RelativeLayout) view;


                for (int k = 0; k < rl.getChildCount(); k++) {
                    View vi = rl.getChildAt(k);
                    if (vi instanceof RelativeLayout) {

                        RelativeLayout rl1 = (RelativeLayout) rl.getChildAt(k);
                        ImageView iv = (ImageView) rl1.getChildAt(0);

                    }else
                    if (vi instanceof CustomTextView) {
                        CustomTextView tv = (CustomTextView)rl.getChildAt(k);
                    }
                }
            }
        }
        // Runs after the rows are set up, so the stored language's mark is visible when the dialog
        // first appears.
        setSelectedLanguage();
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.playSound(context, R.raw.click);
        // Reads the stored code, with "en" as the default, to find the currently marked row and
        // hide its check mark before the clicked row is marked.
        String savedLanguage =  Utilities.getStringValue(context,
                        "lang_Key", "en");
        RelativeLayout oldLanguageLayout = findViewById(context.getResources().getIdentifier(savedLanguage, "id", context.getPackageName()));
        for(int l =0;l<oldLanguageLayout.getChildCount();l++) {
            View vv = oldLanguageLayout.getChildAt(l);
            if (vv instanceof RelativeLayout) {
                RelativeLayout rl1 = (RelativeLayout) oldLanguageLayout.getChildAt(l);
                ImageView iv = (ImageView) rl1.getChildAt(0);
                iv.setVisibility(View.INVISIBLE);
            }

        }

        // The clicked view is the row itself, because only rows were given this listener.
        RelativeLayout layout = (RelativeLayout)v;
        for(int i =0;i<oldLanguageLayout.getChildCount();i++) {
            View view = layout.getChildAt(i);

            if (view instanceof RelativeLayout) {
                RelativeLayout rl = (RelativeLayout) layout.getChildAt(i);
                ImageView iv = (ImageView) rl.getChildAt(0);
                iv.setVisibility(View.VISIBLE);
                if(listener!=null) {
                    // Reports the row id's entry name: a row with id "fr" reports "fr". The
                    // listener call and the dismiss happen at the first nested RelativeLayout
                    // found in the row.
                    listener.selected(context.getResources().getResourceEntryName(v.getId()));
                }
                dismiss();

            }
        }
    }

    public void setLangugeSelectionListener(LanguageSelectionListener listener){
        this.listener = listener;
    }

    /**
     * Shows the check mark on the stored language's row, or on the "en" row when nothing is
     * stored; onCreate calls it once.
     */
    private void setSelectedLanguage(){
        String savedLanguage =  Utilities.getStringValue(context,
                "lang_Key", "en");
        RelativeLayout oldLanguageLayout = findViewById(context.getResources().getIdentifier(savedLanguage, "id", context.getPackageName()));
        for(int l =0;l<oldLanguageLayout.getChildCount();l++) {
            View vv = oldLanguageLayout.getChildAt(l);
            if (vv instanceof RelativeLayout) {
                RelativeLayout rl1 = (RelativeLayout) oldLanguageLayout.getChildAt(l);
                ImageView iv = (ImageView) rl1.getChildAt(0);
                iv.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog without notifying the listener.
        dismiss();
    }
}
