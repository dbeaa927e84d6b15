/*
 * Serializable postal address bean holding street, locality, region, postal code and country. It
 * also carries a type from the nested enum and a free type label, each with a plain getter and
 * setter.
 */
package com.ralnoro.svcs.identity.client;

import java.io.Serializable;

public class Address implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Type {
		WORK, HOME, OTHER;

		/**
		 * Lower-case form of the constant; for example, WORK gives work.
		 */
		public String value() {
			return name().toLowerCase();
		}

		/**
		 * Case-insensitive inverse of value. Null gives null and home gives HOME, while an unknown
		 * name such as mobile makes valueOf throw IllegalArgumentException.
		 */
		public static Type fromString(String value) {
			return value == null ? null : valueOf(value.toUpperCase());
		}
	}

	private Type type;
	/**
	 * Free text kept beside the enum; nothing ties the label to the type.
	 */
	private String typeLabel;

	private String street;

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	private String locality;

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	private String region;

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	private String postalCode;

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	private String country;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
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
