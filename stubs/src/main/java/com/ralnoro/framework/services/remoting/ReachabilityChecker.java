/*
 * Stand-in for the platform's remoting client (used by 256's sign-in helper): whether a URL's
 * server answers (any HTTP status) within a few seconds.
 */
package com.ralnoro.framework.services.remoting;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ReachabilityChecker
{
    private ReachabilityChecker()
    {
    }

    public static boolean isReachable(String url)
    {
        if (null == url)
        {
            return false;
        }
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setInstanceFollowRedirects(false);
            connection.getResponseCode();
            connection.disconnect();
            return true;
        }
        catch (IOException | ClassCastException | IllegalArgumentException e)
        {
            return false;
        }
    }
}
