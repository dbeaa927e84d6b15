/*
 * Stand-in for the query metadata library's brief information map in the metadata server: the
 * smart object of an information map, a ClassifierMap of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) whose PublicType is InformationMap,
 * InformationMap.Relational or InformationMap.OLAP (metadata/g11-informationmap.smartobjects). Its
 * type is that public type; it is also the map's browse object.
 */
package com.ralnoro.iquery.metadata.impl;

import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

public class OMRBriefInformationMap extends Metadata implements BriefInformationMap, BrowseMetadata
{
    private static final long serialVersionUID = 1L;

    public OMRBriefInformationMap(com.ralnoro.metadata.remote.ClassifierMap map) throws RemoteException
    {
        super(map);
    }

    /** The map's type: its public type. */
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
