package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.whitecutecat.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen notice that an advertisement follows. A key or a tap hands on to the middle ad,
 * which comes back to mBackObject; BACK goes back to mBackObject without the ad.
 */
public class AdvertPopupCanvas extends Canvas
{
    /**
     * Any other key, the soft keys included, starts the ad.
     */
    final int KEY_CODE_BACK = -7;

    /**
     * Must be set before the popup is shown; both ways out lead to it.
     */
    public Canvas mBackObject;

    public AdvertPopupCanvas()
    {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g)
    {
        g.setColor(0x00000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x00FFFFFF);
        g.drawString("Advertisement", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
        g.drawString("Press any key", getWidth() / 2, getHeight() / 2 + 20, Graphics.BASELINE | Graphics.HCENTER);
    }

    protected void keyPressed(int keyCode)
    {
        if(keyCode == KEY_CODE_BACK)
        {
            MMITMainMidlet.GetDisplay().setCurrent(mBackObject);
        }
        else
        {
            ShowAdvertisement();
        }
    }

    protected void pointerPressed(int x, int y)
    {
        ShowAdvertisement();
    }

    void ShowAdvertisement()
    {
        // mBackObject, not this popup, is passed on as the screen to return to.
        MainMidlet.mMaintMidletS.LaunchAdsProvider1(BannerStarterImpl.ADS_LAUNCH_AT_MIDDLE, mBackObject);
    }
}
