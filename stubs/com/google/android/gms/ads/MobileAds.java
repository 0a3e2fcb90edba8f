package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, an outside SDK that cannot be had here. There is no ad network
 * here, so no ad ever loads.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
