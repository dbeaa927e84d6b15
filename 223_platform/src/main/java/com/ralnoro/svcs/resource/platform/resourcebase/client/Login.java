package com.ralnoro.svcs.resource.platform.resourcebase.client;

/**
 * Unlike the sibling types, this does not extend Node. Its fields are protected and start null,
 * and the setters accept any value, including null.
 */
public class Login implements java.io.Serializable {

	private final static long serialVersionUID = 1l;
	
	protected String userID;

	protected String password;

	protected String authDomain;

	/**
	 * @return Returns the userID.
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param aUserID The userID to set.
	 */
	public void setUserID(String aUserID) {
		userID = aUserID;
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param aPassword The password to set.
	 */
	public void setPassword(String aPassword) {
		password = aPassword;
	}

	/**
	 * @return Returns the authDomain.
	 */
	public String getAuthDomain() {
		return authDomain;
	}

	/**
	 * @param aAuthDomain The authDomain to set.
	 */
	public void setAuthDomain(String aAuthDomain) {
		authDomain = aAuthDomain;
	}
}
