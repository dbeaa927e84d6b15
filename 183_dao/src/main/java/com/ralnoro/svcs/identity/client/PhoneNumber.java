/*
 * Holds one phone number with an optional enum type and a free-text label.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Type {
		WORK, HOME, MOBILE, FAX, OTHER;

		public String value() {
			return name().toLowerCase();
		}

		/**
		 * Null gives null; any other text is upper-cased for valueOf, so "mobile" gives MOBILE and
		 * an unknown name throws IllegalArgumentException.
		 */
		public static Type fromString(String value) {
			return value == null ? null : valueOf(value.toUpperCase());
		}
	}

	private Type type;
	/**
	 * A free-text label, such as a role name, set alongside or instead of the type.
	 */
	private String typeLabel;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getTypeLabel() {
		return typeLabel;
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}
}
