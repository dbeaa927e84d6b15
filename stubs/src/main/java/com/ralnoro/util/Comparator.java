/*
 * Stand-in for the platform's comparator type: a comparator of any two objects.
 */
package com.ralnoro.util;

public interface Comparator extends java.util.Comparator<Object>
{
}
