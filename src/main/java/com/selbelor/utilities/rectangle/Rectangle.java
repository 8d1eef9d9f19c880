package com.selbelor.utilities.rectangle;

/**
 * A hit area. Its corners are given in pixels, or in percent of a aWidth x aHeight space.
 */
public class Rectangle
{
    int mX1;
    int mY1;
    int mX2;
    int mY2;
    int mId;
    IRectSelectedNotificationImpl mListener;

    public Rectangle(int aX1, int aY1, int aX2, int aY2, boolean aInPercent, int aWidth, int aHeight, IRectSelectedNotificationImpl aListener, int aId)
    {
        if(aInPercent)
        {
            // Percent of the size, rounded down: 25% of 320 is 80, and 33% of 240 is 79.
            aX1 = aX1 * aWidth / 100;
            aX2 = aX2 * aWidth / 100;
            aY1 = aY1 * aHeight / 100;
            aY2 = aY2 * aHeight / 100;
        }
        mX1       = aX1;
        mY1       = aY1;
        mX2       = aX2;
        mY2       = aY2;
        mListener = aListener;
        mId       = aId;
    }

    /**
     * Tells the listener this rectangle's id when the point is inside.
     */
    public void PointerPressed(int x, int y)
    {
        // All four edges count as inside.
        if(x >= mX1 && x <= mX2 && y >= mY1 && y <= mY2)
        {
            mListener.RectSelectedNotification(mId);
        }
    }
}
