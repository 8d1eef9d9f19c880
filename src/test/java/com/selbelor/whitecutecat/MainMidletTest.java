package com.selbelor.whitecutecat;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import org.junit.Test;

public class MainMidletTest
{
    @Test
    public void startsThroughLoadingScreenAndStartAdToSplashThenMenu() throws Exception
    {
        // This phone's code, 320x24000, is not in the block data, so ads stay on.
        start("30#0#1110vb_0_0_240x32000");
        // The loading screen hands the config on and the start ad hands back to startMainApp.
        waitForScreen(SplashScreenView.class);
        assertEquals(1, BannerStarterImpl.mShowAdsAdsAtLaunch);
        assertEquals(320, current().getWidth());
        assertEquals(240, current().getHeight());
        // Two SELECTs lead from the splash screen to the menu.
        key(SELECT);
        key(SELECT);
        waitForScreen(GridMenu.class);

        // A reply without the three fields, such as an error page, starts the app as not blocked.
        start("Service Unavailable");
        waitForScreen(SplashScreenView.class);
    }

    @Test
    public void exitEndsTheAppThroughTheExitAdOrAtOnce() throws Exception
    {
        startAtMenu();
        assertEquals(1, BannerStarterImpl.mShowAdsAdsAtExit);
        // With the exit flag at 1, BACK goes through the exit ad.
        key(BACK);
        waitFor("the app to end through the exit ad", TestPhone::ended);

        start("30#0#1100vb_0_0_240x32000");
        waitForScreen(SplashScreenView.class);
        key(SELECT);
        key(SELECT);
        waitForScreen(GridMenu.class);
        // With the exit flag at 0, Exit ends the app with no ad.
        assertEquals(0, BannerStarterImpl.mShowAdsAdsAtExit);
        // The Exit button's place on the menu.
        tap(188, 180);
        waitFor("the app to end at once", TestPhone::ended);
    }
}
