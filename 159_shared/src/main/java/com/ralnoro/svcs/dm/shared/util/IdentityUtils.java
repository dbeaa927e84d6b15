/*
 * Finds the user name and password that a user context holds for an authentication domain,
 * choosing the identity by authentication type, then trimming domain and realm parts from the name
 * and bringing the password into the encoded or decoded form asked for. getIdentityFromUserContext
 * picks the identity, getUsernameFromIdentity and getCredentialFromIdentity read it, and
 * cleanUsername strips the name. When no identity matches, getUsername falls back to the context's
 * identity list, while getUsernameAndPassword falls back to the injected password recovery helper
 * working from the Spring security context. Settings come from the configuration service on every
 * call, keyed by the injected application name.
 */
package com.ralnoro.svcs.dm.shared.util;

import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.client.SimpleUserIdentity;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.StringUtils;

public class IdentityUtils {


	private static Logger logger = LoggerFactory.getLogger(IdentityUtils.class);

	//this will keep a reference to the PRU instance in the unique spring context
	@Resource(name="dmPasswordRecoveryUtil")
	private PasswordRecoveryUtil passwordRecoveryUtil;
	
	/**
	 * Authentication type values, matched ignoring case in getIdentityFromUserContext; a null type
	 * counts as "none", and any other unknown value also yields no identity.
	 */
	static final String AUTHENTICATION_TYPE_NONE = "none";
	static final String AUTHENTICATION_TYPE_USER_PASS = "user/password";
	static final String AUTHENTICATION_TYPE_TOKEN = "metadata";
	
	
	/**
	 * Nothing from it is cached here: every getApplicationProperty call makes a fresh getSettings
	 * call.
	 */
	@Autowired
	private ConfigurationServiceInterface _configurationService;
	
	/**
	 * Selects whose settings getSettings returns.
	 */
	@Value("@{application-name}")
	private String _applicationName;

	/**
	 * Load from the configuration service
	 * @return the collection of key,value pairs for defined properties.
	 */
	private Properties getConfigurationOptionsForApplication()
	{
		Properties configOptions = _configurationService.getSettings(_applicationName);
		return configOptions;
	}
	
	/**
	 * Read on each call; an absent key gives "true", and Boolean.valueOf turns anything but a
	 * case-insensitive "true" into false, so "yes" gives false.
	 */
	public boolean getUseAuthDomain(){
		return Boolean.valueOf(getApplicationProperty(USE_AUTHDOMAIN_KEY, "true"));
	}
	private static final String USE_AUTHDOMAIN_KEY = "sasdm.use.authdomains";
	
	private Boolean useAuthDomain = Boolean.valueOf(true);
	

	
	/**
	 * Get the property value from the configuration service or the default
	 * @param name The property key name
	 * @param defaultValue The default value
	 * @return the property value
	 */
	private String getApplicationProperty(String name, String defaultValue)
	{
		Properties configOptions = getConfigurationOptionsForApplication();
		
		// containsKey rather than a null check: a key present in the settings is returned as
		// stored, even when empty, and only an absent key yields the default.
		if(!configOptions.containsKey(name))
		{
			return defaultValue;
		}
		return configOptions.getProperty(name);
	}
	
	
	
	/**
	 * clean the username to remove any domains
	 * @param username
	 * @return cleaned username
	 */
	public String cleanUsername(String username){
		logger.debug("cleaning username {}",username);
		if ( username == null) return null;
		// Empty and single-character names come back unchanged.
		if ( username.length() <= 1) return username;
		String cleansedUsername = username;
		String[] slashParts = StringUtils.split(cleansedUsername,"\\");
		if ((slashParts != null) && (slashParts.length > 1)) {
			logger.debug("found \\ in username");
			cleansedUsername = slashParts[slashParts.length-1];
		}

		String[] atParts = StringUtils.split(cleansedUsername,"@");//usually a principal
		if ((atParts != null) && (atParts.length > 1)) {
			logger.debug("found @ in username");
			cleansedUsername = atParts[0];			
		}

		logger.debug("cleaned username: {}",cleansedUsername);
		return cleansedUsername;
	}
	
	public String getUsername(UserSessionFactory userSessionFactory, String authDomain, String authType){
		return getUsername(userSessionFactory.getLocalUser(), authDomain, true, authType);
	}
	
	public String getUsername(UserContextInterface ui, String authDomain, String authType){
		return getUsername(ui, authDomain, true, authType);
	}

	/**
	 * Takes the name from the identity chosen for authDomain and authType; if that yields no name,
	 * it searches the context's whole identity list.
	 */
	public String getUsername(UserContextInterface ui, String authDomain, boolean cleanUsername, String authType){
		logger.debug("Using user context to look up credentials for auth domain {}",authDomain);

		if (ui == null) {
			logger.debug("returning null since a null UserContextInterface was provided");
			return null;
		}

		UserIdentityInterface identity = getIdentityFromUserContext(ui,authDomain, authType);
		String id = null;
		if (identity != null) {
			id = getUsernameFromIdentity(identity, cleanUsername);
		}

		// Fallback choice: a primary identity wins, a later primary replacing an earlier one,
		// otherwise the first non-null one; e.g. [A, B(primary), C] gives B and [A, C] gives A.
		if (id == null) {
			try {
				UserIdentityInterface foundIdentity = null; 
				List <UserIdentityInterface> identities = ui.getIdentities(); 
				if (identities != null && identities.size() > 0) {
					for (UserIdentityInterface ident : identities){
						if (ident != null) {
							if (ident.isPrimary()) {
								foundIdentity = ident;
								continue;
							} else if (foundIdentity == null) {
								foundIdentity = ident;
							} 
						}
					}
					id = getUsernameFromIdentity(foundIdentity, cleanUsername);
				}

				
			} catch (RemoteException e) {
				// A RemoteException from getIdentities leaves id null, so callers see null rather
				// than an error.
				logger.debug("swallowing remote exception from getName call to UserContextInterface",e);
			}
		}
		
		return id;
	}

	/**
	 * A null factory gives null; otherwise the local user is looked up with name cleaning and
	 * password decoding switched on.
	 */
	public SimpleIdentityInterface getUsernameAndPassword(UserSessionFactory userSessionFactory, String authDomain, String authType){
		if (userSessionFactory == null) {
			logger.debug("returning null since a null UserSessionFactory was provided");
			return null;
		}
		UserContextInterface ui = userSessionFactory.getLocalUser();
		return getUsernameAndPassword(ui,authDomain, true, true, authType);		
	}
	public SimpleIdentityInterface getUsernameAndPassword(UserSessionFactory userSessionFactory, String authDomain, boolean cleanUsername, boolean decodePassword,String authType){
		if (userSessionFactory == null) {
			logger.debug("returning null since a null UserSessionFactory was provided");
			return null;
		}
		UserContextInterface ui = userSessionFactory.getLocalUser();
		return getUsernameAndPassword(ui,authDomain, cleanUsername, decodePassword,authType);

	}
	
	public SimpleIdentityInterface getUsernameAndPassword(UserContextInterface ui, String authDomain, String authType){
		return getUsernameAndPassword(ui,authDomain, true, true,authType);
	}
	public SimpleIdentityInterface getUsernameAndPassword(UserContextInterface ui, String authDomain, boolean cleanUsername, boolean decodePassword,String authType){
		logger.debug("Using user context to look up credentials for auth domain {}",authDomain);

		if (ui == null) {
			logger.debug("returning null since a null UserContextInterface was provided by the userSessionFactory");
			return null;
		}


		UserIdentityInterface identity = getIdentityFromUserContext(ui,authDomain, authType);
		SimpleIdentityInterface si = null;
		String id = null;
		String cred = null;
		String domain = null;

		// No identity, which includes authType "none" and an unmatched domain, hands the lookup to
		// the recovery helper reading the current Spring security context; a null result from it
		// makes this method return null.
		if (identity == null) {
			logger.debug("no identity from auth domain {}",authDomain);
			PasswordCredential pc = passwordRecoveryUtil.recoverUserNameAndPassword(SecurityContextHolder.getContext());
			logger.debug("attempting to recover identity using PRU");
			if (pc == null) {
				return null;
			} else {
				id = pc.getUserName();
				if (cleanUsername) {
					id = cleanUsername(id);
				}
				cred = pc.getPassword();				
			}
		} else {
			id = getUsernameFromIdentity(identity, cleanUsername);
			cred = getCredentialFromIdentity(identity);
		}

		// With decodePassword true an encoded, supported password is decoded; with it false a
		// plain one is encoded; a password already in the wanted form passes through unchanged. A
		// failed decode or encode is logged and the value kept as it was.
		boolean isEncoded = SasPasswordString.isEncodedAndSupported(cred);
		if (isEncoded && decodePassword) {
			//password needs to be decoded
			try {
				cred = SasPasswordString.decode(cred);
			} catch (SasPasswordEncodingException e) {
				logger.warn("unable to decode credential",e);
			}

		} else if (!isEncoded && !decodePassword) {
			//password needs to be encoded
			try {
				cred = SasPasswordString.encode(cred);
			} catch (SasPasswordEncodingException e) {
				logger.warn("unable to decode credential",e);
			}
		}


		// domain is never assigned in this method, so the identity always carries a null domain.
		si = new SimpleUserIdentity(id, cred, domain);
			
		return si;		
	}

	/**
	 * Only a String credential is returned; any other type, or null, yields null and the identity
	 * then has no password.
	 */
	protected String getCredentialFromIdentity(UserIdentityInterface identity){
		Object cred = identity.getCredential();
		if ( cred instanceof String) {
			return (String)cred;			
		} else {
			logger.debug("credential was not a string.  The returned identity will not have a credential.");
		}
		return null;
	}

	/**
	 * Uses the principal when it is a String, otherwise the resolved user name; cleaning applies
	 * only to a non-null result.
	 */
	protected String getUsernameFromIdentity(UserIdentityInterface identity,boolean cleanUsername){
		String id = null;
		Object principal = identity.getPrincipal();
		if ( principal instanceof String) {//best guess
			id = (String)principal;
		} else {
			logger.debug("principal was not defined as a string.");
		}
		if ( id == null ) {
			logger.debug("Unable to get a principal, attempting to use resolvedUserName");
			id = identity.getResolvedUserName();		
		}
		
		if ( id == null ) {
			logger.debug("despite the best attempts, the username is still null");
			return null;
		}

		if (cleanUsername) {
			id = cleanUsername(id);		
		}
		return id;
	}
	
	
	protected UserIdentityInterface getIdentityFromUserContext(UserContextInterface ui, String authDomain, String authType){
		
		UserIdentityInterface identity = null;
		try {

			// If the auth type is "none", don't bother trying to get identity
			if (authType == null || AUTHENTICATION_TYPE_NONE.equalsIgnoreCase(authType)) {
				return null;
			}
			else if (AUTHENTICATION_TYPE_USER_PASS.equalsIgnoreCase(authType)) {
				// user/password: the first identity whose domain equals authDomain and whose
				// principal text is non-null and does not contain "generatedpassworddomain".
				List<?> identities = ui.getIdentities();
				if (identities != null) {
					for (Object obj : identities) {
						if (obj instanceof UserIdentityInterface) {
							UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
							Object principal = userIdentity.getPrincipal();
							String userName = (principal != null ? principal.toString() : null); 
							if (userIdentity.getDomain().equals(authDomain) && userName != null 
									             && !userName.contains("generatedpassworddomain")) {
								identity = userIdentity;
								break;
							}
						}
					}
				}
			}
			else if (AUTHENTICATION_TYPE_TOKEN.equalsIgnoreCase(authType)) {
				// metadata: the domain lookup first; identities with other domains are used only
				// through the primary fallback below.
				identity = ui.getIdentityByDomain(authDomain);
				// No break in this loop and no non-primary fallback, so the last primary identity
				// in the list wins, and a list with none leaves null.
				if (identity == null) {
					// fall back to the primary identity
					List identities = ui.getIdentities();
					if (identities != null) for (Object obj : identities) {
						if (obj instanceof UserIdentityInterface) {
							UserIdentityInterface userIdentity = (UserIdentityInterface) obj;
							if (userIdentity.isPrimary()) {
								identity = userIdentity;
							}
						}
					}
				}
			} 
		} catch (RemoteException e) {
			// A RemoteException from either lookup is logged and whatever identity had been found
			// before it, often null, is returned.
			logger.debug("swallowing remote exception from getIdentityByDomain call to UserContextInterface",e);
		}
		
		return identity;
	}	
}
