package com.selbelor.whitecutecat;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SplashScreenViewTest
{
    /** True while the second splash image (green, where the first is blue) is on screen. */
    static boolean showsSecondImage()
    {
        int[] pixel = new int[1];
        // Pixel at the centre of the 320x240 screen. The green byte is (rgb >> 8) & 0xFF and the
        // blue byte is rgb & 0xFF.
        paint().getRGB(pixel, 0, 1, 160, 120, 1, 1);
        return (pixel[0] >> 8 & 0xFF) > (pixel[0] & 0xFF);
    }

    @Test
    public void keyShowsSecondImageForItsFullTimeThenMenu() throws Exception
    {
        // A new app each test; this class does not go through startAtMenu.
        start("30#0#1110vb_0_0_240x32000");
        waitForScreen(SplashScreenView.class);
        assertFalse(showsSecondImage());
        // The key falls 1200 ms into the first image, whose timer would end it at 2000 ms.
        sleep(1200);
        key(SELECT);
        long shown = System.currentTimeMillis();
        assertTrue(showsSecondImage());
        // The first image's timer would have ended the splash 800 ms after the key; the second
        // image's own timer ends it 2000 ms after.
        sleep(1400 - (System.currentTimeMillis() - shown));
        assertTrue(current() instanceof SplashScreenView);
        assertTrue(showsSecondImage());
        waitForScreen(GridMenu.class);
    }

    @Test
    public void splashHiddenByAnotherScreenWaitsUntilShownAgain() throws Exception
    {
        start("30#0#1110vb_0_0_240x32000");
        SplashScreenView splash = waitForScreen(SplashScreenView.class);
        // A call takes the display for longer than both images' time.
        MainMidlet.mMaintMidletS.mDisplay.setCurrent(new Form("Call"));
        waitForScreen(Form.class);
        // 4500 ms is more than the 2 × 2000 ms of both images.
        sleep(4500);
        assertTrue(current() instanceof Form);
        MainMidlet.mMaintMidletS.mDisplay.setCurrent(splash);
        waitForScreen(SplashScreenView.class);
        waitForScreen(GridMenu.class);
    }
}
