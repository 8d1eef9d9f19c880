/*
 * Holds the global advertising and block-state settings as static fields and drives start-up.
 * Start_MMIT_Method_v2 runs first: it initialises the midlet and either marks a full version or
 * shows a LoadingScreen whose callback passes the returned string to IsApplicationBlocked. That
 * parser fills the duration, metadata, provider, paid-code and show-at flags, and the callback
 * then starts the main app with or without the start-up ad. Later calls such as
 * LaunchAdvertisementInMid and IsAdsClicked read the flags it set.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.canvas.ILoadingScreenCallback;
import com.selbelor.utilities.canvas.LoadingScreen;
import com.selbelor.whitecutecat.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

public class BannerStarterImpl {
    /**
     * The three handlers are built during static initialisation with MainMidlet.mMaintMidletS, so
     * that midlet reference must already be assigned when this class is first touched.
     */
    public static BannerHandlerNew mBannerAdsHandler = new BannerHandlerNew(MainMidlet.mMaintMidletS);
    public static BannerAdsHanlder mAdsHandler= new BannerAdsHanlder(MainMidlet.mMaintMidletS);
    public static ServerAdsHandler mServerAds = new ServerAdsHandler(MainMidlet.mMaintMidletS);
    /**
     * Created on the first mid-game ad launch and reused afterwards, with only its back target
     * replaced each time.
     */
    public static AdvertPopupCanvas mPopupCanvas = null;
    public static Displayable  vservDisplayable;

    /**
     * Identifier for Launch at Start
     */
    public final static int ADS_LAUNCH_AT_START = 1;

    /**
     * Indentifier for Ads Launch in Middle
     */
    public final static int ADS_LAUNCH_AT_MIDDLE = 2;


    /**
     * Indentifier for Ads Launch at End
     */
    public final static int ADS_LAUNCH_AT_END = 3;

    /**
     * Set to true by StartAdsModule unless the build is a full version.
     */
    public static  boolean stopAdsCalling = false;


    /**
     * True is For Innerative Starte app
     */
    public static boolean mInneractiveStartApp = true;
    /**
     * Flag Which identify if the Application is block or not
     */
    public static boolean mIsApplicationBlocked = false;
    /**
     * Set to true only by Start_MMIT_Method_v2 when the application code matches one of its fixed
     * codes, and read by IsFullFile and StartAdsModule.
     */
    public static boolean mIsApplicationFullVersion = false;

    public static boolean IsFullFile(){
        if(mIsApplicationFullVersion){
            return true;
        }
        return false;
    }
    /**
     * Ads String
     */
    public static String mAdsProvider = "v302";

    /**
     * Paid App Code
     */
    public static String mPaidAppCode = "0";

    /**
     * First Ads Provider for First Block
     */
    public static char mFirstAdsProvider = 'v';

    /**
     * Second Ads Provider For Second time Block
     */
    public static char mSecondAdsProvider = 'b';

    /**
     * Meta Data For ads
     */
    public static String mMetaData = "0";

    /**
     * Stores Block Status Information
     */
    public static int mBlockStatus = 1;

    /**
     * Change Duration
     */
    public static int mAdsChangeDuration = 30;

    public static int mAvailableBannersCount =2;

    /**
     * The three show-at flags are overwritten from the first three digits of the block data, and
     * all are forced to 0 when the application is blocked; a launch value of 0 makes the start-up
     * callback skip the start ad.
     */
    public static int mShowAdsAdsAtLaunch = 1;
    public static int mShowAdsAdsAtExit = 1;
    public static int mShowAdsAdsAtMiddle = 1;

    



    public static String mCountryCode = null;
    public static String mNetworkCode= null;
    public static String mCellCode= null; 


    public void StartAdfetching(){
    }

    /**
     * Delegates to the banner handler only once the application has been marked blocked, and
     * otherwise reports false without checking the coordinates.
     */
    public boolean IsAdsClicked(int aXcordi,int aYCordi,boolean mIsOnTop,boolean mIsBottom){
        boolean status= false;
        if(BannerStarterImpl.mIsApplicationBlocked){
            status = mAdsHandler.IsAdsClicked(aXcordi,aYCordi,mIsOnTop,mIsBottom);
        }
        return status;
    }

    /**
     * Sets the ads calling flag unless this is the full version.
     */
    public static void StartAdsModule(){
       if(!BannerStarterImpl.mIsApplicationFullVersion){
           BannerStarterImpl.stopAdsCalling = true;
        }
    }


    /**
     * Shows the advertisement popup, or goes straight back to the given canvas
     * when this is the full version or the application is blocked.
     */

    public static void LaunchAdvertisementInMid(Canvas mBackpop){
        // The popup is used only for a non-full, non-blocked build, and its back object is set
        // before it is shown so it knows which canvas to return to.
        if(!IsFullFile() && !mIsApplicationBlocked){
            if(BannerStarterImpl.mPopupCanvas == null)
                BannerStarterImpl.mPopupCanvas = new AdvertPopupCanvas();

            BannerStarterImpl.mPopupCanvas.mBackObject = mBackpop;
            MMITMainMidlet.GetDisplay().setCurrent(BannerStarterImpl.mPopupCanvas);
        }else{
            MMITMainMidlet.GetDisplay().setCurrent(mBackpop);
        }
    }


    /**
     * Expects text such as "30#m#110_vb_5_", which becomes "#30#m#110_vb_5_#" after wrapping,
     * giving duration "30", metadata "m" and block data "110_vb_5_". In that example the
     * underscores sit at 3, 6 and 8, so the providers are 'v' and 'b' and the paid code is
     * substring(7, 8) = "5". It returns true only if the application code occurs in the block
     * data.
     */
    public static boolean IsApplicationBlocked(String aString){
        aString = "#"+ aString+"#";
        System.out.println("________________________________________________Dfdsf"+aString);
        String aStringToFind = MMITMainMidlet.mApplicationCode ;
        boolean found = false;
        int mUnderScoreCounter[] = new int[50];
        int counter = 0;
        // Records the index of every '#' in the wrapped text, so that consecutive entries bound
        // each field.
        int hasharray[] = new int[20];
        

        for(int index=0;index<aString.length();index++){
            if(aString.charAt(index) == '#'){
                hasharray[counter ++] = index;
            }
        }
        // With fewer than four '#', meaning fewer than two inside the input, it returns false
        // before any field is changed.
        if(counter < 4){
            return found;
        }
        String duration = aString.substring(hasharray[0]+1, hasharray[1]);
        String metadata = aString.substring(hasharray[1]+1, hasharray[2]);
        String blockdata = aString.substring(hasharray[2]+1, hasharray[3]);
        
        // The metadata is stored even if the later parsing fails.
        BannerStarterImpl.mMetaData = metadata;

        counter = 0;
        // Underscores are recorded before the length check, so the tail shorter than the
        // application code is still scanned for them. The scan stops at the first match, so
        // underscores after a match are not recorded.
        for(int index=0;index<blockdata.length();index++){
                if(blockdata.charAt(index) == '_'){
                    System.out.println("Counter is + "+counter);
                    mUnderScoreCounter[counter++] = index;
                }
                if((index+aStringToFind.length()) > blockdata.length()){
                    continue;
                }
                String substring = blockdata.substring(index, index+aStringToFind.length());
                if(substring.compareTo(aStringToFind) == 0){
                    found = true;
                    BannerStarterImpl.mIsApplicationBlocked = true;
                    break;
                }
         }
        System.out.println("________________________________________________1");
        // Any exception while parsing ends this block, which keeps the values assigned so far and
        // leaves the rest unchanged.
        try{
            // The providers are read from fixed positions 4 and 5, and the paid code from the text
            // between the second and third underscores.
            BannerStarterImpl.mFirstAdsProvider = blockdata.charAt(4);
            System.out.println("________________________________________________1");
            BannerStarterImpl.mSecondAdsProvider = blockdata.charAt(5);
            System.out.println("________________________________________________2"+(mUnderScoreCounter[2] +1));
            BannerStarterImpl.mPaidAppCode =  blockdata.substring(mUnderScoreCounter[1]+1, mUnderScoreCounter[2]);
            System.out.println("________________________________________________3");
            BannerStarterImpl.mAdsChangeDuration = Integer.parseInt(duration);
            System.out.println("________________________________________________4");
            
            // Each show-at flag is a single digit at positions 0, 1 and 2 of the block data.
            BannerStarterImpl.mShowAdsAdsAtLaunch =  Integer.parseInt(String.valueOf(blockdata.charAt(0)));
            System.out.println("________________________________________________6");
            BannerStarterImpl.mShowAdsAdsAtMiddle = Integer.parseInt(String.valueOf(blockdata.charAt(1)));
            System.out.println("________________________________________________7");
            BannerStarterImpl.mShowAdsAdsAtExit = Integer.parseInt(String.valueOf(blockdata.charAt(2)));
            System.out.println("________________________________________________exit");
            /**
             * Printing the Values
             */
            System.out.println("tester First Ads Proivder" + mFirstAdsProvider);
            System.out.println("Second Ads Proivder" + mSecondAdsProvider);
            System.out.println("Paid code Ads Proivder"+ mPaidAppCode);

            System.out.println("Change Duration" + mAdsChangeDuration);
            System.out.println("Availabe banner "+ mAvailableBannersCount);


            System.out.println("Show At Start "+ mShowAdsAdsAtLaunch);
            System.out.println("Show At Middle "+ mShowAdsAdsAtMiddle);
            System.out.println("Show At Exit "+ mShowAdsAdsAtExit);

            
        // A blocked application always ends with block status 0 and every show-at flag cleared. An
        // unblocked one sets block status 1 and keeps the parsed flags.
        if(mIsApplicationBlocked){
            BannerStarterImpl.mBlockStatus = 0;
            BannerStarterImpl.mShowAdsAdsAtExit =0;
            BannerStarterImpl.mShowAdsAdsAtLaunch = 0; 
            BannerStarterImpl.mShowAdsAdsAtMiddle =0;
       }else{
            BannerStarterImpl.mBlockStatus = 1;
       }
    }catch(Exception e){
        
    }
        return found;
    }


    /**
     * Initializes the midlet and, unless this is a full version build, loads the
     * block page before starting the application.
     */


public static void Start_MMIT_Method_v2(String aBlockPageName,String aAdsId,int aScreenWidth, int aScreenHeight)
    {
        MMITMainMidlet.InitializeMMITMidlet(aScreenWidth,aScreenHeight,MainMidlet.mMaintMidletS,MainMidlet.mMaintMidletS.mDisplay,null);
        BannerAdsHanlder.mInnerActiveAdsId = aAdsId;

        LoadingScreen.URL = new StringBuffer().append("http://config.example/adsserver/get_config.aspx?id=").append(aBlockPageName).toString();
        MMITMainMidlet.mSeverId = aBlockPageName;

        // A match against these fixed application codes skips the loading screen and block check
        // entirely and starts the main app as a full version.
        if(MMITMainMidlet.mApplicationCode.compareTo("400x24000") == 0 || MMITMainMidlet.mApplicationCode.compareTo("240x32000") == 0 || MMITMainMidlet.mApplicationCode.compareTo("240x40000") == 0 || MMITMainMidlet.mApplicationCode.compareTo("360x64000") == 0)
        {
            mIsApplicationFullVersion = true;
            MainMidlet.mMaintMidletS.startMainApp();
        }else{
            MMITMainMidlet.GetDisplay().setCurrent(new LoadingScreen(new ILoadingScreenCallback() {

                public void LoadingCanvasCallback(String string) {
                    // A reply of "0" exits the midlet without starting the app.
                    if(string.compareTo("0")== 0){
                           MainMidlet.mMaintMidletS.MMITExit(true);
                           return;
                     }
                     // IsApplicationBlocked must run before mShowAdsAdsAtLaunch is read, because
                     // it sets that flag. Either way the banner data is initialised after the app
                     // or the start ad is launched.
                     if(IsApplicationBlocked(string)){
                         MainMidlet.mMaintMidletS.startMainApp();
                         mBannerAdsHandler.initializedBannerData();
                         return;
                     }else if(mShowAdsAdsAtLaunch == 0){
                         MainMidlet.mMaintMidletS.startMainApp();
                         mBannerAdsHandler.initializedBannerData();
                         return;
                     }
                    MainMidlet.mMaintMidletS.LaunchAdsProvider1(BannerStarterImpl.ADS_LAUNCH_AT_START, null);
                    mBannerAdsHandler.initializedBannerData();
                }
            }));
        }
    }



}
