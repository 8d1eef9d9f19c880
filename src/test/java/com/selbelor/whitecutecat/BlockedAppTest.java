/*
 * The config names this build's code, so the app starts blocked. The test checks that the ads
 * button, the play screen's reaction and the exit path all work without showing any advertisement.
 */
package com.selbelor.whitecutecat;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import org.junit.Test;

public class BlockedAppTest
{
    @Test
    public void blockedBuildStartsAtOnceWithoutAdsAndSwapsTheTail1Reaction() throws Exception
    {
        // This build's code, 320x24000, in the block data.
        start("30#0#1110vb_0_0_320x24000");
        waitForScreen(SplashScreenView.class);
        assertTrue(BannerStarterImpl.mIsApplicationBlocked);
        key(SELECT);
        key(SELECT);
        waitForScreen(GridMenu.class);

        // In an unblocked app this spot is the Ads button, which opens AdvertPopupCanvas. Here the
        // menu stays current.
        tap(131, 180);
        sleep(300);
        assertTrue(current() instanceof GridMenu);

        tap(131, 80);
        MyCanvas canvas = waitForScreen(MyCanvas.class);
        tap(40, 190);
        assertSame(canvas.mTailImage, canvas.mCurrentLoadImage);
        key(BACK);
        waitForScreen(GridMenu.class);
        // mPopupCanvas stays null because no popup was created at any point.
        assertNull("no advertisement was shown", BannerStarterImpl.mPopupCanvas);

        // BACK on the menu ends the app without an exit ad.
        key(BACK);
        waitFor("the app to end", TestPhone::ended);
    }
}
