package com.selbelor.utilities.advertisement_v3;

import com.selbelor.whitecutecat.MainMidlet;

/**
 * Server ads handler; this app only creates it.
 */
public class ServerAdsHandler
{
    /**
     * Keeps nothing; aMidlet is not used.
     */
    public ServerAdsHandler(MainMidlet aMidlet)
    {
    }
}
