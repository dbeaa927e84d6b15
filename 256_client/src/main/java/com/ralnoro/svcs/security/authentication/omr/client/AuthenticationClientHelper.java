package com.ralnoro.svcs.security.authentication.omr.client;

import com.ralnoro.framework.services.remoting.EndpointLocator;
import com.ralnoro.framework.services.remoting.ReachabilityChecker;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.client.SASClientHttpServiceProxy;
import com.ralnoro.svcs.remoting.client.SASClientTicketingProxy;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.rmi.RemoteException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper to work with the {@link AuthenticationClient}
 */
public class AuthenticationClientHelper {
	private static final Logger logger = LogManager.getLogger(AuthenticationClientHelper.class);

	/**
	 * Clear the authentication client
	 */
	synchronized public static void clearAuthentication() {
		AuthenticationClient client = AuthenticationClientHolder.get();
		if (null != client) {
			synchronized (client) {
				client.logout();
			}
		}
		// The holder is emptied after logout, so the next setAuthentication call builds a new
		// client.
		AuthenticationClientHolder.set(null);
	}

	/**
	 * Sets the {@link AuthenticationClient}.
	 * 
	 * 
	 * @param context
	 *            the {@code SessionContextInterface} to use
	 * @throws ServiceException
	 *             problem getting service interface
	 * @throws RemoteException
	 *             problem getting service interface
	 * @throws IllegalStateException
	 *             problem setting service interface
	 */
	public static void setAuthentication(SessionContextInterface context) throws ServiceException,
			RemoteException, IllegalStateException {
		setAuthentication(context, null);
	}

	/**
	 * Sets the {@link AuthenticationClient}.
	 * 
	 * @param context
	 *            the {@code SessionContextInterface} to use
	 * @param serviceRegistry
	 *            the {@code ServiceRegistryInterface} to use, or {@code null} to look it up
	 * @throws ServiceException
	 *             problem getting service interface
	 * @throws RemoteException
	 *             problem getting service interface
	 * @throws IllegalStateException
	 *             problem setting service interface
	 */
	public static void setAuthentication(SessionContextInterface context,
			ServiceRegistryInterface serviceRegistry) throws ServiceException, RemoteException,
			IllegalStateException {
		// A null context, or one without a user context, leaves the holder untouched.
		if (null == context) {
			return;
		}

		UserContextInterface uci = context.getUserContext();

		if (null == uci) {
			return;
		}

		// Locking the user context keeps threads sharing it from both finding the holder empty and
		// each logging on.
		synchronized (uci) {
			AuthenticationClient client = AuthenticationClientHolder.get();

			// An existing client is kept; only an empty holder leads to a new logon.
			if (client == null) {
				resetAuthentication(context, serviceRegistry);
			}
		}
	}

	/**
	 * Get url for CAS
	 * 
	 * @param sessionContext
	 *            the {@code SessionContextInterface}
	 * @param serviceRegistry
	 *            {@code ServiceRegistryInterface} instance
	 * @return the url for CAS
	 * @throws ServiceException
	 *             problem getting service interface
	 * @throws RemoteException
	 *             problem getting service interface
	 * @throws IllegalStateException
	 *             problem setting service interface
	 */
	private static String getCasUrl(SessionContextInterface sessionContext,
			ServiceRegistryInterface serviceRegistry) throws ServiceException, RemoteException,
			IllegalStateException {

		// With no registry given, a ticketing proxy to the registry URL from the user context is
		// built and used instead.
		if (null == serviceRegistry) {
			String registryUrl = EndpointLocator.getServiceRegistryUrl(sessionContext
					.getUserContext());
			SASClientTicketingProxy registryProxy = new SASClientTicketingProxy();
			registryProxy.setServiceInterface(ServiceRegistryInterface.class);
			registryProxy.setServiceUrl(registryUrl);
			registryProxy.afterPropertiesSet();
			serviceRegistry = (ServiceRegistryInterface) registryProxy.getObject();
		}

		SASClientHttpServiceProxy urlGeneratorProxy = new SASClientHttpServiceProxy(serviceRegistry,
				UrlGeneratorInterface.class);
		urlGeneratorProxy.afterPropertiesSet();

		UrlGeneratorInterface urlGenerator = (UrlGeneratorInterface) urlGeneratorProxy.getObject();
		// The internal URL is tried first and the external one is the fallback; null means neither
		// was reachable.
		String url = urlGenerator.generateInternalUrl("Logon Manager", "", "");
		if (!ReachabilityChecker.isReachable(url)) {

			url = urlGenerator.generateExternalUrl("Logon Manager", "", "");
			if (!ReachabilityChecker.isReachable(url)) {
				return null;
			}
		}

		return url;
	}

	/**
	 * Logon the client
	 * 
	 * @param sessionContext
	 *            the {@code SessionContextInterface} instance
	 * @param client
	 *            the {@code AuthenticationClient} instance
	 * @throws ServiceException
	 *             problem getting service interface
	 * @throws RemoteException
	 *             problem getting service interface
	 * @throws IllegalStateException
	 *             problem setting service interface
	 */
	private static void logon(SessionContextInterface sessionContext, AuthenticationClient client)
			throws ServiceException, RemoteException, IllegalStateException {

		// The one-argument constructor leaves the handler's userid null.
		OtpCallbackHandler handler = new OtpCallbackHandler(sessionContext.getUserContext()
				.getAuthServer());

		// The client is stored only after a successful logon; on any failure it is logged and the
		// holder stays empty, because resetAuthentication cleared it first.
		try {
			client.logon(handler);
			AuthenticationClientHolder.set(client);
		} catch (Throwable t) {
			logger.error("Error logging on to CAS with a generated OTP.",
					t);
		}
	}

	/**
	 * Reset the authentication
	 * 
	 * @param sessionContext
	 *            the {@code SessionContextInterface} instance
	 * @param serviceRegistry
	 *            the {@code ServiceRegistryInterface} instance
	 * @throws ServiceException
	 *             problem getting service interface
	 * @throws RemoteException
	 *             problem getting service interface
	 * @throws IllegalStateException
	 *             problem setting service interface
	 */
	private static void resetAuthentication(SessionContextInterface sessionContext,
			ServiceRegistryInterface serviceRegistry) throws ServiceException, RemoteException,
			IllegalStateException {
		// Clearing first means a failed URL lookup or logon leaves the holder empty rather than
		// holding the previous client.
		clearAuthentication();
		String casUrl = getCasUrl(sessionContext, serviceRegistry);
		if (null == casUrl) {
			logger.error("Unable to set CAS authentication client: no CAS url found");
			return;
		} else {
			AuthenticationClient client = new AuthenticationClient(casUrl);
			logon(sessionContext, client);
		}

	}
}
