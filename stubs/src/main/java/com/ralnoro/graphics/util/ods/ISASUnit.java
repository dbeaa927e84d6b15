/*
 * Stand-in for the platform's graphics interface of a measure with its unit.
 */
package com.ralnoro.graphics.util.ods;

public interface ISASUnit
{
}
