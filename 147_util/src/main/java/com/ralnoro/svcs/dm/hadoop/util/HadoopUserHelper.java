package com.ralnoro.svcs.dm.hadoop.util;

import com.ralnoro.security.jgss.JGSSDelegation;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.hadoop.spi.exception.HadoopConfigurationException;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;
import com.ralnoro.svcs.identity.client.IdentityInformationService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosPrincipal;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.log4j.Logger;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.StringUtils;

/**
 * Helper class for determining and setting the UserGroupInformation to use for Hadoop operations. Used by HadoopUserFilter and HadoopUserInterceptor.
 */
public class HadoopUserHelper {

	private static final Logger log = Logger.getLogger(HadoopUserHelper.class);

	@Autowired
	private IServerDataService serverDataService;

	@Autowired
	private IdentityInformationService idService;

	@Autowired
	private IHadoopConfigurationService hadoopConfigurationService;

	@Autowired
	private HadoopConfigurationBean configBean;

	@Autowired
	private UserSessionFactory userSessionFactory;

	@Autowired
	private ITracerToolReaderService tracerToolReaderService;

	@Resource(name = "dmIdentityUtils")
	private IdentityUtils identityUtils;

	/**
	 * Hadoop Configuration. When setting configuration on UserGroupInformation class, it clears its static members. We do not want this to happen
	 * with every operation.
	 */
	private Configuration hadoopConfig = null;

	/**
	 * Run the action as the given user, or directly if no user is given.
	 * 
	 * Handle the exception unwrapping in order not to mess up multiple wraps.
	 *
	 * @param impersonationUser target user
	 * @param action privileged action
	 * @return object from the action
	 * @throws IOException on error
	 * @throws PrivilegedActionException on error
	 * @throws InterruptedException on error
	 * @throws InvocationTargetException on error
	 */
	private Object doAs(final UserGroupInformation impersonationUser,
		final PrivilegedExceptionAction<Object> action)
		throws IOException, PrivilegedActionException, InterruptedException, InvocationTargetException {

		// if there is no impersonation user, blithely run the action
		if (impersonationUser == null) {
			// An InvocationTargetException is handed on as it is, as on the doAs path below; any
			// other exception comes out as PrivilegedActionException, which execute then wraps in
			// InvocationTargetException.
			try {
				return action.run();
			} catch (final InvocationTargetException e) {
				throw e;
			} catch (final Exception e) {
				throw new PrivilegedActionException(e);
			}
		}

		// An InvocationTargetException thrown inside doAs arrives wrapped in
		// UndeclaredThrowableException. Rethrowing it unwrapped keeps nested wraps from piling up.
		try {

			// kick off the action
			return impersonationUser.doAs(action);

		} catch (final UndeclaredThrowableException e) {

			// handle the exception
			if (e.getUndeclaredThrowable() != null
				&& e.getUndeclaredThrowable() instanceof InvocationTargetException) {

				// unwrap the target exception (instead of any potential target
				// and UndeclaredThrowable "nested" wrapping)
				throw (InvocationTargetException) e.getUndeclaredThrowable();

			} else {

				// if not a target exception, re-throw undeclared
				throw e;
			}
		}

	}

	/**
	 * Get an insecured username that is mapped to the authentication domain of the hadoop server.
	 *
	 * Filter out null/empty usernames. This allows us to perform checks against the presence of a legitimate user and fall back to
	 * running the action directly.
	 *
	 * The username will be cleans 1st. Then if running MapR, a proxy user is used, otherwise a basic UGI is created.
	 *
	 * @return username when configured for insecured operations
	 * @throws IOException on error
	 */
	private UserGroupInformation getInsecureUser() throws IOException {

		// No server means no user, so the action runs as the process identity.
		final IHadoopServer server = getHadoopServer();

		if (server == null) {
			log.info("Hadoop server not defined.  Not setting HadoopUser.");
			return null;
		}

		String remoteUserName = identityUtils.getUsername(userSessionFactory, server.getAuthDomain(), server.getAuthType());
		if (!StringUtils.hasText(remoteUserName)) {
			log.warn("Username is empty on hadoop server.  Not setting HadoopUser.");
			return null;
		}

		//clean the cn
		remoteUserName = identityUtils.cleanUsername(remoteUserName);

		// MapR gets a proxy of the login user. Other distributions get a plain remote user with no
		// credentials.
		boolean isMapr = "mapr".equals(this.tracerToolReaderService.getValue("hadoop_internal_name"));

		if (isMapr) {
			log.debug("Using proxy user since we are on mapr");
			return UserGroupInformation.createProxyUser(remoteUserName, UserGroupInformation.getLoginUser());
		} else {
			return UserGroupInformation.createRemoteUser(remoteUserName);
		}
	}

	/**
	 * Get the hadoop server.
	 *
	 * @return hadoop server
	 */
	private IHadoopServer getHadoopServer() {
		// When several Hadoop servers are defined, only the first one in the list is used.
		final List<IHadoopServer> servers = serverDataService.getServersByType(IHadoopServer.class);
		if (servers == null || servers.isEmpty()) {
			return null;
		}
		return servers.get(0);
	}

	/**
	 * If authenticated, build the user from the delegated credentials.
	 *
	 * @return username
	 * @throws IOException on error
	 * @throws GSSException if no credential available
	 */
	private UserGroupInformation getSecureUser() throws IOException, GSSException {

		final Authentication auth = SecurityContextHolder.getContext()
			.getAuthentication();

		// Without an authenticated user, null is returned and the action runs directly.
		if (auth == null || auth.getName() == null) {
			log.debug("User not authenticated, not running as secured user.");
			return null;
		}

		final String username = auth.getName();

		final GSSCredential cred = JGSSDelegation.getDelegCred(username);

		// A missing delegated credential is an error, not a fallback to running directly.
		if (cred == null) {
			throw new HadoopConfigurationException("Failed to find GSSCredential. Check Kerberos configuration.",
				null, "HADOOP_NO_CREDENTIALS");
		}

		// create new subject
		final Subject subject = new Subject();

		final String princName = cred.getName()
			.toString();

		log.debug("Adding " + princName + " as KerberosPrincipal to the Subject");

		subject.getPrincipals()
			.add(new KerberosPrincipal(princName));

		log.debug("Adding gss credential to subject");

		final Set<Object> privCreds = subject.getPrivateCredentials();

		privCreds.add(cred);

		// The subject carries the Kerberos principal and the delegated GSS credential.
		final UserGroupInformation ugi = UserGroupInformation.getUGIFromSubject(subject);

		return ugi;

	}

	/**
	 * Determine whether the user must be wrapped in Subject.doAs.
	 *
	 * @return whether the request should be wrapped
	 */
	public synchronized boolean shouldWrap() {
		// The configuration is cached after the first success. While no files exist it stays null,
		// so each call checks the files again.
		if (this.hadoopConfig == null) {
			if (!this.configBean.isConfigured()) {
				return false;
			}
			this.hadoopConfig = this.configBean.getConfiguration();
			if (log.isDebugEnabled()) {
				log.debug("Setting configuration on UGI.");
				log.debug(
					"Config rules: " + this.hadoopConfig.get("hadoop.security.auth_to_local"));
			}
			UserGroupInformation.setConfiguration(this.hadoopConfig);
		}

		return true;
	}

	/**
	 * Run the action as the secure or insecure hadoop user, with the hadoop server held for the current thread.
	 *
	 * @param action hadoop action to perform
	 * @return object from the action
	 * @throws IOException on error
	 * @throws PrivilegedActionException on error
	 * @throws InterruptedException on error
	 * @throws InvocationTargetException on error
	 */
	public Object execute(final PrivilegedExceptionAction<Object> action)
		throws IOException, PrivilegedActionException, InterruptedException, InvocationTargetException {

		try {

			// The server is set before the user is resolved, so code inside the action can read it
			// through HadoopServerHolder.
			HadoopServerHolder.set(getHadoopServer());

			if (hadoopConfigurationService.isSecure()) {
				return doAs(getSecureUser(), action);
			} else {
				return doAs(getInsecureUser(), action);
			}

		} catch (final InvocationTargetException e) {
			// Passed through as it is, so callers see only one level of wrapping.
			throw e;

		} catch (final Throwable t) {
			// Everything else becomes InvocationTargetException, including
			// PrivilegedActionException, GSSException and runtime errors.
			throw new InvocationTargetException(t);

		} finally {
			HadoopServerHolder.set(null);
			// This method never sets it, yet clears it too, so a workspace server held earlier on
			// this thread is dropped.
			WorkspaceServerHolder.set(null);
		}

	}

}
