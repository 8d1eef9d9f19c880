package com.selbelor.utilities.MMITMidlet;

import com.selbelor.utilities.canvas.LoadingScreen;
import com.selbelor.whitecutecat.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps the running MIDlet and its Display for the utility classes, and names the build by its
 * screen size.
 */
public class MMITMainMidlet
{
    /**
     * Screen width + "x" + screen height + "00"; a full-version build is known by this code.
     */
    public static String mApplicationCode;

    /**
     * The id of this app on the ads server.
     */
    public static String mSeverId;

    /**
     * Set only by InitializeMMITMidlet; LaunchMoreApps needs it set before it runs.
     */
    static MIDlet  mMidlet;
    static Display mDisplay;

    /**
     * aUnused is always null in this app.
     */
    public static void InitializeMMITMidlet(int aScreenWidth, int aScreenHeight, MIDlet aMidlet, Display aDisplay, Object aUnused)
    {
        mMidlet          = aMidlet;
        mDisplay         = aDisplay;
        // On a 320x240 screen the code is "320x24000".
        mApplicationCode = aScreenWidth + "x" + aScreenHeight + "00";
    }

    public static Display GetDisplay()
    {
        return mDisplay;
    }

    public static Image loadImage(String aImageName)
    {
        return MainMidlet.LoadImage(aImageName);
    }

    /**
     * Adds a BACK command whose action calls aNotifier.Exit(); it needs no display yet.
     */
    public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier)
    {
        // The listener below reacts to every command on this displayable, not just BACK. It takes
        // the place of any listener set earlier.
        aDisplayable.addCommand(new Command("Back", Command.BACK, 1));
        aDisplayable.setCommandListener(new CommandListener()
        {
            public void commandAction(Command aCommand, Displayable aDisplayable)
            {
                aNotifier.Exit();
            }
        });
    }

    /**
     * True on phones whose back key is hardware and which have no keypad, such as Nokia's
     * full-touch phones.
     */
    public static boolean IsHardwareBackKeySupported()
    {
        // The constant comes first, so a missing property (null) gives false.
        return "None".equals(System.getProperty("com.nokia.keyboard.type"));
    }

    /**
     * Asks the phone to open the maker's more-apps page for this app on the ads server.
     */
    public static void LaunchMoreApps()
    {
        // Keeps URL up to and including its last '/', so "a/b/c" gives "a/b/". A URL without '/'
        // gives an empty base.
        String server = LoadingScreen.URL.substring(0, LoadingScreen.URL.lastIndexOf('/') + 1);
        try
        {
            // A phone that cannot open the page only prints the error.
            mMidlet.platformRequest(server + "more_apps.aspx?id=" + mSeverId);
        }
        catch (ConnectionNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
}
