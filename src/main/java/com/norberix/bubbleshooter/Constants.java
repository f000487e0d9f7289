/*
 * Fixed AdMob identifiers as static getters, in two parallel sets, the Test-prefixed getters and
 * the plain ones, each giving an app ID, a banner unit, an interstitial unit, two native-ad units
 * and a rewarded-video unit. The tests show AdsManager's second constructor argument choosing the
 * set: with false the banner requests getAdmobBannerId, and with true it requests
 * getTestAdmobBannerId.
 */
package com.norberix.bubbleshooter;

/**
 * AdMob IDs. The test IDs are Google's published samples; the release IDs are placeholders.
 */
public class Constants {

    public static String getTestDeviceId() {
        return "00000000000000000000000000000000";
    }

    public static String getTestAdmobAppId() {
        return "ca-app-pub-3940256099942544~3347511713";
    }

    public static String getTestAdmobBannerId() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public static String getTestAdmobInterstitialId() {
        return "ca-app-pub-3940256099942544/1033173712";
    }

    public static String getTestAdmobNativeAdsLevelstartId() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public static String getTestAdmobNativeAdsPauseId() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public static String getTestAdmobRewardVideoId() {
        return "ca-app-pub-3940256099942544/5224354917";
    }

    public static String getAdmobAppId() {
        return "ca-app-pub-0000000000000000~0000000000";
    }

    /**
     * Chosen when AdsManager is built with testing off, as AppActivity does, so AdsTest's banner
     * label expectation follows whatever this getter returns.
     */
    public static String getAdmobBannerId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static String getAdmobInterstitialId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static String getAdmobNativeAdsLevelstartId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static String getAdmobNativeAdsPauseId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static String getAdmobRewardVideoId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }
}
