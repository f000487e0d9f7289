/*
 * Robolectric tests that start AppActivity outside the EEA and drive AdsManager's static methods
 * as the game does, checking the ad views, the dialogs opened by the ad stubs and the reward
 * outcomes counted by ShadowAdsManager. Work queued on the main looper runs only when idle is
 * called, so each call is followed by idle before its effects are read. The instance fields are
 * read from the AdsManager that the activity built.
 */
package com.norberix.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The ad jobs as the game calls them, through AdsManager's static methods. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdsManager.class)
public class AdsTest {

    private ActivityController<AppActivity> controller;
    private AdsManager adsManager;

    /** Outside the EEA with no choice stored, consent settles at once on personalized ads. */
    @Before
    public void startApp() {
        // Zeroed before each test so that the counts asserted later come from that test alone.
        ShadowAdsManager.bonusAwarded = 0;
        ShadowAdsManager.bonusFailed = 0;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Runs the consent update that the ConsentInformation stub posts to the main looper, so
        // the ads exist before a test uses them.
        idle();
        adsManager = controller.get().adsManager;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the newest alert dialog, then idles so the listeners queued by the click
     * run before the caller checks counts or dialogs.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void bannerShowsLoadedOnceAndHides() {
        AdsManager.showBannerAds();
        idle();
        AdView banner = adsManager.adView;
        View creative = banner.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The label is the ad unit, a line break and the consent choice; the release banner unit
        // appears because AppActivity builds AdsManager with testing off.
        assertEquals(Constants.getAdmobBannerId() + "\npersonalized", ((TextView) creative).getText().toString());

        AdsManager.hideBannerAds();
        idle();
        assertEquals(View.GONE, banner.getVisibility());

        AdsManager.showBannerAds();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The same child view means showing again made the hidden banner visible without loading a
        // new creative.
        assertSame(creative, banner.getChildAt(0));
    }

    @Test
    public void mediumRectanglesHideAndShow() {
        AdView[] rectangles = {adsManager.nativeAdViewLevelStart, adsManager.nativeAdsViewPause,
                adsManager.nativeAdViewWinLoose};
        Runnable[] hides = {AdsManager::hideNativeAdsLevelStart, AdsManager::hideNativeAdsPause,
                AdsManager::hideNativeAdsWinLoose};
        Runnable[] shows = {AdsManager::showNativeAdsLevelStart, AdsManager::showNativeAdsPause,
                AdsManager::showNativeAdsWinLoose};
        for (int i = 0; i < rectangles.length; i++) {
            hides[i].run();
            idle();
            assertEquals(View.GONE, rectangles[i].getVisibility());
            shows[i].run();
            idle();
            assertEquals(View.VISIBLE, rectangles[i].getVisibility());
            assertEquals(1, rectangles[i].getChildCount());
        }
    }

    @Test
    public void interstitialIsLoadedAgainAfterTheUserClosesIt() {
        AdsManager.showInterstitialAds();
        idle();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.isShowing());

        AdsManager.showInterstitialAds();
        idle();
        // The stub's show clears its loaded flag, so a second dialog opens only if AdsManager
        // loaded a new interstitial when the first one closed.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rewardedVideoAwardsTheBonusOnlyWhenWatchedToTheEnd() {
        // True straight after start, since the stub's load completes at once and the consent check
        // has already run.
        assertTrue(AdsManager.isRewardVideoLoaded());
        AdsManager.showRewardVideo();
        idle();
        // Watching to the end reaches awardBonus; the negative button only dismisses, which
        // reaches awardBonusFailed, so the counts go from 1 and 0 to 1 and 1.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ShadowAdsManager.bonusAwarded);
        assertEquals(0, ShadowAdsManager.bonusFailed);

        AdsManager.showRewardVideo();
        idle();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, ShadowAdsManager.bonusAwarded);
        assertEquals(1, ShadowAdsManager.bonusFailed);
    }

    @Test
    public void destroyingTheActivityDestroysTheAdViews() {
        AdsManager.loadBannerAds();
        AdsManager.loadNativeAdsLevelStart();
        AdsManager.loadNativeAdsPause();
        AdsManager.loadNativeAdsWinLoose();
        idle();
        AdView[] views = {adsManager.adView, adsManager.nativeAdViewLevelStart,
                adsManager.nativeAdsViewPause, adsManager.nativeAdViewWinLoose};
        for (AdView view : views) {
            assertEquals(1, view.getChildCount());
        }
        // The stub's destroy removes the creative, so zero children in all four views shows that
        // the activity's onDestroy reached each AdView through AdsManager.
        controller.pause().stop().destroy();
        for (AdView view : views) {
            assertEquals(0, view.getChildCount());
        }
    }

    /** In the EEA the consent form is still open, and no ad exists yet. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void showCallsBeforeConsentDoNothing() {
        AdsManager.showBannerAds();
        AdsManager.showNativeAdsLevelStart();
        AdsManager.showNativeAdsPause();
        AdsManager.showNativeAdsWinLoose();
        AdsManager.showInterstitialAds();
        AdsManager.showRewardVideo();
        idle();
        assertFalse(AdsManager.isRewardVideoLoaded());
        assertNull(adsManager.adView);
        // The German locale puts the device in the EEA, so the one shown dialog is the consent
        // form and no ad dialog opened.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
