/*
 * Credential record persistence for CredentialServiceDAO, looked up by auth domain. That DAO
 * ignores the int results of insert, delete and update.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;

import java.util.List;

/**
 * Credential mapping interface.
 * 
 */
@Deprecated
public interface ICredentialMapper {

	List<SimpleIdentityInterface> selectCredentials();

	SimpleIdentityInterface selectByAuthDomain(String domain);

	int insertCredential(SimpleIdentityInterface identity);

	int deleteCredential(SimpleIdentityInterface identity);

	int deleteCredentialsByDomain(String domain);

	int updateCredential(SimpleIdentityInterface user);

}
