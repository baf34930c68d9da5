/*
 * Shows the English video page from Constance.englishvideoLink in an in-app WebView, with a
 * loading dialog and a single banner ad. onCreate binds the views and picks the ad network from
 * Constance.AdType. It then sets up the WebView and its client, and starts the load last. The
 * client keeps navigation inside the view and closes the dialog when a page finishes. onResume
 * repaints the toolbar and status bar from the colors in Constance on every return, so a theme
 * chosen on another screen shows up here.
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

public class ActivityEnglishVideo extends AppCompatActivity {

    /**
     * Container for the Facebook banner, which is created in code; it and mAdView are toggled so
     * that only one ad area is visible.
     */
    public RelativeLayout rl_facebook_banner;
    AdView mAdView;
    RelativeLayout rl_toolbar_englishvideo;
    ImageView iv_backarrow_weblink;
    WebView wv_english;
    Context context;
    WebSettings mWebSettings;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_video);
        context = this;

        iv_backarrow_weblink = findViewById(R.id.iv_backarrow_weblink);
        rl_toolbar_englishvideo = findViewById(R.id.rl_toolbar_englishvideo);
        rl_facebook_banner = findViewById(R.id.rl_facebook_banner);
        mAdView = findViewById(R.id.adView);

        wv_english = findViewById(R.id.wv_english);
        // Only the exact string "Ad Mob" selects AdMob; any other value falls through to the
        // Facebook banner, and AdType must be non-null here.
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

        // The dialog is shown before the page starts loading and is closed in onPageFinished, or
        // in onDestroy when the screen is left before the page finishes.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();

        // The settings are applied before loadUrl, so the first page already runs with JavaScript,
        // DOM storage and the wide viewport.
        mWebSettings = wv_english.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wv_english.setWebViewClient(new WebViewClient() {
            // Loading the URL into this same view and returning true keeps every link the user
            // follows inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // This runs for each finished page, including later navigations; the isShowing check
            // turns the calls after the first into no-ops.
            public void onPageFinished(WebView view, String url) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Only reports the failure as a toast; the page area keeps whatever the WebView shows
            // for the error.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(context, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });
        wv_english.setWebChromeClient(new WebChromeClient());
        wv_english.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv_english.setScrollbarFadingEnabled(false);
        wv_english.getSettings().setSupportZoom(true);
        // The load starts only after the client is attached, so its callbacks see the
        // progressDialog assigned above.
        wv_english.loadUrl(Constance.englishvideoLink);
    }

    /**
     * Shows the AdMob view, hides the Facebook container and loads a default request; the listener
     * adds nothing beyond the base behaviour.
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
     * Hides the AdMob view and adds a new 50dp-high Facebook banner, using the id from string
     * resources, to the container. Each call adds another view, so it is meant to run once from
     * onCreate.
     */
    void facebookBanner() {
        mAdView.setVisibility(View.GONE);
        rl_facebook_banner.setVisibility(View.VISIBLE);

        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(ActivityEnglishVideo.this, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.setDebugBuild(true);
        rl_facebook_banner.addView(adFaceView);
        adFaceView.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored value of 0 means no color was picked, so the gradient drawable is used; any
        // other int is applied directly as the color.
        if (Constance.selected_toolbarcolor == 0) {
            rl_toolbar_englishvideo.setBackgroundResource(R.drawable.gradientbackgroundtheme);
        } else {
            rl_toolbar_englishvideo.setBackgroundColor(Constance.selected_toolbarcolor);
        }
        getWindow().setStatusBarColor(Constance.selected_statusbarcolor);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while its owning activity still exists.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
