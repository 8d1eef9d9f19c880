/*
 * A full-screen image with one exit button that returns to aBack. Keys go straight to the button's
 * notification. A tap first lets ButtonClass show its pressed image; ButtonClass calls
 * ButtonClickNotification itself once its release delay ends.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The Help screen: one image over the whole screen and an exit button. The button, SELECT or BACK
 * shows the screen that opened it again.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface
{
    final int KEY_CODE_SELECT = -5;
    final int KEY_CODE_BACK   = -7;

    Image       mImage;
    ButtonClass mButton;
    Displayable mBack;

    public AboutProductCanvas(String aImageName, String aButtonNormal, String aButtonPressed, Displayable aBack)
    {
        setFullScreenMode(true);
        // AboutCanvas passes null here and paints its own content.
        if(aImageName != null)
        {
            mImage = MMITMainMidlet.loadImage(aImageName);
        }
        // The button starts at (0, 0) and keeps id 1 until SetXYPositionOfButton moves it.
        mButton = new ButtonClass(aButtonNormal, aButtonPressed, 0, 0, 1, this);
        mBack   = aBack;
    }

    public void SetXYPositionOfButton(int x, int y)
    {
        mButton.SetCordinates(x, y);
    }

    protected void paint(Graphics g)
    {
        g.drawImage(mImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        mButton.DrawButtons(g);
    }

    protected void keyPressed(int keyCode)
    {
        if(keyCode == KEY_CODE_SELECT || keyCode == KEY_CODE_BACK)
        {
            // Keys skip the pressed-image delay and call the same handler the button calls, with
            // the same id 1.
            ButtonClickNotification(1);
        }
    }

    protected void pointerPressed(int x, int y)
    {
        if(mButton.IsButtonPointerPressed(x, y))
        {
            // The repaint shows the pressed image. The click itself arrives about 150 ms later
            // from ButtonClass's timer thread.
            repaint();
        }
    }

    public void ButtonClickNotification(int aButtonId)
    {
        // The id is ignored, since the screen has only one button.
        MMITMainMidlet.GetDisplay().setCurrent(mBack);
    }
}
