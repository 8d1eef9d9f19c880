/*
 * Stand-in for the ad SDK's banner engine (an ad service, not rebuilt here). There is no ad
 * network here, so every request is answered as failed.
 */
package vInAppAdEngine;

public class VservAd
{
    private VservAdListener mListener;

    public VservAd(VservAdListener aListener)
    {
        mListener = aListener;
    }

    public void requestAd()
    {
        mListener.vservAdFailed(this);
    }
}
