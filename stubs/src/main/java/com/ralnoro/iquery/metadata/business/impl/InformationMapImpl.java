/*
 * Stand-in for the query metadata library's information map reader.
 */
package com.ralnoro.iquery.metadata.business.impl;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.List;

public final class InformationMapImpl
{
    private InformationMapImpl()
    {
    }

    /** The map of the brief view. */
    public static InformationMapFactory.Results readInNewMap(BriefInformationMap briefMap, IntelligentQueryMetadataServiceInterface service,
            SessionContextInterface session) throws MetadataException
    {
        return new InformationMapFactory.Results(InformationMapFactory.read(briefMap));
    }

    /** The map of the definition (an exported map's), read apart from any map of the server. */
    public static InformationMapFactory.Results readInNewMap(String definition, IntelligentQueryMetadataServiceInterface service,
            SessionContextInterface session, boolean a, boolean b, List<?> c, boolean d, MetadataServerInterface server)
            throws MetadataException
    {
        return new InformationMapFactory.Results(InformationMapFactory.read(definition, null));
    }
}
