/*
 * Stand-in for the Mobile Ads SDK's AdView: a load shows a placeholder creative of the ad size,
 * labelled with the ad unit and the consent choice of the request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        TextView creative = new TextView(getContext());
        creative.setText(request.describe(adUnitId));
        creative.setGravity(Gravity.CENTER);
        creative.setTextColor(Color.BLACK);
        creative.setBackgroundColor(adSize == AdSize.BANNER ? Color.rgb(255, 224, 130) : Color.rgb(144, 202, 249));
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(creative, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }

    /** A placeholder has nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
