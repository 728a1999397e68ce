package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout-sw600dp/charow.xml. No such layout is written, so a tablet takes the
 * default one, with the same views.
 */
public class CharowBindingSw600dpImpl extends CharowBindingImpl {
    public CharowBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
