package com.ralnoro.dm.common.spring;

/**
 * Gives a CasRestTemplate the sign-in server's URL and the credentials it signs in with.
 */
public interface ICasRestTemplateCredentialsProvider {

	String getSASLogonURL();

	String getUsername();

	String getPassword();
}
