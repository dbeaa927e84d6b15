/*
 * Describes an identity provider as a serializable bean. The three lists start empty and are
 * returned live, so callers can add to them directly; properties grow only through addProperty.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A source of identities: its id, name, description, whether it is the default one, the identity
 * types it holds and what it can do with them.
 */
public class IdentityProvider implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Capability {
		ADD, READ, UPDATE, DELETE;

		/**
		 * Returns the lower-case constant name; for example, ADD gives "add".
		 */
		public String value() {
			return name().toLowerCase();
		}

		/**
		 * Upper-cases the text and calls valueOf, so "read" and "READ" both give READ. An unknown
		 * name throws IllegalArgumentException, and null throws NullPointerException.
		 */
		public static Capability fromString(String value) {
			return valueOf(value.toUpperCase());
		}
	}

	private String id;
	private String name;
	private String description;
	private boolean isDefault;
	/**
	 * The lists start empty, so their getters return null only after a setter has been passed
	 * null.
	 */
	private List<IdentityType> supportedTypes = new ArrayList<IdentityType>();
	private List<Capability> capabilities = new ArrayList<Capability>();
	private List<IdentityProperty> properties = new ArrayList<IdentityProperty>();

	public IdentityProvider() {
	}

	public IdentityProvider(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public List<IdentityType> getSupportedTypes() {
		return supportedTypes;
	}

	public void setSupportedTypes(List<IdentityType> supportedTypes) {
		this.supportedTypes = supportedTypes;
	}

	public List<Capability> getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(List<Capability> capabilities) {
		this.capabilities = capabilities;
	}

	/**
	 * Returns the live list; addProperty appends to it, and there is no setter.
	 */
	public List<IdentityProperty> getProperties() {
		return properties;
	}

	public void addProperty(IdentityProperty property) {
		properties.add(property);
	}
}
