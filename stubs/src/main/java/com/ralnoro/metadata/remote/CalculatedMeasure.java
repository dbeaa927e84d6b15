/*
 * Stand-in for the platform's metadata.remote CalculatedMeasure (see CMetadata): a calculated measure of a cube.
 */
package com.ralnoro.metadata.remote;

public interface CalculatedMeasure extends Measure
{

}
