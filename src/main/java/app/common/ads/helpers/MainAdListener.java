package app.common.ads.helpers;

import com.albevo.oneblock_challeng.AllActs.MainOneBlock;
import com.google.android.gms.ads.AdListener;

/**
 * The Google native ad listener of MainOneBlock: when the Google ad fails to load, the screen shows the
 * Appodeal native ad instead.
 */
public class MainAdListener extends AdListener {
    private final MainOneBlock activity;

    public MainAdListener(MainOneBlock activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdsHelper.showNativeAd(activity, activity.adsView);
    }
}
