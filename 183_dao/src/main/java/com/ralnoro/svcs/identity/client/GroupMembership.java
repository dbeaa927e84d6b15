package com.ralnoro.svcs.identity.client;

import java.io.Serializable;
import java.util.List;

/**
 * A group that an identity belongs to, with that group's own memberships when the lookup went
 * deeper; an implicit membership is one every identity has.
 */
public class GroupMembership implements Serializable {
	private static final long serialVersionUID = 1L;

	private Group group;
	private List<GroupMembership> memberships;
	private boolean implicitMembership;

	public GroupMembership() {
	}

	public GroupMembership(Group group) {
		this.group = group;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public List<GroupMembership> getMemberships() {
		return memberships;
	}

	public void setMemberships(List<GroupMembership> memberships) {
		this.memberships = memberships;
	}

	public boolean isImplicitMembership() {
		return implicitMembership;
	}

	public void setImplicitMembership(boolean implicitMembership) {
		this.implicitMembership = implicitMembership;
	}
}
