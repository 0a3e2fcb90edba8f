package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an outside SDK that cannot be had here. There is no ad network
 * here, so no ad ever loads.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
