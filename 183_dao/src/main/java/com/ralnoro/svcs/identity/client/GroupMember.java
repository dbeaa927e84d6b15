package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.List;

/**
 * A member (user or group) of a group; a group member carries its own members when the lookup
 * went deeper.
 */
public class GroupMember implements Serializable {
	private static final long serialVersionUID = 1L;

	private Identity identity;
	private List<GroupMember> members;

	public GroupMember() {
	}

	public GroupMember(Identity identity) {
		this.identity = identity;
	}

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	public List<GroupMember> getMembers() {
		return members;
	}

	public void setMembers(List<GroupMember> members) {
		this.members = members;
	}
}
