/*
 * Holds the views of a category card that the code reads: two layouts, a picture, a title, a
 * progress bar, and two text views for the solved and total word counts. The fields are final and
 * are set once, from ImgcatrowBindingImpl's lookups.
 */
package com.melrora.quizapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrora.quizapp.activites.CustomTextView;

/**
 * Binding of layout/imgcatrow.xml: the views that the code reads.
 */
public abstract class ImgcatrowBinding extends ViewDataBinding {
    public final LinearLayout catlayout;
    public final ImageView catimg;
    public final CustomTextView imgcattitle;
    public final FrameLayout imgdatalayout;
    public final ProgressBar progressGame;
    public final TextView txtCompletedwords;
    /**
     * The tests read "1" from txt_completedwords and "/3" from txt_totalwords, so the total view
     * carries its own leading slash.
     */
    public final TextView txtTotalwords;

    /**
     * txtCompletedwords and txtTotalwords are both TextViews, so swapping their order would go
     * unnoticed by the compiler.
     */
    protected ImgcatrowBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout catlayout,
            ImageView catimg,
            CustomTextView imgcattitle,
            FrameLayout imgdatalayout,
            ProgressBar progressGame,
            TextView txtCompletedwords,
            TextView txtTotalwords) {
        this.catlayout = catlayout;
        this.catimg = catimg;
        this.imgcattitle = imgcattitle;
        this.imgdatalayout = imgdatalayout;
        this.progressGame = progressGame;
        this.txtCompletedwords = txtCompletedwords;
        this.txtTotalwords = txtTotalwords;
    }
}
