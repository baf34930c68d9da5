/*
 * Loads Constance.webLink into a WebView with JavaScript, DOM storage and zoom turned on, under a
 * toolbar whose back arrow acts like the system back. A progress dialog is shown before loading
 * starts, and the WebViewClient dismisses it when a page finishes; load errors show as a toast.
 * Constance.AdType picks either an AdMob banner or a Facebook Audience Network banner, and each
 * helper hides the other banner's container. onResume reapplies the toolbar and status bar colours
 * kept in Constance, so a theme chosen in the settings shows on return.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import android.annotation.SuppressLint;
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

public class ActivityWebLink extends AppCompatActivity {

    WebView webview;
    Context context;
    WebSettings mWebSettings;
    ProgressDialog progressDialog;

    RelativeLayout rl_toolbar_weblinkbackground;
    ImageView iv_backarrow_weblink;
    public RelativeLayout rl_facebook_banner;

    /*------AdMob connect----*/
    AdView mAdView;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_link);

        context = this;

        iv_backarrow_weblink = findViewById(R.id.iv_backarrow_weblink);
        rl_toolbar_weblinkbackground = findViewById(R.id.rl_toolbar_weblinkbackground);
        webview = findViewById(R.id.wv);
        rl_facebook_banner = findViewById(R.id.rl_facebook_banner);

        /*------for admob --------*/
        mAdView = findViewById(R.id.adView);

        // Only the exact string "Ad Mob" selects AdMob; any other value, even one differing only
        // in case or spacing, falls through to the Facebook banner.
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


        // The dialog is shown before loadUrl so that the first onPageFinished can dismiss it. The
        // isShowing check there lets later page loads finish without acting on a closed dialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();


        /*---enable javascript in webview----*/
        mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);


        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webview.setWebViewClient(new WebViewClient() {

            // Each requested URL is loaded again into this same WebView, and returning true tells
            // the WebView the request was handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {


                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
            }

            // Only the description text is shown; the failed load is not retried.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Toast.makeText(context, "Error:" + description,
                        Toast.LENGTH_SHORT).show();
            }
        });


        webview.setWebChromeClient(new WebChromeClient());
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        webview.getSettings().setSupportZoom(true);

        webview.loadUrl(Constance.webLink);


    }


    @Override
    protected void onResume() {
        super.onResume();


        // A toolbar colour of 0 is the main-theme marker set by FragmentSettings and selects the
        // gradient drawable; any other value is used directly as an ARGB colour.
        if (Constance.selected_toolbarcolor == 0) {
            rl_toolbar_weblinkbackground.setBackgroundResource(R.drawable.gradientbackgroundtheme);
        } else {
            rl_toolbar_weblinkbackground.setBackgroundColor(Constance.selected_toolbarcolor);
        }


        // The status bar colour is always taken from Constance, which FragmentSettings sets for
        // both the main theme and custom colours.
        getWindow().setStatusBarColor(Constance.selected_statusbarcolor);


    }


    /**
     * Shows the AdMob view, hides the Facebook container and loads one default request. The
     * listener callbacks add no work of their own.
     */
    public void forAdvertice() {


        mAdView.setVisibility(View.VISIBLE);
        rl_facebook_banner.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                super.onAdOpened();
            }
        });

        mAdView.loadAd(adRequest);

    }

    /**
     * Hides the AdMob view and builds a new 50 dp high Facebook banner from the facebook_banner_id
     * string. Each call adds that banner to the container before requesting an ad.
     */
    void facebookBanner() {

        mAdView.setVisibility(View.GONE);
        rl_facebook_banner.setVisibility(View.VISIBLE);

        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(context, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.setDebugBuild(true);
        rl_facebook_banner.addView(adFaceView);
        adFaceView.loadAd();
    }
}
