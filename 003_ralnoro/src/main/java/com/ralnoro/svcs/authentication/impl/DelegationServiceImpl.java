package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSCredential;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Publishable
@Service
@ServerEnvironment
public final class DelegationServiceImpl implements DelegationService {

    /**
     * Creates a delegation from the current user to the specified delegate.
     * 
     * @param delegateName The delegate name.
     * @param startDate The starting time.
     * @param expirationDate The expiration time.
     * @return A delegation
     */
    public Delegation createDelegation(
      String delegateName, Date startDate, Date expirationDate) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Creating delegation to " + delegateName);
        } // end if
        SecurityContext sc = getSecurityContext();
        SubjectMatter delegatorSubject = securityContextToSubject(sc, _sessionService, _securedUser);
        String delegatorName = subjectToName(delegatorSubject);
        DelegationData delegationData = new DelegationData();
        delegationData.setDelegateName(delegateName);
        delegationData.setDelegatorName(delegatorName);
        delegationData.setStartDate(startDate);
        delegationData.setExpirationDate(expirationDate);
        delegationData.setDelegatorSubject(delegatorSubject);
        delegationData = _delegationDao.createDelegation(delegationData);
        if (_logger.isDebugEnabled()) {
            _logger.debug(
              "Created delegation to " + delegateName +
              " with ID " + delegationData.getId());
        } // end if
        return delegationDataToDelegation(delegationData);
    } // end createDelegation


    /**
     * Deletes a delegation, given the Delegation ID.
     * 
     * @param id The Delegation ID.
     */
    public void deleteDelegationById(String id) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Deleting delegation with ID " + id);
        } // end if
        _delegationDao.deleteDelegationById(id);
    } // end deleteDelegationById


    /**
     * Gets all delegations on the system, regardless of delegator.
     */
    public Set<Delegation> getAllDelegations() {
        Set<DelegationData> delegationDataSet = _delegationDao.getAllDelegations();
        return delegationDataSetToDelegationSet(delegationDataSet);
    } // end getAllDelegations


    /**
     * Gets a Delegation by its ID.
     * 
     * @param id The delegation ID.
     * @return The Delegation.
     */
    public Delegation getDelegationById(String id) {
        DelegationData delegationData = _delegationDao.getDelegationById(id);
        return delegationDataToDelegation(delegationData);
    } // end getDelegationById


    /**
     * Gets the set of Delegations for the specifed delegate name.
     * 
     * @param delegateName The delegate name.
     */
    public Set<Delegation> getDelegationsByDelegate(String delegateName) {
        Set<DelegationData> delegationDataSet = _delegationDao.getDelegationsByDelegate(delegateName);
        return delegationDataSetToDelegationSet(delegationDataSet);
    } // end getDelegationsByDelegate

    
    /**
     * Gets the set of Delegations for the specified delegator.
     * 
     * @param delegatorName The delegator name.
     */
    public Set<Delegation> getDelegationsByDelegator(String delegatorName) {
        Set<DelegationData> delegationDataSet = _delegationDao.getDelegationsByDelegator(delegatorName);
        return delegationDataSetToDelegationSet(delegationDataSet);
    } // end getDelegationsByDelegator

    
    /**
     * @param id The delegation ID.
     * @param delegateName The delegate name.
     * @param startDate The starting time.
     * @param expirationDate The expiration time.
     * @return A Delegation object.
     */
    public Delegation updateDelegation(
      String id, String delegateName, Date startDate, Date expirationDate) {
        SecurityContext sc = getSecurityContext();
        SubjectMatter delegatorSubject = securityContextToSubject(sc, _sessionService, _securedUser);
        String delegatorName = subjectToName(delegatorSubject);
        DelegationData delegationData = new DelegationData();
        delegationData.setId(id);
        delegationData.setDelegateName(delegateName);
        delegationData.setDelegatorName(delegatorName);
        delegationData.setStartDate(startDate);
        delegationData.setExpirationDate(expirationDate);
        delegationData.setDelegatorSubject(delegatorSubject);
        _delegationDao.updateDelegation(delegationData);
        return delegationDataToDelegation(delegationData);
    } // end updateDelegation

    
    /**
     * Spring sets the delegationDao.
     * @param delegationDao The delegatin DAO.
     */
    @Autowired
    public void setDelegationDao(DelegationDao delegationDao) {
        _delegationDao = delegationDao;
    } // end setDelegationDao

    
    /**
     * Spring sets the sessionService.
     * @param sessionService The session service.
     */
    @Autowired
    public void setSessionService(@Qualifier("remote") SessionServiceInterface sessionService) {
        _sessionService = sessionService;
    } // end setSessionService


    /**
     * Spring sets the securedUser.
     * @param securedUser The securedUser.
     */
    @Autowired
    public void setSecuredUser(@Qualifier("securedUser") UserContextInterface securedUser) {
        _securedUser = securedUser;
    } // end setSecuredUser

    
    // Logger for this class.
    private static final Logger _logger = Logger.getLogger(DelegationServiceImpl.class);

    // Indicates whether to use the trusted login stored in the
    // OMIServerPrincipal. Defaults to false.
    private static boolean _useTrustedLogin = initUseTrustedLogin();

    // The delegation DAO.
    private DelegationDao _delegationDao;

    // The session service potentially for looking up a session context.
    private SessionServiceInterface _sessionService;

    // Secured user. This is the identity of the secured web app.
    private UserContextInterface _securedUser;


    /**
     * Sets whether to use a truested login, indicating whether to remove the
     * login information from the subject that is saved for later use.
     * 
     * @param useTrustedLogin <code>true</code> indicates to use a trusted login
     * and remove login information from the subject; <code>false</code>
     * indicates not to use a trusted login and save the login information
     * in the subject for later use.
     */
    protected static void setUseTrustedLogin(boolean useTrustedLogin) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Setting useTrustedLogin to " + useTrustedLogin);
        } // end if
        _useTrustedLogin = useTrustedLogin;
    } // end setUseTrustedLogin


    /**
     * Indicates whether to use a trusted login.
     * 
     * @return <code>true</code> indicates to use a trusted login and
     * that the subject will not contain login information (e.g., user names, passwords).
     * <code>false</code> indicates not to use a trusted login and that login
     * information will be available in the subject.
     */
    protected static boolean getUseTrustedLogin() {
        return _useTrustedLogin;
    } // end getUseTrustedLogin


    /**
     * This method returns the current security context in the current thread.
     * It will not return null. Instead, it throws a SecurityException
     * if no security context is available.
     * 
     * @return The security context.
     */
    protected static SecurityContext getSecurityContext() {
        SecurityContext sc = SecurityContextHolder.getSecurityContext();
        if (sc == null) {
            throw new SecurityException("No security context is available.");
        } // end if
        return sc;
    } // end getSecurityContext
    

    /**
     * Finds the session context whose session key equals the session key
     * stored in the specified security context.
     * 
     * @param sc The security context.
     * @param sessionService The session service.
     * @param securedUser The authenticated identity of this calling object.
     * @return The session context.  A null value means no session exists
     * that the user is authorized to access with the specified session key.
     */
    protected static SessionContextInterface securityContextToSessionContext(
      SecurityContext sc, SessionServiceInterface sessionService,
      UserContextInterface securedUser) {
        try {
            String key = sc.getKey();
            SessionContextInterface session = sessionService.getSessionContext(securedUser, key);
            return session;
        }
        catch (RemoteException re) {
            throw remoteExceptionToStateException(re);
        } // end try/catch
    } // end securityContextToSessionContext
    

    /**
     * Finds the session context whose session key equals the session key
     * stored in the specified security context. If no such session
     * context exists, an IllegalStateException is thrown.
     * 
     * @param sc The security context.
     * @param sessionService The session service.
     * @param securedUser The authenticated identity of the web app.
     * @return The session context.  It will not be null.
     */
    protected static SessionContextInterface securityContextToSessionContextNotNull(
      SecurityContext sc, SessionServiceInterface sessionService,
      UserContextInterface securedUser) {
        SessionContextInterface session =
          securityContextToSessionContext(sc, sessionService, securedUser);
        if (session == null) {
            throw new IllegalStateException(
              "The security context is not associated with an active session.");
        } // end if
        return session;
    } // end securityContextToSessionContextNotNull
    
    
    /**
     * Creates a subject whose contents are determined by the
     * user context of the specified session.
     * 
     * @param session The session context.
     * @return A SubjectMatter.
     */
    protected static SubjectMatter sessionContextToSubject(SessionContextInterface session) {
        try {
            UserContextInterface user = session.getUserContext();
            
            // Copy the principals. If no change is made, the original principal
            // set is used; otherwise a modified copy of it is used.
            Set principalSet = user.getPrincipals();
            int principalSetL = (principalSet != null ? principalSet.size() : 0);
            Set copyPrincipalSet = new HashSet(principalSetL);
            Iterator principalItr = principalSet.iterator();
            
            // A set of credentials taken from the refreshed principals, used later to
            // find the matching private credentials.
            Set changedCredentialSet = new HashSet(principalSetL);
            
            while (principalItr.hasNext()) {
                Object principal = principalItr.next();
                Object copy = refreshPrincipal(principal);
                copyPrincipalSet.add(copy);
                if (copy != principal) { // principal was refreshed
                    if (copy instanceof OMIServerPrincipal) {
                        PFSCredential credential = principalToCredential((OMIServerPrincipal) principal); // convert principal to credential
                        changedCredentialSet.add(credential);
                    }
                }
            } // end while
            Set principals = (changedCredentialSet.isEmpty() ? principalSet : copyPrincipalSet);
            Set publicCredentials = user.getPublicCredentials();
            
            Set privCredentialSet = user.getPrivateCredentials();
            int privCredentialSetL = (privCredentialSet != null ? privCredentialSet.size() : 0);
            Iterator privCredentialItr = privCredentialSet.iterator();
            
            // Copy of the private credentials; used only if any of them is changed,
            // otherwise the original set is used.
            Set copyPrivCredentialSet = new HashSet(privCredentialSetL);
            boolean privCredentialSetRefreshed = false;
            while (privCredentialItr.hasNext()) {
                Object privCredential = privCredentialItr.next();
                Object copyPrivCredential = refreshPrivateCredential(privCredential, changedCredentialSet);
                copyPrivCredentialSet.add(copyPrivCredential);
                if (privCredential != copyPrivCredential) {
                    privCredentialSetRefreshed = true;
                } // end if
            } // end while
            Set privateCredentials =
              (privCredentialSetRefreshed ? copyPrivCredentialSet : privCredentialSet);
            Subject subject = new Subject(true, principals, publicCredentials, privateCredentials);
            return new SubjectMatter(subject);
        }
        catch (RemoteException re) {
            throw remoteExceptionToStateException(re);
        } // end try/catch
    } // end sessionContextToSubject


    /**
     * Creates a subject whose contents are determined by the
     * user context of the specified session context that is
     * associated with the specified security context.
     * 
     * @param sc The security context.
     * @param sessionService The session service.
     * @param securedUser The authenticated identity of the web app.
     * @return A SubjectMatter.
     */
    protected static SubjectMatter securityContextToSubject(
       SecurityContext sc, SessionServiceInterface sessionService, UserContextInterface securedUser) {
        SessionContextInterface session = securityContextToSessionContextNotNull(sc, sessionService, securedUser);
        return sessionContextToSubject(session);
    } // end securityContextToSubject
    
    
    /**
     * Gets an SAS user from a subject.
     * 
     * @param subject The subject.
     * @return The SAS user name.  Normally, the name will not contain the leading "sas.security" text; however,
     * if it does, it will be removed so as not to confuse the SAS security server.
     * @throws IllegalArgumentException if the subject is not a SAS user.
     */
    protected static String subjectToName(SubjectMatter subject) {
        List<Principal> principalLst = subject.getPrincipals();
        for (Principal principal : principalLst) {
            if (principal instanceof OMIServerPrincipal) {
                String name = principal.getName();
                if (name != null && name.startsWith("sas.security.")) {
                    name = name.substring("sas.security.".length());
                }
                return name;
            } // end if
        } // end for
        throw new IllegalArgumentException("User is not a SAS user.");
    } // end subjectToName


    /**
     * Converts a RemoteException to an IllegalStateException.
     * 
     * @param re The RemoteException
     * @return The IllegalStateException.
     */
    protected static IllegalStateException 
    remoteExceptionToStateException(RemoteException re) {
        return new IllegalStateException("Unable to access remote resources.", re);
    } // end remoteExceptionToStateException


    /**
     * Iterates over the specified set of Principals, returning a set
     * in which any OMIServerPrincipals that have been processed
     * will be copied.  If none of the principals have been processed,
     * then the same set of principals that are passed to this method is
     * returned.  Processing is indicated by whether the "isProcessed" property
     * is set to true.
     * 
     * @param principalSet The set of principals to process.
     * @return A new Set object containing copies of one or more principals if any
     * copies need to be made; otherwise, the same set passed to this method is returned.
     */
    protected static Set refreshPrincipals(Set principalSet) {
        if (principalSet == null || principalSet.isEmpty()) {
            return principalSet;
        } // end if
        int principalSetL = principalSet.size();
        Set copySet = new HashSet(principalSetL);
        Iterator principalItr = principalSet.iterator();
        boolean refreshed = false;
        while (principalItr.hasNext()) {
            Object principal = principalItr.next();
            Object copy = refreshPrincipal(principal);
            copySet.add(copy);
            if (copy != principal) {
                refreshed = true;
            } // end if
        } // end while
        return (refreshed ? copySet : principalSet);
    } // end refreshPrincipals


    /**
     * Refreshes an OMIServerPrincipal that has been processed.
     * 
     * @param principal The principal to refresh.
     * @return A new OMIServerPrincipal with the same state as the specified
     * principal, or the principal itself, if it was never processed.
     */
    protected static Object refreshPrincipal(Object principal) {
        if (principal instanceof OMIServerPrincipal && 
           ((OMIServerPrincipal) principal).isProcessed()) {
            OMIServerPrincipal orig = ((OMIServerPrincipal) principal);
            if (_logger.isDebugEnabled()) {
                _logger.debug("Refreshing principal for user " + orig.getName());
            }
            OMIServerPrincipal copy = new OMIServerPrincipal(orig.getName());
            copy.setHost(orig.getHost());
            copy.setPort(orig.getPort());
            copy.setDomain(orig.getDomain());
            copy.setIsValidated(orig.isValidated());
            copy.setUserId(orig.getUserId());
            copy.setProtocol(orig.getProtocol());
            copy.setBase(orig.getBase());
            copy.setDescription(orig.getDescription());
            if (!_useTrustedLogin) {
                copy.setPassword(orig.getPassword());
            } else { 
                if (_logger.isDebugEnabled()) {
                    _logger.debug("Removing login information from principal for user ID " + orig.getUserId());
                }
                // Do not copy the password.
            } // end if
            copy.setConnection(orig.getIOMI());
            copy.setTrustedUser(orig.getTrustedUser());
            copy.setTrustedPw(orig.getTrustedPw());
            copy.setUserFQID(orig.get_userFQID());
            copy.setUserType(orig.getUserType());
            copy.setUserClass(orig.getUserClass());
            copy.setUserName(orig.getUserName());
            return copy;
        } else { // OMIServerPrincipal has not been processed
            return principal;
        } // end if
    } // end refreshPrincipal


    protected static PFSCredential principalToCredential(OMIServerPrincipal principal) {
        String userId = principal.getUserId();
        String password = principal.getPassword();
        String domain = principal.getDomain();
        PFSCredential credential = new PFSCredential(userId, password, domain);
        return credential;
    }
    
    
    /**
     * If the use trusted option is true and the private credential is a PFSCredential,
     * this method sets the password for the credential to an empty string
     * only if the private credential exists in the changedCredentialSet.  This removes the
     * plain text password from the private credential.
     * 
     * @param privCredential The private credential.
     * @param changedCredentialSet The credentials of the refreshed principals.
     * @return The original private credential or a copy of the private credential unmodified except
     * for the password that has been set to an empty string.
     */
    protected static Object refreshPrivateCredential(Object privCredential, Set changedCredentialSet) {
        if (_useTrustedLogin &&
          !changedCredentialSet.isEmpty() &&
          privCredential instanceof PFSCredential) {
            PFSCredential orig = (PFSCredential) privCredential;
            if (!credentialInSet(orig, changedCredentialSet)) {
                return privCredential;
            } // end if
            String userId = orig.getUserId();
            String password = "";
            String domain = orig.getDomain();
            PFSCredential copy = new PFSCredential(userId, "", domain);
            if (_logger.isDebugEnabled()) {
                _logger.debug("Removing login information for credential with user ID " + userId);
            }
            return copy;
        } else { // No password to be reset.
            return privCredential;
        } // end if
    } // end refreshPrivateCredential
    
    
    /**
     * Indicates whether the specified credential is in the set.
     * @param credential The credential.
     * @param changedCredentialSet The set of credentials.
     * @return <code>true</code> indicates that the credential is in the set; <code>false</code> indicates the contrary.
     */
    protected static boolean credentialInSet(PFSCredential credential, Set changedCredentialSet) {
        Iterator changedCredentialItr = changedCredentialSet.iterator();
        while (changedCredentialItr.hasNext()) {
            Object other = changedCredentialItr.next();
            if (credentialsEqual(credential, other)) {
                return true;
            } // end if
        } // end while
        return false;
    } // end credentialInSet


    /**
     * Indicates whether the specified Object is equal to the specified PFSCredential.
     * @param credential The credential.
     * @param other The other object.
     * @return <code>true</code> indicates the two objects
     * in this context can be viewed as equals; <code>false</code> indicates the contrary.
     */
    protected static boolean credentialsEqual(PFSCredential credential, Object other) {
        if (other instanceof PFSCredential) {
            PFSCredential otherCredential = (PFSCredential) other;
            String authDomain = credential.getDomain();
            String otherAuthDomain = otherCredential.getDomain();
            // Check the auth domain.
            if (authDomain != null ? !authDomain.equals(otherAuthDomain) : otherAuthDomain != null) {
                return false;
            } // end if
            
            // Check the password.
            String password = credential.getPassword();
            String otherPassword = otherCredential.getPassword();
            if (password != null ? !password.equals(otherPassword) : otherPassword != null) {
                return false;
            } // end if
            
            // Check the user ID. If the user ID contains both a domain and
            // a name, each piece of the user ID must match.
            // The variable qualifiedName could be null because one user ID is null.
            String[] qualifiedName = normalizeUserId(credential.getUserId());
            String[] otherQualifiedName = normalizeUserId(otherCredential.getUserId());
            if (qualifiedName == null) {
                if (otherQualifiedName != null) {
                    return false;
                } // end if
            } else if (otherQualifiedName == null) {
                return false;
            } else {
                // No user ID is null.
                String name = qualifiedName[0];
                String otherName = otherQualifiedName[0];
                if (name != null ? !name.equals(otherName) : otherName != null) {
                    return false;
                } // end if
                if (qualifiedName.length == 2 && otherQualifiedName.length == 2) {
                    String domain = qualifiedName[1];
                    String otherDomain = otherQualifiedName[1];
                    if (domain != null ? !domain.equals(otherDomain) : otherDomain != null) {
                        return false;
                    } // end if
                } // end if
            } // end if
            
            return true;
        } else {
            return false; // They are not equal if they are not of the same type.
        } // end if
    } // end credentialsEqual


    /**
     * Converts a user ID to a qualified user ID (e.g., [domain]\[name] or [name]@[domain] or
     * just [name]).
     * 
     * @param userId The DOMAIN\\name user ID.
     * @return An array containing the name and domain, or only the name if the specified 
     * user ID is domain unqualified (i.e., it does not contain "\" or "@").
     * The first element in the array is always the name.
     * Will return null if the user ID is null.
     */
    protected static String[] normalizeUserId(String userId) {
        if (userId == null) {
            return null;
        } // end if
        int bsIndex = userId.indexOf("\\");
        if (bsIndex > 0 && userId.length() > bsIndex + 1) {
            String domain = userId.substring(0, bsIndex);
            String name = userId.substring(bsIndex + 1);
            return new String[] { name, domain };
        }
        int atIndex = userId.indexOf("@");
        if (atIndex > 0 && userId.length() > atIndex + 1) { // "@" cannot be the first or last character
            String name = userId.substring(0, atIndex);
            String domain = userId.substring(atIndex + 1);
            return new String[] { name, domain };
        }
        // Unqualified user ID
        return new String[] { userId };
    } // end normalizeUserId

    
    /**
     * Converts a DelegationData to a Delegation.
     * 
     * @param delegationData A DelegationData.
     * @return A Delegation instance.
     */
    private Delegation delegationDataToDelegation(DelegationData delegationData) {
        String id = delegationData.getId();
        String delegateName = delegationData.getDelegateName();
        String delegatorName = delegationData.getDelegatorName();
        Date startDate = delegationData.getStartDate();
        Date expirationDate = delegationData.getExpirationDate();
        Delegation delegation = new Delegation(
          id, delegateName, delegatorName, startDate, expirationDate);
        return delegation;
    } // end delegationDataToDelegation


    /**
     * Converts a Set of DelegationData to a Set of Delegation.
     * 
     * @param delegationDataSet A set of DelegationData.
     * @return A set of Delegations.
     */
    private Set<Delegation> delegationDataSetToDelegationSet(Set<DelegationData> delegationDataSet) {
        int delegationDataSetL = delegationDataSet.size();
        Set<Delegation> delegationSet = new HashSet<Delegation>(delegationDataSetL);
        for (DelegationData delegationData : delegationDataSet) {
            delegationSet.add(delegationDataToDelegation(delegationData));
        } // end for
        return delegationSet;
    } // end delegationDataSetToDelegationSet


    /**
     * Gets whether to use the trusted login from a JVM property or returns
     * false if the property is not set.
     * 
     * @return Whether to use the trusted login.
     */
    private static boolean initUseTrustedLogin() {
        String key = "com.ralnoro.svcs.authentication.client.DelegationService.useTrustedLogin";
        String useTrustedLogin = System.getProperty(key);
        if (_logger.isDebugEnabled()) {
            _logger.debug("value of " + key + " is " + useTrustedLogin);
        } // end if
        return Boolean.valueOf(useTrustedLogin);
    } // end initUseTrustedLogin
    
} // end class DelegationServiceImpl
