package com.ralnoro.svcs.resource.platform.application.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents a named list of like actions.
 */

@Deprecated
public class ApplicationActionCategory implements Serializable {
	
	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of earlier instances.
	 */
	private static final long serialVersionUID = 1L;
	
	private List<ApplicationAction> actionList;
	private String categoryName;
	
	/**
	 * Gets the value of the actionList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getActionList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ApplicationAction }
	 * 
	 * 
	 */
	public List<ApplicationAction> getActionList() {
		// Created on first read, so getActionList never returns null, even after
		// setActionList(null).
		if (actionList == null) {
			actionList = new ArrayList<ApplicationAction>();
		}
		return this.actionList;
	}

	/**
	 * Gets the value of the categoryName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * Sets the value of the categoryName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCategoryName(String value) {
		this.categoryName = value;
	}

	/**
	 * @param actionList the actionList to set
	 */
	public void setActionList(List<ApplicationAction> actionList) {
		// Stores the caller's list itself, so changes made through either reference are visible to
		// the other.
		this.actionList = actionList;
	}

}
