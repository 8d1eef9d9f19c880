package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.whitecutecat.MainMidlet;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps the banner ad last received, draws it, opens its link when it is pressed, and starts the
 * full-screen ads.
 */
public class BannerAdsHanlder
{
    /**
     * The keys of the banner's image and link in a received ad's table.
     */
    public static final String KEY_BANNER_IMAGE = "image";
    public static final String KEY_BANNER_LINK  = "link";

    public static String mInnerActiveAdsId;

    MainMidlet mMidlet;
    Image      mBannerImage = null;
    String     mBannerLink  = null;
    /**
     * Only the canvas that last drew the banner hears of changes.
     */
    IBannerChangeCallback mCallback = null;

    // Where the banner was last drawn: the canvas, the side and the margin from it.
    Canvas  mCanvas = null;
    boolean mIsOnTop;
    int     mMargin;

    public BannerAdsHanlder(MainMidlet aMidlet)
    {
        mMidlet = aMidlet;
    }

    /**
     * The image must be an Image and the link a String, or the casts throw. A table with no image
     * means nothing is drawn, though the callback is still told true.
     */
    public void vservAdReceived(Object aAdResponseTable)
    {
        Hashtable table = (Hashtable) aAdResponseTable;
        mBannerImage = (Image) table.get(KEY_BANNER_IMAGE);
        mBannerLink  = (String) table.get(KEY_BANNER_LINK);
        NotifyBannerChanged(true);
    }

    /**
     * Clears the banner, so drawing and IsAdsClicked both skip it.
     */
    public void vservAdFailed(Object aAdInfo)
    {
        mBannerImage = null;
        mBannerLink  = null;
        NotifyBannerChanged(false);
    }

    /**
     * These keep the current image and link; only the callback is told.
     */
    public void inneractiveOnReceiveAd()
    {
        NotifyBannerChanged(true);
    }

    public void inneractiveOnReceiveDefaultAd()
    {
        NotifyBannerChanged(true);
    }

    public void inneractiveOnFailedToReceiveAd()
    {
        NotifyBannerChanged(false);
    }

    /**
     * Does nothing until DrawGraphics has set a callback.
     */
    void NotifyBannerChanged(boolean aShowingAds)
    {
        if(mCallback != null)
        {
            mCallback.BannerChangedNotification(aShowingAds);
        }
    }

    /**
     * Draws the banner, if there is one, at x = aX and aMargin from the top or the bottom of
     * aCanvas; aCallback is told of the next banner change.
     */
    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback, int aX, int aMargin, Canvas aCanvas)
    {
        // Saved on every draw, so IsAdsClicked tests against the place where the banner was last
        // drawn.
        mCallback = aCallback;
        mCanvas   = aCanvas;
        mIsOnTop  = aTop;
        mMargin   = aMargin;
        if(mBannerImage != null)
        {
            g.drawImage(mBannerImage, aX, GetBannerTop(), Graphics.TOP | Graphics.LEFT);
        }
    }

    int GetBannerTop()
    {
        // Needs mCanvas and mBannerImage set. At the bottom, a canvas 240 high, a margin of 14 and
        // a banner 32 high give a top of 194.
        return mIsOnTop ? mMargin : mCanvas.getHeight() - mMargin - mBannerImage.getHeight();
    }

    /**
     * With a banner shown, a press in its strip opens its link and returns true.
     */
    public boolean IsAdsClicked(int x, int y, boolean aTop, boolean aBottom)
    {
        if(mBannerImage == null || mCanvas == null)
        {
            return false;
        }
        int top = GetBannerTop();
        // Only y is tested, so the whole width of the strip counts. At the bottom a press counts
        // from the top edge down; at the top it counts above the lower edge.
        if((aBottom && y >= top) || (aTop && y < top + mBannerImage.getHeight()))
        {
            try
            {
                mMidlet.platformRequest(mBannerLink);
            }
            catch (ConnectionNotFoundException ex)
            {
                ex.printStackTrace();
            }
            // Returns true even when the link could not open, so the press is used up either way.
            return true;
        }
        return false;
    }

    /**
     * The middle ad when the config asks for it, else straight back to aBack. aBack may be the
     * current screen, which is then left as it is: MicroEmulator would hide it again after showing
     * it.
     */
    public void StartFullScreenAds(Canvas aBack)
    {
        // 1 turns the middle ad on; any other value skips it.
        if(BannerStarterImpl.mShowAdsAdsAtMiddle == 1)
        {
            BannerStarterImpl.LaunchAdvertisementInMid(aBack);
        }
        else if(MMITMainMidlet.GetDisplay().getCurrent() != aBack)
        {
            MMITMainMidlet.GetDisplay().setCurrent(aBack);
        }
    }

    public void StartFullScreenAdsSkipIfFull(Canvas aBack)
    {
        // When IsFullFile is true this sets aBack even if it is already current.
        if(BannerStarterImpl.IsFullFile())
        {
            MMITMainMidlet.GetDisplay().setCurrent(aBack);
        }
        else
        {
            StartFullScreenAds(aBack);
        }
    }
}
