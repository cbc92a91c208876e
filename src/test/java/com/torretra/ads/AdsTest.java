/*
 * Robolectric tests of the ad banner holder on the chart, Find a note and About screens, its
 * height by screen width, its removal once pref_remove_ads is set, and MainActivity's webview
 * cache wipe and storage log.
 */
package com.torretra.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import com.torretra.clarinetfingeringchart.*;
import com.torretra.preferences.UserPreference;
import java.io.*;
import java.util.regex.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  static final int CHART = R.id.LinearLayout_adMob, OTHER = R.id.adLayoutMaxContentHolderFingeringActivity;
  File root;

  @Before
  public void setUp() {
    // Building UserPreference sets its static context, which SetBoolean needs later.
    new UserPreference(RuntimeEnvironment.getApplication());
    // The parent of the files directory is the app's data directory, which the storage log walks.
    root = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
  }

  static ViewGroup holder(Class<? extends Activity> c, int id) {
    return Robolectric.buildActivity(c).setup().get().findViewById(id);
  }

  static ViewGroup[] holders() {
    return new ViewGroup[] {holder(FingeringActivity.class, CHART), holder(FindANoteActivity.class, OTHER),
        holder(AboutActivity.class, OTHER)};
  }

  @Test
  public void bannerInChartFindANoteAndAbout() {
    for (ViewGroup h : holders()) {
      assertEquals(View.VISIBLE, h.getVisibility());
      assertTrue(h.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
  }

  @Test
  public void holderIs90dpHighFrom600dpWide() {
    // At 599dp wide the holder keeps wrap_content height.
    RuntimeEnvironment.setQualifiers("w599dp-h1000dp-xhdpi");
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder(AboutActivity.class, OTHER).getLayoutParams().height);
    // At 600dp and xhdpi, density 2, a 90dp holder is 180 pixels.
    RuntimeEnvironment.setQualifiers("w600dp-h1000dp-xhdpi");
    assertEquals(180, holder(FingeringActivity.class, CHART).getLayoutParams().height);
  }

  @Test
  public void noBannerOnceAdsRemoved() {
    // Stored before holders() builds the activities, so each of them reads it when it is created.
    UserPreference.SetBoolean("pref_remove_ads", true);
    for (ViewGroup h : holders()) {
      assertEquals(View.GONE, h.getVisibility());
      assertEquals(0, h.getChildCount());
    }
  }

  static void write(File f, long size) throws Exception {
    f.getParentFile().mkdirs();
    try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
      // setLength gives the file its size without writing any content.
      r.setLength(size);
    }
  }

  @Test
  public void adCacheWipedOnlyOver5MB() throws Exception {
    File web = new File(root, "app_webview"), a = new File(web, "a");
    // Exactly 5 MiB must leave the cache alone.
    write(a, 5 * 1024 * 1024);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(a.exists());
    // Deleted so the second run sees only the file one byte over the limit, nested in c/b; the
    // whole app_webview must then be gone.
    a.delete();
    write(new File(web, "c/b"), 5 * 1024 * 1024 + 1);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertFalse(web.exists());
  }

  @Test
  public void storageLoggedOnMainResume() throws Exception {
    write(new File(root, "d/x"), 1000);
    write(new File(root, "e/y"), 24);
    // A loose file gets no line of its own but counts in the total, hence sum starts at 7.
    write(new File(root, "plain"), 7);
    Robolectric.buildActivity(MainActivity.class).setup();
    String log = "";
    for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("DEBUG")) log += l.msg + "\n";
    assertTrue(log, log.contains(root + "/d uses 1000 bytes\n") && log.contains(root + "/e uses 24 bytes\n"));
    long sum = 7;
    // The pattern does not match the total line, where digits are followed by total, so sum adds
    // only per-directory lines plus the loose file.
    Matcher m = Pattern.compile(" uses (\\d+) bytes").matcher(log);
    while (m.find()) sum += Long.parseLong(m.group(1));
    assertTrue(log, log.endsWith("App uses " + sum + " total bytes\n"));
  }
}
