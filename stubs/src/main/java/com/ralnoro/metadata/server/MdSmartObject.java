/*
 * Part of the metadata-server stand-in (see MetadataServer): the base of the smart objects of public
 * types (MdTypes, metadata/*.smartobjects): a smart object over the metadata.remote view of its
 * object that is also its browse object, and whose type is its public type.
 */
package com.ralnoro.metadata.server;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

public abstract class MdSmartObject extends Metadata implements BrowseMetadata
{
    private static final long serialVersionUID = 1L;

    protected MdSmartObject(Object remote) throws RemoteException
    {
        super(remote);
    }

    /** The object's type: its public type. */
    @Override
    public String getType() throws RemoteException
    {
        return mdRecord().attribute("PublicType");
    }

    @Override
    public String getName()
    {
        return mdRecord().getName();
    }

    @Override
    public String getReposId()
    {
        return mdRecord().getId();
    }

    /** The description; "" where it has none. */
    @Override
    public String getDescription()
    {
        String description = mdRecord().attribute("Desc");
        return description == null ? "" : description;
    }
}
