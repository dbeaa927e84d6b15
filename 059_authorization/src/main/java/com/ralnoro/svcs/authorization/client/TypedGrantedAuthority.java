/*
 * Pairs an authority text with its AuthorityType and bases equality and the hash on both.
 */
package com.ralnoro.svcs.authorization.client;

import java.io.Serializable;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.util.Assert;

/**
 * A granted authority of a given kind. Two typed authorities are equal when their kind and their
 * text are, whatever their classes.
 */
public class TypedGrantedAuthority implements GrantedAuthority, Serializable {

	private static final long serialVersionUID = 1L;

	protected final String authority;

	private final AuthorityType type;

	public TypedGrantedAuthority(final String authority, final AuthorityType type) {
		// The type is required because equals and hashCode use it; the text may be null.
		Assert.notNull(type, "An authority type is required");
		this.authority = authority;
		this.type = type;
	}

	@Override
	public String getAuthority() {
		return authority;
	}

	public AuthorityType getType() {
		return type;
	}

	@Override
	public boolean equals(final Object that) {
		if (this == that) {
			return true;
		}
		if (!(that instanceof TypedGrantedAuthority)) {
			return false;
		}
		TypedGrantedAuthority other = (TypedGrantedAuthority) that;
		// Accepts any TypedGrantedAuthority subclass, so a Role and an Authority with the same
		// type and text are equal.
		return type == other.getType()
				&& (authority == null ? other.getAuthority() == null : authority.equals(other.getAuthority()));
	}

	@Override
	public int hashCode() {
		// XORs the type's hash with the text's hash, using 0 for a null text, so equal objects
		// hash alike.
		return type.hashCode() ^ (authority == null ? 0 : authority.hashCode());
	}

	@Override
	public String toString() {
		return authority;
	}
}
