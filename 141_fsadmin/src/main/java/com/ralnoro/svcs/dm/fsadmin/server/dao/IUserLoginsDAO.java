/*
 * Declares login lookups for the federated-server admin: fetching a User from credentials or from
 * a server connection, building a user context with or without a password, collecting a domain's
 * logins into a keyed map, and testing for an OTP connection.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

import java.util.Map;

public interface IUserLoginsDAO {
	User retriveLogonUser(String userName, String password) throws FedServerConnectionException;
	User retrieveLogonUser(IFedServerConnection server) throws FedServerConnectionException;
	UserContextInterface createUser(String userName, String password) throws TrustedAuthenticationException;
	UserContextInterface createUser(String userName) throws TrustedAuthenticationException;
	Map<String, User> getLoginsByDomain(String domain)throws FedServerAdminException;
	/**
	 * SchedulingDAO.createJob uses this to choose whether a job gets an identity name alone or a
	 * stored user name and password.
	 */
	boolean isConnectedWithOTP(IFedServerConnection fedServer);
}
