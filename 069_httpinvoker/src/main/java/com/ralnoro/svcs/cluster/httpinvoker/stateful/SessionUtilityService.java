/*
 * Answers sessionCheck by collecting stateful server URIs, taken from HTTP session attributes
 * whose names are UUIDs and, when enabled, from SessionRouteHolder. It pings each URI with a
 * remote sessionCheck pinned to that server. The result merges the session's own inactive interval
 * with each server's reply. A target that fails its ping is removed from the session attributes
 * and from the route holder. Collection of targets depends on the "Policy.AllowServiceKeepAlives"
 * configuration setting.
 */
package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.cluster.client.SessionUtilityServiceInterface;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;

import javax.servlet.http.HttpSession;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class SessionUtilityService implements SessionUtilityServiceInterface, DisposableBean {

    public final static Logger LOGGER = LogManager.getLogger(SessionUtilityService.class);

    private HttpInvokerRequestExecutor executor;
    private ConfigurationServiceInterface configService;
    private StickyRandomPolicy policy;
    /**
     * Defaults to false, so routes held in SessionRouteHolder are ignored unless this is set.
     */
    private boolean useLocalSessionHolder;

    /**
     * Defaults to true. When false, the HTTP session is neither read nor used for the starting
     * time.
     */
    private boolean useClientSession = true;

    public void setExecutor(HttpInvokerRequestExecutor executor) {
        this.executor = executor;
    }

    public void setConfigurationService(ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

    public void setStickyRandomPolicy(StickyRandomPolicy policy) {
        this.policy = policy;
    }

    // only creates a policy when none has been set
    public void setServiceURLDAO(ServiceURLDAO serviceURLDAO) {
        // This only builds a policy when none is set yet. A later call to setStickyRandomPolicy
        // still replaces it.
        if (policy == null) {
            policy = new StickyRandomPolicy();
            policy.setServiceURLDAO(serviceURLDAO);
        }
    }

    public void setUseLocalSessionHolder(final boolean useLocalSesisonHolder) {
        this.useLocalSessionHolder = useLocalSesisonHolder;
    }

    public void setUseClientSession(final boolean useClientSession) {
        this.useClientSession = useClientSession;
    }

    /**
     * discover any possible route to SessionUtilityService keys from a session
     * @param sessionTargets
     * @param allowKeepAlives
     * @return remainingTime
     */
    @SuppressWarnings("unchecked")
    protected int discoverSessionTargets(MultiValueMap<URI, UUID> sessionTargets, boolean allowKeepAlives) {
        // Starts at 0, and stays 0 when the client session is off or no session exists. Otherwise
        // it takes the session's max inactive interval.
        int remainingTime = 0;
        if (useClientSession) {
            HttpSession session = SessionUtils.getSession(false);
            if (session != null) {
                remainingTime = session.getMaxInactiveInterval();
                if (allowKeepAlives) {
                    Enumeration<String> attNames = session.getAttributeNames();
                    String attName;
                    while (attNames.hasMoreElements()) {
                        attName = attNames.nextElement();
                        UUID uuid = null;
                        // Attribute names that do not parse as UUIDs are not stateful targets and
                        // are skipped.
                        try {
                            uuid = UUID.fromString(attName);
                        } catch (IllegalArgumentException e) {
                        }
                        if (null != uuid) {
                            Object obj = session.getAttribute(attName);
                            // Only String values that parse as URIs count. Anything else is
                            // skipped without an error.
                            if (obj instanceof String) {
                                try {
                                    URI selectionTarget = new URI((String) obj);
                                    // Several UUIDs can share one URI, so a single failed ping
                                    // later removes all of their attributes.
                                    sessionTargets.add(selectionTarget, uuid);
                                } catch (URISyntaxException e) {
                                }
                            }
                        }
                    }
                }
            }
        }

        return remainingTime;
    }

    /**
     * Check the preserved connection and update the remainingTime.
     * @param localTargets
     * @param sessionTargets
     * @param remainingTime
     * @return remainingTime
     */
    @SuppressWarnings("unchecked")
    protected int performSessionCheck(Set<URI> localTargets, MultiValueMap<URI, UUID> sessionTargets, int remainingTime) {
        // Go through the targets and find the one with the shortest timeout
        Set<URI> allTargets = new HashSet<URI>(localTargets.size() + sessionTargets.size());
        allTargets.addAll(localTargets);
        // Merging into a set pings a URI known from both sources only once.
        allTargets.addAll(sessionTargets.keySet());
        if (!allTargets.isEmpty()) {
            // set up service factory with the sticky policy
            AutoDiscoveredHttpService serviceFactory = new AutoDiscoveredHttpService(policy, SessionUtilityServiceInterface.class.getName());
            // set appropriate error handling
            serviceFactory.setMaximumFailuresPerUrl(1);
            serviceFactory.setMaximumTries(1);
            // set appropriate executor
            serviceFactory.setHttpInvokerRequestExecutor(executor);
            // This must run before getObject so the proxy is built with the policy and executor
            // set above.
            serviceFactory.afterPropertiesSet();
            SessionUtilityServiceInterface sessionUtilityService = (SessionUtilityServiceInterface) serviceFactory.getObject();

            for (URI target : allTargets) {
                try {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Attempting to set selection target and invoke SessionUtilityService for " + target);
                    }
                    // Pins this call to the target. The finally block clears the pin so it does
                    // not carry into the next target.
                    StickyRandomPolicy.setSelectionTarget(target);
                    // invoke SessionUtilityService
                    int timeout = sessionUtilityService.sessionCheck();
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(String.format("Max inactive session interval from '%s' is %d seconds", target, timeout));
                    }
                    // Two non-negative values keep the smaller, so 1800 and 600 give 600. If
                    // either is negative, the larger wins, so -1 and 600 give 600, and 1800 and -1
                    // give 1800.
                    if (timeout >= 0 && remainingTime >= 0) {
                        remainingTime = Math.min(remainingTime, timeout);
                    } else {
                        remainingTime = Math.max(remainingTime, timeout);
                    }
                } catch (Throwable t) {
                    LOGGER.warn("Exception encountered while pinging " + target, t);
                    // Only the UUID attributes that pointed at this failed target are removed from
                    // the session.
                    List<UUID> uuids = sessionTargets.get(target);
                    if (null != uuids && !uuids.isEmpty()) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("Attempting to remove target " + target + " from local session attributes");
                        }
                        HttpSession session = SessionUtils.getSession(false);
                        if (null != session) {
                            for (UUID uuid : uuids) {
                                session.removeAttribute(uuid.toString());
                            }
                        }
                    }
                    // Removes every route to the failed URI, but only if the URI came from the
                    // route holder.
                    if (localTargets.contains(target)) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("Attempting to remove target " + target + " from SessionRouteHolder");
                        }
                        SessionRouteHolder.removeUriIfPresent(target);
                    }
                } finally {
                    StickyRandomPolicy.clearSelectionTarget();
                }
            }
        }

        return remainingTime;
    }

    @Override
    public int sessionCheck() {
        // Without a configuration service or properties the setting is null, and parseBoolean
        // yields false. No targets are then collected, and only the session interval is returned.
        Properties props = (this.configService != null ? this.configService.getSettings("SAS Application Infrastructure") : null);
        String allowKeepAlivesSetting = (props != null ? props.getProperty("Policy.AllowServiceKeepAlives") : null);
        boolean allowKeepAlives = Boolean.parseBoolean(allowKeepAlivesSetting);

        // Get a list of all the session's keys that may hold a StatefulServer
        // target URI
        Set<URI> localTargets = new HashSet<URI>();
        MultiValueMap<URI, UUID> sessionTargets = new LinkedMultiValueMap<URI, UUID>();
        int remainingTime = discoverSessionTargets(sessionTargets, allowKeepAlives);

        // Add any route from SessionRouteHolder.
        if (allowKeepAlives && useLocalSessionHolder) {
            // Local routes are pinged only when keep-alives are allowed and the local holder is
            // enabled.
            localTargets.addAll(SessionRouteHolder.getRoutes());
        }

        // Update remainingTime after performing the session dependent
        // SessionUtilityService check
        remainingTime = performSessionCheck(localTargets, sessionTargets, remainingTime);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(String.format("Max inactive session interval is %d seconds", remainingTime));
        }

        return remainingTime;
    }

    @Override
    public void destroy() throws Exception {
        // Shuts down whichever policy was set or created by setServiceURLDAO.
        if (null != this.policy) {
            this.policy.destroy();
        }
    }

}
