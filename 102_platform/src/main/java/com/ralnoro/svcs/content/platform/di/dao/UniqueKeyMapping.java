/*
 * Maps "UniqueKey" connection points by the names of the key and of the table, schema, library and
 * server that hold it. afterCreation follows the key to its table and stores those names as
 * connection properties. findDefaultMapping later reads them back to build a name-based search for
 * the same key. searchLiteral quotes and escapes each name, and TableMapping uses it as well.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRConnectionMapping;

import org.springframework.stereotype.Repository;

@ConnectionType (typeNames="UniqueKey")
@Repository
public class UniqueKeyMapping extends AbstractOMRConnectionMapping {

	// Same key strings as TableMapping's constants.
	private static final String PROPERTY_TABLE_NAME = "TableName";
	private static final String PROPERTY_SCHEMA_NAME = "SchemaName";
	private static final String PROPERTY_LIBRARY_NAME = "LibraryName";
	private static final String PROPERTY_SERVER_NAME = "ServerName";
	// Fetches the key together with its Table association, which afterCreation then reads from the
	// browse object.
	private static final String TEMPLATE = "<Templates><UniqueKey><Table/></UniqueKey></Templates>";
	

	@Override
	public String getMappingName() {
		return "UniqueKey";
	}
	
	
	@Override
	public void afterCreation(ConnectionPoint cp) {
		try {
			BrowseMetadataInterface  browse = getMetadataTemplate().fetchBrowseMetadataById(cp.getSourceId(), TEMPLATE);
			if (browse != null) {	
				// A key that is not found or has no table gets no properties, so
				// findDefaultMapping later returns null for it.
				BrowseMetadataInterface tableBrowse = TableDAOUtil.getAssociatedBrowseObject(browse, "Table");
				if (tableBrowse != null) {
					// Built as repository id, slash, native type.
					String tableId = tableBrowse.getReposId() + "/" + tableBrowse.getNativeType();
					TableIdentifier props = TableDAOUtil.getTableIdentifierProperties(getMetadataTemplate().getServer(), tableId);
					// The table name stored here comes from getName, whereas TableMapping stores
					// getTableName.
					if (props.getName() != null) {
						cp.addProperty(PROPERTY_TABLE_NAME, props.getName());
					}
					if (props.getSchemaName() != null) {
						cp.addProperty(PROPERTY_SCHEMA_NAME, props.getSchemaName());
					}
					if (props.getLibraryName() != null) {
						cp.addProperty(PROPERTY_LIBRARY_NAME, props.getLibraryName());
					}
					if (props.getServerName() != null) {
						cp.addProperty(PROPERTY_SERVER_NAME, props.getServerName());
					}
				}
			}			
		}
		catch (Exception e) {
			throw new RuntimeException(e.getLocalizedMessage(), e);
		}
		
	}



	@Override
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
		
		
		String keyName = cp.getName();
		String tableName = cp.getProperty(PROPERTY_TABLE_NAME);
		String libraryName = cp.getProperty(PROPERTY_LIBRARY_NAME);
		
		// Key, table and library names are required; schema and server only narrow the search when
		// present.
		if (keyName == null || tableName == null || libraryName == null) {
			return null;
		}
		
		String schemaName = cp.getProperty(PROPERTY_SCHEMA_NAME);
		String serverName = cp.getProperty(PROPERTY_SERVER_NAME);

		
		StringBuilder sb = new StringBuilder();
		sb.append("<XMLSelect search=\"");
		sb.append("*[@Name=");
		sb.append(searchLiteral(keyName));
		sb.append("]");
		
		sb.append("[Table/*[@Name=");
		sb.append(searchLiteral(tableName));
		sb.append("]");
		
		sb.append("/TablePackage/*[@Name=");
		if (schemaName != null) {
			sb.append(searchLiteral(schemaName));
			sb.append("]/UsedByPackages/*[@Name=");
		}
		sb.append(searchLiteral(libraryName));
		sb.append("]");
		if (serverName != null) {
			sb.append("/DeployedComponents/*[@ClassIdentifier='SAS Application Server' and @Name=");
			sb.append(searchLiteral(serverName));
			sb.append("]");
		}
		sb.append("]");
		
		sb.append("\"/>");
		
		FilterInterface filter = new Filter();
		filter.setType("UniqueKey");
		filter.setExplicitSearchString("omi", sb.toString());
		
		return searchForConnectionPointId(filter);
	}

	// Quotes with apostrophes unless the value contains one, then with &quot;. Ampersands, angle
	// brackets and double quotes are escaped because the result sits inside the search attribute.
	// Example: MYLIB becomes 'MYLIB' and O'Neil becomes &quot;O'Neil&quot;. A null value throws
	// NullPointerException.
	static String searchLiteral(String value) {
		String quote = value.indexOf('\'') < 0 ? "'" : "&quot;";
		String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		return quote + escaped + quote;
	}

}
