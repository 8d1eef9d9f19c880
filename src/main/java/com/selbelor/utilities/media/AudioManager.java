/*
 * AudioManager is a lazily created singleton that owns at most one Player. Each playSample first
 * closes the previous player, then plays a resource from /res/. When playback reaches its end, the
 * player number last passed to playSample goes to the callback set by getInstance(aCallback).
 */
package com.selbelor.utilities.media;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays one sound sample at a time from the /res/ folder.
 */
public class AudioManager implements PlayerListener
{
    static AudioManager mInstance = null;

    /**
     * Each getInstance(aCallback) call replaces the callback; getInstance() leaves it as it is.
     */
    IAudioManagerCallback mCallback = null;

    Player mPlayer = null;

    /**
     * This is the number of the latest playSample call, reported on END_OF_MEDIA.
     */
    int mPlayerNumber;

    public static AudioManager getInstance()
    {
        if(mInstance == null)
        {
            mInstance = new AudioManager();
        }
        return mInstance;
    }

    public static AudioManager getInstance(IAudioManagerCallback aCallback)
    {
        getInstance().mCallback = aCallback;
        return mInstance;
    }

    /**
     * Stops what plays and plays aName, of the type its extension names. Where the phone has no
     * player for that type, nothing plays and no completion is told.
     */
    public void playSample(String aName, boolean aLoop, int aPlayerNumber)
    {
        // The stop comes first, so a new sample always replaces the old one rather than mixing
        // with it.
        stopAll();
        mPlayerNumber = aPlayerNumber;
        try
        {
            // The MIME type comes from the text after the last dot, so "meow.wav" gives
            // "audio/wav".
            String type = "audio/" + aName.substring(aName.lastIndexOf('.') + 1);
            mPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/" + aName), type);
            if(mPlayer != null)
            {
                mPlayer.addPlayerListener(this);
                if(aLoop)
                {
                    // A loop count of -1 repeats the sample until stopAll.
                    mPlayer.setLoopCount(-1);
                }
                mPlayer.start();
            }
        }
        catch (Exception ex)
        {
            // On any failure, from a missing resource to an unsupported type, mPlayer is dropped
            // so stopAll has nothing to close.
            mPlayer = null;
            ex.printStackTrace();
        }
    }

    public void stopAll()
    {
        if(mPlayer != null)
        {
            try
            {
                mPlayer.stop();
            }
            catch (MediaException ex)
            {
                ex.printStackTrace();
            }
            // close runs even when stop threw, and frees the player's resources.
            mPlayer.close();
            mPlayer = null;
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aEventData)
    {
        if(END_OF_MEDIA.equals(aEvent))
        {
            mCallback.AudioManagerCompleted(mPlayerNumber);
        }
    }
}
