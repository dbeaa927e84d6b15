package com.ralnoro.svcs.springframework.config;

import org.springframework.util.StringUtils;

/**
 * Contains helper methods for use by namespace parsers
 * 
 */
public final class NamespaceHelper {

    private NamespaceHelper() {
    }

    /**
     * 
     * @param val
     *            the value from the tag attribute
     * @param systemPropertyName
     *            the system property name used if the value has no text
     * @param min
     *            the minimum acceptable value to be returned
     * @return the integer value or min if less than min
     */
    public static int getIntegerValue(final String val,
            final String systemPropertyName, final int min) {
        // The default is 0, so a missing or unparsable value returns max(0, min). For example,
        // "abc" with min 1 gives 1, and "-5" with min 0 gives 0.
        int retValue = 0;

        String value = val;

        // The system property is consulted only when the attribute has no text.
        if (!StringUtils.hasText(value)) {
            value = System.getProperty(systemPropertyName);
        }

        if (StringUtils.hasText(value)) {
            try {
                retValue = Integer.parseInt(value);
            } catch (final java.lang.NumberFormatException e) {
                // ignore it
            }
        }
        return Math.max(retValue, min);
    }
}
