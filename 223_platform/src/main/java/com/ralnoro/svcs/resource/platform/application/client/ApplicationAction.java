package com.ralnoro.svcs.resource.platform.application.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

/**
 * A class that represents an action available to an application resource.  This
 * object is a content framework node.
 */

@Deprecated
public class ApplicationAction extends Node implements Serializable {

	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * All four values default to null and are stored without checks; these fields add to whatever
	 * state Node carries.
	 */
	private String actionIdentifier;
	private String actionName;
	private String actionType;
	private String actionDescription;

	/**
	 * Gets the value of the actionIdentifier property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getActionIdentifier() {
		return actionIdentifier;
	}

	/**
	 * Sets the value of the actionIdentifier property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setActionIdentifier(String value) {
		// No check for null or duplicate identifiers is made here, so any uniqueness must be kept
		// by the caller.
		this.actionIdentifier = value;
	}

	/**
	 * Gets the value of the actionName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * Sets the value of the actionName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setActionName(String value) {
		this.actionName = value;
	}

	/**
	 * Gets the value of the actionType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * Sets the value of the actionType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setActionType(String value) {
		this.actionType = value;
	}

	/**
	 * Gets the value of the actionDescription property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getActionDescription() {
		return actionDescription;
	}

	/**
	 * Sets the value of the actionDescription property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setActionDescription(String value) {
		this.actionDescription = value;
	}

}
