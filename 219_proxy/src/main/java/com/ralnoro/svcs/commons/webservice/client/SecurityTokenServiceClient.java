package com.ralnoro.svcs.commons.webservice.client;

import java.io.Serializable;

/**
 * The client side of the security token service: a user's name and the token that the service
 * issued to the user, which the calls of a proxy carry as the security policy asks.
 */
public class SecurityTokenServiceClient implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String userName;

	private final String token;

	public SecurityTokenServiceClient(String userName, String token) {
		this.userName = userName;
		this.token = token;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
