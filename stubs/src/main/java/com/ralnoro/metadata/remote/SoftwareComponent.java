/*
 * Stand-in for the platform's metadata.remote SoftwareComponent (see CMetadata).
 */
package com.ralnoro.metadata.remote;

public interface SoftwareComponent extends Root
{
}
