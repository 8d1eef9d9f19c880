/*
 * Acts as the MIDlet entry point and as the hub that other screens reach through the static
 * mMaintMidletS. It starts the ad module, builds the grid menu, and switches the current
 * Displayable between the splash screen, the menu and the cat canvas. Ad engine callbacks are
 * passed one by one to BannerStarterImpl.mAdsHandler. startMainApp shows the splash screen, which
 * hands over to the menu, and then starts the ad module. MMITExit chooses between quitting at once
 * and showing a closing ad first.
 */
package com.selbelor.whitecutecat;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

import vInAppAdEngine.VservAdListener;

public class MainMidlet extends MIDlet implements VservInterface,VservAdListener
{
    /**
     * Fixed 320x240 size handed to the ad module and to every hit Rectangle in MyCanvas, rather
     * than read from the device.
     */
    public static final int mWidthOfScreen  = 320;
    public static final int mHeightOfScreen = 240;
    public  Display     mDisplay  	= null;
	
	static MainMidlet mMidlet = null;  
	   
    public  MainMidlet mMainMidlet ;
	
	/**
	 * Set to this instance in startApp and startMainApp; MyCanvas and SplashScreenView use it to
	 * reach mDisplay, mMenu and StartMainMenu, so it must be set before those screens react to
	 * input.
	 */
	public static MainMidlet mMaintMidletS = null;
	
	/**
	 * Created together with the MIDlet object, so the MyCanvas constructor loads its popup and
	 * first frame before startApp runs.
	 */
	MyCanvas mMyCanvas = new MyCanvas(this);
	
	public 	GridMenu mMenu;
	
	SplashScreenView mSplashScreenView;
	
	 static boolean IsAddsShow    		= false;
	 
	/**
	 * @see javax.microedition.midlet.MIDlet#startApp()
	 */
	public void startApp() 
	{				
		// Stores the display and the static self reference before the ad module starts, then
		// creates the menu; mMenu stays null until the last line, and StartSplashScreen passes it
		// as the screen to follow the splash.
		mDisplay  		= Display.getDisplay(this);
		mMaintMidletS 	= this;	 
		String BLOCK_FILE 		       = "Laughing_Cat_J2me";			
		String ADS_ID   		       = "MobiMonsterInfotech_TalkingCatMadam_Nokia";
		 
		BannerStarterImpl.Start_MMIT_Method_v2(BLOCK_FILE, ADS_ID, mWidthOfScreen, mHeightOfScreen);							    		 
	    mMenu         = new GridMenu();	    		    			
	}
	

	/**
	 * @see javax.microedition.midlet.MIDlet#pauseApp()
	 */
	public void pauseApp() 
	{
	}
	
	/**
	 * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
	 */
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException 
	{
	}	
	 
	/**
	 * Prefixes "/res/" to a path relative to the resource folder, e.g. "standing/1.jpg" becomes
	 * "/res/standing/1.jpg"; on IOException it logs and returns null, so callers can receive null.
	 */
	public static Image LoadImage(String image)
	{
		Image mImage = null;
		try 
		{
			mImage = Image.createImage("/res/"+image);
			
		} 
		catch (IOException ex) 
		{
			System.out.println("could't load image");
			ex.printStackTrace();
		}		
		return mImage;
	} 
	
	
	/**
	 * Takes the non-direct path of MMITExit, so a closing ad may be shown instead of quitting at
	 * once.
	 */
	public void Close() 
	{
		 MMITExit(false);
	}
	
	public 	void StartMyCanvas()
	{
		mDisplay  		   = Display.getDisplay(this);
    	mDisplay.setCurrent(mMyCanvas);
	}
	
	public void StartMainMenu()
	{
		mDisplay  		   = Display.getDisplay(this);
		mDisplay.setCurrent(mMenu);			
	}
	
	public void StartSplashScreen()
	{		
		 mDisplay      = Display.getDisplay(this);

		 // The splash waits 2000 ms per image and is given the menu as the following screen; it
		 // hands over by calling StartMainMenu.
		 mSplashScreenView = new SplashScreenView(mDisplay,mMenu,2000);		

		 mDisplay.setCurrent(mSplashScreenView);	
	}
	
	
	/**
	 * Implement of vservAdReceived interface of our Midlet so that the 
	 * ads config class can access it.
	 */
	public void vservAdReceived(Object adResponeTable) 
	{
		System.out.println("Ads received here in midlet");
		// Only forwards; BannerStarterImpl.mAdsHandler has to be set by the time the engine calls
		// back.
		BannerStarterImpl.mAdsHandler.vservAdReceived(adResponeTable); 
		 
	}

	/**
	 * Implement of vservAdFailed interface of our Midlet so that the 
	 * ads config class can access it.
	 */
	public void vservAdFailed(Object adInfo) 
	{
		System.out.println("Ads not received here in midlet");
		BannerStarterImpl.mAdsHandler.vservAdFailed(adInfo);		
	}

	public void inneractiveOnReceiveAd()
    {
    	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveAd();
    }

    public void inneractiveOnFailedToReceiveAd()
    {
    	BannerStarterImpl.mAdsHandler.inneractiveOnFailedToReceiveAd();
    }

    public void inneractiveOnClickAd()
    {
    	
    }

    public void inneractiveOnSkipAd()
    {
    	
    }

    public void inneractiveOnReceiveDefaultAd()
    {
    	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveDefaultAd();
    }
	        
	 public void constructorMainApp()
	 {
		 
	 }
	 
	public void startMainApp() 
	{
	    mMidlet  	  = this;
		mMaintMidletS = this;		    	  
		 
		mDisplay      = Display.getDisplay(this);
		
		// The splash is put on screen before the ad module is started.
		StartSplashScreen();
		
		BannerStarterImpl.StartAdsModule();
	}
	 
	public void resumeMainApp() 
	{
	   // Shows again whatever Displayable vservDisplayable last held, which LaunchAdsProvider1
	   // sets to the canvas at the middle position.
	   Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);	//reinitialise display	
	}

	/**
	 * aPosition ADS_LAUNCH_AT_START sends "start", ADS_LAUNCH_AT_MIDDLE sends "mid" and remembers
	 * mCanvas for resuming, and any other value sends "end".
	 */
	public void LaunchAdsProvider1(int	aPosition,	Canvas mCanvas)
	{
		System.out.println("LaunchAdsProvider1");
		String  position  = null;
		
		if(aPosition == BannerStarterImpl.ADS_LAUNCH_AT_START)
		{
			position    = "start";
		}
		else if(aPosition == BannerStarterImpl.ADS_LAUNCH_AT_MIDDLE)
		{
		    BannerStarterImpl.vservDisplayable = mCanvas;
			position    = "mid";
		}
		else
		{
			try 
			{
				// For the end position destroyApp runs before the ad request; in this class it
				// does nothing.
				destroyApp(true);
				position    = "end";
			} 
			catch (MIDletStateChangeException ex) 
			{
				ex.printStackTrace();
			}
		}
		
		Hashtable vservConfigTableAd	= new Hashtable();
		// Compares references; it matches because position was assigned this same literal, and
		// only the start ad gets viewMandatory.
		if(position == "start")
		{
			vservConfigTableAd.put("viewMandatory","true");
		}
		vservConfigTableAd.put("zoneId","9065");
		vservConfigTableAd.put("showAt",position);//start,mid,end
		// Passes this MIDlet, which implements the ad engine interfaces, together with the config
		// table; the new manager is not kept in a field.
		new VservManager(this,vservConfigTableAd);		            
		
	}
	
	/**
	 * With aDirectExit true it quits at once. Otherwise, when the app is neither blocked nor full
	 * version and mShowAdsAdsAtExit is 1, an end-position ad is launched and notifyDestroyed is
	 * not called here; each remaining case quits at once.
	 */
	public void MMITExit(boolean aDirectExit)
	{
		if(aDirectExit)
		{
			try 
			{
				destroyApp(true);
			} 
			catch (MIDletStateChangeException ex) 
			{
				ex.printStackTrace();
			}
			notifyDestroyed();
		}
		else
		{
			if(!BannerStarterImpl.mIsApplicationBlocked && !BannerStarterImpl.mIsApplicationFullVersion)
			{
				if(BannerStarterImpl.mShowAdsAdsAtExit == 1)
				{
					LaunchAdsProvider1(BannerStarterImpl.ADS_LAUNCH_AT_END,null);
				}
				else
				{
					try 
					{
						destroyApp(true);
					} 
					catch (MIDletStateChangeException ex) 
					{
						ex.printStackTrace();
					}
					notifyDestroyed();
				}
			}
			else
			{
				try 
				{
					destroyApp(true);
				} 
				catch (MIDletStateChangeException ex) 
				{
					ex.printStackTrace();
				}
				notifyDestroyed();
			}
		}
		
	}

}
