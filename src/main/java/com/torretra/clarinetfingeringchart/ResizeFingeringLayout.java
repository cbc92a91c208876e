/*
 * Scales the fingering drawing view to fit the screen. Resize reads the screen size in dp and
 * subtracts fixed widths for the margin, staff, navigation and paddings. It allows 65% of the
 * screen height, then applies the smaller of the two scale factors to a base size of 65 by 190 dp.
 */
package com.torretra.clarinetfingeringchart;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class ResizeFingeringLayout {

    /**
     * Sizes in dp; width_doigte and height_doigte are the base size of the finger view, and
     * width_marge, width_portee, width_nav and both paddings are taken off the screen width.
     */
    private int
            width_portee=105,
            height_portee=113,
            width_doigte=65,
            height_doigte=190,
            width_nav=50,
            height_nav=210,
            width_marge=5,
            ViewPaddingRight=10,
            ViewPaddingLeft=10;

    private float density;
    private int Heightdp,Widthdp;
    private String orientation;

    Activity activity;

    public ResizeFingeringLayout(Activity _activity){
        activity=_activity;
    }

    public void Resize(){
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density is kept for dpToPx and pxToDp, so their results are only meaningful after Resize
        // has run.
        density = this.activity.getApplicationContext().getResources().getDisplayMetrics().density;
        Heightdp = (int) (outMetrics.heightPixels / density);
        Widthdp = (int) (outMetrics.widthPixels / density);

        orientation="UNDEFINED";
        if (Widthdp==Heightdp){
            orientation="SQUARE";
        }else if(Widthdp<Heightdp){
            orientation= "PORTRAIT";
        }else{
            orientation= "LANDSCAPE";
        }

        // Example with density 2 on a 360 by 640 dp screen: 720 - 10 - 210 - 100 - 20 - 20 = 360
        // px wide, and 65% of 640 dp is 416 dp, or 832 px high.
        float limiteWidthAvailable = dpToPx(Widthdp) -dpToPx(width_marge)-dpToPx(width_portee)-dpToPx(width_nav)-dpToPx(ViewPaddingLeft)-dpToPx(ViewPaddingRight);
        float limiteHeightAvailable = dpToPx(Heightdp*65.0F/100.0F);

        // Pixels are divided by the base size in dp, so multiplying the base size by a ratio gives
        // pixels: 360/65 is about 5.54 and 832/190 is about 4.38.
        float ratio_limiteWidth=limiteWidthAvailable/width_doigte;
        float ratio_limiteHeight=limiteHeightAvailable/height_doigte;

        View image_doigte = this.activity.findViewById(R.id.canvasfingerView);

        float enlarge_ratio=1.0F;
        // The smaller ratio is used so the view fits in both directions; in the example 4.38 is
        // used, which makes the view about 284 by 832 pixels.
        if(ratio_limiteWidth<ratio_limiteHeight){
            enlarge_ratio=ratio_limiteWidth;
        }
        if(ratio_limiteHeight<ratio_limiteWidth){
            enlarge_ratio=ratio_limiteHeight;
        }

        ViewGroup.LayoutParams params;

        Integer new_width_doigte = (int) (width_doigte*enlarge_ratio);
        Integer new_height_doigte = (int) (height_doigte*enlarge_ratio);

        // The new size is written into the view's existing LayoutParams object.
        params=image_doigte.getLayoutParams();
        params.width=new_width_doigte;
        params.height=new_height_doigte;
    }

    public float dpToPx(float dp) {
        float px = dp * density;
        return px;
    }

    public float pxToDp(float px) {
        float dp = px / density;
        return dp;
    }
}
