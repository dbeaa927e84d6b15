package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSCredential;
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
import java.security.Principal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Implementation of interface for allowing one user to impersonate another and
 * vice-versa.
 */
@Publishable
@Service
@ServerEnvironment
public class ImpersonationServiceImpl implements ImpersonationService
{
   /**
    * Ends an impersonation. The link between the impersonated security
    * context and its impersonator is removed, the impersonated security
    * context is dropped from the impersonator's session, and the impersonated
    * security context is logged off. Nothing happens if no session exists
    * for the impersonated security context.
    *
    * @param impersonated A security context representing an impersonated
    * user.
    * @throws IllegalArgumentException If the security context does not
    * represent an impersonated user.
    */
   @Override
   public void endImpersonation(SecurityContext impersonated)
   {
      // A context with no session is treated as already ended and returns quietly. A context that
      // has a session but no impersonator link makes getImpersonatorFromSession below throw
      // IllegalArgumentException.
      SessionContextInterface impersonatedSession = DelegationServiceImpl.securityContextToSessionContext(impersonated,_sessionService,_securedUser);
      if (impersonatedSession == null) {
         return;
      }

      // The name is the key of the impersonator's map. It must match the name that impersonate
      // stored the context under.
      SubjectMatter impersonatedSubject = DelegationServiceImpl.sessionContextToSubject(impersonatedSession);
      String impersonatedName = DelegationServiceImpl.subjectToName(impersonatedSubject);

      // The impersonator must be read before its link attribute is removed below, because
      // afterwards the session no longer records it.
      SecurityContext impersonator = getImpersonatorFromSession(impersonatedSession);

      // Unlinking comes first. A destroyed session throws IllegalStateException, which is ignored
      // so that the map cleanup and the logoff still run.
      try {
         if (impersonatedSession != null) {
            impersonatedSession.removeAttribute(_impersonatorSecurityContextKey);
         }
      }
      catch (RemoteException re) {
         throw DelegationServiceImpl.remoteExceptionToStateException(re);
      }
      catch (IllegalStateException ise) {
         // Session is already destroyed.
      }

      try {
         // The impersonator may already be gone. A null session skips the map cleanup, but the
         // impersonated context is still logged off.
         SessionContextInterface impersonatorSession = DelegationServiceImpl.securityContextToSessionContext(impersonator,_sessionService,_securedUser);
         if (impersonatorSession != null) {
            Map impersonatedSecurityContextMap = (Map) impersonatorSession.getAttribute(_impersonatedSecurityContextMapKey);
            // The map is written back only when an entry was actually removed, so an unknown name
            // costs no session write.
            if (impersonatedSecurityContextMap != null && impersonatedSecurityContextMap.remove(impersonatedName) != null) {
               impersonatorSession.setAttribute(_impersonatedSecurityContextMapKey, impersonatedSecurityContextMap);
            }
         }
      }
      catch (RemoteException re) {
         throw DelegationServiceImpl.remoteExceptionToStateException(re);
      }

      // Logoff comes after the attribute cleanup, since that cleanup works through the
      // impersonated session.
      _authenticationService.logoff(impersonated);
   }

   /**
    * Gets the security context of the user who is impersonating the user
    * represented by the specified security context.
    *
    * @param impersonated A security context representing a user who is
    * being impersonated by another user (the impersonator). Cannot be null.
    * @return A security context representing the impersonator. May not be
    * null.
    * @throws IllegalArgumentException If the security context does not
    * represent an impersonated user.
    */
   @Override
   public SecurityContext getImpersonator(SecurityContext impersonated)
   {
      SessionContextInterface impersonatedSession = DelegationServiceImpl.securityContextToSessionContext(impersonated,_sessionService,_securedUser);
      // A null session is passed through, and getImpersonatorFromSession then throws
      // IllegalArgumentException, so an unknown context counts as not impersonated.
      return getImpersonatorFromSession(impersonatedSession);
   }

   /**
    * Returns true if the security context represents an impersonated user.
    *
    * @param securityContext A security context that cannot be null.
    * @return true if the security context represents an impersonated user,
    * false otherwise.
    */
   @Override
   public boolean isImpersonated(SecurityContext securityContext)
   {
      // Only IllegalArgumentException means "not impersonated". State exceptions raised from
      // remote session failures propagate to the caller.
      try {
         getImpersonator(securityContext);
         return true;
      }
      catch (IllegalArgumentException iae) {
         return false;
      }
   }

   /**
    * Allows an authenticated user to impersonate another user. The security
    * context of the authenticated user (i.e., the impersonator) is determined
    * from the thread's subject. In order for the impersonation to succeed,
    * the impersonator must have previously been granted delegation privileges
    * to the impersonatee. That is, the impersonatee must have explicitly
    * allowed the impersonator to act as him or her. It is possible to have
    * cascading impersonation. In other words, user A may impersonate user B
    * who has impersonated user C.
    *
    * @param impersonatedName The name of the user that will be impersonated.
    * @return A security context that may be used to create a user context
    * that will authenticate the impersonatee to services.
    * @throws IllegalArgumentException If the impersonator does not have
    * delegation privileges to the impersonatee.
    */
   @Override
   public synchronized SecurityContext impersonate(String impersonatedName)
   {
      // Get the thread's security context.
      SecurityContext impersonator = DelegationServiceImpl.getSecurityContext();
      // The method is synchronized on this service, so the read, check and store of the
      // impersonator's map are not interleaved by another call on this instance. The impersonator
      // may itself be an impersonated context, which is what allows cascading impersonation.
      SessionContextInterface impersonatorSession = DelegationServiceImpl.securityContextToSessionContextNotNull(impersonator,_sessionService,_securedUser);

      // Get the map containing the impersonated users (exposed via the
      // impersonator's user context).
      Map impersonatedSecurityContextMap = null;
      try {
         impersonatedSecurityContextMap = (Map) impersonatorSession.getAttribute(_impersonatedSecurityContextMapKey);
         // A missing map means this is the impersonator's first impersonation. The new map reaches
         // the session only through the setAttribute call further down.
         if (impersonatedSecurityContextMap == null) {
            impersonatedSecurityContextMap = new HashMap();
         }
      }
      catch (RemoteException re) {
         throw DelegationServiceImpl.remoteExceptionToStateException(re);
      }

      // See if the impersonatee has already generated a security context.
      SecurityContext impersonated = (SecurityContext) impersonatedSecurityContextMap.get(impersonatedName);
      // A cached context is returned without rechecking delegations. A delegation that has since
      // expired therefore still yields the stored context until endImpersonation removes it.
      if (impersonated != null) {
         return impersonated; // The impersonatee has already been authenticated.
      }

      SubjectMatter impersonatorSubject = DelegationServiceImpl.sessionContextToSubject(impersonatorSession);
      String impersonatorName = DelegationServiceImpl.subjectToName(impersonatorSubject);

      // See if there exists a delegation from the impersonatee to the
      // impersonator so that the impersonator will be able to create a new
      // security context to authenticate the impersonatee.
      if(_logger.isDebugEnabled()) {
         _logger.debug("Getting delegations from " + impersonatedName + " to " + impersonatorName);
      }
      Set<DelegationData> delegationSet = _delegationDao.getDelegationsByPair(impersonatorName,impersonatedName);
      DelegationData delegation = null;
      // The first delegation currently in effect is used. If several are in effect, which one wins
      // depends on the set's iteration order.
      for (DelegationData d : delegationSet) {
         if(_logger.isDebugEnabled()) {
            _logger.debug("Found delegation with ID " + d.getId());
         }
         if (isDelegationInEffect(d)) {
            if(_logger.isDebugEnabled()) {
               _logger.debug("Using delegation with ID " + d.getId());
            }
            delegation = d;
            break;
         }
      }
      // This is also reached when delegations exist but none is in effect at this moment.
      if (delegation == null) {
         throw new IllegalArgumentException(impersonatorName + " does not currently have permission to impersonate " + impersonatedName);
      }

      // Log on with the delegator's subject. If this yields a public user,
      // try once more with a patched subject and use that security context
      // if it is not public.
      SubjectMatter subject = delegation.getDelegatorSubject();
      try {
         impersonated = _authenticationService.logon(subject);
      }
      catch (AuthenticationException ae) {
         // A logon failure is reported as IllegalArgumentException, the same type as a missing
         // delegation.
         throw new IllegalArgumentException(ae);
      }
      // A public result is kept only as a fallback. A patched subject gets exactly one more logon
      // attempt.
      if (userIsPublic(impersonated)) {
         if(_logger.isDebugEnabled()) {
            _logger.debug("Impersonation for " + impersonatedName + " is public.");
         }
         SecurityContext newImpersonated = null;
         SubjectMatter patchedSubject = patchSubject(subject);
         if (patchedSubject != null) {
            if(_logger.isDebugEnabled()) {
               _logger.debug("Creating a new impersonation for " + impersonatedName + " with patched subject.");
            }
            // Try this once to see if a security context can be returned.
            try {
               newImpersonated = _authenticationService.logon(patchedSubject);
               if (userIsPublic(newImpersonated)) {
                  if(_logger.isDebugEnabled()) {
                     _logger.debug("New impersonation for " + impersonatedName + " is also public.");
                  }
                  // A second public context is logged off at once, so this call leaves at most one
                  // public session behind.
                  _authenticationService.logoff(newImpersonated);
                  newImpersonated = null;
               }
            }
            catch (AuthenticationException ae) {
               // The original public impersonation is kept.
               if(_logger.isDebugEnabled()) {
                  _logger.debug("Unable to create a new impersonation for " + impersonatedName,ae);
               }
            }
         }
         if (newImpersonated != null) {
            if(_logger.isDebugEnabled()) {
               _logger.debug("Replacing public impersonation for " + impersonatedName + " with new impersonation.");
            }
            // The first public context is logged off only once a non-public replacement exists, so
            // the caller always receives some context.
            _authenticationService.logoff(impersonated);
            impersonated = newImpersonated;
         }
         else {
            // This is logged at warn level, outside the debug check, since the caller is handed a
            // public context.
            _logger.warn("Impersonation for " + impersonatedName + " is public.");
         }
      }

      try {
         // Store the new security context so that it may be reused and also 
         // used for revocation purposes.
         impersonatedSecurityContextMap.put(impersonatedName,impersonated);
         impersonatorSession.setAttribute(_impersonatedSecurityContextMapKey,impersonatedSecurityContextMap);

         // Store the impersonator's security context so that we can later
         // revoke the impersonatee's security context.
         SessionContextInterface impersonatedSession = DelegationServiceImpl.securityContextToSessionContextNotNull(impersonated,_sessionService,_securedUser);
         impersonatedSession.setAttribute(_impersonatorSecurityContextKey,impersonator);
      }
      catch (RemoteException re) {
         throw DelegationServiceImpl.remoteExceptionToStateException(re);
      }

      // Return the new security context.
      return impersonated;
   }

   @Autowired
   public void setDelegationDao(DelegationDao delegationDao)
   {
      _delegationDao = delegationDao;
   }

   @Autowired
   public void setSessionService(
         @Qualifier("remote") SessionServiceInterface sessionService)
   {
      _sessionService = sessionService;
   }

   @Autowired
   public void setSecuredUser(
         @Qualifier("securedUser") UserContextInterface securedUser)
   {
      _securedUser = securedUser;
   }

   @Autowired
   public void setAuthenticationService(AuthenticationServiceInterface authenticationService)
   {
      _authenticationService = authenticationService;
   }

   private static final Logger _logger = Logger.getLogger(ImpersonationServiceImpl.class);

   /**
    * Both keys are prefixed with the class name to keep them apart from other attributes in the
    * same sessions.
    */
   private static final String _impersonatorSecurityContextKey = 
      ImpersonationServiceImpl.class.getName() + ".impersonatorSecurityContext";

   private static final String _impersonatedSecurityContextMapKey = 
      ImpersonationServiceImpl.class.getName() + ".impersonatedSecurityContextMap";
      
   private DelegationDao _delegationDao;

   private SessionServiceInterface _sessionService;

   private UserContextInterface _securedUser;

   private AuthenticationServiceInterface _authenticationService;

   private boolean isDelegationInEffect(DelegationData delegationData)
   {
      long now = System.currentTimeMillis();

      Date startDate = delegationData.getStartDate();
      // A missing start date means the delegation is in effect from the beginning, and a missing
      // expiration means it never expires.
      long start = (startDate != null)? startDate.getTime() : Long.MIN_VALUE;

      Date expirationDate = delegationData.getExpirationDate();
      long expiration = (expirationDate != null)? expirationDate.getTime() : Long.MAX_VALUE;

      // Start is inclusive and expiration exclusive. A delegation expiring at 10:00:00.000 is
      // already rejected at exactly that millisecond.
      return (start <= now) && (now < expiration);
   }

   private SecurityContext getImpersonatorFromSession(SessionContextInterface impersonatedSession)
   {
      // If the session is a session for an impersonated user, the latter
      // will have a security context for the impersonator.
      SecurityContext impersonator = null;
      if (impersonatedSession != null) {
         try {
            impersonator = (SecurityContext) impersonatedSession.getAttribute(_impersonatorSecurityContextKey);
         }
         catch (RemoteException re) {
            throw DelegationServiceImpl.remoteExceptionToStateException(re);
         }
      }
      // This also throws for a null session, which is how callers detect a context that is not
      // impersonated.
      if (impersonator == null) {
         throw new IllegalArgumentException("The security context does not represent an impersonated user.");
      }
      return impersonator;
   }

   protected boolean userIsPublic(SecurityContext security)
   {
      SessionContextInterface session = DelegationServiceImpl.securityContextToSessionContextNotNull(security,_sessionService,_securedUser);
      try {
         UserContextInterface user = session.getUserContext();
         // A user context without a person counts as public.
         return (user.getPerson() == null);
      }
      catch (RemoteException re) {
         throw DelegationServiceImpl.remoteExceptionToStateException(re);
      }
   }

   /**
    * Prefixes the name in a PFSCredential of the server principal's
    * authentication domain with the domain portion of the server principal's
    * user ID when the credential name itself has no domain portion and its
    * name portion matches that of the server principal's user ID.
    *
    * @param subject The subject returned by a policy retriever for a
    * delegation.
    * @return The patched subject, or null if the subject could not be
    * patched.
    */
   protected SubjectMatter patchSubject(SubjectMatter subject)
   {
      // If trusted login is not being used, there is no reason to continue.
      if (!DelegationServiceImpl.getUseTrustedLogin()) {
         return null;
      }

      List<Principal> principalLst = subject.getPrincipals();

      // Find the OMI server principal.
      OMIServerPrincipal serverPrincipal = null;
      // Only the first OMI server principal in the list is used.
      for (Principal principal : principalLst) {
         if (principal instanceof OMIServerPrincipal) {
            serverPrincipal = (OMIServerPrincipal) principal;
            break;
         }
      }

      // If we do not have an OMI server principal, we cannot continue.
      if (serverPrincipal == null) {
         if(_logger.isDebugEnabled()) {
            _logger.debug("Cannot patch subject. No server principal.");
         }
         return null;
      }

      // If the name is 'unknown', then the subject was generated for a public
      // user ID.
      if ("unknown".equals(serverPrincipal.getName())) {
         if(_logger.isDebugEnabled()) {
            _logger.debug("Cannot patch subject. It was originally for a public user.");
         }
         return null;
      }

      // If we cannot process the user ID, we cannot continue or we risk
      // throwing an IllegalArgumentException.
      String resolvedName = serverPrincipal.getUserId();
      String[] normalizedName = DelegationServiceImpl.normalizeUserId(resolvedName);
      // A single part means the server user ID has no domain portion, so there is nothing to
      // prefix.
      if (normalizedName == null || normalizedName.length == 1) {

         // Indicate what happened. Otherwise, it may be difficult to determine
         // why a public user is being authenticated.
         if(_logger.isDebugEnabled()) {
            _logger.debug("Cannot patch subject. The resolved user name does not include a domain.");
         }
         return null;
      }

      String serverAuthDomain = serverPrincipal.getDomain();

      List<Object> privateCredentialLst = subject.getPrivateCredentials();
      // Credentials that are not rewritten are carried over unchanged. The patched subject
      // therefore differs from the original only in rewritten PFS credentials.
      Set<Object> patchedPrivateCredentialSet = new HashSet<Object>();
      boolean patched = false;

      // Go through each private credential looking for usable credentials,
      // and do not continue if we cannot find a usable credential.
      for (Object privateCredential : privateCredentialLst) {

         // If the private credential is not a PFS credential, we can ignore
         // it for the purpose of logging in the target delegation user.
         if (!(privateCredential instanceof PFSCredential)) {
            patchedPrivateCredentialSet.add(privateCredential);
            continue;
         }
         PFSCredential pfsCredential = (PFSCredential) privateCredential;

         // If the PFS credential is related to a different authentication
         // domain, we can ignore it for the purpose of logging in the target
         // delegation user.
         String credentialAuthDomain = pfsCredential.getDomain();
         // This is a null-safe comparison: two null domains count as equal, so a domainless
         // credential matches a domainless server principal.
         if (serverAuthDomain != null ? !serverAuthDomain.equals(credentialAuthDomain) : credentialAuthDomain != null) {
            patchedPrivateCredentialSet.add(privateCredential);
            continue;
         }

         // If we cannot process the user ID, we cannot continue or we risk
         // throwing an IllegalArgumentException.
         String credentialName = pfsCredential.getUserId();
         String[] normalizedCredentialName = DelegationServiceImpl.normalizeUserId(credentialName);
         // A credential whose user ID already has two parts keeps its own domain and is carried
         // over as is.
         if (normalizedCredentialName == null || normalizedCredentialName.length == 2) {
            patchedPrivateCredentialSet.add(privateCredential);
            continue;
         }

         // If the concatenated name portions do not match, then the
         // credential is for a different user.
         if (!normalizedName[0].equals(normalizedCredentialName[0])) {
            patchedPrivateCredentialSet.add(privateCredential);
            continue;
         }

         // Otherwise, the credential name lacks the domain portion. We need to
         // add it in order for the credential to be usable for delegation.
         String patchedCredentialName = normalizedName[1] + "\\" + credentialName;
         // The rewritten credential keeps the original credential's authentication domain.
         PFSCredential patchedCredential = new PFSCredential(patchedCredentialName,"",credentialAuthDomain);
         patchedPrivateCredentialSet.add(patchedCredential);
         patched = true;
         if(_logger.isDebugEnabled()) {
            _logger.debug("Replacing credential name " + credentialName + " with " + patchedCredentialName);
         }
      }

      // We were not able to patch the subject.
      if (!patched) {
         // Indicate what happened. Otherwise, it may be difficult to determine
         // why a public user is being authenticated.
         if(_logger.isDebugEnabled()) {
            _logger.debug("Cannot patch subject. No private credentials to patch.");
         }
         // Null means nothing was rewritten, and impersonate then keeps the original public
         // context.
         return null;
      }

      // Create a new subject using all of the patched information.
      Set<Principal> principalSet = new HashSet<Principal>(principalLst);
      Set<Object> publicCredentialSet = new HashSet<Object>(subject.getPublicCredentials());
      Subject patchedSubject = new Subject(true,principalSet,publicCredentialSet,patchedPrivateCredentialSet);
      return new SubjectMatter(patchedSubject);
   }
}
