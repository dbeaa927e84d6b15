/*
 * Stand-in for the platform's DAV entity (an item or a folder of a DAV repository, an object of
 * the metadata-server stand-in, see com.ralnoro.services.information.DAVRepository).
 */
package com.ralnoro.services.information.metadata.dav;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

import java.util.Base64;

public interface DAVEntityInterface
{
    /** A DAV property: {DAV:}getcontentlength, {DAV:}displayname; else the entity's attribute. */
    default String getAttribute(String name)
    {
        MdRecord record = MdTypes.record(this);
        if ("{DAV:}getcontentlength".equals(name))
        {
            String content = record.attribute("Content");
            return content == null ? null : Integer.toString(Base64.getDecoder().decode(content).length);
        }
        if ("{DAV:}displayname".equals(name))
        {
            return record.getName();
        }
        return record.attribute(name);
    }
}
