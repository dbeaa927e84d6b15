/*
 * Stand-in for the platform's fill of a graph's area.
 */
package com.ralnoro.graphics.util.ods;

public class Fill implements ISASFill
{
}
