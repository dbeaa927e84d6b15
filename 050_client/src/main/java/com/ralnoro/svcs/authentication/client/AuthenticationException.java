package com.ralnoro.svcs.authentication.client;

/**
 * Thrown when a user can't be authenticated.
 */
public class AuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Why the logon failed: 1 bad credentials, 2 unknown host, 3 server not reachable, 4 network,
	 * 5 quiesced, 6 public user not allowed, 7 no identity, 8 logged on elsewhere, 12 server
	 * paused, 13 password expired; 0 when not given.
	 */
	private int code;

	public AuthenticationException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(Throwable cause) {
		super(cause);
	}

	public AuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}
}
