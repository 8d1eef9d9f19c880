/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): the three calls through which the ad
 * engine hands control back to the MIDlet.
 */
package vAdEngine;

public interface VservInterface
{
    public void constructorMainApp();

    public void startMainApp();

    public void resumeMainApp();
}
