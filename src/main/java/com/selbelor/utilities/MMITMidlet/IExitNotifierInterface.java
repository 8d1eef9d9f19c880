package com.selbelor.utilities.MMITMidlet;

/**
 * Told when the user asks to leave a screen through its BACK command.
 */
public interface IExitNotifierInterface
{
    /**
     * Called for any command on the screen; the command itself is not passed on.
     */
    public void Exit();
}
