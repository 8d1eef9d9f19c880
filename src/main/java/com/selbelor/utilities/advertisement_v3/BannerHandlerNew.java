package com.selbelor.utilities.advertisement_v3;

import com.selbelor.whitecutecat.MainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import vInAppAdEngine.VservAd;

/**
 * Requests a banner ad at once and then every BannerStarterImpl.mAdsChangeDuration seconds; the
 * answers reach the MIDlet, which hands them to BannerStarterImpl.mAdsHandler.
 */
public class BannerHandlerNew
{
    MainMidlet mMidlet;

    public BannerHandlerNew(MainMidlet aMidlet)
    {
        mMidlet = aMidlet;
    }

    public void initializedBannerData()
    {
        // Blocked and full builds never request banners, so no timer starts.
        if(BannerStarterImpl.mIsApplicationBlocked || BannerStarterImpl.IsFullFile())
        {
            return;
        }
        // Each call starts another timer, and earlier ones keep running. The period is in ms: 45 s
        // gives 45000. A duration of 0 or less makes schedule throw.
        new Timer().schedule(new TimerTask()
        {
            public void run()
            {
                new VservAd(mMidlet).requestAd();
            }
        }, 0, BannerStarterImpl.mAdsChangeDuration * 1000L);
    }
}
