/*
 * Builds a letter-tile row's binding by finding its TextView by id in the row's root; if that id
 * is missing, the field is null.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/charow.xml in its root.
 */
public class CharowBindingImpl extends CharowBinding {
    public CharowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.imgdisplaytitle));
    }
}
