package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.io.IOException;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * <p>
 * Proxy bean that uses CAS tickets for secure calls
 * </p>
 * 
 * <p>
 * The values in this bean will be converted into a proxy that always uses
 * ticket authentication for communications.
 * </p>
 * 
 * <p>
 * All normal transport properties for the underlying invocation are supported.
 * Example bean definition:
 * 
 * <pre>
 * { @code
 *     <bean id="normalProxy" class="com.ralnoro.svcs.remoting.client.SASClientTicketingProxy">
 *         <property name="serviceInterface" value="com.example.service.ExampleInterface"/>
 *         <property name="serviceUrl" value="http://localhost:8085/someService"/>
 *     </bean>}
 * </pre>
 * 
 * </p>
 * 
 */
public class SASClientTicketingProxy extends HttpInvokerProxyFactoryBean {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LogManager
			.getLogger(SASClientTicketingProxy.class);

	/**
	 * Tracks the TGT currently in use for a ticketing proxy; used to track
	 * changes in user login / session; stores a single TGT -- proxy can
	 * currently only handle one user at a time.
	 */
	private String tgt;

	/**
	 * Has at least one remote service method call been made?
	 */
	private volatile boolean isFirstCallMade = false;

	/**
	 * Lock object used to synchronize access to first call.
	 */
	private final Object firstCallLock = new Object();

	/**
	 * Default maximum number of retries.
	 */
	private static final int DEFAULT_MAX_RETRIES = 3;

	/**
	 * Name of the System property that contains the maximum number of retries
	 * property.
	 */
	private static final String RETRIES_PROP_NAME = "sas.svcs.remoting.sctp.maxRetries";

	/**
	 * Maximum number of invocation retries when an IOException occurs.
	 */
	private int maxRetries = Integer.getInteger(RETRIES_PROP_NAME,
			DEFAULT_MAX_RETRIES);

	/**
	 * Sets the maximum number of retries when an IOException is encountered
	 * in ticket-enabled remote method invocation.
	 * 
	 * @param maxRetries
	 *            The maximum number of retries to use when IOException is
	 *            encountered in ticket-enabled remote method invocation.
	 */
	public void setMaxRetries(final int maxRetries) {
		this.maxRetries = maxRetries;
	}

	/**
	 * <p>
	 * Returns the transformed service URL for the current instance. This
	 * routine strips default ports and ticket query parameters from the base
	 * URL, before returning the URL to the caller.
	 * </p>
	 * 
	 * @param mi
	 *            Method invocation that was called; must not be null.
	 * @return Transformed service URL.
	 */
	protected String getTransformedServiceUrl(final MethodInvocation mi) {
		String serviceUrl = this.getServiceUrl();

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Current service url is '" + serviceUrl
					+ "' for method invocation: " + mi.toString());
		}

		// Is the port 80?
		if (serviceUrl.contains(":80/")) {
			serviceUrl = serviceUrl.replace(":80/", "/");

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Removed :80/ from service url, new url is '"
						+ serviceUrl + "' for method invocation: "
						+ mi.toString());
			}
		} else if (serviceUrl.contains(":443/")) { // Or is it port 443?
			serviceUrl = serviceUrl.replace(":443/", "/");

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Removed :443/ from service url, new url is '"
						+ serviceUrl + "' for method invocation: "
						+ mi.toString());
			}
		}

		// Was a ticket query parameter previously added?
		// If so, remove it.
		serviceUrl = UriComponentsBuilder.fromHttpUrl(serviceUrl)
				.replaceQueryParam("ticket").build().toUriString();

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Service url is '" + serviceUrl
					+ "' after removing ticket query parameter"
					+ " (if present) for method invocation: " + mi.toString());
		}

		return serviceUrl;
	}

	/**
	 * <p>
	 * Acquires a service ticket for the current ticket-granting ticket and
	 * appends it to the service URL. If no auth client or ticket-granting
	 * ticket is available, any previous ticket is removed from the service
	 * URL.
	 * </p>
	 * 
	 * @param mi
	 *            Method invocation that was called; must not be null.
	 */
	protected synchronized void initialize(final MethodInvocation mi) {
		final AuthenticationClient authClient = AuthenticationClientHolder
				.get();

		if (null == authClient) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("No auth client set for method"
						+ " invocation: " + mi.toString());
			}

			if (null != tgt) {
				setServiceUrl(getTransformedServiceUrl(mi));
				tgt = null;
			}
			return;
		}

		final String clientTgt = authClient.getTicketGrantingTicket();

		if (null == clientTgt) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("No ticket-granting ticket found for"
						+ " method invocation: " + mi.toString());
			}

			if (null != tgt) {
				setServiceUrl(getTransformedServiceUrl(mi));
				tgt = null;
			}
			return;
		}

		tgt = clientTgt;

		String serviceUrl = getTransformedServiceUrl(mi);
		final String ticket = authClient.acquireTicket(serviceUrl);

		// The new ticket has not been used yet.
		isFirstCallMade = false;

		serviceUrl = serviceUrl + (serviceUrl.contains("?") ? "&" : "?")
				+ "ticket=" + ticket;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Acquired service ticket, service url now '"
					+ serviceUrl + "' for method invocation: " + mi.toString());
		}

		this.setServiceUrl(serviceUrl);
	}

	/**
	 * Determines if re-initialization is necessary.
	 * 
	 * @return True if initialization is needed; false otherwise.
	 */
	protected boolean needsInitialization() {
		if (null == tgt) {
			return true;
		}

		final AuthenticationClient authClient = AuthenticationClientHolder
				.get();

		if (null == authClient) {
			return true;
		}

		return !tgt.equals(authClient.getTicketGrantingTicket());
	}

	/**
	 * Initializes, if necessary.
	 * 
	 * @param mi
	 *            Method invocation that was called; must not be null.
	 */
	private synchronized void initIfNeeded(final MethodInvocation mi) {
		if (needsInitialization()) {
			initialize(mi);
		}
	}

	/**
	 * Private method that performs the actual invocation.
	 * 
	 * @param mi
	 *            Method invocation that was called; must not be null.
	 * @param remainingRetries
	 *            Number of retries left after an IOException.
	 * @return Result of the invocation.
	 * @throws Throwable
	 *             If an error occurs on the remote service.
	 */
	private Object invokeInternal(final MethodInvocation mi,
			final int remainingRetries) throws Throwable {
		try {
			initIfNeeded(mi);

			// The synchronization efforts below are an effort to
			// cooperatively manage a ticket's single-use qualities
			// across threads in the scenario where the first use of
			// the proxy (i.e. first use of a ticket) involves multiple
			// threads.
			if (!isFirstCallMade) {
				synchronized (firstCallLock) {
					if (!isFirstCallMade) {
						final Object ret = super.invoke(mi);
						isFirstCallMade = true;
						return ret;
					}
				}
			}

			return super.invoke(mi);
		} catch (RemoteAccessException e) {
			if (remainingRetries > 0) {
				final Throwable cause = e.getCause();

				if (cause instanceof IOException) {
					LOGGER.warn("IOException in remote method invocation: '"
							+ mi.toString()
							+ "'. Trying to reinitialize and retry"
							+ " call (maximum " + remainingRetries
							+ " more times).");

					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Reinitializing for underlying"
								+ " cause:", cause);
					}

					initialize(mi);

					return invokeInternal(mi, remainingRetries - 1);
				}
			}

			throw e;
		}
	}

	/**
	 * <p>
	 * Called when a method is invoked; performs the ticketed invocation with
	 * the configured number of retries.
	 * </p>
	 * 
	 * @param mi
	 *            Method invocation that was called; must not be null.
	 * @return Result of the invocation.
	 * @throws Throwable
	 *             If an error occurs on the remote service.
	 */
	@Override
	public Object invoke(final MethodInvocation mi) throws Throwable {
		return invokeInternal(mi, maxRetries);
	}
}
