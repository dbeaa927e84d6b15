/*
 * Stand-in for the platform's HttpClientResponseRetriever: reads the body that a server answers
 * for a URL with an HTTP GET.
 */
package com.ralnoro.framework.commons.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClientResponseRetriever implements ResponseRetriever
{
    @Override
    public String getResponseFromServer(URL url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        finally
        {
            connection.disconnect();
        }
    }
}
