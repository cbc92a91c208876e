/*
 * Wraps one int lookup in SharedPreferences as a Callable; call and readValue both return the
 * stored value, or the default when the key is absent.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class FlagIntegerReader implements Callable<Integer> {
    final Integer defaultValue;
    final String key;
    final SharedPreferences preferences;

    FlagIntegerReader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer call() {
        return readValue();
    }

    public Integer readValue() {
        // The Integer default is unboxed for getInt, so it must not be null; a non-int value
        // stored under key raises ClassCastException.
        return this.preferences.getInt(this.key, this.defaultValue);
    }
}
