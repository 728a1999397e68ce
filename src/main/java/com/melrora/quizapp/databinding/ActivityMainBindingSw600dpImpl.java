package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout-sw600dp/activity_main.xml. No such layout is written, so a tablet takes the
 * default one, with the same views.
 */
public class ActivityMainBindingSw600dpImpl extends ActivityMainBindingImpl {
    public ActivityMainBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
