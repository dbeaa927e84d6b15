/*
 * Checks whether an imported cube's name is free in the target OLAP schema of its connection
 * points, using the injected metadata template's server. Nodes that are not cubes are accepted
 * without a check. Any failure during the lookup is rethrown unchecked.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CubeNameValidator extends AbstractNameValidator {
	
	private MetadataTemplate metadataTemplate;
	
	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}
	
	/**
	 * Each OLAPSchema connection point overwrites isUnique, so the last such point decides the
	 * result. For example, a clash on the first schema, followed by a second point with a null
	 * target id, returns true. A cube with no OLAPSchema point also returns true.
	 */
	public <T extends TargetTransportNode> boolean isValidName(String name, T node,
	        ContentOperation<T> operation) {
	    boolean isUnique = true;
	    // Only cube nodes are checked
	    if (129L == node.getObjectType()) {
	    	List<ConnectionPoint> cps = node.getConnectionPoints();
	        try {
	            // Process all the connections 
	            for (ConnectionPoint cp : cps) {
	                // If the connection type is of type OLAPSchema
	                if ("OLAPSchema".equals(cp.getTypeName())) {
	                    // Get the target OLAPSchema id
	                    String olapSchemaId = cp.getTargetId();
	                    // Check if there aren't any cubes in that OLAPSchema in the target system with the same name.
	                    if (olapSchemaId != null) {
	                    	// The server is fetched again from the template for each OLAPSchema
	                    	// connection point that has a target id.
	                    	isUnique = CubeDAOUtil.isCubeUniqueToOLAPSchema(
	                    			metadataTemplate.getServer(), name, olapSchemaId);
	                    } else {
	                        isUnique = true;
	                    }
	                }
	            }
	        } catch (Exception e) {
	            // Wrapped unchecked because this method declares no checked exceptions.
	            throw new ContentRuntimeException(e.getLocalizedMessage(), e);
	        }
	    }
	    return isUnique;
    }
}
