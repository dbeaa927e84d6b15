/*
 * Declares the lookups and creation calls behind federation server logins. These cover finding the
 * logon user by host and account or by connection, building a user context with or without a
 * password, listing logins for a domain, and the isConnectedWithOTP check.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;

import java.util.Map;

public interface IUserLoginsDAO
{
	/**
	 * The two logon-user lookups differ only in input: a host and account name here, an existing
	 * connection below.
	 */
	public User retriveLogonUser( String host, String fsAccountUserName ) throws FedServerConnectionException;
	
	public User retrieveLogonUser( IFedServerConnection connection ) throws FedServerConnectionException;
	
	public UserContextInterface createUser(String fsUser, String foundryPwd) throws TrustedAuthenticationException;
	
	public UserContextInterface createUser(String fsUser) throws TrustedAuthenticationException;
	
	/**
	 * Results are keyed by a String per login; a failure surfaces as FedServerAdminException.
	 */
	public Map< String, User> getLoginsByDomain(String domain) throws FedServerAdminException;
	
	public boolean isConnectedWithOTP( IFedServerConnection connection );
}
