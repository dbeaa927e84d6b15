/*
 * Resolves which login a connection should use and lists the logins an authentication id holds in
 * each domain. Credentials come either from the Spring Security context of the calling thread,
 * through getUserContext, or from a trusted user context that createUser builds for an id in a
 * domain, SASPW by default. In both paths the context's identities are walked, and assemableUser
 * turns one identity into a User holding its principal, credential and domain. The primary
 * identity serves metadata-type logins, while getLoginsByDomain returns only the non-primary
 * identities. Remote and authentication failures are rethrown wrapped in the module's own
 * exception types.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.authentication.helper.TrustedUserFactory;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Collects logins details of user that stored in SASPW.LOGINS table in Metadata.
 * 
 */
public class UserLoginsDAO implements IUserLoginsDAO {

    /**
     * Username suffix that isConnectedWithOTP looks for; the username is lowercased before the
     * endsWith test.
     */
    private static final String OTP_DOMAIN = "@!*(generatedpassworddomain)*!";

    @Log
    private Logger _logger;

    @Autowired
    private UserSessionFactory _userFactory;

    @Autowired
    private TrustedUserFactory _trustedUserFactory;

    /**
     * Default domain for the one-argument createUser, which builds an id of the form authId@SASPW.
     */
    private static final String INTERNAL_ACCOUT_DOMAIN = "SASPW";

    /**
     * build UserContext from SpringSecurity UserContext
     */
    protected final synchronized UserContextInterface getUserContext() {
        // The holder keeps one context per thread, so the user found depends on which request
        // thread calls this.
        final SecurityContext sc = SecurityContextHolder.getContext();
        return _userFactory.getLocalUser(sc);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public User retriveLogonUser(String authType, String authDomain) throws FedServerConnectionException {

        User user = null;
        try {
            final UserContextInterface userContext = this.getUserContext();
            // Only these two auth types produce a user, matched ignoring case, so "USER/PASSWORD"
            // takes the second branch; any other value, null included, returns null.
            if ("metadata".equalsIgnoreCase(authType)) {
                user = populateOTP(userContext);
            } else if ("user/password".equalsIgnoreCase(authType)) {
                // If getIdentityByDomain returns null for authDomain, assemableUser passes that on
                // and the method returns null.
                user = this.assemableUser(userContext.getIdentityByDomain(authDomain));
            }
        } catch (final RemoteException ex) {
            // The RemoteException is logged here with its stack trace; the thrown exception
            // carries only the message.
            _logger.error("Failed to find the logins.", ex);
            throw new FedServerConnectionException(String.format("Could not retrieve user."));
        }
        return user;
    }

    /**
     * Assemables the {@link User} object on give {@link UserIdentityInterface}.
     */
    private User assemableUser(UserIdentityInterface identity) {

        User user = null;
        // A null identity, for example when no primary identity was found, gives a null User
        // rather than an exception.
        if (identity != null) {
            // Principal and credential are turned into strings with toString, so both must be
            // non-null.
            user = new User(identity.getPrincipal().toString(), identity.getCredential().toString());
            user.setDomain(identity.getDomain());
        }
        return user;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public User retrieveLogonUser(final IFedServerConnection fedConn) throws FedServerConnectionException {

        try {
            // Connections judged to be OTP ones take their credentials from the current security
            // context, not from the connection.
            if (isConnectedWithOTP(fedConn)) {
                return populateOTP(this.getUserContext());
            } else {
                // The user stored on the connection is returned as it is and may be null.
                return fedConn.retrieveUser();
            }
        } catch (final RemoteException e) {
            throw new FedServerConnectionException(String.format("Could not retrieve user for %s", fedConn));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isConnectedWithOTP(final IFedServerConnection fedConn) {

        // The auth type is only the fallback: once the connection holds a user, the username
        // suffix alone decides, so type "metadata" with stored username "admin" gives false.
        boolean taMode = "metadata".equalsIgnoreCase(fedConn.getAuthenticationType());
        final User user = fedConn.retrieveUser();
        if (user != null) {
            taMode = user.getUsername().toLowerCase().endsWith(OTP_DOMAIN);
        }
        return taMode;
    }

    /**
     * Builds the user from the primary identity of the given context.
     * 
     * @throws RemoteException
     */
    private User populateOTP(final UserContextInterface userContext) throws RemoteException {

        UserIdentityInterface identity = null;
        // Takes the first identity flagged primary; entries that are not UserIdentityInterface are
        // skipped, and with no primary identity the result is null.
        for (final Object obj : userContext.getIdentities()) {
            if (!(obj instanceof UserIdentityInterface)) {
                continue;
            }

            final UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
            if (userIdentity.isPrimary()) {
                identity = userIdentity;
                break;
            }
        }

        return assemableUser(identity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserContextInterface createUser(final String authId, final String domain)
            throws TrustedAuthenticationException, InsufficientAuthenticationException {

        // Joins id and domain with '@', so authId "ops" and domain "SASPW" ask the trusted factory
        // for a context for "ops@SASPW".
        return _trustedUserFactory.create(String.format("%s@%s", authId, domain));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserContextInterface createUser(final String authId) throws TrustedAuthenticationException,
            InsufficientAuthenticationException {

        return createUser(authId, INTERNAL_ACCOUT_DOMAIN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, User> getLoginsByDomain(final String authId) throws FedServerAdminException {

        // Keyed by domain, so when two non-primary identities share a domain the one met later in
        // iteration replaces the earlier.
        final Map<String, User> logins = new HashMap<String, User>();
        try {
            final UserContextInterface uci = this.createUser(authId);

            for (final Object obj : uci.getIdentities()) {
                if (!(obj instanceof UserIdentityInterface)) {
                    continue;
                }

                final UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
                // The primary identity is left out, so the map holds only the logins of the other
                // domains.
                if (userIdentity.isPrimary()) {
                    continue;
                }

                logins.put(userIdentity.getDomain(), assemableUser(userIdentity));
            }
            return logins;
        } catch (final TrustedAuthenticationException ex) {
            // Each of the three failure types becomes the cause of a FedServerAdminException.
            throw new FedServerAdminException(ex);
        } catch (final InsufficientAuthenticationException ex) {
            throw new FedServerAdminException(ex);
        } catch (final RemoteException ex) {
            throw new FedServerAdminException(ex);
        }
    }
}
