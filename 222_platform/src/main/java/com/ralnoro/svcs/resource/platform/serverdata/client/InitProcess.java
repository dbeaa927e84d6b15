package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import java.io.Serializable;
import java.util.Properties;

/**
 * An init process of a server: the transformation that starts it (its name and role, such as
 * Load Balancing), its properties and the login it runs as.
 */
public class InitProcess implements Serializable {
	private static final long serialVersionUID = 1;

	private String name;
	private String role;
	private Properties properties;
	private Login login;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public Login getLogin() {
		return login;
	}

	public void setLogin(Login login) {
		this.login = login;
	}
}
