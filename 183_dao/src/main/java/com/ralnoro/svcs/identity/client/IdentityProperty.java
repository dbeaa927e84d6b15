package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named, typed and categorized property of an identity or provider, with its values as text.
 */
public class IdentityProperty implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Type {
		STRING, INTEGER, DECIMAL, BOOLEAN;

		public String value() {
			return name().toLowerCase();
		}

		/** @return the type of the value, or null for a value that names none */
		public static Type fromString(String value) {
			if (value != null) {
				for (Type type : values()) {
					if (type.value().equalsIgnoreCase(value)) {
						return type;
					}
				}
			}
			return null;
		}
	}

	private String name;
	private String category;
	private Type type;
	private List<String> values = new ArrayList<String>();

	public IdentityProperty() {
	}

	public IdentityProperty(String name, Type type, List<String> values) {
		this.name = name;
		this.type = type;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
