/*
 * Stand-in for the Facebook Audience Network interstitial: there is no ad service here, so every
 * load answers no fill through onError, on the main thread as a real load would, to the listener
 * that the last built load config named.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd() {
        final InterstitialAdListener listener = this.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load fails here with no fill, where the real SDK requests an ad and may
                // fill.
                listener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    /** No load ever fills here. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing shows. */
    public boolean show() {
        return false;
    }

    public class LoadConfigBuilder {

        private InterstitialAdListener adListener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            listener = adListener;
            return new LoadConfig();
        }
    }

    public static class LoadConfig {
    }
}
