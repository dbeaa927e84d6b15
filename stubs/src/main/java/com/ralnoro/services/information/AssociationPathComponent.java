/*
 * Stand-in for the platform's AssociationPathComponent: one step of a filter along an
 * association of the object (e.g. "Source"), to the associated objects of a type, which must meet
 * the attribute criteria, then the next step's. Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

public class AssociationPathComponent
{
    private final String association;
    private final String type;
    private FilterComponent criteria;
    private AssociationPathComponent next;

    public AssociationPathComponent(String association, String type)
    {
        this.association = association;
        this.type = type;
    }

    public void setAttributeCriteria(FilterComponent criteria)
    {
        this.criteria = criteria;
    }

    public FilterComponent getAttributeCriteria()
    {
        return criteria;
    }

    public String getAssociationName()
    {
        return association;
    }

    public String getAssociatedType()
    {
        return type;
    }

    /** The next step, from the associated objects on. */
    public AssociationPathComponent getNextAssociationPath()
    {
        return next;
    }

    public void setNextAssociationPath(AssociationPathComponent next)
    {
        this.next = next;
    }

    /** True if an object of the association, of the type, meets the criteria. */
    public boolean matches(MdRecord record)
    {
        for (MdRecord target : record.association(association))
        {
            if ((type == null || MdTypes.isA(target.getType(), type))
                    && (criteria == null || criteria.matches(target))
                    && (next == null || next.matches(target)))
            {
                return true;
            }
        }
        return false;
    }
}
