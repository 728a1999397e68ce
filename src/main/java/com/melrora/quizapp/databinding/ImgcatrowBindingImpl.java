/*
 * Builds a category card's binding by finding its seven views by id in the card's root.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/imgcatrow.xml in its root.
 */
public class ImgcatrowBindingImpl extends ImgcatrowBinding {
    public ImgcatrowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // progress_game must name a ProgressBar and imgcattitle a CustomTextView, or the inferred
        // cast throws ClassCastException; txt_completedwords and txt_totalwords could be swapped
        // silently, since both are TextViews.
        super(bindingComponent, root,
                root.findViewById(R.id.catlayout),
                root.findViewById(R.id.catimg),
                root.findViewById(R.id.imgcattitle),
                root.findViewById(R.id.imgdatalayout),
                root.findViewById(R.id.progress_game),
                root.findViewById(R.id.txt_completedwords),
                root.findViewById(R.id.txt_totalwords));
    }
}
