/*
 * Holds the one view of a letter-tile row that the code reads: the TextView that WordAdapter fills
 * with a letter or a blank and on which it sets the tap listener.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout/charow.xml: the views that the code reads.
 */
public abstract class CharowBinding extends ViewDataBinding {
    public final TextView imgdisplaytitle;

    protected CharowBinding(DataBindingComponent bindingComponent, View root,
            TextView imgdisplaytitle) {
        this.imgdisplaytitle = imgdisplaytitle;
    }
}
