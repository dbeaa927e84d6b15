/*
 * Produces a random library reference from Base36RandomString, called with "W" and 7, while
 * holding one static lock shared by all callers.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.util.Base36RandomString;

public class SASLibraryUtil {
    
    private static Object lock = new Object();
    
    public static String getUniqueLibref() {
        synchronized (lock) {
            // Generate a 7-character random alphanumeric value
            return new Base36RandomString("W", 7).getRandomString();
        }
    }
}
