/*
 * Stand-in for the platform's stored process filter: selects the stored processes (of the
 * metadata-server stand-in) of a name.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;

public class StoredProcessFilter extends Filter
{
    public StoredProcessFilter()
    {
        setType("StoredProcess");
    }

    public void setName(String name)
    {
        setFilterComponent(new FilterComponent("Name", 0, name));
    }
}
