/*
 * Wraps a Login as a login element without the ContentObjectData base, storing it in its own
 * field. Id, user id, password and auth domain all pass through toLogin to that one instance.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="login")
public class LoginData {
	
	/**
	 * Set once by a constructor and returned as-is by toLogin. If it is null, every accessor
	 * throws NullPointerException.
	 */
	private Login login;
	
	public LoginData() {
		this(new Login());
	}
	
	public LoginData(Login login) {
		this.login = login;
	}
	
	public String getId() {
		return this.toLogin().getId();
	}

	public void setId(String id) {
		this.toLogin().setId(id);
	}

	public String getUserID() {
		return this.toLogin().getUserID();
	}

	public void setUserID(String userID) {
		this.toLogin().setUserID(userID);
	}

	public String getPassword() {
		return this.toLogin().getPassword();
	}

	public void setPassword(String password) {
		this.toLogin().setPassword(password);
	}

	public String getAuthDomain() {
		return this.toLogin().getAuthDomain();
	}

	public void setAuthDomain(String authDomain) {
		this.toLogin().setAuthDomain(authDomain);
	}

	public Login toLogin() {
		return login;
	}
}
