package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.CredentialManagementService;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one Spring transaction, so an unchecked exception partway through a
 * batch rolls back the rows already written in that call.
 */
@Transactional
@Deprecated
public class CredentialService implements CredentialManagementService {

	@Autowired
	private ICredentialServiceDAO credentialServiceDAO;

	/**
	 * Adds a set of identities.
	 * 
	 * @param identities
	 *            the list of identities to add
	 */
	@Override
	public void addIdentities(List<SimpleIdentityInterface> identities) throws AuthenticationException {
		// A null list does nothing. Identities are inserted one by one in list order, and
		// duplicates are not filtered.
		if (null != identities) {
			for (SimpleIdentityInterface id : identities) {
				credentialServiceDAO.insertCredential(id);
			}
		}
	}

	/**
	 * Removes a set of identities
	 * 
	 * @param identities
	 *            the list of identities to remove
	 */
	@Override
	public void removeIdentities(List<SimpleIdentityInterface> identities) throws AuthenticationException {
		if (null != identities) {
			for (SimpleIdentityInterface id : identities) {
				credentialServiceDAO.deleteCredential(id);
			}
		}
	}

	/**
	 * Removes all identities for an auth domain
	 * 
	 * @param domain
	 *            the auth domain whose identities are removed
	 */
	@Override
	public void removeIdentitiesForDomain(String domain) throws AuthenticationException {
		// A null or empty domain is ignored and never reaches the DAO.
		if (StringUtils.isNotEmpty(domain)) {
			credentialServiceDAO.deleteCredentialsByDomain(domain);
		}
	}

	/**
	 * Removes all stored identities
	 */
	@Override
	public void removeAllIdentities() throws AuthenticationException {
		// Deletes through deleteCredential one identity at a time so that each credential's stored
		// password is removed along with its row.
		List<SimpleIdentityInterface> identities = credentialServiceDAO.selectCredentials();
		if (null != identities) {
			for (SimpleIdentityInterface id : identities) {
				credentialServiceDAO.deleteCredential(id);
			}
		}
	}

	/**
	 * Set the sticky flag for a given authDomain
	 * 
	 * @param authDomain
	 * @param value
	 */
	public void setStickyFlag(String authDomain, boolean value) throws AuthenticationException {
	}

}
