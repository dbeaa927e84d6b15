/*
 * Stand-in for the platform's date filter: objects made (MetadataCreated) or changed
 * (MetadataUpdated) at or after a date and, where given, before another.
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;

import java.util.Date;

public class DateFilter implements SearchFilter
{
    public static enum DateType
    {
        CREATED_DATE, MODIFIED_DATE
    }

    private final DateType type;
    private final Date since;
    private final Date before;

    public DateFilter(DateType type, Date since)
    {
        this(type, since, null);
    }

    public DateFilter(DateType type, Date since, Date before)
    {
        this.type = type;
        this.since = since;
        this.before = before;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        String value = record.attribute(type == DateType.CREATED_DATE ? "MetadataCreated" : "MetadataUpdated");
        if (value == null)
        {
            return false;
        }
        long time = Long.parseLong(value);
        return (since == null || time >= since.getTime()) && (before == null || time < before.getTime());
    }
}
