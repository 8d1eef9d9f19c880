/*
 * The test makes the first fetch fail, checks the failure state, then serves an answer of "0" and
 * retries with a key, expecting the app to end.
 */
package com.selbelor.utilities.canvas;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class LoadingScreenTest
{
    @Test
    public void missingServerIsShownAndAKeyRetriesThenAnswerZeroEndsTheApp() throws Exception
    {
        start(null);
        final LoadingScreen loading = waitForScreen(LoadingScreen.class);
        // The failed message with mLoading false is exactly the state that run leaves after a
        // failure.
        waitFor("the failure to be shown", () -> loading.mMessage.indexOf("failed") != -1 && !loading.mLoading);
        assertFalse(ended());

        serveConfig("0");
        key(SELECT);
        waitFor("the app to end", () -> ended());
    }
}
