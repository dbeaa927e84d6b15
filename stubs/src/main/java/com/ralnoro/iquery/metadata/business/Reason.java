/*
 * Stand-in for the query metadata library's reason of a change to a map.
 */
package com.ralnoro.iquery.metadata.business;

public class Reason
{
    private final String reason;

    public Reason(String reason)
    {
        this.reason = reason;
    }

    public String getReasonString()
    {
        return reason;
    }
}
