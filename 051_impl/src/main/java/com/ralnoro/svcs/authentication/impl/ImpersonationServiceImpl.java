/*
 * Lets the current user log on as another user when a delegation record for the pair is in effect,
 * and links the two sessions both ways. The impersonator's session holds a map from impersonated
 * name to the impersonated SecurityContext, and the impersonated session holds the impersonator's
 * context. impersonate reuses a mapped context when one exists; otherwise it logs on with the
 * delegator subject stored in the delegation record. endImpersonation removes both links and logs
 * the impersonated context off. getImpersonator and isImpersonated read only the back link.
 * Session, subject and name resolution reuse DelegationServiceImpl's static helpers.
 */
package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.ImpersonationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.dao.DelegationDao;
import com.ralnoro.svcs.authentication.dao.DelegationData;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This class implements Impersonation Service.
 */
@Publishable @Service @ServerEnvironment public class ImpersonationServiceImpl
    implements ImpersonationService
{
    /**
     * Does nothing when the impersonated context has no session.
     */
    public void endImpersonation(SecurityContext impersonated)
	{
		SessionContextInterface impersonatedSession =
			DelegationServiceImpl.securityContextToSessionContext(impersonated, 
					                                        _sessionService,
					                                        _securedUser);

		if (impersonatedSession == null)
			return;

		SubjectMatter impersonatedSubject = DelegationServiceImpl.sessionContextToSubject(impersonatedSession);
		// The name is needed later as the key into the impersonator's map.
		String impersonatedName = DelegationServiceImpl.subjectToName(impersonatedSubject);
		// Read before the attribute is removed below. It throws IllegalArgumentException when
		// there is no back link, so a context that is not impersonated fails before anything
		// changes.
		SecurityContext impersonator = getImpersonatorFromSession(impersonatedSession);

		try {
		    if (impersonatedSession != null) {
		        // The null check always passes here, because a null session already returned
		        // earlier.
		        impersonatedSession.removeAttribute(_impersonatorSecurityContextKey);
		    } 
		}
		catch (RemoteException re) {
		    throw DelegationServiceImpl.remoteExceptionToStateException(re);
		}
		catch (IllegalStateException ise) {
		    //The impersonated session may no longer be valid; ignored.
		}
		
        try {
            // The impersonator may have logged off already; then its session is null and only the
            // map cleanup is skipped.
            SessionContextInterface impersonatorSession =
                DelegationServiceImpl.securityContextToSessionContext(impersonator, 
                                                                _sessionService,
                                                                _securedUser);
            if (impersonatorSession != null) {
                Map impersonatedSecurityContextMap =
                    (Map) impersonatorSession.getAttribute(_impersonatedSecurityContextMapKey);
                // The map is written back only when an entry was actually removed, so the stored
                // attribute reflects the change.
                if (impersonatedSecurityContextMap != null && impersonatedSecurityContextMap.remove(impersonatedName) != null) {
        			  impersonatorSession.setAttribute(_impersonatedSecurityContextMapKey, impersonatedSecurityContextMap);
                }
            }
        }
        catch (RemoteException re) {
            throw DelegationServiceImpl.remoteExceptionToStateException(re);
        }
		
		// Reached only when both unlink steps finished without a RemoteException.
		_authenticationService.logoff(impersonated);
	}

	public SecurityContext getImpersonator(SecurityContext impersonated)
	{
		SessionContextInterface impersonatedSession =
			DelegationServiceImpl.securityContextToSessionContext(impersonated,
					                                        _sessionService,
					                                        _securedUser);
		// A null session is not checked here; getImpersonatorFromSession turns it into
		// IllegalArgumentException.
		return getImpersonatorFromSession(impersonatedSession);
	}

	/**
	 * Returns false only on IllegalArgumentException. A RemoteException still surfaces as
	 * IllegalStateException rather than false.
	 */
	public boolean isImpersonated(SecurityContext securityContext)
	{
            try {
			getImpersonator(securityContext);
			return true;
		}
			catch (IllegalArgumentException iae) {
			//exception is thrown when the user is not impersonated
			return false;
		}
    }

	/**
	 * synchronized serializes impersonate calls on this instance, so two calls cannot both miss
	 * the map and log on twice. endImpersonation is not synchronized.
	 */
	public synchronized SecurityContext impersonate(String impersonatedName) {

        SecurityContext impersonator = DelegationServiceImpl.getSecurityContext();
		SessionContextInterface impersonatorSession =
			DelegationServiceImpl.securityContextToSessionContextNotNull(impersonator, 
					                                               _sessionService,
					                                               _securedUser);
        Map impersonatedSecurityContextMap = null;

        try {
            impersonatedSecurityContextMap =
                (Map) impersonatorSession.getAttribute(_impersonatedSecurityContextMapKey);
            // A new map is stored in the session only after a successful logon, so a refused
            // request leaves the session unchanged.
            if (impersonatedSecurityContextMap == null) {
                // Create the map only on demand.
                impersonatedSecurityContextMap = new HashMap();
            }
        }
        catch (RemoteException re) {
            throw DelegationServiceImpl.remoteExceptionToStateException(re);
        }

		// If the requested user is already impersonated, return the one we may have in session
        SecurityContext impersonated = (SecurityContext) impersonatedSecurityContextMap.get(impersonatedName);
        if (impersonated != null)
        	return impersonated;

		SubjectMatter impersonatorSubject = DelegationServiceImpl.sessionContextToSubject(impersonatorSession);
		String impersonatorName = DelegationServiceImpl.subjectToName(impersonatorSubject);

		// The impersonator and impersonated names identify the records the DAO returns for the
		// pair.
		Set<DelegationData> delegationSet = _delegationDao.getDelegationsByPair(impersonatorName, impersonatedName);

        // Find the delegation, if any, that's active now
        DelegationData delegation = null;
		// The first in-effect record in the set's iteration order is used; the rest are ignored.
		for (DelegationData d : delegationSet) {
            if(isDelegationInEffect(d)) {
            	delegation = d;
            	break;
            }
		}

		if(delegation == null)  {
			throw new IllegalArgumentException(impersonatorName + " does not currently have permission to impersonate "+ impersonatedName);
		}

		SubjectMatter subject = delegation.getDelegatorSubject();

		try {
		    // Logon uses the subject stored when the delegation was created, not the
		    // impersonator's own credentials.
		    impersonated = _authenticationService.logon(subject);
		}
		catch (AuthenticationException e ) {
		    // AuthenticationException is wrapped so callers see the same IllegalArgumentException
		    // type as the permission check above.
		    throw new IllegalArgumentException( e );
		}

        try {
            impersonatedSecurityContextMap.put(impersonatedName, impersonated);
            // Storing the map before looking up the impersonated session means a failure in that
            // lookup leaves the map entry already saved.
            impersonatorSession.setAttribute(_impersonatedSecurityContextMapKey, impersonatedSecurityContextMap);

            SessionContextInterface impersonatedSession =
                DelegationServiceImpl.securityContextToSessionContextNotNull(impersonated, 
                                                                       _sessionService,
                                                                       _securedUser);
            // This back link is what getImpersonator and endImpersonation read.
            impersonatedSession.setAttribute(_impersonatorSecurityContextKey, impersonator);
        }
        catch (RemoteException re) {
            throw DelegationServiceImpl.remoteExceptionToStateException(re);
        }

        return impersonated;
	}

    /**
     * Spring injected DelegationDao.
     * 
     * @param delegationDao
     *            Delegation Data Access Object.
     */
    @Autowired public void setDelegationDao(final DelegationDao delegationDao)
    {
        _delegationDao = delegationDao;
    }

    /**
     * Spring injected SessionService.
     * 
     * @param sessionService
     *            Session Service.
     */
    @Autowired public void setSessionService(
            @Qualifier("remote") final SessionServiceInterface sessionService)
    {
        _sessionService = sessionService;
    }

    /**
     * Spring injected secured UserContext to enable access to the SessionService.
     * 
     * @param securedUser
     *            secured User Context.
     */
    @Autowired public void setSecuredUser(
            @Qualifier("securedUser") final UserContextInterface securedUser)
    {
        _securedUser = securedUser;
    }
    
    /**
     * Spring injected AuthenticationService. Authentication Service manages authentication
     * 
     * @param authenticationService
     *            Authentication Service.
     */
    @Autowired public void setAuthenticationService(
    	AuthenticationServiceInterface authenticationService)
    {
        _authenticationService = authenticationService;
    }

    /**
     * Prefixed with the class name so the attribute does not collide with other session
     * attributes.
     */
    private static final String _impersonatorSecurityContextKey = 
    	ImpersonationServiceImpl.class.getName() + ".impersonatorSecurityContext";
    /**
     * Same prefixing as above; the value is a Map from impersonated name to SecurityContext.
     */
    private static final String _impersonatedSecurityContextMapKey = 
    	ImpersonationServiceImpl.class.getName() + ".impersonatedSecurityContextMap";

    private DelegationDao            _delegationDao;
    private SessionServiceInterface  _sessionService;
    private UserContextInterface     _securedUser;
    private AuthenticationServiceInterface _authenticationService;

    /**
     * A null start or expiration leaves that side open. The window is half-open: with start 1000
     * and expiration 2000, now = 1000 is in effect and now = 2000 is not.
     */
    private boolean isDelegationInEffect(DelegationData delegationData) {
        long now = System.currentTimeMillis();
        Date startDate = delegationData.getStartDate();
        long start = (startDate != null) ? startDate.getTime() : Long.MIN_VALUE;
        Date expirationDate = delegationData.getExpirationDate();
        long expiration = (expirationDate != null) ? expirationDate.getTime() : Long.MAX_VALUE;
        return (start <= now && now < expiration);
    }

    /**
     * A null session and a missing attribute both end in the same IllegalArgumentException, which
     * isImpersonated treats as false.
     */
    private SecurityContext getImpersonatorFromSession(
        SessionContextInterface impersonatedSession) {

        SecurityContext impersonator = null;

        if (impersonatedSession != null) {
            try {
                impersonator = (SecurityContext)
                    impersonatedSession.getAttribute(_impersonatorSecurityContextKey);
            }
            catch (RemoteException re) {
                throw DelegationServiceImpl.remoteExceptionToStateException(re);
            }
        } 

        if (impersonator == null) {
            throw new IllegalArgumentException(
            	"The security context does not represent an impersonated user.");
        }

        return impersonator;
    }

}
