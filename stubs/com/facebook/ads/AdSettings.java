/*
 * Stand-in for the Facebook Audience Network settings: there is no ad service here to set.
 */
package com.facebook.ads;

public class AdSettings {

    /**
     * Does nothing here; the real call marks the build as debug.
     */
    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void clearTestDevices() {
    }
}
