package com.norberix.bubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's activity, reduced to what the ad layer needs: the layout that AdsManager adds each
 * ad's layout to, and the lifecycle calls that it forwards.
 */
public class AppActivity extends Activity {

    FrameLayout baseLayout;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayout = new FrameLayout(this);
        setContentView(baseLayout);
        adsManager = new AdsManager(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume();
    }

    @Override
    protected void onDestroy() {
        adsManager.onDestroy();
        super.onDestroy();
    }
}
