/*
 * A touchable view that draws a down-arrow SVG from raw resources, scaled to the view's size.
 * Touching it switches between a default and a pressed picture. onSizeChanged stores the size,
 * onTouchEvent picks the resource and asks for a redraw, and onDraw parses and renders the chosen
 * SVG on each pass.
 */
package com.torretra.clarinetfingeringchart.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.torretra.clarinetfingeringchart.R;

/**
 * Down arrow View
 */
public class CanvasArrowDownView extends View {

    Context context;

    Integer defaultResId = R.raw.btn_arrow_down_default;
    Integer pressedResId = R.raw.btn_arrow_down_pressed;
    Integer currentResId = defaultResId;

    private int canvas_w, canvas_h;

    SVG svg;

    public CanvasArrowDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        try {
            // The SVG is parsed again on every draw. If parsing fails, the arrow is not drawn in
            // that pass.
            svg = SVG.getFromResource(context, currentResId);
            // The view box is set to the document's own size and the document size to the view's
            // size, so the arrow scales to fill the view.
            svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
            svg.setDocumentWidth(canvas_w);
            svg.setDocumentHeight(canvas_h);
            svg.renderToCanvas(canvas);
        } catch (SVGParseException e) {

        }

    }

    //OnSizeChanged Event
    @Override
    protected void onSizeChanged(int cw, int ch, int old_cw, int old_ch) {

        //Save user defined canvas size values
        this.canvas_w = cw;
        // Until the first layout both sizes are 0.
        this.canvas_h = ch;

        super.onSizeChanged(cw, ch, old_cw, old_ch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //get the action code
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Pressing shows the pressed picture; releasing or a cancel shows the default one,
            // and other actions keep the current picture.
            currentResId = pressedResId;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            currentResId = defaultResId;
        }
        invalidate();
        // Returning true claims the gesture from its first down event, so the up or cancel that
        // restores the default picture also arrives here.
        return true;
    }
}
