/*
 * Stand-in for the platform's graphics interface of a wall of a graph (background fill, thickness).
 */
package com.ralnoro.graphics.util.ods;

public interface ISASWall
{
}
