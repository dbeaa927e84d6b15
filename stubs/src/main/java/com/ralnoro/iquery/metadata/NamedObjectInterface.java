/*
 * Stand-in for the platform's query metadata library: an item of an information map with its
 * label and description.
 */
package com.ralnoro.iquery.metadata;

public interface NamedObjectInterface
{
    String getLabel();

    String getDescription();
}
