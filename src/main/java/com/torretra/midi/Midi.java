package com.torretra.midi;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one note as a Standard MIDI File in the app's own storage and plays it with MediaPlayer.
 */
public class Midi {

    private static final String FILE_NAME = "note.mid";
    // 24 ticks a quarter note at the default 120 beats a minute: the note lasts 48 ticks, a second.
    private static final int TICKS_PER_QUARTER_NOTE = 24;
    private static final int NOTE_LENGTH = 48;

    public static Context context;

    public int instrument_hexa_number;
    public int note_number;
    public int velocity;
    public int mediaPlayer_sound_volume;   // 0 to 100 of full volume

    /**
     * Format 0, one track: program change, note-on, note-off after NOTE_LENGTH ticks, end of track.
     */
    public void createNewMIDIFile() {
        byte[] track = {
                0, (byte) 0xC0, (byte) instrument_hexa_number,
                0, (byte) 0x90, (byte) note_number, (byte) velocity,
                NOTE_LENGTH, (byte) 0x80, (byte) note_number, 0,
                0, (byte) 0xFF, 0x2F, 0};
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, TICKS_PER_QUARTER_NOTE});
            out.write(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length});
            out.write(track);
        } catch (IOException e) {
            Log.e("Midi", "Cannot write " + FILE_NAME, e);
        }
    }

    public void playNewMIDIFile() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context.getFileStreamPath(FILE_NAME).getPath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("Midi", "Cannot play " + FILE_NAME, e);
            mediaPlayer.release();
            return;
        }
        float volume = mediaPlayer_sound_volume / 100f;
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mediaPlayer.start();
    }
}
