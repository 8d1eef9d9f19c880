/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): it shows no ad and hands control
 * straight back to the MIDlet, as the real engine does once its ad is over.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager
{
    public VservManager(MIDlet aMidlet, Hashtable aConfigTable)
    {
        Object showAt = aConfigTable.get("showAt");
        if ("start".equals(showAt))
        {
            ((VservInterface) aMidlet).startMainApp();
        }
        else if ("mid".equals(showAt))
        {
            ((VservInterface) aMidlet).resumeMainApp();
        }
        else if ("end".equals(showAt))
        {
            aMidlet.notifyDestroyed();
        }
    }
}
