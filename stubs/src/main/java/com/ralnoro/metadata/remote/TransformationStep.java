/*
 * Stand-in for the platform's metadata.remote TransformationStep (see CMetadata): a step of a flow's activity.
 */
package com.ralnoro.metadata.remote;

public interface TransformationStep extends Root
{
}
