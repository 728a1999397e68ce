/*
 * Holds the two views of the category screen that the code reads: the card list and the frame for
 * the banner. Both fields are final and are set once, from the views that
 * ActivityCategoriesBindingImpl finds.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of layout/activity_categories.xml: the views that the code reads.
 */
public abstract class ActivityCategoriesBinding extends ViewDataBinding {
    public final RecyclerView categoriesRecyclerView;
    /**
     * A FrameLayout is a ViewGroup, so it fits BaseActivity.adViewToLayout, which empties it
     * before adding a banner.
     */
    public final FrameLayout adlayout;

    protected ActivityCategoriesBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView categoriesRecyclerView,
            FrameLayout adlayout) {
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.adlayout = adlayout;
    }
}
