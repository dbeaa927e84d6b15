/*
 * Names five permissions as shared string constants, each usable wherever a permission name is
 * expected.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice.security;

public interface Permission {
	
	public static final String READ = "read";
	public static final String WRITE = "write";
	/**
	 * The constant's name and its string value differ; the value is "create".
	 */
	public static final String CREATE_CHILD = "create";
	public static final String DELETE = "delete";
	public static final String ADMIN = "administration";

}
