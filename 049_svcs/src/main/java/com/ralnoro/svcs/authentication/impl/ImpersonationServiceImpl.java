/*
 * Lets a logged-in user act as another user who has delegated to them, and later recover the
 * original identity. impersonate finds a delegation between the two names that is in effect now.
 * It then gets a login id and password for the delegator from stored encrypted credentials, a
 * subject credential, or a password generated by the authentication server, and builds a Spring
 * security context for that user. When the new context carries a CAS token, an ImpersonationData
 * record is stored under the token's SAS_SESSION_IDENTIFIER attribute, holding the delegation and
 * the impersonator's login id and encrypted password. getImpersonator, getDelegation,
 * isImpersonated and endImpersonation each read that same attribute from a context to look up or
 * delete the record, so they act on sessions that impersonate has recorded.
 */
package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSCredential;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.client.Delegation;
import com.ralnoro.svcs.authentication.client.ImpersonationService;
import com.ralnoro.svcs.authentication.client.LoginPreservingAuthenticationToken;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.dao.DelegationDao;
import com.ralnoro.svcs.authentication.dao.DelegationData;
import com.ralnoro.svcs.authentication.dao.ImpersonationDao;
import com.ralnoro.svcs.authentication.dao.ImpersonationData;
import com.ralnoro.svcs.authentication.helper.PasswordBasedEncryptor;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.authentication.helper.SpringSecurityContextFactory;
import com.ralnoro.svcs.authorization.impl.AuthorizationPrincipalUtilities;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.nio.charset.Charset;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Dependencies arrive by setter injection, and only the encryptor is optional. So _encryptor may
 * stay null, and decryptPassword checks for that before using it.
 */
@Publishable
@Service
@ServerEnvironment
public class ImpersonationServiceImpl implements 
ImpersonationService {

    /**
     * Deletes the impersonation record for the context's session. A CAS context whose assertion
     * has no session identifier is ignored. A non-CAS context makes extractSASSessionIdentifier
     * throw IllegalArgumentException.
     */
    @Override
    public void endImpersonation(SecurityContext impersonated) {
        
        String sasSessionId = extractSASSessionIdentifier(impersonated);
        
        if (null == sasSessionId) {
            return;
        }
        
        _impersonationDao.deleteImpersonationById(sasSessionId);
    }

    /**
     * Rebuilds a security context for the user who started the impersonation, from the login id
     * and credentials that impersonate saved in the record.
     */
    @Override
    public SecurityContext getImpersonator(SecurityContext impersonated) {
        
        String sasSessionId = extractSASSessionIdentifier(impersonated);
        
        ImpersonationData impersonationData = _impersonationDao.getImpersonationById(sasSessionId);
        
        if (null == impersonationData) {
            throw new IllegalArgumentException("The security context does not represent an impersonated user");
        }
        
        String impersonatorLoginId = impersonationData.getImpersonatorLoginId();

        // Stored credentials are null when impersonate only learned the impersonator's login id,
        // as it does for CAS and login-preserving tokens.
        Object impersonatorCredentials = impersonationData.getImpersonatorCredentials();
        
        String password = null; 
        
        // if password is not available, generate one from the authentication server
        if (null == impersonatorCredentials) {
            
            try {
                ServerInterface si = _trustedUser.getAuthServer();
                
                UserIdentityInterface genid = si.generatePassword(impersonatorLoginId);
                
                // The generated identity supplies the principal name that belongs with the
                // one-time password, so it replaces the stored login id.
                impersonatorLoginId = (String) genid.getPrincipal();
                
                password = (String) genid.getCredential();
            } catch (RemoteException e) {
                // On either failure only a warning is logged; password stays null and is still
                // passed to the factory below.
                logger.warn("Unable to generate OTP for impersonator.", e);
            } catch (ServiceException e) {
                logger.warn("Unable to generate OTP for impersonator.", e);
            }
        }
        else {
            // Saved credentials were produced by DelegationServiceImpl.encryptPassword in
            // impersonate; decryptPassword turns them back into a clear-text password.
            password = decryptPassword(impersonatorCredentials.toString());
        }
        
        SecurityContext impersonatorSecurityContext = _springSecurityContextFactory.newSecurityContext(impersonatorLoginId, password, false);
        
        return impersonatorSecurityContext;
    }

    /**
     * Returns the delegation held in the impersonation record, converted to the client type by
     * DelegationServiceImpl.
     */
    @Override
    public Delegation getDelegation(SecurityContext impersonated) {
        String sasSessionId = extractSASSessionIdentifier(impersonated);
        
        ImpersonationData impersonationData = _impersonationDao.getImpersonationById(sasSessionId);
        
        if (null == impersonationData) {
            throw new IllegalArgumentException("The security context does not represent an impersonated user");
        }
        
        DelegationData delegationData = impersonationData.getDelegationData();
        
        Delegation delegation = DelegationServiceImpl.delegationDataToDelegation(delegationData);
        
        return delegation;
    }

    /**
     * Unlike the other lookups, this never lets an IllegalArgumentException out. A non-CAS context
     * yields false, as does a session with no record.
     */
    @Override
    public boolean isImpersonated(SecurityContext securityContext) {

        try {
            String sasSessionId = extractSASSessionIdentifier(securityContext);
            
            ImpersonationData impersonationData = _impersonationDao.getImpersonationById(sasSessionId);
            
            if (null != impersonationData) {
                return true;
            }
            
            return false;
        }
        catch (IllegalArgumentException iae) {
            return false;
        }
    }

    /**
     * Switches the current user to impersonatedName. Throws IllegalArgumentException when no
     * delegation between the caller and impersonatedName is in effect now, or when no credential
     * can be found or generated for the delegator.
     */
    @Override
    public SecurityContext impersonate(String impersonatedName) {

        // The spring security context of the impersonator.
        SecurityContext impersonator = DelegationServiceImpl.getSecurityContext();
        
        Authentication impersonatorToken = impersonator.getAuthentication();
        
        Object impersonatorPrincipal = impersonatorToken.getPrincipal();
        
        // The principal name, not a login id, is the key used to look up delegations by pair.
        String impersonatorName = AuthorizationPrincipalUtilities.getPrincipalName(impersonatorPrincipal);
        
        // get all delegation data
        Set<DelegationData> delegationSet = _delegationDao.getDelegationsByPair(impersonatorName, impersonatedName);

        // The first delegation whose time window contains the current time wins. When several are
        // valid, which one is chosen depends on the set's iteration order.
        DelegationData delegationData = null;
        for (DelegationData d : delegationSet) {
            if (isDelegationInEffect(d)) {
                delegationData = d;
                break;
            }
        }
        
        if (delegationData == null) {
            throw new IllegalArgumentException(impersonatorName + " does not currently have permission to impersonate " + impersonatedName);
        }
        
        // The delegator's login id is only the starting identity; later steps may replace it with
        // the name from a subject credential or from the password server.
        String impersonatedLoginId = delegationData.getDelegatorLoginId();
        
        Object impersonatedCredentials = delegationData.getDelegatorCredentials();
        
        if (logger.isDebugEnabled()) {
            logger.debug( "Creating security context for impersonated user " + impersonatedLoginId );
        }
        
        // Credentials resolve in this order: stored encrypted credentials, then a non-blank
        // password from the subject's first PFS credential, then a generated one-time password.
        if (null != impersonatedCredentials) {
            impersonatedCredentials = decryptPassword( impersonatedCredentials.toString() );
        }
        else {
            // Without a stored password only a (9.3 style) subject may be
            // available. Try to get the credential from the subject before
            // falling back to a generated password.
            SubjectMatter subjectMatter = delegationData.getDelegatorSubject();
                
            if ( null != subjectMatter ) {

                if (logger.isDebugEnabled()) {
                    logger.debug( "Getting 9.3 style subject for impersonated user." );
                }

                PFSCredential cred = getCredentialFromSubject( subjectMatter );
                
                if ( null != cred ) {
                    // Login id and password are taken from the same credential so they stay a
                    // matching pair. getPassword gives null for a blank password, which sends
                    // control to generation below.
                    impersonatedLoginId = cred.getUserId();
                    impersonatedCredentials = getPassword( cred );
                }
            }
            
            if (null == impersonatedCredentials) {
                
                // generate password

                if (logger.isDebugEnabled()) {
                    logger.debug( "Generating password for impersonated user." );
                }

                UserIdentityInterface genid = generatePassword( impersonatedLoginId ); 
                if ( null == genid ) {
                    // With no credential at all, impersonation fails here instead of building a
                    // context from a null password.
                    throw new IllegalArgumentException("Could not create security context for impersonated user.");
                }

                impersonatedLoginId = (String) genid.getPrincipal();
                impersonatedCredentials = genid.getCredential();
            }
        }
        
        // Create a spring security context for the impersonated user. This
        // may be a public user.
        SecurityContext impersonatedSecurityContext = _springSecurityContextFactory.newSecurityContext( impersonatedLoginId, (String) impersonatedCredentials, false );

        // if the user is a public user but we have a non-null subject,
        // try to patch the name and try again.
        if ( userIsPublic( impersonatedSecurityContext ) && delegationData.getDelegatorSubject() != null ) {
                
            if (logger.isDebugEnabled()) {
                    logger.debug( "Created public user from impersonated subject. Will attempt to patch and try again." );
            }
                
            // Qualify an unqualified credential user name with the domain of
            // the resolved server principal user name.
            
            SubjectMatter originalSubject = delegationData.getDelegatorSubject();
            
            // patchSubject returns null when it finds nothing to qualify, which leaves the public
            // context in place.
            SubjectMatter patchedSubject = patchSubject( originalSubject );
                
            if ( null != patchedSubject ) {
            
                PFSCredential patchedCred = getCredentialFromSubject( patchedSubject );
                    
                // patchSubject only returns a subject after adding a PFS credential, so finding
                // none here means the subject is inconsistent.
                if ( null == patchedCred ) {
                    throw new IllegalStateException("patched subject does not have a private credential");
                }
                    
                String patchedLoginId = patchedCred.getUserId();
                    
                String patchedCredential = getPassword( patchedCred );
                            
                if (logger.isDebugEnabled()) {
                    logger.debug( "Patched impersonated user name is " + patchedLoginId );
                }

                // Patched credentials are built with an empty password, so this branch normally
                // runs and asks the server for a one-time password for the qualified name.
                if ( null == patchedCredential ) {

                    UserIdentityInterface patchedGenid = generatePassword( patchedLoginId ); 
                    if ( null != patchedGenid ) {

                        if (logger.isDebugEnabled()) {
                            logger.debug( "Generated password for impersonated user." );
                        }

                        patchedLoginId = (String) patchedGenid.getPrincipal();
                        patchedCredential = (String) patchedGenid.getCredential();
                    }
                    
                }
                
                // If generation failed, patchedCredential stays null and the first, public context
                // is kept.
                if ( null != patchedLoginId && null != patchedCredential ) {
                    
                    SecurityContext patchedCtx = _springSecurityContextFactory.newSecurityContext( patchedLoginId, patchedCredential, false );
                    
                    // The patched context replaces the first one only if it is no longer public.
                    if ( !userIsPublic( patchedCtx ) ) {
                        
                        if (logger.isDebugEnabled()) {
                            logger.debug( "Replacing impersonated security context with patched context." );
                        }
                        
                        impersonatedSecurityContext = patchedCtx;
                    }
                }
            }
        }    
        
        String impersonatorLoginId = null;
        Object impersonatorPassword = null;
        // Recovers the impersonator's own user name and password, so that getImpersonator can
        // later sign them back in without a generated password.
        PasswordCredential pwCred = _passwordRecoveryUtil.recoverUserNameAndPassword(impersonator); 
        if ( null != pwCred) {
            impersonatorLoginId = pwCred.getUserName();
            // The password is stored in encrypted form; decryptPassword undoes this in
            // getImpersonator.
            impersonatorPassword = DelegationServiceImpl.encryptPassword( pwCred.getPasswordAsSealedString(), _encryptor );
        }
        else if (impersonatorToken instanceof CasAuthenticationToken) {
            
            CasAuthenticationToken casToken = (CasAuthenticationToken) impersonatorToken;
            // For CAS and login-preserving tokens only the login id is known. impersonatorPassword
            // then stays null, and getImpersonator will fall back to a generated password.
            impersonatorLoginId = casToken.getAssertion().getPrincipal().getName();
        }
        else if (impersonatorToken instanceof LoginPreservingAuthenticationToken) {
            LoginPreservingAuthenticationToken loginToken = (LoginPreservingAuthenticationToken) impersonatorToken;
            impersonatorLoginId = loginToken.getLoginId();    
        }
        
        Authentication impersonatedToken = impersonatedSecurityContext.getAuthentication();
        
        // A record is written only for CAS tokens, because the assertion's SAS_SESSION_IDENTIFIER
        // attribute is the key every lookup method reads. For other token types the context is
        // returned with nothing stored, and isImpersonated reports false for it.
        if (impersonatedToken instanceof CasAuthenticationToken) {
            CasAuthenticationToken casToken = (CasAuthenticationToken) impersonatedToken;
            String value = (String) casToken.getAssertion().getPrincipal().getAttributes().get("SAS_SESSION_IDENTIFIER");
            
            ImpersonationData impersonationData = new ImpersonationData();
            
            impersonationData.setDelegationData(delegationData);
            impersonationData.setImpersonatorLoginId(impersonatorLoginId);
            impersonationData.setImpersonatorCredentials(impersonatorPassword);
            impersonationData.setSessionId(value);
            
            impersonationData = _impersonationDao.createImpersonation(impersonationData);
        }
        
        return impersonatedSecurityContext;          
    }

    @Autowired
    public void setDelegationDao(DelegationDao delegationDao) {
        _delegationDao = delegationDao;
    }

    @Autowired
    public void setImpersonationDao(ImpersonationDao impersonationDao) {
        _impersonationDao = impersonationDao;
    }

    @Autowired
    public void setSpringSecurityContextFactory(SpringSecurityContextFactory springSecurityContextFactory) {
        _springSecurityContextFactory = springSecurityContextFactory;
    }   
    
    private final Logger logger = LogManager.getLogger(ImpersonationServiceImpl.class);

    private SpringSecurityContextFactory _springSecurityContextFactory;

    private DelegationDao _delegationDao;
    private ImpersonationDao _impersonationDao;
   
    private PasswordRecoveryUtil _passwordRecoveryUtil;
    /**
     * Injected as localSecuredUser; its authentication server generates the one-time passwords
     * used by getImpersonator and generatePassword.
     */
    private UserContextInterface _trustedUser;
    /**
     * Optional; it is null when no such bean exists, and then values tagged for it are not
     * decrypted.
     */
    private PasswordBasedEncryptor _encryptor;

    @Autowired
    public void setPasswordRecoveryUtil(PasswordRecoveryUtil passwordRecoveryUtil) {
        _passwordRecoveryUtil = passwordRecoveryUtil;
    }

    @Autowired
    public void setTrustedUser (@Qualifier( "localSecuredUser" ) UserContextInterface trustedUser) {
        _trustedUser = trustedUser;
    }

    @Autowired(required=false)
    public void setEncryptor (PasswordBasedEncryptor encryptor) {
        _encryptor = encryptor;
    }

    /**
     * Determines whether the current time is inside the time window of a delegation,
     * given by its start time and expiration time.
     * This window uses the system clock that is running on the server.
     * 
     * @param delegationData
     *            Delegation data containing start and expiration dates
     * @return {@code true} if the current system time is inside the delegation
     *         window defined by delegationData.
     */
    private boolean isDelegationInEffect(DelegationData delegationData){
        // Start is inclusive and expiration is exclusive, and a missing date leaves that side
        // open. Example: start 1000, expiration 2000, now 1000 is in effect and now 2000 is not;
        // with expiration null, any now at or after 1000 passes.
        long now = System.currentTimeMillis();
        Date startDate = delegationData.getStartDate();
        long start = (startDate != null) ?  startDate.getTime() : Long.MIN_VALUE;
        Date expirationDate = delegationData.getExpirationDate();
        long expiration = (expirationDate != null) ? expirationDate.getTime() : Long.MAX_VALUE;
        return (start <= now && now<expiration);
    }

  /**
   * Generates a password using the authentication server of the trusted user
   * so that the given user can be authenticated.
   * 
   * @param userName the user who is being impersonated.
   * 
   * @return a user identity interface object containing the transient password and the fully qualified user name,
   *         or {@code null} if the password could not be generated.
   */
  private UserIdentityInterface generatePassword(String userName) {

    // Both failure types are logged and turned into null, which callers treat as no password being
    // available.
    try {
      ServerInterface si = _trustedUser.getAuthServer();
      
      return si.generatePassword(userName);
    }
    catch (RemoteException e) {
      logger.warn("Unable to generate OTP for delegator.", e);
    }
    catch (ServiceException e) {
      logger.warn("Unable to generate OTP for delegator.", e);
    }
    
    return null;
  }
  
    // Attempt to patch the user name of the credential based on the server authentication domain.
    private SubjectMatter patchSubject(SubjectMatter originalSubject) {
        
        // get the Principal List so we can find server principal
        List<Principal> principalLst = originalSubject.getPrincipals();

        // Only the first OMIServerPrincipal in the list is considered.
        OMIServerPrincipal serverPrincipal = null; 
        
        for ( Principal principal : principalLst) {

            if ( principal instanceof OMIServerPrincipal ) {
                serverPrincipal = (OMIServerPrincipal) principal;
                break;
            }
        }
        
        if ( serverPrincipal == null ) {
            
            if (logger.isDebugEnabled()) {
                logger.debug( "Cannot patch subject. No server principal." );
            }
            
            return null;
        }
        
        // A server principal named unknown marks a subject made for a public user, which has no
        // account to qualify against.
        if ( "unknown".equals( serverPrincipal.getName() ) ) {
            
            if (logger.isDebugEnabled()) {
                logger.debug( "Cannot patch subject. It was originally for a public user." );
            }
            
            return null;
        }

        String resolvedName = serverPrincipal.getUserId();
        
        // For example, DOMAIN\jdoe and jdoe@DOMAIN both give [jdoe, DOMAIN]. A one-element result
        // has no domain to borrow.
        String[] normalizedName = normalizeUserId( resolvedName );
        
        if ( normalizedName == null || normalizedName.length == 1) {
        
            // can't find a domain for servers.
            
            if (logger.isDebugEnabled()) {
                logger.debug( "Cannot patch subject. The resolved user name does not include a domain." );
            }
            
            return null;
        }
        
        // Iterate over private credentials looking for an unqualified user
        // name in the server authentication domain that matches the resolved name.
        
        String serverAuthDomain = serverPrincipal.getDomain();
        
        List<Object> privateCredentialLst = originalSubject.getPrivateCredentials();

        Set<Object> patchedPrivateCredentialSet = new HashSet<Object>();
        
        boolean patched = false;
        
        // look for a credential to patch
        
        for ( Object privateCredential : privateCredentialLst ) {
            
            if ( !( privateCredential instanceof  PFSCredential ) ) {

                patchedPrivateCredentialSet.add( privateCredential );
                
                continue;
            }
                
            PFSCredential pfsCredential = (PFSCredential) privateCredential;
                
            String credentialAuthDomain = pfsCredential.getDomain();
                
            // Null-tolerant equality: two null domains count as the same, while null against
            // non-null does not. Credentials from other domains pass through unchanged.
            if ( serverAuthDomain != null ? !serverAuthDomain.equals( credentialAuthDomain ) : credentialAuthDomain != null ) {
                    
                patchedPrivateCredentialSet.add( privateCredential );
                
                continue;
            }
                
            // same authentication domain. Compare user names
            String credentialName = pfsCredential.getUserId();
                
            String normalizedCredentialName[] = normalizeUserId( credentialName);
            
            // Only an unqualified credential name (one element) equal to the server user's short
            // name is patched. Example: server user DOMAIN\jdoe with credential jdoe gives
            // DOMAIN\jdoe; a credential OTHER\jdoe has two elements and is kept as it is.
            if ( normalizedCredentialName != null && normalizedCredentialName.length != 2 && normalizedName[0].equals( normalizedCredentialName[0] ) ) {
            
                String patchedCredentialName = normalizedName[1] + '\\' + credentialName;
                
                // The replacement carries an empty password, so getPassword treats it as having
                // none and impersonate has to generate one.
                PFSCredential patchedCredential = new PFSCredential(patchedCredentialName, "", credentialAuthDomain);

                patchedPrivateCredentialSet.add( patchedCredential );

                patched = true;
                
                if (logger.isDebugEnabled()) {
                    logger.debug( "Replacing credential name " + credentialName + " with " + patchedCredentialName);
                }
                
                
                continue;
            }

            patchedPrivateCredentialSet.add( privateCredential );
        }

        // Returning null tells impersonate to keep its first context.
        if ( patched == false ) {

            if (logger.isDebugEnabled()) {
                logger.debug( "Cannot patch subject. No private credentials to patch." );
            }

            return null;
        }

        // the Subject constructor requires sets
        
        Set<Principal> principalSet = new HashSet<Principal>(principalLst); 
        
        Set<Object> publicCredentialSet = new HashSet<Object>( originalSubject.getPublicCredentials() ); 

        // The first argument makes the new Subject read-only. Private credentials go in through a
        // HashSet, so their original list order is not kept.
        Subject patchedSubject = new Subject( true,
                                               principalSet,
                                               publicCredentialSet,
                                               patchedPrivateCredentialSet ); 
        
        return new SubjectMatter( patchedSubject );
    }    
    
    private String decryptPassword(String encryptedPassword) {
        Logger logger = LogManager.getLogger(ImpersonationServiceImpl.class);
        
        // Three forms are accepted. A value tagged {sas-pbe}, followed by Base64 ciphertext, is
        // decrypted with _encryptor. A value SasPasswordString recognises as encoded is decoded.
        // Anything else is returned as is. A tagged value with no encryptor falls through to the
        // later checks.
        if( null != _encryptor && encryptedPassword.startsWith( "{sas-pbe}" ) ) {
            
            logger.debug("encrypted password is tagged with {sas-pbe}");
            
            byte[] cipherText = Base64.getDecoder().decode( encryptedPassword.substring("{sas-pbe}".length()));
            
            byte[] clearTextBytes = null;
            
            try {
                clearTextBytes = _encryptor.decrypt( cipherText );
            }
            catch (GeneralSecurityException e) {
                logger.warn("Unable to decrypt credentials,", e);
                // A decryption failure aborts the call, unlike a decode failure below.
                throw new IllegalStateException(e);
            }
            try {
                return new String(clearTextBytes, Charset.forName("utf8"));
            }
            finally {
                // Zeroes the clear-text bytes once the String has been built, whether or not
                // building it succeeded.
                Arrays.fill(clearTextBytes, (byte) 0);
            }           
        }
        
        if(SasPasswordString.isEncoded(encryptedPassword)) {
            
            try{
                logger.debug("password is encoded");
                return SasPasswordString.decode(encryptedPassword);
            }
            catch (SasPasswordEncodingException e) {
                logger.warn("Unable to decode credentials,",e);
                // A value that fails to decode is returned unchanged instead of failing the call.
                return encryptedPassword;
            }
        }
        else {
            
            logger.debug("returing encrypted password unchanged");
            
            return encryptedPassword;
        }
    }
 
    private static String extractSASSessionIdentifier(SecurityContext securityContext){
        
        Authentication authToken = securityContext.getAuthentication();
        
        // Returns the attribute value, which is null if the assertion lacks it. Both a null token
        // and a non-CAS token fall through to the exception.
        if (null != authToken && authToken instanceof CasAuthenticationToken) {
            CasAuthenticationToken casToken = (CasAuthenticationToken) authToken;
            String value = (String) casToken.getAssertion().getPrincipal().getAttributes().get("SAS_SESSION_IDENTIFIER");
            return value;
        }

        throw new IllegalArgumentException("The security context does not represent an impersonated user");
    }

    private static boolean userIsPublic(SecurityContext ctx) {
        
        Authentication token = ctx.getAuthentication();

        Collection<? extends GrantedAuthority> authorityBag = token.getAuthorities();
        
        // A null authority collection counts as not public.
        if ( null == authorityBag) {
            return false;
        }

        for (GrantedAuthority authority : authorityBag) {
            
            String authorityName = authority.getAuthority();
            
            // A context is treated as public only when it holds the ROLE_PUBLIC authority.
            if ("ROLE_PUBLIC".equals(authorityName)) {
                return true;
            }
        }
        
        return false;
    }
    
    // find the first PFS credential in the private creds
    private static PFSCredential getCredentialFromSubject ( SubjectMatter subject ) {
        
        List<Object> credentialLst = subject.getPrivateCredentials(); 

        for ( Object p : credentialLst ) {
            
            if ( p instanceof PFSCredential ) {
                return (PFSCredential) p;
            }
        }

        return null;
    }
    
    private static String getPassword(PFSCredential cred) {
        
        String password = cred.getPassword();
        
        // Null and whitespace-only passwords both become null, so callers need only one check for
        // a missing password.
        return StringUtils.hasText(password) ? password : null;
    }
    
    private static String[] normalizeUserId(String userId) {

        if (userId == null) {
            return null;
        }
        
        int bsIndex = userId.indexOf("\\");
        
        // The backslash form is tried first and needs text on both sides of the backslash. So
        // \jdoe is not split here; it is then checked for @, and otherwise comes back as one
        // element.
        if ((bsIndex > 0) && (userId.length() > (bsIndex + 1))) {
        
            String domain = userId.substring(0, bsIndex);
            String name = userId.substring(bsIndex + 1);
        
            // Both forms return the name first and the domain second, which patchSubject relies
            // on.
            return new String[] { name, domain };
        }
        
        int atIndex = userId.indexOf("@");
        
        if ((atIndex > 0) && (userId.length() > (atIndex + 1))) {
        
            String name = userId.substring(0, atIndex);
            String domain = userId.substring(atIndex + 1);
        
            return new String[] { name, domain };
        }
        
        return new String[] { userId };
    }
}
