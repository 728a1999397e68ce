package com.melrora.quizapp.billing;

import android.app.Activity;

import standin.Store;

/**
 * Connects the activity, which is its BillingUpdatesListener, to the store, and buys the coin
 * packs.
 */
public class BillingManager {
    private final BillingUpdatesListener mListener;

    public BillingManager(Activity activity) {
        mListener = (BillingUpdatesListener) activity;
        Store.connect(new Runnable() {
            @Override
            public void run() {
                mListener.onBillingClientSetupFinished();
            }
        });
    }

    /**
     * Answers later through onPurchasesUpdated, on the main looper.
     */
    public void launchPurchaseFlow(String sku) {
        Store.purchase(sku, new Store.PurchaseListener() {
            @Override
            public void onPurchaseResult(String sku, int responseCode) {
                mListener.onPurchasesUpdated(responseCode);
            }
        });
    }

    /**
     * No product of this app removes the ads, so they are always shown.
     */
    public boolean shouldDisplayAds() {
        return true;
    }
}
