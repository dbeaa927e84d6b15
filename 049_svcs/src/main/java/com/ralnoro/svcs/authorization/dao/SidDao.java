package com.ralnoro.svcs.authorization.dao;

import org.springframework.security.acls.model.Sid;

/**
 * The ids of the principals (sids) of the access control lists.
 */
public interface SidDao {

	/** The id of the sid; when it has none, a new id if create is true, else null. */
	String getOrCreateSid(Sid sid, boolean create);
}
