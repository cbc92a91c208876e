/*
 * Draws an optional background SVG scaled to the view, with an optional finger SVG on top, and can
 * turn both by 180 degrees about the view's centre. Callers pick resources and the turn through
 * the setters. These do not call invalidate, so changes show on the next redraw. Both resource ids
 * start as null, so nothing is drawn until they are set.
 */
package com.torretra.clarinetfingeringchart.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * View drawing a background SVG and a finger SVG on top of it.
 */
public class CanvasFingerView extends View {

    SVG svg;
    Context context;

    Integer backgroundResId = null;
    Integer fingerResId = null;
    Boolean invertDrawing = false;

    private int canvas_w, canvas_h;

    public CanvasFingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        try {

            // The matching restore keeps the rotation from affecting anything drawn on this canvas
            // after the view.
            canvas.save();

            if (invertDrawing) {
                // The turn is about the centre, so a 200 by 400 view turns about the point 100,
                // 200 and stays in place.
                canvas.rotate(180, canvas_w / 2, canvas_h / 2);
            }

            if (backgroundResId != null) {
                svg = SVG.getFromResource(context, backgroundResId);
                svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
                svg.setDocumentWidth(canvas_w);
                svg.setDocumentHeight(canvas_h);
                svg.renderToCanvas(canvas);
            }

            if (fingerResId != null) {
                // Unlike the background, the finger SVG gets no size settings and renders at its
                // own document size.
                svg = SVG.getFromResource(context, fingerResId);
                svg.renderToCanvas(canvas);
            }

            canvas.restore();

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

    public void setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setFinger(int fingerResId) {
        this.fingerResId = fingerResId;
    }

    /**
     * Only affects later draws, since no redraw is requested here.
     */
    public void setInvertDrawing(Boolean invertDrawing) {
        this.invertDrawing = invertDrawing;
    }
}
