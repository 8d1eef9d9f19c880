package com.selbelor.utilities.rectangle;

/**
 * Told which Rectangle a press fell in.
 */
public interface IRectSelectedNotificationImpl
{
    /**
     * aRectId is the id given to the Rectangle's constructor.
     */
    public void RectSelectedNotification(int aRectId);
}
