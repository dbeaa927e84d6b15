/*
 * Stand-in for the platform's query metadata library: a Join of an information map.
 */
package com.ralnoro.iquery.metadata.business;

public class Join extends ModelItemWithIdentity
{
    Join(String id, String label, String description)
    {
        super(id, label, description);
    }
}
