/* Stand-in for the Mobile Ads SDK's RewardItem: the reward for watching a video to the end. */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
