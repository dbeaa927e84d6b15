/*
 * Builds User login records from the identities of the current security context or of a trusted
 * user, and decides whether a federation server connection uses a generated one-time password.
 * Each public lookup gets a UserContextInterface, either from the Spring SecurityContext through
 * _userFactory or from _trustedUserFactory by an "authId@domain" name. It then picks identities
 * from it and turns each into a User with assemableUser. Remote failures are rethrown as
 * FedServerConnectionException or FedServerAdminException, and lookups that match nothing return
 * null.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.authentication.helper.TrustedUserFactory;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class UserLoginsDAO implements IUserLoginsDAO {

	/**
	 * User names of generated one-time-password logins end with this suffix.
	 */
	private final static String OTP_DOMAIN = "@!*(generatedpassworddomain)*!";

	@Log
	private Logger _logger;

	@Autowired
	private UserSessionFactory _userFactory;

	@Autowired
	private TrustedUserFactory _trustedUserFactory;

	//The domain used when a trusted user is created without an explicit domain
	private static final String INTERNAL_ACCOUT_DOMAIN = "SASPW";

	/**
	 * Resolves the caller's local user from the SecurityContext of the current thread, so the
	 * result depends on which request thread calls it. It is synchronized on this DAO instance.
	 */
	protected final synchronized UserContextInterface getUserContext() {
		SecurityContext sc = SecurityContextHolder.getContext();
		return _userFactory.getLocalUser(sc);
	}

	/**
	 * "metadata" returns the primary identity of the caller, and "user/password" returns the
	 * identity for authDomain. Any other authType, including null, leaves user null. Both
	 * comparisons ignore case.
	 */
	@Override
	public User retriveLogonUser(final String authType, final String authDomain)
			throws FedServerConnectionException {
		User user = null;
		try {
			UserContextInterface userContext = getUserContext();
			if ("metadata".equalsIgnoreCase(authType)) {
				user = populateOTP(userContext);
			}
			else if ("user/password".equalsIgnoreCase(authType)) {
				user = assemableUser(userContext.getIdentityByDomain(authDomain));
			}

		} catch (RemoteException ex) {
			_logger.error("Failed to find the logins.", ex);
			throw new FedServerConnectionException(
					String.format("Could not retrieve user."));
		}
		return user;
	}

	/**
	 * Returns null for a null identity, which is how a missing primary identity or domain reaches
	 * callers as a null User. Principal and credential are converted with toString(), and the
	 * credential is then turned into a char array.
	 */
	private User assemableUser(UserIdentityInterface identity) {
		User user = null;
		if (identity != null) {
			user = new User(identity.getPrincipal().toString(), identity
					.getCredential().toString().toCharArray());
			user.setDomain(identity.getDomain());
		}
		return user;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.server.dao.IUserLoginsDAO#retrieveLogonUser(com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
	 */
	@Override
	public User retrieveLogonUser(IFedServerConnection fedConn) throws FedServerConnectionException {
		try {
			if(isConnectedWithOTP(fedConn)) {
				return populateOTP(getUserContext());
			}
			else return fedConn.retrieveUser();

		} catch  (RemoteException e) {
			throw new FedServerConnectionException(String.format("Could not retrieve user for %s", fedConn));

		}
	}

	/**
	 * A user stored on the connection overrides the authentication type. For example, a "metadata"
	 * connection whose stored user name does not end with OTP_DOMAIN (after lower-casing) gives
	 * false. Only a connection with no stored user falls back to the type check.
	 */
	@Override
	public boolean isConnectedWithOTP(IFedServerConnection fedConn) {
		boolean taMode = ("metadata").equalsIgnoreCase(fedConn.getAuthenticationType());
		User user = fedConn.retrieveUser();
		if(user != null) {
			taMode = user.getUsername().toLowerCase().endsWith(OTP_DOMAIN);
		}
		return taMode;
	}
	/**
	 * Takes the first identity that is a UserIdentityInterface and reports isPrimary(), skipping
	 * other objects. If there is none, the result is null.
	 */
	private User populateOTP(UserContextInterface userContext)
			throws RemoteException {
		UserIdentityInterface identity = null;
		for (Object obj : userContext.getIdentities()) {
			if (!(obj instanceof UserIdentityInterface)) {
				continue;
			}
			UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
			if (userIdentity.isPrimary()) {
				identity = userIdentity;
				break;
			}
		}
		return assemableUser(identity);
	}

	@Override
	public UserContextInterface createUser(String authId, String domain) throws TrustedAuthenticationException, InsufficientAuthenticationException {
		// The trusted user name is authId and domain joined by "@", so ("abc", "X") becomes
		// "abc@X".
		return _trustedUserFactory.create(String.format("%s@%s", authId, domain));
	}

	@Override
	public UserContextInterface createUser(String authId) throws TrustedAuthenticationException, InsufficientAuthenticationException {
		// With no domain given, ("abc") becomes "abc@SASPW".
		return createUser(authId, INTERNAL_ACCOUT_DOMAIN);
	}

	/**
	 * Maps each non-primary identity's domain to its User, leaving out the primary login. If two
	 * identities share a domain, the later one in iteration order replaces the earlier. All three
	 * failure types are wrapped in FedServerAdminException.
	 */
	@Override
	public Map<String, User> getLoginsByDomain(String authId) throws FedServerAdminException {
		Map<String, User> logins = new HashMap<String, User>();
		try {
			UserContextInterface uci = createUser(authId);
			for (Object obj : uci.getIdentities()) {
				if (!(obj instanceof UserIdentityInterface)) {
					continue;
				}
				UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
				if (!userIdentity.isPrimary()) {
					logins.put(userIdentity.getDomain(), assemableUser(userIdentity));
				}
			}
		} catch (TrustedAuthenticationException ex) {
			throw new FedServerAdminException(ex);
		} catch (InsufficientAuthenticationException ex) {
			throw new FedServerAdminException(ex);
		} catch (RemoteException ex) {
			throw new FedServerAdminException(ex);
		}
		return logins;
	}

	

}
