package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;

/**
 * The serializable content of an authenticated subject: its principals and its public and private
 * credentials, to hand to the authentication service or keep with a delegation.
 */
public class SubjectMatter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Principal> principals = new ArrayList<Principal>();

	private final List<Object> publicCredentials = new ArrayList<Object>();

	private final List<Object> privateCredentials = new ArrayList<Object>();

	public SubjectMatter(Subject subject) {
		principals.addAll(subject.getPrincipals());
		publicCredentials.addAll(subject.getPublicCredentials());
		privateCredentials.addAll(subject.getPrivateCredentials());
	}

	public List<Principal> getPrincipals() {
		return principals;
	}

	public List<Object> getPublicCredentials() {
		return publicCredentials;
	}

	public List<Object> getPrivateCredentials() {
		return privateCredentials;
	}
}
