/*
 * Drives the cat's play screen through TestPhone's emulated taps and keys, checking which reaction
 * image the canvas loads, its end-image counter, the popup's button count and where screens lead.
 * One app is started for the whole class at the menu, so tests share its state. Before each test,
 * the play screen is reopened if an earlier test left it.
 */
package com.selbelor.whitecutecat;

import static com.selbelor.whitecutecat.TestPhone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.advertisement_v3.AdvertPopupCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.media.AudioManager;

import java.util.Arrays;

import javax.microedition.media.PlayerListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MyCanvasTest
{
    /**
     * Taken from the current screen before each test, so assertions read the canvas that receives
     * the taps.
     */
    MyCanvas mCanvas;

    @BeforeClass
    public static void startApp() throws Exception
    {
        startAtMenu();
    }

    /** Each test starts on the play screen, opened from the menu by Play. */
    @Before
    public void play()
    {
        // An earlier test may have left the play screen showing; a menu tap there would land on
        // the canvas instead.
        if (!(current() instanceof MyCanvas))
        {
            waitForScreen(GridMenu.class);
            tap(131, 80);
        }
        mCanvas = waitForScreen(MyCanvas.class);
    }

    @Test
    public void touchesOnFaceHandTailAndStomachStartTheirReactions()
    {
        tap(180, 60);
        assertSame(mCanvas.mTailImage, mCanvas.mCurrentLoadImage);
        tap(170, 185);
        assertSame(mCanvas.mHandImage, mCanvas.mCurrentLoadImage);
        assertEquals(8, mCanvas.mEndImageCounter);
        tap(40, 190);
        assertSame(mCanvas.mTail1Image, mCanvas.mCurrentLoadImage);
        tap(160, 130);
        assertSame(mCanvas.mFaceImage, mCanvas.mCurrentLoadImage);
    }

    @Test
    public void reactionGoesBackToStandingWhenItsSoundEnds()
    {
        key('2');
        assertSame(mCanvas.mHandImage, mCanvas.mCurrentLoadImage);
        // The phone's player tells that the sample has played to its end.
        AudioManager.getInstance().playerUpdate(null, PlayerListener.END_OF_MEDIA, null);
        assertSame(mCanvas.mStandingImage, mCanvas.mCurrentLoadImage);
        assertEquals(3, mCanvas.mEndImageCounter);
    }

    @Test
    public void popupButtonsByTouchAndByKeysPlayMusicAndSnoring()
    {
        tap(289, 34);
        waitFor("the music reaction", () -> mCanvas.mCurrentLoadImage == mCanvas.mMusicImage);
        // Set to 1 so the button steps can be traced: UP from 1 gives 3, wrapping over the top,
        // and two DOWNs from 3 go through 1 to 2.
        mCanvas.mCount = 1;
        key(UP);
        assertEquals(3, mCanvas.mCount);
        key(DOWN);
        key(DOWN);
        assertEquals(2, mCanvas.mCount);
        // SELECT acts on button 2, which starts snoring.
        key(SELECT);
        assertSame(mCanvas.mSnoringImage, mCanvas.mCurrentLoadImage);
    }

    @Test
    public void anyOtherKeyOpensHelpWhichComesBackToThePlayScreen()
    {
        key('9');
        waitForScreen(AboutProductCanvas.class);
        key(SELECT);
        waitForScreen(MyCanvas.class);
        // The thread from before Help, asleep for up to 700 ms, ends instead of running beside the new one.
        sleep(1000);
        // Counts live threads whose stack is inside MyCanvas.run; exactly one means no thread from
        // before Help survived.
        assertEquals(1, Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
            .anyMatch(frame -> frame.getClassName().equals(MyCanvas.class.getName()) && frame.getMethodName().equals("run"))).count());
    }

    @Test
    public void backAndTheLeaveButtonGoToTheMenuThroughTheFullScreenAd()
    {
        key(BACK);
        waitForScreen(AdvertPopupCanvas.class);
        tap(160, 120);
        waitForScreen(GridMenu.class);

        // The first route ended at the menu, so the play screen must be opened again first.
        play();
        tap(289, 120);
        waitForScreen(AdvertPopupCanvas.class);
        key(SELECT);
        waitForScreen(GridMenu.class);
    }
}
