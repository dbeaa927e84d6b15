/*
 * Serializable base bean for users and groups; Group extends it with no fields of its own. Both
 * lists start empty, but their setters accept any list, including null. addProperty is the only
 * method that replaces a null list before adding.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A user or group of an identity provider: its id (the name it signs in or is known by), display
 * name, description, provider, dates, external login ids and properties.
 */
public class Identity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String displayName;
	private String description;
	private String providerId;
	private Date createdDate;
	private Date modifiedDate;
	/**
	 * Shared by reference: the getter returns this list and the setter stores the caller's list
	 * without copying it, so null set here stays null.
	 */
	private List<String> externalLoginIds = new ArrayList<String>();
	private List<IdentityProperty> properties = new ArrayList<IdentityProperty>();

	public Identity() {
	}

	public Identity(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public List<String> getExternalLoginIds() {
		return externalLoginIds;
	}

	public void setExternalLoginIds(List<String> externalLoginIds) {
		this.externalLoginIds = externalLoginIds;
	}

	public List<IdentityProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<IdentityProperty> properties) {
		this.properties = properties;
	}

	/**
	 * Creates a new list first if setProperties was given null, so adding never fails on a null
	 * list.
	 */
	public void addProperty(IdentityProperty property) {
		if (properties == null) {
			properties = new ArrayList<IdentityProperty>();
		}
		properties.add(property);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + "]";
	}
}
