/*
 * Hosts the app's main screen, with a side drawer of navigation rows, a fragment area, a banner ad
 * and interstitial ads. onCreate finds the views, shows either the "Ad Mob" or the Facebook banner
 * according to Constance.AdType, preloads interstitials and loads FragmentHome. Each drawer click
 * marks its row in the highlight colour, then swaps a fragment, starts another activity or fires
 * an intent. Interstitials are gated by Constance.AllowToOpenAdvertise, which a 60-second Timer
 * turns back on. Several values pass through Constance (AdType, fragmentanimation, checkFragment,
 * toolbar colours), so other screens steer what this one does.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentAboutUs;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentHome;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentPrivacyPolicy;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentSettings;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;
import com.cyvefen.kidsrhymesworld.Utills.Res;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives the drawer-row clicks through onClick; the menu icon and the exit dialog use their own
 * anonymous listeners instead.
 */
public class ActivityHome extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = ActivityHome.class.getSimpleName();
    static Res res;
    LinearLayout ll_maincontentlayout;
    /**
     * Set by the interstitial load callbacks and set back to null when a load fails; displayAdMob
     * only checks whether it is non-null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Created in load_mInterstitialAd. diplayFacebookad reads it through getInstance() to decide
     * whether to call loadAd() or restart the cooldown timer.
     */
    public InterstitialAd interstitialFacbookAd;
    /**
     * Container that facebookBanner adds its banner view to; init looks it up and the two banner
     * methods toggle its visibility.
     */
    public RelativeLayout rl_facebook_banner;
    /**
     * Repeating task created by StartTimer; stopTask cancels it along with timer, and a null value
     * means no cooldown has been started yet.
     */
    TimerTask cooldownTask;
    DrawerLayout drawerLayout;
    /**
     * Two colours from parseColor: selectedcolor marks the current drawer row and unselectedcolor
     * paints every other row.
     */
    int selectedcolor, unselectedcolor;
    FragmentTransaction fragmentTransaction;
    TextView tv_nav_home, tv_nav_aboutus, tv_nav_shareapp, tv_nav_moreapp, tv_nav_rateapp, tv_nav_privacypolicy, tv_nav_englishvideo, tv_nav_hindivideo,tv_nav_settings;
    ImageView iv_menuhome;
    Context context;
    /**
     * Static reference written by the constructor, so it points at the ActivityHome built most
     * recently. The ad callbacks go through it to reach stopTask and StartTimer.
     */
    public static ActivityHome instance;
    RelativeLayout rl_toolbar;
    /**
     * Always assigned together with cooldownTask in StartTimer, so whenever cooldownTask is
     * non-null, timer is non-null too.
     */
    Timer timer;
    TextView tv_titletoolbar;
    AdView mAdView;
    AdRequest adRequest;

    public ActivityHome() {
        instance = this;
    }
    /**
     * Returns the instance the constructor stored; the null branch only runs when no ActivityHome
     * has been built yet.
     */
    public static synchronized ActivityHome getInstance() {
        if (instance == null) {
            instance = new ActivityHome();
        }
        return instance;
    }
    /**
     * Callbacks for the Facebook interstitial, assigned in load_mInterstitialAd; they change
     * Constance.AllowToOpenAdvertise and can restart the cooldown timer.
     */
    public InterstitialAdListener interstitialAdListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;

        // init must run after setContentView and before anything below, because every view field
        // it sets would still be null without it.
        init();
        // The string must match "Ad Mob" exactly. Any other value, including an empty one, selects
        // the Facebook banner.
        if (Constance.AdType.equals("Ad Mob")) {
            forAdvertice();
        } else {
            facebookBanner();
        }
        // Starts both interstitial loads now, so a later drawer click may find mInterstitialAd
        // already filled.
        load_mInterstitialAd();

        selectedcolor = Color.parseColor("#E416A9");
        unselectedcolor = Color.parseColor("#66BC24");

        // loadFragment() reads Constance.fragmentanimation at call time. The reset to "" comes
        // before this call, so this home fragment gets no animation left from another screen.
        Constance.fragmentanimation = "";
        loadFragment(new FragmentHome());
        // The Home row starts highlighted and all eight other rows are reset, matching the
        // fragment just loaded.
        tv_nav_home.setTextColor(selectedcolor);
        tv_nav_aboutus.setTextColor(unselectedcolor);
        tv_nav_shareapp.setTextColor(unselectedcolor);
        tv_nav_moreapp.setTextColor(unselectedcolor);
        tv_nav_rateapp.setTextColor(unselectedcolor);
        tv_nav_privacypolicy.setTextColor(unselectedcolor);
        tv_nav_englishvideo.setTextColor(unselectedcolor);
        tv_nav_hindivideo.setTextColor(unselectedcolor);
        tv_nav_settings.setTextColor(unselectedcolor);
        // The menu icon opens the drawer from the start edge when it is closed; otherwise it calls
        // closeDrawer with the END gravity.
        iv_menuhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }

            }
        });
        // Another screen can set checkFragment to "Fragment_Setting" before this activity is
        // created. In that case FragmentSettings replaces the home fragment just loaded, with the
        // Settings row and title shown.
        if (Constance.checkFragment.equals("Fragment_Setting")){
            tv_nav_home.setTextColor(unselectedcolor);
            tv_nav_aboutus.setTextColor(unselectedcolor);
            tv_nav_shareapp.setTextColor(unselectedcolor);
            tv_nav_moreapp.setTextColor(unselectedcolor);
            tv_nav_rateapp.setTextColor(unselectedcolor);
            tv_nav_privacypolicy.setTextColor(unselectedcolor);
            tv_nav_englishvideo.setTextColor(unselectedcolor);
            tv_nav_hindivideo.setTextColor(unselectedcolor);
            tv_nav_settings.setTextColor(selectedcolor);
            tv_titletoolbar.setText("Settings");
            Constance.fragmentanimation = "settings";
            loadFragment(new FragmentSettings());
            // Clearing the flag means a later creation of this activity opens on Home again
            // instead of Settings.
            Constance.checkFragment = "";
        }
    }
    @Override
    public void onClick(View view) {
        // Each case repeats one pattern: highlight exactly one row, act, show an interstitial only
        // while AllowToOpenAdvertise is true, then close the drawer. Row ids that are not listed
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_nav_aboutus:
                Constance.fragmentanimation = "aboutus";
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(selectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                tv_titletoolbar.setText("About Us");
                loadFragment(new FragmentAboutUs());
                onResume();
                // The flag is true only after a full cooldown has run in StartTimer, so drawer
                // clicks made soon after an ad do not show another.
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            // Opens a separate activity instead of swapping a fragment, so the toolbar title and
            // the fragment area stay as they were underneath it.
            case R.id.rl_nav_englishvideo:
                Intent i = new Intent(context, ActivityEnglishVideo.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(selectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_hindivideo:
                Intent hindivideo = new Intent(context, ActivityHindiVideo.class);
                startActivity(hindivideo);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(selectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_home:
                Constance.fragmentanimation = "";
                loadFragment(new FragmentHome());
                tv_nav_home.setTextColor(selectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                tv_titletoolbar.setText("Rhymes Time");
                onResume();
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_moreapp:
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(selectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                // If no app on the device can open this address, startActivity throws
                // ActivityNotFoundException. The catch then opens Constance.rateapp with a plain
                // ACTION_VIEW.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.desh.app");
                    Intent intentmoreapp = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentmoreapp);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.rateapp)));
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_privacypolicy:
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(selectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                tv_titletoolbar.setText("Privacy Policy");
                Constance.fragmentanimation = "privacy_policy";
                loadFragment(new FragmentPrivacyPolicy());
                onResume();
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_rateapp:
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(selectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                // The market scheme needs a store app to handle it; without one, the catch falls
                // back to the Constance.rateapp address. Any ad request has already been made
                // before this.
                try {
                    Uri uri = Uri.parse("market://details?id=com.cyvefen.kidsrhymesworld");
                    Intent intentrate = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentrate);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.rateapp)));
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_setting:
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(unselectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(selectedcolor);
                tv_titletoolbar.setText("Settings");
                Constance.fragmentanimation = "settings";
                loadFragment(new FragmentSettings());
                onResume();
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.rl_nav_shareapp:
                tv_nav_home.setTextColor(unselectedcolor);
                tv_nav_aboutus.setTextColor(unselectedcolor);
                tv_nav_shareapp.setTextColor(selectedcolor);
                tv_nav_moreapp.setTextColor(unselectedcolor);
                tv_nav_rateapp.setTextColor(unselectedcolor);
                tv_nav_privacypolicy.setTextColor(unselectedcolor);
                tv_nav_englishvideo.setTextColor(unselectedcolor);
                tv_nav_hindivideo.setTextColor(unselectedcolor);
                tv_nav_settings.setTextColor(unselectedcolor);
                onResume();
                if (Constance.AllowToOpenAdvertise) {
                    if (Constance.AdType.equals("Ad Mob")) {
                        displayAdMob();
                    } else {
                        diplayFacebookad();
                    }
                }
                // Sends Constance.shareapp_url as plain text through ACTION_SEND, so the system
                // lets the user pick a target app.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, Constance.shareapp_url);
                intent.setType("text/plain");
                context.startActivity(intent);
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Callers must set Constance.fragmentanimation before calling, because it is read here and not
     * passed in. Example: "privacy_policy" slides in from the top and out at the bottom, "aboutus"
     * and "settings" share the right-side slide, and "" or any other value adds no custom
     * animation.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (Constance.fragmentanimation.equals("aboutus"))
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
        if (Constance.fragmentanimation.equals("privacy_policy"))
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_bottom);
        if (Constance.fragmentanimation.equals("settings"))
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
        // replace removes whatever fragment is in main_framelayout, so only one of these screens
        // is ever hosted there at a time.
        fragmentTransaction.replace(R.id.main_framelayout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is asynchronous, so the new fragment's views do not exist yet when this method
        // returns.
        fragmentTransaction.commit();
    }

    /**
     * Shows the AdMob banner and hides the Facebook container, so only one banner is visible. The
     * listener only logs load, open and close events.
     */
    public void forAdvertice() {
        mAdView.setVisibility(View.VISIBLE);
        rl_facebook_banner.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("addddd", "loaded");
            }

            @Override
            public void onAdClosed() {
                Log.d("addddd", "onAdClosed");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d("addddd", "onAdOpened");
            }
        });
        mAdView.loadAd(adRequest);
    }

    /**
     * Mirror of forAdvertice: hides the AdMob view and puts a 50dp-high Facebook banner into
     * rl_facebook_banner.
     */
    void facebookBanner() {
        mAdView.setVisibility(View.GONE);
        rl_facebook_banner.setVisibility(View.VISIBLE);
        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(context, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.setDebugBuild(true);
        // addView runs on each call, so every call adds one more banner view to the container.
        rl_facebook_banner.addView(adFaceView);
        adFaceView.loadAd();

    }
    /**
     * Preloads both interstitial types. The AdMob ad is only stored here and not shown, while a
     * failed load clears mInterstitialAd and restarts the cooldown timer.
     */
    public void load_mInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(ActivityHome.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field sends the next displayAdMob call down its timer branch
                // instead of fullADInit.
                mInterstitialAd = null;
                // stopTask comes before StartTimer, so any earlier Timer is cancelled and only one
                // cooldown thread runs.
                ActivityHome.getInstance().stopTask();
                ActivityHome.getInstance().StartTimer();
            }
        });
        // Initializes the Facebook ad SDK before the InterstitialAd object below is created from
        // the banner ID resource.
        AudienceNetworkAds.initialize(this);
        interstitialFacbookAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_Ad));
        AdSettings.clearTestDevices();
        // Displayed, dismissed and error all set AllowToOpenAdvertise to false. Only onError also
        // restarts the cooldown, and onAdLoaded shows the ad at once.
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Constance.AllowToOpenAdvertise = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Constance.AllowToOpenAdvertise = false;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Constance.AllowToOpenAdvertise = false;
                ActivityHome.getInstance().stopTask();
                ActivityHome.getInstance().StartTimer();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialFacbookAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Builds a load config that carries interstitialAdListener; the built config is not kept
        // in a field.
        interstitialFacbookAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
    }

    /**
     * Requests a new AdMob interstitial and shows it on the given activity as soon as it loads. On
     * failure it clears mInterstitialAd and does not restart the timer.
     */
    public void fullADInit(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(ActivityHome.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }
    /**
     * A non-null mInterstitialAd only acts as a sign that loading works: fullADInit then loads and
     * shows a new ad. When it is null, the cooldown timer is restarted instead.
     */
    public void displayAdMob() {
        if (ActivityHome.getInstance().mInterstitialAd != null) {
            // Casts context, which onCreate set to this activity, so the ad is shown over
            // ActivityHome itself.
            ActivityHome.getInstance().fullADInit((Activity) context);
        } else {
            ActivityHome.getInstance().stopTask();
            ActivityHome.getInstance().StartTimer();
        }
    }
    /**
     * When the Facebook interstitial exists but is not loaded yet, a load is started. When it is
     * already loaded, or was never created, only the cooldown timer is restarted.
     */
    public void diplayFacebookad() {
        if (ActivityHome.getInstance().interstitialFacbookAd != null) {
            if (!ActivityHome.getInstance().interstitialFacbookAd.isAdLoaded()) {
                AdSettings.setDebugBuild(true);
                ActivityHome.getInstance().interstitialFacbookAd.loadAd();
            } else {
                ActivityHome.getInstance().stopTask();
                ActivityHome.getInstance().StartTimer();
            }
        } else {
            ActivityHome.getInstance().stopTask();
            ActivityHome.getInstance().StartTimer();
        }
    }

    /**
     * Starts a cooldown of about 60 seconds. Worked through: the flag is set to true, the task
     * runs at once and turns it false, then 60000 ms later it finds it false, allows ads and stops
     * its own Timer.
     */
    public void StartTimer() {
        timer = new Timer();
        cooldownTask = new TimerTask() {
            @Override
            public void run() {
                // Only the second run of the task passes this test, because the first run is what
                // clears isFirstTimeOpen.
                if (!Constance.isFirstTimeOpen){
                    Constance.AllowToOpenAdvertise = true;
                    stopTask();
                }
                else{
                    Constance.isFirstTimeOpen=false;
                }
            }
        };
        // Set after the task is created but before it is scheduled, so the first run, at 0 ms
        // delay, always takes the else branch.
        Constance.isFirstTimeOpen = true;
        if (timer != null) {
            // schedule arguments: 0 ms initial delay and a 60 * 1000 = 60000 ms repeat period.
            timer.schedule(cooldownTask, 0L, 60 * 1000);
        }
    }
    /**
     * Cancels the current task and its Timer, so the Timer's thread ends too.
     */
    public void stopTask() {
        // Does nothing before StartTimer has run once. Calling it again after a cancel repeats
        // cancel calls that have no further effect.
        if (cooldownTask != null) {
            Log.d("TIMER", "timer canceled");
            cooldownTask.cancel();
            timer.cancel();
        }
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it show the exit
     * confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Uses the dailog_exit layout, centred and stretched to full width by the copied
            // layout params, with DialogAnimation for enter and exit.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dailog_exit);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);
            TextView tv_yes = dialog.findViewById(R.id.tv_yes);
            TextView tv_no = dialog.findViewById(R.id.tv_no);
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finishAffinity finishes this activity and the activities below it in the
                    // task that share its affinity, which closes the app's screens.
                    finishAffinity();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing leaves the activity and the current fragment as they were.
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }

    /**
     * Finds every view the other methods use. The Settings row TextView is looked up by the id
     * tv_nav_setting, while its click case uses rl_nav_setting.
     */
    public void init() {
        drawerLayout = findViewById(R.id.drawer_layout);
        iv_menuhome=findViewById(R.id.iv_menuhome);
        rl_toolbar = findViewById(R.id.rl_toolbar);
        ll_maincontentlayout = findViewById(R.id.ll_maincontentlayout);
        tv_titletoolbar = findViewById(R.id.tv_titletoolbar);
        tv_nav_home = findViewById(R.id.tv_nav_home);
        tv_nav_aboutus = findViewById(R.id.tv_nav_aboutus);
        tv_nav_settings=findViewById(R.id.tv_nav_setting);
        tv_nav_shareapp = findViewById(R.id.tv_nav_shareapp);
        tv_nav_moreapp = findViewById(R.id.tv_nav_moreapp);
        tv_nav_rateapp = findViewById(R.id.tv_nav_rateapp);
        tv_nav_privacypolicy = findViewById(R.id.tv_nav_privacypolicy);
        tv_nav_englishvideo = findViewById(R.id.tv_nav_englishvideo);
        tv_nav_hindivideo = findViewById(R.id.tv_nav_hindivideo);
        /*Facebook Banner start*/
        rl_facebook_banner = findViewById(R.id.rl_facebook_banner);
        /*Facebook Banner end*/
        /*Ad Mob Banner start*/
        mAdView = findViewById(R.id.adView);
        /*Ad Mob Banner end*/
    }

    /**
     * Reapplies the toolbar and status bar colours from Constance each time the activity resumes,
     * so colours picked on the settings screen show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Zero means no toolbar colour has been chosen, so the gradient drawable is used. Any
        // other value is applied as a solid colour.
        if (Constance.selected_toolbarcolor == 0) {
            rl_toolbar.setBackgroundResource(R.drawable.gradientbackgroundtheme);
        } else {
            rl_toolbar.setBackgroundColor(Constance.selected_toolbarcolor);
        }
        // Applied without a check, so whatever int is in selected_statusbarcolor, zero included,
        // becomes the status bar colour.
        getWindow().setStatusBarColor(Constance.selected_statusbarcolor);
    }
}
