/*
 * Holds the eleven views of the spelling screen that the code reads: an ImageView, three hint
 * Buttons, a refresh Button, a continue panel with its text and Button, two RecyclerViews, and the
 * banner frame. Each field is final and is set once, from the views that ActivitySpellBindingImpl
 * finds in the root.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrora.quizapp.activites.CustomTextView;

/**
 * Binding of layout/activity_spell.xml: the views that the code reads.
 */
public abstract class ActivitySpellBinding extends ViewDataBinding {
    /**
     * A FrameLayout is a ViewGroup, so it can be passed to BaseActivity.adViewToLayout, which
     * clears it before adding the banner.
     */
    public final FrameLayout adlayout;
    public final ImageView animalimage;
    public final Button bRefresh;
    public final Button btnContinue;
    public final LinearLayout continuelayout;
    public final CustomTextView continuetext;
    public final Button hint1;
    public final Button hint2;
    public final Button hint3;
    public final RecyclerView recyclerView;
    public final RecyclerView wordRecyclerView;

    /**
     * hint1, hint2 and hint3 are all Buttons, as are bRefresh and btnContinue, and recyclerView
     * and wordRecyclerView are both RecyclerViews. For these groups the compiler cannot tell the
     * arguments apart, so only their order binds each field to the right view.
     */
    protected ActivitySpellBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout adlayout,
            ImageView animalimage,
            Button bRefresh,
            Button btnContinue,
            LinearLayout continuelayout,
            CustomTextView continuetext,
            Button hint1,
            Button hint2,
            Button hint3,
            RecyclerView recyclerView,
            RecyclerView wordRecyclerView) {
        this.adlayout = adlayout;
        this.animalimage = animalimage;
        this.bRefresh = bRefresh;
        this.btnContinue = btnContinue;
        this.continuelayout = continuelayout;
        this.continuetext = continuetext;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.recyclerView = recyclerView;
        this.wordRecyclerView = wordRecyclerView;
    }
}
