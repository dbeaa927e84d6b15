/*
 * Stand-in for the platform's public type filter: objects of one of the public types (folders are
 * of public type Folder where none is set).
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.util.List;

public class PublicTypeFilter implements SearchFilter
{
    private final List<String> types;

    public PublicTypeFilter(List<String> types)
    {
        this.types = types;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return types.contains(TypeDescriptorInterface.publicType(record));
    }
}
