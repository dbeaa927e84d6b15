/*
 * Groups one IdentityProvider, fixed at construction, with the admin, information and credential
 * DAOs that serve it; the DAOs are set afterwards and stay null until then, so a holder may carry
 * only some of the three.
 */
package com.ralnoro.svcs.identity.dao;

import com.ralnoro.svcs.identity.client.IdentityProvider;

public class ProviderHolder {
	private IdentityProvider identityProvider;
	private IdentityAdminDAO adminDAO;
	private IdentityInformationDAO infoDAO;
	private CredentialDAO credentialDAO;

	public ProviderHolder(IdentityProvider identityProvider) {
		this.identityProvider = identityProvider;
	}

	public IdentityProvider getIdentityProvider() {
		return identityProvider;
	}

	public IdentityAdminDAO getAdminDAO() {
		return adminDAO;
	}

	public void setAdminDAO(IdentityAdminDAO adminDAO) {
		this.adminDAO = adminDAO;
	}

	public CredentialDAO getCredentialDAO() {
		return credentialDAO;
	}

	public void setCredentialDAO(CredentialDAO credentialDAO) {
		this.credentialDAO = credentialDAO;
	}

	public IdentityInformationDAO getInfoDAO() {
		return infoDAO;
	}

	public void setInfoDAO(IdentityInformationDAO infoDAO) {
		this.infoDAO = infoDAO;
	}


}
