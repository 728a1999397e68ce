/*
 * Holds the two views of a word-picture row: the ImageView that WordListAdapter fills through
 * Picasso, and the TextView that shows the word's name once it is solved.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout/imgrow.xml: the views that the code reads.
 */
public abstract class ImgrowBinding extends ViewDataBinding {
    public final ImageView wordimage;
    /**
     * WordListAdapter sets this view to GONE for unsolved words.
     */
    public final TextView wordtitle;

    protected ImgrowBinding(DataBindingComponent bindingComponent, View root,
            ImageView wordimage,
            TextView wordtitle) {
        this.wordimage = wordimage;
        this.wordtitle = wordtitle;
    }
}
