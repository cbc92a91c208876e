/*
 * Wraps one long lookup in SharedPreferences as a Callable; call and readValue both return the
 * stored value, or the default when the key is absent.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class FlagLongReader implements Callable<Long> {
    final Long defaultValue;
    final String key;
    final SharedPreferences preferences;

    FlagLongReader(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Long call() {
        return readValue();
    }

    public Long readValue() {
        // The Long default is unboxed for getLong, so it must not be null; a non-long value stored
        // under key raises ClassCastException.
        return this.preferences.getLong(this.key, this.defaultValue);
    }
}
