/*
 * Shows full-screen ads through AdNetwork and, when one closes, reports this to the single
 * onFullAdClick last passed to setAdCloseCallback. Both ad methods need that callback set first,
 * since the close handlers call it without a null check.
 */
package com.melrora.quizapp.application;

import android.app.Activity;
import android.app.Application;

import com.melrora.quizapp.listeners.onFullAdClick;

import standin.AdNetwork;

/**
 * The application: shows the full-screen ads and tells the screen that set the callback when one
 * closes.
 */
public class QuizApp extends Application {
    private onFullAdClick mAdCloseCallback;

    public void setAdCloseCallback(onFullAdClick callback) {
        mAdCloseCallback = callback;
    }

    public void showInterstitialAd(Activity activity) {
        AdNetwork.showFullScreenAd(activity, new Runnable() {
            @Override
            public void run() {
                mAdCloseCallback.onAdClose();
            }
        });
    }

    public void showRewardedVideoAd(Activity activity) {
        AdNetwork.showFullScreenAd(activity, new Runnable() {
            @Override
            public void run() {
                // This close reports no reward in every case.
                mAdCloseCallback.onVideoAdsCloseWithoutReward();
            }
        });
    }
}
