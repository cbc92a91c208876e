/*
 * Lays out every fingering entry from FingeringData as a measure of treble-clef staff notation and
 * makes each measure tappable. onMeasure and onDraw walk the entries with the same width and
 * wrapping rules: onMeasure counts the staff rows to set the view height, and onDraw draws clefs,
 * whole notes, ledger lines, accidentals, bar lines and staff lines. onDraw also records each
 * measure's rectangle in noteBoxes, in dp. onTouchEvent hit-tests a short tap against those
 * rectangles, stores the tapped index as a preference and opens FingeringActivity. onDraw depends
 * on canvas_w from onMeasure, and taps only work once onDraw has filled noteBoxes.
 */
package com.torretra.clarinetfingeringchart.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.torretra.clarinetfingeringchart.FingeringActivity;
import com.torretra.clarinetfingeringchart.FingeringData.FingeringData;
import com.torretra.clarinetfingeringchart.R;
import com.torretra.preferences.UserPreference;

public class CanvasPorteeAllNotesView extends View{
    /**
     * All layout values below are in dp and are converted with dpToPx only when drawing or
     * comparing against pixel values, so the layout scales with screen density.
     */
    private int box_portee_width = 105; //in dp
    private int box_portee_height = 113; //in dp
    private int portee_first_line_x = 0; //in dp
    private int portee_first_line_y = 42; //in dp
    private int portee_line_height = 8; //in dp
    private int clef_sol_2_x = 1; //in dp
    private int clef_sol_2_y = 30;//in dp
    private int clef_sol_2_w = 21;//in dp
    private int octava_x = 0;//in dp
    private int octava_y = 19;//in dp
    private int lowest_note_y = 98;//in dp
    private int note_1_x = 10;//in dp
    private int note_2_x = 45;//in dp
    private int line_sup_width = 24;//in dp
    private int line_sup_up_left_starting_x = 6;//in dp
    private int line_sup_up_right_starting_x = 41;//in dp
    private int line_sup_down_left_starting_x = 6;//in dp
    private int line_sup_down_right_starting_x = 41;//in dp
    private int padding_x_bemol = 14;//in dp
    private int padding_y_bemol = 15;//in dp
    private int padding_x_diese = 14;//in dp
    private int padding_y_diese = 7;//in dp
    private int padding_x_becarre = 14;//in dp
    private int padding_y_becarre = 10;//in dp
    private int min_mesure_width = 57; //in dp
    private int max_mesure_width = 92; //in dp
    /**
     * Set only in onMeasure, in pixels. onDraw reads it both for the wrapping test and as the
     * right end of each staff line.
     */
    private int canvas_w;
    private int canvas_h;
    /**
     * One row per entry, holding the left, top, right and bottom of its measure in dp. Rows past
     * the number of entries stay all zero. They never match a tap, because x >= 0 and x < 0 cannot
     * both hold.
     */
    int[][] noteBoxes = new int[200][4];
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to tell a tap from a long press.
     */
    private long startClickTime;
    private UserPreference userpreference;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    Context context;

    public CanvasPorteeAllNotesView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    //Conversions
    public float dpToPx(float dp) {
        // Multiplies by the display density. For example, at density 2.0, 10dp becomes 20px.
        float px = (dp * context.getResources().getDisplayMetrics().density);
        return px;
    }

    public float pxToDp(float px) {
        // Inverse of dpToPx. At density 2.0, 20px becomes 10dp.
        float dp = (px / context.getResources().getDisplayMetrics().density);
        return dp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        String note_previous_clef = "";
        String note_current_clef = "";
        // Counts staff rows. It starts at 1 and is raised on each wrap, so the staff loop after
        // the entries draws one five-line staff per row.
        int temp_line_number = 1;
        // The pen position in dp. temp_x moves right across a row, and temp_y moves down by
        // box_portee_height on each wrap.
        int temp_x = 0;
        int temp_y = 0;
        int finger_length = FingeringData.finger.length;

        for(int i=0; i<finger_length; i++){

            //clef selection
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 0){
                note_current_clef = "clef_de_sol";
            }
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 1){
                note_current_clef = "clef_de_sol_8va";
            }
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 2){
                note_current_clef = "clef_de_sol_15ma";
            }

            //draw clef if new clef
            if(!note_current_clef.equals(note_previous_clef)){
                if(note_current_clef.equals("clef_de_sol") || note_current_clef.equals("clef_de_sol_8va") || note_current_clef.equals("clef_de_sol_15ma")){
                    Bitmap bitmap_clefdesol = BitmapFactory.decodeResource(getResources(), R.drawable.gscleff);
                    canvas.drawBitmap(bitmap_clefdesol, dpToPx(clef_sol_2_x + temp_x), dpToPx(clef_sol_2_y + temp_y), paint);
                }
                if(note_current_clef.equals("clef_de_sol_8va")){
                    Bitmap bitmap_clefdesol8va = BitmapFactory.decodeResource(getResources(), R.drawable.cleff_8);
                    canvas.drawBitmap(bitmap_clefdesol8va, dpToPx(octava_x + temp_x), dpToPx(octava_y + temp_y), paint);
                }
                if(note_current_clef.equals("clef_de_sol_15ma")){
                    Bitmap bitmap_clefdesol15ma = BitmapFactory.decodeResource(getResources(), R.drawable.cleff_15);
                    canvas.drawBitmap(bitmap_clefdesol15ma, dpToPx(octava_x + temp_x), dpToPx(octava_y + temp_y), paint);
                }

                // Room for the clef must be taken here, before the note. onMeasure adds the same
                // width so both passes wrap at the same entries.
                temp_x = temp_x + clef_sol_2_w; note_previous_clef = note_current_clef;
            }

            //Draw first note
            int first_note_vertical_position = FingeringData.notes[i][1];
            Bitmap bitmap_note = BitmapFactory.decodeResource(getResources(), R.drawable.ronde);
            // Position counts half-gaps up from the lowest note. With portee_line_height 8,
            // position 0 draws at 98dp and position 4 at 98 - 4*4 = 82dp, relative to the row. The
            // extra 10dp shifts all note content right.
            canvas.drawBitmap(bitmap_note, dpToPx(note_1_x + temp_x + 10), dpToPx((lowest_note_y + temp_y) - ((portee_line_height/2)*first_note_vertical_position)), paint); //draw first note

            //Draw second note if second note
            int second_note_vertical_position = 0;
            // One note uses the 57dp measure. A second note (column 5 not -1) widens it to 92dp,
            // matching the widths onMeasure uses.
            int min_mesure_width_arranged = min_mesure_width;
            if(FingeringData.notes[i][5] != -1) {
                second_note_vertical_position = FingeringData.notes[i][5];
                Bitmap bitmap_note2 = BitmapFactory.decodeResource(getResources(), R.drawable.ronde);
                canvas.drawBitmap(bitmap_note2, dpToPx(temp_x + note_2_x + 10), dpToPx((lowest_note_y + temp_y) - ((portee_line_height/2)*second_note_vertical_position)), paint); //draw second note if different than -1
                min_mesure_width_arranged = max_mesure_width; //changes value for measure length calculation below
            }

            //First note supplementary lines
            int line_sup_count = FingeringData.notes[i][2];
            int line_sup_x = line_sup_down_left_starting_x;
            // Below-staff ledger lines start one gap under the fifth staff line: 42 + 8*5 = 82dp,
            // and each further line is 8dp lower. Column 2 gives the count, and 0 draws none.
            int line_sup_y = portee_first_line_y + (portee_line_height*5);
            for(int h=1; h<=line_sup_count; h++){
                canvas.drawLine(dpToPx(line_sup_x + temp_x + 10), dpToPx(line_sup_y + temp_y), dpToPx(line_sup_x + line_sup_width + temp_x + 10), dpToPx(line_sup_y + temp_y), paint); //1st note line sup draw
                line_sup_y = line_sup_y + portee_line_height;
            }
            line_sup_count = FingeringData.notes[i][3];
            line_sup_x = line_sup_up_left_starting_x;
            // Above-staff ledger lines start one gap over the first staff line at 42 - 8 = 34dp
            // and move up 8dp each. Column 3 gives the count.
            line_sup_y = portee_first_line_y - portee_line_height;
            for(int h=1; h<=line_sup_count; h++){
                canvas.drawLine(dpToPx(line_sup_x + temp_x + 10), dpToPx(line_sup_y + temp_y), dpToPx(line_sup_x + line_sup_width + temp_x + 10), dpToPx(line_sup_y + temp_y), paint); //1st note line sup draw
                line_sup_y = line_sup_y - portee_line_height;
            }

            //second note supplementary lines
            if(FingeringData.notes[i][5] != -1){
                // The second note's ledger counts come from columns 6 and 7. Its lines start
                // further right so they sit under note_2_x.
                line_sup_count = FingeringData.notes[i][6];
                line_sup_x = line_sup_down_right_starting_x;
                line_sup_y = portee_first_line_y + (portee_line_height*5);
                for(int h=1; h<=line_sup_count; h++){
                    canvas.drawLine(dpToPx(line_sup_x + temp_x + 10), dpToPx(line_sup_y + temp_y), dpToPx(line_sup_x + line_sup_width + temp_x + 10), dpToPx(line_sup_y + temp_y), paint); //2nd note line sup draw
                    line_sup_y = line_sup_y + portee_line_height;
                }
                line_sup_count = FingeringData.notes[i][7];
                line_sup_x = line_sup_up_right_starting_x;
                line_sup_y = portee_first_line_y - portee_line_height;
                for(int h=1; h<=line_sup_count; h++){
                    canvas.drawLine(dpToPx(line_sup_x + temp_x + 10), dpToPx(line_sup_y + temp_y), dpToPx(line_sup_x + line_sup_width + temp_x + 10), dpToPx(line_sup_y + temp_y), paint); //2nd note line sup draw
                    line_sup_y = line_sup_y - portee_line_height;
                }
            }

            //Draw accidental for first note
            Bitmap Accidental_bitmap = null;
            // The accidental is placed from the same vertical position as its note. Column 4 is 1
            // for a flat and 2 for a sharp, and any other value draws nothing.
            int first_note_accidental_position = FingeringData.notes[i][1];
            if(FingeringData.notes[i][4] == 1){
                Accidental_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.accidental_flat_b);
                // The flat sits 14dp left of the note and 15dp higher, so at position 0 its top is
                // at 98 - 15 = 83dp.
                canvas.drawBitmap(Accidental_bitmap, dpToPx(note_1_x - padding_x_bemol + temp_x + 10), dpToPx((lowest_note_y + temp_y -padding_y_bemol) - ((portee_line_height/2)*first_note_accidental_position)), paint); //draw accidental
            }
            if(FingeringData.notes[i][4] == 2){
                Accidental_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.accidental_sharp);
                canvas.drawBitmap(Accidental_bitmap, dpToPx(note_1_x - padding_x_diese + temp_x + 10), dpToPx((lowest_note_y + temp_y - padding_y_diese) - ((portee_line_height/2)*first_note_accidental_position)), paint); //draw accidental
            }

            //Draw accidental for second note
            int second_note_accidental_position = FingeringData.notes[i][5];
            if(FingeringData.notes[i][5] != -1){
                // The second note's accidental is read from column 8, with the same codes and
                // offsets, measured from note_2_x.
                if(FingeringData.notes[i][8] == 1){
                    Accidental_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.accidental_flat_b);
                    canvas.drawBitmap(Accidental_bitmap, dpToPx(note_2_x - padding_x_bemol + temp_x + 10), dpToPx((lowest_note_y + temp_y -padding_y_bemol) - ((portee_line_height/2)*second_note_accidental_position)), paint); //draw accidental
                }
                if(FingeringData.notes[i][8] == 2){
                    Accidental_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.accidental_sharp);
                    canvas.drawBitmap(Accidental_bitmap, dpToPx(note_2_x - padding_x_diese + temp_x + 10), dpToPx((lowest_note_y + temp_y - padding_y_diese) - ((portee_line_height/2)*second_note_accidental_position)), paint); //draw accidental
                }
            }

            //Save note box for click detection
            int mesure_x_offset = min_mesure_width_arranged;
            // Boxes are stored in dp and span the clef space (if any) plus the full measure width,
            // and the full row height of 113dp. onTouchEvent converts them to pixels.
            noteBoxes[i][0] = temp_x; //note box x_left
            noteBoxes[i][1] = temp_y; //note box y_top
            noteBoxes[i][2] = temp_x + mesure_x_offset; //note box x_right
            noteBoxes[i][3] = temp_y + box_portee_height; //note box y_bottom

            // Moving to the measure's right edge first puts the bar line at the end of this
            // measure, from the first staff line (42dp) to the fifth (74dp).
            temp_x = temp_x + mesure_x_offset;
            //bar line at the end of the measure
            canvas.drawLine(dpToPx(temp_x), dpToPx(portee_first_line_y + temp_y),dpToPx(temp_x), dpToPx(portee_first_line_y+(portee_line_height*4) + temp_y), paint);
            //Change line if not enough space
            if(dpToPx(temp_x) > (canvas_w - dpToPx(max_mesure_width))){
                temp_y = temp_y + box_portee_height;
                temp_line_number = temp_line_number + 1;
                note_previous_clef = "";
                temp_x = 0;
            }
        }
        //Draw staves
        int temp_y_portee = 0;
        // Staff lines are drawn after all entries, once per counted row, at 42, 50, 58, 66 and
        // 74dp below each row top. They run to canvas_w, which is already in pixels.
        for(int i=1; i<=temp_line_number; i++){
            //first_line
            canvas.drawLine(dpToPx(0), dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*0)), canvas_w, dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*0)), paint);
            //second line
            canvas.drawLine(dpToPx(0), dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*1)), canvas_w, dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*1)), paint);
            //third line
            canvas.drawLine(dpToPx(0), dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*2)), canvas_w, dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*2)), paint);
            //fourth line
            canvas.drawLine(dpToPx(0), dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*3)), canvas_w, dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*3)), paint);
            //fifth line
            canvas.drawLine(dpToPx(0), dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*4)), canvas_w, dpToPx(portee_first_line_y + temp_y_portee + (portee_line_height*4)), paint);

            temp_y_portee = temp_y_portee + box_portee_height;
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is taken from the parent. The height is computed from the content, and
        // the height spec is not consulted.
        canvas_w = MeasureSpec.getSize(widthMeasureSpec);

        int mesure_x_offset;
        int temp_x = 0;
        int temp_line_number = 1;
        String note_previous_clef = "";
        String note_current_clef = "";
        int finger_length = FingeringData.finger.length;

        // This repeats onDraw's layout without drawing. The clef and measure widths and the wrap
        // test must stay identical to onDraw, or the measured height will not fit the drawn rows.
        for(int i=0; i<finger_length; i++){

            //clef selection
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 0){
                note_current_clef = "clef_de_sol";
            }
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 1){
                note_current_clef = "clef_de_sol_8va";
            }
            if(FingeringData.notes[i][0] == 1 && FingeringData.notes[i][9] == 2){
                note_current_clef = "clef_de_sol_15ma";
            }
            //add clef if new clef
            if(!note_current_clef.equals(note_previous_clef)){
                temp_x = temp_x + clef_sol_2_w;
                note_previous_clef = note_current_clef;
            }

            // The second-note test decides the width, 92dp for two notes or 57dp for one, as in
            // onDraw.
            mesure_x_offset = 0;
            if(FingeringData.notes[i][5] != -1) {
                mesure_x_offset = max_mesure_width; //max length for two notes
            }
            if(FingeringData.notes[i][5] == -1){
                mesure_x_offset = min_mesure_width; //min length for one note
            }

            temp_x = temp_x + mesure_x_offset;

            //Change line if not enough space
            if(dpToPx(temp_x) > (canvas_w - dpToPx(max_mesure_width))){
                temp_line_number = temp_line_number + 1;
                temp_x = 0;
                note_previous_clef = "";
            }
        }

        //new canvas height
        int canvas_h_temp = 0;
        // Adds one 113dp box height per row, so three rows give 339dp, which is then converted to
        // pixels.
        for(int i=1; i<=temp_line_number; i++){
            canvas_h_temp = canvas_h_temp + box_portee_height; //canvas height based on box height * number of lines
        }
        canvas_h = (int)dpToPx(canvas_h_temp);

        setMeasuredDimension(canvas_w, canvas_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Taps are timed between ACTION_DOWN and ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startClickTime = System.currentTimeMillis();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long clickDuration = System.currentTimeMillis() - startClickTime;
            // Only a release within the long-press timeout counts as a tap. Longer presses fall
            // through and select nothing.
            if(clickDuration < ViewConfiguration.getLongPressTimeout()) {
                int noteNumber = -1;
                // Scans all 200 rows. If several boxes contain the point, the highest index wins.
                for (int i = 0; i < noteBoxes.length; i++) {
                    // The touch point is in pixels, so each dp box edge is converted before
                    // comparing. Left and top edges are inclusive, and right and bottom edges are
                    // exclusive.
                    if (x >= dpToPx(noteBoxes[i][0]) && x < dpToPx(noteBoxes[i][2]) && y >= dpToPx(noteBoxes[i][1]) && y < dpToPx(noteBoxes[i][3])) {
                        noteNumber = i;
                    }
                }
                if(noteNumber != -1) {
                    // The tapped index is saved under "pref_starting_note_number" before
                    // FingeringActivity starts, so it is stored by the time that activity opens.
                    UserPreference.SetInteger("pref_starting_note_number", noteNumber);
                    Intent intent = new Intent(context, FingeringActivity.class);
                    context.startActivity(intent);
                }
            }
            return true;
        }
        // Returning true for every event, including ACTION_DOWN, keeps this view receiving the
        // gesture, so the matching ACTION_UP arrives.
        return true;
    }
}
