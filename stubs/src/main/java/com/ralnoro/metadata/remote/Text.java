/*
 * Stand-in for the platform's metadata.remote Text: a piece of text kept in metadata (such as a
 * TextStore). Part of the metadata-server stand-in.
 */
package com.ralnoro.metadata.remote;

public interface Text extends Root
{
}
