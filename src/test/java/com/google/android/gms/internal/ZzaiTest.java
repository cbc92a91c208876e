/*
 * Checks that a new zzai's N2 holds one handler of each subclass, in the order b, c, f to m, then
 * d and e, each bound to that same zzai.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.*;

import org.junit.Test;

public class ZzaiTest {
    @Test
    public void handlersInOrderBoundToOwner() {
        zzai z = new zzai();
        String[] n = {"b", "c", "f", "g", "h", "i", "j", "k", "l", "m", "d", "e"};
        assertEquals(n.length, z.N2.length);
        for (int i = 0; i < n.length; i++) {
            assertEquals(zzai.class.getName() + "$zz" + n[i], z.N2[i].getClass().getName());
            assertSame(z, z.N2[i].zzai);
        }
    }
}
