/*
 * Shows the main menu as a full-screen canvas with six image buttons in a two-column grid, and
 * routes the chosen button to the game, more apps, about, help, full-screen ads or exit. The
 * buttons and background are built in showNotify and released in hideNotify, so painting and input
 * depend on the canvas being shown. Touch input goes to ButtonClass via pointerPressed, which
 * calls back ButtonClickNotification. Keypad focus lives in mCount, where 1 to 6 select a button
 * and 7 selects the banner ad drawn by the shared ads handler, whose change callback updates
 * MainMidlet.IsAddsShow.
 */
package com.selbelor.whitecutecat;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.ButtonImageName;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <code>GridMenu</code>
 * This class draws the 6 button Grid menu on screen.
 * @see Canvas
 * @see IButtonInterface
 */

public class GridMenu extends Canvas implements IButtonInterface {

    /// Defining The ButtonIDs
    final int BUTTON_ID_PLAY    = 1;
    /**
     * Each id equals its position in mButtonIds plus one, because keypad select passes mCount
     * directly as the button id.
     */
    final int BUTTON_ID_MORE_APPS     = 2;
    final int BUTTON_ID_ABOUT   = 3;
    final int BUTTON_ID_HELP    = 4;
    final int BUTTON_ID_ADS     = 5;
    final int BUTTON_ID_EXIT    = 6;

   /// Defining The KeyPAd Codes Custom
    final int KEY_CODE_UP       = -1;
    final int KEY_CODE_DOWN     = -2;
    final int KEY_CODE_LEFT     = -3;
    final int KEY_CODE_RIGHT    = -4;
    final int KEY_CODE_SELECT   = -5;
    final int KEY_CODE_BACK     = -7;

    /**
     * Focus index from 1 to 7, where 7 means the banner ad. It is reset to 1 whenever the menu is
     * shown.
     */
    int mCount = 1;
    
    ButtonClass mButtonsArray[] = new ButtonClass[6];
    int mButtonIds[] = new int[]{BUTTON_ID_PLAY,BUTTON_ID_MORE_APPS,BUTTON_ID_ABOUT,
                                BUTTON_ID_HELP,BUTTON_ID_ADS, BUTTON_ID_EXIT};

        Image mBackground;

    /**
     * The back command closes the midlet.
     */
    GridMenu() {
        setFullScreenMode(true);

        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                MainMidlet.mMaintMidletS.Close();
            }
        });
    }

     /**
      * Images load on every show. The normal image is gridmenu/<n>.png and the pressed one is
      * gridmenu/<n>s.png, for n from 1 to 6.
      */
     protected void showNotify(){
        mBackground = MMITMainMidlet.loadImage("gridmenu/bg.jpg");
        for(int ind =0;ind<6;ind++){
            mButtonsArray[ind] = new ButtonClass("gridmenu/"+(ind+1)+".png"
                        ,"gridmenu/"+(ind+1)+"s.png",0, 0,mButtonIds[ind] ,this);
        }

        // The layout takes its width from button 0 and its height from button 1, so all buttons
        // are assumed to be the same size. For 80x50 buttons, the columns sit at x 108 and 198 and
        // the rows at y 60, 120 and 180.
        int x = 108,y = 0;
        int buttonwidht = this.mButtonsArray[0].GetWidthOfImage();
        int buttonheight = mButtonsArray[1].GetHeightOfImage();
        int MARGIN_X = 10;
        int MARGIN_Y = 10;
        
        int nextx = x+buttonwidht+MARGIN_X;
        y= 60;
        mButtonsArray[0].SetCordinates(x, y);
        mButtonsArray[1].SetCordinates(nextx, y);
        y+= buttonheight+MARGIN_Y;
        mButtonsArray[2].SetCordinates(x,y);
        mButtonsArray[3].SetCordinates(nextx,y);
        y+=buttonheight+MARGIN_Y;           
        mButtonsArray[4].SetCordinates(x,y);
        mButtonsArray[5].SetCordinates(nextx,y);

        // With a hardware back key, slot 4 is rebuilt from the long image at the same place, and
        // paint and pointerPressed use only the first five buttons, so the exit button is not
        // shown.
        if(MMITMainMidlet.IsHardwareBackKeySupported()){
            mButtonsArray[4] = new ButtonClass("gridmenu/long.png","gridmenu/longp.png",0, 0,mButtonIds[4] ,this);

            mButtonsArray[4].SetCordinates(x,y);
        }
        this.mCount =1;
    }

    /**
     * Releases every button and the background, so showNotify must run again before the next
     * paint.
     */
    protected void hideNotify(){
        for(int ind =0;ind<6;ind++){
            mButtonsArray[ind].ClearButton();
            mButtonsArray[ind] =null;
        }
        mBackground = null;
        System.gc();
    }

    public void paint(Graphics g) {
        int count = 6;
        if(MMITMainMidlet.IsHardwareBackKeySupported()){
            count = 5;
        }

        g.drawImage(mBackground, 0, 0, 0);
        //paint selection
       if(!SplashScreenView.mIsTouchSupported && this.mCount !=7){
            int xCordi = mButtonsArray[this.mCount-1].GetX();
            int yCordi = mButtonsArray[this.mCount-1].GetY();
            int width = mButtonsArray[this.mCount-1].GetWidthOfImage();
            int height = mButtonsArray[this.mCount-1].GetHeightOfImage();
            this.DrawSelectionRect(g, xCordi, yCordi, width, height);
       }
        for(int ind =0;ind<count;ind++){
            mButtonsArray[ind].DrawButtons(g);
        }
        if(!SplashScreenView.mIsTouchSupported && this.mCount ==7){
             this.DrawSelectionRect(g, 42, 204, 236, 33);
        }
        
        // When the banner changes, the callback stores whether ads are showing, which sets how far
        // keypad focus can move, and then repaints.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, false,true,new IBannerChangeCallback() {

                public void BannerChangedNotification(boolean mShowingAds) {
                    MainMidlet.IsAddsShow = mShowingAds;
                    repaint();
                }
            }
        ,70,14,this);

    }

    void DrawSelectionRect(Graphics g,int aXCordi,int aYCordi,int width,int height){
        
        // The caller's colour is saved and restored. The banner highlight (focus 7) gets nearly
        // square corners, while the button highlights get rounded ones.
        int color = g.getColor();
        g.setColor(0x00fc0332);
        if(this.mCount == 7){
            g.fillRoundRect(aXCordi-1,aYCordi-2,width+2,height+4,1,1);
        }else{
            g.fillRoundRect(aXCordi-1,aYCordi-2,width+2,height+4,8,15);
        }
        g.setColor(color);
        
    }

    /*
     * This function is from interface IButtonInterface and is called when any of the menus
     * buttons are released.
     */
    public void ButtonClickNotification(int aButtonId) {

        switch(aButtonId){
            case BUTTON_ID_PLAY:
                MainMidlet.mMaintMidletS.StartMyCanvas();
                this.repaint();
                break;
            case BUTTON_ID_MORE_APPS:
                MMITMainMidlet.LaunchMoreApps() ;
                System.out.println("Hello world");
                break;
            case BUTTON_ID_ABOUT:
                System.out.println("about clicked");
                ButtonImageName backbutton = new ButtonImageName();
                backbutton.mButtonNormalImg = "buttons/exit.png";
                backbutton.mButtonPressedImg = "buttons/exits.png";
                AboutCanvas about = new AboutCanvas("appicon.png",this, backbutton, "menu/title.png", 50, 100);
                about.setBackgroundColor(0X00FAF20A);
                MainMidlet.mMaintMidletS.mDisplay.setCurrent(about);
                this.repaint();
                break;
            case BUTTON_ID_HELP:
                AboutProductCanvas help = new AboutProductCanvas("menu/help.jpg","buttons/exit.png","buttons/exits.png",this);
                help.SetXYPositionOfButton(280, 200);
                MainMidlet.mMaintMidletS.mDisplay.setCurrent(help);
                break;
            case BUTTON_ID_ADS:
                BannerStarterImpl.mAdsHandler.StartFullScreenAds(this);
                break;
            case BUTTON_ID_EXIT:
                MainMidlet.mMaintMidletS.Close();
                System.out.println("Hello world");
                break;
        }
        // Every click repaints, including the cases that switch to another display.
        this.repaint();
    }

    protected void keyPressed(int keyCode){
        super.keyPressed(keyCode);
        switch(keyCode){
            case KEY_CODE_SELECT:
                // At focus 7, select passes the screen width and height to the ads handler as the
                // click point. Otherwise the focus index is used as the button id.
                if(this.mCount == 7){
                    BannerStarterImpl.mAdsHandler.IsAdsClicked(MainMidlet.mWidthOfScreen,MainMidlet.mHeightOfScreen,false,true);
                }else{
                    this.ButtonClickNotification(this.mCount);
                }
                break;
            case KEY_CODE_BACK:
                MainMidlet.mMaintMidletS.Close();
                break;
                
            // Down wraps around: with ads showing it cycles 1 to 7, and without ads 1 to 6. For
            // example, at 6 it moves to 7 with ads and to 1 without.
            case KEY_CODE_DOWN:
                if(MainMidlet.IsAddsShow){
                    if(this.mCount != 7)
                        this.mCount++;
                    else{
                        this.mCount =1;
                    }
                }else{
                    if(this.mCount != 6)
                    this.mCount++;
                    else
                    this.mCount = 1;
                }
                break;
            case KEY_CODE_UP:
                if(MainMidlet.IsAddsShow){
                    if(this.mCount != 1)
                        this.mCount--;
                    else
                        this.mCount = 7;
                }else{
                    if(this.mCount != 1)
                    this.mCount--;
                    else
                    this.mCount = 6;
                }
                break;
            // Left and right change nothing, because focus moves in one linear order.
            case KEY_CODE_LEFT:
                break;
            case KEY_CODE_RIGHT:
                break;                
        }
        
        this.repaint();
    }
    
    /**
     * The banner gets each touch first, and then every visible button is tested; a repaint follows
     * each button that reports a press.
     */
    protected void  pointerPressed(int x,int y){
        int count = 6;
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x,y,false,true);
        if(MMITMainMidlet.IsHardwareBackKeySupported()){
            count = 5;
        }

        for(int ind = 0;ind<count;ind++){
            if(this.mButtonsArray[ind].IsButtonPointerPressed(x,y)){
                this.repaint();
            }
        }
    }
}
