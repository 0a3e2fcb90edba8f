package com.appodeal.ads;

/**
 * Stand-in for the Appodeal ads SDK, an outside SDK that cannot be had here. There is no ad
 * network here, so no ad ever loads.
 */
public interface NativeAd {
}
