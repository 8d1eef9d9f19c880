/*
 * Stand-in for the ad SDK's banner engine (an ad service, not rebuilt here): the listener that
 * receives the answer to a banner request.
 */
package vInAppAdEngine;

public interface VservAdListener
{
    public void vservAdReceived(Object aAdResponseTable);

    public void vservAdFailed(Object aAdInfo);
}
