/*
 * Stand-in for the platform's query metadata library: a DataItem of an information map.
 */
package com.ralnoro.iquery.metadata.business;

public class DataItem extends ModelItemWithIdentity
{
    DataItem(String id, String label, String description)
    {
        super(id, label, description);
    }
}
