/*
 * Stand-in for the platform's build information: the build time is the time the classes of this
 * program were written (the last change of the location its code was loaded from).
 */
package com.ralnoro.framework.commons.util;

import java.io.File;
import java.net.URL;
import java.security.CodeSource;
import java.util.Date;

public class BuildInfo
{
    public Date getBuildTimeStamp()
    {
        CodeSource source = BuildInfo.class.getProtectionDomain().getCodeSource();
        URL location = source == null ? null : source.getLocation();
        if (location == null || !"file".equals(location.getProtocol()))
        {
            return null;
        }
        long modified = new File(location.getPath()).lastModified();
        return modified == 0 ? null : new Date(modified);
    }
}
