/*
 * Robolectric tests of the consent flow, run in a German locale so the device counts as inside the
 * EEA unless a test overrides it. Each test starts AppActivity, answers or cancels the consent
 * dialog, then loads the banner and reads whether its request was personalized. The stored choice
 * lives in shared preferences and formsShown counts every dialog shown during the test, so a
 * second start within one test sees both.
 */
package com.norberix.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Each consent outcome, seen in whether the form shows and in what the banner then requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class ConsentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdsManager startApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity.adsManager;
    }

    private static void answerForm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** The banner's label: its ad unit, then personalized or non-personalized. */
    private static String bannerRequest(AdsManager adsManager) {
        AdsManager.loadBannerAds();
        idle();
        // adView must already exist, so this is only called after the consent check has ended.
        return ((TextView) adsManager.adView.getChildAt(0)).getText().toString();
    }

    private static int formsShown() {
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void firstStartInEeaAsksAndTheStoredChoiceIsUsedNextTime() {
        AdsManager first = startApp();
        assertEquals(1, formsShown());
        assertNull(first.adView);
        answerForm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(bannerRequest(first).endsWith("\npersonalized"));

        AdsManager next = startApp();
        // Still one: the second start read the stored personalized choice and showed no form.
        assertEquals(1, formsShown());
        assertTrue(bannerRequest(next).endsWith("\npersonalized"));
    }

    @Test
    public void cancellingTheFormOrChoosingNonPersonalizedGivesNonPersonalizedAds() {
        AdsManager first = startApp();
        // Back cancels the dialog, which reports UNKNOWN without storing anything, and the ads
        // come out non-personalized.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        idle();
        assertTrue(bannerRequest(first).endsWith("\nnon-personalized"));

        // Cancelling stored nothing, so the next start asks again.
        AdsManager next = startApp();
        // Two includes the first start's form, since the count is cumulative within the test.
        assertEquals(2, formsShown());
        answerForm(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(bannerRequest(next).endsWith("\nnon-personalized"));
    }

    @Test
    public void withoutNetworkAdsAreNonPersonalizedWithoutForm() {
        Context application = RuntimeEnvironment.getApplication();
        // No active network makes the consent update fail, and that path gives non-personalized
        // ads without a form.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AdsManager adsManager = startApp();
        assertEquals(0, formsShown());
        assertTrue(bannerRequest(adsManager).endsWith("\nnon-personalized"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void testingModeAsksOutsideEeaAndUsesTestAdUnits() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        assertEquals(0, formsShown());

        // A second manager on the same activity in testing mode asks for consent even outside the
        // EEA, and its banner uses the test unit.
        AdsManager testing = new AdsManager(activity, true);
        idle();
        assertEquals(1, formsShown());
        answerForm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Constants.getTestAdmobBannerId() + "\npersonalized", bannerRequest(testing));
    }
}
