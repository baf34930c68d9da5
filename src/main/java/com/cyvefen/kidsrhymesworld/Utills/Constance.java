package com.cyvefen.kidsrhymesworld.Utills;

import android.graphics.Color;

/**
 * The app's shared settings and state, read and written by the screens.
 */
public class Constance {

    // "Ad Mob" picks AdMob; any other value picks Facebook.
    public static String AdType = "Ad Mob";

    public static String englishvideoLink = "https://www.kidsrhymesworld.example/videos/english";
    public static String hindivideoLink = "https://www.kidsrhymesworld.example/videos/hindi";
    public static String webLink = "https://www.kidsrhymesworld.example";
    public static String emailId = "hello@kidsrhymesworld.example";
    public static String aboutUs = "Kids Rhymes World brings 23 classic nursery rhymes to little ones, each with its words to read along and a song to listen to.";
    public static String privacypolicy = "Kids Rhymes World collects no personal information. The rhymes, their words and their songs are part of the app. Banner and full screen advertisements come from the advertising networks, under their own policies. Questions: hello@kidsrhymesworld.example";
    public static String rateapp = "https://www.kidsrhymesworld.example/app";
    public static String shareapp_url = "Sing along with Kids Rhymes World: https://www.kidsrhymesworld.example/app";

    // The main theme, as FragmentSettings' main-theme row sets it.
    public static int selected_theamecolor = Color.parseColor("#9ADBAE08");
    /**
     * Same colour as the main theme without its alpha: the theme is 0x9ADBAE08, and six digits
     * parse as opaque 0xFFDBAE08.
     */
    public static int selected_statusbarcolor = Color.parseColor("#DBAE08");
    /**
     * Zero means no toolbar colour was chosen, and the toolbar keeps its gradient background, as
     * the home test expects.
     */
    public static int selected_toolbarcolor = 0;

    public static String checkFragment = "";
    public static String fragmentanimation = "";

    // Granted by ActivityHome's one-minute timer.
    public static boolean AllowToOpenAdvertise = false;
    public static boolean isFirstTimeOpen;
}
