package com.ralnoro.svcs.authentication.token;

import java.io.Serializable;

/**
 * A security token issued to a session: the session's id, the token's secret and the time (in
 * milliseconds) at which it expires.
 */
public class Token implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String sessionId;

	private final String secret;

	private long expirationTime;

	public Token(String sessionId, String secret, long expirationTime) {
		this.sessionId = sessionId;
		this.secret = secret;
		this.expirationTime = expirationTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSecret() {
		return secret;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}
}
