package com.ralnoro.svcs.comments.manager;

/**
 * DO NOT USE the CommentManagerContext. THIS CLASS IS NOT SUPPORTED.
 * 
 * 
 * @deprecated
 * @see com.ralnoro.svcs.authentication.client.SecurityContextHolder
 */
@Deprecated
public class CommentManagerContext {
	private static ThreadLocal userRole = new ThreadLocal();

	public static void setUserRole(String role) {
		CommentManagerContext.userRole.set(role);
	}

	public static boolean isUserAdmin() {
		return Boolean.parseBoolean((String) CommentManagerContext.userRole
				.get());
	}
}
