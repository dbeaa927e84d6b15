package com.ralnoro.svcs.security.authentication.handler.support;

import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSPrincipal;
import com.ralnoro.svcs.security.authentication.clearpass.helper.ClearPassHelper;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.URIParameter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.authentication.AuthenticationHandlerExecutionResult;
import org.apereo.cas.authentication.AuthenticationPasswordPolicyHandlingStrategy;
import org.apereo.cas.authentication.MessageDescriptor;
import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.apereo.cas.authentication.handler.support.AbstractUsernamePasswordAuthenticationHandler;
import org.apereo.cas.authentication.principal.Principal;
import org.apereo.cas.authentication.principal.PrincipalFactory;
import org.apereo.cas.services.ServicesManager;

/**
 * Custom implementation of JAAS authentication handler that maps the SAS principals of the JAAS subject to
 * CAS principal attributes. The kerberos realm and KDC system properties
 * (<code>java.security.krb5.realm</code>, <code>java.security.krb5.kdc</code>) are set when configured.
 */
public final class SasJaasAuthenticationHandler  extends AbstractUsernamePasswordAuthenticationHandler {

	/** Log instance. */
	private static final Logger logger = LogManager.getLogger(SasJaasAuthenticationHandler.class);

	/** Prinicpal ID attribute name. */
	public static final String PRINCIPAL_ATTR_NAME = "principal";

	/** Name of the system property for kerberos realm. */
	private static final String SYS_PROP_KRB5_REALM = "java.security.krb5.realm";

	/** Name of the system property for kerberos KDC. */
	private static final String SYS_PROP_KERB5_KDC = "java.security.krb5.kdc";

	/** JAAS login context name. */
	private String realm = "CAS";

	/** Max password length. */
	private static final int MAX_PASSWORD_LENGTH = 500;

	/** Max username length. */
	private static final int MAX_USERNAME_LENGTH = 500;

	private String kerberosRealmSystemProperty;

	private String kerberosKdcSystemProperty;

	private String loginConfigType;

	private File loginConfigurationFile;

	private Configuration jaasConfig;
	/**
	 * Caching happens only when this flag is true and a cache map has been set.
	 */
	private boolean cacheCredential = false;
	private Map<String, String> credentialsCache;

	private String bypassGroupName;

	/**
	 * Instantiates a new SAS JAAS authentication handler.
	 *
	 * @param name the name
	 * @param servicesManager the services manager
	 * @param principalFactory the principal factory
	 * @param order the order
	 */
	public SasJaasAuthenticationHandler(final String name, final ServicesManager servicesManager,
			final PrincipalFactory principalFactory, final Integer order) {
		super(name, servicesManager, principalFactory, order);
	}

	/**
	 * A Configuration passed here takes precedence over any configured file in getLoginContext.
	 */
	protected SasJaasAuthenticationHandler(
	String name,
	ServicesManager servicesManager,
	PrincipalFactory principalFactory,
	Integer order,
	Configuration config) {
		this(name, servicesManager, principalFactory, order);
		this.jaasConfig = config;
	}

	public String getLoginConfigType() {
		return loginConfigType;
	}

	public void setLoginConfigType(String loginConfigType) {
		this.loginConfigType = loginConfigType;
	}

	public File getLoginConfigurationFile() {
		return loginConfigurationFile;
	}

	public void setLoginConfigurationFile(File loginConfigurationFile) {
		this.loginConfigurationFile = loginConfigurationFile;
	}

	/**
	 * Authenticate internal.
	 * <p/>
	 * 
	 * @param credential - The credential object bearing the identification information.
	 * @param originalPassword this is set if the credential transformer changes the password on the incoming credential
	 * @return the handler result built from the authenticated principal and the password policy messages
	 */
	@Override
	protected AuthenticationHandlerExecutionResult authenticateUsernamePasswordInternal(
			final UsernamePasswordCredential credential, final String originalPassword)
				throws Throwable {

		if (StringUtils.isNotBlank(kerberosKdcSystemProperty)) {
			logger.debug("Configured kerberos system property [{" + SasJaasAuthenticationHandler.SYS_PROP_KERB5_KDC
					+ "}] to [{" + kerberosKdcSystemProperty + "}]");
			// These system properties are JVM-wide and are set again on every attempt before the
			// login context is created. They are never cleared, so a later blank setting leaves
			// the previous value in place.
			System.setProperty(SasJaasAuthenticationHandler.SYS_PROP_KERB5_KDC, kerberosKdcSystemProperty);
		}
		if (StringUtils.isNotBlank(kerberosRealmSystemProperty)) {
			logger.debug("Setting kerberos system property [{" + SasJaasAuthenticationHandler.SYS_PROP_KRB5_REALM
					+ "}] to [{" + kerberosRealmSystemProperty + "}]");
			System.setProperty(SasJaasAuthenticationHandler.SYS_PROP_KRB5_REALM, kerberosRealmSystemProperty);
		}
		
		// A null username is rejected with the same length message. The limit is inclusive: 500
		// chars pass, 501 fail.
		if (null == credential.getUsername() || credential.getUsername().length() > SasJaasAuthenticationHandler.MAX_USERNAME_LENGTH) {
			throw new UsernamePasswordException("Username can not be longer than " + MAX_USERNAME_LENGTH + " chars.");
		}

		// The length is counted in chars of the password array. A null password fails here, so
		// later code may assume it is non-null.
		if (null == credential.getPassword() || credential.getPassword().length > SasJaasAuthenticationHandler.MAX_PASSWORD_LENGTH) {
			throw new UsernamePasswordException("Password can not be longer than " + MAX_PASSWORD_LENGTH + " chars.");
		}

		final Principal principal = authenticateAndGetPrincipal(credential);

		final AuthenticationPasswordPolicyHandlingStrategy strategy = getPasswordPolicyHandlingStrategy();

		// A missing password policy strategy fails the login even when JAAS authentication
		// succeeded.
		if (principal == null || strategy == null) {
			throw new FailedLoginException("Unable to authenticate " + credential.getId());
		}

		 logger.debug("Attempting to examine and handle password policy via [{" 
				 + strategy.getClass().getSimpleName() + "}]");

		final List<MessageDescriptor> messageList = strategy.handle(principal, getPasswordPolicyConfiguration());
		return createHandlerResult(credential, principal, messageList);

	}

	/**
	 * Authenticate the user against the configured server.
	 * <p/>
	 * 
	 * @param credential the credential to be checked
	 * @return the authenticated user ID
	 * @throws Throwable on exceptions authenticating the request
	 */
	protected Principal authenticateAndGetPrincipal(final UsernamePasswordCredential credential) throws Throwable {
		Principal principal = null;
		LoginContext lc = null;
		Map<String, List<Object>> attrMap = new TreeMap<String, List<Object>>();

		// The transformed name is used only for logging, marker detection and the ClearPass cache.
		// JAAS receives the untransformed username below.
		String transformedUsername = getPrincipalNameTransformer().transform(credential.getUsername());

		UsernamePasswordCallbackHandler callbackHandler = 
				new UsernamePasswordCallbackHandler(credential.getUsername(), credential.getPassword());

		try {
			lc = getLoginContext(credential, callbackHandler);
			lc.login();
			final Set<java.security.Principal> principals = lc.getSubject().getPrincipals();
			logger.debug("JAAS principals extracted from subject are [{" + principals + "}}");
			if (null != principals && !principals.isEmpty()) {
				for (final java.security.Principal secPrincipal : principals) {
					logger.debug("JAAS principal detected from subject login context is [{" + secPrincipal.getName() + "}}");

					if (secPrincipal instanceof OMIServerPrincipal) {
						// Add the login id, the person and the restriction flag to the CAS attributes.
						final OMIServerPrincipal omiPrincipal = (OMIServerPrincipal) secPrincipal;
						// attrMap is a TreeMap, so the serialized string lists keys in sorted
						// order. put replaces earlier values, so if several principals supply the
						// same key, the one iterated last wins.
						attrMap.put(PRINCIPAL_ATTR_NAME, List.of((Object) omiPrincipal.getUserId()));
						
						attrMap.put("person", List.of((Object) omiPrincipal.getUserName()));

						// Always false for OMI logins; no shown path sets it true.
						attrMap.put("isUnrestricted", List.of((Object) Boolean.valueOf(false)));
						if (logger.isDebugEnabled()) {
							logger.debug("Adding principal " + omiPrincipal.getUserId()
									+ " to CAS attributes for user " + transformedUsername);
							logger.debug("Adding person " + omiPrincipal.getUserName()
									+ " to CAS attributes for user " + transformedUsername);
						}
					} else if (null != secPrincipal && secPrincipal instanceof PFSPrincipal) {
						// retrieve groups and email address and phone number
						final PFSPrincipal pfsPrincipal = (PFSPrincipal) secPrincipal;
						String name = pfsPrincipal.getName();
						// Principals without ReposId carry the email address or phone number in their domain;
						// principals with ReposId are groups.
						if (null != name && null == pfsPrincipal.getReposId()) {
							if (name.equalsIgnoreCase("EmailAddress")
									&& null != pfsPrincipal.getDomain()) {
								attrMap.put("mail", List.of((Object) pfsPrincipal.getDomain()));
							} else if (name.equalsIgnoreCase("PhoneNumber")
									&& null != pfsPrincipal.getDomain()) {
								attrMap.put("phoneNumber", List.of((Object) pfsPrincipal.getDomain()));
							}
						} else if (null != name && null != pfsPrincipal.getReposId()) {
							// Group matching is case-sensitive, unlike the case-insensitive
							// EmailAddress and PhoneNumber names.
							if ((bypassGroupName != null) && (name.equals(bypassGroupName))) {
								attrMap.put("BypassMFAGroup", List.of(bypassGroupName));
							}
						}
					}
				}
			}
			// Flag logins with a generated password, otherwise cache the credentials for ClearPass if enabled.
			String password = String.valueOf(credential.getPassword());
			
			// The password was already rejected if null, so this only skips blank or
			// whitespace-only passwords. Those neither set the marker flag nor get cached.
			if (null != password && password.trim().length() > 0) {
				// The generated-password marker only counts when it appears after at least one
				// character; a name starting with the marker is treated as a normal login, so its
				// credentials may be cached.
				if (transformedUsername.indexOf("!*(generatedpassworddomain)*!") > 0 ) {
					attrMap.put("generatedpassworddomain", List.of("true"));
					logger.debug("Adding generatedpassworddomain to CAS attributes for user " + transformedUsername);
					if (bypassGroupName != null) {
						attrMap.put("BypassMFAGroup", List.of(bypassGroupName));
					}
				} else if (cacheCredential && null != credentialsCache) {
					// A fresh random key per login means the username and password entries are
					// stored under separate derived keys. Only the key travels in the attributes,
					// never the password.
					String credKey = UUID.randomUUID().toString();
					attrMap.put("clearpass.key", List.of(credKey));
					String userKey = ClearPassHelper.createUserNameKey(credKey);
					credentialsCache.put(userKey, transformedUsername);
					String passKey = ClearPassHelper.createPasswordKey(credKey);
					credentialsCache.put(passKey, password);
					if (logger.isDebugEnabled()) {
						logger.debug("Adding clearpass.key " + credKey 
								+ " to CAS attributes for user " + transformedUsername);
						logger.debug("Adding key to ClearPass cache: " + userKey);
						logger.debug("Adding key to ClearPass cache: " + passKey);
					}
				}
			}

			// Override CAS login id with our attribute string in serialized format
			String attrStr = IdentityAttributeHelper.attributesToListOfString(attrMap);
			if (null != attrStr) {
				// This overwrites the caller's credential username with the serialized attribute
				// string. resolvePrincipal reads it back from there, so this must happen before
				// that call.
				credential.setUsername(attrStr);
			}

			// Build the CAS principal from the serialized attributes.
			principal = resolvePrincipal(credential);
		} catch (Throwable e) {

			// The exception is rethrown unchanged; the finally block still logs out and clears the
			// password.
			throw e;
		} finally {
			if (lc != null) {
				lc.logout();
			}
			// The password array is zeroed even when login or principal resolution fails. logout
			// runs first, so login modules never see a cleared array.
			callbackHandler.clearSensitiveData();
		}
		return principal;
	}

	/**
	 * Get new LoginContext.
	 * <p/>
	 * @param credential credential
	 * @param callbackHandler callbackHandler
	 * @return LoginContext
	 * @throws GeneralSecurityException GeneralSecurityException
	 */
	protected LoginContext getLoginContext(final UsernamePasswordCredential credential, 
			UsernamePasswordCallbackHandler callbackHandler) throws GeneralSecurityException {
		// Configuration precedence is: injected Configuration first, then the file (only with a
		// non-blank type and an existing, readable file), and otherwise the default JAAS
		// configuration.
		if (jaasConfig != null) {
			return new LoginContext(realm, null, callbackHandler, jaasConfig);

		} else if (loginConfigurationFile != null
				&& StringUtils.isNotBlank(loginConfigType)
				&& loginConfigurationFile.exists()
				&& loginConfigurationFile.canRead()) {
			final Configuration.Parameters parameters = new URIParameter(loginConfigurationFile.toURI());
			final Configuration loginConfig = Configuration.getInstance(loginConfigType, parameters);

			return new LoginContext(realm, null, callbackHandler, loginConfig);
		} else {

			// This falls back to the JVM's default login configuration, looked up under the realm
			// entry name.
			return new LoginContext(realm, callbackHandler);
		}
	}

	/**
	 * Callback handler that supplies the user name and password for JAAS login.
	 * 
	 */
	protected static class UsernamePasswordCallbackHandler implements CallbackHandler {

		private final String userName;

		private final char[] passwordChars;

		protected UsernamePasswordCallbackHandler(final String userName, final String password) {
			// A null password yields a null array, which PasswordCallback then receives.
			this(userName,  password != null ? password.toCharArray() : null);
		}

		protected UsernamePasswordCallbackHandler(final String userName, final char[] passwordChars) {
			this.userName = userName;
			this.passwordChars = passwordChars;
		}

		/** {@inheritDoc} */
		@Override
		public void handle(final Callback[] callbacks) {
			// Fill name and password callbacks; any other callback type is rejected.
			Arrays.stream(callbacks).filter(callback -> {
				// Exact class equality is used, so subclasses of NameCallback or PasswordCallback
				// count as unrecognized.
				if (callback.getClass().equals(NameCallback.class)) {
					((NameCallback) callback).setName(userName);
					return false;
				} else if (callback.getClass().equals(PasswordCallback.class)) {
					((PasswordCallback) callback).setPassword(passwordChars);
					return false;
				} else {
					return true;
				}
			}).findFirst().ifPresent(callback -> {
				throw new IllegalArgumentException(new UnsupportedCallbackException(callback, "Unrecognized Callback"));
			});

		}

		/** Clears any data in this callback that might be considered sensitive. */
		protected void clearSensitiveData() {
			if (passwordChars != null) {
				Arrays.fill(passwordChars, '\0');
			}
		}
	}

	/**
	 * Sets the JASS login context realm.
	 * 
	 * @param realm JAAS login context realm
	 */
	public void setRealm(final String realm) {
		this.realm = realm;
	}

	/**
	 * Parses the serialized attribute string of an authenticated user back into its attributes and returns
	 * the login id and the person.
	 * 
	 * @param identity the identity
	 * @return String[] [0] login id, [1] person
	 */
	public static String[] splitIdentity(final String identity) {
		
		String[] result;
		if (identity == null) {
			throw new NullPointerException();
		}

		final Map<String, String> attrMap = IdentityAttributeHelper.stringToAttributes(identity);
		final String loginId = attrMap.get("principal");
		final String person = attrMap.get("person");
		// Both login id and person must contain non-whitespace text; otherwise the whole identity
		// string becomes the exception message.
		if (org.springframework.util.StringUtils.hasText(loginId)
				&& org.springframework.util.StringUtils.hasText(person)) {
			result = new String[] { loginId, person };
			return result;
		} else {
			throw new IllegalArgumentException(identity);
		}
	}

	
	public Principal resolvePrincipal(UsernamePasswordCredential credential) throws Throwable {
		String attrStr = credential.getUsername();
		final Map<String, String> attrMap = IdentityAttributeHelper.stringToAttributes(attrStr);
		// The principal id is null when the serialized string lacks a principal attribute. Every
		// value becomes a one-element list.
		String principal = attrMap.get(PRINCIPAL_ATTR_NAME);
		Map<String, List<Object>> convertedAttributes = new HashMap<>();
		for (String key : attrMap.keySet()) {
			convertedAttributes.put(key, List.of((Object)attrMap.get(key)));
		}
		return principalFactory.createPrincipal(principal, convertedAttributes);
	}
	
	public void setCacheCredential(boolean cacheCredential) {
		this.cacheCredential = cacheCredential;
	}
	
	public void setCredentialsCache(Map<String, String> credentialsCache) {
		this.credentialsCache = credentialsCache;
	}

	/** Thrown when the username or password is missing or exceeds 500 chars. */
	private class UsernamePasswordException extends LoginException {
		private static final long serialVersionUID = 1L;

		public UsernamePasswordException(final String message) {
			super(message);
		}
	}

	public void setBypassGroupName(String bypassGroupName) {
		this.bypassGroupName = bypassGroupName;
	}
}
