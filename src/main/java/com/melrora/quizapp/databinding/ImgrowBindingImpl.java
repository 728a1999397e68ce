/*
 * Builds a word-picture row's binding by finding wordimage and wordtitle in the row's root; a
 * missing id leaves its field null.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/imgrow.xml in its root.
 */
public class ImgrowBindingImpl extends ImgrowBinding {
    public ImgrowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.wordimage),
                root.findViewById(R.id.wordtitle));
    }
}
