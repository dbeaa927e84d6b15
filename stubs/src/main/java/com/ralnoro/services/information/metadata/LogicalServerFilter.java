/*
 * Stand-in for the platform's filter of logical servers (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer), by name.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.services.information.Filter;

public class LogicalServerFilter extends Filter
{
    private String name;

    public LogicalServerFilter()
    {
        setType("LogicalServer");
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return super.matches(record) && (name == null || name.equals(record.getName()));
    }
}
