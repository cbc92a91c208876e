/*
 * Cross-checks FingeringData's parallel tables row by row. All tables must have equal length, and
 * row i of each must describe note i, counted in semitones from index 0. pitch turns a staff
 * position, accidental code and octave from a notes or notes_trilles row into that semitone index.
 * named reads the same index from a resource entry name. ledger checks the stored ledger-line
 * counts against the position.
 */
package com.torretra.clarinetfingeringchart;

import static com.torretra.clarinetfingeringchart.FingeringData.FingeringData.*;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.util.regex.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FingeringDataTest {
    static int pitch(int pos, int acc, int octave) {
        // p counts staff steps. Each 7 steps add 12 semitones, plus the table's offset for the
        // remaining step. Accidental 1 lowers by one and 2 raises by one. For example, pos 2, acc
        // 2, octave 0 gives 3 + 1 = 4.
        int p = pos + 7 * octave;
        return 12 * (p / 7) + new int[]{0, 1, 3, 5, 7, 8, 10}[p % 7] + (acc == 1 ? -1 : acc == 2 ? 1 : 0);
    }

    static int named(String name) {
        // Takes the first "_<letter><optional s><digit>" in the name. For example, "_c4" gives 12
        // + (-4) = 8. With no match, group() throws.
        Matcher m = Pattern.compile("_([a-g])(s?)(\\d)").matcher(name);
        m.find();
        return 12 * (m.group(3).charAt(0) - '3') + new int[]{5, 7, -4, -2, 0, 1, 3}[m.group(1).charAt(0) - 'a']
                + m.group(2).length();
    }

    static void ledger(String at, int pos, int below, int above) {
        // For example, position 2 expects 2 lines below; position 19 expects 2 lines above.
        assertEquals(at + " below", pos < 6 ? 3 - pos / 2 : 0, below);
        assertEquals(at + " above", pos > 16 ? (pos - 15) / 2 : 0, above);
    }

    @Test
    public void everyRowDrawsNamesAndFingersItsOwnNote() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int n = finger.length;
        assertEquals(n, notes.length);
        assertEquals(n, notes_trilles.length);
        assertEquals(n, nom_de_note.length);
        assertEquals(n, finger_trill_demiton.length);
        assertEquals(n, finger_trill_ton.length);
        for (int i = 0; i < n; i++) {
            int[] r = notes[i], t = notes_trilles[i];
            String at = "row " + i;
            assertEquals(at, i, named(res.getResourceEntryName(nom_de_note[i])));
            assertEquals(at, i, pitch(r[1], r[4], r[9]));
            ledger(at, r[1], r[2], r[3]);
            // Index 5 holds -1 when the row has no second spelling; otherwise indices 5 to 8
            // repeat the layout of 1 to 4.
            if (r[5] != -1) {
                assertEquals(at + " twin", i, pitch(r[5], r[8], r[9]));
                ledger(at + " twin", r[5], r[6], r[7]);
            }
            for (int k = 0; k < 3; k++) {
                // Each trill row holds three groups of four values from index 1, with the octave
                // at 13; group k must be note i + k.
                assertEquals(at + " trill " + k, i + k, pitch(t[1 + 4 * k], t[4 + 4 * k], t[13]));
                ledger(at + " trill " + k, t[1 + 4 * k], t[2 + 4 * k], t[3 + 4 * k]);
            }
            for (int[][] table : new int[][][]{finger, finger_trill_demiton, finger_trill_ton})
                for (int k = 0; k < table[i].length; k++) {
                    String pic = res.getResourceEntryName(table[i][k]);
                    assertEquals(at + " " + pic, i, named(pic));
                    // A picture's name must end in "_k+1" for the k-th fingering of its row.
                    assertEquals(at + " " + pic, "_" + (k + 1), pic.substring(pic.lastIndexOf('_')));
                }
        }
    }
}
