/*
 * Stores the callback object it is built with in a final field and adds no behaviour beyond
 * construction.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import l6.o_2;

/**
 * The rewarded ad's reward listener: it only keeps the ad's load callback and declares no methods of its own.
 */
public class RewardListener implements o_2 {
    public final b7.b_2 rewardCallback;

    public RewardListener(b7.b_2 rewardCallback) {
        this.rewardCallback = rewardCallback;
    }
}
