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

/**
 * The SCDShared Dimension class uses this implementation to determine if 
 * namespace collisions occur, a SharedDimension created earlier 
 * in the same SharedDimension OLAPSchema/Server result in collisions.
 *
 */
@Component
public class SharedDimensionNameValidator extends AbstractNameValidator {
	private MetadataTemplate metadataTemplate;

	/**
	 * Sets the metadata template used to reach the metadata server.
	 */
	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate")MetadataTemplate metadataTemplate){
		this.metadataTemplate = metadataTemplate;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends TargetTransportNode> boolean isValidName(String proposedName, T node, ContentOperation<T> operation) {
		
		boolean isUnique = true;
		// Only nodes of object type 109 are checked against the metadata server. Every other node
		// type is reported as a valid name.
		if (109L == node.getObjectType()) {
			//get the OLAPSchema connection points
			List<ConnectionPoint> cps = node.getConnectionPoints();
			try{
				// Each OLAPSchema connection point is checked in turn. The first collision ends
				// the loop and the name is reported as not unique.
				for(ConnectionPoint cp : cps){
					if("OLAPSchema".equals(cp.getTypeName())){
						String olapSchemaId = cp.getTargetId();
						if(olapSchemaId!=null){
							isUnique = SharedDimensionDAOUtil.isSharedDimensionUniqueToOLAPSchema(this.metadataTemplate.getServer(), proposedName, olapSchemaId);
						}else{
							// A schema connection point with no target id counts as unique.
							isUnique = true;
						}
						if(!isUnique){
							break;
						}
					}
				}
			}catch (Exception e){
	    		// Any failure, including one from the metadata lookup, is rethrown unchecked as
	    		// ContentRuntimeException.
	    		throw new ContentRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		
		return isUnique;
	}
}
