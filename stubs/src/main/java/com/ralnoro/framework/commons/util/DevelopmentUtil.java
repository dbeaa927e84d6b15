/*
 * Stand-in for the platform's development helper: tells the log that a deprecated class was used
 * in place of its replacement.
 */
package com.ralnoro.framework.commons.util;

import org.apache.log4j.Logger;

public final class DevelopmentUtil
{
    private static final Logger logger = Logger.getLogger(DevelopmentUtil.class);

    private DevelopmentUtil()
    {
    }

    public static void deprecationMoveLog(String className, String newLocation)
    {
        logger.warn(className + " is deprecated; use the class of the same name in " + newLocation + ".");
    }
}
