/*
 * The loading screen fetches URL over HTTP on a new thread each time a load starts. Showing the
 * screen, a key or a tap can start a load, but mLoading lets only one run at a time. A 200
 * answer's body, trimmed, goes to the callback. Any other code or an IOException shows a retry
 * message and clears mLoading, so the next key or tap fetches again.
 */
package com.selbelor.utilities.canvas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shows a loading line while it reads URL on a thread of its own, then hands the answer to its
 * callback. When the connection fails it says so, and a key or a tap tries again.
 */
public class LoadingScreen extends Canvas implements Runnable
{
    /**
     * MMITMainMidlet.LaunchMoreApps also builds its server path from this, up to the last '/'.
     */
    public static String URL;

    ILoadingScreenCallback mCallback;

    String  mMessage = "Loading...";

    /**
     * This flag is written by the UI thread and by the fetch thread. After a success it stays
     * true, so later keys start no second fetch.
     */
    boolean mLoading = false;

    public LoadingScreen(ILoadingScreenCallback aCallback)
    {
        mCallback = aCallback;
        setFullScreenMode(true);
    }

    protected void showNotify()
    {
        // showNotify runs each time the screen becomes current.
        StartLoading();
    }

    protected void keyPressed(int keyCode)
    {
        StartLoading();
    }

    protected void pointerPressed(int x, int y)
    {
        StartLoading();
    }

    /**
     * Synchronized so that showNotify and a key arriving together cannot both see false and start
     * two threads.
     */
    synchronized void StartLoading()
    {
        if(!mLoading)
        {
            mLoading = true;
            mMessage = "Loading...";
            repaint();
            new Thread(this).start();
        }
    }

    public void run()
    {
        String response = null;
        try
        {
            HttpConnection connection = (HttpConnection) Connector.open(URL);
            // A non-200 reply leaves response null and takes the failure path below.
            if(connection.getResponseCode() == HttpConnection.HTTP_OK)
            {
                InputStream in = connection.openInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int read;
                while((read = in.read(buffer)) != -1)
                {
                    body.write(buffer, 0, read);
                }
                in.close();
                // The bytes are decoded with the platform's default encoding. trim drops a
                // trailing newline, so "0\n" reaches the callback as "0".
                response = new String(body.toByteArray()).trim();
            }
            connection.close();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }

        if(response == null)
        {
            mMessage = "Connection failed. Press any key to retry.";
            // Clearing the flag lets the next key or tap retry.
            mLoading = false;
            repaint();
            return;
        }
        // The callback runs on the fetch thread, not the UI thread.
        mCallback.LoadingCanvasCallback(response);
    }

    protected void paint(Graphics g)
    {
        g.setColor(0x00FFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x00000000);
        g.drawString(mMessage, getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
    }
}
