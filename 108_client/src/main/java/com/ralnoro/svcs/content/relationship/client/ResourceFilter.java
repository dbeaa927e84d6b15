package com.ralnoro.svcs.content.relationship.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Used with some of the API calls to find resource(s) associated with other resources.
 */
public class ResourceFilter implements Serializable{
	private static final long serialVersionUID = 1L;

	/** Match constant, used with label*/
	public static final String MATCH_EQUALS = "EQUALS";
        
	/** Match constant used with label */
	public static final String MATCH_CONTAINS = "CONTAINS";
        
    /** Match constant used with label */
	public static final String MATCH_STARTSWITH = "STARTSWITH";
	
	/** The label. */
	private String label;
	
	/** The label match type. */
	private String labelMatchType;
	
	/** The types. */
	private List<String> types;
	
	/** The attributes. */
	private List<ResourceAttribute> attributes;
	
	/** The since date. */
	private Date sinceDate;
	
	/**
	 * Gets the label.
	 * 
	 * @return String
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * Sets the label.
	 * 
	 * @param label String
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	
	/**
	 * Gets the label match type.
	 * 
	 * @return String
	 */
	public String getLabelMatchType() {
		return labelMatchType;
	}
	
	/**
	 * Sets the label match type.
	 * 
	 * @param labelMatchType String
	 */
	public void setLabelMatchType(String labelMatchType) {
		// Any string is stored, including null; nothing here checks it against the MATCH_
		// constants.
		this.labelMatchType = labelMatchType;
	}
	
	/**
	 * Gets the types.
	 * 
	 * @return List<String>
	 */
	public List<String> getTypes() {
		return types;
	}
	
	/**
	 * Sets the types.
	 * 
	 * @param types List<String>
	 */
	public void setTypes(List<String> types) {
		// Keeps the caller's list itself, not a copy. Types are strings here, whereas
		// RelationshipService identifies types by long.
		this.types = types;
	}
	
	/**
	 * Gets the attributes.
	 * 
	 * @return List<ResourceAttribute>
	 */
	public List<ResourceAttribute> getAttributes() {
		// Null until addAttribute is first called. There is no setter, so attributes arrive only
		// through addAttribute.
		return attributes;
	}
	
	/**
	 * Adds the attribute.
	 * 
	 * @param attribute ResourceAttribute
	 */
	public void addAttribute(ResourceAttribute attribute) {
		if(this.attributes==null){
			this.attributes=new ArrayList<ResourceAttribute>();
		}
		this.attributes.add(attribute);
	}
		
	/**
	 * Gets the since date.
	 * 
	 * @return Date
	 */
	public Date getSinceDate() {
		return sinceDate;
	}
	
	/**
	 * Sets the since date.
	 * 
	 * @param since Date
	 */
	public void setSinceDate(Date since) {
		// The Date object is stored as given, so changing it later changes this filter.
		this.sinceDate = since;
	}

}
