package com.torretra.clarinetfingeringchart.FingeringData;

import com.torretra.clarinetfingeringchart.R;

/**
 * Static tables of the fingering chart, one row per chromatic note from written E3 (index 0,
 * played as MIDI 50 + index) up to written C7 (index 44): the staff drawing of each note
 * ({@link #notes}) and of its trills ({@link #notes_trilles}), the name of the note
 * ({@link #nom_de_note}) and the raw SVG pictures of its fingerings, one per alternative
 * ({@link #finger}, {@link #finger_trill_demiton}, {@link #finger_trill_ton}).
 */
public class FingeringData {

    public FingeringData() {
    }

    // Staff drawing of each note:
    // clef, note 1 (position, ledger lines below, above, accidental),
    // note 2 (position or -1, below, above, accidental), octave mark.
    // Positions count half line steps above written E3; accidentals 0 none, 1 flat, 2 sharp;
    // with octave mark 1 the notes are drawn an octave (7 positions) lower.
    public static int[][] notes = {
            {1,  0,3,0,0, -1,0,0,0, 0}, // E3
            {1,  1,3,0,0, -1,0,0,0, 0}, // F3
            {1,  1,3,0,2,  2,2,0,1, 0}, // F#3/Gb3
            {1,  2,2,0,0, -1,0,0,0, 0}, // G3
            {1,  2,2,0,2,  3,2,0,1, 0}, // G#3/Ab3
            {1,  3,2,0,0, -1,0,0,0, 0}, // A3
            {1,  3,2,0,2,  4,1,0,1, 0}, // A#3/Bb3
            {1,  4,1,0,0, -1,0,0,0, 0}, // B3
            {1,  5,1,0,0, -1,0,0,0, 0}, // C4
            {1,  5,1,0,2,  6,0,0,1, 0}, // C#4/Db4
            {1,  6,0,0,0, -1,0,0,0, 0}, // D4
            {1,  6,0,0,2,  7,0,0,1, 0}, // D#4/Eb4
            {1,  7,0,0,0, -1,0,0,0, 0}, // E4
            {1,  8,0,0,0, -1,0,0,0, 0}, // F4
            {1,  8,0,0,2,  9,0,0,1, 0}, // F#4/Gb4
            {1,  9,0,0,0, -1,0,0,0, 0}, // G4
            {1,  9,0,0,2, 10,0,0,1, 0}, // G#4/Ab4
            {1, 10,0,0,0, -1,0,0,0, 0}, // A4
            {1, 10,0,0,2, 11,0,0,1, 0}, // A#4/Bb4
            {1, 11,0,0,0, -1,0,0,0, 0}, // B4
            {1, 12,0,0,0, -1,0,0,0, 0}, // C5
            {1, 12,0,0,2, 13,0,0,1, 0}, // C#5/Db5
            {1, 13,0,0,0, -1,0,0,0, 0}, // D5
            {1, 13,0,0,2, 14,0,0,1, 0}, // D#5/Eb5
            {1, 14,0,0,0, -1,0,0,0, 0}, // E5
            {1, 15,0,0,0, -1,0,0,0, 0}, // F5
            {1, 15,0,0,2, 16,0,0,1, 0}, // F#5/Gb5
            {1, 16,0,0,0, -1,0,0,0, 0}, // G5
            {1, 16,0,0,2, 17,0,1,1, 0}, // G#5/Ab5
            {1, 17,0,1,0, -1,0,0,0, 0}, // A5
            {1, 17,0,1,2, 18,0,1,1, 0}, // A#5/Bb5
            {1, 18,0,1,0, -1,0,0,0, 0}, // B5
            {1, 19,0,2,0, -1,0,0,0, 0}, // C6
            {1, 19,0,2,2, 20,0,2,1, 0}, // C#6/Db6
            {1, 20,0,2,0, -1,0,0,0, 0}, // D6
            {1, 20,0,2,2, 21,0,3,1, 0}, // D#6/Eb6
            {1, 21,0,3,0, -1,0,0,0, 0}, // E6
            {1, 22,0,3,0, -1,0,0,0, 0}, // F6
            {1, 22,0,3,2, 23,0,4,1, 0}, // F#6/Gb6
            {1, 23,0,4,0, -1,0,0,0, 0}, // G6
            {1, 23,0,4,2, 24,0,4,1, 0}, // G#6/Ab6
            {1, 24,0,4,0, -1,0,0,0, 0}, // A6
            {1, 17,0,1,2, 18,0,1,1, 1}, // A#6/Bb6
            {1, 18,0,1,0, -1,0,0,0, 1}, // B6
            {1, 19,0,2,0, -1,0,0,0, 1}, // C7
    };

    // Staff drawing of the trills: clef, main note (position, below, above, accidental),
    // half-tone trill note (same), whole-tone trill note (same), octave mark.
    public static int[][] notes_trilles = {
            {1,  0,3,0,0,  1,3,0,0,  1,3,0,2, 0}, // E3: F3, F#3
            {1,  1,3,0,0,  2,2,0,1,  2,2,0,0, 0}, // F3: Gb3, G3
            {1,  1,3,0,2,  2,2,0,0,  2,2,0,2, 0}, // F#3: G3, G#3
            {1,  2,2,0,0,  3,2,0,1,  3,2,0,0, 0}, // G3: Ab3, A3
            {1,  2,2,0,2,  3,2,0,0,  3,2,0,2, 0}, // G#3: A3, A#3
            {1,  3,2,0,0,  4,1,0,1,  4,1,0,0, 0}, // A3: Bb3, B3
            {1,  4,1,0,1,  4,1,0,0,  5,1,0,0, 0}, // Bb3: B3, C4
            {1,  4,1,0,0,  5,1,0,0,  5,1,0,2, 0}, // B3: C4, C#4
            {1,  5,1,0,0,  6,0,0,1,  6,0,0,0, 0}, // C4: Db4, D4
            {1,  5,1,0,2,  6,0,0,0,  6,0,0,2, 0}, // C#4: D4, D#4
            {1,  6,0,0,0,  7,0,0,1,  7,0,0,0, 0}, // D4: Eb4, E4
            {1,  7,0,0,1,  7,0,0,0,  8,0,0,0, 0}, // Eb4: E4, F4
            {1,  7,0,0,0,  8,0,0,0,  8,0,0,2, 0}, // E4: F4, F#4
            {1,  8,0,0,0,  9,0,0,1,  9,0,0,0, 0}, // F4: Gb4, G4
            {1,  8,0,0,2,  9,0,0,0,  9,0,0,2, 0}, // F#4: G4, G#4
            {1,  9,0,0,0, 10,0,0,1, 10,0,0,0, 0}, // G4: Ab4, A4
            {1,  9,0,0,2, 10,0,0,0, 10,0,0,2, 0}, // G#4: A4, A#4
            {1, 10,0,0,0, 11,0,0,1, 11,0,0,0, 0}, // A4: Bb4, B4
            {1, 11,0,0,1, 11,0,0,0, 12,0,0,0, 0}, // Bb4: B4, C5
            {1, 11,0,0,0, 12,0,0,0, 12,0,0,2, 0}, // B4: C5, C#5
            {1, 12,0,0,0, 13,0,0,1, 13,0,0,0, 0}, // C5: Db5, D5
            {1, 12,0,0,2, 13,0,0,0, 13,0,0,2, 0}, // C#5: D5, D#5
            {1, 13,0,0,0, 14,0,0,1, 14,0,0,0, 0}, // D5: Eb5, E5
            {1, 14,0,0,1, 14,0,0,0, 15,0,0,0, 0}, // Eb5: E5, F5
            {1, 14,0,0,0, 15,0,0,0, 15,0,0,2, 0}, // E5: F5, F#5
            {1, 15,0,0,0, 16,0,0,1, 16,0,0,0, 0}, // F5: Gb5, G5
            {1, 15,0,0,2, 16,0,0,0, 16,0,0,2, 0}, // F#5: G5, G#5
            {1, 16,0,0,0, 17,0,1,1, 17,0,1,0, 0}, // G5: Ab5, A5
            {1, 16,0,0,2, 17,0,1,0, 17,0,1,2, 0}, // G#5: A5, A#5
            {1, 17,0,1,0, 18,0,1,1, 18,0,1,0, 0}, // A5: Bb5, B5
            {1, 18,0,1,1, 18,0,1,0, 19,0,2,0, 0}, // Bb5: B5, C6
            {1, 18,0,1,0, 19,0,2,0, 19,0,2,2, 0}, // B5: C6, C#6
            {1, 19,0,2,0, 20,0,2,1, 20,0,2,0, 0}, // C6: Db6, D6
            {1, 19,0,2,2, 20,0,2,0, 20,0,2,2, 0}, // C#6: D6, D#6
            {1, 20,0,2,0, 21,0,3,1, 21,0,3,0, 0}, // D6: Eb6, E6
            {1, 21,0,3,1, 21,0,3,0, 22,0,3,0, 0}, // Eb6: E6, F6
            {1, 21,0,3,0, 22,0,3,0, 22,0,3,2, 0}, // E6: F6, F#6
            {1, 22,0,3,0, 23,0,4,1, 23,0,4,0, 0}, // F6: Gb6, G6
            {1, 22,0,3,2, 23,0,4,0, 23,0,4,2, 0}, // F#6: G6, G#6
            {1, 23,0,4,0, 24,0,4,1, 24,0,4,0, 0}, // G6: Ab6, A6
            {1, 23,0,4,2, 24,0,4,0, 24,0,4,2, 0}, // G#6: A6, A#6
            {1, 17,0,1,0, 18,0,1,1, 18,0,1,0, 1}, // A6: Bb6, B6
            {1, 18,0,1,1, 18,0,1,0, 19,0,2,0, 1}, // Bb6: B6, C7
            {1, 18,0,1,0, 19,0,2,0, 19,0,2,2, 1}, // B6: C7, C#7
            {1, 19,0,2,0, 20,0,2,1, 20,0,2,0, 1}, // C7: Db7, D7
    };

    // Name of each note.
    public static int[] nom_de_note = {
            R.string.note_e3, // E3
            R.string.note_f3, // F3
            R.string.note_fs3_gb3, // F#3/Gb3
            R.string.note_g3, // G3
            R.string.note_gs3_ab3, // G#3/Ab3
            R.string.note_a3, // A3
            R.string.note_as3_bb3, // A#3/Bb3
            R.string.note_b3, // B3
            R.string.note_c4, // C4
            R.string.note_cs4_db4, // C#4/Db4
            R.string.note_d4, // D4
            R.string.note_ds4_eb4, // D#4/Eb4
            R.string.note_e4, // E4
            R.string.note_f4, // F4
            R.string.note_fs4_gb4, // F#4/Gb4
            R.string.note_g4, // G4
            R.string.note_gs4_ab4, // G#4/Ab4
            R.string.note_a4, // A4
            R.string.note_as4_bb4, // A#4/Bb4
            R.string.note_b4, // B4
            R.string.note_c5, // C5
            R.string.note_cs5_db5, // C#5/Db5
            R.string.note_d5, // D5
            R.string.note_ds5_eb5, // D#5/Eb5
            R.string.note_e5, // E5
            R.string.note_f5, // F5
            R.string.note_fs5_gb5, // F#5/Gb5
            R.string.note_g5, // G5
            R.string.note_gs5_ab5, // G#5/Ab5
            R.string.note_a5, // A5
            R.string.note_as5_bb5, // A#5/Bb5
            R.string.note_b5, // B5
            R.string.note_c6, // C6
            R.string.note_cs6_db6, // C#6/Db6
            R.string.note_d6, // D6
            R.string.note_ds6_eb6, // D#6/Eb6
            R.string.note_e6, // E6
            R.string.note_f6, // F6
            R.string.note_fs6_gb6, // F#6/Gb6
            R.string.note_g6, // G6
            R.string.note_gs6_ab6, // G#6/Ab6
            R.string.note_a6, // A6
            R.string.note_as6_bb6, // A#6/Bb6
            R.string.note_b6, // B6
            R.string.note_c7, // C7
    };

    // Fingering pictures of each note, one per alternative fingering.
    public static int[][] finger = {
            {R.raw.finger_e3_1, R.raw.finger_e3_2}, // E3
            {R.raw.finger_f3_1, R.raw.finger_f3_2}, // F3
            {R.raw.finger_fs3_gb3_1, R.raw.finger_fs3_gb3_2}, // F#3/Gb3
            {R.raw.finger_g3_1}, // G3
            {R.raw.finger_gs3_ab3_1}, // G#3/Ab3
            {R.raw.finger_a3_1}, // A3
            {R.raw.finger_as3_bb3_1}, // A#3/Bb3
            {R.raw.finger_b3_1}, // B3
            {R.raw.finger_c4_1}, // C4
            {R.raw.finger_cs4_db4_1}, // C#4/Db4
            {R.raw.finger_d4_1}, // D4
            {R.raw.finger_ds4_eb4_1, R.raw.finger_ds4_eb4_2, R.raw.finger_ds4_eb4_3}, // D#4/Eb4
            {R.raw.finger_e4_1}, // E4
            {R.raw.finger_f4_1}, // F4
            {R.raw.finger_fs4_gb4_1, R.raw.finger_fs4_gb4_2}, // F#4/Gb4
            {R.raw.finger_g4_1}, // G4
            {R.raw.finger_gs4_ab4_1}, // G#4/Ab4
            {R.raw.finger_a4_1}, // A4
            {R.raw.finger_as4_bb4_1, R.raw.finger_as4_bb4_2, R.raw.finger_as4_bb4_3}, // A#4/Bb4
            {R.raw.finger_b4_1, R.raw.finger_b4_2}, // B4
            {R.raw.finger_c5_1, R.raw.finger_c5_2}, // C5
            {R.raw.finger_cs5_db5_1, R.raw.finger_cs5_db5_2}, // C#5/Db5
            {R.raw.finger_d5_1}, // D5
            {R.raw.finger_ds5_eb5_1, R.raw.finger_ds5_eb5_2}, // D#5/Eb5
            {R.raw.finger_e5_1}, // E5
            {R.raw.finger_f5_1}, // F5
            {R.raw.finger_fs5_gb5_1}, // F#5/Gb5
            {R.raw.finger_g5_1}, // G5
            {R.raw.finger_gs5_ab5_1}, // G#5/Ab5
            {R.raw.finger_a5_1}, // A5
            {R.raw.finger_as5_bb5_1, R.raw.finger_as5_bb5_2}, // A#5/Bb5
            {R.raw.finger_b5_1}, // B5
            {R.raw.finger_c6_1}, // C6
            {R.raw.finger_cs6_db6_1}, // C#6/Db6
            {R.raw.finger_d6_1}, // D6
            {R.raw.finger_ds6_eb6_1, R.raw.finger_ds6_eb6_2, R.raw.finger_ds6_eb6_3}, // D#6/Eb6
            {R.raw.finger_e6_1}, // E6
            {R.raw.finger_f6_1, R.raw.finger_f6_2}, // F6
            {R.raw.finger_fs6_gb6_1}, // F#6/Gb6
            {R.raw.finger_g6_1}, // G6
            {R.raw.finger_gs6_ab6_1}, // G#6/Ab6
            {R.raw.finger_a6_1}, // A6
            {R.raw.finger_as6_bb6_1}, // A#6/Bb6
            {R.raw.finger_b6_1}, // B6
            {R.raw.finger_c7_1}, // C7
    };

    // Fingering pictures of the half-tone trill from each note.
    public static int[][] finger_trill_demiton = {
            {R.raw.trill_half_e3_1}, // E3
            {R.raw.trill_half_f3_1}, // F3
            {R.raw.trill_half_fs3_gb3_1}, // F#3/Gb3
            {R.raw.trill_half_g3_1}, // G3
            {R.raw.trill_half_gs3_ab3_1}, // G#3/Ab3
            {R.raw.trill_half_a3_1}, // A3
            {R.raw.trill_half_as3_bb3_1}, // A#3/Bb3
            {R.raw.trill_half_b3_1}, // B3
            {R.raw.trill_half_c4_1}, // C4
            {R.raw.trill_half_cs4_db4_1}, // C#4/Db4
            {R.raw.trill_half_d4_1}, // D4
            {R.raw.trill_half_ds4_eb4_1}, // D#4/Eb4
            {R.raw.trill_half_e4_1}, // E4
            {R.raw.trill_half_f4_1}, // F4
            {R.raw.trill_half_fs4_gb4_1}, // F#4/Gb4
            {R.raw.trill_half_g4_1}, // G4
            {R.raw.trill_half_gs4_ab4_1}, // G#4/Ab4
            {R.raw.trill_half_a4_1, R.raw.trill_half_a4_2}, // A4
            {R.raw.trill_half_as4_bb4_1, R.raw.trill_half_as4_bb4_2}, // A#4/Bb4
            {R.raw.trill_half_b4_1}, // B4
            {R.raw.trill_half_c5_1}, // C5
            {R.raw.trill_half_cs5_db5_1}, // C#5/Db5
            {R.raw.trill_half_d5_1}, // D5
            {R.raw.trill_half_ds5_eb5_1, R.raw.trill_half_ds5_eb5_2}, // D#5/Eb5
            {R.raw.trill_half_e5_1}, // E5
            {R.raw.trill_half_f5_1}, // F5
            {R.raw.trill_half_fs5_gb5_1}, // F#5/Gb5
            {R.raw.trill_half_g5_1}, // G5
            {R.raw.trill_half_gs5_ab5_1}, // G#5/Ab5
            {R.raw.trill_half_a5_1}, // A5
            {R.raw.trill_half_as5_bb5_1, R.raw.trill_half_as5_bb5_2}, // A#5/Bb5
            {R.raw.trill_half_b5_1}, // B5
            {R.raw.trill_half_c6_1}, // C6
            {R.raw.trill_half_cs6_db6_1}, // C#6/Db6
            {R.raw.trill_half_d6_1}, // D6
            {R.raw.trill_half_ds6_eb6_1}, // D#6/Eb6
            {R.raw.trill_half_e6_1}, // E6
            {R.raw.trill_half_f6_1}, // F6
            {R.raw.trill_half_fs6_gb6_1}, // F#6/Gb6
            {R.raw.trill_half_g6_1}, // G6
            {R.raw.trill_half_gs6_ab6_1}, // G#6/Ab6
            {R.raw.trill_half_a6_1}, // A6
            {R.raw.trill_half_as6_bb6_1}, // A#6/Bb6
            {R.raw.trill_half_b6_1}, // B6
            {R.raw.trill_half_c7_1}, // C7
    };

    // Fingering pictures of the whole-tone trill from each note.
    public static int[][] finger_trill_ton = {
            {R.raw.trill_whole_e3_1}, // E3
            {R.raw.trill_whole_f3_1}, // F3
            {R.raw.trill_whole_fs3_gb3_1}, // F#3/Gb3
            {R.raw.trill_whole_g3_1}, // G3
            {R.raw.trill_whole_gs3_ab3_1}, // G#3/Ab3
            {R.raw.trill_whole_a3_1}, // A3
            {R.raw.trill_whole_as3_bb3_1}, // A#3/Bb3
            {R.raw.trill_whole_b3_1}, // B3
            {R.raw.trill_whole_c4_1}, // C4
            {R.raw.trill_whole_cs4_db4_1}, // C#4/Db4
            {R.raw.trill_whole_d4_1}, // D4
            {R.raw.trill_whole_ds4_eb4_1, R.raw.trill_whole_ds4_eb4_2}, // D#4/Eb4
            {R.raw.trill_whole_e4_1}, // E4
            {R.raw.trill_whole_f4_1}, // F4
            {R.raw.trill_whole_fs4_gb4_1}, // F#4/Gb4
            {R.raw.trill_whole_g4_1}, // G4
            {R.raw.trill_whole_gs4_ab4_1, R.raw.trill_whole_gs4_ab4_2}, // G#4/Ab4
            {R.raw.trill_whole_a4_1, R.raw.trill_whole_a4_2}, // A4
            {R.raw.trill_whole_as4_bb4_1, R.raw.trill_whole_as4_bb4_2}, // A#4/Bb4
            {R.raw.trill_whole_b4_1}, // B4
            {R.raw.trill_whole_c5_1}, // C5
            {R.raw.trill_whole_cs5_db5_1}, // C#5/Db5
            {R.raw.trill_whole_d5_1}, // D5
            {R.raw.trill_whole_ds5_eb5_1}, // D#5/Eb5
            {R.raw.trill_whole_e5_1}, // E5
            {R.raw.trill_whole_f5_1}, // F5
            {R.raw.trill_whole_fs5_gb5_1}, // F#5/Gb5
            {R.raw.trill_whole_g5_1}, // G5
            {R.raw.trill_whole_gs5_ab5_1}, // G#5/Ab5
            {R.raw.trill_whole_a5_1}, // A5
            {R.raw.trill_whole_as5_bb5_1}, // A#5/Bb5
            {R.raw.trill_whole_b5_1}, // B5
            {R.raw.trill_whole_c6_1}, // C6
            {R.raw.trill_whole_cs6_db6_1}, // C#6/Db6
            {R.raw.trill_whole_d6_1}, // D6
            {R.raw.trill_whole_ds6_eb6_1}, // D#6/Eb6
            {R.raw.trill_whole_e6_1}, // E6
            {R.raw.trill_whole_f6_1}, // F6
            {R.raw.trill_whole_fs6_gb6_1}, // F#6/Gb6
            {R.raw.trill_whole_g6_1}, // G6
            {R.raw.trill_whole_gs6_ab6_1}, // G#6/Ab6
            {R.raw.trill_whole_a6_1}, // A6
            {R.raw.trill_whole_as6_bb6_1}, // A#6/Bb6
            {R.raw.trill_whole_b6_1}, // B6
            {R.raw.trill_whole_c7_1}, // C7
    };
}
