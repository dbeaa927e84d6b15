package com.ralnoro.svcs.authentication.scs.cluster.httpinvoker;

import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;
import com.ralnoro.svcs.authentication.scs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.authentication.scs.cluster.balance.RandomPolicy;
import com.ralnoro.svcs.authentication.scs.cluster.balance.ZeroResultsException;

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

/*
 * {@link HttpInvokerProxyFactoryBean} with which client code
 * can employ the full service auto-discovery available for clustered
 * services.
 * <p>
 * To use this class in your Spring configuration, declare a bean in your
 * application context that is assigned the appropriate values. At present,
 * do not provide a {@code serviceUrl} property value.
 * <xmp>
 * ...
 *  &lt;bean id=&quot;someAutoService&quot;
 *      class=&quot;com.ralnoro.svcs.authentication.scs.cluster.httpinvoker.AutoDiscoveredHttpService&quot;&gt;
 *      &lt;property name=&quot;serviceInterface&quot;
 *          value=&quot;your.company.services.SomeService&quot;/&gt;
 *      &lt;property name=&quot;cache&quot; ref=&quot;someAutoService&quot;/&gt;
 *  &lt;/bean&gt;
 * ...
 * </xmp>
 * <p>
 * Note that this class is not globally thread safe. This is true due to
 * tradeoffs in performance made for incurring less overhead when
 * behaving routinely. For example, should there be mid-stream URL switches in
 * this bean for load balancing, then this bean should be created multiple
 * times for each use-point. This allows for moderate accuracy when higher
 * levels of thread safety/accuracy are not needed.
 *  
 */
public class AutoDiscoveredHttpService	extends HttpInvokerProxyFactoryBean
										implements InitializingBean {

	/* Standard logger */
	private static final Logger logger =
										Logger.getLogger ( AutoDiscoveredHttpService.class );
	
	/* The URL that this <code>FactoryBean</code> will always place into the
	 * service Url contract. */
	private static final String SERVICE_URL_PLACEHOLDER	= "placeholder";

	/* The default maximum number of tries */
	private static final int DEFAULT_MAX_TRIES		= 100;
	
	/* The default maximum number of failures for an endpoint */
	private static final int DEFAULT_MAX_FAILURES	= 25;
	
	/* The warning and failure periods, in milliseconds, that will be
	 * used when trying to access a service. */
	private static  int warningPeriod;
	/**
	 * Both periods are static, so they are shared by every instance and read once, when the class
	 * loads.
	 */
	private static  int failurePeriod;
	
	static {
		// The property is in seconds; the default 3600 gives 3,600,000 ms.
		warningPeriod =
			Integer.getInteger ( "sas.auto.initial.warning.period", 3600 ).intValue ( ) * 1000;
		// The warning period has a floor of 1,200,000 ms (20 minutes); a property of 600 gives
		// 600,000, which is raised to 1,200,000.
		warningPeriod = ( warningPeriod > 1200000 ? warningPeriod : 1200000 );
		// The failure period is always twice the warning, so the default gives 7,200,000 ms, or 2
		// hours.
		failurePeriod = warningPeriod * 2;
	}
	
	
	/* The maximum total number of tries to attempt */
	private int maxTries = Integer.getInteger ( "sas.auto.discovered.max.tries",  DEFAULT_MAX_TRIES );
	
	/* The maximum number of failures per URL  */
	private int maxFailuresPerUrl =
					Integer.getInteger (	"sas.auto.discovered.max.failures",
											DEFAULT_MAX_FAILURES );
	/* The load-balance policy to use to distinguish between multiple options */
	private LoadBalancePolicyInterface lbPolicy;
	
	/* The first time a service call was attempted */
	private long firstAttemptTime = -1;
	
	/* Whether we have succeeded yet */
	private boolean hasSucceeded = false;
	
	/* Whether we have issued an error */
	private boolean haveIssuedError = false;
	
	
	/* A concurrent map from the URL to the number of failures. */
	private final Map failureMap = new ConcurrentHashMap ( );
	
	
	/**
	 * Default no-arg constructor.
	 */
	public AutoDiscoveredHttpService ( ) {
		// Spring's afterPropertiesSet requires a service URL, so the placeholder is set; the
		// setServiceUrl override accepts only this value.
		setServiceUrl ( SERVICE_URL_PLACEHOLDER );
	}
	
	/**
	 * Create a new {@code AutoDiscoveredHttpService} using the provided
	 * {@link CacheInterface} to determine which services are available.
	 *  
	 * @param c The {@code CacheInterface} used to provide the service
	 *          endpoints.
	 * @param name The name of the service to call
	 * @param serviceInterface The full-dotted String name of the service 
	 */
	@Deprecated
	public AutoDiscoveredHttpService (	final CacheInterface c,
										final String name,
										final String serviceInterface	) {
		
		// The cache is wrapped in a RandomPolicy, so this constructor behaves like the
		// policy-based one with random choice.
		this ( new RandomPolicy ( c ), serviceInterface );
		logger.warn (
			"#### The (CacheInterface, name, serviceInterface) method of "+
			"constructing an AutoDiscoveredHttpService is deprecated. Please "+
			"use the (LoadBalancePolicy, String) method instead. ####" );
		
	}
	
	
	public AutoDiscoveredHttpService (	final LoadBalancePolicyInterface p,
										final String serviceInterface	){
		
		// The policy is set first, so the bean holds a policy even before the service interface is
		// resolved.
		setLoadBalancePolicy ( p );
		setServiceUrl ( SERVICE_URL_PLACEHOLDER );
		try {
			Class serviceClass = Class.forName ( serviceInterface );
			setServiceInterface ( serviceClass );
		} catch ( ClassNotFoundException cnfe ) {
			logger.error ( "Unable to find class: " + serviceInterface +
				    " for creation of bean. Please check your ClassPath " +
				    "and ClassLoader for its availability." );
			
			IllegalStateException ise = new IllegalStateException (
                "Unable to find class: " + serviceInterface + ". Please " +
                "check your ClassPath and ClassLoader for its availability." );
			// The ClassNotFoundException is kept as the cause, so the stack trace shows the
			// original lookup failure.
			ise.initCause ( cnfe );
			throw ise;
		}
		
	}
	
	/**
	 * Set the maximum total number of attempts to perform for a service
	 * before throwing an exception. The default value is 100.
	 *  
	 * @param t The maximum total number of attempts before throwing an
	 *          exception.
	 */
	public void setMaximumTries ( final int t ) {
		// Before the first success, invoke steps its counter back after each try, so this limit
		// applies only once a call has succeeded.
		this.maxTries = t;
	}
	
	/**
	 * Set the load balancing policy to be used.
	 * 
	 * @param p The {@code LoadBalancePolicyInterface} underlying this
	 *          {@code AutoDiscoveredHttpService}.
	 */
	public void setLoadBalancePolicy ( 	final LoadBalancePolicyInterface p ) {
		this.lbPolicy = p;
	}
	
	/**
     * Set the maximum number of failures that will be tolerated per url before
     * it is removed entirely from the list. The default maximal failures per
     * URL is 25.
     * <p>
     * Note that failures only apply after the first success for this bean.
     * This is because if the system is coming up, we don't want to
     * immediately remove options. However, once a single time can be validated,
     * then removing endpoints with issues becomes more productive.
     *  
     * @param m The maximum number of failures per URL to accept or 25 if no
     *          value is provided.
     */
    public void setMaximumFailuresPerUrl ( final int m ) {
        this.maxFailuresPerUrl = m;
    }
    
    /**
	 * This class allows this {@link #setCache(CacheInterface)} method
	 * to be called if the argument passed in is a {@link CacheInterface}
	 * giving historical backwards-compatibility.
	 *  
	 * @param c The {@link CacheInterface} to set.
	 */
	@Deprecated
	public void setCache ( final CacheInterface c ) {
		
		logger.warn (
			"#### The setCache method of AutoDiscoveredHttpService is " +
			"deprecated. Please set the full LoadBalancePolicy directly " +
			"instead. ####" );
		
		// An existing policy is kept and the given cache is then not used.
		if ( null == lbPolicy ) {
			lbPolicy = new RandomPolicy ( c );
		}
		
	}

	/**
	 * Override the {@code setServiceUrl} to throw an exception if someone
	 * actually tries to set a service URL for this endpoint. Doing so is
	 * prohibited. 
	 * 
	 * @param url The URL to have been set as the endpoint for this
	 *            instance.
	 */
	public void setServiceUrl ( final String url ) {
		
		// Any value but the placeholder is rejected; invoke sets the discovered URLs through
		// super.setServiceUrl, which skips this check.
		if ( !SERVICE_URL_PLACEHOLDER.equals ( url ) ) {
			throw new IllegalStateException (
				"AutoDiscoveredHttpService is just that, automatically " +
				"discovered. You cannot provide the url for it.");
		}
		
		super.setServiceUrl ( url );
		
	}
	
	/**
     * Make sure that a load balance policy has been set. If not,
     * throw an exception.
     */
	public void afterPropertiesSet() {
	
		// The superclass checks run first, and they need the placeholder URL and the service
		// interface.
		super.afterPropertiesSet ( );
		
		// Without a policy, invoke could not choose an endpoint.
		if ( null == this.lbPolicy ) {
			throw new IllegalStateException (
				"AutoDiscoveredHttpService requires a LoadBalancePolicy. " +
				"Please check your Spring configuration." );
		}
		
	}
	
	/**
	 * Return the simple key from which the cache-based information is to be
	 * attained. In this case, the key is the {@link Class} name of the
	 * {@link #getServiceInterface()} that is being attempted to call. 
	 * 
	 * @return The String key for looking up information in the cache
	 */
	private String getKey ( ) {
		final String serviceInterface = getServiceInterface ( ).getName ( );
		// For bogus.com.foo.AlsoBogus this gives "/sas/auto/services/bogus.com.foo.AlsoBogus".
		return "/sas/auto/services/" + serviceInterface;
	}
	
	/**
     * The method primarily call the super{@link HttpInvokerProxyFactoryBean#invoke(MethodInvocation)}
     * but also adds the service discovery and retryability that is required
     * for this factory to function. 
     * 
     * @param invocation The {@link MethodInvocation} that encompasses the
     *                    {@link java.lang.reflect.Method} to call against the
     *                    current target.
     */
	public Object invoke ( final MethodInvocation invocation ) throws Throwable {
		
		/* Set the values that we are going to use once */
		final String serviceInterface = getServiceInterface ( ).getName ( );
		Object result = null;
        // This counts empty lookups across the whole call, so warnings go out every 20th empty
        // lookup.
        int zeroResultsCounter = 0;

		/* 
		 * We begin by setting both the retry count and the service URL to
		 * the appropriate values.
		 */
		for ( int i = 0; i < this.maxTries; i++ ) {
			/* Step zero, have we gone past our time? */
			handleTimePeriods ( serviceInterface );	
			/* Step one, determine the best service options available */
			String url = null;
			try {
                
				// The policy throws ZeroResultsException when no endpoint is listed; that case is
				// handled below.
				url = (String) this.lbPolicy.choose ( getKey ( ) );
				
				/*
				 * Step two, attempt to connect only 1 time against the
				 * provided endpoint.
				 */
				super.setServiceUrl ( url );
				if ( logger.isDebugEnabled ( ) ) {
					logger.debug (
						"Attempting a call to: " + super.getServiceUrl ( ) +
						" to satisfy request for interface, " + serviceInterface );
				}
				result = super.invoke ( invocation );
				// On success only this URL's failure count is cleared, and hasSucceeded becomes
				// true. From then on, failures can remove endpoints, and tries count against
				// maxTries.
				updateFailures ( getKey ( ), url );
				hasSucceeded = true;
				return result;
			} catch ( final RemoteAccessException e ) {
				final Throwable cause = e.getCause ( );
				// A ClassNotFoundException means the client and server classpaths differ, and
				// another endpoint would fail the same way, so it is thrown at once instead of
				// retried.
				if ( cause instanceof ClassNotFoundException  ) {
					logger.error (
					    "Received error when accessing: " +
					    super.getServiceUrl ( )+ " due to the client having a " +
					    "different classpath than the server. Please ensure that " +
					    "your classpath contains all necessary classes for " +
					    "calling this service." );
					throw cause;
				}
				// Other remote access errors count as a failure against this URL.
				handleFailure ( url, e );
			
			}  catch ( final ZeroResultsException e ) {
			    /*
			     * The policy found no candidate. Until a first success, give
			     * the services time to come up by waiting and retrying.
			     */
                if (!hasSucceeded) {
                    zeroResultsCounter++;

                    // With the 15-second sleep, every 20th empty lookup logs a warning, roughly
                    // every 5 minutes.
                    if (zeroResultsCounter % 20 == 0) {
                        warnAboutTries(zeroResultsCounter, serviceInterface);
                    }
                    // An interrupt restores the flag and ends the call.
                    try {
                        Thread
                                .sleep(15*1000);//wait for 15 secs
                    } catch (InterruptedException x) {
                        Thread.currentThread ( ).interrupt ( );
                        throw x;
                    }
                }else{
                    // After a success, an empty endpoint list ends the loop and reaches the
                    // IllegalStateException below.
                    break;
                }
			    
			}catch ( final InterruptedIOException e ) {
			    /* Perceived as transient; just log and let it be retried. */
                logger.info (
                        "Received an error perceived as transient for url, "+url+".", e );
				
			}catch ( final HttpRetryException e ) {
			    /* Perceived as transient; just log and let it be retried. */
                 logger.info (
                         "Received an error perceived as transient for url, "+url+".", e );
                
        		} catch ( final IOException e ) {
        		// InterruptedIOException and HttpRetryException are IOException subclasses, so
        		// their catches must stay above this one to be treated as transient.
        		handleFailure ( url, e );
        		} catch ( final Throwable t ) {
        		    // Any other error goes to the caller unchanged, with no retry.
        		    throw t;
        		} finally {
				/* 
				 * Only decrement our counter when we have not succeeded.
				 */
				if ( !this.hasSucceeded ) {
					// Stepping back keeps i from advancing, so before the first success the loop
					// is bounded only by the time periods in handleTimePeriods.
					i--;
				}
			}
		}
		// Reached only after a success, when maxTries is used up or no endpoints remain.
		throw new IllegalStateException ( "No services are available for: " +
						serviceInterface + ". Is a required process not started?" );
		
	}
	
	/**
	 * Reset the number of failures for this service URL.
	 * 
	 * @param key The String key for handling the removal to the underlying
	 *            cache.
	 * @param url The service URL that was called successfully.
	 */
	private void updateFailures (	final String key,
									final String url ) {

		this.failureMap.remove ( url );
		
	}
	
	/**
	 * After a single failure as described, iterate the number of times
	 * that the current URL has been attempted to satisfy the underlying
	 * service interface.
	 * <p>
	 * For example, if the serviceInterface's fully-qualified class name
	 * is {@code bogus.com.foo.AlsoBogus}, then the map may contain the
	 * following information:
	 * <xmp>
	 * failureMap = { { "http://host-a.example:8080/bogus", 3 },
	 *                { "http://host-b.example:8080/bogus", 13 },
	 *                { "http://host-c.example:8080/evenmorebogus", 1000 }
	 *                { "http://host-d.example:8080/scsBogus", 2 } 
	 * }
	 * </xmp>
	 * 
	 * @param url The service URL that had a failure.
	 * @param problem The {@link Throwable} that caused the failure.
	 */
	private void handleFailure (	final String url,
								final Throwable problem ) {
		
		final String key = getKey ( );
		
		int times = 0;
		// Counts are stored as Integer; a missing entry counts as zero failures.
		final Integer timesInteger = (Integer)this.failureMap.get ( url );
		if ( null != timesInteger ) {
			times = timesInteger.intValue ( );			
		}
		// Endpoints are removed only after a first success, so endpoints that are still starting
		// up keep being retried.
		if ( times >= maxFailuresPerUrl && this.hasSucceeded ) {
			
			logger.warn (
				"Received error when accessing: " + url + ". Removing from service.",
				problem );
			
			this.lbPolicy.remove ( key, url );
		
		} else {
			
			final int newTimes = times + 1;
			// The count is boxed to Integer here, which matches the cast on read.
			this.failureMap.put ( url, newTimes );
			
			if ( !this.hasSucceeded ) {
				
				/* 
				 * Give the system the chance to set up and then proceed from there
				 */
				/* We handle before we wait for politeness */
				if ( ( newTimes % 60 ) == 0) {
					// With the 5-second sleep, every 60th failure for a URL logs a warning,
					// roughly every 5 minutes.
					warnAboutTries ( newTimes, url );
				}
				
				
				// The pause applies only before the first success, so a failure after a success is
				// retried at once.
				try {
					Thread
						.sleep (	5000 );
				} catch ( InterruptedException e ) {
					/* 
					 * Being interrupted during the wait ends the call,
					 * keeping the interrupt status set.
					 */
					Thread.currentThread ( ).interrupt ( );
					throw new IllegalStateException (
						"Interrupted while waiting to retry a call to: " + url, e );
				}
			}
		}
		
	}
	
	/**
	 * Method used to check to see if we should be in the processing of
	 * vetoing attempts. If we are, then handle the logging of information
	 * to the end-user about what is going on.
	 *  
	 * @param serviceInterface The class name of the service interface that
	 *                          we are attempting to locate one of the valid
	 *                          implementations for. This is used just for
	 *                          descriptive information in the warning logs.
	 */
	private void handleTimePeriods (	final String serviceInterface ) {

		/*
		 *  The first attempt, make sure we log the time
		 */
		if ( this.firstAttemptTime < 0 ) {
			// This is set once per instance and never reset, so both periods run from the first
			// invoke ever made on this bean, not from each call.
			this.firstAttemptTime = System.currentTimeMillis ( );
		}
		/*
		 * After the failure period has elapsed now, if there has been no
		 * succeeding attempts, we throw an exception.
		 */
		if ( !this.hasSucceeded && System.currentTimeMillis ( ) - this.firstAttemptTime >
							failurePeriod	) {
			// The minutes in the message use integer division: 7,200,000 ms gives 120.
			throw new UnavailableServiceException ( "The system attempted to " +
							"find and access a service for interface '" +
							serviceInterface + "' for " + (failurePeriod / 1000 /
							60 ) + " minutes and was unsuccessful." ); 
		}
		
		/*
		 * After the warning period has elapsed, still nothing? let's log
		 * something so that the user has information about what is going on.
		 */
		if ( !this.hasSucceeded && !this.haveIssuedError &&
					System.currentTimeMillis ( ) - this.firstAttemptTime >
							warningPeriod ) {
			// This is logged at most once per instance, because haveIssuedError is never cleared.
			logger.error (	"#####################################################" +
							"########################################\n" +
							"### Attempting to access service for interface '" + serviceInterface +
							"' for " + (warningPeriod / 1000 / 60 ) + " minutes. #####\n" +
							"### Please ensure that the process providing the service is starting. #"+
							"######################\n" +
							"### After " + (failurePeriod / 1000 / 60) +
							" minutes, the service will be considered unavailable. ##############" +
							"################\n" +
							"#####################################################################"+
							"########################"	);
			this.haveIssuedError = true;
		}
		
		
	}
	
	/**
	 * Issue a warning informing the user that we are still trying.
	 * 
	 * @param num The number of retry attempts.
	 * @param requestFor What the attempts were made for.
	 */
	private void warnAboutTries (	final int num,
									final String requestFor	) {
	
		// num is either the count of empty lookups or one URL's failure count, and requestFor is
		// the interface name or the URL, depending on the caller.
		logger.warn (
			"Have received " + num + " failures while trying to access an auto-" +
			"discoverable service to satisfy request for '" + requestFor +"'. "+
			"Please ensure that the application and/or process surfacing this interface is "+
			"still in the process of starting.");
		
	}	
	
}
