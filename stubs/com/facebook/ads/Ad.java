/*
 * Stand-in for the Facebook Audience Network ad, as its listeners are handed it.
 */
package com.facebook.ads;

/**
 * Declares none of the real interface's methods, such as destroy.
 */
public interface Ad {
}
