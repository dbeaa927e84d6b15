/*
 * Two int flag constants, 1 and 2, each on its own bit.
 */
package com.ralnoro.svcs.dm.fsadmin.client.util;

public class UserGroupFilterFlags {
	
	public static final int FLAG_USERS=1;
	public static final int FLAG_GROUPS=2;
	
	private UserGroupFilterFlags() {
	}

}
