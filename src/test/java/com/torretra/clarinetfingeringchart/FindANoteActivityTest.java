/*
 * Robolectric tests of the Find a note screen, opened from the chart's button: a short tap on the
 * canvas opens the chart at that note, a long press opens nothing, and narrower screens wrap the
 * notes into more rows.
 */
package com.torretra.clarinetfingeringchart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.preference.PreferenceManager;
import android.view.*;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FindANoteActivityTest {
    Application app;
    float dp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Cleared so every test starts from default preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    }

    Activity open() {
        Activity f = Robolectric.buildActivity(FingeringActivity.class).setup().get();
        ArrayList<View> out = new ArrayList<>();
        // Finds the button by its visible label.
        f.getWindow().getDecorView().findViewsWithText(out, f.getString(R.string.button_find_a_note),
                View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
        Intent i = shadowOf(f).getNextStartedActivity();
        assertEquals(FindANoteActivity.class.getName(), i.getComponent().getClassName());
        dp = app.getResources().getDisplayMetrics().density;
        return Robolectric.buildActivity(FindANoteActivity.class, i).setup().get();
    }

    int rows(Activity a) {
        // Rows are 113dp high, so the canvas height must be a whole number of rows.
        int h = a.findViewById(R.id.find_a_note_canvas).getMeasuredHeight(), row = (int) (113 * dp);
        assertEquals(0, h % row);
        return h / row;
    }

    void press(View v, long ms) throws InterruptedException {
        // The touch point is given in dp, converted to pixels for this density.
        float x = 100 * dp, y = 50 * dp;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(ms);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void quickTapOpensChartOnThatNote() throws Exception {
        Activity a = open();
        assertEquals(app.getString(R.string.find_a_note_subtitle), a.getTitle());
        View v = a.findViewById(R.id.find_a_note_canvas);
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        // Held past the long press timeout, the press must start no activity.
        press(v, ViewConfiguration.getLongPressTimeout() + 50);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Held past the tap timeout yet shorter than a long press, this counts as a tap and must
        // open the chart.
        press(v, ViewConfiguration.getTapTimeout() + 50);
        assertEquals(FingeringActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The -1 default shows the key was written; the tap must store note index 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_starting_note_number", -1));
    }

    @Test
    public void narrowerScreenWrapsIntoMoreRows() {
        int narrow = rows(open());
        RuntimeEnvironment.setQualifiers("w600dp-h900dp");
        int wide = rows(open());
        // The wide screen must still need at least two rows, and the narrow one more.
        assertTrue(narrow + " vs " + wide, wide >= 2 && narrow > wide);
    }
}
