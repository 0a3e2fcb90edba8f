package app.common.ads.helpers;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.List;

/**
 * Ad helpers shared by the screens; current carries the picked mod from ImagesManager to
 * final_setup.
 */
public class AdsHelper {
    public static final AdsHelper current = new AdsHelper();
    public String modKey;

    // Shows Appodeal's loaded native ad in the view; the view is hidden while none is loaded.
    public static void showNativeAd(Activity activity, NativeAdViewContentStream view) {
        List<NativeAd> ads = Appodeal.getNativeAds(1);
        if (ads.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setNativeAd(ads.get(0));
            view.setVisibility(View.VISIBLE);
        }
    }
}
