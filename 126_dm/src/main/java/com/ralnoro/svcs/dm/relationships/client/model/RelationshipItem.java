package com.ralnoro.svcs.dm.relationships.client.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An item with its attributes and its relationships to other items.
 */
public class RelationshipItem {
	
	public String 				id;
	public String				name;		// the name of the object
	public String				type;		// the type of the object
	public boolean				isRelated;	// does this relationship item have related entities
	public boolean				populated;	// do we have the object peer fully populated?
	
	protected String 			_eType;		// the entity type of this item
	
	/**
	 * Returns the live map, or null if no attribute was ever added.
	 */
	public Map<String,String> 	getAttributes() {
		return _attributes;
	}

	public String geteType() {
		return _eType;
	}

	public void seteType(String type) {
		_eType = type;
	}

	public void setAttributes(Map<String,String> attributes) {
		_attributes = attributes;
	}


	/**
	 * Returns a new array, so changes to it do not affect this item.
	 */
	public Relationship [] getRelated() {		
		return _related.toArray(new Relationship[_related.size()]);
	}
	

	public void setRelated(Relationship [] items) {
		// The array is copied into a new list, so later edits to it have no effect here. A null
		// array throws.
		_related = new ArrayList<Relationship>(Arrays.asList(items));
	}

	
	public void addRelated(Relationship item) {
		_related.add(item);		
	}
	
	private List<Relationship>  _related = new ArrayList<Relationship>(); // the related objects

	protected Map<String,String> _attributes;	// the attributes of the object
	 
	public String getAttribute(String key) {
		if (null == _attributes) {
			return null;
		}
		
		return _attributes.get(key);
	}
	
	public void setAttribute(String key, String value) {
		this.addAttribute(key, value);
	}
	
	/**
	 * Null keys are ignored silently, while null values are stored. The map is created on the
	 * first add.
	 */
	public void addAttribute(String key, String value) {
		
		if (null == key) 
			return; // we have nothing to do

		if (null == _attributes) {
			_attributes = new HashMap<String,String>();
		}
		_attributes.put(key, value);
	}
}
