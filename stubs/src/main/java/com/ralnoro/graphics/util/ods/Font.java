/*
 * Stand-in for the platform's font of a graph's text.
 */
package com.ralnoro.graphics.util.ods;

public class Font implements ISASFont
{
}
