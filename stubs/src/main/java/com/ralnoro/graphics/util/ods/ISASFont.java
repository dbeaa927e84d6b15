/*
 * Stand-in for the platform's graphics interface of a font of a graph's text.
 */
package com.ralnoro.graphics.util.ods;

public interface ISASFont
{
}
