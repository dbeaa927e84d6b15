package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The authentication server of a federation server (as its connection reports it).
 */
public class AuthServerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
