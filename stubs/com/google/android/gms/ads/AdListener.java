/* Stand-in for the Mobile Ads SDK's AdListener: empty callbacks for the caller to override. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
