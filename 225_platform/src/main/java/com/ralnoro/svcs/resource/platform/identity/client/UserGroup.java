package com.ralnoro.svcs.resource.platform.identity.client;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import java.io.Serializable;
import java.util.List;

/**
 * The identity subclass UserGroup consists of collections of Users and other UserGroups
 * @see com.ralnoro.svcs.resource.platform.identity.client.User
 */
public class UserGroup extends Identity implements Serializable {
	private static final long serialVersionUID = 1L;
	protected List<Login> _logins; //logins that can access this UserGroup
	protected List<Identity> _memberships; //UserGroup that has membership rights	
	protected List<Identity> _members; //users or usergroups that belong to this usergroup  

	/**
	 * All three lists start as null and stay that way until set.
	 */
	public UserGroup() {
		super();
	}
	
	/*Adding and removing single logins does nothing*/
	public void addLogin(Login login){
	}
	
	public void removeLogin(Login login){
	}
	
	/**
	 * Logins change only through setLogins or by editing the returned list itself.
	 */
	public List<Login> getLogins() {
		return _logins;
	}
	
	public void setLogins(List<Login> logins) {
		_logins = logins;
	}
	
	/**
	 * @return List of users and usergroups in this usergroup.
	 */
	public List<Identity> getMembers() {
		return _members;
	}
	
	/**
	 * The list passed in is stored directly, so the caller and this group share it.
	 */
	public void setMembers(List<Identity> members) {
		_members = members;
	}

	/**
	 * @return List of identities this usergroup is a member of.
	 */
	public List<Identity> getMemberships() {
		return _memberships;
	}
	
	public void setMemberships(List<Identity> memberships) {
		_memberships = memberships;
	}
	
}
