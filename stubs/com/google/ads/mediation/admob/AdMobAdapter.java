/* Stand-in for the Mobile Ads SDK's AdMob adapter: only the key of its network extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
