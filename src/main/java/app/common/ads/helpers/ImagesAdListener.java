package app.common.ads.helpers;

import com.albevo.oneblock_challeng.AllActs.ImagesManager;
import com.google.android.gms.ads.AdListener;

/**
 * The Google native ad listener of ImagesManager: when the Google ad fails to load, the screen shows the
 * Appodeal native ad instead.
 */
public class ImagesAdListener extends AdListener {
    private final ImagesManager activity;

    public ImagesAdListener(ImagesManager activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdsHelper.showNativeAd(activity, activity.appolAdsView);
    }
}
