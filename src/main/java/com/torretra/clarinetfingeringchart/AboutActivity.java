/*
 * Shows the About screen. After the base setup it loads the layout and makes the links in two text
 * views clickable. It then passes the ad holder to Ads, which hides the holder or loads a banner
 * depending on stored preferences.
 */
package com.torretra.clarinetfingeringchart;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import com.torretra.ads.Ads;
import com.google.android.gms.ads.AdView;

public class AboutActivity extends Menu4AllActivities  {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the layout
        setContentView(R.layout.activity_about);

        //Permits any link to be clicked and opened
        TextView orders = findViewById(R.id.orders);
        Linkify.addLinks(orders, Linkify.ALL);

        TextView newsletter = findViewById(R.id.newsletter);
        Linkify.addLinks(newsletter, Linkify.ALL);

        Ads ads = new Ads(this);
        // Must be set before Show, because Show hides this layout or adds the banner to it.
        ads.layout = findViewById(R.id.adLayoutMaxContentHolderFingeringActivity);
        ads.Show();
    }
}
