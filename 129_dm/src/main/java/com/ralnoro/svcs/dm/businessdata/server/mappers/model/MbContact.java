/*
 * Public-field holder pairing a role's id, name and description with a user.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

public class MbContact {
	
	public int roleID;
	public String roleName;
	public String roleDesc;
	public String userID;
	public String roleType = "D";
	public int termTypeID;
	
}
