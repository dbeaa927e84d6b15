/*
 * Stand-in for the platform's ResponseRetriever: reads the body that a server answers for a URL.
 */
package com.ralnoro.framework.commons.util;

import java.io.IOException;
import java.net.URL;

public interface ResponseRetriever
{
    String getResponseFromServer(URL url) throws IOException;
}
