/*
 * Checks that the launcher activity declared for the package is AppActivity and that, started
 * through its launch intent, it ends the consent check with personalized ads, a banner and no
 * form.
 */
package com.norberix.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsAppActivityAndItsConsentCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class named by the launch intent starts whatever the manifest declares; the
        // cast to AppActivity fails if it is another activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        AppActivity activity = (AppActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Outside the EEA, with no choice stored, the check ends in personalized ads without a form.
        AdsManager adsManager = activity.adsManager;
        assertEquals(adsManager.PERSONALISED_ADS, adsManager.userchoice);
        assertNotNull(adsManager.adView);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
