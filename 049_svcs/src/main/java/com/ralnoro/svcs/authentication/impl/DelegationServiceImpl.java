package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.net.crypto.SealedString;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.svcs.authentication.client.Delegation;
import com.ralnoro.svcs.authentication.client.DelegationService;
import com.ralnoro.svcs.authentication.client.LoginPreservingAuthenticationToken;
import com.ralnoro.svcs.authentication.dao.DelegationDao;
import com.ralnoro.svcs.authentication.dao.DelegationData;
import com.ralnoro.svcs.authentication.dao.ImpersonationDao;
import com.ralnoro.svcs.authentication.helper.PasswordBasedEncryptor;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.authorization.impl.AuthorizationPrincipalUtilities;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

@Publishable
@Service
@ServerEnvironment
public final class DelegationServiceImpl
    implements DelegationService
{

  /*
   * @see
   * com.ralnoro.svcs.authentication.client.DelegationService#createDelegation(
   * java.lang.String, java.util.Date, java.util.Date)
   */
  @Override
  public Delegation createDelegation( final String delegateName, final Date startDate, final Date expirationDate )
  {
    return (createDelegation(delegateName, startDate, expirationDate, _useTrustedLogin));
  }

  /**
   * Create a delegation, optionally specifying how to authenticate the delegator.
   * If the useTrustedLogin parameter is true, no delegator password is recovered and
   * the delegator's login id is taken from the token on the current security context.
   * If the useTrustedLogin argument is false, the service will attempt to create a
   * delegation using recovered credentials for the delegator.
   * 
   * @param delegateName
   *          The name of the delegate that is receiving the privileges of the delegator.
   * @param startDate
   *          The validity start date for this delegation.
   * @param expirationDate
   *          The validity end date for this delegation.
   * @param useTrustedLogin
   *          Indicates whether to revalidate the delegator's identity using the
   *          service's trusted login.
   */
  public Delegation createDelegation( final String delegateName,
                                      final Date startDate,
                                      final Date expirationDate,
                                      final boolean useTrustedLogin )
  {
    // get the current security context
    final SecurityContext sc = getSecurityContext();

    // get the principal from the current security context
    Authentication token = sc.getAuthentication();
    Object delegatorPrincipal = token.getPrincipal();
    // This is a project helper class that will give a reliable name for the principal.
    String delegatorName = AuthorizationPrincipalUtilities.getPrincipalName(delegatorPrincipal);

    if (_logger.isDebugEnabled()) {
      _logger.debug("creating delegation from " + delegatorName + " to " + delegateName);
      _logger.debug("start date is " + startDate + ". Expiration date is " + expirationDate + ".");
      _logger.debug("useTrustedLogin is " + useTrustedLogin);
      _logger.debug("encryptor is available: " + (_encryptor != null));
    }

    // two variables to save login id and maybe login credentials
    String delegatorLoginId = null;
    String encryptedDelegatorPassword = null;

    PasswordCredential pwCred = (useTrustedLogin) ? null : _passwordRecoveryUtil.recoverUserNameAndPassword(sc);

    if (null != pwCred) {
      delegatorLoginId = pwCred.getUserName();
      encryptedDelegatorPassword = encryptPassword(pwCred.getPasswordAsSealedString(), _encryptor);
    }

    // if we were unable to obtain a PW credential, get a login id
    // from the token on the current security context.
    else {
      Authentication authentication = sc.getAuthentication();
      delegatorLoginId = getLoginIdFromToken(authentication);
    }

    DelegationData delegationData = new DelegationData();
    delegationData.setDelegateName(delegateName);
    delegationData.setDelegatorName(delegatorName);

    delegationData.setDelegatorLoginId(delegatorLoginId);

    // the delegatorCredentials are null when no password credential was recovered
    if (null != encryptedDelegatorPassword) {
      delegationData.setDelegatorCredentials(encryptedDelegatorPassword);
    }

    delegationData.setStartDate(startDate);
    delegationData.setExpirationDate(expirationDate);

    delegationData = _delegationDao.createDelegation(delegationData);

    if (_logger.isDebugEnabled()) {
      _logger.debug("created delegation with ID " + delegationData.getId());
    }

    return (delegationDataToDelegation(delegationData));
  }

  /*
   * @see
   * com.ralnoro.svcs.authentication.client.DelegationService#deleteDelegationById
   * (java.lang.String)
   */
  @Override
  public void deleteDelegationById( final String id )
  {
    if (_logger.isDebugEnabled()) {
      _logger.debug("deleting delegation " + id);
    }
    // delete any impersonations that have this delegation id
    try {
      _impersonationDao.deleteImpersonationsByDelegationId(id);
    }
    catch (IllegalArgumentException e) {
      // ignored; the delegation is deleted regardless
    }
    // delete the delegation
    _delegationDao.deleteDelegationById(id);
  }

  /*
   * @see com.ralnoro.svcs.authentication.client.DelegationService#getAllDelegations
   * ()
   */
  @Override
  public Set<Delegation> getAllDelegations()
  {
    final Set<DelegationData> delegationDataSet = _delegationDao.getAllDelegations();
    return (delegationDataSetToDelegationSet(delegationDataSet));
  }

  /*
   * @see
   * com.ralnoro.svcs.authentication.client.DelegationService#getDelegationById(
   * java.lang.String)
   */
  @Override
  public Delegation getDelegationById( final String id )
  {
    final DelegationData delegationData = _delegationDao.getDelegationById(id);
    return (delegationDataToDelegation(delegationData));
  }

  /*
   * @see
   * com.ralnoro.svcs.authentication.client.DelegationService#getDelegationsByDelegate
   * (java.lang.String)
   */
  @Override
  public Set<Delegation> getDelegationsByDelegate( final String delegateName )
  {
    final Set<DelegationData> delegationDataSet = _delegationDao.getDelegationsByDelegate(delegateName);
    return (delegationDataSetToDelegationSet(delegationDataSet));
  }

  /*
   * @see
   * com.ralnoro.svcs.authentication.client.DelegationService#getDelegationsByDelegator
   * (java.lang.String)
   */
  @Override
  public Set<Delegation> getDelegationsByDelegator( final String delegatorName )
  {
    final Set<DelegationData> delegationDataSet = _delegationDao.getDelegationsByDelegator(delegatorName);
    return (delegationDataSetToDelegationSet(delegationDataSet));
  }

  @Override
  public Delegation updateDelegation( String id,
                                      String delegateName,
                                      Date startDate,
                                      Date expirationDate )
  {
    // get the current security context
    final SecurityContext sc = getSecurityContext();

    // get the principal from the current security context
    Authentication token = sc.getAuthentication();
    Object delegatorPrincipal = token.getPrincipal();
    // This is a project helper class that will give a reliable name for the principal.
    String delegatorName = AuthorizationPrincipalUtilities.getPrincipalName(delegatorPrincipal);

    if (_logger.isDebugEnabled()) {
      _logger.debug("creating delegation from " + delegatorName + " to " + delegateName);
      _logger.debug("start date is " + startDate + ". Expiration date is " + expirationDate + ".");
      _logger.debug("useTrustedLogin is " + _useTrustedLogin);
      _logger.debug("encryptor is available: " + (_encryptor != null));
    }

    // two variables to save login id and maybe login credentials
    String delegatorLoginId = null;
    String encryptedDelegatorPassword = null;

    PasswordCredential pwCred = (_useTrustedLogin) ? null : _passwordRecoveryUtil.recoverUserNameAndPassword(sc);

    if (null != pwCred) {
      delegatorLoginId = pwCred.getUserName();
      encryptedDelegatorPassword = encryptPassword(pwCred.getPasswordAsSealedString(), _encryptor);
    }

    // if we were unable to obtain a PW credential, get a login id
    // from the token on the current security context.
    else {
      Authentication authentication = sc.getAuthentication();
      delegatorLoginId = getLoginIdFromToken(authentication);
    }

    final DelegationData delegationData = new DelegationData();

    delegationData.setId(id);
    delegationData.setDelegateName(delegateName);
    delegationData.setDelegatorName(delegatorName);

    delegationData.setDelegatorLoginId(delegatorLoginId);

    // the delegatorCredentials are null when no password credential was recovered
    if (null != encryptedDelegatorPassword) {
      delegationData.setDelegatorCredentials(encryptedDelegatorPassword);
    }

    delegationData.setStartDate(startDate);
    delegationData.setExpirationDate(expirationDate);

    _delegationDao.updateDelegation(delegationData);
    return (delegationDataToDelegation(delegationData));

  }

  /**
   * Set the DelegationDao instance. This field will be injected automatically by
   * Spring as long as someone has instantiated a DelegationDao and it is available in
   * the parent Spring context.
   * 
   * @param delegationDao
   *          The DelegationDao to be used by the service.
   */
  @Autowired
  public void setDelegationDao( final DelegationDao delegationDao )
  {
    this._delegationDao = delegationDao;
  }

  /**
   * Set the PasswordBasedEncryptor instance. This field will be injected automatically
   * by Spring as long as someone has instantiated a PasswordBasedEncryptor and it is
   * available in the parent Spring context.
   * 
   * @param encryptor
   *          The PasswordBasedEncryptor to be used by the service.
   */
  @Autowired(required = false)
  public void setEncryptor( PasswordBasedEncryptor encryptor )
  {
    this._encryptor = encryptor;
  }

  private static final Logger _logger = LogManager.getLogger(DelegationServiceImpl.class);
  private static boolean _useTrustedLogin = initUseTrustedLogin();
  private DelegationDao _delegationDao;
  private PasswordBasedEncryptor _encryptor;
  private ImpersonationDao _impersonationDao;

  protected static final String SAS_PBE_TAG = "{sas-pbe}";

  /**
   * Set the value required to indicate that delegations's submitted to the service
   * should be established for credentials using a trusted login.
   * 
   * @param useTrustedLogin
   *          Indicates whether the value {@code true} tells the service to use
   *          trusted logins during create delegation calls.
   */
  protected static void setUseTrustedLogin( final boolean useTrustedLogin )
  {
    if (_logger.isDebugEnabled()) {
      _logger.debug("Setting useTrustedLogin to " + useTrustedLogin);
    }

    DelegationServiceImpl._useTrustedLogin = useTrustedLogin;
  }

  /**
   * Indicate whether the service uses a trusted login by default for delegations.
   * 
   * @return The trusted login flag.
   */
  protected static boolean getUseTrustedLogin()
  {
    return (_useTrustedLogin);
  }

  /**
   * Set the ImpersonationDao instance. This field will be injected automatically by
   * Spring as long as someone has instantiated an Impersonation DAO and it is available
   * in the parent Spring context.
   * 
   * @param impersonationDao
   *          The ImpersonationDao to be used by the service.
   */
  @Autowired
  public void setImpersonationDao( final ImpersonationDao impersonationDao )
  {
    this._impersonationDao = impersonationDao;
  }

  /**
   * Set the PasswordRecoveryUtil instance. This field will be injected automatically by
   * Spring as long as someone has instantiated a PasswordRecoveryUtil and it is
   * available in the parent Spring context.
   * 
   * @param passwordRecoveryUtil
   *          The PasswordRecoveryUtil to be used by the service.
   */
  @Autowired
  public void setPasswordRecoveryUtil( PasswordRecoveryUtil passwordRecoveryUtil )
  {
    this._passwordRecoveryUtil = passwordRecoveryUtil;
  }

  private PasswordRecoveryUtil _passwordRecoveryUtil = null;

  /**
   * Get the SecurityContext associated with the current thread.
   * 
   * @return The SecurityContext.
   */
  protected static SecurityContext getSecurityContext()
  {
    SecurityContext sc = SecurityContextHolder.getContext();
    if ((sc == null) || (sc.getAuthentication() == null)) {
      throw new SecurityException("No security context is available.");
    }
    return (sc);
  }

  /**
   * Create a Delegation instance for the given DelegationData instance.
   * 
   * @param delegationData
   *          The DelegationData instance.
   * @return A Delegation instance.
   */
  protected static Delegation delegationDataToDelegation( final DelegationData delegationData )
  {
    final String id = delegationData.getId();
    final String delegateName = delegationData.getDelegateName();
    final String delegatorName = delegationData.getDelegatorName();
    final Date startDate = delegationData.getStartDate();
    final Date expirationDate = delegationData.getExpirationDate();
    final Delegation delegation = new Delegation(id, delegateName, delegatorName, startDate, expirationDate);
    return (delegation);
  }

  protected static String getLoginIdFromToken( Authentication token )
  {
    String loginId = null;
    if (token instanceof CasAuthenticationToken) {
      CasAuthenticationToken casToken = ((CasAuthenticationToken)token);
      loginId = casToken.getAssertion().getPrincipal().getName();
    }
    else if (token instanceof LoginPreservingAuthenticationToken) {
      LoginPreservingAuthenticationToken loginToken = (LoginPreservingAuthenticationToken)token;
      loginId = loginToken.getLoginId();
    }
    else {
      loginId = token.getName();
    }

    return (loginId);
  }

  /**
   * Encrypt a password using a PasswordBasedEncryptor. If no PasswordBasedEncryptor is
   * available, the SAS password encoding utility will encode the given password. If the
   * encoding utility fails, the password is returned unchanged.
   * 
   * @param password
   *          The password to encrypt.
   * @param encryptor
   *          The PasswordBasedEncryptor if available or {@code null} if not.
   * @return The encrypted password with a {@code sas-pbe} tag, or the encoded password
   *         if the PasswordBasedEncryptor is not available.
   * @throws IllegalStateException
   *           if the PasswordBasedEncryptor fails to encrypt the password.
   */
  protected static String encryptPassword( SealedString password, PasswordBasedEncryptor encryptor )
  {

    // If no encryptor exists, use the encoding utility
    if (null == encryptor) {
      String pw = password.toString();
      String encodedPassword = null;
      try {
        encodedPassword = SasPasswordString.encode(pw);
      }
      catch (SasPasswordEncodingException e) {
        // The encoding utility might not be available. Use the password as is instead
        _logger.warn("Unable to encode credentials,", e);
        encodedPassword = pw;
      }
      return (encodedPassword);
    }

    final Charset utf8 = Charset.forName("utf8");
    final char[] pwChars = password.getCharacters();

    String encryptedPassword = null;
    try {
      final ByteBuffer pwBuf = utf8.encode(CharBuffer.wrap(pwChars));

      byte[] pwBytes = null;
      int pwOffset = 0;
      final int pwLength = pwBuf.remaining();
      // If the ByteBuffer is backed by byte array, get the byte array
      if (pwBuf.hasArray()) {
        pwBytes = pwBuf.array();
        pwOffset = pwBuf.arrayOffset();
      }
      // Store the bytes in the array and then zero-out the content of the original
      // buffer to destroy any trace of the cleartext password
      else {
        pwBytes = new byte[pwLength];
        pwBuf.get(pwBytes);
        pwBuf.rewind();
        for (int i = 0; i < pwLength; i++) {
          pwBuf.put(i, (byte)0);
        }
      }

      try {
        byte[] encryptedPasswordBytes = encryptor.encrypt(pwBytes, pwOffset, pwLength);
        String encodedEncryptedPassword = Base64.getEncoder().encodeToString(encryptedPasswordBytes);
        encryptedPassword = SAS_PBE_TAG + encodedEncryptedPassword;
      }
      catch (GeneralSecurityException e) {
        _logger.warn("Unable to encrypt credentials,", e);
        throw new IllegalStateException(e);
      }
      finally {
        Arrays.fill(pwBytes, (byte)0);
      }
    }
    finally {
      Arrays.fill(pwChars, '\0');
    }
    return (encryptedPassword);

  }

  private Set<Delegation> delegationDataSetToDelegationSet( final Set<DelegationData> delegationDataSet )
  {
    final int delegationDataSetL = delegationDataSet.size();

    final Set<Delegation> delegationSet = new HashSet<>(delegationDataSetL);

    for (final DelegationData delegationData : delegationDataSet) {
      delegationSet.add(delegationDataToDelegation(delegationData));
    }
    return (delegationSet);
  }

  /**
   * Initialize the value of the _useTrustedLogin field from the relevant system
   * property.
   * 
   * @return true if the relevant system property indicates that we should use trusted
   *         logins for all delegations, and false if not.
   */
  private static boolean initUseTrustedLogin()
  {
    final String key = DelegationService.class.getName() + ".useTrustedLogin";
    final String useTrustedLogin = System.getProperty(key);

    if (_logger.isDebugEnabled()) {
      _logger.debug("value of " + key + " is " + useTrustedLogin);
    }

    return (Boolean.valueOf(useTrustedLogin));
  }
}
