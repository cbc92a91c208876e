package com.torretra.inappbilling;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.torretra.preferences.UserPreference;

/**
 * One manager shared by the screens: it asks the store whether a product is owned and starts its
 * purchase from the activity last given to setActivity. The answer is stored as pref_remove_ads.
 */
public class BillingManager {

    public static final int REQUEST_CODE_PURCHASE = 1001;

    private static BillingManager instance;

    private Activity activity;
    private InAppBillingService service;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void setActivity(Activity _activity) {
        activity = _activity;
        service = InAppBillingService.store;
    }

    public void getPurchaseStatus(String productId) {
        boolean owned = service.getPurchases(activity.getPackageName()).contains(productId);
        storeRemoveAds(owned);
    }

    public void tryToPurchase(String productId) {
        activity.startActivityForResult(service.getBuyIntent(activity, productId), REQUEST_CODE_PURCHASE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PURCHASE && resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra(InAppBillingService.RESPONSE_CODE, -1) == InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
            storeRemoveAds(true);
        }
    }

    public void onDestroy() {
        activity = null;
        service = null;
    }

    // Stores the answer and reloads, so that the static copy follows.
    private void storeRemoveAds(boolean removeAds) {
        UserPreference.SetBoolean("pref_remove_ads", removeAds);
        UserPreference.loadPreference();
    }
}
