/*
 * Contract CredentialService drives to list, add and remove identities singly or by domain;
 * lookups are by auth domain.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;

import java.util.List;

@Deprecated
public interface ICredentialServiceDAO {

	List<SimpleIdentityInterface> selectCredentials();

	SimpleIdentityInterface selectByAuthDomain(String domain);

	void insertCredential(SimpleIdentityInterface user);

	void deleteCredential(SimpleIdentityInterface user);

	void deleteCredentialsByDomain(String domain);

	void updateCredential(SimpleIdentityInterface user);

}
