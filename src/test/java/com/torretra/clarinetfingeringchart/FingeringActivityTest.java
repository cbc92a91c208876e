/*
 * Drives FingeringActivity in Robolectric and checks what it shows and what it stores. It covers
 * the note name, the current/total fingering counter, wraparound of the arrows and of the
 * fingering buttons, trill modes, the invert toggle, chart sizing, and speaker playback. setUp
 * empties the default SharedPreferences before each test. Most tests then call open(), which
 * stores the starting note and builds the activity; the view helpers read the a that it sets, so
 * they only work after it. Checks read TextViews, visibility, stored preferences, a rendered
 * bitmap or the shadowed MediaPlayers.
 */
package com.torretra.clarinetfingeringchart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.SharedPreferences;
import android.graphics.*;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;
import com.torretra.clarinetfingeringchart.FingeringData.FingeringData;
import com.torretra.preferences.UserPreference;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FingeringActivityTest {
    Application app;
    SharedPreferences prefs;
    /**
     * Kept so a test can pause, resume, destroy or reconfigure the same activity instance.
     */
    ActivityController<FingeringActivity> c;
    FingeringActivity a;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes synchronously, so no note, volume or sound setting stored by an earlier
        // test leaks into this one.
        prefs.edit().clear().commit();
        new UserPreference(app);
    }

    /**
     * The index must be stored before setup() runs, because the activity reads it while being
     * created.
     */
    void open(int note) {
        UserPreference.SetInteger("pref_starting_note_number", note);
        a = (c = Robolectric.buildActivity(FingeringActivity.class).setup()).get();
    }

    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    String note() { return text(R.id.textView_name_of_the_note); }

    String count() { return text(R.id.textView_current_finger_number); }

    void click(int id) { a.findViewById(id).performClick(); }

    /**
     * Matches views across the whole window by their shown text, so buttons are found without an
     * id; get(0) throws when nothing matches.
     */
    void clickText(Activity act, int res) {
        ArrayList<View> out = new ArrayList<>();
        act.getWindow().getDecorView().findViewsWithText(out, act.getString(res), View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
    }

    /**
     * Each action becomes one MotionEvent at x = 1. ACTION_MOVE goes to the view's bottom edge and
     * every other action to y = 1, so DOWN, MOVE, UP makes a downward drag.
     */
    void touch(int id, int... actions) {
        View v = a.findViewById(id);
        for (int act : actions) {
            float y = act == MotionEvent.ACTION_MOVE ? v.getHeight() : 1;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 1, y, 0));
        }
    }

    void tap(int id) { touch(id, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP); }

    String name(int i) { return app.getString(FingeringData.nom_de_note[i]); }

    /**
     * Asserts a height of 65% of the display height, within one pixel, and a width to height ratio
     * of 65/190 (about 0.342). For example, a 1000 px display gives about 650 by 222 px. The
     * height is returned so a caller can compare it across a configuration change.
     */
    int checkSize() {
        ViewGroup.LayoutParams p = a.findViewById(R.id.canvasfingerView).getLayoutParams();
        assertEquals(app.getResources().getDisplayMetrics().heightPixels * 0.65, p.height, 1.0);
        assertEquals(65.0 / 190, p.width / (double) p.height, 0.01);
        return p.height;
    }

    @Test
    public void chartShowsChosenSystemNoteAndCounterAndResizes() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button starts FingeringActivity. That recorded intent is passed to buildActivity so
        // the chosen system reaches the chart and sets its title.
        clickText(main, R.string.button_albert_and_oehler);
        a = Robolectric.buildActivity(FingeringActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.activity_main_title_clar_sib_albert_and_oehler), a.getTitle());
        clickText(main, R.string.button_boehm);
        c = Robolectric.buildActivity(FingeringActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        a = c.get();
        assertEquals(app.getString(R.string.activity_main_title_clar_sib_boehm), a.getTitle());
        // No starting note is stored in this test, so the chart opens at index 0, on the first of
        // its two fingerings.
        assertEquals(name(0), note());
        assertEquals("1/2", count());
        int before = checkSize();
        // The landscape qualifiers change the display height. assertSame shows the activity
        // handled the change itself rather than being recreated, yet the chart was still resized.
        RuntimeEnvironment.setQualifiers("w470dp-h320dp-land");
        c.configurationChange(app.getResources().getConfiguration());
        assertSame(a, c.get());
        assertNotEquals(before, checkSize());
    }

    @Test
    public void arrowsWrapAndNoteIsStored() {
        int last = FingeringData.finger.length - 1;
        open(0);
        // Down steps back one note, so from 0 it wraps to the last index, which is then stored.
        tap(R.id.canvasarrowdownview);
        assertEquals(name(last), note());
        assertEquals(last, prefs.getInt("pref_starting_note_number", -1));
        c.pause().stop().destroy();
        // A new activity built without open() starts from the index the previous one stored.
        a = Robolectric.buildActivity(FingeringActivity.class).setup().get();
        assertEquals(name(last), note());
        tap(R.id.canvasarrowupview);
        assertEquals(name(0), note());
        // Starting from index 0, this drag on the up arrow must leave index 2 stored, whereas a
        // tap moves one step.
        touch(R.id.canvasarrowupview, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(2, prefs.getInt("pref_starting_note_number", -1));
    }

    @Test
    public void alternativeFingeringsWrapBothWays() {
        // Note 18 has three fingerings. Button_first_finger steps back and Button_last_finger
        // steps forward, both wrapping: 1 goes to 3, 3 goes to 1, then 1 goes to 2.
        open(18);
        assertEquals("1/3", count());
        click(R.id.Button_first_finger);
        assertEquals("3/3", count());
        click(R.id.Button_last_finger);
        assertEquals("1/3", count());
        click(R.id.Button_last_finger);
        assertEquals("2/3", count());
        // Up moves to note 19, and the counter resets to the first of that note's two fingerings.
        tap(R.id.canvasarrowupview);
        assertEquals("1/2", count());
    }

    @Test
    public void singleFingeringHidesCounterAndButtons() {
        int one = 0;
        while (FingeringData.finger[one].length != 1) one++;
        open(one);
        int[] ids = {R.id.textView_current_finger_number, R.id.Button_first_finger, R.id.Button_last_finger};
        for (int id : ids) assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
        // The note below must have several fingerings for the counter and buttons to reappear.
        tap(R.id.canvasarrowdownview);
        for (int id : ids) assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
    }

    @Test
    public void trillsLabelNameAndCountTrillFingerings() {
        open(11);
        String trill = name(11) + " (" + app.getString(R.string.activity_fingering_notehasdoubletrill) + ")";
        click(R.id.radioButton_half_tone_trill);
        assertEquals(trill, note());
        // In half-tone trill mode the total comes from finger_trill_demiton, not from the plain
        // fingerings.
        assertEquals("1/" + FingeringData.finger_trill_demiton[11].length, count());
        click(R.id.radioButton_whole_tone_trill);
        click(R.id.Button_last_finger);
        assertEquals(trill, note());
        assertEquals("2/2", count());
        // Leaving trill mode restores the plain name and resets the counter to the first of three.
        click(R.id.radioButton_no_trill);
        assertEquals(name(11), note());
        assertEquals("1/3", count());
        click(R.id.radioButton_half_tone_trill);
        // The trill choice is not kept across pause and resume.
        c.pause().resume();
        assertEquals(name(11), note());
    }

    @Test
    public void invertTogglesAndIsStored() {
        open(0);
        clickText(a, R.string.button_invert_drawing);
        // Each read uses the opposite default, so an unwritten key also fails the check.
        assertTrue(prefs.getBoolean("pref_invert_drawing", false));
        clickText(a, R.string.button_invert_drawing);
        assertFalse(prefs.getBoolean("pref_invert_drawing", true));
    }

    /** Left and right edge of the pixels of the given colour in the chart's drawing. */
    int[] columns(Bitmap b, int color) {
        // Starting from {width, -1}, a colour that never appears gives a left edge greater than
        // the right. Only exact ARGB matches count, so blended edge pixels are left out.
        int[] x = {b.getWidth(), -1};
        for (int i = 0; i < b.getWidth(); i++)
            for (int j = 0; j < b.getHeight(); j++)
                if (b.getPixel(i, j) == color) { x[0] = Math.min(x[0], i); x[1] = Math.max(x[1], i); }
        return x;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fingerMarkLiesOnInstrumentNormalAndInverted() {
        open(11);
        View v = a.findViewById(R.id.canvasfingerView);
        for (int turn = 0; turn < 2; turn++) {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            int[] body = columns(b, Color.parseColor("#e8d8b0")), mark = columns(b, Color.parseColor("#1155cc"));
            // mark[1] > 0 shows the mark colour was found. Its columns must lie strictly inside
            // the body colour's columns. The second pass repeats the check on the inverted
            // drawing.
            assertTrue(mark[1] > 0 && mark[0] > body[0] && mark[1] < body[1]);
            clickText(a, R.string.button_invert_drawing);
        }
    }

    @Test
    public void outOfRangeStoredNoteFallsBackToFirst() {
        // Both values lie just outside 0 to finger.length - 1; the chart falls back to note 0 and
        // overwrites the stored index.
        for (int bad : new int[]{-1, FingeringData.finger.length}) {
            open(bad);
            assertEquals(name(0), note());
            assertEquals(0, prefs.getInt("pref_starting_note_number", -1));
        }
    }

    @Test
    public void speakerWritesMidiAndPlaysAtSetVolume() throws Exception {
        String path = app.getFileStreamPath("note.mid").getPath();
        // ShadowMediaPlayer needs media info registered for the path before the player can be
        // prepared: 1000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each player as it is created, so players.get(n) belongs to the n-th play.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        open(18);
        tap(R.id.canvasspeakerview);
        byte[] b = Files.readAllBytes(app.getFileStreamPath("note.mid").toPath());
        // ISO-8859-1 maps each byte to the char with the same code, so byte sequences can be found
        // with contains.
        String s = new String(b, "ISO-8859-1");
        assertTrue(s.contains("\u00c0\u0047") && s.contains("\u0090\u0044\u0050"));
        assertEquals(1, players.size());
        // The default volume setting of 80 gives 0.8. After 35 is stored and the activity resumes,
        // the next player gets 0.35.
        assertEquals(0.8f, shadowOf(players.get(0)).getLeftVolume(), 1e-6);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        UserPreference.SetInteger("pref_seekbar_sound_volume", 35);
        c.pause().resume();
        tap(R.id.canvasspeakerview);
        assertEquals(0.35f, shadowOf(players.get(1)).getLeftVolume(), 1e-6);
    }

    @Test
    public void soundOffShowsToastAndPlaysNothing() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        UserPreference.SetBoolean("pref_basic_setting_sound", false);
        open(0);
        tap(R.id.canvasspeakerview);
        assertEquals(app.getString(R.string.toast_sound_is_turn_off), ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
    }
}
