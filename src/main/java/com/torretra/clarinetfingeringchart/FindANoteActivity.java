/*
 * Shows a staff of all notes. onCreate loads preferences, lays out the screen, switches the staff
 * canvas to software rendering and starts the ad banner. onResume runs after onCreate, so the
 * canvas field is already set when it resets the title and redraws the staff each time the screen
 * comes back.
 */
package com.torretra.clarinetfingeringchart;

import android.os.Bundle;
import android.view.View;

import com.torretra.ads.Ads;
import com.torretra.clarinetfingeringchart.FingeringData.FingeringData;
import com.torretra.clarinetfingeringchart.customviews.CanvasPorteeAllNotesView;
import com.torretra.preferences.UserPreference;
import com.google.android.gms.ads.AdView;

public class FindANoteActivity extends Menu4AllActivities {

    private CanvasPorteeAllNotesView canvasporteeallnotesview;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the preferences
        UserPreference userpreference = new UserPreference(this);
        FingeringData fd = new FingeringData();

        //the content view of the activity will be the one of the layout activity_find_a_note
        setContentView(R.layout.activity_find_a_note);

        // Instances
        canvasporteeallnotesview = findViewById(R.id.find_a_note_canvas);
        // The null Paint keeps the default layer paint.
        canvasporteeallnotesview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Ads ads = new Ads(this);
        ads.layout = findViewById(R.id.adLayoutMaxContentHolderFingeringActivity);
        // Show reads the layout assigned just above, so that assignment has to come first.
        ads.Show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preferences are loaded again on each resume, so changes made on other screens apply
        // before the staff is redrawn.
        UserPreference userpreference = new UserPreference(this);

        // Update the title
        setTitle(getString(R.string.find_a_note_subtitle));

        // Redraw the staff
        canvasporteeallnotesview.invalidate();
    }
}
