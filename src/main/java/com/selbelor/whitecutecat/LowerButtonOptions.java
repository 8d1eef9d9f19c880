package com.selbelor.whitecutecat;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.ImageScalingHandler;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <code>LowerButtonOptions</code>
 * This class shows a popup of option buttons.
 * @see IButtonInterface
 */
public class LowerButtonOptions implements IButtonInterface {

    /**
     * LowerButtonOptions: Constructor to create <code>LowerButtonOptions</code> object
     */
    LowerButtonOptions() {
        System.out.println("LowerButtonOptions called...");
    }
    Image mBackground = null;   // scaled image of background
    Image mButtonArray[];       // array of images of buttons of popup
    int   mButtonMargin;        // margin b/w button and between beackground border and button
    /**
     * Room for at most 10 popup buttons.
     */
    ButtonClass mPoupButton[] = new ButtonClass[10];
    IPopupNotifier mCallback = null;
    Image mTransparentBackground = null;
    int   mXCordinate = 265;            // stores x coordinate for the popup
    int   mYCordinate = 10;            // stores y coordinate for the popup
    Image mPopupButton = null;
    
    /*
     * This function builds the popup: 'aPopupBg' is the background for popup, scaled to fit
     * the buttons. 'aButtonImage' and 'aButtonSelected' are the normal and pressed images of
     * the buttons, stacked vertically, 'aCallback' for notify user actions.
     */
    void ShowPopup(Image aPopupBg, Image[] aButtonImage,Image[] aButtonSelected, IPopupNotifier aCallback) {
        mCallback = aCallback;
        
        for(int index=0;index<aButtonImage.length;index++){
            // Images are scaled in place in the caller's arrays. Screen heights other than 320,
            // 400 and 640 leave them unscaled.
            switch(MainMidlet.mHeightOfScreen){
                case 320:
                    aButtonImage[index] = ImageScalingHandler.scaleImage(aButtonImage[index],45 , 45);
                    aButtonSelected[index] = ImageScalingHandler.scaleImage(aButtonSelected[index], 45 ,45);
                    break;
                case 400:
                    aButtonImage[index] = ImageScalingHandler.scaleImage(aButtonImage[index],45 , 45);
                    aButtonSelected[index] = ImageScalingHandler.scaleImage(aButtonSelected[index], 45 ,45);
                    break;
                case 640:
                    aButtonImage[index] = ImageScalingHandler.scaleImage(aButtonImage[index],55 , 55);
                    aButtonSelected[index] = ImageScalingHandler.scaleImage(aButtonSelected[index], 55 ,55);
                    break;
            }
        }
        
        mButtonArray = aButtonImage;
        
        
        int buttonwidth = aButtonImage[0].getWidth();
        int buttonheight = aButtonImage[0].getHeight();
        // Margin is 15% of button width, rounded down. For three 45px buttons: margin 6,
        // background 57 wide and 135 + 24 = 159 high.
        int space = (buttonwidth * 15)/100;
        mButtonMargin = space;
        int bgwidth = (buttonwidth + space*2);
        int bgheight = buttonheight * aButtonImage.length;

        bgheight += (2*space + ((aButtonImage.length - 1) * space));


        mBackground = ImageScalingHandler.scaleImage(aPopupBg,bgwidth,bgheight);
        int ycordi = mYCordinate+space;
        for(int start =0;start<aButtonImage.length;start++){
            // Button positions are fixed here, so SetPopupPosition must come before this. Button
            // IDs are 1-based.
            mPoupButton[start] = new ButtonClass(aButtonImage[start],aButtonSelected[start],mXCordinate+mButtonMargin,ycordi,start+1,this);
            System.out.println("xcord="+(mXCordinate+mButtonMargin)+ "Ycord="+(ycordi));
            ycordi = ycordi + mButtonMargin + mButtonArray[0].getHeight();
        }

        // Full-screen ARGB overlay, alpha 0x55 over blue. A width*height int array is allocated on
        // every call.
        int[] tmpArray = new int[MainMidlet.mWidthOfScreen * MainMidlet.mHeightOfScreen];
        int i = tmpArray.length;
        while ((i--) != 0) {
            tmpArray[i] = 0x550000ff;
        }
        mTransparentBackground = Image.createRGBImage(tmpArray, MainMidlet.mWidthOfScreen, MainMidlet.mHeightOfScreen, true);
        // Sized to one button plus a margin on each side.
        mPopupButton = ImageScalingHandler.scaleImage(aPopupBg, buttonwidth + mButtonMargin * 2 , buttonheight + mButtonMargin * 2);
    }

    /*
     * Call this function before ShowPopup if the X,Y coordinates are to be set.
     */
    void SetPopupPosition(int aXCordinate, int aYCordinate) {
        mXCordinate = aXCordinate;
        mYCordinate = aYCordinate;
    }

    /*
     * GetPopupHeight: returns the height of popup to be displayed
     * Throws : IOException if the popup background has not been built.
     */
    int GetPopupHeight() throws IOException {
            if (mBackground == null) {
                throw new IOException("Image is Empty");
            }
            return mBackground.getHeight();
    }

    /*
     * GetPopupWidth: returns the width of popup to be displayed
     * Throws : IOException if the popup background has not been built.
     */
    int GetPopupWidth() throws IOException {
        if (mBackground == null) {
            throw new IOException("Image is Empty");
        }
        return mBackground.getWidth();
    }


    /*
     * Call this function to paint the popup
     */
    void paint(Graphics g) {
        int x = mXCordinate;
        int y = mYCordinate;
        
        if (mBackground != null) {
            g.drawImage(mBackground, x, y, 0);
            y += mButtonMargin;

            int count = this.mButtonArray.length;
            if(MMITMainMidlet.IsHardwareBackKeySupported()){
                // With a hardware back key, the last button is neither drawn nor hit-tested.
                count = count -1;
            }
            for (int ind = 0; ind < count; ind++) {
                mPoupButton[ind].DrawButtons(g);
            }
        }
    }

    /*
     * This resets all the data members with NULL value, so that the popup can no longer
     * be displayed nor responds to pointer press/release i.e. no other functions are active.
     */
    void ClearPopup(){
        // Requires an earlier ShowPopup, because mButtonArray and mCallback are used. mButtonArray
        // is kept, so PointerPressed must not run again until ShowPopup rebuilds the buttons.
        mBackground = null;
        mTransparentBackground = null;
        for(int start =0;start<mButtonArray.length;start++){
            mPoupButton[start].ClearButton();
            mPoupButton[start] = null;
        }
        mCallback.repaintPopup();
}

    public boolean PointerPressed(int x, int y) {
            boolean ret = false;
            int count = this.mButtonArray.length;
            if(MMITMainMidlet.IsHardwareBackKeySupported()){
                count = count -1;
            }
            // Checks every visible button without stopping at the first hit. Returns true if any
            // of them took the press.
            for (int index = 0; index < count; index++) {
                if (mPoupButton[index].IsButtonPointerPressed(x, y)) {
                    mCallback.repaintPopup();
                    ret = true;
                }
            }
            return ret;
    }

    /*
     * Returns true if the popup is displayed otherwise false
     */
    public boolean IsShowing() {
            // The popup counts as showing exactly while mBackground is non-null.
            if (mBackground == null) {
                return false;
            }
            return true;
    }

    public void ButtonClickNotification(int aButtonId) {
        mCallback.buttonSelected(aButtonId);
    }
}
