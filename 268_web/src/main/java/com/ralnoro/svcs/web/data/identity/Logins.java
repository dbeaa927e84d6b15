/*
 * JAXB holder that writes LoginData entries as login elements under logins. The no-argument form
 * starts empty; the other keeps the given collection by reference.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="logins")
public class Logins {

	Collection<LoginData> logins;
	
	public Logins() {
		this.logins = new ArrayList<LoginData>();
	}
	
	public Logins(Collection<LoginData> logins) {
		this.logins = logins;
	}

	@XmlElement(name="login")
	public Collection<LoginData> getLogins() {
		return logins;
	}
	
}
