/*
 * Base activity that gives every screen the same options menu and starts the matching activity for
 * each item; items it does not handle go to the default handling.
 */
package com.torretra.clarinetfingeringchart;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public class Menu4AllActivities extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_in_every_activity, menu);
        // Items from the shared menu resource are inflated before the default handling.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                openHome();
                // Returning true marks the item as handled so it goes no further.
                return true;
            case R.id.action_fingering:
                openFingering();
                return true;
            case R.id.action_settings:
                openSettings();
                return true;
            case R.id.action_about:
                openAbout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // BELOW ROUTINES ARE FOR MENU ITEM
    public void openSettings() {
        Intent intent =new Intent(this,SetPreferenceActivity.class);
        // The settings screen is started with request code 0.
        startActivityForResult(intent, 0);
    }

    public void openFingering() {
        Intent intent =new Intent(this,FingeringActivity.class);
        startActivity(intent);
    }

    public void openHome() {
        Intent intent =new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    public void openAbout() {
        Intent intent =new Intent(this,AboutActivity.class);
        startActivity(intent);
    }
}
