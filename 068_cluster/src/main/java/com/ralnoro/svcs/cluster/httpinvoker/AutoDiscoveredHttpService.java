/*
 * A client proxy for an HTTP-invoker service whose URL is not configured but chosen on each call.
 * Each invocation asks the load-balance policy for a URL under the key ServicePublisher publishes,
 * runs the call through the superclass with that URL held in a thread-local, and retries on
 * failures. Failure counts per URL decide when the policy is told to drop a URL, but only after
 * some call has succeeded. Until then, retries sleep between attempts, and handleTimePeriods logs
 * a warning once and finally gives up by elapsed time. A policy must be set before
 * afterPropertiesSet.
 */
package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.svcs.cluster.CacheInterface;
import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.balance.RandomPolicy;
import com.ralnoro.svcs.cluster.balance.ZeroResultsException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpRetryException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

public class AutoDiscoveredHttpService extends HttpInvokerProxyFactoryBean implements InitializingBean {

    // logging
    private static final Logger logger = Logger.getLogger(AutoDiscoveredHttpService.class);

    // constants
    private static final String SERVICE_URL_PLACEHOLDER = "placeholder";
    private static final int DEFAULT_MAX_TRIES = 100;
    private static final int DEFAULT_MAX_FAILURES = 25;
    /**
     * The property is read in seconds and turned into milliseconds, so the default 3600 gives
     * 3,600,000 ms, one hour.
     */
    private static int warningPeriod = Integer.getInteger("sas.auto.initial.warning.period", 3600).intValue() * 1000;
    static {
        // Floors the warning period at 1,200,000 ms; a property of 600 (600,000 ms) is raised to
        // it.
        warningPeriod = warningPeriod > 1200000 ? warningPeriod : 1200000; // default to 20
                                                                            // minutes, or set by
                                                                            // user if greater
    }
    /**
     * With the default one-hour warning this gives 7,200,000 ms, so handleTimePeriods gives up
     * after 120 minutes without a success.
     */
    private static int failurePeriod = 2 * warningPeriod; // give the fail period twice
                                                            // as much time as the warning

    // private members
    private int maxTries = Integer.getInteger("sas.auto.discovered.max.tries", DEFAULT_MAX_TRIES).intValue();
    /**
     * Both limits are read from system properties when each instance is created; the setters below
     * override them.
     */
    private int maxFailuresPerUrl = Integer.getInteger("sas.auto.discovered.max.failures", DEFAULT_MAX_FAILURES)
            .intValue();
    private LoadBalancePolicyInterface lbPolicy;
    /**
     * -1 marks that no attempt has started; handleTimePeriods sets it on the first attempt and
     * never resets it.
     */
    private long firstAttemptTime = -1;
    /**
     * Set by the first completed call and never cleared; it switches retries from waiting for
     * services to start to removing failing URLs.
     */
    private boolean hasSucceeded = false;
    private boolean haveIssuedError = false;
    /**
     * Failure counts keyed by URL alone and shared by all threads using this proxy; a success
     * clears the entry for that URL.
     */
    private Map failureMap = new ConcurrentHashMap();
    // the url of the current thread's call, so that concurrent calls of this proxy keep their own
    private ThreadLocal currentUrl = new ThreadLocal();

    public AutoDiscoveredHttpService() {
        super();

        // The superclass needs a service URL, and setServiceUrl accepts only this placeholder; the
        // real URL is chosen per call.
        setServiceUrl(SERVICE_URL_PLACEHOLDER);
    }

    /**
     * @deprecated This method of constructing an AutoDiscoveredHttpService is deprecated. Please use
     *             {@link AutoDiscoveredHttpService#AutoDiscoveredHttpService(LoadBalancePolicyInterface, String)} to
     *             specify the full LoadBalancePolicy.
     */
    public AutoDiscoveredHttpService(final CacheInterface cache, final String name, final String serviceInterface) {
        // Wraps the cache in a RandomPolicy and hands over to the policy constructor.
        this(new RandomPolicy(cache), serviceInterface);

        logger
                .warn("#### The (CacheInterface, name, serviceInterface) method of constructing "
                        + "an AutoDiscoveredHttpService is deprecated. Please use the "
                        + "(LoadBalancePolicy, String) method instead. ####");
    }

    public AutoDiscoveredHttpService(final LoadBalancePolicyInterface policy, final String serviceInterface) {
        super();

        setLoadBalancePolicy(policy);
        setServiceUrl(SERVICE_URL_PLACEHOLDER);

        try {
            // Resolved here, so a missing interface class fails bean creation with an
            // IllegalStateException whose cause is the ClassNotFoundException.
            setServiceInterface(Class.forName(serviceInterface));
        } catch (ClassNotFoundException cnfe) {
            IllegalStateException ise = null;
            logger.error("Unable to find class: " + serviceInterface + " for creation of bean. "
                    + "Please check your ClassPath and ClassLoader for its availability.");
            ise = new IllegalStateException("Unable to find class: " + serviceInterface + ". Please check your "
                    + "ClassPath and ClassLoader for its availability.");
            ise.initCause(cnfe);

            throw ise;
        }
    }

    public void setMaximumTries(int tries) {
        this.maxTries = tries;
    }

    public void setLoadBalancePolicy(LoadBalancePolicyInterface policy) {
        this.lbPolicy = policy;
    }

    public void setMaximumFailuresPerUrl(int maxFailures) {
        this.maxFailuresPerUrl = maxFailures;
    }

    /**
     * @deprecated Use {@link AutoDiscoveredHttpService#setLoadBalancePolicy(LoadBalancePolicyInterface)} and set a
     *             more configurable LoadBalancePolicy instead.
     */
    public void setCache(CacheInterface cache) {
        logger.warn("#### The setCache method of AutoDiscoveredHttpService is deprecated. "
                + "Please set the full LoadBalancePolicy directly instead. ####");

        // Fills in a policy only when none is set, so a policy set earlier wins.
        if (null == this.lbPolicy) {
            this.lbPolicy = new RandomPolicy(cache);
        }
    }

    public void setServiceUrl(String url) {
        // Any value but the placeholder is refused, null included.
        if (!SERVICE_URL_PLACEHOLDER.equals(url)) {
            throw new IllegalStateException("AutoDiscoveredHttpService is just that, automatically "
                    + "discovered. You cannot provide the url for it.");
        }

        super.setServiceUrl(url);
    }

    public String getServiceUrl() {
        // Inside invoke this returns the URL chosen for the current thread; otherwise it returns
        // the placeholder held by the superclass.
        String url = (String) currentUrl.get();
        return (null != url) ? url : super.getServiceUrl();
    }

    public void afterPropertiesSet() {
        super.afterPropertiesSet();

        // Checked after the superclass's own checks; without a policy invoke could not choose a
        // URL.
        if (null == this.lbPolicy) {
            throw new IllegalStateException("AutoDiscoveredHttpService requires a LoadBalancePolicy. "
                    + "Please check your Spring configuration.");
        }
    }

    // builds the key that will be used to search the cache
    private String getKey() {
        // Must equal the key ServicePublisher.makeKey builds for the exporter, SERVICE_PREFIX plus
        // the interface name, or the policy finds no published URLs.
        StringBuffer buf = new StringBuffer(100);
        buf.append(ServicePublisher.SERVICE_PREFIX);
        buf.append(getServiceInterface().getName());

        return buf.toString();
    }

    public Object invoke(MethodInvocation invocation) throws Throwable {
        Object result = null;
        final String serviceInterface = getServiceInterface().getName();
        int zeroResultsCounter = 0;

        // The counter only advances once hasSucceeded is true (see the finally block), so before
        // any success the attempts are bounded by time in handleTimePeriods, not by maxTries.
        for (int i = 0; i < maxTries; i++) {

            // interrogate when to error out
            handleTimePeriods(serviceInterface);

            String url = null;

            try {

                // choose a url
                url = (String) lbPolicy.choose(getKey());

                // Set before the superclass call so getServiceUrl returns this thread's choice
                // during the call.
                currentUrl.set(url);
                if (logger.isDebugEnabled()) {
                    logger.debug("Attempting a call to: " + getServiceUrl() + " to satisfy "
                            + "request for interface, " + serviceInterface);
                }

                // call proxied object
                result = super.invoke(invocation);

                // succeeded
                updateFailures(getKey(), url);

                // From now on failures count toward removing URLs, and a ZeroResultsException ends
                // the loop instead of waiting.
                hasSucceeded = true;

                // return the result
                return result;
            } catch (RemoteAccessException e) {

                // remove bad url
                Throwable cause = e.getCause();
                // The cause itself, not the wrapping RemoteAccessException, reaches the caller,
                // and no other URL is tried.
                if (cause instanceof ClassNotFoundException) {

                    // specifically handle this version mismatch; it cannot be retried
                    logger.error("Received error when accessing: " + getServiceUrl() + " due to the client "
                            + "having a different classpath than the server. Please ensure that your "
                            + "classpath contains all necessary classes for calling this service.");
                    throw cause;
                } else {

                    // retry below
                    handleFailure(url, e);
                }
            } catch (ZeroResultsException e) {

                // if have never successfully found a service endpoint
                if (!hasSucceeded) {
                    // ZeroResultsException comes from the policy when no URL is published under
                    // the key. Each one waits 15 seconds and every 20th warns, so a warning comes
                    // after about five minutes of waiting.
                    zeroResultsCounter++;

                    if ((zeroResultsCounter % 20) == 0) {
                        warnAboutTries(zeroResultsCounter, serviceInterface);
                    }

                    try {

                        // sleep for 15 seconds
                        Thread.sleep(15000);
                    } catch (InterruptedException x) {

                        // an interruption ends the call, keeping the interrupt status
                        Thread.currentThread().interrupt();
                        throw x;
                    }
                } else {

                    // have succeeded in the past, so no need to keep retrying
                    break;
                }

            } catch (InterruptedIOException e) {

                // timeout
                logger.info("Received an error perceived as transient for url, " + url + ".", e);
            } catch (HttpRetryException e) {

                // the redirect received requires client action that was not possible given the
                // request scenario (streamed, changed verb, etc.)
                logger.info("Received an error perceived as transient for url, " + url + ".", e);
            } catch (IOException e) {

                // transient error; retry
                handleFailure(url, e);
            } finally {
                // Cleared on every exit path, so a reused thread carries no stale URL into later
                // calls or into getServiceUrl.
                currentUrl.remove();
                if (!hasSucceeded) {
                    // Undoes the loop's increment, so attempts made before the first success do
                    // not use up maxTries.
                    i--;
                }
            }
        }

        // Reached by the break on ZeroResultsException after a success, or when maxTries attempts
        // fail after a success.
        throw new IllegalStateException("No services are available for: " + serviceInterface
                + ". Is a required process not started?");
    }

    private void updateFailures(final String key, final String url) {
        // A success wipes the URL's count, so only failures since its last success count toward
        // removal.
        failureMap.remove(url);
    }

    private void handleFailure(final String url, Throwable problem) {
        String key = getKey();

        int times = 0;
        // With the default limit of 25, failures one to 25 of a URL only raise its count; after a
        // success, the 26th removes it from the policy.
        Integer timesInteger = (Integer) failureMap.get(url);
        if (null != timesInteger) {
            times = timesInteger.intValue();
        }

        // Before any success a URL is never removed; its count keeps rising and each failure waits
        // 5 seconds, warning on every 60th, about five minutes of waits.
        if (times >= maxFailuresPerUrl && hasSucceeded) {
            logger.warn("Received error when accessing: " + url + ". Removing from service.", problem);
            // For a CacheBasedPolicy this replaces the local list for the key with a copy lacking
            // this URL.
            lbPolicy.remove(key, url);
        } else {
            int newTimes = times + 1;
            failureMap.put(url, Integer.valueOf(newTimes));

            if (!hasSucceeded) {
                if ((newTimes % 60) == 0) {
                    warnAboutTries(newTimes, url);
                }

                try {

                    // sleep for 5 seconds
                    Thread.sleep(5000);
                } catch (InterruptedException e) {

                    // an interruption ends the call, keeping the interrupt status
                    Thread.currentThread().interrupt();
                    // The interrupt ends the whole invoke, since this runs inside its retry loop.
                    throw new IllegalStateException("Interrupted while waiting to retry a call to: " + url, e);
                }
            }
        }
    }

    private void handleTimePeriods(String serviceInterface) {

        // first time in; record start time
        if (firstAttemptTime < 0) {
            // Set on the first attempt made through this proxy; later invocations measure from the
            // same start.
            firstAttemptTime = System.currentTimeMillis();
        }

        // time to give up
        if ((!hasSucceeded) && ((System.currentTimeMillis() - firstAttemptTime) > failurePeriod)) {
            // Only before any success: with the defaults, an attempt more than 120 minutes after
            // the first one throws UnavailableServiceException.
            throw new UnavailableServiceException("The system attempted to find and access a service for interface '"
                    + serviceInterface + "' for " + (failurePeriod / 1000 / 60) + " minutes and was unsuccessful.");
        }

        // warning period
        if ((!hasSucceeded) && (!haveIssuedError)
                && ((System.currentTimeMillis() - firstAttemptTime) > warningPeriod)) {
            StringBuffer buf = new StringBuffer(500);
            buf.append("#############################################################################################\n");
            buf.append("### Attempting to access service for interface '").append(serviceInterface);
            buf.append("' for ").append(warningPeriod / 1000 / 60).append(" minutes. #####\n");
            buf.append("### Please ensure that the process providing the service is starting. #######################\n");
            buf.append("### After ").append(failurePeriod / 1000 / 60);
            buf.append(" minutes, the service will be considered unavailable. ##############################\n");
            buf
                    .append("#############################################################################################");

            logger.error(buf.toString());

            // Makes the warning block appear once per proxy instance.
            haveIssuedError = true;
        }
    }

    private void warnAboutTries(int num, String requestFor) {
        // requestFor is the interface name for zero-result warnings and the URL for failure
        // warnings.
        StringBuffer buf = new StringBuffer(500);
        buf.append("Have received ").append(num).append(" failures while ");
        buf.append("trying to access an auto-discoverable service to satisfy request for '");
        buf.append(requestFor);
        buf.append("'. Please ensure that the application and/or process surfacing this interface is ");
        buf.append("still in the process of starting.");

        logger.warn(buf.toString());
    }
}
