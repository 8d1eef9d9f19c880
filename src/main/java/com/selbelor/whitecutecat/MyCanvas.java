/*
 * Plays the cat's looping frame animations on a full-screen canvas and reacts to tap areas, number
 * and letter keys and a three-button popup by switching the animation set and playing a sound. A
 * background thread, started in showNotify and stopped in hideNotify, loads one JPEG per tick from
 * the folder held in mCurrentLoadImage, bouncing the frame counter between 1 and mEndImageCounter.
 * Input handlers only change mCurrentLoadImage, mEndImageCounter and mImageCounter, which the
 * thread reads on its next frame. When a sample finishes, AudioManagerCompleted returns to the
 * standing set. Back and the third popup button hand the menu to the ad handler's full-screen
 * call.
 */
package com.selbelor.whitecutecat;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;
import com.selbelor.utilities.rectangle.IRectSelectedNotificationImpl;
import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyCanvas extends Canvas implements Runnable,IRectSelectedNotificationImpl,IPopupNotifier,IAudioManagerCallback 
{
	Image mImage,mSelection;
	/**
	 * Next frame number to load; mEndImageCounter is the last frame of the current set, and the
	 * loop walks 1..mEndImageCounter and back.
	 */
	int mImageCounter = 1; 
	int mEndImageCounter = 3;  
	Canvas c;
	/**
	 * Popup button highlighted for key navigation, from 1 to 3; it wraps in keyPressed and is
	 * drawn in paint.
	 */
	int  mCount = 1;                                     
	int  mkeyCode;
	
	final int KEY_CODE_UP    	= -1;
	final int KEY_CODE_DOWN  	= -2;
	final int KEY_CODE_LEFT  	= -3;
	final int KEY_CODE_RIGHT 	= -4;
	final int KEY_CODE_SELECT	= -5;
	final int KEY_CODE_BACK  	= -7;
 	
	final int KEY_CODE_R		= 'r';
	final int KEY_CODE_T		= 't';
	final int KEY_CODE_Y		= 'y';
	final int KEY_CODE_F		= 'f';
	
	/**
	 * volatile so that a thread started earlier sees that a newer thread has replaced it and
	 * leaves its loop.
	 */
	volatile Thread mThread1;
	/**
	 * Loop condition of the animation thread; StopThread clears it, while StartThread and popup
	 * taps set it.
	 */
	boolean 	mExecutedThread 		= false;
	/**
	 * true while frame numbers count up, false while they count down.
	 */
	boolean 	mImageCounterState 		= true;
	boolean     mShowPopUp				= true;
	boolean	 	mPoopUpPointerState     = true; 
 
	/**
	 * Folder prefixes inside /res/; GetDuration compares mCurrentLoadImage with these by
	 * reference, so that field must only be assigned one of these constants.
	 */
	final String mStandingImage     	= "standing/";
	final String mFaceImage  			= "face/";
	final String mHandImage  			= "shakehand/";
	final String mTailImage  			= "tail/";
	final String mTail1Image 			= "tail1/";
	final String mMusicImage  			= "music/";
	final String mSnoringImage  		= "snoaring/";
	 
	String        mCurrentLoadImage     = mStandingImage; 
	LowerButtonOptions	mOptions 		= new LowerButtonOptions();
	
	AudioManager mSoundManager			= null;
	
	MainMidlet mMainMidlet;
	
	MyCanvas   mMyCanvas;
	
	/**
	 * Four tap areas checked in pointerPressed; their final ints 1 to 4 are the values
	 * RectSelectedNotification switches on.
	 */
	Rectangle  mFaceHit_Rect 	= new Rectangle(46, 10, 67, 40, true, MainMidlet.mWidthOfScreen, MainMidlet.mHeightOfScreen,this,1);
	Rectangle  mHandHit_Rect 	= new Rectangle(47, 68, 60,87, true, MainMidlet.mWidthOfScreen, MainMidlet.mHeightOfScreen, this,2);
	Rectangle  mTailHit_Rect    = new Rectangle(0, 68, 24, 92, true, MainMidlet.mWidthOfScreen, MainMidlet.mHeightOfScreen, this,3);
	Rectangle  mStomachHit_Rect = new Rectangle(36, 42, 67, 65, true, MainMidlet.mWidthOfScreen, MainMidlet.mHeightOfScreen, this,4);
	
	/**
	 * Runs when MainMidlet is constructed: it loads the popup images and the first standing frame,
	 * and makes Back hand the menu to the ad handler's full-screen call, the same as
	 * KEY_CODE_BACK.
	 */
	MyCanvas(MainMidlet aMidlet)
	{		
		mMainMidlet = aMidlet;	 
	
		this.setFullScreenMode(true);	
		
		LaunchPopup();		
		mImage   	=	MainMidlet.LoadImage("standing/1.jpg");
		
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() 
		{			
			public void Exit()
			{				
				BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMaintMidletS.mMenu);   
			}
		});		
	}
	
	public void StartThread()
	{
		// mThread1 is replaced before start(), so the new thread passes the identity test in run
		// at once.
		mThread1  = new Thread(this);
		mExecutedThread = true;
		mThread1.start();
	} 
 
	public void StopThread()
	{
		mExecutedThread = false;		
	}
 
	protected void showNotify() 
	{
		super.showNotify();
		 
		mSelection     = MMITMainMidlet.loadImage("buttons/selected.png");
		 
		SetStandingState();
		
		// Each time the canvas is shown, a new animation thread starts; hideNotify stops it by
		// clearing mExecutedThread, and an older thread still asleep ends as it is no longer mThread1.
		StartThread();
		mSoundManager	=	AudioManager.getInstance(this);		
	} 

	protected void hideNotify() 
	{
		super.hideNotify();		
		// Stops the sounds and the animation loop whenever another screen, such as help or the
		// menu, replaces the canvas.
		mSoundManager.stopAll();
		StopThread();
	}
	
	public void paint(Graphics g)
	{   
	    g.drawImage(mImage, 0, 0,0);
	    if(mShowPopUp)
	    {
	    	mOptions.paint(g);
	    }
	    
	    if(!SplashScreenView.mIsTouchSupported)
	    {
	    	// The highlight is drawn at x 270 beside button mCount, at y 15, 58 or 101 (43 px
	    	// apart), only on devices without pointer events, where keys move the selection.
	    	if(mCount == 1)
	        {
	            g.drawImage(mSelection,270,15,0);
	        }
	        if(mCount == 2)
	        {
	            g.drawImage(mSelection,270,58,0);
	        }
	        if(mCount == 3)
	        {
	            g.drawImage(mSelection,270,101,0);
	        }
	     }	    
	    
	    if(SplashScreenView.mIsTouchSupported)
	    {
	    	 // On touch devices the ad banner is drawn over the scene, and its callback repaints
	    	 // when the banner changes.
	    	 BannerStarterImpl.mAdsHandler.DrawGraphics(g, false,true,new IBannerChangeCallback() 
	 		{
	 			public void BannerChangedNotification(boolean mShowingAds) 
	 			{
	 				repaint();
	 			}
	 		},70,12,this);
	    }         	     	      
	}

	protected void keyPressed(int keyCode)
    {
		super.keyPressed(keyCode);		 
 		mkeyCode  = keyCode;
	    // Up and Down wrap mCount within 1..3 (Up from 1 gives 3, Down from 3 gives 1). Number and
	    // letter keys pick the same animations as taps, e.g. '1' or 'r' calls
	    // RectSelectedNotification(4), the face set. Any key without a case opens help.
	    switch (keyCode)
		{
			case KEY_CODE_SELECT:
									buttonSelected(mCount);
		    						break;
	        case KEY_CODE_UP:
	                                if(mCount != 1)
	                                {
	                                    mCount--;
	                                }
	                                else
	                                {
	                                    mCount = 3;
	                                }
	                                break;
	        case KEY_CODE_DOWN:
	                                if(mCount != 3)
	                                {
	                                    mCount++;
	                                }
	                                else
	                                {
	                                    mCount = 1;
	                                }
	                                break;
	
	        case KEY_CODE_BACK:
	        						BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMaintMidletS.mMenu);
	                                break;
	        case KEY_CODE_R:
	        case '1':      		
								RectSelectedNotification(4);
	        					break;	        	
	        case KEY_CODE_T:
	        case '2':
	        							RectSelectedNotification(2);
	        							break;
	        case KEY_CODE_Y:
	        case '3':				
	        							RectSelectedNotification(3);
	        							break;        	
	        case KEY_CODE_F:
	        case '4':
	        							RectSelectedNotification(1);
	        							break;
	        default:
	        							OpenHelp();
	        							break;
	    }
	    repaint();
	}
	
	void OpenHelp()
	{
		// Shown in place of this canvas, so hideNotify runs and stops the animation and sounds.
		AboutProductCanvas help = new AboutProductCanvas("menu/help.jpg", "buttons/exit.png", "buttons/exits.png", this);
		help.SetXYPositionOfButton(280, 200);
		MainMidlet.mMaintMidletS.mDisplay.setCurrent(help);
	}
	
    protected void pointerPressed(int x, int y)
	{		
		super.pointerPressed(x, y);		
		if(SplashScreenView.mIsTouchSupported)
		{
			// A tap goes to the banner first, then every hit area and the popup get the same
			// point, so one tap can trigger more than one handler.
			BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y,false, true);
		}
				
		mFaceHit_Rect.PointerPressed(x,y);
		mTailHit_Rect.PointerPressed(x,y);
		mHandHit_Rect.PointerPressed(x, y);
		mStomachHit_Rect.PointerPressed(x, y);
		if(mOptions.IsShowing() && mPoopUpPointerState)
		{
			mOptions.PointerPressed(x, y);
			// Sets the loop flag again after a popup tap; the running thread continues only if it
			// is still mThread1.
			mExecutedThread = true;
		}		
	}

	
	public void SetStandingState()
	{
		mImageCounter     = 1;
		mEndImageCounter  = 3;
		mCurrentLoadImage = mStandingImage;
	}
	  
	public void 	run()
	{		
		// Leaves the loop once the flag is cleared or a newer thread has replaced this one.
		while(mExecutedThread && mThread1 == Thread.currentThread())
		{
			if(mImageCounterState)
			{
				mImage   	=	MainMidlet.LoadImage(mCurrentLoadImage+(mImageCounter++)+".jpg");
			}
			else
			{
				mImage   	=	MainMidlet.LoadImage(mCurrentLoadImage+(mImageCounter--)+".jpg");
			}
			// Bounce example with end 3: frames 1,2,3 load, the counter reaches 4 and is set to 2
			// counting down, frames 2,1 load, 0 becomes 2 counting up, giving 1,2,3,2,1,2,3,...
			if(mImageCounter > mEndImageCounter)
			{   
				mImageCounter = mEndImageCounter-1;
				mImageCounterState = false;
			}
			
			if(mImageCounter < 1)
			{
				mImageCounter = 2;
				mImageCounterState = true;
			}
	
			repaint();
						
			try 
			{
				// Sleep length follows the current set through GetDuration; an
				// InterruptedException is ignored and the loop checks its condition again.
				Thread.sleep(GetDuration());
			} 
			catch (InterruptedException ex) 
			{
				
			}
			
        } 		
	}
	
	 
	/**
	 * Resets only the counter and not the direction, so if frames were counting down the next
	 * frame is 1 and the loop then turns upward (0 becomes 2). Case 3 shows the tail set with
	 * tail.amr when the app is blocked, and tail1 with fart.amr otherwise.
	 */
	public void RectSelectedNotification(int aRectSelect)
	{
		// We are load the deafault image when ever the "Rect" have been clicked
		mImageCounter 		= 1;
		switch(aRectSelect)
		{
		    case 1:  // tail
					 //set tail image and ending counter
					 mCurrentLoadImage = mTailImage;
					 mEndImageCounter  = 4;
					 
					 System.out.println("face Select");	
			
					 mSoundManager.playSample("sounds/tail.amr", false,1);
		             break;
	        case 2:
     	 	        	 //setHand image and ending counter
	        			 mSoundManager.playSample("sounds/hand.amr", false,2);
						 mCurrentLoadImage = mHandImage;
			        	 mEndImageCounter  = 8;
			        	 
			        	 System.out.println("hand Select");
	        	         break;
	        case 3:
	        	if(BannerStarterImpl.mIsApplicationBlocked)
	        	{
		        	 mCurrentLoadImage = mTailImage;
					 mEndImageCounter  = 4;
					 
					 System.out.println("face Select");	
			
					 mSoundManager.playSample("sounds/tail.amr", false,1);
	        	}
	        	else
	        	{
		        	mCurrentLoadImage = mTail1Image;
		        	mEndImageCounter  = 4;
					 
					System.out.println("tail Select");
					mSoundManager.playSample("sounds/fart.amr", false,3);	
	        	}	
	        	
	        	break;
	        	
	        case 4:
                 // set face image and ending counter

		         mCurrentLoadImage = mFaceImage;
		         mEndImageCounter  = 4;
		         
		         System.out.println("Stomach Select");
		         mSoundManager.playSample("sounds/face.amr", false, 4);	
		         break;
		    default:
		    		break;	    		
		}
	}

    public void repaintPopup()
	{
	    repaint();
	}
    
    /**
     * Called for key Select with mCount and for popup buttons. 1 plays the music set over frames
     * 1..4. 2 plays the snoring set over frames 1..2, which alternates 1,2,1,2. 3 hands the menu
     * to the ad handler's full-screen call.
     */
    public void buttonSelected(int aPopUpButtonSelect)
    {
    	// We are load the deafault image when ever a popup button have been selected
		mImageCounter 		= 1;
		
	    switch(aPopUpButtonSelect)
	    {
	    	case 1: 
	    			mCurrentLoadImage = mMusicImage;
	    			mEndImageCounter  = 4;
	    			mSoundManager.playSample("sounds/music.amr", false, 5);	
	    			System.out.println("Hello1");
	    			break;
	    			
	    	case 2:
	    			mCurrentLoadImage = mSnoringImage;
	    			mImageCounter = 1;
	    			mEndImageCounter  = 2; 
	    			mSoundManager.playSample("sounds/snoarring.amr", false, 5);	
	    			System.out.println("Hello1");
	    			break;
	    	case 3: 
	    			System.out.println("Hello2");
	    			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMaintMidletS.mMenu);
	    			break;
	    	default: break;		
	    }
	    repaint();
    }
    
	void LaunchPopup()
	{
		 Image[] button 			= new Image[3];
		 Image[] buttonSelected 	= new Image[3];
		 
		 button[0]    		= MainMidlet.LoadImage("buttons/1s.png");
		 buttonSelected[0] 	= MainMidlet.LoadImage("buttons/1.png");
		 
		 button[1]    		= MainMidlet.LoadImage("buttons/2s.png");
		 buttonSelected[1] 	= MainMidlet.LoadImage("buttons/2.png");
		 
		 button[2]    		= MainMidlet.LoadImage("buttons/exits.png");
		 buttonSelected[2] 	= MainMidlet.LoadImage("buttons/exit.png");
		 
		 // The background and three normal/selected image pairs are given to the popup, with this
		 // canvas as its notifier.
		 mOptions.ShowPopup(MainMidlet.LoadImage("buttons/bg.png"), button, buttonSelected, this);
	}
	
	
	/**
	 * When a sample ends, the animation falls back to the standing set on the thread's next frame.
	 */
	public void AudioManagerCompleted(int aPlayerNumber)
	{
	   System.out.println("playerNumber"+aPlayerNumber);
	   SetStandingState();	
	}
	
	// Frame delay of the animation loop, depending on the current animation
	int GetDuration()
	{
		// Compares by reference, which works because mCurrentLoadImage only ever holds one of the
		// constant fields; tail1 frames last 500 ms, snoring and standing 700 ms, and every other
		// set 250 ms.
		if(mCurrentLoadImage == mTail1Image)
		{
			return 500;
		}
		else if(mSnoringImage==mCurrentLoadImage)
			{
				return 700;
				
			}
		else if(mStandingImage==mCurrentLoadImage)
		{
			System.out.println("Inside");
			return 700;
		}
		
			return 250;
	}

}
