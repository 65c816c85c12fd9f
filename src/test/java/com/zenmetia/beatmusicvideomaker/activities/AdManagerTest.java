package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void noFillClosesAtOnceAndLoadFailsOnMainLooper() {
        AdManager.instance = null;
        AdManager ads = AdManager.getInstance();
        ads.init(RuntimeEnvironment.getApplication());
        final List<String> closed = new ArrayList<>();
        ads.showInterstitial(new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                closed.add("closed");
            }
        });
        // No ad is loaded, so the listener ran before showInterstitial returned.
        assertEquals(1, closed.size());
        // The load's failure is not delivered synchronously but through the main looper; there
        // AdManager's own failure callback retries once and marks the retry.
        assertFalse(ads.adShown);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.adShown);
        assertFalse(AdManager.interstitialAd.a());
        assertFalse(AdManager.interstitialAd.a.e.k());
        assertEquals(1, closed.size());
    }
}
