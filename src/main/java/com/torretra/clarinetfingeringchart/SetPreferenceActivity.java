/*
 * Shows the settings screen in a fragment and routes the remove-ads purchase through the shared
 * BillingManager singleton. The activity puts PrefsFragment in its content area, forwards activity
 * results to the billing manager and tells it when the activity is destroyed. The fragment hands
 * the manager its activity and queries the purchase status of the remove-ads product. It then
 * loads the settings from XML and removes the remove-ads entry when UserPreference says ads are
 * already removed or the app is the paid version. Tapping that entry starts a purchase.
 */
package com.torretra.clarinetfingeringchart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.torretra.inappbilling.BillingManager;
import com.torretra.preferences.UserPreference;

/**
 * Activity hosting the preferences fragment.
 */

@SuppressLint("ValidFragment")
public class SetPreferenceActivity extends Menu4AllActivities {

    //****************************************************
    //PUBLIC METHODS
    //****************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PrefsFragment())
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the purchase flow arrive here and go to the billing manager.
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().onDestroy();
    }

    /**
     * Fragment with preferences.
     */
    public static class PrefsFragment extends PreferenceFragment {

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            //Billing BEG
            BillingManager.getInstance().setActivity(getActivity());
            // The manager gets this fragment's activity before the status query and again before
            // each purchase attempt.
            BillingManager.getInstance().getPurchaseStatus(getString(R.string.remove_ads_product_id));
            //Billing END

            addPreferencesFromResource(R.xml.settings); //Load the preferences from an XML resource

            // hide the remove ads button once ads are removed or in the paid version
            if (UserPreference.pref_remove_ads || UserPreference.pref_it_is_the_paid_version) {
                Preference mynewPreference;
                // The flags are checked only when the fragment is created, so a purchase made
                // while the screen is open leaves the entry visible until the screen is rebuilt.
                mynewPreference = findPreference("pref_basic_setting_remove_ads");
                PreferenceCategory category = (PreferenceCategory) findPreference("settings");
                // The remove-ads entry must sit directly in the category keyed "settings" for this
                // removal to find it.
                category.removePreference(mynewPreference);
            }

        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen mypreferenceScreen, final Preference preference) {

            // Only the remove-ads entry starts a purchase, yet every click is reported as handled
            // by returning true.
            if (preference.getKey().equals("pref_basic_setting_remove_ads")) {
                //Billing BEG
                BillingManager.getInstance().setActivity(getActivity());
                BillingManager.getInstance().tryToPurchase(getString(R.string.remove_ads_product_id));
                //Billing END
            }

            return true;
        }
    }
}
