/*
 * Entry screen with four buttons handled by onClickMe: share a store link, rate the app, start,
 * and open the policy page. Start leads to ImagesManager, passing through an Appodeal interstitial
 * first when one is loaded. onCreate chooses the ad source the same way the other screens do, on
 * the "seeall" value. On the Google path it also initializes MobileAds with the "idapp" value
 * before loading a native template ad.
 */
package com.albevo.oneblock_challeng.AllActs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.albevo.oneblock_challeng.R;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ads.helpers.AdsHelper;
import app.common.ads.helpers.MainAdListener;
import app.common.ads.helpers.OpenActivityInterstitialCallbacks;

public class MainOneBlock extends AppCompatActivity {
    public TemplateView nativeTemplate;
    public NativeAdViewContentStream adsView;

    /**
     * Called from the native ad load listener in onCreate; reveals my_template and binds the ad
     * with default styling.
     */
    public void populateNativeTemplate(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate = findViewById(R.id.my_template);
        nativeTemplate.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        nativeTemplate.setStyles(styles);
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }

    public void onClickMe(View v) {
        // A view whose id matches none of these cases leaves the screen unchanged.
        switch (v.getId()) {
            case R.id.shareApp: {
                // Any exception from building or launching the share chooser is discarded, so a
                // failed share simply does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    // The shared text is the fixed package id appended to a store listing URL,
                    // followed by blank lines.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.albevo.oneblock_challeng" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {

                }
                break;
            }
            case R.id.rateApp: {
                try {
                    // The market: scheme is tried first. If no app handles it,
                    // ActivityNotFoundException falls back to the web listing. If that also has no
                    // handler, a toast is shown instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe2) {
                        Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.StartMain:
                // With an interstitial loaded, navigation is left to
                // OpenActivityInterstitialCallbacks, which gets this activity and the
                // ImagesManager class; without one, ImagesManager opens at once.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.show(this, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new OpenActivityInterstitialCallbacks(this, ImagesManager.class));
                } else {
                    startActivity(new Intent(this, ImagesManager.class));
                }
                break;
            case R.id.policyp:
                // A failure to open the policy page is ignored and the screen stays as it is.
                try {
                    Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy-policy.html"));
                    startActivity(policy);
                } catch (Exception ignored) {
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        adsView = findViewById(R.id.appolAds);

        // The default is "false", so only an explicit "true" takes the Google branch.
        String seeAll = f.a.a.a.b(this).a("seeall", "false");
        if (seeAll.equals("true")) {
            // MobileAds is initialized here only on the Google path, before the native loader is
            // built.
            MobileAds.initialize(this, f.a.a.a.b(this).a("idapp", ""));
            AdLoader.Builder builder = new AdLoader.Builder(this, f.a.a.a.b(this).a("nativ", ""));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    populateNativeTemplate(unifiedNativeAd);
                }
            }).withAdListener(new MainAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
        } else {
            // When "seeall" is not "true", the Appodeal native ad goes into the appolAds view
            // instead.
            AdsHelper.showNativeAd(this, adsView);
        }


    }
}
