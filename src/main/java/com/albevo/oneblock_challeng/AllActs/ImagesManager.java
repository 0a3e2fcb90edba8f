/*
 * Lists three image choices and sends the user from the chosen one to final_setup. Tapping an
 * image stores a key in AdsHelper.current.modKey, and final_setup reads that key, then opens a
 * dialog that holds a native ad and a button. The button goes to final_setup through an Appodeal
 * interstitial when one is loaded, and directly otherwise. nextIntent is rebuilt each time the
 * dialog opens and is read later by whichever callback navigates. onCreate picks the screen's ad
 * source: a Google native template when the "seeall" value is "true", otherwise an Appodeal native
 * ad plus a banner.
 */
package com.albevo.oneblock_challeng.AllActs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.albevo.oneblock_challeng.R;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ads.helpers.AdsHelper;
import app.common.ads.helpers.ImagesAdListener;

/**
 * Handles taps on the three image views by id; a view with any other id does nothing.
 */
public class ImagesManager extends AppCompatActivity implements View.OnClickListener {
    /* Reference to next activity to navigate to */
    public Intent nextIntent;
    public LinearLayout mainNativeContainer;
    public TemplateView nativeTemplate;
    public NativeAdViewContentStream dialogAdView, appolAdsView;



    // Shows the dialog that leads to the detail screen
    public void showInterstitialDialog() {
        // The "epuzzle" extra is always "addon1", so the chosen mod does not travel in the intent;
        // final_setup reads it from AdsHelper.current.modKey instead.
        nextIntent = new Intent(this, final_setup.class);
        nextIntent.putExtra("epuzzle", "addon1");
        // Init dialog
        final Dialog dialog = new Dialog(this);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the shape drawn by the notes_dialog layout show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.notes_dialog);
        Button getButton = dialog.findViewById(R.id.getButton);
        // Appodeal native ad inside the dialog
        dialogAdView = dialog.findViewById(R.id.appolDialog);
        // The native ad is requested into the dialog's view before show, so it can fill in while
        // the dialog is on screen.
        AdsHelper.showNativeAd(this, dialogAdView);
        dialog.show();
        // Link button to navigate to next screen
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each path navigates once. With no interstitial ready it navigates at once;
                // otherwise it waits until the ad closes or fails to load or show.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.show(ImagesManager.this, Appodeal.INTERSTITIAL);
                    // The callbacks are registered right after show. Only failed-to-load,
                    // show-failed and closed navigate. Loaded, shown, clicked and expired are
                    // empty, so those events leave the dialog open.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            startActivity(nextIntent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            startActivity(nextIntent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {
                            startActivity(nextIntent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });

                } else {
                    startActivity(nextIntent);
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Runs from the Google load listener in onCreate. It reveals the my_template view and gives it
     * a default-styled NativeTemplateStyle before binding the ad.
     */
    public void populateNativeTemplate(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate = findViewById(R.id.my_template);
        nativeTemplate.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        nativeTemplate.setStyles(styles);
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.yan_img:
                // These three strings are the only keys final_setup's switch handles; each picks
                // that screen's image, title and description.
                AdsHelper.current.modKey = "yan";
                showInterstitialDialog();
                break;
            case R.id.sin_img:
                AdsHelper.current.modKey = "sin";
                showInterstitialDialog();
                break;
            case R.id.krad_img:
                AdsHelper.current.modKey = "krad";
                showInterstitialDialog();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_mods);
        mainNativeContainer = findViewById(R.id.main_nat_images);
        appolAdsView = findViewById(R.id.appolAdsOneBlock);
        // Only the exact string "true" selects the Google path; the "false" default and any other
        // value fall through to Appodeal.
        final String seeAll = f.a.a.a.b(this).a("seeall", "false");
        if (seeAll.equals("true")) {
            // The native ad unit id comes from the same source under "nativ", with "" as its
            // fallback.
            AdLoader.Builder builder = new AdLoader.Builder(this, f.a.a.a.b(this).a("nativ", ""));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    populateNativeTemplate(unifiedNativeAd);
                }
            }).withAdListener(new ImagesAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
        } else {
            AdsHelper.showNativeAd(this, appolAdsView);
            // The banner view id is set before show, so the banner has its target view in the
            // img_mods layout when it is displayed.
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }


    }

}
