/*
 * Wraps one String lookup in SharedPreferences as a Callable; call and readValue both return the
 * stored value, or the default when the key is absent.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class FlagStringReader implements Callable<String> {
    final String defaultValue;
    final String key;
    final SharedPreferences preferences;

    FlagStringReader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String call() {
        return readValue();
    }

    public String readValue() {
        // Unlike the numeric readers, no unboxing happens here, so a null defaultValue is allowed
        // and is returned as null for a missing key.
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
