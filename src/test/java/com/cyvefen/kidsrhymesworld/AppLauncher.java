package com.cyvefen.kidsrhymesworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Starts the app as its host would and prints the screen that follows the splash. Not a test:
 * the README runs it with -Dtest=AppLauncher. The tall screen lets the whole grid show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes whichever activity the manifest marks as the launcher, as a device would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Screens.open(launch);
        // The splash starts home after 2 s, so this much looper time is needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity home = Screens.open(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + home.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.tv_titletoolbar)).getText());
        printTexts(home.findViewById(R.id.rv_home));
    }

    /**
     * Prints each TextView's text depth-first in child order, and descends only into view groups.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
