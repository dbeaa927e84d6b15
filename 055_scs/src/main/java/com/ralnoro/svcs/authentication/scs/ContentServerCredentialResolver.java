package com.ralnoro.svcs.authentication.scs;

/**
 * <p>
 * Resolves the
 * {@link com.ralnoro.svcs.authentication.scs.ContentServerCredential}
 * information for the specified user.
 * </p>
 * 
 * @see com.ralnoro.svcs.authentication.scs.ContentServerCredential
 * @see com.ralnoro.svcs.authentication.scs.CredentialResolutionException
 */
public interface ContentServerCredentialResolver {
	/**
	 * Resolves the Content Server Credentials for the specified user.
	 * 
	 * @param userName is the name of the user whose credentials are requested.
	 * @param tempUserReason is the reason the user id is being provided.
	 * @return {@link com.ralnoro.svcs.authentication.scs.ContentServerCredential}
	 *         information for the specified user.
	 * @throws CredentialResolutionException if the specified user has no content
	 *             server credential or if the credential resolution fails.
	 */
	ContentServerCredential getContentServerCredential(String userName, String tempUserReason) throws CredentialResolutionException;
}
