package com.selbelor.utilities.buttonclass;

/**
 * Told when a ButtonClass is released after a press.
 */
public interface IButtonInterface
{
    /**
     * Called on the button's timer thread, RELEASE_DELAY ms after the press.
     */
    public void ButtonClickNotification(int aButtonId);
}
