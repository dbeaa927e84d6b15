/*
 * Stand-in for the query metadata library's helpers of physical resources.
 */
package com.ralnoro.iquery.metadata.resourceutil.physical;

public final class PhysicalResourceObjectRelationshipUtility
{
    private PhysicalResourceObjectRelationshipUtility()
    {
    }

    /** The resolution order (see the class of the same name in this package). */
    public static class PhysicalResourceResolutionTypeComparator
            extends com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceResolutionTypeComparator
    {
    }
}
