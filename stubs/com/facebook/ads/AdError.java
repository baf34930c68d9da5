/*
 * Stand-in for the Facebook Audience Network load error: the answer of every load here, no fill.
 */
package com.facebook.ads;

/**
 * Unlike the real class, carries no error code or message.
 */
public class AdError {
}
