/*
 * Holds a role row and converts it to a client Role, mapping description to desc. The type field,
 * defaulting to "D", is not copied.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Role;

/**
 * Represents a role in the database.
 */
public class MbRole {

	public int id;
	public int termTypeId;
	public String name;
	public String description;
	public String type = "D";

	public Role toRole() {
		Role daoRole = null;
		daoRole = new Role();
		daoRole.id = id;
		daoRole.termTypeId = termTypeId;
		daoRole.desc = description;
		daoRole.name = name;
		return daoRole;
	}
}
