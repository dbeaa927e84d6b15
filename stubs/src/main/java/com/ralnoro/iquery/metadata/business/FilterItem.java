/*
 * Stand-in for the platform's query metadata library: a FilterItem of an information map.
 */
package com.ralnoro.iquery.metadata.business;

public class FilterItem extends ModelItemWithIdentity
{
    FilterItem(String id, String label, String description)
    {
        super(id, label, description);
    }
}
