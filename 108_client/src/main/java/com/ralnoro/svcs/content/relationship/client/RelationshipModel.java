package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * This is a relationship container object which contains a resource, a list of resources related to
 * in a relationship, and the type of those relationships.
**/
public class RelationshipModel implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@SASScope
	private int resourceId;
	
	/**
	 * Gets the resource id.
	 *
	 * @return the resource id
	 */
	@SASScope
	public int getResourceId() {
		return resourceId;
	}
	
	@SASScope
	public void setResourceId(int id) {
		this.resourceId = id;
	}
	
	/** The resource. */
	private Resource resource;
	
	/** The relationships. */
	private ArrayList<Relationship> relationships=null;	
	
	/** The primary resource will be set if the object is on the primary side of this relationship model. */
	private boolean primaryResource=true;
		
	/**
	 * Unlike setResource, this constructor accepts a null resource.
	 */
	public RelationshipModel(Resource resource){
		this.resource = resource;
	}
	
	public RelationshipModel(){}
	
	/**
	 * Contains primary resource.
	 * 
	 * @return boolean
	 */
	public boolean containsPrimaryResource() {
			// True unless cleared through setContainsPrimaryResource.
			return primaryResource;
	}

	/**
	 * Method to publicly set primary resource.
	 */
	public void setContainsPrimaryResource(boolean primaryResource){
		this.primaryResource=primaryResource;
	}

	/**
	 * adds a relation or resource to the list
	 * @param relationship Relationship
	 */
	public void addRelationship(Relationship relationship) {
		// Null entries and duplicates are accepted as given.
		if(this.relationships==null){
			this.relationships=new ArrayList<Relationship>();
		}
		this.relationships.add(relationship);
	}

	/**
	 * replaces the relations in the list
	 * @param relationships List<Relationship>
	 */
	public void replaceRelationships(List<Relationship> relationships) {
		if(this.relationships==null){
			this.relationships=new ArrayList<Relationship>();
		}
		// A null list leaves the current relationships unchanged, while an empty one clears them.
		if(relationships!=null){
			this.relationships.clear();
			for(Relationship relNode:relationships){
				this.relationships.add(relNode);
				
			}
		}
	}

	public void addRelationships(List<Relationship> relationships) {
		if(this.relationships==null){
			this.relationships=new ArrayList<Relationship>();
		}
		// Appends without checking for relationships already present; a null list is ignored.
		if(relationships!=null){
			for(Relationship relNode:relationships){
				this.relationships.add(relNode);
			}
		}
	}

	
	/**
	 * Sets the resource.
	 *
	 * @param resource the new resource
	 */
	public void setResource(Resource resource) {
		Assert.notNull(resource);
		this.resource = resource;
	}
	
	/**
	 * Resource.
	 *
	 * @return Resource
	 */
	public Resource getResource(){
		return this.resource;
	}
	

	/**
	 * Relationships.
	 *
	 * @return List
	 */
	public List<Relationship> getRelationships() {
		// Returns the live list, so callers' changes alter this model.
		if(this.relationships==null){
			this.relationships=new ArrayList<Relationship>();
		}
		return relationships;
	}

	
	@SASScope
	public boolean setRelationships(List<Relationship> relationships) {

		// Same result as replaceRelationships, except that a null argument reports false. True
		// means the list was replaced.
		if (null==relationships)
			return false;
		
		if (this.relationships == null) {
			this.relationships = new ArrayList<Relationship>();
		}
		
		synchronized (this){
			this.relationships.clear();
			this.relationships.addAll(relationships);				
		}
		
		return true;
	}		
}
