package com.ralnoro.svcs.resource.platform.application.client;

import java.io.Serializable;

/**
 * A class that represents an application action authorization.  An authorization 
 * pairs a "granted" boolean value with an application action and the resource or
 * resources to which the action applies.
 */

@Deprecated
public class ApplicationActionAuthorization implements Serializable {
	
	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set, so an authorization without an action can exist.
	 */
	private ApplicationAction action;
	private String permissionCondition;
	/**
	 * Primitive, so a new authorization reads as not granted until setGranted(true) is called.
	 */
	private boolean granted;
	/**
	 * objectId and permissionCondition default to null, and neither is checked against the action.
	 */
	private String objectId;
	
	/**
	 * Gets the value of the action property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ApplicationAction }
	 *     
	 */
	public ApplicationAction getAction() {
		return action;
	}

	/**
	 * Sets the value of the action property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ApplicationAction }
	 *     
	 */
	public void setAction(ApplicationAction value) {
		this.action = value;
	}

	/**
	 * Gets the value of the permissionCondition property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPermissionCondition() {
		return permissionCondition;
	}

	/**
	 * Sets the value of the permissionCondition property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPermissionCondition(String value) {
		this.permissionCondition = value;
	}

	/**
	 * Gets the value of the granted property.
	 * 
	 */
	public boolean isGranted() {
		return granted;
	}

	/**
	 * Sets the value of the granted property.
	 * 
	 */
	public void setGranted(boolean value) {
		this.granted = value;
	}

	/**
	 * Gets the value of the objectId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * Sets the value of the objectId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setObjectId(String value) {
		this.objectId = value;
	}
}
