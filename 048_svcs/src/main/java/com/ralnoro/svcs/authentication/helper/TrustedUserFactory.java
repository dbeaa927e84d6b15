package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.SubjectAuthenticator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import javax.security.auth.Subject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Creates trusted sas user metadata objects.
 * <p>
 * A trusted <code>Subject</code> is created for the user by a <code>TrustedSubjectFactory</code>
 * and authenticated with <code>SubjectAuthenticator.newAuthenticatedUser()</code>. The created
 * user is put into local admin mode for the configured domain. If the user cannot be
 * initialized, it will be treated as a public user.
 * </p>
 * <br>Suggested Configuration Options:
 * <ul>
 * <li><code>loginContextName</code> &mdash; The login context name used by the trusted subject factory
 * <li><code>domain</code> &mdash; The domain used by the trusted subject factory
 * <li><code>userService</code> &mdash; The user service used to collect the user metadata object.
 * <li><code>configurationService</code> &mdash; (optional) The configuration service used for public user handling
 * </ul> 
 */
public class TrustedUserFactory {
	
	private static final Logger LOGGER = LogManager.getLogger(TrustedUserFactory.class);
		
	UserServiceInterface userService;
	ConfigurationServiceInterface configurationService;
	/**
	 * These defaults apply until setLoginContextName or setDomain override them.
	 */
	TrustedSubjectFactory subjectFactory = new TrustedSubjectFactory("DefaultAuth", "SASTRUSTED");
	
	/**
	 * Construct the TrustedUserFactory
	 */
	public TrustedUserFactory(final UserServiceInterface userService) {
		this.userService = userService;
	}

	public void setLoginContextName(final String loginContextName) {
		subjectFactory.setLoginContextName(loginContextName);
	}

	public void setDomain(final String domain) {
		subjectFactory.setDomain(domain);
	}
	
	@Autowired(required=false)
	public void setConfigurationService(final ConfigurationServiceInterface configurationService) {
		this.configurationService = configurationService;
	}

	/**
	 * Test if the provided trusted subject factory can create the given user.
	 * @param userid
	 * @throws TrustedAuthenticationException
	 */
	public void test(final String userid) throws TrustedAuthenticationException {
		// Creation failures propagate. If user initialization fails, the public user context
		// returned by create is the one destroyed here.
		UserContextInterface user = create(userid);
		try {
			// A failure while destroying the test user is only logged, so the test still counts as
			// passed.
			user.destroy();
		} catch (Exception e) {
			// swallow this
			LOGGER.info("Failure destroying test user...", e);
		}
	}
	
	/**
	 * Creates an authenticated user context for the given userid.
	 * 
	 * @param userid
	 * @return The user context that represents the authentication; if the user cannot be
	 * initialized then this is the public user context
	 * @throws TrustedAuthenticationException 
	 */
	public UserContextInterface create(final String userid) throws TrustedAuthenticationException {
		// Steps run in order: build the trusted subject, authenticate it, then enable local admin
		// mode for the subject factory's domain.
		Subject s;
		try {
			s = subjectFactory.create(userid);
			UserContextInterface created = SubjectAuthenticator.newAuthenticatedUser(userService, s);
			created.enableLocalAdminMode(subjectFactory.getDomain());
			return created;
		} catch (UserInitializationException e) {
			return PublicUserHelper.handlePublicUser(e, configurationService, subjectFactory.getDomain());
		} catch (Exception e) {
			throw new TrustedAuthenticationException(e);
		}
	}
	
}
