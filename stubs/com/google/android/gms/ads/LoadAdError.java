/*
 * Stand-in for the Google Mobile Ads load error: the answer of every load here, no fill.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
