/*
 * Checks that each flag reader's call returns the stored value for a present key and its default
 * for an absent key, for boolean, int, long and String values.
 */
package com.google.android.gms.flags.impl;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagReadersTest {
    @Test
    public void readValueOrDefault() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("f", 0);
        // commit writes synchronously, so the readers below see every value.
        p.edit().putBoolean("b", true).putInt("i", 5).putLong("l", 1L << 40)
                .putString("s", "v").commit();
        assertEquals(true, new FlagBooleanReader(p, "b", false).call());
        assertEquals(false, new FlagBooleanReader(p, "x", false).call());
        assertEquals(5, (int) new FlagIntegerReader(p, "i", 9).call());
        assertEquals(9, (int) new FlagIntegerReader(p, "x", 9).call());
        // 1L << 40 is outside int range, so this checks that the full long is kept.
        assertEquals(1L << 40, (long) new FlagLongReader(p, "l", 9L).call());
        assertEquals(9L, (long) new FlagLongReader(p, "x", 9L).call());
        assertEquals("v", new FlagStringReader(p, "s", "d").call());
        assertEquals("d", new FlagStringReader(p, "x", "d").call());
        // A null default comes back as null for an absent key.
        assertNull(new FlagStringReader(p, "x", null).call());
    }
}
