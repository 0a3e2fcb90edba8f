/*
 * Drives the app through Robolectric the way a user would. The helpers chain start screen, mods
 * list and mod detail by reading the Intent each screen started and building the next activity
 * from it, so every step depends on a real Intent. Appodeal reports nothing loaded and the Google
 * loader reports every load as failed, so the tests check what the screens do without ads, steered
 * by the "seeall" preference. Appodeal.bannerViewId is static and shared by all tests, so it is
 * reset before each one.
 */
package com.albevo.oneblock_challeng.AllActs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.albevo.oneblock_challeng.R;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.ads.helpers.AdsHelper;
import app.common.ads.helpers.OpenActivityInterstitialCallbacks;

/** Each thing a user does after the app starts, as the user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class UserFlowsTest {
    private static final String PACKAGE = "com.albevo.oneblock_challeng";

    @Before
    public void resetAppodeal() {
        // The static value outlives a test. Without this reset, a banner id set by an earlier test
        // would break the zero check in the seeall "true" test, depending on test order.
        Appodeal.bannerViewId = 0;
    }

    private static MainOneBlock startScreen() {
        return Robolectric.buildActivity(MainOneBlock.class).setup().get();
    }

    // The screen that the Intent last started by "from" opens.
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each call
        // consumes one start. If nothing was started, the call returns null and getComponent
        // throws rather than failing an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started Intent passes along any extras the previous screen put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ImagesManager modsList() {
        MainOneBlock start = startScreen();
        start.findViewById(R.id.StartMain).performClick();
        return next(start, ImagesManager.class);
    }

    // Taps a mod in the list, then the dialog's button.
    private static final_setup detail(ImagesManager mods, int image) {
        // The tap must open a dialog. Tapping its getButton must close that dialog and start
        // final_setup, which next checks by class name.
        mods.findViewById(image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.getButton).performClick();
        assertFalse(dialog.isShowing());
        return next(mods, final_setup.class);
    }

    private static void setSeeAll(String value) {
        // commit writes synchronously, so the value is stored before the next activity is built
        // and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("seeall", value).commit();
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        MainOneBlock start = startScreen();
        start.findViewById(R.id.shareApp).performClick();
        // The share button starts a chooser that wraps the ACTION_SEND Intent in EXTRA_INTENT, so
        // the send Intent is read from there.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PACKAGE));
    }

    @Test
    public void rateOpensMarketThenWebPageThenToast() {
        MainOneBlock start = startScreen();
        start.findViewById(R.id.rateApp).performClick();
        // By default Robolectric lets startActivity succeed for any Intent, so the first tap
        // starts the market link.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(start).getNextStartedActivity().getData());

        // checkActivities(true) makes startActivity throw for Intents that no activity resolves,
        // so the market Uri now fails. Registering a browser only for the web Uri makes the second
        // tap fall back to the web page without a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(web, browser);
        start.findViewById(R.id.rateApp).performClick();
        assertEquals(web.getData(), shadowOf(start).getNextStartedActivity().getData());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the browser removed, neither Intent resolves, so the third tap starts nothing and
        // shows the toast.
        shadowOf(start.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        start.findViewById(R.id.rateApp).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensPolicyAddress() {
        MainOneBlock start = startScreen();
        start.findViewById(R.id.policyp).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://developer.example/privacy-policy.html", policy.getDataString());
    }

    @Test
    public void startOpensModsListAtOnceOrAfterInterstitial() {
        // Appodeal reports no interstitial as loaded, so the start button is expected to open the
        // list at once.
        modsList();

        MainOneBlock start = startScreen();
        OpenActivityInterstitialCallbacks callbacks = new OpenActivityInterstitialCallbacks(start, ImagesManager.class);
        // Shown must not move on. Closed and failed-to-load each start one ImagesManager, and next
        // consumes each Intent, so the second check sees only the second start.
        callbacks.onInterstitialShown();
        assertNull(shadowOf(start).getNextStartedActivity());
        callbacks.onInterstitialClosed();
        next(start, ImagesManager.class);
        callbacks.onInterstitialFailedToLoad();
        next(start, ImagesManager.class);
    }

    @Test
    public void eachModOpensItsOwnDetailAndOtherViewsDoNothing() {
        ImagesManager mods = modsList();
        // A click routed through the list's onClick for a view other than the three mod images
        // must open no dialog.
        mods.onClick(mods.findViewById(R.id.main_nat_images));
        assertNull(ShadowDialog.getLatestDialog());

        // Parallel arrays by index: image id, expected modKey, drawable, title and description.
        // Each pass opens a new final_setup from the same list, so AdsHelper.current.modKey must
        // be overwritten every time.
        int[] images = {R.id.yan_img, R.id.sin_img, R.id.krad_img};
        String[] keys = {"yan", "sin", "krad"};
        int[] art = {R.drawable.firts_imagess, R.drawable.midle_img, R.drawable.last_imager};
        int[] titles = {R.string.obelock01, R.string.obelock02, R.string.obelock03};
        int[] descriptions = {R.string.descr01, R.string.descr02, R.string.descr03};
        for (int i = 0; i < images.length; i++) {
            final_setup detail = detail(mods, images[i]);
            assertEquals(keys[i], AdsHelper.current.modKey);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.appolDialog) != null);
            // getCreatedFromResId reports which drawable resource built the header's background,
            // which ties each mod to its art.
            assertEquals(art[i], shadowOf(detail.headerImage.getBackground()).getCreatedFromResId());
            assertEquals(detail.getString(titles[i]), detail.titleText.getText().toString());
            assertEquals(detail.getString(descriptions[i]), detail.descriptionText.getText().toString());
        }
    }

    // Taps install and runs the UI side of both bars until the final dialog opens.
    private static Dialog install(final_setup detail) throws InterruptedException {
        detail.installButton.performClick();
        assertEquals(View.INVISIBLE, detail.installButton.getVisibility());
        assertEquals(View.VISIBLE, detail.firstProgress.getVisibility());
        // Each pattern is one or more digits, then the localized string, then " Mod". The digits
        // change as a bar fills, so only the shape of the text is checked.
        String first = "\\d+" + detail.getString(R.string.activitingd) + " Mod";
        String second = "\\d+" + detail.getString(R.string.checking) + " Mod";
        boolean sawFirst = false, sawSecond = false;
        // Tasks keep arriving on the main looper while it is idle. The loop therefore runs one
        // queued task at a time, checks the texts after each one, and sleeps briefly whenever the
        // queue is empty.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The 60-second deadline turns a hang into a failed assertion instead of a test that never
        // ends.
        long deadline = System.currentTimeMillis() + 60_000;
        while (ShadowDialog.getLatestDialog() == null) {
            assertTrue("install never ended", System.currentTimeMillis() < deadline);
            if (main.isIdle()) {
                Thread.sleep(1);
                continue;
            }
            main.runOneTask();
            sawFirst |= detail.firstProgressText.getText().toString().matches(first);
            sawSecond |= detail.secondProgressText.getText().toString().matches(second);
            // Checked after every task: the second bar appears only once the first reads "100%
            // OK", and while the second bar is hidden its text stays invisible.
            if (detail.secondProgress.getVisibility() == View.VISIBLE) {
                assertEquals("100% OK", detail.firstProgressText.getText().toString());
            } else {
                assertEquals(View.INVISIBLE, detail.secondProgressText.getVisibility());
            }
        }
        // Both patterns must have matched at least once, so each bar showed an intermediate
        // percentage instead of jumping straight to done.
        assertTrue(sawFirst && sawSecond);
        assertEquals(100, detail.firstProgress.getProgress());
        assertEquals(100, detail.secondProgress.getProgress());
        assertEquals("100% OK", detail.secondProgressText.getText().toString());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void installRunsBothBarsThenMainMenuReturnsToModsList() throws Exception {
        final_setup detail = detail(modsList(), R.id.sin_img);
        // Clears the dialog left by detail(). Otherwise the loop in install would see that old
        // dialog and stop at once.
        ShadowDialog.reset();
        Dialog done = install(detail);
        assertTrue(done.isShowing());
        // With seeall unset, the final dialog's banner container stays empty. The seeall "true"
        // test expects a medium rectangle there instead.
        assertEquals(0, ((ViewGroup) done.findViewById(R.id.bannerRectangleFINAL)).getChildCount());
        done.findViewById(R.id.ButtonMainMenu).performClick();
        assertFalse(done.isShowing());
        // Main Menu must start ImagesManager from the detail screen itself.
        next(detail, ImagesManager.class);
    }

    @Test
    public void leavingDuringInstallOpensNoDialog() throws Exception {
        final_setup detail = detail(modsList(), R.id.yan_img);
        ShadowDialog.reset();
        detail.installButton.performClick();
        // The screen is finished before the bars end. The loop then idles the main looper until
        // the second bar reads "100% OK", and the finished screen must have shown no dialog.
        detail.finish();
        while (!"100% OK".equals(detail.secondProgressText.getText().toString())) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlySeeAllTrueTakesGoogleAdsThatFallBackToAppodeal() throws Exception {
        // Only the exact lowercase "true" selects Google ads. The next test uses "True" to show
        // that the match is case-sensitive.
        setSeeAll("true");
        MainOneBlock start = startScreen();
        // The Google loader reports failure, so the listener falls back to Appodeal native ads.
        // Appodeal returns none, so the views end up GONE.
        assertEquals(View.GONE, start.adsView.getVisibility());
        start.findViewById(R.id.StartMain).performClick();
        ImagesManager mods = next(start, ImagesManager.class);
        assertEquals(View.GONE, mods.appolAdsView.getVisibility());
        // On the Google path no Appodeal banner view id is handed over.
        assertEquals(0, Appodeal.bannerViewId);
        final_setup detail = detail(mods, R.id.krad_img);
        assertEquals(View.GONE, detail.nativeAdView.getVisibility());
        ShadowDialog.reset();
        ViewGroup banner = install(detail).findViewById(R.id.bannerRectangleFINAL);
        // The final dialog gets an AdView sized MEDIUM_RECTANGLE, which is 300 by 250.
        assertEquals(AdSize.MEDIUM_RECTANGLE, ((AdView) banner.getChildAt(0)).getAdSize());
    }

    @Test
    public void otherSeeAllValuesTakeAppodealAds() {
        setSeeAll("True");
        ImagesManager mods = modsList();
        assertEquals(View.GONE, mods.appolAdsView.getVisibility());
        // Any value other than "true" makes the mods list hand its Appodeal banner view id over.
        assertEquals(R.id.appodealBannerView, Appodeal.bannerViewId);
    }
}
