package com.ralnoro.dm.datadirector.spi.util;

import java.util.Map;

/**
 * Keys are mid-tier class names. Values are the client-side class names they translate to.
 */
public interface IMidtierToClientClassMapProvider {
    /**
     * Retrieve the translation map between mid-tier class names and
     * client-side class names.
     *
     * @return the classmap as a map
     */
    Map<String, String> getMidtierToClientClassMap();
}
