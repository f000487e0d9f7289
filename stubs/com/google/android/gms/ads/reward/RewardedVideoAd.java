/*
 * Stand-in for the Mobile Ads SDK's RewardedVideoAd: a load is ready at once, and showing it
 * opens a placeholder dialog in place of the video, which the user watches to the end or closes.
 */
package com.google.android.gms.ads.reward;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final RewardedVideoAd INSTANCE = new RewardedVideoAd();

    private Context context;
    private RewardedVideoAdListener listener;
    private String label;
    private boolean loaded;

    /** The process's one rewarded video ad, from now on shown on the given Context. */
    public static RewardedVideoAd showingOn(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        label = request.describe(adUnitId);
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** No video plays, so there is nothing to pause or resume. */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    /** Drops the ad, its listener and its Context, until the next showingOn and load. */
    public void destroy(Context context) {
        this.context = null;
        listener = null;
        loaded = false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder(context)
                .setTitle("Rewarded video")
                .setMessage(label)
                .setPositiveButton("Watch to the end", (dialog, which) -> {
                    listener.onRewardedVideoCompleted();
                    listener.onRewarded(new RewardItem());
                })
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> listener.onRewardedVideoAdClosed())
                .show();
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
    }
}
