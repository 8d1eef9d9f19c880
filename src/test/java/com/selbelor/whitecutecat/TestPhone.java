package com.selbelor.whitecutecat;

import static org.junit.Assert.fail;

import adsserver.ConfigServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: runs MainMidlet in MicroEmulator's headless launcher, on the app's 320x240 screen,
 * with the ads config stand-in reached through the proxy setting, and plays the user's part.
 */
public final class TestPhone
{
    /**
     * Codes for keyPressed. Character keys are passed as their char, as in key('2').
     */
    public static final int UP = -1, DOWN = -2, SELECT = -5, BACK = -7;

    /** A running config stand-in's port, or a free one. */
    public static int sConfigPort;

    /** The URLs the app asked the phone to open. */
    static final List<String> sPlatformRequests = new CopyOnWriteArrayList<>();

    /**
     * A static block runs once per JVM, so the listener is added once for all tests.
     */
    static
    {
        // The headless launcher reports the URLs that a MIDlet asks it to open as messages.
        Message.addListener((level, title, text, error) -> sPlatformRequests.add(text));
    }

    public static HttpServer serveConfig(String aAnswer) throws IOException
    {
        // A new folder each call, so answers from earlier starts never mix.
        File folder = Files.createTempDirectory("adsserver").toFile();
        // The server maps ?id=X to X.txt, so this name sets the id that gets aAnswer.
        Files.write(new File(folder, "Laughing_Cat_J2me.txt").toPath(), aAnswer.getBytes("US-ASCII"));
        return ConfigServer.start(sConfigPort, folder);
    }

    /** Starts the app with the config stand-in giving aAnswer, or with no server there for null. */
    public static void start(String aAnswer) throws IOException
    {
        if (aAnswer == null)
        {
            // Takes a free port and closes it again, so the app's requests there find no server.
            try (ServerSocket free = new ServerSocket(0))
            {
                sConfigPort = free.getLocalPort();
            }
        }
        else
        {
            // Port 0 lets the system choose, instead of binding the port a previous start's server
            // may still hold.
            sConfigPort = 0;
            sConfigPort = serveConfig(aAnswer).getAddress().getPort();
        }
        // Set before the app starts. The app's HTTP goes to the loopback server while its URLs
        // stay unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sConfigPort));
        // 320x240 must match the image size paint() draws into.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320", "240", MainMidlet.class.getName()});
    }

    /** Starts the app with the shipped config and goes on to the menu. */
    public static GridMenu startAtMenu() throws IOException
    {
        // Relative path: the tests must run with the project folder as the working directory.
        start(new String(Files.readAllBytes(new File("stubs/adsserver/Laughing_Cat_J2me.txt").toPath()), "US-ASCII"));
        waitForScreen(SplashScreenView.class);
        // The first SELECT moves the splash to its second image (see SplashScreenViewTest).
        key(SELECT);
        key(SELECT);
        return waitForScreen(GridMenu.class);
    }

    public static void waitFor(String aWhat, BooleanSupplier aCondition)
    {
        // Gives up after 10 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!aCondition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out waiting for " + aWhat + "; the screen is " + current());
            }
            sleep(20);
        }
    }

    public static <T> T waitForScreen(Class<T> aType)
    {
        waitFor(aType.getSimpleName(), () -> aType.isInstance(current()));
        return aType.cast(current());
    }

    public static Displayable current()
    {
        // Null until MainMidlet has set mMaintMidletS, so waits keep polling instead of throwing.
        return MainMidlet.mMaintMidletS == null ? null : MainMidlet.mMaintMidletS.mDisplay.getCurrent();
    }

    /** True once the app has ended: the emulator's launcher then runs in its place. */
    public static boolean ended()
    {
        MIDlet running = MIDletBridge.getCurrentMIDlet();
        // Null while no MIDlet runs, which counts as not ended.
        return running != null && !(running instanceof MainMidlet);
    }

    public static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess(MainMidlet.mMaintMidletS).getDisplayAccess();
    }

    public static void key(int aKeyCode)
    {
        // Press and release both, as a real key gives, then waits for their handling.
        display().keyPressed(aKeyCode);
        display().keyReleased(aKeyCode);
        settle();
    }

    public static void tap(int x, int y)
    {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    /** Paints the current screen, as the phone does when it is shown. */
    public static Image paint()
    {
        Image screen = Image.createImage(320, 240);
        display().paint(screen.getGraphics());
        return screen;
    }

    /** Waits until the events sent so far have been handled. */
    public static void settle()
    {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the Runnable serialized with the event stream, so the count-down comes
        // after the events sent before it.
        MainMidlet.mMaintMidletS.mDisplay.callSerially(done::countDown);
        try
        {
            // After 5 s this goes on without failing. A later wait or assert then reports the
            // screen.
            done.await(5, TimeUnit.SECONDS);
        }
        catch (InterruptedException ex)
        {
            // Turns an interrupt into a test failure, so callers need no checked exception.
            throw new AssertionError(ex);
        }
    }

    public static void sleep(long aMillis)
    {
        try
        {
            Thread.sleep(aMillis);
        }
        catch (InterruptedException ex)
        {
            throw new AssertionError(ex);
        }
    }
}
