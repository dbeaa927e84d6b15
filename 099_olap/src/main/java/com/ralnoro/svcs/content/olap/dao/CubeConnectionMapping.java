/*
 * Resolves a Cube connection point during content lifecycle operations. A fixed attribute list
 * reads the cube's name and type, its OLAP schema's id and name, and the server reached through
 * that schema's deployed components. The parent of a cube connection is its schema, and the
 * dependency on that parent is non-strict, so a cube mapping is still attempted when the schema
 * could not be mapped. findDefaultMapping first takes the superclass result, and only when that is
 * null builds an XMLSelect search for a Cube by name, limited to either the mapped parent schema's
 * id or the schema name property.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Repository;

/**
 *
 * Defines the attribute mapping for a Cube. In the case that a Schema is also a mapping child, this connection point
 * is marked as NON-strictly dependent so that a mapping can still be made in the case that the Cube and Schema are both
 * child mappings and the Schema mapping has failed.<br>
 *
 */
@Repository
@ConnectionType(typeNames={"Cube"})
public class CubeConnectionMapping extends AbstractOMRContentNodeConnectionMapping implements ConnectionDependency {

    public static final String PROPERTY_CUBE_NAME = "CubeName";
    public static final String PROPERTY_CUBE_TYPE = "CubeType";
    public static final String PROPERTY_SCHEMA_ID = "SchemaId";
    public static final String PROPERTY_SCHEMA_NAME = "SchemaName";
    public static final String PROPERTY_SERVER_ID = "ServerId";
    public static final String PROPERTY_SERVER_NAME = "ServerName";

    // Entries whose path starts with "&" name an earlier Reference entry, so Server_ref is reached
    // through Schema_ref, and the id and name properties read through those references.
    private static final List<AttributeMapping> CUBE_MAPPING = new ArrayList<AttributeMapping>(4);
    static {
        CUBE_MAPPING.add(new AttributeMapping("Schema_ref", "Reference", "/AssociatedOLAPSchema/OLAPSchema"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_SCHEMA_ID, "String", "&Schema_ref@Id"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_SCHEMA_NAME, "String", "&Schema_ref@Name"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_CUBE_NAME, "String", "@CubeName"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_CUBE_TYPE, "String", "@CubeType"));
        CUBE_MAPPING.add(new AttributeMapping("Server_ref", "Reference", "&Schema_ref/DeployedComponents/ServerContext"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_ID, "String", "&Server_ref@Id"));
        CUBE_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_NAME, "String", "&Server_ref@Name"));
    }

	@Override
	public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {
		// The same list instance is returned for every connection point; the argument is not used.
		return CUBE_MAPPING;
	}

    @Override
    public String getTypeLabel(Locale locale) {
        return RB.getStringResource("CubeConnectionMapping.TypeLabel.txt", locale);
	}

	@Override
	public String getMappingName() {
		return "Cube";
	}

    @Override
    public String getParentId(ConnectionPoint child) {
        String schemaId = child.getProperty(PROPERTY_SCHEMA_ID);
        // For SchemaId "S1" the parent id is "S1/OLAPSchema"; without the property the cube has no
        // parent.
        return (schemaId == null) ? null : schemaId + "/OLAPSchema";
    }

    @Override
    public boolean isStrictDependency() {
        return false; // Set to false to allow a Cube mapping to be attempted in the event that the Schema cannot be mapped
    }

    @Override
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
        // A non-null result from the superclass wins and the schema search below is skipped.
        String targetId = super.findDefaultMapping(cp, operation);
        if (targetId != null) {
            return targetId;
        }

        // try to find a dependent Schema in the mapping
        String sourceCubeName = cp.getName();
        String targetSchemaId = null;
        ConnectionPoint parentConnection = cp.getParentConnection();
        if (parentConnection != null) {
            targetSchemaId = parentConnection.getTargetId();
        }
        // With neither a cube name nor a mapped parent schema there is nothing to search on.
        if (sourceCubeName == null && targetSchemaId == null) {
            return null;
        }
        // A null name drops the name test in the search, so any Cube in the chosen schema can
        // match.
        String cubeName = (sourceCubeName == null) ? null : XMLUtil.normalize(sourceCubeName);
        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"*[" + ((cubeName == null) ? "" : "@Name='" + cubeName + "' and ") + "@PublicType='Cube']");
        if (targetSchemaId != null) {
            // Only key.getId() of the parent's target id goes into the @Id test.
            OMRRepositoryKey key = new OMRRepositoryKey(targetSchemaId);
            sb.append("[AssociatedOLAPSchema/*[@Id='" + key.getId() + "']]\"/>");
        }
        else {
            // With no mapped parent the schema is matched by its name property instead; if that is
            // also missing, no mapping is found.
            String schemaName = cp.getProperty(PROPERTY_SCHEMA_NAME);
            if (schemaName == null) {
                return null;
            }
            sb.append("[AssociatedOLAPSchema/*[@PublicType='OLAPSchema' and @Name='" + XMLUtil.normalize(schemaName) + "']]\"/>");
        }
        FilterInterface filter = new Filter();
        filter.setType("Cube");
        filter.setExplicitSearchString("omi", sb.toString());

        // The search is typed "Cube" and carries the XMLSelect as its "omi" search string; the
        // matching id, if any, comes back from the superclass helper.
        return searchForConnectionPointId(filter);
    }
}
