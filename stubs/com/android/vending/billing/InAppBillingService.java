/*
 * Stand-in for Google Play's in-app billing service, which is not rebuilt here. It answers as a
 * store where nothing has been bought: no product is owned, and the purchase screen that it opens
 * closes at once with the product unbought.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService {

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PRODUCT_ID = "productId";
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    // The store that the app connects to.
    public static InAppBillingService store = new InAppBillingService();

    /** The products that packageName owns: none. */
    public List<String> getPurchases(String packageName) {
        return new ArrayList<>();
    }

    /** The intent that opens productId's purchase screen. */
    public Intent getBuyIntent(Context context, String productId) {
        return new Intent(context, PurchaseActivity.class).putExtra(PRODUCT_ID, productId);
    }

    /** Closes at once, reporting the product bought only when the store owns it. */
    public static class PurchaseActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String productId = getIntent().getStringExtra(PRODUCT_ID);
            boolean owned = store.getPurchases(getPackageName()).contains(productId);
            setResult(owned ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(PRODUCT_ID, productId)
                    .putExtra(RESPONSE_CODE, owned ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_USER_CANCELED));
            finish();
        }
    }
}
