package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A cache a monitored statement read: its kind and its qualified name.
 */
public class CacheInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String type;
	public String name;

	public CacheInfo(String type, String name) {
		this.type = type;
		this.name = name;
	}
}
