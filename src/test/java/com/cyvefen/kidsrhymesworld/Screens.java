package com.cyvefen.kidsrhymesworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.cyvefen.kidsrhymesworld.Activities.ActivityHome;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * What the tests share: Constance back at its start, and screens opened as the app opens them.
 */
public class Screens {

    /**
     * The value Constance starts with, which tests compare against.
     */
    public static final int MAIN_THEME = Color.parseColor("#9ADBAE08");

    /**
     * Constance is static and outlives each test's activity, so every test resets these fields
     * first.
     */
    public static void resetState() {
        Constance.AdType = "Ad Mob";
        Constance.selected_theamecolor = MAIN_THEME;
        Constance.selected_statusbarcolor = Color.parseColor("#DBAE08");
        Constance.selected_toolbarcolor = 0;
        Constance.checkFragment = "";
        Constance.fragmentanimation = "";
        Constance.AllowToOpenAdvertise = false;
    }

    /** Runs what the main thread has due within a second, drawer animations included. */
    public static void idle() {
        // One second of looper time also runs delayed posts that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static ActivityHome home() {
        return open(new Intent(Intent.ACTION_MAIN), ActivityHome.class);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() takes the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return open(intent, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
    }

    public static int colorOf(View view) {
        // Throws ClassCastException when the background is not a flat colour, such as the
        // toolbar's default gradient.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
