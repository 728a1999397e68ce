package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout/activity_splash.xml, which holds no view that the code reads.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    }
}
