package com.ralnoro.svcs.permissions.webapp;

import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

/**
 * The model of the permissions page: a content node and its access control list (null when the
 * node has none).
 */
public class ContentAcl {

	private NavigationNode node;

	private AccessControlList acl;

	public NavigationNode getNode() {
		return node;
	}

	public void setNode(NavigationNode node) {
		this.node = node;
	}

	public AccessControlList getAcl() {
		return acl;
	}

	public void setAcl(AccessControlList acl) {
		this.acl = acl;
	}
}
