package com.cyvefen.kidsrhymesworld.Utills;

/**
 * Declared by ActivityHome as a static field; nothing is called on it.
 */
public class Res {
}
