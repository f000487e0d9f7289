/* Stand-in for the Mobile Ads SDK's MobileAds: no ad server is reached. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** The app ID matters only to the ad server, which is not here. */
    public static void initialize(Context context, String applicationId) {
    }

    /** The process's one rewarded video ad, shown on the Activity last passed. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return RewardedVideoAd.showingOn(context);
    }
}
