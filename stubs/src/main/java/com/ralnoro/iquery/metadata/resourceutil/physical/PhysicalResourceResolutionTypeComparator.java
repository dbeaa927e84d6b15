/*
 * Stand-in for the query metadata library's order of resources for resolution: servers, then
 * libraries, then tables, cubes and stored processes, then columns and OLAP members.
 */
package com.ralnoro.iquery.metadata.resourceutil.physical;

import com.ralnoro.iquery.metadata.physical.PhysicalResource;

import java.util.Comparator;

public class PhysicalResourceResolutionTypeComparator implements Comparator<PhysicalResource>
{
    @Override
    public int compare(PhysicalResource a, PhysicalResource b)
    {
        return Integer.compare(ExternalResourceType.getType(a).getOrder(), ExternalResourceType.getType(b).getOrder());
    }
}
