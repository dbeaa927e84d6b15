package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.util.Encryption;

/**
 * Static helpers that read principal and credential from an identity. Every getter returns null
 * when the identity is null.
 */
public class UsernamePasswordUtil {

	/**
	 * Convenience method for extracting the username string from the
	 * SimpleIdentityInterface
	 * 
	 * @param id
	 *            The identity object.
	 * @return The username string.
	 */
	public static String getUsername(SimpleIdentityInterface id) {
		if (null != id) {
			return getStringFromObject(id.getPrincipal());
		}
		return null;
	}

	/**
	 * Convenience method for extracting the encrypted password string from the
	 * SimpleIdentityInterface.
	 * 
	 * @param id
	 *            The identity object.
	 * @return The encrypted password string.
	 */
	public static String getPassword(SimpleIdentityInterface id) {
		if (null != id) {
			return getStringFromObject(id.getCredential());
		}
		return null;
	}

	/**
	 * Convenience method for decrypting the password.
	 * 
	 * @param id
	 *            THe SimpleIdentityInterface containing the encrypted password.
	 * @return The decrypted password.
	 */
	public static String getUnencryptedPassword(SimpleIdentityInterface id) {
		// A null identity or a null credential reaches Encryption.decrypt as null.
		return Encryption.decrypt(getPassword(id));
	}

	/**
	 * Passes null through rather than turning it into an empty string, so callers can tell a
	 * missing principal or credential.
	 */
	private static String getStringFromObject(Object value) {
		if (null != value) {
			return value.toString();
		}
		return null;
	}
}
