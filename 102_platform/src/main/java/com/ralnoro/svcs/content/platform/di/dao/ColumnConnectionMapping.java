/*
 * Maps a column connection point onto a column in the metadata repository. When a connection point
 * is created, afterCreation looks up the column's owning table and stores its ids and names
 * (table, schema, library, server) as properties on the connection point. findDefaultMapping later
 * builds an XMLSelect search from either the parent connection's target id or those same stored
 * properties. toSearchLiteral quotes and escapes every value placed in that search. getParentId
 * also reads the stored table id, so both it and the property-based search depend on values that
 * only afterCreation sets in this class.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRNestedNodeConnectionMapping;

import org.springframework.stereotype.Repository;

/**
 * Mapper used to map connections to metadata objects.
 *
 */
@Repository
@ConnectionType(
        typeNames="Column")
public class ColumnConnectionMapping
    extends AbstractOMRNestedNodeConnectionMapping
    implements ConnectionDependency
{
    ////////////////////////////////////////////////
    // Constants

    public static final String PROPERTY_TABLE_ID = "TableId";

    public static final String PROPERTY_TABLE_NAME = "TableName";

    public static final String PROPERTY_SCHEMA_ID = "SchemaId";

    public static final String PROPERTY_SCHEMA_NAME = "SchemaName";

    public static final String PROPERTY_LIBRARY_ID = "LibraryId";

    public static final String PROPERTY_LIBRARY_NAME = "LibraryName";

    public static final String PROPERTY_SERVER_NAME = "ServerName";

    /**
     * Looks up the column by the connection point's source id on the metadata template's server.
     * It then copies each non-null table attribute onto the connection point under the PROPERTY_
     * keys above, so an absent value leaves its key unset instead of storing null.
     */
    public void afterCreation(ConnectionPoint cp)
    {
        try
        {

            ColumnIdentifier props = TableDAOUtil.getColumnIdentifierProperties(this.getMetadataTemplate().getServer(), cp.getSourceId());

            // A column with no table identifier adds no properties at all.
            TableIdentifier tableProps = props.getTableIdentifier();
            
            if (tableProps != null)
            {
            	if (tableProps.getId() != null)
                {
                	cp.addProperty(PROPERTY_TABLE_ID, tableProps.getId());
                }
            	if (tableProps.getTableName() != null)
            	{
                	cp.addProperty(PROPERTY_TABLE_NAME, tableProps.getTableName());
            	}
            	if (tableProps.getSchemaId() != null)
            	{
	                cp.addProperty(PROPERTY_SCHEMA_ID, tableProps.getSchemaId());
            	}
            	if (tableProps.getSchemaName() != null)
            	{
	                cp.addProperty(PROPERTY_SCHEMA_NAME, tableProps.getSchemaName());
            	}
                if (tableProps.getLibraryId() != null)
                {
	                cp.addProperty(PROPERTY_LIBRARY_ID, tableProps.getLibraryId());
	            }

	            if (tableProps.getLibraryName() != null)
	            {
	                cp.addProperty(PROPERTY_LIBRARY_NAME, tableProps.getLibraryName());
	            }

            	if (tableProps.getServerName() != null)
            	{
	                cp.addProperty(PROPERTY_SERVER_NAME, tableProps.getServerName());
            	}

            }
            
        }
        catch (Exception cnf)
        {
            // Any failure, checked or not, including one from the lookup, is rethrown unchecked
            // with the cause's localized message. Properties already added before the failure stay
            // on the connection point.
            throw new RuntimeException(cnf.getLocalizedMessage(), cnf);
        }
    }

    public String getMappingName()
    {
        return "Column";
    }

    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp,
                                                               ContentOperation<T> operation)
        throws ConnectionNotMappedException
    {
    	String targetTableId = null;
    	// When the parent connection, the table, is already mapped, its target id pins the search
    	// to that exact table. Otherwise the stored table properties are matched as a chain of
    	// names.
    	ConnectionPoint parentConnection = cp.getParentConnection();
    	if (parentConnection != null)
    	{
    		targetTableId = parentConnection.getTargetId();
    	}
    	
    	 //Find columns with the specified name on the same table as the matching table.
        StringBuilder sb = new StringBuilder();
        // Every query first matches the connection point's name among objects whose PublicType is
        // Column. The predicates appended below narrow this to one owning table, and the final
        // ]"/> closes both the search attribute and the element.
        sb.append("<XMLSelect search=\"*[@Name=" + toSearchLiteral(cp.getName()) + " and @PublicType='Column']");
        
        if (targetTableId != null)
        {
	        // Only the id part of the parent's repository key is compared with the Id of the
	        // column's Table.
	        OMRRepositoryKey key = new OMRRepositoryKey(targetTableId);
	           
	        sb.append("[Table/*[@Id="+toSearchLiteral(key.getId())+"]]\"/>");
        }
        else
        {
        	// the no table mapped so just associate it to something according to the properties
            String tableName = cp.getProperty(PROPERTY_TABLE_NAME);
        	
            String schemaName = cp.getProperty(PROPERTY_SCHEMA_NAME);
            
        	String libraryName = cp.getProperty(PROPERTY_LIBRARY_NAME);
        	
        	String serverName = cp.getProperty(PROPERTY_SERVER_NAME);
        	
        	sb.append("[Table/*[@Name=");
            sb.append(toSearchLiteral(tableName));
            sb.append("]/TablePackage/*[@Name=");
            if (schemaName != null)
            {
            	sb.append(toSearchLiteral(schemaName));
            	sb.append("]/UsedByPackages/*[@Name=");
            }
            sb.append(toSearchLiteral(libraryName));
            sb.append("]");

            // The server predicate is nested inside the innermost package step, so it constrains
            // that package's deployed component to an application server with the given name.
            if (serverName != null)
            {
                sb.append("/DeployedComponents/*[@ClassIdentifier='SAS Application Server' and @Name=");
                sb.append(toSearchLiteral(serverName));
                sb.append("]");
            }

            sb.append("]\"/>");
        }       
                
        // The finished string is set as the omi explicit search on a filter limited to Column
        // objects, and the id found by searchForConnectionPointId is returned.
        FilterInterface filter = new Filter();
        filter.setType("Column");
        filter.setExplicitSearchString("omi", sb.toString());

        // Search for a matching target column to associate with the connection point.
        return searchForConnectionPointId(filter);
    }

    /**
     * Builds a quoted search string literal for the given value, encoded
     * for use inside the search attribute of an XMLSelect element.
     */
    private static String toSearchLiteral(String value)
    {
        // String.valueOf turns a null value into the text null, so an absent property is searched
        // as that literal name.
        String s = String.valueOf(value);
        String literal;
        // Picks a quote character that the value does not contain, trying single quotes first and
        // then double quotes. A value containing both is split at each apostrophe and rejoined
        // with concat, so a'b"c becomes concat('a', "'", 'b"c').
        if (s.indexOf('\'') < 0)
        {
            literal = "'" + s + "'";
        }
        else if (s.indexOf('"') < 0)
        {
            literal = "\"" + s + "\"";
        }
        else
        {
            literal = "concat('" + s.replace("'", "', \"'\", '") + "')";
        }
        // Escaping comes after quoting because the literal sits inside a double-quoted attribute.
        // The & is replaced first so the &lt;, &gt; and &quot; entities added after it are not
        // escaped a second time. Example: O'Neil is double-quoted and ends up as
        // &quot;O'Neil&quot;.
        return literal.replace("&", "&amp;")
                      .replace("<", "&lt;")
                      .replace(">", "&gt;")
                      .replace("\"", "&quot;");
    }

    /**
     * @see com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency#getParentId(com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint)
     */
    @Override
    public String getParentId(ConnectionPoint child)
    {
        // Combines the table id stored by afterCreation with /PhysicalTable, in the same id/type
        // form used for other ids here.
        return child.getProperty(ColumnConnectionMapping.PROPERTY_TABLE_ID)+"/PhysicalTable";
    }

    /**
     * @see com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency#isStrictDependency()
     */
    public boolean isStrictDependency()
    {
        return true;
    }
}
