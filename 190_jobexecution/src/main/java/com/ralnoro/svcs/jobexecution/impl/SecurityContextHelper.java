package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The security context a request or a job runs in: the local user context of the caller (or of
 * the job's submitter), a local session of that user in which service objects are created, and the
 * capabilities the user holds. Capabilities are checked only when role-based security is enabled;
 * then they are the authorities the caller signed in with.
 */
public class SecurityContextHelper
{
    private static final Logger LOGGER = Logger.getLogger(SecurityContextHelper.class);

    private final UserContextInterface _localUserContext;
    private final SessionContextInterface _localSessionContext;
    private final UserSessionFactory _userSessionFactory;
    private final boolean _isRoleBasedSecurityEnabled;
    private final Set<String> _capabilities;
    private final String _personIdentity;
    private final String _principal;
    private final String _domain;
    private boolean _isDestroyed;

    /**
     * Creates the security context of the caller of this thread: a local user and session for the
     * user the thread's authentication names.
     *
     * @param remoteSessionService the session service of the callers' sessions (unused when the
     *                             caller is named by the thread's authentication)
     * @param localSessionService the session service in which the local session is made
     * @param localUserService the user service that makes the local user
     * @param securedUser the service's own user context
     * @param isRoleBasedSecurityEnabled true if capabilities are checked
     * @throws JobException if the thread has no authenticated caller, or the user or session
     *                      cannot be made
     */
    public SecurityContextHelper(
        SessionServiceInterface remoteSessionService,
        SessionServiceInterface localSessionService,
        UserServiceInterface localUserService,
        UserContextInterface securedUser,
        boolean isRoleBasedSecurityEnabled)
        throws JobException
    {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if ((null == authentication) || !authentication.isAuthenticated() || (null == authentication.getName()))
        {
            throw new JobException(RB.getStringResource("SecurityContextHelper.no.caller.ex.txt"));
        }
        _isRoleBasedSecurityEnabled = isRoleBasedSecurityEnabled;
        _userSessionFactory = null;
        _capabilities = getAuthorities(authentication);
        UserContextInterface userContext = null;
        try
        {
            userContext = localUserService.newUser(authentication.getName(), "", null);
            _localUserContext = userContext;
            _localSessionContext = localSessionService.newSessionContext(_localUserContext);
            _personIdentity = _localUserContext.getName();
            _principal = _localUserContext.getResolvedUserId();
            _domain = null;
        }
        catch (ServiceException e)
        {
            destroyUser(userContext);
            throw new JobException(e);
        }
        catch (RemoteException e)
        {
            destroyUser(userContext);
            throw new JobException(e);
        }
    }

    private static void destroyUser(
        UserContextInterface userContext)
    {
        if (null != userContext)
        {
            try
            {
                userContext.destroy();
            }
            catch (RemoteException e)
            {
                LOGGER.error("Unable to destroy the user context.", e);
            }
        }
    }

    /**
     * Creates the security context of the given user, such as a job's submitter. The user context
     * is destroyed with this context.
     *
     * @param userContext the user
     * @param localSessionService the session service in which the local session is made
     * @param securedUser the service's own user context
     * @param isRoleBasedSecurityEnabled true if capabilities are checked
     * @throws JobException if the session cannot be made
     */
    public SecurityContextHelper(
        UserContextInterface userContext,
        SessionServiceInterface localSessionService,
        UserContextInterface securedUser,
        boolean isRoleBasedSecurityEnabled)
        throws JobException
    {
        _isRoleBasedSecurityEnabled = isRoleBasedSecurityEnabled;
        _userSessionFactory = null;
        _capabilities = Collections.emptySet();
        _localUserContext = userContext;
        try
        {
            _localSessionContext = localSessionService.newSessionContext(userContext);
            _personIdentity = userContext.getName();
            _principal = userContext.getResolvedUserId();
            _domain = null;
        }
        catch (RemoteException e)
        {
            throw new JobException(e);
        }
    }

    /**
     * Creates the security context of the caller of this thread from the local session that the
     * user session factory keeps for the caller. The session stays with the factory.
     *
     * @param userSessionFactory the factory of the callers' local sessions
     * @param isRoleBasedSecurityEnabled true if capabilities are checked
     * @throws JobException if the factory has no session for the caller
     */
    public SecurityContextHelper(
        UserSessionFactory userSessionFactory,
        boolean isRoleBasedSecurityEnabled)
        throws JobException
    {
        _isRoleBasedSecurityEnabled = isRoleBasedSecurityEnabled;
        _userSessionFactory = userSessionFactory;
        _capabilities = getAuthorities(SecurityContextHolder.getContext().getAuthentication());
        try
        {
            _localSessionContext = userSessionFactory.getLocalSession();
            _localUserContext = _localSessionContext.getUserContext();
            _personIdentity = _localUserContext.getName();
            _principal = _localUserContext.getResolvedUserId();
            _domain = null;
        }
        catch (IllegalStateException e)
        {
            throw new JobException(RB.getStringResource("SecurityContextHelper.no.caller.ex.txt"), e);
        }
        catch (RemoteException e)
        {
            throw new JobException(e);
        }
    }

    /**
     * @return the local user context
     */
    public UserContextInterface getLocalUserContext()
    {
        return _localUserContext;
    }

    /**
     * @return the local session in which service objects of the user are created
     */
    public SessionContextInterface getLocalSessionContext()
    {
        return _localSessionContext;
    }

    /**
     * @return the identity of the person the context stands for
     */
    public String getPersonIdentity()
    {
        return _personIdentity;
    }

    /**
     * @return the user ID of the person
     */
    public String getPrincipal()
    {
        return _principal;
    }

    /**
     * @return the authentication domain of the person, or null for the default one
     */
    public String getDomain()
    {
        return _domain;
    }

    /**
     * @param capability the name of a capability, such as GetJobIds
     * @return true if role-based security is disabled or the user holds the capability
     */
    public boolean hasCapability(
        String capability)
    {
        return !_isRoleBasedSecurityEnabled || _capabilities.contains(capability);
    }

    /**
     * Releases the local session and user (a session of the user session factory is left to it).
     * A second call does nothing.
     */
    public synchronized void destroy()
    {
        if (_isDestroyed)
        {
            return;
        }
        _isDestroyed = true;
        if (null != _userSessionFactory)
        {
            _userSessionFactory.releaseLocalSession(_localSessionContext);
            return;
        }
        try
        {
            try
            {
                _localSessionContext.destroy();
            }
            finally
            {
                _localUserContext.destroy();
            }
        }
        catch (RemoteException e)
        {
            LOGGER.error("Unable to destroy the security context of " + _personIdentity + '.', e);
        }
    }

    private static Set<String> getAuthorities(
        Authentication authentication)
    {
        Set<String> authorities = new HashSet<String>();
        if (null != authentication)
        {
            for (GrantedAuthority authority : authentication.getAuthorities())
            {
                authorities.add(authority.getAuthority());
            }
        }
        return authorities;
    }
}
