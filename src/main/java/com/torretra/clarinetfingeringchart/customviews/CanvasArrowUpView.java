/*
 * Same as the down arrow but for an up arrow: a view that renders an SVG from raw resources at the
 * view's size and shows a pressed picture while touched. The size stored in onSizeChanged and the
 * resource chosen in onTouchEvent are read by onDraw, which parses the SVG again each time.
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
 * Up arrow View
 */
public class CanvasArrowUpView extends View {

    Context context;

    Integer defaultResId = R.raw.btn_arrow_up_default;
    Integer pressedResId = R.raw.btn_arrow_up_pressed;
    Integer currentResId = defaultResId;

    private int canvas_w, canvas_h;

    SVG svg;

    public CanvasArrowUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        try {
            // A parse failure is caught, and nothing is drawn for that pass.
            svg = SVG.getFromResource(context, currentResId);
            svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
            // Together with the view box above, this maps the whole document onto the view's width
            // and height.
            svg.setDocumentWidth(canvas_w);
            svg.setDocumentHeight(canvas_h);
            svg.renderToCanvas(canvas);
        } catch (SVGParseException e) {

        }
    }

    @Override
    protected void onSizeChanged(int cw, int ch, int old_cw, int old_ch) {

        //Save user defined canvas size values
        this.canvas_w = cw;
        this.canvas_h = ch;
        super.onSizeChanged(cw, ch, old_cw, old_ch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //get the action code
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A press shows the pressed picture until a release or a cancel; other actions keep
            // the current picture.
            currentResId = pressedResId;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            currentResId = defaultResId;
        }
        // Every touch event triggers a redraw, even when the picture stays the same.
        invalidate();
        // Consuming the down event is what makes the later up or cancel events reach this view.
        return true;
    }
}
