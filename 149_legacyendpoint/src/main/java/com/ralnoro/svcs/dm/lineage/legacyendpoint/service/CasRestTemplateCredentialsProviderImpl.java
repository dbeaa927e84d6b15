/*
 * Stores a logon URL, user name and password given at construction and hands them unchanged to a
 * CasRestTemplate through the credentials-provider interface; null arguments come back as null.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.service;

import com.ralnoro.dm.common.spring.ICasRestTemplateCredentialsProvider;

public class CasRestTemplateCredentialsProviderImpl implements ICasRestTemplateCredentialsProvider {
	
	private String authUrl;
	private String username;
	private String password;
	
	public CasRestTemplateCredentialsProviderImpl(String authUrl, String username, String password){
		this.authUrl = authUrl;
		this.username = username;
		this.password = password;
	}

	@Override
	public String getSASLogonURL() {
		return this.authUrl;
	}

	@Override
	public String getUsername() {
		return this.username;
	}

	@Override
	public String getPassword() {
		return this.password;
	}
}
