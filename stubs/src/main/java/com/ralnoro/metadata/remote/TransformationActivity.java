/*
 * Stand-in for the platform's metadata.remote TransformationActivity (see CMetadata): a flow's activity (its steps).
 */
package com.ralnoro.metadata.remote;

public interface TransformationActivity extends Root
{
}
