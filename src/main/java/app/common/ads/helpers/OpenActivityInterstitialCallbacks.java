/*
 * Sends the user on to a given screen after an interstitial ad. Each of the three ending events
 * (closed, failed to load, failed to show) starts a new Intent for the stored activity class from
 * the stored context. The other callbacks do nothing.
 */
package app.common.ads.helpers;

import android.content.Context;
import android.content.Intent;

import com.appodeal.ads.InterstitialCallbacks;

/**
 * Opens the given activity once the interstitial closes or fails to load or show.
 */
public class OpenActivityInterstitialCallbacks implements InterstitialCallbacks {
    private final Context context;
    private final Class<?> activityClass;

    public OpenActivityInterstitialCallbacks(Context context, Class<?> activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {

    }

    @Override
    public void onInterstitialFailedToLoad() {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Nothing starts here, so the next screen opens only after the ad ends, not while it is on
     * screen.
     */
    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {
        context.startActivity(new Intent(context, activityClass));
    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        context.startActivity(new Intent(context, activityClass));
    }

    @Override
    public void onInterstitialExpired() {

    }
}
