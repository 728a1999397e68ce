/*
 * Holds the seven views of the home screen that the code reads: four Buttons, two ImageViews and a
 * CustomTextView title. Each field is final and is set once from ActivityMainBindingImpl's
 * lookups. The tests tap b_language to open the language dialog and getcoins to open the coins
 * dialog.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.melrora.quizapp.activites.CustomTextView;

/**
 * Binding of layout/activity_main.xml: the views that the code reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final Button bFav;
    public final ImageView bLanguage;
    public final Button bShare;
    public final ImageView bVolume;
    public final Button getcoins;
    public final Button start;
    public final CustomTextView title;

    /**
     * bFav, bShare, getcoins and start all have the type Button, so the compiler cannot catch two
     * of them passed in swapped order.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
            Button bFav,
            ImageView bLanguage,
            Button bShare,
            ImageView bVolume,
            Button getcoins,
            Button start,
            CustomTextView title) {
        this.bFav = bFav;
        this.bLanguage = bLanguage;
        this.bShare = bShare;
        this.bVolume = bVolume;
        this.getcoins = getcoins;
        this.start = start;
        this.title = title;
    }
}
