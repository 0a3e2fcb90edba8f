package app.common.ads.helpers;

import com.albevo.oneblock_challeng.AllActs.final_setup;
import com.google.android.gms.ads.AdListener;

/**
 * The Google native ad listener of final_setup: when the Google ad fails to load, the screen shows the
 * Appodeal native ad instead.
 */
public class FinalSetupAdListener extends AdListener {
    private final final_setup activity;

    public FinalSetupAdListener(final_setup activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdsHelper.showNativeAd(activity, activity.nativeAdView);
    }
}
