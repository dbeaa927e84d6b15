/*
 * Maps "Table" connection points between source and target metadata. afterCreation copies the
 * table's name and its schema, library and server identifiers into the connection's properties.
 * getParentId and findDefaultMapping later read those properties back. The first names the owning
 * schema or library, and the second builds a name-based search for the matching table when the
 * inherited lookup finds nothing. A property that was null at creation is never set, so both
 * readers treat each one as possibly null.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType (typeNames="Table")
public class TableMapping extends AbstractOMRContentNodeConnectionMapping implements ConnectionDependency {

	// Property keys written by afterCreation and read by getParentId and findDefaultMapping;
	// UniqueKeyMapping uses the same key strings.
	public static final String PROPERTY_TABLE_NAME = "TableName";
	public static final String PROPERTY_SCHEMA_ID = "SchemaId";
	public static final String PROPERTY_SCHEMA_NAME = "SchemaName";
	public static final String PROPERTY_LIBRARY_ID = "LibraryId";
	public static final String PROPERTY_LIBRARY_NAME = "LibraryName";
	public static final String PROPERTY_SERVER_NAME = "ServerName";



	public String getMappingName() {
		return "Table";
	}

	public String getTypeLabel(Locale locale) {
		return RB.getStringResource("TableMapping.Label.txt", locale);
	}
	
	
	@Override
	public String getParentId(ConnectionPoint child) {
		// A schema wins over a library. SchemaId "S1" gives "S1/DatabaseSchema" even when
		// LibraryId is set, LibraryId "L1" alone gives "L1/SASLibrary", and neither gives null.
		String parentId = child.getProperty(PROPERTY_SCHEMA_ID);
		if (parentId != null) {
			parentId += "/DatabaseSchema";
		} else {
			parentId = child.getProperty(PROPERTY_LIBRARY_ID);
			if (parentId != null) {
				parentId += "/SASLibrary";
			}
		}
		return parentId;
	}
	
	@Override
	public boolean isStrictDependency() {
		return false;
	}
	
	@Override
	public void afterCreation(ConnectionPoint cp) {
		
		try {	
			TableIdentifier props = TableDAOUtil.getTableIdentifierProperties(getMetadataTemplate().getServer(), cp.getSourceId());
			
			// put all properties found into the connection model
			if(props.getTableName() != null) {
				cp.addProperty(PROPERTY_TABLE_NAME, props.getTableName());
			}
			if(props.getSchemaId() != null) {
				cp.addProperty(PROPERTY_SCHEMA_ID, props.getSchemaId());
			}
			if(props.getSchemaName() != null) {
				cp.addProperty(PROPERTY_SCHEMA_NAME, props.getSchemaName());
			}
			if(props.getLibraryId() != null) {
				cp.addProperty(PROPERTY_LIBRARY_ID, props.getLibraryId());
			}
			if(props.getLibraryName() != null) {
				cp.addProperty(PROPERTY_LIBRARY_NAME, props.getLibraryName());
			}
			if(props.getServerName() != null) {
				cp.addProperty(PROPERTY_SERVER_NAME, props.getServerName());
			}

		}
		catch (Exception e)
		{
			// Any failure, checked or not, is rethrown unchecked with the cause kept.
			throw new RuntimeException(e.getLocalizedMessage(), e);
		}
	}


	@Override
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
		
		// The name-based search below runs only when the inherited lookup returns null.
		String targetId = super.findDefaultMapping(cp, operation);
		if (targetId != null) {
			return targetId;
		}
		
		String sourceLibraryName = cp.getProperty(TableMapping.PROPERTY_LIBRARY_NAME);
		String targetTablePackageId = null;
		// A mapped parent connection pins the search to that table package by id, and the library,
		// schema and server names are then ignored.
		ConnectionPoint parentConnection = cp.getParentConnection();
		if (parentConnection != null) {
			targetTablePackageId = parentConnection.getTargetId();
		}
		
		// With neither a library name nor a mapped parent there is nothing to scope the search by.
		// This guard also keeps sourceLibraryName non-null in the else branch, where searchLiteral
		// would fail on null.
		if (sourceLibraryName == null && targetTablePackageId == null) {
			return null;
		}
		
		
		StringBuilder sb = new StringBuilder();
		sb.append("<XMLSelect search=\"");
		sb.append("*[@Name=" + UniqueKeyMapping.searchLiteral(cp.getName()) + " and @PublicType='Table']");
		
		if (targetTablePackageId != null) {
			sb.append("[TablePackage/*[@Id='" + targetTablePackageId + "']]\"/>");
		} else {
			String schemaName = cp.getProperty(TableMapping.PROPERTY_SCHEMA_NAME);
			String serverName = cp.getProperty(TableMapping.PROPERTY_SERVER_NAME);
			
			sb.append("[TablePackage/*[@Name=");
			if (schemaName != null) {
				sb.append(UniqueKeyMapping.searchLiteral(schemaName));
				sb.append("]/UsedByPackages/*[@Name=");
			}
			sb.append(UniqueKeyMapping.searchLiteral(sourceLibraryName));
			sb.append("]");
			
			// The server clause nests inside the same bracket, so it only narrows which libraries
			// match.
			if (serverName != null) {
				sb.append("/DeployedComponents/*[@ClassIdentifier='SAS Application Server' and @Name=");
				sb.append(UniqueKeyMapping.searchLiteral(serverName));
				sb.append("]");
			}
			sb.append("]\"/>");
		}
		
		FilterInterface filter = new Filter();
		filter.setType("PhysicalTable");
		filter.setExplicitSearchString("omi", sb.toString());
		
		return searchForConnectionPointId(filter);
	}


	
}
