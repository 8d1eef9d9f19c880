/*
 * Shows two splash images in turn, each for timeout milliseconds or until a key press or tap, then
 * releases them and switches to the main menu through MainMidlet. A java.util.Timer task and the
 * UI event thread both call the synchronized showNextImage. It either steps currentImage forward
 * and rearms the timer or, after the last image, closes the splash. Construction also records
 * whether the device reports pointer events, a static flag that MyCanvas reads for its touch
 * behaviour.
 */
package com.selbelor.whitecutecat;

import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class SplashScreenView extends GameCanvas implements IAudioManagerCallback
{

    private Image[] images;
    
    /**
     * Index of the image on screen, or -1 when none is shown; paint then fills the screen with
     * dark red and showNextImage does nothing.
     */
    private int    		currentImage = -1;
    
    /**
     * Used only to stop sounds when the splash hides or closes.
     */
    private AudioManager mSoundManager= AudioManager.getInstance();    
 
    /**
     * Milliseconds each image stays before the timer advances it; MainMidlet passes 2000.
     */
    private int timeout;

    private Displayable next;

    private Display display;
 
    private Timer timer;
    
    private static String SPLASH_1  = "splashscreen/splash1.jpg"; 
    
    private static String SPLASH_2  = "splashscreen/splash2.jpg"; 
 
    public static boolean mIsTouchSupported = false;
  
    public SplashScreenView(Display display, Displayable next, int timeout)
    {
        super(false);        
        
        // Set at each construction; MyCanvas reads it to choose between the key highlight and the
        // banner drawing and banner taps.
        mIsTouchSupported = hasPointerEvents();        
  
        images = new Image[2];
        images[0]   =   MainMidlet.LoadImage(SPLASH_1);
     	images[1]   =   MainMidlet.LoadImage(SPLASH_2);        
       
        
        this.timeout = timeout;
        this.next = next;
        this.display = display;       

        setFullScreenMode(true);

        if (images != null && images.length > 0) 
        {
            currentImage = 0;
        } 
        else
        {
            currentImage = -1;
        }
        
    }

    public void AudioManagerCompleted(int aPlayerNumber)
	{
		
	}
    	
    public void paint(Graphics graphics)
    {
        if (currentImage != -1) 
        {
            graphics.drawImage(images[currentImage],
                               getWidth() / 2, getHeight() / 2,
                               Graphics.VCENTER | Graphics.HCENTER);
        } 
        else
        {
            graphics.setColor(80, 0, 0);
            graphics.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Any tap or key press skips ahead at once, the same as the timer firing.
     */
    protected void pointerPressed(int x, int y)
    {
        showNextImage();
    }

    protected void keyPressed(int keyCode)
    {
        showNextImage();
    }

    protected void hideNotify()
    {
        // Hiding, including the switch to the menu, cancels the pending countdown.
        timer.cancel();
        mSoundManager.stopAll();
    }

    protected void showNotify()
    {
        // Showing again restarts from the first image with a fresh countdown.
        if (images != null && images.length > 0)
        {
            currentImage = 0;
        } 
        else
        {
            currentImage = -1;
        }

        scheduleTimer();
    }

    private void scheduleTimer() 
    {    	
        try 
        {
            // The running timer is cancelled first, so only the latest one can move the screen
            // forward.
            if (timer != null) timer.cancel();
            timer = new Timer();
            timer.schedule(new CountDown(this), timeout);            
        } 
        catch (Exception e) 
        {
        	e.printStackTrace();
        }
    }

    private void closeSplashScreen() 
    {
        // Cancels the one running timer, so it cannot run showNextImage after the images are set
        // to null; this line depends on a timer having been scheduled.
        timer.cancel();
        currentImage = -1;
        images[0]  = null;
        images[1]  = null;
        
        mSoundManager.stopAll();
        
        MainMidlet.mMaintMidletS.StartMainMenu();
    }

    /**
     * synchronized because the timer thread and the event thread can both call it. With two
     * images: from 0 it moves to 1 and rearms the timer; from 1, 1+1 >= 2, so the splash closes.
     */
    private synchronized void showNextImage() 
    {
        if ((currentImage + 1) >= images.length)
        {
            closeSplashScreen();
        } 
        else if (currentImage != -1)
        {
            currentImage++;
            repaint();
            scheduleTimer();
  
        }
    }

    // Inner class which extends TimerTask
    private static class CountDown extends TimerTask
    {
        private final SplashScreenView splashScreen;

        private CountDown(SplashScreenView splashScreen)
        {
            this.splashScreen = splashScreen;
        }

        public void run()
        {
            // Runs on the Timer's own thread, not the UI event thread.
            splashScreen.showNextImage();
        }
    }

	public void AudioCompleted(int aPlayerNumber)
	{
		
	}

}
