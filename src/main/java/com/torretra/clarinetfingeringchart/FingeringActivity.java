/*
 * Shows one clarinet fingering at a time: a staff view draws the note, a finger view draws the
 * keys to press, and a counter tells which of the note's alternative fingerings is shown. The
 * selected note index lives in the shared static UserPreference.pref_starting_note_number and is
 * saved whenever the arrows change it, while current_fingering and trill_state belong to this
 * activity. The arrow and speaker views pass touches through one GestureDetector, and buttons and
 * radio buttons call the public handlers. Every path ends in UpdateImage, which reads rows of the
 * static FingeringData tables and redraws; it draws nothing until onResume has set trill_state to
 * "no".
 */
package com.torretra.clarinetfingeringchart;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torretra.ads.Ads;
import com.torretra.clarinetfingeringchart.FingeringData.FingeringData;
import com.torretra.clarinetfingeringchart.customviews.CanvasArrowDownView;
import com.torretra.clarinetfingeringchart.customviews.CanvasArrowUpView;
import com.torretra.clarinetfingeringchart.customviews.CanvasFingerView;
import com.torretra.clarinetfingeringchart.customviews.CanvasPorteeView;
import com.torretra.clarinetfingeringchart.customviews.CanvasSpeakerView;
import com.torretra.gesturedetector.GestureListener;
import com.torretra.midi.Midi;
import com.torretra.preferences.UserPreference;
import com.google.android.gms.ads.AdView;

public class FingeringActivity extends Menu4AllActivities{

    // Declare MIDI playback related constants
    private static final int MIDI_VELOCITY = 80;
    /**
     * Passed to Midi as instrument_hexa_number for every note played.
     */
    private static final int MIDI_INSTRUMENT_clar_sib = 71;
    /**
     * Added to the note index to get the MIDI note number in OnClickPlaySound, so index 0 plays 50
     * and index 12 plays 62.
     */
    private static final int MIDI_LOWEST_PITCH_clar_sib = 50;

    // Declare all variables, which are accessed in the main FingeringActivity class
    private String trill_state = "";
    /**
     * Index into the fingering row of the current note; reset to 0 whenever the note or trill mode
     * changes, because another row can have fewer fingerings.
     */
    private Integer current_fingering = 0;
    /**
     * Number of fingerings in the row shown last; written only by UpdateImage and used by the next
     * and previous handlers to wrap the index.
     */
    public Integer nb_finger;

    /**
     * Assigned from the constants again in onCreate and read only by OnClickPlaySound.
     */
    private int
            midi_lowest_pitch = MIDI_LOWEST_PITCH_clar_sib,
            midi_instrument = MIDI_INSTRUMENT_clar_sib;

    private AdView adView;
    private CanvasFingerView canvasfingerview;
    private CanvasPorteeView canvasporteeView;
    private CanvasArrowUpView canvasarrowupview;
    private CanvasArrowDownView canvasarrowdownview;
    private CanvasSpeakerView canvasspeakerview;
    private ResizeFingeringLayout resizefingeringlayout;

    GestureDetector mGestureDetector;

    // Declare all functions, which are accessed in the main FingeringActivity class
    public void OnClickButtonNextFinger(View v) {
        // The index only moves when the note index is not negative; UpdateImage still runs and
        // resets an out-of-range note index to 0.
        if (UserPreference.pref_starting_note_number>=0) {
            current_fingering++;
            if (current_fingering > nb_finger - 1) {
                current_fingering = 0;
            }
        }
        UpdateImage();
    }

    /**
     * Steps back one fingering and wraps from the first to the last: with 3 fingerings, index 0
     * becomes -1 and is then set to 2.
     */
    public void OnClickButtonPreviousFinger(View v) {
        if (UserPreference.pref_starting_note_number>=0) {
            current_fingering--;
            if (current_fingering < 0) {
                current_fingering = nb_finger - 1;
            }
        }
        UpdateImage();
    }

    public void OnClickButtonFindANote(View v){
        Intent intent =new Intent(this,FindANoteActivity.class);
        startActivity(intent);
    }

    /**
     * Flips the mirrored drawing setting, saves it, applies it to the finger view and asks for a
     * redraw.
     */
    public void OnClickFingeringInvertDrawing(View v){
        Boolean bool_invert_drawing;
        if(UserPreference.pref_invert_drawing){
            bool_invert_drawing=false;
        } else{
            bool_invert_drawing=true;
        }
        UserPreference.SetBoolean("pref_invert_drawing",bool_invert_drawing);
        canvasfingerview.setInvertDrawing(bool_invert_drawing);
        canvasfingerview.invalidate();
        // loadPreference is called after the save; the test above reads pref_invert_drawing, so
        // the next tap relies on that field holding the value just stored.
        UserPreference.loadPreference();
    }

    /**
     * Plays the current note as a MIDI file when sound is enabled in the settings, otherwise shows
     * a short toast.
     */
    public void OnClickPlaySound(){
        if(!UserPreference.pref_basic_setting_sound){
            Toast.makeText(getApplicationContext(), R.string.toast_sound_is_turn_off,
                    Toast.LENGTH_SHORT).show();
        } else {
            Midi midi = new Midi();
            // context is a static field of Midi, so it is assigned before the file is built.
            Midi.context = getApplicationContext();
            midi.instrument_hexa_number=midi_instrument;
            // The pitch is the note index plus the lowest pitch, so each arrow step changes the
            // played note by one semitone.
            midi.note_number=UserPreference.pref_starting_note_number+midi_lowest_pitch;
            midi.velocity=MIDI_VELOCITY;
            midi.mediaPlayer_sound_volume=UserPreference.pref_seekbar_sound_volume;
            // The file has to be created before it can be played; each call builds a new Midi
            // object from the current preferences.
            midi.createNewMIDIFile();
            midi.playNewMIDIFile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the views are looked up here and before
        // ResizeFingeringLayout.Resize looks up the finger view.
        setContentView(R.layout.activity_fingerings);

        resizefingeringlayout =new ResizeFingeringLayout(this);
        canvasfingerview=findViewById(R.id.canvasfingerView);
        canvasporteeView=findViewById(R.id.canvasporteeView);
        canvasarrowupview=findViewById(R.id.canvasarrowupview);
        canvasarrowdownview=findViewById(R.id.canvasarrowdownview);
        canvasspeakerview=findViewById(R.id.canvasspeakerview);

        // All five custom views draw into software layers instead of hardware-accelerated ones.
        canvasfingerview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvasporteeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvasarrowupview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvasarrowdownview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvasspeakerview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // One detector serves all three touchable views; the gesture it recognised is read back
        // from the static GestureListener.currentGestureDetected.
        mGestureDetector=new GestureDetector(this,new GestureListener());
        // With long press turned off, a touch that is held is not reported as a long press.
        mGestureDetector.setIsLongpressEnabled(false);

        canvasarrowupview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                // onTouchEvent returns true only when the listener handled the event, and the
                // recorded gesture name then picks the action. Every onDown or onScroll reported
                // moves the note by one step, so dragging on the arrow can pass several notes.
                if(mGestureDetector.onTouchEvent(event)){
                    switch  (GestureListener.currentGestureDetected) {
                        case "onDown":
                        case "onScroll":
                            ChangeNote("up");
                            break;
                    }
                }
                // Returning false does not consume the event and leaves it to the view's own
                // handling.
                return false;
            }
        });

        canvasarrowdownview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same handling as the up arrow, but the note steps downwards.
                if(mGestureDetector.onTouchEvent(event)){
                    switch  (GestureListener.currentGestureDetected) {
                        case "onDown":
                        case "onScroll":
                            ChangeNote("down");
                            break;
                    }
                }
                return false;
            }
        });

        canvasspeakerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only onDown plays the sound, so scrolling over the speaker does not play the
                // note again.
                if(mGestureDetector.onTouchEvent(event)){
                    switch  (GestureListener.currentGestureDetected) {
                        case "onDown":
                            OnClickPlaySound();
                            break;
                    }
                }
                return false;
            }
        });


        // UserPreference is constructed with this activity before its static pref_ fields are
        // used.
        UserPreference userpreference = new UserPreference(this);
        midi_instrument=MIDI_INSTRUMENT_clar_sib;
        midi_lowest_pitch=MIDI_LOWEST_PITCH_clar_sib;

        // Constructed before onResume calls UpdateImage, which reads the static FingeringData
        // tables.
        FingeringData fingeringData = new FingeringData();

        // GET AND DRAW ads
        Ads ads = new Ads(this);
        // The ad container has to be assigned before Show is called.
        ads.layout = findViewById(R.id.LinearLayout_adMob);
        ads.Show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the finger view size for the new screen dimensions.
        resizefingeringlayout.Resize();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserPreference userpreference = new UserPreference(this);
        // The finger view is resized on every resume, so a screen size change made while paused is
        // picked up.
        resizefingeringlayout.Resize();

        String instrument= getString(R.string.activity_main_title_clar_sib);
        // The title follows the tonality that MainActivity stored; any other value keeps the
        // generic clarinet title.
        if (UserPreference.pref_instrument_tonality.equals("clar_sib_boehm_system")) {
            instrument= getString(R.string.activity_main_title_clar_sib_boehm);
        }
        else if (UserPreference.pref_instrument_tonality.equals("clar_sib_albert_and_oehler_system")) {
            instrument= getString(R.string.activity_main_title_clar_sib_albert_and_oehler);
        }
        setTitle(instrument);

        RadioButton radioButton_no_trill = findViewById(R.id.radioButton_no_trill);
        RadioButton radioButton_half_tone_trill = findViewById(R.id.radioButton_half_tone_trill);
        RadioButton radioButton_whole_tone_trill = findViewById(R.id.radioButton_whole_tone_trill);

        // Every resume starts without a trill: the radio group is reset to no trill and
        // trill_state is set to match before the redraw.
        radioButton_no_trill.setChecked(true);
        radioButton_half_tone_trill.setChecked(false);
        radioButton_whole_tone_trill.setChecked(false);
        trill_state = "no";

        UpdateImage();
    }

    /**
     * Moves the selected note one step up or down the FingeringData.finger table, wraps at both
     * ends, saves the new index and redraws; any other ChangeType only resets the fingering and
     * redraws.
     */
    public void ChangeNote(String ChangeType){
        current_fingering=0;
        if(ChangeType.equals("down")){
            // Stepping down from index 0 goes to the last note, which is index 9 when there are 10
            // notes.
            UserPreference.pref_starting_note_number-=1;
            if (UserPreference.pref_starting_note_number<0) {
                UserPreference.pref_starting_note_number=FingeringData.finger.length-1;
            }
        }else if(ChangeType.equals("up")){
            // Stepping up past the last note wraps to 0: with 10 notes, 9 plus 1 gives 10, which
            // is more than 9, so the index becomes 0.
            UserPreference.pref_starting_note_number+=1;
            if (UserPreference.pref_starting_note_number>FingeringData.finger.length-1) {
                UserPreference.pref_starting_note_number=0;
            }
        }
        // The index is stored so the chosen note is kept after leaving the activity.
        UserPreference.SetInteger("pref_starting_note_number",UserPreference.pref_starting_note_number);
        UpdateImage();
    }

    /**
     * Redraws the staff, finger picture, note name and fingering counter from the FingeringData
     * row at the current note index. The "no" branch reads notes and finger, and the trill
     * branches read notes_trilles together with finger_trill_demiton or finger_trill_ton.
     * current_fingering must fit the chosen row; callers keep this by setting it to 0 whenever the
     * row changes.
     */
    public void UpdateImage() {
        if(trill_state.equals("no")){
            // An index outside the table is stored as 0 and loadPreference is called before the
            // tables are indexed below.
            if (UserPreference.pref_starting_note_number>=FingeringData.finger.length || UserPreference.pref_starting_note_number<0){
                UserPreference.SetInteger("pref_starting_note_number",0);
                UserPreference.loadPreference();
            }

            // Plain notes carry no cautionary accidental; the trill branch turns it on.
            canvasporteeView.setAlterationDePrecaution(false);
            canvasporteeView.setLignesSupplementaires(
                    FingeringData.notes[UserPreference.pref_starting_note_number][2],
                    FingeringData.notes[UserPreference.pref_starting_note_number][3],
                    FingeringData.notes[UserPreference.pref_starting_note_number][6],
                    FingeringData.notes[UserPreference.pref_starting_note_number][7]);
            canvasporteeView.setNoteNumber(
                    FingeringData.notes[UserPreference.pref_starting_note_number][1],
                    FingeringData.notes[UserPreference.pref_starting_note_number][5]);
            canvasporteeView.setNoteAlteration(
                    FingeringData.notes[UserPreference.pref_starting_note_number][4],
                    FingeringData.notes[UserPreference.pref_starting_note_number][8]);
            canvasporteeView.setOctava(FingeringData.notes[UserPreference.pref_starting_note_number][9]);

            TextView textview_name_of_the_note=findViewById(R.id.textView_name_of_the_note);
            // nom_de_note holds string resource ids, which setText resolves here and getString
            // resolves in the trill branch.
            textview_name_of_the_note.setText(FingeringData.nom_de_note[UserPreference.pref_starting_note_number]);
            canvasfingerview.setInvertDrawing(UserPreference.pref_invert_drawing);

            // The background only changes for the two known tonalities; for any other value the
            // finger view keeps its current background.
            if (UserPreference.pref_instrument_tonality.equals("clar_sib_albert_and_oehler_system")) {
                canvasfingerview.setBackground(R.raw.clarinet_albert_and_oehler_system);
            } else if (UserPreference.pref_instrument_tonality.equals("clar_sib_boehm_system")) {
                canvasfingerview.setBackground(R.raw.clarinet_boehm_system);
            }
            // setFinger uses current_fingering before nb_finger is updated from the new row, so
            // the index must already fit that row.
            canvasfingerview.setFinger(FingeringData.finger[UserPreference.pref_starting_note_number][current_fingering]);
            nb_finger=FingeringData.finger[UserPreference.pref_starting_note_number].length;

            // With a single fingering there is nothing to step through, so the counter and both
            // navigation buttons are hidden.
            if(nb_finger==1){
                findViewById(R.id.textView_current_finger_number).setVisibility(View.INVISIBLE);
                findViewById(R.id.Button_first_finger).setVisibility(View.INVISIBLE);
                findViewById(R.id.Button_last_finger).setVisibility(View.INVISIBLE);
            }else{
                findViewById(R.id.textView_current_finger_number).setVisibility(View.VISIBLE);
                findViewById(R.id.Button_first_finger).setVisibility(View.VISIBLE);
                findViewById(R.id.Button_last_finger).setVisibility(View.VISIBLE);
            }

            TextView textViewNombreDeDoigte=findViewById(R.id.textView_current_finger_number);
            // The counter counts from one, so index 0 of 3 fingerings shows 1/3.
            textViewNombreDeDoigte.setText(String.valueOf(current_fingering + 1) + "/" + nb_finger);

            canvasporteeView.invalidate();
            canvasfingerview.invalidate();
        }
        // Both trill modes share the range check, the cautionary accidental, the note name and the
        // counter; they differ in the fingering table and in which notes_trilles columns describe
        // the second note.
        if(trill_state.equals("1/2t") || trill_state.equals("1t")) {
            // Each trill mode checks the index against the length of its own fingering table.
            if (trill_state.equals("1/2t") && (UserPreference.pref_starting_note_number>=FingeringData.finger_trill_demiton.length || UserPreference.pref_starting_note_number<0)){
                UserPreference.SetInteger("pref_starting_note_number",0);
                UserPreference.loadPreference();
            }
            if (trill_state.equals("1t") && (UserPreference.pref_starting_note_number>=FingeringData.finger_trill_ton.length || UserPreference.pref_starting_note_number<0)){
                UserPreference.SetInteger("pref_starting_note_number",0);
                UserPreference.loadPreference();
            }

            // Trill notation shows a cautionary accidental.
            canvasporteeView.setAlterationDePrecaution(true);

            // For a half-tone trill the second note comes from columns 5 to 8 of the notes_trilles
            // row, and the first note from columns 1 to 4.
            if (trill_state.equals("1/2t")) {
                canvasporteeView.setLignesSupplementaires(
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][2],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][3],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][6],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][7]);
                canvasporteeView.setNoteNumber(FingeringData.notes_trilles[UserPreference.pref_starting_note_number][1], FingeringData.notes_trilles[UserPreference.pref_starting_note_number][5]);
                canvasporteeView.setNoteAlteration(FingeringData.notes_trilles[UserPreference.pref_starting_note_number][4], FingeringData.notes_trilles[UserPreference.pref_starting_note_number][8]);
            }
            // For a whole-tone trill the second note comes from columns 9 to 12 instead; column 13
            // gives the octava in both modes.
            if (trill_state.equals("1t")) {
                canvasporteeView.setLignesSupplementaires(
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][2],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][3],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][10],
                        FingeringData.notes_trilles[UserPreference.pref_starting_note_number][11]);
                canvasporteeView.setNoteNumber(FingeringData.notes_trilles[UserPreference.pref_starting_note_number][1], FingeringData.notes_trilles[UserPreference.pref_starting_note_number][9]);
                canvasporteeView.setNoteAlteration(FingeringData.notes_trilles[UserPreference.pref_starting_note_number][4], FingeringData.notes_trilles[UserPreference.pref_starting_note_number][12]);
            }
            canvasporteeView.setOctava(FingeringData.notes_trilles[UserPreference.pref_starting_note_number][13]);

            TextView textview_name_of_the_note = findViewById(R.id.textView_name_of_the_note);
            // When a trill is shown, the note name gets a string suffix in parentheses.
            textview_name_of_the_note.setText(getString(FingeringData.nom_de_note[UserPreference.pref_starting_note_number]) + " (" + getString(R.string.activity_fingering_notehasdoubletrill) + ")");

            canvasfingerview.setInvertDrawing(UserPreference.pref_invert_drawing);

            if (UserPreference.pref_instrument_tonality.equals("clar_sib_albert_and_oehler_system")) {
                canvasfingerview.setBackground(R.raw.clarinet_albert_and_oehler_system);
            } else if (UserPreference.pref_instrument_tonality.equals("clar_sib_boehm_system")) {
                canvasfingerview.setBackground(R.raw.clarinet_boehm_system);
            }
            if (trill_state.equals("1/2t")) {
                // finger_trill_demiton and finger_trill_ton are separate tables, so the same note
                // can have a different nb_finger in each trill mode.
                canvasfingerview.setFinger(FingeringData.finger_trill_demiton[UserPreference.pref_starting_note_number][current_fingering]);
                nb_finger = FingeringData.finger_trill_demiton[UserPreference.pref_starting_note_number].length;
            }
            if (trill_state.equals("1t")) {
                canvasfingerview.setFinger(FingeringData.finger_trill_ton[UserPreference.pref_starting_note_number][current_fingering]);
                nb_finger = FingeringData.finger_trill_ton[UserPreference.pref_starting_note_number].length;
            }

            if(nb_finger==1){
                findViewById(R.id.textView_current_finger_number).setVisibility(View.INVISIBLE);
                findViewById(R.id.Button_first_finger).setVisibility(View.INVISIBLE);
                findViewById(R.id.Button_last_finger).setVisibility(View.INVISIBLE);
            }else{
                findViewById(R.id.textView_current_finger_number).setVisibility(View.VISIBLE);
                findViewById(R.id.Button_first_finger).setVisibility(View.VISIBLE);
                findViewById(R.id.Button_last_finger).setVisibility(View.VISIBLE);
            }

            TextView textViewNombreDeDoigte = findViewById(R.id.textView_current_finger_number);
            textViewNombreDeDoigte.setText(String.valueOf(current_fingering + 1) + "/" + nb_finger);

            canvasporteeView.invalidate();
            canvasfingerview.invalidate();
        }
    }

    /**
     * Records the chosen trill mode from the clicked radio button, then goes back to the first
     * fingering because a row in the new table can be shorter.
     */
    public void onRadioTrilleButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioButton_no_trill:
                // The state only changes when the button became checked.
                if (checked)
                    trill_state = "no";
                break;
            case R.id.radioButton_half_tone_trill:
                if (checked)
                    trill_state = "1/2t";
                break;
            case R.id.radioButton_whole_tone_trill:
                if (checked)
                    trill_state = "1t";
                    break;
        }
        current_fingering=0;
        UpdateImage();
    }
}
