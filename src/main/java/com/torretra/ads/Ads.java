package com.torretra.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torretra.clarinetfingeringchart.R;
import com.torretra.preferences.UserPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Shows a smart banner inside layout and measures app storage. layout must be set before Show is
 * called.
 */
public class Ads {
    private AdView adView;
    // Variables
    public Activity activity;
    public Context context;
    public LinearLayout layout;
    public Resources res;

    public Ads(Activity _activity) {
        activity = _activity;
        context = activity.getApplicationContext();

        UserPreference userpreference = new UserPreference(activity);
    }

    /**
     * Adds up the lengths of all entries under a directory, recursing into subdirectories. A
     * directory's own length is counted along with its contents. listFiles returns null for a
     * non-directory, so the argument must be a directory.
     */
    private long browseFiles(File fileOrDirectory)
    {
        long sizeTaken = 0;

        File[] files = fileOrDirectory.listFiles();
        for (File f : files)
        {
            sizeTaken += f.length();
            if(f.isDirectory()) sizeTaken += browseFiles(f);
        }
        return  sizeTaken;
    }

    /**
     * Children are deleted first, because File.delete fails on a directory that is not empty.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Runs only while ads are shown. It sums the size of the app_webview folder next to the files
     * directory and wipes it once it is over 5 MB.
     */
    public void ClearAdMobCache(Context context) {
        // Load the prefs
        UserPreference.loadPreference();

        if(!UserPreference.pref_remove_ads)
        {
                long sizeTaken = 0;
                File rootPath = new File(context.getFilesDir().getParentFile().getPath());

                File[] files = rootPath.listFiles();
                for (File f : files) {
                    if (f.isDirectory()) {
                        // Let's find the folder "app_webview"!
                        if (f.getPath().equals(rootPath.getPath() + "/app_webview")) {
                            sizeTaken += browseFiles(f);
                        }
                    }
                }

                // 5 * 1024 * 1024 = 5242880 bytes.
                float sizeLimit = 5 * 1024 * 1024; // If more than 5 Mbytes occupied, cleanup!
                if (sizeTaken > sizeLimit) {
                    deleteRecursive(new File(rootPath.getPath() + "/app_webview"));
                    Log.d("DEBUG", rootPath.getPath() + "/app_webview files deleted");
                }
        }
    }

    public void Show() {
        // Load the preferences
        UserPreference.loadPreference();

        // If it is the paid version, or if we removed the ads, then remove the view
        if(UserPreference.pref_it_is_the_paid_version || UserPreference.pref_remove_ads)
        {
            // Ads are hidden but no AdView is created, so adView stays null on this path.
            layout.setVisibility(View.GONE);
        }
        else // Otherwise it's the free version
        {
            // If the device is 600dp or greater in size
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            float density = context.getResources().getDisplayMetrics().density;
            // Width in dp: 1200 px at density 2.0 gives 600 dp, which is just enough for the
            // taller holder.
            float dpWidth  = size.x / density;

            // If the width is 600dp or more (smart banner)
            if (dpWidth >= 600) {
                // Make the banner holder 90dp high
                ViewGroup.LayoutParams params = this.layout.getLayoutParams();
                // 90 dp becomes 180 px at density 2.0, and the cast to int truncates any fraction.
                params.height = (int) dpToPx(90);
            }

            // Ads
            // Gets the test device's hashed ID
            String deviceId = context.getResources().getString(R.string.device_id);

            // Gets the Test ad unit id
            String testAdUnitId = context.getResources().getString(R.string.test_ad_id); // Test ad unit id

            // Creates the AdView
            adView = new AdView(context);

            // Set its Ad unit id
            adView.setAdUnitId(testAdUnitId);

            // Set its size (Smart Banner here)
            adView.setAdSize(AdSize.SMART_BANNER);

            // Adds the AdView to the LinearLayout
            layout.addView(adView);

            // Creates the AdRequest
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                    .addTestDevice(deviceId) // Test device
                    .build();

            // Performs the ad request
            adView.loadAd(adRequest);
        }
    }

    /**
     * Logs the size of each directory under the app's data folder, then the grand total. Plain
     * files are counted only in the total.
     */
    public void analyseStorage(Context context){
        long sizeEntireApplication = 0;
        long sizeTaken = 0;

        File rootPath = new File(context.getFilesDir().getParentFile().getPath());

        File[] files = rootPath.listFiles();
        for (File f : files)
        {
            if(f.isDirectory()) {
                // Assigned rather than added, so each log line shows only that one directory.
                sizeTaken = browseFiles(f);
                sizeEntireApplication += sizeTaken;
                Log.d("DEBUG", f.getPath() + " uses " + sizeTaken + " bytes");
            } else {
                sizeEntireApplication += f.length();
            }
        }
        Log.d("DEBUG","App uses " + sizeEntireApplication + " total bytes");

    }

    // Converts dp to pixels
    public float dpToPx(float dp){
        Resources r = context.getResources();
        float px = dp * r.getDisplayMetrics().density;
        return px;
    }

    // Converts pixels to dp
    public float pxToDp(float px){
        Resources r = context.getResources();
        float dp = px / r.getDisplayMetrics().density;
        return dp;
    }

}
