/*
 * Stand-in for the Facebook Audience Network start-up: there is no ad service here to start.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty here; the real call starts the ad SDK.
     */
    public static void initialize(Context context) {
    }
}
