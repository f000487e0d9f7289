/*
 * Stand-in for the Mobile Ads SDK's InterstitialAd: a load is ready at once, and showing it opens
 * a full-screen placeholder dialog labelled like a banner.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private String label;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        label = request.describe(adUnitId);
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** A load completes at once, so none is ever in flight. */
    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
                .setTitle("Interstitial ad")
                .setMessage(label)
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> adListener.onAdClosed())
                .show();
    }
}
