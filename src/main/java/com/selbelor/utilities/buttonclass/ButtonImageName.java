package com.selbelor.utilities.buttonclass;

/**
 * The image names of a button's normal and pressed states.
 */
public class ButtonImageName
{
    /**
     * Resource names that end up passed to MMITMainMidlet.loadImage.
     */
    public String mButtonNormalImg;
    public String mButtonPressedImg;
}
