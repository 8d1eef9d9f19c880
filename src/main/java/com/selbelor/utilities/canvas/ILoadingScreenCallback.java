package com.selbelor.utilities.canvas;

/**
 * Receives the body of the answer that the LoadingScreen fetched.
 */
public interface ILoadingScreenCallback
{
    /**
     * Called on the loading thread with the trimmed body; it is never null.
     */
    public void LoadingCanvasCallback(String aResponse);
}
