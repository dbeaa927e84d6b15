/*
 * Pairs a Role with the array of User principals assigned to it within a term type.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import com.ralnoro.svcs.identity.client.User;

public class TermTypeBusinessRole
{
	public Role role;
	public User[] principals;
}
