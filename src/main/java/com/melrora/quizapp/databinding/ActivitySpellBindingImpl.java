/*
 * Builds the spelling screen's binding by finding each of its eleven views by id in the inflated
 * root.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.melrora.quizapp.R;

/**
 * Finds the views of layout/activity_spell.xml in its root.
 */
public class ActivitySpellBindingImpl extends ActivitySpellBinding {
    public ActivitySpellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments are matched by position against the superclass parameters. Same-typed ids,
        // such as hint1 to hint3 or recycler_view and word_recycler_view, would bind to the wrong
        // field if swapped, with no compile error. A mismatched view class throws
        // ClassCastException here.
        super(bindingComponent, root,
                root.findViewById(R.id.adlayout),
                root.findViewById(R.id.animalimage),
                root.findViewById(R.id.b_refresh),
                root.findViewById(R.id.btn_continue),
                root.findViewById(R.id.continuelayout),
                root.findViewById(R.id.continuetext),
                root.findViewById(R.id.hint1),
                root.findViewById(R.id.hint2),
                root.findViewById(R.id.hint3),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.word_recycler_view));
    }
}
