package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import java.util.List;

/**
 * Represents a role/userid pairing in the database.
 */
public class MbTermTypeBusinessRole {

	public MbRole role;
	/**
	 * userIds may be null; convertAttributes then gives the role no principals.
	 */
	public List<String> userIds;

}
