/*
 * Maps the two identity kinds to their lower-case values and back.
 */
package com.ralnoro.svcs.identity.client;

public enum IdentityType {
	USER("user"), GROUP("group");

	private final String value;

	IdentityType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching ignores case, so "USER" and "user" both give USER; any other text, null included,
	 * throws IllegalArgumentException.
	 */
	public static IdentityType fromValue(String value) {
		for (IdentityType type : values()) {
			if (type.value.equalsIgnoreCase(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unknown identity type: " + value);
	}

	public static IdentityType fromIdentity(Identity identity) {
		if (identity instanceof User) {
			return USER;
		}
		if (identity instanceof Group) {
			return GROUP;
		}
		// Identities of other kinds, and null, give null.
		return null;
	}
}
