package com.ralnoro.svcs.resource.platform.application.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents a SAS application directive.
 * 
 */

@Deprecated
public class Directive extends ContentComponent implements Serializable {

	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds a Reference rather than the Application itself and is null until set. appName is a
	 * separate field and is not derived from it.
	 */
	private Reference<Application> owningApplication;
	/**
	 * Both lists are created lazily by their getters, so these fields may be null until first
	 * read.
	 */
	private List<DirectiveParameter> parameters;
	private List<String> keywords;
	private String directiveType;
	/**
	 * Named _public because public is a Java keyword, and exposed as isPublic and setPublic. Like
	 * logonTarget and admin, it defaults to false.
	 */
	private boolean _public;
	private boolean logonTarget;
	private boolean admin;
	private String target;
	private String actual;
	private String appName;
	
	/**
	 * Gets the value of the parameters property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getParameters().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DirectiveParameter }
	 * 
	 * 
	 */
	public List<DirectiveParameter> getParameters() {
		// Never returns null. After setParameters(null), the next read gives a new empty list,
		// detached from any list held earlier.
		if (parameters == null) {
			parameters = new ArrayList<DirectiveParameter>();
		}
		return this.parameters;
	}

	/**
	 * Gets the value of the owningApplication property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Reference }
	 *     
	 */
	public Reference<Application> getOwningApplication() {
		return owningApplication;
	}

	/**
	 * Sets the value of the owningApplication property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Reference }
	 *     
	 */
	public void setOwningApplication(Reference<Application> value) {
		this.owningApplication = value;
	}

	/**
	 * Gets the value of the keywords property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getKeywords().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getKeywords() {
		// Follows the same lazy rule as getParameters: it never returns null and hands out the
		// live list.
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		return this.keywords;
	}

	/**
	 * Gets the value of the directiveType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDirectiveType() {
		return directiveType;
	}

	/**
	 * Sets the value of the directiveType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDirectiveType(String value) {
		this.directiveType = value;
	}

	/**
	 * Gets the value of the public property.
	 * 
	 */
	public boolean isPublic() {
		return _public;
	}

	/**
	 * Sets the value of the public property.
	 * 
	 */
	public void setPublic(boolean value) {
		this._public = value;
	}

	/**
	 * Gets the value of the logonTarget property.
	 * 
	 */
	public boolean isLogonTarget() {
		return logonTarget;
	}

	/**
	 * Sets the value of the logonTarget property.
	 * 
	 */
	public void setLogonTarget(boolean value) {
		this.logonTarget = value;
	}

	/**
	 * Gets the value of the admin property.
	 * 
	 */
	public boolean isAdmin() {
		return admin;
	}

	/**
	 * Sets the value of the admin property.
	 * 
	 */
	public void setAdmin(boolean value) {
		this.admin = value;
	}

	/**
	 * Gets the value of the target property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTarget(String value) {
		this.target = value;
	}

	/**
	 * Gets the value of the actual property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getActual() {
		return actual;
	}

	/**
	 * Sets the value of the actual property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setActual(String value) {
		this.actual = value;
	}

	/**
	 * Gets the value of the appName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * Sets the value of the appName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAppName(String value) {
		this.appName = value;
	}

    /**
     * Sets the value of the parameters property.
     *
     * @param parameters the new parameters
     */
	public void setParameters(final List<DirectiveParameter> parameters) {
		// Stores the given list itself, so later changes through the caller's reference show up
		// here.
		this.parameters = parameters;
	}

	/*
	 * Sets the value of the keywords property.
	 *
	 * @param keywords the new keywords
	 */
	public void setKeywords(final List<String> keywords) {
		// Uses the same storage rule as setParameters; a null is replaced by an empty list on the
		// next getKeywords call.
		this.keywords = keywords;
	}
}
