/*
 * Stand-in for the platform's MdObjectListener: told of the changes of a metadata.remote object.
 * The stand-in's objects send no change notices.
 */
package com.ralnoro.metadata.remote;

public interface MdObjectListener
{
}
