package com.ralnoro.svcs.authentication.client;

import javax.security.auth.Subject;

/**
 * Gives the JAAS subject of the current caller, as the container that runs the program knows it,
 * or null.
 */
public interface SubjectProviderInterface {

	Subject getSubject();
}
