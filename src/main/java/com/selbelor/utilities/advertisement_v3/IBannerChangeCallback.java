package com.selbelor.utilities.advertisement_v3;

/**
 * Told when a banner arrives (true) or is gone (false).
 */
public interface IBannerChangeCallback
{
    /**
     * Only the canvas that last drew the banner is told.
     */
    public void BannerChangedNotification(boolean mShowingAds);
}
