package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A cache a monitored statement read: the qualified name of the object it caches, and its own.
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
