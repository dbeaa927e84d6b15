/*
 * Stand-in for the platform's AssociationList: the live list of the objects in one association
 * of a metadata.remote object; adding and removing associate and dissociate the objects in the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MdView;
import com.ralnoro.metadata.server.MetadataServer;

import java.util.AbstractList;

public class AssociationList<E> extends AbstractList<E>
{
    private final MdRecord owner;
    private final String association;
    private final Object store;

    /** Objects not yet in any object's association (set on an object with its setter). */
    private final java.util.List<E> detached;

    public AssociationList(MdRecord owner, String association, Object store)
    {
        this.owner = owner;
        this.association = association;
        this.store = store;
        this.detached = null;
    }

    /** A new list of the association's name, not yet set on an object. */
    public AssociationList(String association)
    {
        this.owner = null;
        this.association = association;
        this.store = null;
        this.detached = new java.util.ArrayList<E>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index)
    {
        if (detached != null)
        {
            return detached.get(index);
        }
        return (E) MdTypes.joma(owner.association(association).get(index), store);
    }

    @Override
    public int size()
    {
        if (detached != null)
        {
            return detached.size();
        }
        return owner.association(association).size();
    }

    /** Appends the object to the association (the stand-in keeps no other position). */
    @Override
    public void add(int index, E element)
    {
        if (detached != null)
        {
            detached.add(index, element);
            return;
        }
        if (index != size())
        {
            throw new UnsupportedOperationException("The metadata stand-in only appends to an association.");
        }
        MetadataServer.get().associate(owner, association, ((MdView) element).mdRecord());
    }

    @Override
    public E remove(int index)
    {
        if (detached != null)
        {
            return detached.remove(index);
        }
        E removed = get(index);
        MetadataServer.get().dissociate(owner, association, ((MdView) removed).mdRecord());
        return removed;
    }
}
