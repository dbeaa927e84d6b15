package com.ralnoro.svcs.authentication.client;

import javax.security.auth.Subject;

/**
 * Logs users on and off, and connects a thread to an existing security context.
 */
public interface AuthenticationServiceInterface {

	SecurityContext logon(String userid, String password) throws AuthenticationException;

	SecurityContext logon(String userid, String password, String domain) throws AuthenticationException;

	/** Logs on the subject that the service's subject provider gives. */
	SecurityContext logon() throws AuthenticationException;

	SecurityContext logon(Subject subject) throws AuthenticationException;

	SecurityContext logon(SubjectMatter subjectMatter) throws AuthenticationException;

	void logoff(SecurityContext security);

	SecurityContext reconnect(SecurityContext passedContext);

	void disconnect(SecurityContext security);
}
