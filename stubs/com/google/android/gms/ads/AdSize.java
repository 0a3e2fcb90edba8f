package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an outside SDK that cannot be had here. There is no ad network
 * here, so no ad ever loads.
 */
public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
