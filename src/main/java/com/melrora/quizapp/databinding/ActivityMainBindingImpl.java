/*
 * Builds the home screen's binding from the ids of activity_main.xml, in the order the superclass
 * constructor lists its views.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/activity_main.xml in its root.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four Button ids must stay in this order, because swapping two of them still compiles
        // but binds the wrong view to each field; an id naming another view class throws
        // ClassCastException.
        super(bindingComponent, root,
                root.findViewById(R.id.b_fav),
                root.findViewById(R.id.b_language),
                root.findViewById(R.id.b_share),
                root.findViewById(R.id.b_volume),
                root.findViewById(R.id.getcoins),
                root.findViewById(R.id.start),
                root.findViewById(R.id.title));
    }
}
