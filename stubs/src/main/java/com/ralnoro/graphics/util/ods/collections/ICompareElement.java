/*
 * Stand-in for the platform's comparison of two elements for the graphics library's sorts:
 * negative when the first orders first, 0 when equal, positive otherwise.
 */
package com.ralnoro.graphics.util.ods.collections;

public interface ICompareElement
{
    int Compare(Object first, Object second);
}
