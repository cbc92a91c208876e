/*
 * Wraps one boolean lookup in SharedPreferences as a Callable; call and readValue both return the
 * stored value, or the default when the key is absent.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class FlagBooleanReader implements Callable<Boolean> {
    final Boolean defaultValue;
    final String key;
    final SharedPreferences preferences;

    FlagBooleanReader(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean call() {
        return readValue();
    }

    public Boolean readValue() {
        // The Boolean default is unboxed for getBoolean, so a null defaultValue throws
        // NullPointerException.
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }
}
