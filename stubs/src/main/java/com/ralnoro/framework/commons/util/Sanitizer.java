/*
 * Stand-in for the platform's input sanitizer: tells whether a value needs sanitizing, and
 * sanitizes it.
 */
package com.ralnoro.framework.commons.util;

public interface Sanitizer
{
    boolean matches(String value);

    String sanitize(String name, String value);
}
