/*
 * Tests the remove-ads purchase by replacing the static InAppBillingService.store. The default
 * store owns nothing. paid() installs a store that owns the remove-ads product. restore() puts
 * back a fresh default after each test, because the field outlives a test. buy() completes a
 * pending purchase and sends its result to an activity. removed() reloads preferences and reads
 * the stored flag.
 */
package com.torretra.inappbilling;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.*;
import com.android.vending.billing.InAppBillingService;
import com.torretra.clarinetfingeringchart.*;
import com.torretra.preferences.UserPreference;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
  static final int HOLDER = R.id.adLayoutMaxContentHolderFingeringActivity;
  static final String ROW = "pref_basic_setting_remove_ads";

  static void paid() {
    // Reports the remove-ads product as owned for any package. PurchaseActivity then answers
    // RESULT_OK with BILLING_RESPONSE_RESULT_OK.
    InAppBillingService.store = new InAppBillingService() {
      @Override
      public List<String> getPurchases(String p) {
        return Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.product_id_purchase_remove_ads));
      }
    };
  }

  @Before
  public void setUp() {
    new UserPreference(RuntimeEnvironment.getApplication());
  }

  @After
  public void restore() {
    InAppBillingService.store = new InAppBillingService();
  }

  static boolean removed() {
    UserPreference.loadPreference();
    return UserPreference.pref_remove_ads;
  }

  static <T extends Activity> T start(Class<T> c) {
    return Robolectric.buildActivity(c).setup().get();
  }

  static PreferenceFragment prefs(Activity s) {
    return (PreferenceFragment) s.getFragmentManager().findFragmentById(android.R.id.content);
  }

  static void buy(Activity from, Activity to) {
    // The purchase must have been started for a result with REQUEST_CODE_PURCHASE.
    // PurchaseActivity finishes in onCreate, so its result is ready after setup(). receiveResult
    // hands that result to the target's onActivityResult under the original request code.
    ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
    assertEquals(BillingManager.REQUEST_CODE_PURCHASE, r.requestCode);
    ShadowActivity p = shadowOf(Robolectric.buildActivity(InAppBillingService.PurchaseActivity.class, r.intent).setup().get());
    shadowOf(to).receiveResult(r.intent, p.getResultCode(), p.getResultIntent());
  }

  @Test
  public void removeAdsButtonUnpaidKeepsAds() {
    Activity main = start(MainActivity.class);
    ArrayList<View> b = new ArrayList<>();
    main.getWindow().getDecorView().findViewsWithText(b, main.getString(R.string.button_remove_ads), View.FIND_VIEWS_WITH_TEXT);
    b.get(0).performClick();
    // The default store leaves the product unbought, so the cancelled result keeps the flag false
    // and the ads visible.
    buy(main, start(SetPreferenceActivity.class));
    assertFalse(removed());
    assertEquals(View.VISIBLE, start(AboutActivity.class).findViewById(HOLDER).getVisibility());
  }

  @Test
  public void paidStoreRemovesAdsOnMainResume() {
    paid();
    // Starting MainActivity with a paid store is enough to set the flag. Every later screen then
    // hides its ads, and the settings screen drops the remove-ads row.
    start(MainActivity.class);
    assertTrue(removed());
    assertEquals(View.GONE, start(FingeringActivity.class).findViewById(R.id.LinearLayout_adMob).getVisibility());
    assertEquals(View.GONE, start(FindANoteActivity.class).findViewById(HOLDER).getVisibility());
    assertEquals(View.GONE, start(AboutActivity.class).findViewById(HOLDER).getVisibility());
    assertNull(prefs(start(SetPreferenceActivity.class)).findPreference(ROW));
  }

  @Test
  public void purchaseFromSettingsWithPaidStore() {
    SetPreferenceActivity s = start(SetPreferenceActivity.class);
    PreferenceFragment f = prefs(s);
    // The store is swapped only after the settings screen is built, so just the click sees it.
    paid();
    f.findPreference(ROW).performClick(f.getPreferenceScreen());
    Intent ok = new Intent().putExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.BILLING_RESPONSE_RESULT_OK);
    int code = BillingManager.REQUEST_CODE_PURCHASE;
    // Four results that must change nothing: a wrong request code, no data, data without a
    // response code, and a cancelled result.
    s.onActivityResult(0, Activity.RESULT_OK, ok);
    s.onActivityResult(code, Activity.RESULT_OK, null);
    s.onActivityResult(code, Activity.RESULT_OK, new Intent());
    s.onActivityResult(code, Activity.RESULT_CANCELED, ok);
    assertFalse(removed());
    buy(s, s);
    assertTrue(removed());
  }
}
