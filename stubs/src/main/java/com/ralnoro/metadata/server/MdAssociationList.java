/*
 * Part of the metadata-server stand-in (see MetadataServer): the live list of the objects in one
 * association of a services.information view, as such views; adding and removing associate and
 * dissociate the objects (as metadata.remote's AssociationList does for its views).
 */
package com.ralnoro.metadata.server;

import java.util.AbstractList;

public final class MdAssociationList extends AbstractList<Object>
{
    private final MdRecord owner;
    private final String association;

    public MdAssociationList(MdRecord owner, String association)
    {
        this.owner = owner;
        this.association = association;
    }

    @Override
    public Object get(int index)
    {
        return MdTypes.soi(owner.association(association).get(index));
    }

    @Override
    public int size()
    {
        return owner.association(association).size();
    }

    /** Appends the object to the association (the stand-in keeps no other position). */
    @Override
    public void add(int index, Object element)
    {
        if (index != size())
        {
            throw new UnsupportedOperationException("The metadata stand-in only appends to an association.");
        }
        MetadataServer.get().associate(owner, association, MdTypes.record(element));
    }

    @Override
    public Object remove(int index)
    {
        Object removed = get(index);
        MetadataServer.get().dissociate(owner, association, MdTypes.record(removed));
        return removed;
    }
}
