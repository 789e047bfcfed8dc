// Stand-in for the in-app billing helper. No billing service is here, so it answers unpaid: setup
// succeeds, the inventory is empty, every purchase and consume fails. Results come later on the main
// looper, as from the real service.
package com.quaradex.stefano.lapse.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingHelper(Context context, String publicKey) {
    }

    public void startSetup(SetupFinishedListener listener) {
        handler.post(() -> listener.onSetupFinished(new BillingResult(true)));
    }

    public void queryInventoryAsync(InventoryFinishedListener listener) {
        handler.post(() -> listener.onInventoryFinished(new BillingResult(true), new Inventory()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        handler.post(() -> listener.onPurchaseFinished(new BillingResult(false), null));
    }

    public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        handler.post(() -> listener.onConsumeFinished(purchase, new BillingResult(false)));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // Results not yet delivered are dropped.
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryFinishedListener {
        void onInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }
}
