/*
 * Robolectric tests of MiscUtils helpers: arithmetic, string joins, and getting an interface back
 * from a parcel whose interface token must match the expected one.
 */
package app.misc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import androidx.fragment.app.Fragment;
import com.google.android.gms.internal.zzsn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    @Test
    public void arithmetic() {
        assertEquals(130f, MiscUtils.scaleValue(5, 2, 10, 100), 0);
        // The expected value is built from zzsn.zzd plus the offset, so this ties computeOffset to
        // zzd rather than to a fixed number.
        assertEquals(zzsn.zzd(3, 1L << 40) + 1000, MiscUtils.computeOffset(1L << 40, 3, 1000));
        assertEquals(3.5f, MiscUtils.addFloat(1.25f, 2.25f), 0);
        // The null literal compiles here, so addFloat takes a boxed first argument, and the test
        // requires a NullPointerException for it.
        assertThrows(NullPointerException.class, () -> MiscUtils.addFloat(null, 1));
    }

    @Test
    public void joins() {
        assertEquals("a7", MiscUtils.appendInt("a", 7));
        assertEquals("ab", MiscUtils.appendString("a", "b"));
        assertEquals("abc", MiscUtils.joinThree("a", "b", "c"));
        assertEquals("ab", MiscUtils.joinPair("a", "b"));
        assertEquals("h", MiscUtils.startBuilder("h").toString());
        Fragment f = new Fragment();
        // The expectation uses the fragment's own toString, so the check does not depend on how
        // Fragment prints itself.
        assertEquals("<" + f + ">", MiscUtils.formatFragment("<", f, ">"));
    }

    private static Parcel parcel(String token, Binder b) {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(token);
        p.writeStrongBinder(b);
        // Rewinds to the start so that reading begins at the interface token.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void asInterfaceFromParcel() {
        Binder b = new Binder();
        assertSame(b, MiscUtils.asInterfaceFromParcel(parcel("t.I", b), "t.I").asBinder());
        // A token of t.J where t.I is expected must throw instead of returning an interface.
        assertThrows(SecurityException.class,
                () -> MiscUtils.asInterfaceFromParcel(parcel("t.J", b), "t.I"));
    }
}
