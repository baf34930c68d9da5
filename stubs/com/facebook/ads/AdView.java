/*
 * Stand-in for the Facebook Audience Network banner view: there is no ad service here, so every
 * load answers no fill and the banner stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * placementId and adSize are ignored here, while the real banner uses them to request and size
     * its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** An empty banner takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    /** No fill: nothing is shown. */
    public void loadAd() {
    }
}
