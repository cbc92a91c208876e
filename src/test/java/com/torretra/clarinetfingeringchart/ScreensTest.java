/*
 * Checks the screens around the chart. The four-entry navigation menu is tested on each activity.
 * The About screen must show its links and ad banner. SetPreferenceActivity's preferences must
 * work: the system list, the sound checkbox, the remove-ads row and the volume dialog. pref()
 * builds the settings activity at most once per test and keeps its fragment in f. click() and
 * volDialog() use that fragment, and d holds the dialog last opened.
 */
package com.torretra.clarinetfingeringchart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.preference.*;
import android.view.ViewGroup;
import android.widget.*;
import com.torretra.preferences.UserPreference;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  PreferenceFragment f;
  AlertDialog d;

  @Before
  public void setUp() {
    new UserPreference(RuntimeEnvironment.getApplication());
  }

  static Activity start(Class<?> c) {
    // asSubclass lets Class<?> arrays be passed in and throws if the class is not an Activity.
    return Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
  }

  @Test
  public void everyScreenMenuOpensEachScreen() {
    int[] ids = {R.id.action_home, R.id.action_fingering, R.id.action_settings, R.id.action_about};
    Class<?>[] to = {MainActivity.class, FingeringActivity.class, SetPreferenceActivity.class, AboutActivity.class};
    for (Class<?> c : to) {
      Activity a = start(c);
      RoboMenu menu = new RoboMenu(a);
      // The menu is filled only so findItem can confirm each id exists. clickMenuItem dispatches
      // the id itself.
      a.onCreateOptionsMenu(menu);
      ShadowActivity s = shadowOf(a);
      for (int i = 0; i < 4; i++) {
        assertNotNull(menu.findItem(ids[i]));
        assertTrue(s.clickMenuItem(ids[i]));
        ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
        assertEquals(c + " " + i, to[i].getName(), r.intent.getComponent().getClassName());
        // Only settings is opened for a result, with code 0. The others use startActivity, which
        // records -1.
        assertEquals(i == 2 ? 0 : -1, r.requestCode);
      }
    }
  }

  @Test
  public void aboutShowsLinksAndBanner() {
    Activity a = start(AboutActivity.class);
    // Each check reads the first URL span of the TextView, and throws if it has none.
    assertTrue(((TextView) a.findViewById(R.id.orders)).getUrls()[0].getURL().startsWith("mailto:"));
    assertTrue(((TextView) a.findViewById(R.id.newsletter)).getUrls()[0].getURL().startsWith("http"));
    assertTrue(((ViewGroup) a.findViewById(R.id.adLayoutMaxContentHolderFingeringActivity)).getChildAt(0)
        instanceof com.google.android.gms.ads.AdView);
  }

  Preference pref(String key) {
    // The preference fragment sits in android.R.id.content of the settings activity.
    if (f == null) f = (PreferenceFragment) start(SetPreferenceActivity.class).getFragmentManager()
        .findFragmentById(android.R.id.content);
    return f.findPreference(key);
  }

  void click(Preference p) {
    p.performClick(f.getPreferenceScreen());
    // Idling the main looper runs posted work, such as showing a dialog, before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void systemListSoundAndRemoveAdsRow() {
    ListPreference list = (ListPreference) pref("pref_instrument_tonality");
    list.setValue("clar_sib_albert_and_oehler_system");
    String title = f.getString(R.string.activity_main_title_clar_sib_albert_and_oehler);
    // Choosing a system puts its title in the summary, and a chart started afterwards takes the
    // same title.
    assertEquals(title, "" + list.getSummary());
    assertEquals(title, start(FingeringActivity.class).getTitle());
    CheckBoxPreference sound = (CheckBoxPreference) pref("pref_basic_setting_sound");
    assertTrue(sound.isChecked());
    click(sound);
    // Reloading copies the stored values into the static UserPreference fields read below.
    UserPreference.loadPreference();
    assertFalse(UserPreference.pref_basic_setting_sound);
    assertNotNull(pref("pref_basic_setting_remove_ads"));
  }

  @Test
  public void volumeDialog() {
    Preference vol = pref("pref_seekbar_sound_volume");
    assertEquals("80", "" + vol.getSummary());
    // The dialog opens at the stored 80. Cancelling keeps 80, so the second dialog opens at 80
    // too. Only OK stores 55.
    assertEquals(80, volDialog(vol, 35, false));
    assertEquals("0", "" + ((TextView) d.findViewById(R.id.tv_min_text)).getText());
    assertEquals("100", "" + ((TextView) d.findViewById(R.id.tv_max_text)).getText());
    assertEquals("80", "" + vol.getSummary());
    assertEquals(80, volDialog(vol, 55, true));
    assertEquals("55", "" + vol.getSummary());
    UserPreference.loadPreference();
    assertEquals(55, UserPreference.pref_seekbar_sound_volume);
  }

  /**
   * Returns the seek bar's progress on opening. Moving the bar must update the value text at once.
   */
  int volDialog(Preference vol, int progress, boolean ok) {
    click(vol);
    d = (AlertDialog) ((DialogPreference) vol).getDialog();
    SeekBar bar = d.findViewById(R.id.seek_bar);
    int opened = bar.getProgress();
    bar.setProgress(progress);
    assertEquals("" + progress, "" + ((TextView) d.findViewById(R.id.tv_display_value)).getText());
    d.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return opened;
  }
}
