package com.torretra.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's stored choices, kept in the default shared preferences that the Settings screen
 * writes too, each under its field's name. The static fields are a copy that loadPreference
 * refreshes; the Set methods only store.
 */
public class UserPreference {

    // The paid build's flag: this is the free build.
    public static final boolean pref_it_is_the_paid_version = false;

    public static String pref_instrument_tonality;
    public static int pref_starting_note_number;
    public static boolean pref_invert_drawing;
    public static boolean pref_basic_setting_sound;
    public static boolean pref_remove_ads;
    public static int pref_seekbar_sound_volume;

    private static Context context;

    public UserPreference(Context _context) {
        context = _context.getApplicationContext();
        loadPreference();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void loadPreference() {
        SharedPreferences preferences = preferences();
        pref_instrument_tonality = preferences.getString("pref_instrument_tonality", "clar_sib_boehm_system");
        pref_starting_note_number = preferences.getInt("pref_starting_note_number", 0);
        pref_invert_drawing = preferences.getBoolean("pref_invert_drawing", false);
        pref_basic_setting_sound = preferences.getBoolean("pref_basic_setting_sound", true);
        pref_remove_ads = preferences.getBoolean("pref_remove_ads", false);
        pref_seekbar_sound_volume = preferences.getInt("pref_seekbar_sound_volume", 80);
    }

    public static void SetString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void SetBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void SetInteger(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
