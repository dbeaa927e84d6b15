/*
 * Builds dot-separated keys: generateKey("search","icon") gives search.icon.
 */
package com.ralnoro.svcs.dm.businessdata.search.util;

import org.apache.commons.lang3.StringUtils;

public class PropertiesUtil {
    private PropertiesUtil() {};

    public static String generateKey (String... args){
        return StringUtils.join(args, ".");
    }     
}
