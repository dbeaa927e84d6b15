package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;

/**
 * The users, groups and authentication domains that federation-server privileges are given to.
 */
public interface IFSAdminSecurityService {

	UserGroup[] getUsersAndGroups(String filter, int flags);

	UserGroup[] getMemberOfGroups(String subjectId, Boolean isGroup);

	UserGroup[] getGroupMembers(String groupId);

	UserGroup queryExactMatch(String userGroupName);

	String[] getDomains() throws FedServerAdminException;
}
