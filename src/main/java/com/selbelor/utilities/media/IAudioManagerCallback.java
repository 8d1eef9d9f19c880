package com.selbelor.utilities.media;

/**
 * Told when the sample that AudioManager plays comes to its end.
 */
public interface IAudioManagerCallback
{
    /**
     * aPlayerNumber is the number given to playSample.
     */
    public void AudioManagerCompleted(int aPlayerNumber);
}
