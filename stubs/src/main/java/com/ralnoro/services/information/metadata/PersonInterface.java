/*
 * Stand-in for the platform's smart object of a Person (see MetadataInterface).
 */
package com.ralnoro.services.information.metadata;

public interface PersonInterface extends MetadataInterface
{
}
