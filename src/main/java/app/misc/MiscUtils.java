/*
 * Stateless static helpers, so calls may come in any order: a linear rescale, the encoded size of
 * a varint field added to a running total, reading a binder interface from a reply Parcel, string
 * concatenation and verbose logging of a Fragment.
 */
package app.misc;

import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.internal.zzsn;

public class MiscUtils {


    /**
     * Maps value linearly: value 5, currentMin 2, factor 10, newMin 100 gives (5-2)*10+100 = 130.
     */
    public static float scaleValue(float value, float currentMin, float factor, float newMin) {
        return (value - currentMin) * factor + newMin;
    }

    /**
     * Adds the encoded size of a varint field, its tag and its value, to size. Unboxes value, so a
     * null value throws NullPointerException.
     */
    public static int computeOffset(Long value, int fieldNumber, int size) {
        return zzsn.zzd(fieldNumber, value) + size;
    }

    public static zzr asInterfaceFromParcel(Parcel reply, String token) {
        // Throws SecurityException if the interface token at the parcel's current position does
        // not match token, so the binder is read only after that check passes.
        reply.enforceInterface(token);
        return zzr.zza.zzaR(reply.readStrongBinder());
    }

    public static Float addFloat(Float a, float b) {
        // Unboxes a, so a null a throws NullPointerException; the float sum is boxed again.
        return a + b;
    }

    public static String appendInt(String s, int i) {
        return s + i;
    }

    public static String appendString(String s, String t) {
        // Unlike the concatenating helpers, a null s throws NullPointerException here instead of
        // giving the text "null".
        return new StringBuilder(s).append(t).toString();
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String formatFragment(String s, Fragment fragment, String tail) {
        // Concatenation uses String.valueOf, so a null fragment shows as "null" and does not
        // throw.
        return s + fragment + tail;
    }

    public static StringBuilder startBuilder(String head) {
        return new StringBuilder().append(head);
    }

    public static String joinPair(String a, String b) {
        return a + b;
    }

    public static void logFragment(String prefix, Fragment fragment, String tag) {
        // Logs at verbose level under tag.
        Log.v(tag, prefix + fragment);
    }
}
