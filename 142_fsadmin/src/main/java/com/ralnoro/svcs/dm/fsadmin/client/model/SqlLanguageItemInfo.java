package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A function or keyword of the SQL dialect, as the console lists them.
 */
public class SqlLanguageItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
}
