/*
 * Stand-in for the query metadata library's brief information map in the metadata server: the
 * smart object of an information map, a ClassifierMap of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) whose PublicType is InformationMap,
 * InformationMap.Relational or InformationMap.OLAP (metadata/informationmap.smartobjects). Its
 * type is that public type; it is also the map's browse object.
 */
package com.ralnoro.iquery.metadata.impl;

import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.metadata.server.MdSmartObject;

import java.rmi.RemoteException;

public class OMRBriefInformationMap extends MdSmartObject implements BriefInformationMap
{
    private static final long serialVersionUID = 1L;

    public OMRBriefInformationMap(com.ralnoro.metadata.remote.ClassifierMap map) throws RemoteException
    {
        super(map);
    }
}
