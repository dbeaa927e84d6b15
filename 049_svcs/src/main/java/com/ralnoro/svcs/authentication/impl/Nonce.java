package com.ralnoro.svcs.authentication.impl;

import java.io.Serializable;
import java.util.Date;

/**
 * A nonce of a web service request, kept until it expires so that a request that repeats it is
 * refused.
 */
public class Nonce implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String nonce;

	private final Date expires;

	public Nonce(String nonce, Date expires) {
		this.nonce = nonce;
		this.expires = expires;
	}

	public String getNonce() {
		return nonce;
	}

	public Date getExpires() {
		return expires;
	}

	public boolean isExpired() {
		return expires.getTime() < System.currentTimeMillis();
	}
}
