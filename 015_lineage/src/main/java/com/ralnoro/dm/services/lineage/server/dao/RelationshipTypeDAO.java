/*
 * Fetches relationship type metadata from the relationship type service and copies each
 * RelationshipType it returns into a RelationshipTypeDefinition through one shared conversion
 * helper. Every public method catches RelationshipException, logs it at debug level and reports
 * the failure as null instead of throwing. The list methods also return null, not an empty list,
 * when the service has no types. getRelationshipTypes builds on getRegisteredRelationshipTypes and
 * keeps only the type strings.
 */
package com.ralnoro.dm.services.lineage.server.dao;

import com.ralnoro.dm.services.lineage.spi.model.IRelationshipTypeDefinition;
import com.ralnoro.dm.services.lineage.spi.model.RelationshipTypeDefinition;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;
import com.ralnoro.svcs.content.relationship.client.RelationshipTypeService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class RelationshipTypeDAO {

	@Autowired
	private RelationshipTypeService _relationshipTypeService;

	protected Logger  _logger = LoggerFactory.getLogger(getClass());

    /**
     * Copies label, name, relationship type and type id into a new definition.
     */
    private RelationshipTypeDefinition createRelationshipTypeDefinition(RelationshipType relType){
    	RelationshipTypeDefinition retval = new RelationshipTypeDefinition();
    	retval.setLabel(relType.getLabel());
    	retval.setName(relType.getName());
    	retval.setRelationshipType(relType.getRelationshipType());
    	retval.setTypeId(relType.getTypeId());
    	return retval; 	

    }
    
	/**
	 * Returns null when no types are registered or the lookup failed, so callers must check for
	 * null before iterating.
	 */
	public List<String> getRelationshipTypes(){
		List<String> rc = null;
		List<IRelationshipTypeDefinition> relationshipTypes = getRegisteredRelationshipTypes();
		if ( relationshipTypes!=null && relationshipTypes.size()>0){
			rc = new ArrayList<String>();
			for (IRelationshipTypeDefinition type: relationshipTypes){
				rc.add(type.getRelationshipType());
			}
		}
		return rc;
	}

	
    /**
     * A null list and an empty list from the service both give null here, as does a
     * RelationshipException.
     */
    public List<IRelationshipTypeDefinition> getRegisteredRelationshipTypes() {
    	List<IRelationshipTypeDefinition> rc = null;
    	try{
	        List<RelationshipType> relationshipTypes = _relationshipTypeService.getRelationshipTypes();
	        if ( relationshipTypes!=null && relationshipTypes.size()>0){
	        	rc = new ArrayList<IRelationshipTypeDefinition>();

	            for (RelationshipType type: relationshipTypes){
	            	rc.add(createRelationshipTypeDefinition(type));
	            }
	        }
    	}
        catch (RelationshipException e) {
           _logger.debug("Failed to get registered relationshipTypes ",e);
        }
        return rc;
    }

    /**
     * Returns null both when no type has this name and when the service throws; only the debug log
     * tells the two cases apart.
     */
    public IRelationshipTypeDefinition getRelationshipInfoByName(String name) {
    	RelationshipTypeDefinition definition = null;
    	try {
    		RelationshipType relType = _relationshipTypeService.getRelationshipInfoByName(name);
    		if ( relType!=null){
    			definition = createRelationshipTypeDefinition(relType);
    		}
    	}catch (RelationshipException e) {
    		_logger.debug("Failed to get relationshipInfo by Name : " + name, e);
    	}
    	return definition;
    }

    
    /**
     * Same contract as getRelationshipInfoByName, but the lookup is by relationship type string.
     */
    public IRelationshipTypeDefinition getRelationshipInfoByType(String type) {
    	RelationshipTypeDefinition definition = null;
    	try {
    		RelationshipType relType = _relationshipTypeService.getRelationshipInfoByType(type);
    		if ( relType!=null){
    			definition = createRelationshipTypeDefinition(relType);
    		}
    	}catch (RelationshipException e) {
    		_logger.debug("Failed to get relationshipInfo by Type : " + type, e );
    	}
    	return definition;
    }
}
