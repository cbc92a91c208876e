/*
 * Home screen: two buttons store which clarinet system to show and then open FingeringActivity,
 * and another starts the purchase that removes ads. Every resume sets up the preferences, asks the
 * billing manager for the purchase status and clears cached ad data.
 */
package com.torretra.clarinetfingeringchart;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.torretra.ads.Ads;
import com.torretra.inappbilling.BillingManager;
import com.torretra.preferences.UserPreference;

public class MainActivity extends Menu4AllActivities {

    public static String intent_fingering_system;
    public Ads ads;

    public void OnClick_button_go_to_boehm_fingering_activty(View v) {
        Intent intent =new Intent(this,FingeringActivity.class);
        // The tonality is stored before launching, because FingeringActivity reads it in onResume
        // to choose the title and the fingering background.
        UserPreference.SetString("pref_instrument_tonality","clar_sib_boehm_system");
        startActivity(intent);
    }

    public void OnClick_button_go_to_oehler_fingering_activty(View v) {
        Intent intent =new Intent(this,FingeringActivity.class);
        UserPreference.SetString("pref_instrument_tonality","clar_sib_albert_and_oehler_system");
        startActivity(intent);
    }

    public void OnClick_button_remove_ads(View v) {
        // The billing manager is a shared instance, so it is handed the current activity before
        // each purchase attempt.
        BillingManager.getInstance().setActivity(this);
        BillingManager.getInstance().tryToPurchase(getString(R.string.product_id_purchase_remove_ads));
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView email=findViewById(R.id.textview_email);
        // Turns any links found in the contact text into clickable links.
        Linkify.addLinks(email, Linkify.ALL);
    }

    @Override
    public void onResume() {
        super.onResume();

        UserPreference userpreference = new UserPreference(this);

        BillingManager.getInstance().setActivity(this);
        // The purchase status is queried on every resume.
        BillingManager.getInstance().getPurchaseStatus(getString(R.string.product_id_purchase_remove_ads));

        // Clear AdMob cache.
        ads = new Ads(this);
        ads.ClearAdMobCache(this);
        ads.analyseStorage(this);
    }
}
