package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads, an outside SDK that cannot be had here. There is no ad network
 * here, so no ad ever loads.
 */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
