/*
 * The test checks how IsApplicationBlocked reads a config string into BannerStarterImpl's static
 * fields. The build code comes from the screen size passed to InitializeMMITMidlet.
 */
package com.selbelor.utilities.advertisement_v3;

import static org.junit.Assert.*;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import org.junit.Test;

public class BannerStarterImplTest
{
    @Test
    public void readsDurationMetadataAndBlockDataThenBlockingDropsAllAds()
    {
        // 320x240 makes the build code "320x24000".
        MMITMainMidlet.InitializeMMITMidlet(320, 240, null, null, null);

        // Neither 240x32000 nor 400x24000 matches 320x24000, so the app is not blocked and block
        // status reads 1.
        assertFalse(BannerStarterImpl.IsApplicationBlocked("45#7#0101xy_3_9_240x32000_400x24000"));
        assertEquals(45, BannerStarterImpl.mAdsChangeDuration);
        assertEquals("7", BannerStarterImpl.mMetaData);
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtLaunch);
        assertEquals(1, BannerStarterImpl.mShowAdsAdsAtMiddle);
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtExit);
        assertEquals('x', BannerStarterImpl.mFirstAdsProvider);
        assertEquals('y', BannerStarterImpl.mSecondAdsProvider);
        assertEquals("9", BannerStarterImpl.mPaidAppCode);
        assertEquals(1, BannerStarterImpl.mBlockStatus);

        // This string lists 320x24000, so the app is blocked. All three ad flags are then expected
        // as 0, even though the string carries 1s.
        assertTrue(BannerStarterImpl.IsApplicationBlocked("30#0#1110vb_0_0_240x32000_320x24000"));
        assertEquals(0, BannerStarterImpl.mBlockStatus);
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtLaunch);
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtMiddle);
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtExit);
    }
}
