/*
 * The tests run on one app started once for the class. Each test re-shows the menu first, then
 * drives it by taps at the grid's cells or by keys. The cells used are Play (131, 80), More apps
 * (188, 80), About (131, 130), Help (188, 130), Ads (131, 180) and Exit (188, 180). Tests that
 * change shared statics, such as the banner or a system property, check their effect through the
 * menu.
 */
package com.selbelor.whitecutecat;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.advertisement_v3.AdvertPopupCanvas;
import com.selbelor.utilities.advertisement_v3.BannerAdsHanlder;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GridMenuTest
{
    GridMenu mMenu;

    @BeforeClass
    public static void startApp() throws Exception
    {
        startAtMenu();
    }

    /** Each test starts on a menu that has just been shown. */
    @Before
    public void showMenu()
    {
        // The detour through the play screen means that the GridMenu waited for is the one shown
        // by StartMainMenu, not one already current from an earlier test.
        MainMidlet.mMaintMidletS.StartMyCanvas();
        waitForScreen(MyCanvas.class);
        MainMidlet.mMaintMidletS.StartMainMenu();
        mMenu = waitForScreen(GridMenu.class);
    }

    @Test
    public void touchOnPlayOpensThePlayScreen()
    {
        tap(131, 80);
        waitForScreen(MyCanvas.class);
    }

    @Test
    public void keysMoveTheHighlightWrappingAtSixAndSelectPresses()
    {
        // From the first cell, UP wraps back to 6.
        key(UP);
        assertEquals(6, mMenu.mCount);
        // DOWN from 6 wraps to 1. Two more DOWNs reach 3, whose SELECT opens About.
        key(DOWN);
        assertEquals(1, mMenu.mCount);
        key(DOWN);
        key(DOWN);
        assertEquals(3, mMenu.mCount);
        key(SELECT);
        waitForScreen(AboutCanvas.class);
    }

    @Test
    public void aboutAndHelpOpenFromTheMenuAndComeBack()
    {
        tap(131, 130);
        waitForScreen(AboutCanvas.class);
        // On a 320x240 screen this point lies in AboutCanvas's back button, which is pinned to the
        // bottom-right corner.
        tap(310, 230);
        waitForScreen(GridMenu.class);

        tap(188, 130);
        waitForScreen(AboutProductCanvas.class);
        key(BACK);
        waitForScreen(GridMenu.class);
    }

    @Test
    public void moreAppsAsksThePhoneToOpenTheMakersPage()
    {
        tap(188, 80);
        // The URL is LoadingScreen.URL up to its last '/', then "more_apps.aspx?id=" and mSeverId.
        waitFor("the more-apps request", () -> sPlatformRequests.stream().anyMatch(
                url -> url.contains("http://config.example/adsserver/") && url.contains("?id=Laughing_Cat_J2me")));
    }

    @Test
    public void adsButtonGoesThroughAdvertPopupAndMiddleAdBackToTheMenu()
    {
        tap(131, 180);
        waitForScreen(AdvertPopupCanvas.class);
        // Any key but BACK on the popup goes to the middle ad, which hands back to the menu.
        key(SELECT);
        waitForScreen(GridMenu.class);
    }

    @Test
    public void receivedBannerTakesTheSeventhStopAndOpensItsLinkUntilARequestFails()
    {
        // Painting lets DrawGraphics record the canvas, side and margin. Without them IsAdsClicked
        // returns false before any hit test.
        paint();
        Hashtable<String, Object> ad = new Hashtable<>();
        ad.put(BannerAdsHanlder.KEY_BANNER_IMAGE, Image.createImage(236, 32));
        ad.put(BannerAdsHanlder.KEY_BANNER_LINK, "http://ads.example/banner");
        MainMidlet.mMaintMidletS.vservAdReceived(ad);
        assertTrue(MainMidlet.IsAddsShow);

        for (int press = 0; press < 6; press++)
        {
            key(DOWN);
        }
        // With a banner shown, the highlight gets a seventh stop; six DOWNs from 1 reach it.
        assertEquals(7, mMenu.mCount);
        key(SELECT);
        waitFor("the banner's link to open", () -> sPlatformRequests.stream().anyMatch(url -> url.contains("http://ads.example/banner")));
        // The banner is drawn 14 px above the bottom: its top edge is at 240 - 14 - 32.
        assertTrue(BannerStarterImpl.mAdsHandler.IsAdsClicked(100, 194, false, true));
        // A bottom banner counts y >= top, so y 193, one pixel above 194, misses.
        assertFalse(BannerStarterImpl.mAdsHandler.IsAdsClicked(100, 193, false, true));

        // The ad engine stand-in answers every banner request as failed.
        BannerStarterImpl.mAdsChangeDuration = 1;
        BannerStarterImpl.mBannerAdsHandler.initializedBannerData();
        // A failed request clears the banner image, so the hit test that follows finds nothing to
        // press.
        waitFor("the banner to be dropped", () -> !MainMidlet.IsAddsShow);
        assertFalse(BannerStarterImpl.mAdsHandler.IsAdsClicked(100, 200, false, true));
    }

    @Test
    public void hardwareBackKeyPhonesHideExitAndShowTheLongAdsButton()
    {
        // "None" makes IsHardwareBackKeySupported return true.
        System.setProperty("com.nokia.keyboard.type", "None");
        try
        {
            // The menu is built again so that it reads the property just set.
            showMenu();
            // The long Ads button spans both columns, where Exit stood.
            tap(188, 180);
            waitForScreen(AdvertPopupCanvas.class);
            assertFalse(ended());
        }
        finally
        {
            // Clearing the property gives later tests the layout that has an Exit button.
            System.clearProperty("com.nokia.keyboard.type");
        }
    }
}
