// Stand-in for Google Mobile Ads, which no registry here serves: the reward that a watched video
// hands to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Lacks the library's getType and getAmount.
 */
public interface RewardItem {
}
