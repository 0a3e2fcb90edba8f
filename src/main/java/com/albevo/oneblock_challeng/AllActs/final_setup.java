/*
 * Shows the mod picked in ImagesManager, using AdsHelper.current.modKey to set the image, title
 * and description. When the install button is tapped, it starts a worker thread that advances two
 * progress bars to 100 in random-length steps. Each step is posted to the UI thread through
 * uiHandler. When both bars finish, a dialog appears with a Main Menu button, handled by
 * MainMenuClickListener, and, when "seeall" is "true", a medium-rectangle AdView. The two counters
 * are shared between the worker and the posted runnables. The native ad source is chosen in
 * onCreate the same way as on the other screens.
 */
package com.albevo.oneblock_challeng.AllActs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.albevo.oneblock_challeng.R;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ads.helpers.AdsHelper;
import app.common.ads.helpers.FinalSetupAdListener;
import app.common.ads.helpers.MainMenuClickListener;

import java.util.Random;

public class final_setup extends AppCompatActivity {
    public String modKey;
    public ImageView headerImage;
    public TextView titleText, descriptionText;
    public TextView secondProgressText, firstProgressText;
    public RelativeLayout installButton;
    public ProgressBar secondProgress, firstProgress;
    public LinearLayout finalNativeContainer, rectangleBannerContainer;
    public TemplateView nativeTemplate;
    public Intent mainMenuIntent;
    public NativeAdViewContentStream nativeAdView;

    /**
     * Called by the native load listener; reveals my_template and applies a default style before
     * binding the ad.
     */
    public void populateNativeTemplate(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate = findViewById(R.id.my_template);
        nativeTemplate.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        nativeTemplate.setStyles(styles);
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }

    /**
     * Written only by the worker thread and read by the posted UI runnables; it is reset to 0 on
     * the UI thread once the bar reaches 100.
     */
    public int firstProgressCount = 0;
    /**
     * Created while the activity is constructed on the main thread, so anything posted here runs
     * on the UI thread, where the views may be touched.
     */
    public Handler uiHandler = new Handler();
    public int secondProgressCount = 0;
    // This is the task that will run on a background thread
    Runnable runnableFirstProgress = new Runnable() {
        @Override
        public void run() {
            // Timing: a 707 ms pause, then 100 steps of 7 ms plus 1..365 ms each (8..372 ms), so
            // the first bar takes roughly 0.8 s to 37.2 s. The second bar uses 4 ms plus 1..184 ms
            // per step (5..188 ms), about 0.5 s to 18.8 s.
            SystemClock.sleep(707);
            // Load the progress on a loop
            while (firstProgressCount < 100) {
                Random r = new Random();
                SystemClock.sleep(7);
                SystemClock.sleep(r.nextInt(365) + 1);
                firstProgressCount++;
                // Post update on UI thread
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firstProgress.setProgress(firstProgressCount);
                        // The label is the current count, then the activitingd string, then "
                        // Mod".
                        firstProgressText.setText(firstProgressCount + getString(R.string.activitingd) + " Mod");
                    }
                });
            }
            // Once progress reaches 100, post a final message on UI thread
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    firstProgressText.setText("100% OK");
                    // The worker no longer reads this counter, so the reset only matters for a
                    // later run.
                    firstProgressCount = 0;
                }
            });
            // The 1688 ms gap runs after the first bar finishes and before the second bar becomes
            // visible.
            SystemClock.sleep(1688);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    secondProgress.setVisibility(View.VISIBLE);
                    secondProgressText.setVisibility(View.VISIBLE);
                }
            });
            // Same pattern as the first bar, but with shorter random steps.
            while (secondProgressCount < 100) {
                Random r = new Random();
                SystemClock.sleep(4);
                SystemClock.sleep(r.nextInt(184) + 1);
                secondProgressCount++;

                // Post update on UI thread
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        secondProgress.setProgress(secondProgressCount);
                        secondProgressText.setText(secondProgressCount + getString(R.string.checking) + " Mod");
                    }
                });
            }

            // Once progress reaches 100, post a final message on UI thread and, while the screen
            // is still open, show the dialog with the Main Menu button
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    secondProgressText.setText("100% OK");
                    // As above, this reset only prepares the counter for a later run.
                    secondProgressCount = 0;
                    // A screen left before the bars finished has no window for the dialog.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // Main Menu targets ImagesManager; the intent is stored in a field rather than
                    // passed to the click listener.
                    mainMenuIntent = new Intent(final_setup.this, ImagesManager.class);
                    final Dialog dialog = new Dialog(final_setup.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.final_dialog);
                    Button mainMenuButton = dialog.findViewById(R.id.ButtonMainMenu);
                    rectangleBannerContainer = dialog.findViewById(R.id.bannerRectangleFINAL);
                    // Here the fallback is "" rather than "false"; either way only "true" adds the
                    // rectangle banner.
                    String seeAll = f.a.a.a.b(final_setup.this).a("seeall", "");
                    if (seeAll.equals("true")) {
                        // The banner is built in code: medium rectangle size, unit id from
                        // "banrect", loaded, then added to the container in the final_dialog
                        // layout.
                        AdView adView = new AdView(final_setup.this);
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        adView.setAdUnitId(f.a.a.a.b(final_setup.this).a("banrect", ""));
                        adView.loadAd(new AdRequest.Builder().build());
                        rectangleBannerContainer.addView(adView);
                    }
                    dialog.show();
                    // MainMenuClickListener receives this activity and the dialog.
                    mainMenuButton.setOnClickListener(new MainMenuClickListener(final_setup.this, dialog));
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activiting);

        // Get the selected mod
        modKey = AdsHelper.current.modKey;

        // Initialize the UI Objects from XML file
        headerImage = findViewById(R.id.image_receiver);
        titleText = findViewById(R.id.title_receiver);
        descriptionText = findViewById(R.id.des_receiver);
        installButton = findViewById(R.id.btn_installer);
        secondProgressText = findViewById(R.id.after_second_progress);
        firstProgressText = findViewById(R.id.after_first_progress);
        secondProgress = findViewById(R.id.second_progress);
        firstProgress = findViewById(R.id.first_progress);
        finalNativeContainer = findViewById(R.id.main_nat_final);
        nativeAdView = findViewById(R.id.appolockNative);

        // Fallback is "", so the Appodeal branch runs unless the value is exactly "true".
        String seeAll = f.a.a.a.b(this).a("seeall", "");
        if (seeAll.equals("true")) {
            AdLoader.Builder builder = new AdLoader.Builder(this, f.a.a.a.b(this).a("nativ", ""));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    populateNativeTemplate(unifiedNativeAd);
                }
            }).withAdListener(new FinalSetupAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
        } else {
            AdsHelper.showNativeAd(this, nativeAdView);
        }

        // Apply various resources depending on the selected mod
        switch (modKey) {
            case "yan":
                headerImage.setBackgroundResource(R.drawable.firts_imagess);
                titleText.setText(R.string.obelock01);
                descriptionText.setText(R.string.descr01);
                break;

            case "sin":
                headerImage.setBackgroundResource(R.drawable.midle_img);
                titleText.setText(R.string.obelock02);
                descriptionText.setText(R.string.descr02);
                break;

            case "krad":
                headerImage.setBackgroundResource(R.drawable.last_imager);
                titleText.setText(R.string.obelock03);
                descriptionText.setText(R.string.descr03);
                break;
        }
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset both progress bars
                firstProgress.setProgress(0);
                secondProgress.setProgress(0);
                // Show progress bar and text
                firstProgress.setVisibility(View.VISIBLE);
                firstProgressText.setVisibility(View.VISIBLE);
                // Hide the install button and start the background progress task
                installButton.setEnabled(false);
                installButton.setVisibility(View.INVISIBLE);
                // Each tap starts a new Thread, but all threads run the same runnableFirstProgress
                // instance and its shared counters.
                new Thread(runnableFirstProgress).start();
            }
        });
    }
}
