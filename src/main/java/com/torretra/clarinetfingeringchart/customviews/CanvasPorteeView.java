/*
 * Draws a small music staff with a treble clef and one or two whole notes, each with optional
 * ledger lines and accidentals. Callers set note positions, ledger line counts, accidentals, the
 * clef octave marker and the precaution flag through the setters, and onDraw renders from those
 * fields on the next draw. Layout values are held in dp and converted to pixels with the screen
 * density while drawing. A second note value of -1 turns off the second note head, its ledger
 * lines and its accidental.
 */
package com.torretra.clarinetfingeringchart.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torretra.clarinetfingeringchart.R;

public class CanvasPorteeView extends View {

    /**
     * Kept so dpToPx and pxToDp can read the display density.
     */
    Context context;

    // canvas view  dimensions
    private int canvas_w;
    private int canvas_h;

    /**
     * Offscreen bitmap sized to the empty staff box, created again on each size change.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;

    // empty portee wanted size
    private int box_portee_width = 105;
    /**
     * The width is also the right end, in dp, of each staff line; both values size the bitmap made
     * in onSizeChanged, where they are taken as pixels.
     */
    private int box_portee_height = 113;

    // portee lines
    private int portee_first_line_x = 0;
    /**
     * The top line sits at 42 dp and lines are 8 dp apart, so the five staff lines fall at 42, 50,
     * 58, 66 and 74 dp.
     */
    private int portee_first_line_y = 42;
    private int portee_line_height = 8;

    // ligne supplémentaires
    private int line_sup_width = 24;
    /**
     * Ledger lines are 24 dp long and start at x 41 for note 1 and x 76 for note 2, near the note
     * x values 44 and 80.
     */
    private int line_sup_up_left_starting_x = 41;
    private int line_sup_up_right_starting_x = 76;
    private int line_sup_down_left_starting_x = 41;
    private int line_sup_down_right_starting_x = 76;

    // clef de sol 2
    private int clef_sol_2_x = 1;
    private int clef_sol_2_y = 30;

    // octava
    private int octava_x = 0;
    private int octava_y = 19;

    // notes position
    private int lowest_note_y = 98;
    private int note_1_x = 44;
    private int note_2_x = 80;

    // accidentals padding
    private int padding_x_bemol = 14;
    /**
     * Offsets move the accidental bitmap left and up from the note bitmap's top-left corner; each
     * accidental has its own pair.
     */
    private int padding_y_bemol = 15;
    private int padding_x_diese = 14;
    private int padding_y_diese = 7;
    private int padding_x_becarre = 14;
    private int padding_y_becarre = 10;

    // default starting args
    private int note_1_nb = 0;          // note position, in half line heights above the lowest note
    private int note_2_nb = 0;          // note position, in half line heights above the lowest note (-1 = no second note)
    private int note_1_nb_lines_up = 0;     // number of lines above the portee's highest line
    private int note_1_nb_lines_down = 0;   // number of lines below the portee's lowest line
    private int note_2_nb_lines_up = 0;     // number of lines above the portee's highest line
    private int note_2_nb_lines_down = 0;   // number of lines below the portee's lowest line
    private int note_1_alt = 0;       // note alteration
    private int note_2_alt = 0;       // note alteration
    /**
     * Only 1 and 2 draw a marker above the clef.
     */
    private int clef_octava = 0;       // clef style
    /**
     * Read only when choosing the second note's accidental.
     */
    private Boolean alteration_precaution = false;       // accidental precaution


    public CanvasPorteeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * With density 2, for example, 42 dp becomes 84 px.
     */
    public float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    /**
     * Inverse of dpToPx, dividing by the same density.
     */
    public float pxToDp(float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }


    /**
     * Passing -1 as note2 hides everything drawn for the second note.
     */
    public void setNoteNumber(int note1, int note2) {
        note_1_nb = note1;
        note_2_nb = note2;
    }


    /**
     * 1 draws a flat, 2 draws a sharp and 0 draws nothing.
     */
    public void setNoteAlteration(int alt1, int alt2) {
        note_1_alt = alt1;
        note_2_alt = alt2;
    }


    /**
     * Argument order is below then above for note 1, then below then above for note 2.
     */
    public void setLignesSupplementaires(int l1, int l2, int l3, int l4) {
        note_1_nb_lines_down = l1;
        note_1_nb_lines_up = l2;
        note_2_nb_lines_down = l3;
        note_2_nb_lines_up = l4;
    }


    public void setTypeNote(int type) {
    }


    public void setOctava(int o) {
        clef_octava = o;
    }


    public void setAlterationDePrecaution(Boolean p) {
        alteration_precaution = p;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // sets custom view size
        canvas_w = w;
        // Size is stored and the bitmap made here, before any onDraw that follows a layout.
        canvas_h = h;

        super.onSizeChanged(w, h, oldw, oldh);

        mBitmap = Bitmap
                .createBitmap(box_portee_width, box_portee_height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order is staff lines, clef, octave marker, ledger lines, note heads and then
        // accidentals, so later items paint over earlier ones.
        super.onDraw(canvas);

        // Paint Object
        Paint paintline = new Paint();
        paintline.setColor(Color.BLACK);
        // One dp wide, scaled by density like every coordinate.
        paintline.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
        paintline.setFilterBitmap(true);
        paintline.setAntiAlias(true);

        // Draw Line 1
        canvas.drawLine(
                portee_first_line_x,
                dpToPx(portee_first_line_y + (portee_line_height * 0)),
                dpToPx(box_portee_width),
                dpToPx(portee_first_line_y + (portee_line_height * 0)),
                paintline
        );

        // Draw Line 2
        canvas.drawLine(
                portee_first_line_x,
                dpToPx(portee_first_line_y + (portee_line_height * 1)),
                dpToPx(box_portee_width),
                dpToPx(portee_first_line_y + (portee_line_height * 1)),
                paintline
        );

        // Draw Line 3
        canvas.drawLine(
                portee_first_line_x,
                dpToPx(portee_first_line_y + (portee_line_height * 2)),
                dpToPx(box_portee_width),
                dpToPx(portee_first_line_y + (portee_line_height * 2)),
                paintline
        );

        // Draw Line 4
        canvas.drawLine(
                portee_first_line_x,
                dpToPx(portee_first_line_y + (portee_line_height * 3)),
                dpToPx(box_portee_width),
                dpToPx(portee_first_line_y + (portee_line_height * 3)),
                paintline
        );

        // Draw Line 5
        canvas.drawLine(
                portee_first_line_x,
                dpToPx(portee_first_line_y + (portee_line_height * 4)),
                dpToPx(box_portee_width),
                dpToPx(portee_first_line_y + (portee_line_height * 4)),
                paintline
        );

        // Clef de sol 2
        Bitmap clef_sol_2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.gscleff);
        // Only the position is converted; the clef keeps its decoded bitmap size.
        canvas.drawBitmap(clef_sol_2, dpToPx(clef_sol_2_x), dpToPx(clef_sol_2_y), paintline);

        // octava
        if(clef_octava == 1) {
            Bitmap octava = BitmapFactory.decodeResource(this.getResources(), R.drawable.cleff_8);
            canvas.drawBitmap(octava, dpToPx(octava_x), dpToPx(octava_y), paintline);
        }
        if(clef_octava == 2) {
            Bitmap octava = BitmapFactory.decodeResource(this.getResources(), R.drawable.cleff_15);
            canvas.drawBitmap(octava, dpToPx(octava_x), dpToPx(octava_y), paintline);
        }

        // lignes supplémentaires inférieures note 1
        int pos_line_sup_down = line_sup_down_left_starting_x;
        // Lines below the staff begin one spacing under the fifth line, at 42 + 8 * 5 = 82 dp,
        // then 90, 98 and so on, one per count.
        int pos = portee_first_line_y + (portee_line_height * 5);
        for (int i = 1; i <= note_1_nb_lines_down; i++) {
            canvas.drawLine(
                    dpToPx(pos_line_sup_down),
                    dpToPx(pos),
                    dpToPx(pos_line_sup_down + line_sup_width),
                    dpToPx(pos),
                    paintline
            );
            pos += portee_line_height;
        }

        // lignes supplémentaires supérieures note 1
        int pos_line_sup_up = line_sup_up_left_starting_x;
        // Lines above the staff begin one spacing over the top line, at 42 - 8 = 34 dp, then 26,
        // 18 and so on.
        pos = portee_first_line_y - (portee_line_height * 1);
        for (int i = 1; i <= note_1_nb_lines_up; i++) {
            canvas.drawLine(
                    dpToPx(pos_line_sup_up),
                    dpToPx(pos),
                    dpToPx(pos_line_sup_up + line_sup_width),
                    dpToPx(pos),
                    paintline
            );
            pos -= portee_line_height;
        }


        // if note 2 declared
        if(note_2_nb != -1) {

            // lignes supplémentaires inférieures note 2
            pos_line_sup_down = line_sup_down_right_starting_x;
            // Same steps as for note 1, but from the right-hand starting x of 76 dp.
            pos = portee_first_line_y + (portee_line_height * 5);
            for (int i = 1; i <= note_2_nb_lines_down; i++) {
                canvas.drawLine(
                        dpToPx(pos_line_sup_down),
                        dpToPx(pos),
                        dpToPx(pos_line_sup_down + line_sup_width),
                        dpToPx(pos),
                        paintline
                );
                pos += portee_line_height;
            }

            // lignes supplémentaires supérieures note 2
            pos_line_sup_up = line_sup_up_right_starting_x;
            pos = portee_first_line_y - (portee_line_height * 1);
            for (int i = 1; i <= note_2_nb_lines_up; i++) {
                canvas.drawLine(
                        dpToPx(pos_line_sup_up),
                        dpToPx(pos),
                        dpToPx(pos_line_sup_up + line_sup_width),
                        dpToPx(pos),
                        paintline
                );
                pos -= portee_line_height;
            }
        }

        // ronde
        Bitmap ronde = BitmapFactory.decodeResource(this.getResources(), R.drawable.ronde);
        // Integer division gives 8 / 2 = 4 dp per step, matching the note positions in half line
        // heights.
        canvas.drawBitmap(
                ronde,
                dpToPx(note_1_x), dpToPx(lowest_note_y - ((portee_line_height/2) * note_1_nb)),
                paintline);

        if(note_2_nb != -1) {
            canvas.drawBitmap(
                    ronde,
                    dpToPx(note_2_x),
                    dpToPx(lowest_note_y - ((portee_line_height / 2) * note_2_nb)),
                    paintline);
        }

        // altération note 1
        Bitmap alteration = ronde;
        // Offsets start at zero and are replaced together with the bitmap when note_1_alt is 1 or
        // 2.
        int pad_x = 0;
        int pad_y = 0;
        if(note_1_alt != 0) {
            if (note_1_alt == 1) {
                pad_x = padding_x_bemol;
                pad_y = padding_y_bemol;
                alteration =
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.accidental_flat_b);
            }
            if (note_1_alt == 2) {
                pad_x = padding_x_diese;
                pad_y = padding_y_diese;
                alteration =
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.accidental_sharp);
            }
            // A flat on note 1 at nb 0 lands at x 44 - 14 = 30 dp and y 98 - 0 - 15 = 83 dp.
            canvas.drawBitmap(
                    alteration,
                    dpToPx(note_1_x - pad_x),
                    dpToPx(lowest_note_y - ((portee_line_height / 2) * note_1_nb) - pad_y),
                    paintline
            );
        }


        // altération note 2
        if(note_2_nb != -1) {
            // The bitmap and offsets still hold note 1's values here, but every branch that sets
            // this flag overwrites them first, so a drawn accidental always uses note 2's own
            // choice.
            Boolean display_altered = false;

            // A natural sign is shown on an unaltered second note only when the first note has an
            // accidental and the precaution flag is on; for example, note 1 flat with note 2 plain
            // and the flag set gives a natural.
            if(note_2_alt == 0
                    && note_1_alt != 0
                    && alteration_precaution
                    ) {
                pad_x = padding_x_becarre;
                pad_y = padding_y_becarre;
                alteration =
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.accidental_natural_b);
                display_altered = true;

            }

            if (note_2_alt == 1) {
                    pad_x = padding_x_bemol;
                    pad_y = padding_y_bemol;
                    alteration =
                            BitmapFactory.decodeResource(this.getResources(), R.drawable.accidental_flat_b);
                    display_altered = true;
            }

            if (note_2_alt == 2) {
                    pad_x = padding_x_diese;
                    pad_y = padding_y_diese;
                    alteration =
                            BitmapFactory.decodeResource(this.getResources(), R.drawable.accidental_sharp);
                    display_altered = true;
            }

            if(display_altered) {
                canvas.drawBitmap(
                        alteration,
                        dpToPx(note_2_x - pad_x),
                        dpToPx(lowest_note_y - ((portee_line_height / 2) * note_2_nb) - pad_y),
                        paintline
                );
            }
        }
    }

}
