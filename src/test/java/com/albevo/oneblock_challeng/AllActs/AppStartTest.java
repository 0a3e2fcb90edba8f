/*
 * Checks the app's start the way a launcher sees it. The test reads the launch Intent that the
 * package manager derives from the manifest, builds that activity with Robolectric, and expects
 * MainOneBlock with four labelled buttons.
 */
package com.albevo.oneblock_challeng.AllActs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.albevo.oneblock_challeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Android starts the app from its manifest, as a launcher would. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensStartScreenThroughMainApp() throws Exception {
        // Robolectric creates the manifest's Application class, so this checks that MainApp is
        // declared and that its creation left sdkHelper set.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);
        assertNotNull(MainApp.sdkHelper);

        // The class comes from the launch Intent rather than being named here, so a different
        // launcher in the manifest fails the MainOneBlock check.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(start instanceof MainOneBlock);
        // buttons and words are parallel arrays: index i pairs a button id with its expected
        // label.
        int[] buttons = {R.id.shareApp, R.id.rateApp, R.id.policyp, R.id.StartMain};
        String[] words = {"Share", "Rate", "Privacy policy", "Start"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(words[i], ((Button) start.findViewById(buttons[i])).getText().toString());
        }
    }
}
