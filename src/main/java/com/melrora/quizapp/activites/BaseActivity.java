package com.melrora.quizapp.activites;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.quizapp.R;
import com.melrora.quizapp.application.QuizApp;

import standin.AdNetwork;

/**
 * The base of every screen: holds the application, this activity and the action bar's custom
 * view, and shows the banner ad.
 */
public class BaseActivity extends AppCompatActivity {
    protected QuizApp appClass;
    protected Activity activity;
    protected View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appClass = (QuizApp) getApplication();
        activity = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            view = actionBar.getCustomView();
        }
    }

    /**
     * Shows the banner ad in the given layout, in place of any banner it shows already.
     */
    public void adViewToLayout(ViewGroup layout) {
        layout.removeAllViews();
        layout.addView(AdNetwork.newBanner(this));
    }
}
