/*
 * Manages delegation records that let one user act for another, taking the delegator's identity
 * from the current SecurityContextHolder context rather than from arguments. The current context's
 * key is turned into a session by the remote session service, using the injected secured user
 * context. That session's user context becomes a read-only Subject, and the first
 * OMIServerPrincipal in it supplies the delegator name. The record, including that subject, is
 * persisted through the DAO, and DAO records are mapped back into client Delegation objects. The
 * protected static helpers are shared with ImpersonationServiceImpl. Spring must inject all three
 * collaborators before any service method runs.
 */
package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.Delegation;
import com.ralnoro.svcs.authentication.client.DelegationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.dao.DelegationDao;
import com.ralnoro.svcs.authentication.dao.DelegationData;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This class implements Delegation Service.
 */
@Publishable @Service @ServerEnvironment
public final class DelegationServiceImpl
    implements DelegationService
{
    /**
     * Resolving the delegator throws SecurityException with no current context,
     * IllegalStateException with no active session or on a RemoteException, and
     * IllegalArgumentException when the subject has no OMIServerPrincipal; nothing reaches the DAO
     * in those cases.
     */
    public Delegation createDelegation(
        String delegateName,
        Date startDate,
        Date expirationDate)
    {
        SecurityContext sc = getSecurityContext();
        //Creation subject for the delegate grantor
        SubjectMatter delegatorSubject =
            securityContextToSubject(sc, _sessionService, _securedUser);
        //Extract the delegate grantor principal
        String delegatorName = subjectToName(delegatorSubject);

        //Create Delegation
        DelegationData delegationData = new DelegationData();
        delegationData.setDelegateName(delegateName);
        delegationData.setDelegatorName(delegatorName);
        delegationData.setStartDate(startDate);
        delegationData.setExpirationDate(expirationDate);
        // The whole subject, credentials included, is stored so
        // ImpersonationServiceImpl.impersonate can later log on with it.
        delegationData.setDelegatorSubject(delegatorSubject);
        // The DAO's returned record, not the local one, is converted, so values the DAO fills in
        // (such as the id) reach the caller.
        delegationData = _delegationDao.createDelegation(delegationData);
        return delegationDataToDelegation(delegationData);
    }

    public void deleteDelegationById(String id)
    {
        // The id goes straight to the DAO; what happens for an unknown id depends on the DAO.
        _delegationDao.deleteDelegationById(id);
    }

    public Set<Delegation> getAllDelegations()
    {
        Set<DelegationData> delegationDataSet = _delegationDao.getAllDelegations();
        // A null set from the DAO would fail in the conversion with NullPointerException.
        return delegationDataSetToDelegationSet(delegationDataSet);
    }

    public Delegation getDelegationById(String id)
    {
        DelegationData delegationData = _delegationDao.getDelegationById(id);
        // A null record from the DAO would make the conversion throw NullPointerException.
        return delegationDataToDelegation(delegationData);
    }

    public Set<Delegation> getDelegationsByDelegate(String delegateName)
    {
        Set<DelegationData> delegationDataSet =
            _delegationDao.getDelegationsByDelegate(delegateName);
        return delegationDataSetToDelegationSet(delegationDataSet);
    }

    public Set<Delegation> getDelegationsByDelegator(String delegatorName)
    {
        Set<DelegationData> delegationDataSet =
            _delegationDao.getDelegationsByDelegator(delegatorName);
        return delegationDataSetToDelegationSet(delegationDataSet);
    }

    /**
     * Every field is rebuilt from the arguments, and the delegator name and subject are replaced
     * by the current caller's, as in createDelegation.
     */
    public Delegation updateDelegation(
        String id,
        String delegateName,
        Date startDate,
        Date expirationDate)
    {
        SecurityContext sc = getSecurityContext();
        //Creation subject for the delegate grantor
        SubjectMatter delegatorSubject =
            securityContextToSubject(sc, _sessionService, _securedUser);
        //Extract the delegate grantor principal
        String delegatorName = subjectToName(delegatorSubject);

        //Create Delegation
        DelegationData delegationData = new DelegationData();
        delegationData.setId(id);
        delegationData.setDelegateName(delegateName);
        delegationData.setDelegatorName(delegatorName);
        delegationData.setStartDate(startDate);
        delegationData.setExpirationDate(expirationDate);
        delegationData.setDelegatorSubject(delegatorSubject);
        _delegationDao.updateDelegation(delegationData);
        // The result comes from the locally built record, so it echoes the values sent rather than
        // what the DAO stored.
        return delegationDataToDelegation(delegationData);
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
     * Converts SecurityContext to URC subject.
     * 
     * @param sc
     *            SecurityContext.
     * @param sessionService
     *            SessionService.
     * @param securedUser
     *            SecuredUser.
     * @return subject associated with the given SecurityContext.
     */
    protected static SubjectMatter securityContextToSubject(
            final SecurityContext sc,
            final SessionServiceInterface sessionService,
            final UserContextInterface securedUser)
    {
        // Fails with IllegalStateException rather than returning null when the context has no
        // session.
        SessionContextInterface session = securityContextToSessionContextNotNull(sc, 
                                                                           sessionService,
                                                                           securedUser);

        return sessionContextToSubject(session);

    }

    /**
     * Converts SessionContext to URC subject.
     * 
     * @param sessionContext
     *            Session Context.
     * @return subject associated with the given SessionContext.
     */
    protected static SubjectMatter sessionContextToSubject(
            final SessionContextInterface sessionContext)
    {
        // A RemoteException from the user context is rethrown as IllegalStateException, so this
        // never returns null.
        SubjectMatter subject = null;

        try
        {
            UserContextInterface user = sessionContext.getUserContext();
            Set principalSet = user.getPrincipals();
            Set pubCredentialSet = user.getPublicCredentials();
            Set privCredentialSet = user.getPrivateCredentials();
            // The first argument makes the Subject read-only. The raw Set types are passed
            // unchecked, so their element types are not verified here.
            Subject s = new Subject(true, principalSet, pubCredentialSet, privCredentialSet);
            subject = new SubjectMatter(s);
        }
        catch (RemoteException re)
        {
            throw remoteExceptionToStateException(re);
        }
        return subject;
    }

    /**
     * Used where a missing session is an error; callers that can tolerate one use
     * securityContextToSessionContext instead.
     */
    protected static SessionContextInterface securityContextToSessionContextNotNull(
            final SecurityContext sc,
            final SessionServiceInterface sessionService,
            final UserContextInterface securedUser)
    {
        SessionContextInterface session = securityContextToSessionContext(sc, 
                                                                       sessionService,
                                                                       securedUser);
        if (session == null) {
            throw new IllegalStateException("The security context is not associated with an active session.");
        }
        return session;
    }

    /**
     * Returns null when the session service finds no session for the context's key. A null sc
     * fails on getKey with NullPointerException, and securedUser is the identity the lookup is
     * made with.
     */
    protected static SessionContextInterface securityContextToSessionContext(
            final SecurityContext sc,
            final SessionServiceInterface sessionService,
            final UserContextInterface securedUser)
    {
        SessionContextInterface session = null;
        try
        {
            String key = sc.getKey();
            session = sessionService.getSessionContext(securedUser, key);
        }
        catch (RemoteException re)
        {
            throw remoteExceptionToStateException(re);
        }
        return session;
    }

    protected static IllegalStateException remoteExceptionToStateException(final RemoteException re)
    {
        // The RemoteException is kept as the cause, so the remote failure remains in the stack
        // trace.
        return (new IllegalStateException("Unable to access remote resources.", re ) );
    }

    /**
     * SecurityException is unchecked, so callers in this package let it propagate to the service
     * caller.
     */
    protected static SecurityContext getSecurityContext() {
        SecurityContext sc = SecurityContextHolder.getSecurityContext();
        if (sc == null) {
            throw new SecurityException("No security context is available.");
        }
        return sc;
    }

    /**
     * Order decides the result: for principals [other, OMIServerPrincipal "a", OMIServerPrincipal
     * "b"] it returns "a". An empty list or one with no OMIServerPrincipal throws
     * IllegalArgumentException.
     */
    protected static String subjectToName(final SubjectMatter subject) {
        List<Principal> principalLst = subject.getPrincipals();
        //The first OMIServerPrincipal supplies the name
        for (Principal principal : principalLst) {
            if (principal instanceof OMIServerPrincipal) {
                return principal.getName();
            }
        }
        throw new IllegalArgumentException("User is not a SAS user.");
    }

    /**
     * Copies five fields; the delegator subject stays in the DAO record and is never exposed on
     * the client Delegation.
     */
    private Delegation delegationDataToDelegation(DelegationData delegationData)
    {
        // convert fields from a Dao Delegation Object onto a PO Delegation
        // object

        String id = delegationData.getId();
        String delegateName = delegationData.getDelegateName();
        String delegatorName = delegationData.getDelegatorName();
        Date startDate = delegationData.getStartDate();
        Date expirationDate = delegationData.getExpirationDate();

        Delegation delegation =
            new Delegation(id, delegateName, delegatorName, startDate, expirationDate);

        return delegation;
    }

    /**
     * The HashSet is presized to the input size. DAO iteration order is not kept, and entries
     * equal under Delegation.equals collapse into one.
     */
    private Set<Delegation> delegationDataSetToDelegationSet(Set<DelegationData> delegationDataSet)
    {
        int delegationDataSetL = delegationDataSet.size();
        Set<Delegation> delegationSet = new HashSet<Delegation>(delegationDataSetL);
        for (DelegationData delegationData : delegationDataSet) {
            delegationSet.add(delegationDataToDelegation(delegationData));
        }
        return delegationSet;
    }

    /**
     * Set by Spring through setDelegationDao before use.
     */
    private DelegationDao           _delegationDao;
    /**
     * The "remote" qualified session service used for every session lookup.
     */
    private SessionServiceInterface _sessionService;
    /**
     * Secured user passed to the session service so it permits getSessionContext calls.
     */
    private UserContextInterface    _securedUser;
}
