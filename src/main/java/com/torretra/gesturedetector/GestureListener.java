package com.torretra.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Names the last gesture in currentGestureDetected and reports it as handled, so that touch
 * listeners sharing the detector can read which gesture it was.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public static String currentGestureDetected;

    @Override
    public boolean onDown(MotionEvent e) {
        currentGestureDetected = "onDown";
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        currentGestureDetected = "onScroll";
        return true;
    }
}
