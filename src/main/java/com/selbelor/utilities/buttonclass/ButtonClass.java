package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button. A press inside it shows the pressed image; the button lets go by itself a
 * moment later and then tells its listener, since the canvases forward presses only.
 */
public class ButtonClass
{
    /**
     * How long, in ms, a pressed button shows its pressed image before it is released.
     */
    static final int RELEASE_DELAY = 150;

    Image   mNormalImage;
    Image   mPressedImage;
    int     mX;
    int     mY;
    int     mButtonId;
    boolean mIsPressed = false;
    IButtonInterface mListener;

    /**
     * Both images must load. Width and height come from the normal image only.
     */
    public ButtonClass(String aNormalImage, String aPressedImage, int x, int y, int aButtonId, IButtonInterface aListener)
    {
        this(MMITMainMidlet.loadImage(aNormalImage), MMITMainMidlet.loadImage(aPressedImage), x, y, aButtonId, aListener);
    }

    public ButtonClass(Image aNormalImage, Image aPressedImage, int x, int y, int aButtonId, IButtonInterface aListener)
    {
        mNormalImage  = aNormalImage;
        mPressedImage = aPressedImage;
        mX            = x;
        mY            = y;
        mButtonId     = aButtonId;
        mListener     = aListener;
    }

    public void SetCordinates(int x, int y)
    {
        mX = x;
        mY = y;
    }

    public int GetX()
    {
        return mX;
    }

    public int GetY()
    {
        return mY;
    }

    public int GetWidthOfImage()
    {
        return mNormalImage.getWidth();
    }

    public int GetHeightOfImage()
    {
        return mNormalImage.getHeight();
    }

    public void DrawButtons(Graphics g)
    {
        // The pressed image is drawn at the same top-left corner.
        g.drawImage(mIsPressed ? mPressedImage : mNormalImage, mX, mY, Graphics.TOP | Graphics.LEFT);
    }

    public void ClearButton()
    {
        // After this, the size getters, drawing and hit tests throw NullPointerException.
        mNormalImage  = null;
        mPressedImage = null;
    }

    /**
     * A press inside shows the pressed image and returns true; the click is told on release.
     */
    public boolean IsButtonPointerPressed(int x, int y)
    {
        // The right and bottom edges lie outside: with mX 10 and width 20, x 30 misses.
        if(x < mX || y < mY || x >= mX + GetWidthOfImage() || y >= mY + GetHeightOfImage())
        {
            return false;
        }
        // Each press starts its own timer, so two quick presses tell the listener twice.
        mIsPressed = true;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                // Cancelling inside the one-shot task lets the timer's thread end.
                timer.cancel();
                mIsPressed = false;
                // Runs on the timer thread, not the UI event thread. Nothing here repaints, so the
                // pressed image stays until the next paint.
                mListener.ButtonClickNotification(mButtonId);
            }
        }, RELEASE_DELAY);
        return true;
    }
}
