/*
 * Stand-in for the platform's metadata.remote Role (see CMetadata): a role of an object (such as of a table).
 */
package com.ralnoro.metadata.remote;

public interface Role extends PrimaryType
{

}
