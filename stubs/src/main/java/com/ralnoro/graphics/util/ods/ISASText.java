/*
 * Stand-in for the platform's graphics interface of a text of a graph (font, colors, border).
 */
package com.ralnoro.graphics.util.ods;

public interface ISASText
{
}
