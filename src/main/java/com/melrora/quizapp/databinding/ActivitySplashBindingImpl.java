package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Finds the views of layout/activity_splash.xml in its root.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
