/*
 * Same flow as the English screen, but it loads Constance.hindivideoLink into wv_hindi and themes
 * rl_toolbar_hindivideo. onCreate wires the back arrow, shows exactly one banner (AdMob or
 * Facebook, chosen by Constance.AdType), configures the WebView and starts the load. The client's
 * callbacks close the loading dialog and report errors. onResume reapplies the shared toolbar and
 * status bar colors each time the screen comes back.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

public class ActivityHindiVideo extends AppCompatActivity {

    ImageView iv_backarrow_weblink;
    Context context;
    WebView wv_hindi;
    WebSettings mWebSettings;
    ProgressDialog progressDialog;
    RelativeLayout rl_toolbar_hindivideo;
    AdView mAdView;
    /**
     * The Facebook banner is added to this layout at runtime; mAdView is hidden whenever this is
     * shown, and vice versa.
     */
    public RelativeLayout rl_facebook_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_video);
        context = this;

        iv_backarrow_weblink = findViewById(R.id.iv_backarrow_weblink);
        wv_hindi = findViewById(R.id.wv_hindi);
        rl_toolbar_hindivideo = findViewById(R.id.rl_toolbar_hindivideo);
        rl_facebook_banner = findViewById(R.id.rl_facebook_banner);
        mAdView = findViewById(R.id.adView);

        // The comparison is exact and case-sensitive against "Ad Mob"; every other non-null value
        // chooses Facebook.
        if (Constance.AdType.equals("Ad Mob")) {
            forAdvertice();
        } else {
            facebookBanner();
        }
        iv_backarrow_weblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog stays up until the first onPageFinished, or until onDestroy when the screen
        // is left first; a load error shows a toast but does not close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();

        // All settings go on before loadUrl below, so JavaScript and DOM storage are already on
        // for the first request.
        mWebSettings = wv_hindi.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wv_hindi.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl on the same view keeps redirects and tapped links
            // inside wv_hindi.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Fires for every page load; after the first dismiss, isShowing is false and nothing
            // happens.
            public void onPageFinished(WebView view, String url) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Uses the older four-argument error callback and surfaces the description in a short
            // toast.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(context, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });
        wv_hindi.setWebChromeClient(new WebChromeClient());
        wv_hindi.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv_hindi.setScrollbarFadingEnabled(false);
        wv_hindi.getSettings().setSupportZoom(true);
        // Called last, so the client and settings above are already in place when loading begins.
        wv_hindi.loadUrl(Constance.hindivideoLink);
    }

    /**
     * Makes the AdMob view visible, hides the Facebook container and requests an ad; the listener
     * overrides are empty or call the base method.
     */
    public void forAdvertice() {
        mAdView.setVisibility(View.VISIBLE);
        rl_facebook_banner.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
            }
        });
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds a Facebook banner 50dp high from the id in string resources and adds it to
     * rl_facebook_banner. A repeated call would stack another banner.
     */
    void facebookBanner() {
        mAdView.setVisibility(View.GONE);
        rl_facebook_banner.setVisibility(View.VISIBLE);

        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(ActivityHindiVideo.this, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.setDebugBuild(true);
        rl_facebook_banner.addView(adFaceView);
        adFaceView.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A value of 0 is treated as "no color chosen" and gets the gradient drawable; for
        // example, a non-zero int fills the toolbar with that color.
        if (Constance.selected_toolbarcolor == 0) {
            rl_toolbar_hindivideo.setBackgroundResource(R.drawable.gradientbackgroundtheme);
        } else {
            rl_toolbar_hindivideo.setBackgroundColor(Constance.selected_toolbarcolor);
        }
        getWindow().setStatusBarColor(Constance.selected_statusbarcolor);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog even when no page finished, before the activity itself is torn down.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
