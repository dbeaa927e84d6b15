/*
 * Stand-in for the platform's graphics interface of a fill of a graph's area.
 */
package com.ralnoro.graphics.util.ods;

public interface ISASFill
{
}
