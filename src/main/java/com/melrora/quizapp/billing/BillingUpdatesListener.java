package com.melrora.quizapp.billing;

/**
 * Told by BillingManager when the store is ready and when a purchase is answered; a response code
 * of -1 means nothing was bought.
 */
public interface BillingUpdatesListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(int responseCode);
}
