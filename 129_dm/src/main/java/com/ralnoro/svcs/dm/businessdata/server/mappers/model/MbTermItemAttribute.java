package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

/**
 * Getter and setter bean; unlike the other holders here its fields are private.
 */
public class MbTermItemAttribute {

	private int		itemAttributeID;
	private int		attributeID;
	private String	attributeName;
	private String	isRequired;
	private int itemAttributeValueID;
	private String itemAttributeValue;
	
	/**
	 * @return the itemAttributeID
	 */
	public int getItemAttributeID() {
		return this.itemAttributeID;
	}
	
	/**
	 * @param itemAttributeID the itemAttributeID to set
	 */
	public void setItemAttributeID(int itemAttributeID) {
		this.itemAttributeID = itemAttributeID;
	}
	
	/**
	 * @return the attributeID
	 */
	public int getAttributeID() {
		return this.attributeID;
	}
	
	/**
	 * @param attributeID the attributeID to set
	 */
	public void setAttributeID(int attributeID) {
		this.attributeID = attributeID;
	}
	
	/**
	 * @return the attributeName
	 */
	public String getAttributeName() {
		return this.attributeName;
	}
	
	/**
	 * @param attributeName the attributeName to set
	 */
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	
	/**
	 * @return the isRequired
	 */
	public String isRequired() {
		// Returns the raw flag string; JavaBeans introspection treats is-prefixed getters as
		// readers only for boolean properties.
		return this.isRequired;
	}
	
	/**
	 * @param isRequired the isRequired to set
	 */
	public void setRequired(String isRequired) {
		this.isRequired = isRequired;
	}
	
	/**
	 * @return the itemAttributeValueID
	 */
	public int getItemAttributeValueID() {
		return this.itemAttributeValueID;
	}
	
	/**
	 * @param itemAttributeValueID the itemAttributeValueID to set
	 */
	public void setItemAttributeValueID(int itemAttributeValueID) {
		this.itemAttributeValueID = itemAttributeValueID;
	}
	
	/**
	 * @return the itemAttributeValue
	 */
	public String getItemAttributeValue() {
		return this.itemAttributeValue;
	}
	
	/**
	 * @param itemAttributeValue the itemAttributeValue to set
	 */
	public void setItemAttributeValue(String itemAttributeValue) {
		this.itemAttributeValue = itemAttributeValue;
	}

	/**
	 * Converts this {@code MbTermItemAttribute} into an instance of {@code TermItemAttribute}.
	 * 
	 * @return {@code TermItemAttribute} instance
	 */
	public TermItemAttribute toTermItemAttribute() {
		TermItemAttribute tia = new TermItemAttribute();
		// id takes attributeID, and itemAttributeID is not carried over.
		tia.id = this.attributeID;
		tia.name = this.attributeName;
		tia.value = this.itemAttributeValue;
		tia.valueID = this.itemAttributeValueID;
		return tia;
	}
	
	@Override
	public String toString() {
		// Example: attributeID 7, name LABEL, value ID 12, value Owner prints 7:LABEL:12:Owner;
		// nulls print as null.
		return this.attributeID + ":" + 
	    attributeName + ":" + 
		this.itemAttributeValueID + ":" + 
		this.itemAttributeValue ;
	}
	
}
