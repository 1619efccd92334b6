// Stand-in for Google Mobile Ads, which no registry here serves: initialising does nothing, and
// each rewarded video instance is the stand-in's own.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object on each call; the library returns a singleton.
        return new RewardedVideoAd();
    }
}
