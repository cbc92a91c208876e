/*
 * Renders a raw SVG resource stretched to the view's size and shows a second SVG while the view is
 * pressed. Touch events swap the resource id and request a redraw; onDraw parses and renders
 * whichever resource the id currently names.
 */
package com.torretra.clarinetfingeringchart.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.torretra.clarinetfingeringchart.R;

public class CanvasSpeakerView extends View {

    Context context;

    // canvas view  dimensions
    private int canvas_w;
    private int canvas_h;

    SVG svg;
    Integer defaultResId = R.raw.speaker;
    Integer touchedResId = R.raw.speaker_red;
    /**
     * Chooses which raw SVG onDraw renders; touch events switch it.
     */
    Integer currentResId = defaultResId;


    public CanvasSpeakerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDraw (android.graphics.Canvas canvas){
        super.onDraw(canvas);
        // If parsing fails, the exception is swallowed and nothing is drawn for this pass.
        try {
            svg = SVG.getFromResource(context, currentResId);
            // With the view box equal to the document's own size, setting the document width and
            // height to the view size scales the whole image to fill the view.
            svg.setDocumentViewBox(0,0,svg.getDocumentWidth(),svg.getDocumentHeight());
            // The following code changes the image size by adjusting the actual document size to the canvas size.
            svg.setDocumentWidth(canvas_w);
            svg.setDocumentHeight(canvas_h);
            svg.renderToCanvas(canvas);
        } catch (SVGParseException e) {}
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // sets custom view size
        canvas_w = w;
        canvas_h = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent (MotionEvent event){
        // Only press and release change the image; other actions keep the current one but still
        // trigger a redraw.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            currentResId = touchedResId;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP){
                currentResId = defaultResId;
            }
        }
        invalidate();

        // Returning true keeps the later events of the gesture, including ACTION_UP, coming to
        // this view, so the image can return to its default.
        return true;
    }

}
