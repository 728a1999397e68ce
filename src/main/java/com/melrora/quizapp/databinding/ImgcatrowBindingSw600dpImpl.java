package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout-sw600dp/imgcatrow.xml. No such layout is written, so a tablet takes the
 * default one, with the same views.
 */
public class ImgcatrowBindingSw600dpImpl extends ImgcatrowBindingImpl {
    public ImgcatrowBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
