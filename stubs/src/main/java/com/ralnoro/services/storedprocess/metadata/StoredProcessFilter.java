/*
 * Stand-in for the platform's stored process filter: the stored processes (ClassifierMap objects
 * whose PublicType is StoredProcess) of a name.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;

public class StoredProcessFilter extends Filter
{
    public StoredProcessFilter()
    {
        setType("ClassifierMap");
        setFilterComponent(new FilterComponent("PublicType", 0, "StoredProcess"));
    }

    public void setName(String name)
    {
        FilterComponent all = new FilterComponent();
        all.addComponent(new FilterComponent("PublicType", 0, "StoredProcess"));
        all.addComponent(new FilterComponent("Name", 0, name));
        setFilterComponent(all);
    }
}
