package com.ralnoro.svcs.authentication.helper;

import java.io.Serializable;
import java.security.Principal;
import java.util.Collections;

import javax.security.auth.Subject;

/**
 * Makes the subject of a trusted user: the user's principal in the trusted domain, for the login
 * context of the trusted logon.
 */
public class TrustedSubjectFactory {

	private String loginContextName;
	private String domain;

	public TrustedSubjectFactory(final String loginContextName, final String domain) {
		this.loginContextName = loginContextName;
		this.domain = domain;
	}

	public void setLoginContextName(final String loginContextName) {
		this.loginContextName = loginContextName;
	}

	public void setDomain(final String domain) {
		this.domain = domain;
	}

	public String getDomain() {
		return domain;
	}

	public Subject create(final String userid) {
		if (userid == null || userid.length() == 0) {
			throw new IllegalArgumentException("No user id for a trusted subject.");
		}
		return new Subject(true, Collections.singleton(new TrustedPrincipal(userid, domain, loginContextName)),
				Collections.emptySet(), Collections.emptySet());
	}

	/** A user of the trusted domain, logged on through the named login context. */
	static final class TrustedPrincipal implements Principal, Serializable {

		private static final long serialVersionUID = 1L;

		private final String name;
		private final String domain;
		private final String loginContextName;

		TrustedPrincipal(final String name, final String domain, final String loginContextName) {
			this.name = name;
			this.domain = domain;
			this.loginContextName = loginContextName;
		}

		public String getName() {
			return name;
		}

		public String toString() {
			return name + "@" + domain + " (" + loginContextName + ")";
		}
	}
}
