package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.Assert;

/**
 * A Relationship is container for an object identity (Resource), type of relationship, and other name value pairs.
 */
public final class Relationship implements Serializable { 
	private static final long serialVersionUID = 1L;

	private int relationshipId;
	/**
	 * Gets the relationship id.
	 *
	 * @return the relationship id
	 */
	@SASScope
	public int getRelationshipId() {
		return relationshipId;
	}
	
	/**
	 * Sets the relationship id.
	 *
	 * @param relelationshipId the relationship id
	 */
	@SASScope
	public void setRelationshipId(int relelationshipId) {
		this.relationshipId = relelationshipId;
	}
	
	public Relationship(Resource resource, String relationshipType) {
		Assert.notNull(resource);
		Assert.notNull(relationshipType);
		this.resource = resource;
		this.relationshipType = relationshipType;
	}
	
	@SASScope
	public Relationship(Resource resource, String relationshipType, List<RelationshipAttribute> attributes) {
		Assert.notNull(resource);
		Assert.notNull(relationshipType);
		this.resource = resource;
		this.relationshipType = relationshipType;
		setAttributeMap(attributes);
	}	
	
	/**
	 * Leaves resource and relationship type null, which the setters never allow.
	 */
	public Relationship(){}
	
	private Resource resource;

	/** The relationship type. */
	private String relationshipType;
	
	/** The relationship direction; default is TO. */
	private RelationshipDirection direction = RelationshipDirection.TO;

	/**
	 * Attributes are held twice: this list in insertion order, and the map below keyed by name.
	 * The setters update both under the object's lock. With duplicate names the list keeps every
	 * entry, while the map keeps only the last value.
	 */
	private List<RelationshipAttribute> relAttributes;
	
	/** A map of properties, Strings in each case. */
	private Map<String, String> attributes = new HashMap<String, String>();

	/**
	 * Get the resource for the targeted end of the Relationship.
	 *
	 * @return the resource the type being referred to in this relationship.
	 */
	public Resource getResource() {
		return resource;
	}

	/**
	 * Get the type of relationship.
	 *
	 * @return the relationship type
	 */
	public String getRelationshipType() {
		return relationshipType;
	}
	
	/**
	 * Get the relationship direction.
	 *
	 * @return the relationship direction (to or from); TO by default.
	 */
	public RelationshipDirection getDirection() {
		return direction;
	}

	@SASScope
	public void setDirection(RelationshipDirection direction) {
		this.direction = direction;
	}

	
	/**
	 * Sets the resource for the targeted end of the Relationship; must not be null.
	 *
	 * @param resource the type to reference from this one.
	 */
	public void setResource(Resource resource) {
		Assert.notNull(resource);
		this.resource = resource;
	}

	/**
	 * Sets the type of relationship; never null.
	 *
	 * @param relationshipType the new relationship type
	 */
	public void setRelationshipType(String relationshipType) {
		Assert.notNull(relationshipType);
		this.relationshipType = relationshipType;
	}

	/**
	 * Removes a name=value property pair
	 *
	 * @param name - the unique name of the property
	 */
	public void removeAttribute(String name){	
		if (null==name)
			return;
		
		if (relAttributes == null) {
			relAttributes = new ArrayList<RelationshipAttribute>();			
		}

		// The map decides here: a name absent from the map leaves the list untouched even if the
		// list holds it. Only the last list entry with that name is removed.
		synchronized(this){
			boolean present = attributes.containsKey(name);
			attributes.remove(name);
			if (present){
				int deleteIndex = -1;
				for (int i=0;i<relAttributes.size();i++){
					RelationshipAttribute ra = relAttributes.get(i);
					if (ra.getName().equals(name)){
						deleteIndex = i;
					}
				}
				if (deleteIndex > -1){
					relAttributes.remove(deleteIndex);
				}				
			}			
		}
	}
	
	/**
	 * Sets the name=value property pairs
	 *
	 * @param name - the unique name of the property
	 * @param value - the property value
	 */
	public synchronized void setAttribute(String name, String value) {

		// The name must not be null, since name.equals is called on it. Every list entry with this
		// name gets the new value, and a new entry is appended only when none matched.
		if (relAttributes == null) {
			relAttributes = new ArrayList<RelationshipAttribute>();			
		}

		boolean updated = false;
		
		synchronized(this){
			for (RelationshipAttribute a : relAttributes){
				if (name.equals(a.getName())){
					a.setValue(value);
					updated = true;
				}
			}
			attributes.put(name, value);
		}

		if (!updated) {
			RelationshipAttribute a = new RelationshipAttribute(name, value);
			synchronized(this) {
				relAttributes.add(a);
				attributes.put(name, value);
			}
		}

	}
	
	
	/**
	 * Returns the live map, not a copy, so changes made through it do not reach the list. An empty
	 * map is refilled from the list, and a later entry with a duplicate name wins.
	 */
	public Map<String, String> getAttributes() {
		if (null != relAttributes){
			if (attributes.size() == 0){   // list may be filled while the map is still empty
				if (!relAttributes.isEmpty()){
					Iterator<RelationshipAttribute>iterator = relAttributes.iterator(); 

					while(iterator.hasNext())
					{
						RelationshipAttribute type = iterator.next();
						attributes.put(type.getName(), type.getValue());
					}
				}
			}
		}
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		if (null == attributes)
			return;
		
		if (relAttributes == null) {
			relAttributes = new ArrayList<RelationshipAttribute>();			
		}

		// A null map keeps the current attributes. Otherwise both views are rebuilt, with the list
		// in the argument's key iteration order.
		synchronized(this) {
			attributes = new HashMap<String, String>(attributes);
			relAttributes.clear();
			this.attributes.clear();
			Iterator<String> keys = attributes.keySet().iterator();
			while(keys.hasNext()){
				String key = keys.next();
				RelationshipAttribute attr = new RelationshipAttribute( key, (attributes.get(key)));
				relAttributes.add(attr);
				this.attributes.put(key, attributes.get(key));
			}
		}
	}

	@SASScope
	public void setAttributeMap(List<RelationshipAttribute> attributes) {
		if (null == attributes)
			return;
		
		if (relAttributes == null) {
			relAttributes = new ArrayList<RelationshipAttribute>();			
		}

		// Entries are copied into this object's own list, but the RelationshipAttribute objects
		// themselves are shared with the caller.
		synchronized(this) {
			attributes = new ArrayList<RelationshipAttribute>(attributes);
			relAttributes.clear();
			relAttributes.addAll(attributes);
			this.attributes.clear();
			
			Iterator<RelationshipAttribute> iterator = attributes.iterator(); 

			while(iterator.hasNext())
			{
				RelationshipAttribute ra = iterator.next();
				this.attributes.put(ra.getName(), ra.getValue());
			}			
		}		
	}

	@SASScope
    public List<RelationshipAttribute> getAttributeMap(){
		// Returns the live list, so direct changes to it bypass the map.
		if (relAttributes == null){
			relAttributes = new ArrayList<RelationshipAttribute>();			
		}
    	return relAttributes;
    }
	
	/**
	 * toString.
	 *
	 * @return the string
	 */
	public String toString() {
		String label = resource == null ? null : resource.getLabel();
		// For example, label "Report" with type "uses" gives "Report(uses)", and a null type gives
		// "Report(unknown)". With no resource or no label this falls back to Object.toString.
		return label == null ? super.toString() : label + "(" + (relationshipType == null ? "unknown" : relationshipType) + ")";
	}
}
