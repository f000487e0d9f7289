/*
 * Manages the game's AdMob ads. A consent check first decides whether ad requests carry the
 * non-personalised extra, and then one banner, three medium-rectangle views, an interstitial and a
 * rewarded video are created and loaded. The constructor stores the activity and starts the
 * consent request. Consent outcomes reach showPersonalizedAds or showNonPersonalizedAds, which set
 * userchoice and then call initializeAllAds; a consent form error or an ad-free preference stops
 * before that. The static show, hide and load methods act on the most recently constructed
 * instance through the static adManager and activity fields and post their work with
 * runOnUiThread. The rewarded video reports its result through the native awardBonus and
 * awardBonusFailed methods, and onPause, onResume and onDestroy pass the activity lifecycle on to
 * each ad created so far.
 */
package com.norberix.bubbleshooter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.net.MalformedURLException;
import java.net.URL;

public class AdsManager {

    /**
     * Assigned at the end of the constructor and read by every static method, so those methods act
     * on whichever instance was constructed last. It stays null until the first constructor
     * finishes, which is why most of them test it first.
     */
    private static AdsManager adManager;
    /**
     * Static and replaced by each constructor. The static methods need it for runOnUiThread, and
     * every ad object is created with it as the context.
     */
    static AppActivity activity;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set by onRewarded and read in onRewardedVideoAdClosed, which resets it. If it is still false
     * when the video closes, the close counts as no reward.
     */
    public boolean isBubblebonusRewarded = false;
    public AdView adView = null;
    public AdView nativeAdViewLevelStart = null;
    public AdView nativeAdsViewPause = null;
    public AdView nativeAdViewWinLoose = null;
    private InterstitialAd mInterstitialAd = null;
    /**
     * Selects the test ID getters in initializeAllAds and, in checkForConsent, registers the test
     * device and forces the EEA debug geography.
     */
    boolean is_Testing = false;
    public final int PERSONALISED_ADS = 1;
    public final int NONPERSONALISED_ADS = 0;
    /**
     * Holds PERSONALISED_ADS or NONPERSONALISED_ADS. It starts at 0, which equals
     * NONPERSONALISED_ADS, so any request built before a consent outcome sets it includes the npa
     * extra.
     */
    public int userchoice = 0;
    /**
     * Written by the UI-thread runnable in isRewardVideoLoaded and read by that method's return
     * statement.
     */
    boolean isLoaded = false;

    /**
     * Filled by initializeAllAds from Constants, test or live depending on is_Testing. They are
     * null before that call, so no ad unit ID exists until consent has been resolved.
     */
    private String adMobAppId,
            adMobBannerId,
            adMobInterStitialId,
            adMobNativeLevelStartId,
            adMobNativePauseId,
            adMobNativeWinLooseId,
            adMobRewardVideoId,
            testDeviceId;

    /**
     * One flag per ad view so each view sends its first load request only once, from its show
     * method. The flags are static, so each new AdsManager clears them for its own new views.
     */
    private static boolean isBannerAdsRequestSent = false;
    private static boolean isNativeAdsPauseRequestSent = false;
    private static boolean isNativeAdsLevelStartRequestSent = false;
    private static boolean isNativeAdsWinLooseRequestSent = false;

    /**
     * Resets the static request flags so the views this instance creates send their first load
     * again. activity must be assigned before checkForConsent, which uses it. An exception from
     * starting the consent check is swallowed, and adManager is published in either case.
     */
    AdsManager(AppActivity act, boolean isTesting) {
        is_Testing = isTesting;
        isBannerAdsRequestSent = false;
        isNativeAdsPauseRequestSent = false;
        isNativeAdsLevelStartRequestSent = false;
        isNativeAdsWinLooseRequestSent = false;
        if (is_Testing) {
            new AdRequest.Builder().addTestDevice(Constants.getTestDeviceId()).build();
        }
        activity = act;
        try {
            checkForConsent();
        } catch (Exception e) {

        }
        adManager = this;
    }


    /**
     * Each call re-reads the ID set and initialises MobileAds with the app ID before any ad is
     * built. The banner and rectangle initializers reuse views that already exist, the
     * interstitial keeps an existing ad, and the rewarded video is loaded again.
     */
    public void initializeAllAds() {

        //admob initialization
        if (is_Testing) {
            adMobAppId = Constants.getTestAdmobAppId();
            adMobBannerId = Constants.getTestAdmobBannerId();
            adMobInterStitialId = Constants.getTestAdmobInterstitialId();
            adMobNativeLevelStartId = Constants.getTestAdmobNativeAdsLevelstartId();
            adMobNativePauseId = Constants.getTestAdmobNativeAdsPauseId();
            adMobNativeWinLooseId = Constants.getTestAdmobNativeAdsLevelstartId();
            adMobRewardVideoId = Constants.getTestAdmobRewardVideoId();
            testDeviceId = Constants.getTestDeviceId();
        } else {
            adMobAppId = Constants.getAdmobAppId();
            adMobBannerId = Constants.getAdmobBannerId();
            adMobInterStitialId = Constants.getAdmobInterstitialId();
            adMobNativeLevelStartId = Constants.getAdmobNativeAdsLevelstartId();
            adMobNativePauseId = Constants.getAdmobNativeAdsPauseId();
            adMobNativeWinLooseId = Constants.getAdmobNativeAdsLevelstartId();
            adMobRewardVideoId = Constants.getAdmobRewardVideoId();
            testDeviceId = null;

        }
        MobileAds.initialize(activity, adMobAppId);
        initializeBannerAds();
        initializeInterstitial();
        initializeRewardVideo();
        initializeNativeWinLoose();
        initializeNativeLevelStart();
        initializeNativePause();
    }

    private ConsentForm form;

    public static final String TAG = "Consent";

    /**
     * Asks the consent SDK for the stored status under a single publisher ID and turns it into an
     * ad choice. PERSONALIZED and NON_PERSONALIZED are used directly. UNKNOWN opens the consent
     * form when the request location is in the EEA or unknown; otherwise personalised ads start.
     * Any other status, and a failed update, fall back to non-personalised ads.
     */
    private void checkForConsent() {
        Log.d(TAG, "check for consent");
        // Single publisher ID for google admob
        String publisherID = "pub-0000000000000000";
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // With the EEA debug geography, isRequestLocationInEeaOrUnknown returns true, so a test
        // run with an UNKNOWN status takes the consent form branch.
        if (is_Testing) {
            ConsentInformation.getInstance(activity).addTestDevice(Constants.getTestDeviceId());
            ConsentInformation.getInstance(activity).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }
        String[] publisherIds = {publisherID};

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "Showing Personalized ads");
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "Showing Non-Personalized ads");
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "Requesting Consent");
                        if (ConsentInformation.getInstance(activity.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                            Log.d(TAG, "Requesting Consent if");
                        } else {
                            showPersonalizedAds();
                            Log.d(TAG, "Requesting Consent else");
                        }
                        break;
                    default:
                        showNonPersonalizedAds();
                        break;
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.d(TAG, "failed to request consent update" + errorDescription);
                // When the update fails, consent cannot be confirmed, so ads still start but every
                // request carries the npa extra.
                showNonPersonalizedAds();
            }
        });
    }


    /**
     * Returns the network extras passed to AdMobAdapter. An npa value of "1" asks AdMob for
     * non-personalised ads. A new Bundle is built for each request.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


    /**
     * Reached only from onConsentFormLoaded. form is assigned before load() is called, so it is
     * normally set by then; if it is null, the method only logs.
     */
    private void showForm() {
        if (form == null) {
            Log.d(TAG, "Consent form is null");
        }
        if (form != null) {
            Log.d(TAG, "Showing consent form");
            form.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }

    /**
     * userchoice must be set before initializeAllAds, because every request built during
     * initialisation reads it to decide on the npa extra.
     */
    private void showNonPersonalizedAds() {
        userchoice = NONPERSONALISED_ADS;
        initializeAllAds();
    }

    private void showPersonalizedAds() {
        userchoice = PERSONALISED_ADS;
        initializeAllAds();
    }


    /**
     * Builds a form that offers both the personalised and the non-personalised option. The form is
     * not shown here: showForm runs from onConsentFormLoaded once load() completes, and the user's
     * answer arrives in onConsentFormClosed.
     */
    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG, "Requesting Consent: onConsentFormLoaded");
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        Log.d(TAG, "Requesting Consent: onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "Requesting Consent: onConsentFormClosed");
                        // An ad-free preference ends the flow here. initializeAllAds is not
                        // called, so this instance creates no ads, and the static show methods
                        // find null views or ads and do nothing.
                        if (userPrefersAdFree) {
                            Log.d(TAG, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(TAG, "Requesting Consent: Requesting consent again");
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds();
                                    break;
                                // An UNKNOWN status after the form closes is treated the same way
                                // as choosing non-personalised ads.
                                case UNKNOWN:
                                    showNonPersonalizedAds();
                                    break;
                            }
                        }
                    }

                    // A form error has no handler, so ads stay uninitialised for this instance.
                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // form is assigned before load() so that showForm, called from the loaded callback, finds
        // it.
        form.load();
    }


    //Reward Video
    public void initializeRewardVideo() {

        // The reward result is split across two callbacks. onRewarded calls awardBonus and sets
        // isBubblebonusRewarded. onRewardedVideoAdClosed then loads the next video and either
        // clears the flag or, if no reward was recorded, calls awardBonusFailed. For example, a
        // user who closes the video early gets no onRewarded, so only awardBonusFailed runs.
        try {
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    awardBonus();
                    isBubblebonusRewarded = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.d("REWARD", "RewardedVideoAdLeftApplication");
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    Log.d("REWARD", "RewardedVideoAdFailedToLoad");
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.d("REWARD", "RewardedVideoAdOpened");
                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.d("REWARD", "The RewardedVideoStarted");
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    try {
                        // The next video is requested on every close, so a later showRewardVideo
                        // can find one loaded.
                        loadRewardedVideoAd();
                        if (isBubblebonusRewarded) {
                            isBubblebonusRewarded = false;
                        } else {
                            awardBonusFailed();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.d("REWARD", "The RewardedVideoAdLoaded");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    Log.d("REWARD", "The RewardedVideoCompleted");
                }
            });
            loadRewardedVideoAd();
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same npa rule as every other request: when userchoice is NONPERSONALISED_ADS the
     * extras bundle is added, otherwise a plain request is sent. Exceptions are swallowed.
     */
    private void loadRewardedVideoAd() {
        try {
            if (userchoice == NONPERSONALISED_ADS) {
                mRewardedVideoAd.loadAd(adMobRewardVideoId,
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
            } else {
                mRewardedVideoAd.loadAd(adMobRewardVideoId,
                        new AdRequest.Builder().build());
            }
        } catch (Exception e) {

        }
    }


    /**
     * Shows the video only if it has finished loading. A call made before then is dropped, not
     * queued, so callers check isRewardVideoLoaded first.
     */
    public static void showRewardVideo() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.mRewardedVideoAd != null) {
                        if (adManager.mRewardedVideoAd != null && adManager.mRewardedVideoAd.isLoaded()) {
                            adManager.mRewardedVideoAd.show();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * runOnUiThread runs the refresh immediately when the caller is already on the UI thread, so
     * the return reflects the current state. From another thread the refresh is posted and may run
     * after the return, which then reports the value from the previous refresh (false before the
     * first one).
     */
    public static boolean isRewardVideoLoaded() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.mRewardedVideoAd != null) {
                        adManager.isLoaded = adManager.mRewardedVideoAd.isLoaded();
                    }
                }
            });
        } catch (Exception e) {

        }

        try {
            if (adManager != null) {
                return adManager.isLoaded;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Implemented outside Java through JNI. awardBonus runs from onRewarded, and awardBonusFailed
     * runs from onRewardedVideoAdClosed when no reward was recorded.
     */
    public native void awardBonus();

    public native void awardBonusFailed();

    /**
     * Creates the banner only once and wraps it in its own RelativeLayout, which is added to
     * activity.baseLayout and aligned to the parent's bottom. No request is sent here; the first
     * showBannerAds after construction sends it.
     */
    public void initializeBannerAds() {
        try {
            if (adView == null) {
                adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(adMobBannerId);

                RelativeLayout layout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                layout.addView(adView, params);
                activity.baseLayout.addView(layout);
            }
            adView.setBackgroundColor(Color.DKGRAY);
            adView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
    }

    /**
     * Every call sends a new request, with the npa extra when userchoice is NONPERSONALISED_ADS.
     * showBannerAds calls it only on the first show.
     */
    public static void loadBannerAds() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.adView != null) {

                        if (adManager.userchoice == adManager.NONPERSONALISED_ADS) {
                            adManager.adView.loadAd(new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, adManager.getNonPersonalizedAdsBundle()).build());
                        } else {
                            adManager.adView.loadAd(new AdRequest.Builder().build());
                        }

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    public static void showBannerAds() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.adView != null) {
                        // Only the first show after construction sends the load. Later shows only
                        // change visibility, so the view keeps the ad it already has.
                        if (!isBannerAdsRequestSent) {
                            loadBannerAds();
                            isBannerAdsRequestSent = true;
                        }
                        adManager.adView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * GONE rather than INVISIBLE, so the view takes up no layout space while hidden.
     */
    public static void hideBannerAds() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager.adView != null) {
                        adManager.adView.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    //Native ads WinLoose

    public void initializeNativeWinLoose() {
        // Same single-creation and wrapping steps as the banner, but with a MEDIUM_RECTANGLE view.
        // No request is sent until showNativeAdsWinLoose runs.
        try {
            if (nativeAdViewWinLoose == null) {
                nativeAdViewWinLoose = new AdView(activity);
                nativeAdViewWinLoose.setAdSize(AdSize.MEDIUM_RECTANGLE);
                nativeAdViewWinLoose.setAdUnitId(adMobNativeWinLooseId);

                RelativeLayout layout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                layout.addView(nativeAdViewWinLoose, params);
                activity.baseLayout.addView(layout);
            }
            nativeAdViewWinLoose.setBackgroundColor(Color.DKGRAY);
            nativeAdViewWinLoose.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
    }

    /**
     * Same npa rule as loadBannerAds. It is called from the first showNativeAdsWinLoose after
     * construction.
     */
    public static void loadNativeAdsWinLoose() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdViewWinLoose != null) {

                        if (adManager.userchoice == adManager.NONPERSONALISED_ADS) {
                            adManager.nativeAdViewWinLoose.loadAd(new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, adManager.getNonPersonalizedAdsBundle()).build());
                        } else {
                            adManager.nativeAdViewWinLoose.loadAd(new AdRequest.Builder().build());
                        }

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    public static void showNativeAdsWinLoose() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdViewWinLoose != null) {
                        // The flag is static, so only the first show after each construction
                        // loads; later shows only make the view visible.
                        if (!isNativeAdsWinLooseRequestSent) {
                            loadNativeAdsWinLoose();
                            isNativeAdsWinLooseRequestSent = true;
                        }
                        adManager.nativeAdViewWinLoose.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets the rectangle to GONE so it stops taking up layout space.
     */
    public static void hideNativeAdsWinLoose() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager.nativeAdViewWinLoose != null) {
                        adManager.nativeAdViewWinLoose.setVisibility(View.GONE);
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    //Native ads Pause

    public void initializeNativePause() {
        // Creates the pause rectangle once in its own bottom-aligned wrapper. Loading waits for
        // the first showNativeAdsPause.
        try {
            if (nativeAdsViewPause == null) {
                nativeAdsViewPause = new AdView(activity);
                nativeAdsViewPause.setAdSize(AdSize.MEDIUM_RECTANGLE);
                nativeAdsViewPause.setAdUnitId(adMobNativePauseId);

                RelativeLayout layout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                layout.addView(nativeAdsViewPause, params);
                activity.baseLayout.addView(layout);
            }
            nativeAdsViewPause.setBackgroundColor(Color.DKGRAY);
            nativeAdsViewPause.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
    }

    /**
     * Same npa rule as the other loads. It is called only from the first showNativeAdsPause after
     * construction.
     */
    public static void loadNativeAdsPause() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdsViewPause != null) {
                        if (adManager.userchoice == adManager.NONPERSONALISED_ADS) {
                            adManager.nativeAdsViewPause.loadAd(new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, adManager.getNonPersonalizedAdsBundle()).build());
                        } else {
                            adManager.nativeAdsViewPause.loadAd(new AdRequest.Builder().build());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    public static void showNativeAdsPause() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdsViewPause != null) {
                        // The flag is set before the load call; because the flag is only read on
                        // the UI thread, the order makes no difference to how often the load is
                        // sent.
                        if (!isNativeAdsPauseRequestSent) {
                            isNativeAdsPauseRequestSent = true;
                            loadNativeAdsPause();
                        }
                        adManager.nativeAdsViewPause.setVisibility(View.VISIBLE);
                    }


                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Hides the pause rectangle with GONE. It checks adManager first, as most of the static
     * methods do.
     */
    public static void hideNativeAdsPause() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdsViewPause != null) {
                        adManager.nativeAdsViewPause.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    //native Ads LevelStart

    public void initializeNativeLevelStart() {
        // Creates the level-start rectangle once in its own bottom-aligned wrapper. Loading waits
        // for the first showNativeAdsLevelStart.
        try {
            if (nativeAdViewLevelStart == null) {
                nativeAdViewLevelStart = new AdView(activity);
                nativeAdViewLevelStart.setAdSize(AdSize.MEDIUM_RECTANGLE);
                nativeAdViewLevelStart.setAdUnitId(adMobNativeLevelStartId);

                RelativeLayout layout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                layout.addView(nativeAdViewLevelStart, params);
                activity.baseLayout.addView(layout);
            }
            nativeAdViewLevelStart.setBackgroundColor(Color.DKGRAY);
            nativeAdViewLevelStart.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
    }


    /**
     * Same npa rule as the other loads. It is reached from the first showNativeAdsLevelStart after
     * construction.
     */
    public static void loadNativeAdsLevelStart() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdViewLevelStart != null) {
                        if (adManager.userchoice == adManager.NONPERSONALISED_ADS) {
                            adManager.nativeAdViewLevelStart.loadAd(new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, adManager.getNonPersonalizedAdsBundle()).build());
                        } else {
                            adManager.nativeAdViewLevelStart.loadAd(new AdRequest.Builder().build());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public static void showNativeAdsLevelStart() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdViewLevelStart != null) {
                        // Only the first show after construction sends a request; later shows
                        // reuse the loaded view.
                        if (!isNativeAdsLevelStartRequestSent) {
                            isNativeAdsLevelStartRequestSent = true;
                            loadNativeAdsLevelStart();
                        }
                        adManager.nativeAdViewLevelStart.setVisibility(View.VISIBLE);
                    }


                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets the level-start rectangle to GONE.
     */
    public static void hideNativeAdsLevelStart() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adManager != null && adManager.nativeAdViewLevelStart != null) {
                        adManager.nativeAdViewLevelStart.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    //InterStitial ads

    public void initializeInterstitial() {
        // Creates and loads the interstitial only once; the listener is set again on every call
        // and replaces the previous one. After each close, onAdClosed requests the next ad, so a
        // later showInterstitialAds can find one ready.
        if (mInterstitialAd == null) {
            try {
                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId(adMobInterStitialId);
                if (userchoice == NONPERSONALISED_ADS) {
                    mInterstitialAd.loadAd(new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
                } else {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e) {

            }
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }


            @Override
            public void onAdClosed() {
                try {
                    // Skips the request while one is still loading or an ad is already waiting, so
                    // a close never starts a second load alongside the first.
                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                        if (userchoice == NONPERSONALISED_ADS) {
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
                        } else {
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shows only an ad that has finished loading. Otherwise the call is dropped, not queued.
     */
    public static void showInterstitialAds() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("ADS", "The interstitial show is called");
                    if (adManager != null && adManager.mInterstitialAd != null) {
                        if (adManager.mInterstitialAd.isLoaded()) {
                            adManager.mInterstitialAd.show();
                        }

                    }


                }
            });
        } catch (Exception e) {

        }
    }

    //Resume Pause.


    public void onPause() {
        // Ads that were never created are still null and are skipped, for example when consent
        // ended without calling initializeAllAds.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(activity);
        }

        if (adView != null) {
            adView.pause();
        }

        if (nativeAdsViewPause != null) {
            nativeAdsViewPause.pause();
        }

        if (nativeAdViewWinLoose != null) {
            nativeAdViewWinLoose.pause();
        }

        if (nativeAdViewLevelStart != null) {
            nativeAdViewLevelStart.pause();
        }
    }

    /**
     * Mirrors onPause for the same ads, skipping any that are still null.
     */
    public void onResume() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(activity);
        }

        if (adView != null) {
            adView.resume();
        }
        if (nativeAdsViewPause != null) {
            nativeAdsViewPause.resume();
        }

        if (nativeAdViewWinLoose != null) {
            nativeAdViewWinLoose.resume();
        }

        if (nativeAdViewLevelStart != null) {
            nativeAdViewLevelStart.resume();
        }
    }

    /**
     * Releases the ad views and the rewarded video ad. The fields keep their references, so nothing
     * should show or load them after this call.
     */
    public void onDestroy() {
        // Each ad is checked separately, because initialisation may have stopped before creating
        // all of them.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(activity);
        }
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAdsViewPause != null) {
            nativeAdsViewPause.destroy();
        }

        if (nativeAdViewWinLoose != null) {
            nativeAdViewWinLoose.destroy();
        }

        if (nativeAdViewLevelStart != null) {
            nativeAdViewLevelStart.destroy();
        }
    }


}
