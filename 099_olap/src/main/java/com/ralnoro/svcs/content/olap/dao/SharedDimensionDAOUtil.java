/*
 * Tells whether a dimension name is still free within one OLAP schema. It builds an XMLSelect that
 * matches objects with that name whose AssociatedOLAPSchema has the schema's id, counts
 * SharedDimension objects matching it, and returns false on any match.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;

import java.rmi.RemoteException;

public class SharedDimensionDAOUtil {

	public static boolean isSharedDimensionUniqueToOLAPSchema(ServerInterface server, String dimensionName, String schemaId)
		throws ServiceException, RemoteException {
		
		// find all dimensions with this name in this schema
		OMRRepositoryKey key = new OMRRepositoryKey(schemaId);
		// The key parses schemaId, and only its id part goes into the search.
		String search = buildXMLSelectForSharedDimension(dimensionName, key.getId());
			
		Filter filter = new Filter();
		filter.setType( "SharedDimension" );
		filter.setExplicitSearchString("omi", search);
	
		// For a server that is not a MetadataServerInterface no count is run and the method
		// returns true.
		if ( server instanceof MetadataServerInterface ) {
			int count = ((MetadataServerInterface)server).getCountNoSecurity(filter, null);
			if ( count > 0 ) {
				return false;
			}
		}
		
		return true;
	}

	private static String buildXMLSelectForSharedDimension(String dimensionName, String schemaId) {
		StringBuilder sb = new StringBuilder();
		sb.append("<XMLSelect search=\"");
		sb.append("*[@Name='").append(XMLUtil.normalize(dimensionName)).append("']");
		sb.append("[");
		sb.append("AssociatedOLAPSchema")
			.append("/").append("OLAPSchema");
		sb.append("[@Id='").append(schemaId).append("']");
		sb.append("]");
		sb.append("\"/>");
		return sb.toString();
	}

}
