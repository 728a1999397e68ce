/*
 * Builds the category screen's binding by finding each view by id in the inflated root, in the
 * order the superclass constructor takes them.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/activity_categories.xml in its root.
 */
public class ActivityCategoriesBindingImpl extends ActivityCategoriesBinding {
    public ActivityCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup's type is inferred from its parameter, so an id that names a view of another
        // class throws ClassCastException here, and an id missing from the layout gives null.
        super(bindingComponent, root,
                root.findViewById(R.id.categories_recycler_view),
                root.findViewById(R.id.adlayout));
    }
}
