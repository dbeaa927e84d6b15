package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

/**
 * Represents information about a role/userid pairing
 * for a given term type.
 */
public class MbTermTypeBusinessRoleInfo {

	public int id;
	public int termTypeId;
	public String name;
	public String type;
	public String description;
	/**
	 * Holds a single userId, so a role with several users needs several instances.
	 */
	public String userId;

}
