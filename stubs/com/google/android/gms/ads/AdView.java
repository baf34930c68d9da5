/*
 * Stand-in for the Google Mobile Ads banner view: there is no ad service here, so every load
 * answers no fill and the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An empty banner takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    /** No ad ever loads here, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** No fill: nothing is shown. */
    public void loadAd(AdRequest adRequest) {
    }
}
