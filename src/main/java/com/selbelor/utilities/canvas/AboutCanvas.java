/*
 * The About screen reuses AboutProductCanvas for its back button, its keys and its return to
 * aBack, and overrides paint with its own layout. The constructor loads the icon and title, then
 * pins the button to the bottom-right corner once the button's image size is known.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonImageName;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The About screen: the title at the top and the icon at (aX, aY) on a plain background, and a
 * back button at the bottom right.
 */
public class AboutCanvas extends AboutProductCanvas
{
    Image mIcon;
    Image mTitle;
    int   mIconX;
    int   mIconY;
    int   mBackgroundColor = 0x00FFFFFF;

    public AboutCanvas(String aIconName, Displayable aBack, ButtonImageName aBackButton, String aTitleName, int aX, int aY)
    {
        // A null image name makes the super constructor skip loading; this class paints without
        // mImage.
        super(null, aBackButton.mButtonNormalImg, aBackButton.mButtonPressedImg, aBack);
        mIcon  = MMITMainMidlet.loadImage(aIconName);
        mTitle = MMITMainMidlet.loadImage(aTitleName);
        mIconX = aX;
        mIconY = aY;
        // The super constructor has already set full-screen mode, so on a 320x240 screen a button
        // image of w x h sits at (320 - w, 240 - h).
        SetXYPositionOfButton(getWidth() - mButton.GetWidthOfImage(), getHeight() - mButton.GetHeightOfImage());
    }

    public void setBackgroundColor(int aColor)
    {
        mBackgroundColor = aColor;
    }

    protected void paint(Graphics g)
    {
        g.setColor(mBackgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        // HCENTER anchors the title's middle at half the width, so a title of any width stays
        // centred.
        g.drawImage(mTitle, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(mIcon, mIconX, mIconY, Graphics.TOP | Graphics.LEFT);
        mButton.DrawButtons(g);
    }
}
