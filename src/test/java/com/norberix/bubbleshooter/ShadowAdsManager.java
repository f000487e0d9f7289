package com.norberix.bubbleshooter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the game's native side of AdsManager: counts the reward outcomes that reach it. */
@Implements(AdsManager.class)
public class ShadowAdsManager {

    static int bonusAwarded;
    static int bonusFailed;

    @Implementation
    protected void awardBonus() {
        bonusAwarded++;
    }

    @Implementation
    protected void awardBonusFailed() {
        bonusFailed++;
    }
}
