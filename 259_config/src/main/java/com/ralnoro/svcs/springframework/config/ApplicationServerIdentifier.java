/*
 * Reports which application server the process runs in; each is-method passes a fixed lowercase
 * name and a class-presence flag to getBoolean. The presence flags are computed once, when the
 * class loads, by checking whether a marker class can be loaded through this class's loader, so
 * several can be true at once. When the container system property has a value it overrides all
 * detection: at most the one method whose name equals it returns true, and the others return
 * false.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.framework.commons.util.SystemProperty;

import org.springframework.util.ClassUtils;

/**
 * Used to identify the application server a process is running on
 */
public class ApplicationServerIdentifier
{
    /**
     * Read once, when the class loads; a null value makes every is-method fall back to its
     * class-presence flag.
     */
    private static String containerSystemProperty = SystemProperty.SAS_CONTAINER_IDENTIFIER.get();

    /**
     * ClassUtils.isPresent returns false rather than throwing when the marker class cannot be
     * loaded, so a missing class just leaves its flag false.
     */
    private static final boolean IS_PRESENT_WEBLOGIC = ClassUtils.isPresent("weblogic.security.Security",
                                                                            ApplicationServerIdentifier.class.getClassLoader());

    private static final boolean IS_PRESENT_WEBSPHERE = ClassUtils.isPresent("com.ibm.websphere.security.auth.WSSubject",
                                                                             ApplicationServerIdentifier.class.getClassLoader());

    private static final boolean IS_PRESENT_JBOSS = ClassUtils.isPresent("org.jboss.security.SecurityAssociation",
                                                                         ApplicationServerIdentifier.class.getClassLoader());

    private static final boolean IS_PRESENT_VFABRICTCSVR = ClassUtils.isPresent("com.springsource.tcruntime.instance.TcRuntimeInstance",
                                                                                ApplicationServerIdentifier.class.getClassLoader());

    public boolean isJBoss()
    {
        return this.getBoolean("jboss", IS_PRESENT_JBOSS);
    }

    public boolean isVfabricTCSvr()
    {
        return this.getBoolean("vfabrictcsvr", IS_PRESENT_VFABRICTCSVR);
    }

    public boolean isWebLogic()
    {
        return this.getBoolean("weblogic", IS_PRESENT_WEBLOGIC);
    }

    public boolean isWebSphere()
    {
        return this.getBoolean("websphere", IS_PRESENT_WEBSPHERE);
    }

    /**
     * The container system property, when set, takes precedence over class presence detection.
     */
    private boolean getBoolean(final String propertyValue, final boolean present)
    {
        if (null != containerSystemProperty) {
            // The comparison is exact and case-sensitive. For example, a property value of
            // "WebSphere" matches none of the lowercase names, so every is-method returns false.
            return containerSystemProperty.equals(propertyValue);
        }
        else {
            return present;
        }
    }
}
