package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.framework.annotation.services.DropBoxKey;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.CacheBasedPolicy;
import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.cluster.balance.ZeroResultsException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpRetryException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.util.ReflectionUtils;

/**
 * This class provides an HTTPInvoker way to connect to an
 * auto-discoverable service.
 *
 */
public class AutoDiscoveredHttpService extends HttpInvokerProxyFactoryBean
       implements InitializingBean
{
   /* ========================= Static Data ========================= */

   /**
    * CONNECTION_FACTORY_SHUTDOWN string.
    */
   private static final String CONNECTION_FACTORY_SHUTDOWN =
      "Connection factory has been shutdown.";

   /** Logger instance. **/
   private static final Logger LOGGER = LogManager
      .getLogger(AutoDiscoveredHttpService.class);

   /** SERVICE_URL_PLACEHOLDER */
   private static final String SERVICE_URL_PLACEHOLDER = "placeholder";

   /** DEFAULT_MAX_TRIES */
   private static final int DEFAULT_MAX_TRIES = 100;

   /** DEFAULT_MAX_FAILURES */
   private static final int DEFAULT_MAX_FAILURES = 25;

   /** warningPeriod */
   private static int warningPeriod = (Integer.getInteger(
      "sas.auto.initial.warning.period", 3600) * 1000);

   /** failurePeriod: double the warningPeriod. */
   private static int failurePeriod;

   /* ========================= Members ========================= */

   /** failureSleepPeriod. */
   private final int failureSleepPeriod = Integer.getInteger(
      "sas.auto.discovered.failure.sleep.period", 5000);

   /** zeroResultsSleepPeriod. */
   private final int zeroResultsSleepPeriod = Integer.getInteger(
      "sas.auto.discovered.zero.results.sleep.period", 15000);

   /** maxTries. */
   private int maxTries = Integer.getInteger("sas.auto.discovered.max.tries",
                                             DEFAULT_MAX_TRIES);

   /** maxFailuresPerUrl. */
   private int maxFailuresPerUrl = Integer.getInteger(
      "sas.auto.discovered.max.failures", DEFAULT_MAX_FAILURES);

   /** lbPolicy. */
   private LoadBalancePolicyInterface lbPolicy;

   /** firstAttemptTime. */
   private long firstAttemptTime = -1L;

   /** remoteCallCompleted. */
   private boolean remoteCallCompleted = false;

   /** haveIssuedError. */
   private boolean haveIssuedError = false;

   /**
    * Number of failures per URL, cleared for a URL once a call to it
    * completes.
    */
   private final Map<String, Integer> failureMap = new ConcurrentHashMap<String, Integer>();

   /**
    * These are the methods that accept drop box key.  A "drop box key" exists
    * if a parameter has the {@link DropBoxKey} annotation.
    */
   private Set<String> acceptsDropBoxKeyMethods = new HashSet<String>();

   /**
    * Current URL being used for the current thread of execution. The
    * ThreadLocal is shared by all auto-discovered services.
    */
   private static final ThreadLocal<String> CURRENT_URL = new ThreadLocal<String>();

   // static initialization
   static {
      // Raise the warning period to at least 20 minutes (1,200,000 ms); the failure period is
      // always twice it. With the default property of 3600 seconds, the warning comes after
      // 3,600,000 ms and the failure after 7,200,000 ms.
      warningPeriod = warningPeriod > (20 * 60 * 1000) ?
         warningPeriod : (20 * 60 * 1000);
      failurePeriod = (2 * warningPeriod);
   }


   /* =========================== Methods =========================== */

   /**
    * Constructor.
    */
   public AutoDiscoveredHttpService() {
      // The superclass needs a service URL, but setServiceUrl accepts only the placeholder. The
      // placeholder goes into the calling thread's CURRENT_URL, never into the superclass field.
      setServiceUrl(SERVICE_URL_PLACEHOLDER);
   }


   /**
    * Standard constructor.
    *
    * @param policy
    *           a <code>LoadBalancePolicyInterface</code> used to load balance
    *           requests across instances
    * @param serviceInterface
    *           a <code>String</code> that contains the class name of the
    *           interface to proxy
    */
   public AutoDiscoveredHttpService(
      final LoadBalancePolicyInterface policy
     ,final String serviceInterface
   )
   {
      // Set the policy first; afterPropertiesSet throws if it is still null.
      setLoadBalancePolicy(policy);
      setServiceUrl(SERVICE_URL_PLACEHOLDER);


      // Find the actual class object.  We create beans in Spring so it is
      // possible that we cannot find the actual class, if for example the
      // classpath is messed up.
      try {
         // The interface is loaded through Class.forName, so it must be visible to this class's
         // class loader.
         Class<?> serviceClass = Class.forName(serviceInterface);
         setServiceInterface(serviceClass);
      } catch (ClassNotFoundException cnfe) {
         LOGGER.error("Unable to find class: " + serviceInterface +
                     " for creation of bean. Please check your ClassPath " +
                     "and ClassLoader for its availability.");

         IllegalStateException ise = new IllegalStateException(
            "Unable to find class: " + serviceInterface +
            ". Please check your ClassPath and ClassLoader " +
            "for its availability."
         );
         ise.initCause(cnfe);

         throw ise;
      }
   }


   /**
    * The maximum number of times we should attempt to connect to the
    * service once a remote call has completed.
    *
    * @param tries an <code>int</code> for the number of times to iterate
    * over the elements discovered to satisfy this service.
    */
   public void setMaximumTries(final int tries) {
      maxTries = tries;
   }


   /**
    * Set the load balance policy to use.
    *
    * @param policy
    *           a <code>LoadBalancePolicyInterface</code> used to load balance
    *           requests across instances.
    */
   public void setLoadBalancePolicy(final LoadBalancePolicyInterface policy) {
      lbPolicy = policy;
   }

   /**
    * The maximum number of times an instance should error-out before it is
    * removed from the available pool.
    *
    * @param failures
    *           an <code>int</code> for the number of times to allow a
    *           particular URL to fail.
    */
   public void setMaximumFailuresPerUrl(final int failures) {
      maxFailuresPerUrl = failures;
   }

   /**
    * Override getServiceUrl to return the url the current service should use.
    *
    * Retrieves the <code>ThreadLocal</code> URL that has been
    * set by <code>setCurrentUrl</code>.  If the current URL
    * has not been set, then retrieve the <code>serviceUrl</code>
    * by calling the superclass' <code>getServiceUrl</code> method.
    */
   @Override
   public String getServiceUrl() {
      // Inside invoke this is the URL chosen for the current attempt. Outside a call it is the
      // thread's placeholder or null.
      String url = getCurrentUrl();
      if ( null == url ) {
         url = super.getServiceUrl();

         if ( logger.isDebugEnabled() ) {
            logger.debug("Falling back to super.getServiceUrl(): " +
                         url);
         }
      }
      return url;
   }


   /**
    *
    * Override setServiceURL to set the url the current instance of the
    * service should use.  We require that the service URL is set to the
    * <code>SERVICE_URL_PLACEHOLDER</code> value for this
    * <code>AutoDiscoveredHttpService</code>, because this service
    * should not be using a user-specified URL.
    *
    * Sets the <code>ThreadLocal</code> current URL to the specified URL.
    */
   @Override
   public void setServiceUrl(final String url) {
      // Any value other than the placeholder throws, including null.
      if ( !SERVICE_URL_PLACEHOLDER.equals(url) ) {
         throw new IllegalStateException(
            "AutoDiscoveredHttpService is just that, automatically discovered. " +
            "You cannot provide the url for it."
         );
      }

      //set current thread's (not <em>this</em> objects ) url to the value
      //of SERVICE_URL_PLACEHOLDER.
      setCurrentUrl(url);
   }

   /**
    * Sets the <code>ThreadLocal</code> current URL to the specified URL.
    *
    * @param url
    *           a <code>String</code> URL.
    */
   protected void setCurrentUrl(final String url) {
      if ( logger.isDebugEnabled() ) {
         logger.debug("Setting url for current thread to " +
                      url);
      }
      // CURRENT_URL is static, so the value is shared by every auto-discovered proxy on this
      // thread. A nested call on the same thread overwrites it.
      CURRENT_URL.set(url);
   }

   /**
    * Retrieves the <code>ThreadLocal</code> current URL that was set by
    * <code>setCurrentUrl</code>.
    *
    * @return a <code>String</code> URL.
    */
   protected String getCurrentUrl() {
      return CURRENT_URL.get();
   }

   /**
    * Clears the current <code>ThreadLocal</code> URL.
    */
   protected void clearCurrentUrl() {
      // Use remove, not set(null), so the next getServiceUrl on this thread falls back to the
      // superclass value.
      CURRENT_URL.remove();
   }

   /**
    * <p>Sets the set of method names whose parameter list includes a
    * {@link DropBoxKey}.
    *
    * @param       methods - a {@link Set} of the method names whose
    *                        parameter list includes a {@link DropBoxKey}.
    *                        if <code>methods</code> is <code>null</code>
    *                        then set an empty {@link Set} as the value of
    *                        <code>this.acceptsDropBoxKeyMethods</code>.
    */
   public void setAcceptsDropBoxKeyMethods( final Set<String> methods ) {
      //We don't want somebody outside of this class meddling with the
      //internal state of <code>this.acceptsDropBoxKeyMethods</code>.
      //So, use a <code>new HashSet<String></code> to bulk copy the
      //given elements.  This is especially true since
      //<code>this.acceptsDropBoxKeyMethods</code> can also be filled
      //in <code>afterPropertiesSet</code>.
      this.acceptsDropBoxKeyMethods =
         (methods != null) ?
            new HashSet<String>(methods) :
            new HashSet<String>();
   }

   /**
    * {@inheritDoc}
    * <br>
    * If <code>acceptsDropBoxKeyMethods</code> is not set, then prescan
    * the service interface for {@link DropBoxKey} parms to obtain the
    * set of method names whose parameter list contains a {@link DropBoxKey}.
    */
   @Override
   public void afterPropertiesSet() {
      // Let the superclass finish its own setup before this class checks the policy and scans the
      // interface.
      super.afterPropertiesSet();

      if ( null == lbPolicy ) {
         throw new IllegalStateException(
            "AutoDiscoveredHttpService requires a LoadBalancePolicy. " +
            "Please check your Spring configuration."
         );
      }

      // The interface is scanned whenever the set is empty, so an empty or null set from
      // setAcceptsDropBoxKeyMethods still leads to a scan.
      if ( this.acceptsDropBoxKeyMethods.isEmpty() ) {
         Class<?> serviceInterface = this.getServiceInterface();
         for ( Method method : serviceInterface.getMethods() ) {
            if ( acceptsDropBoxKey( method ) ) {
               this.acceptsDropBoxKeyMethods.add( method.getName() );
            }
         }
      }

      // This is only a warning. The drop box key path in invoke casts lbPolicy to
      // CacheBasedPolicy.
      if (       (!this.acceptsDropBoxKeyMethods.isEmpty())
            && (!(this.lbPolicy instanceof CacheBasedPolicy)) )
      {
         Class<?> serviceInterface = this.getServiceInterface();
         String msg = "Service interface " + serviceInterface.getName() +
            " contains a method that accepts a drop box key, " +
            "but the load balancing policy for the remote proxy " +
            "for the service is not a cache-based policy.";
         logger.warn( msg );
      }
   }

   /**
    * Constructs the cache key consisting of the service interface
    * name put onto the path /sas/auto/services/.
    * The format of the key is:
    * <strong>"/sas/auto/services/" + this.getServiceInterface().getName()</strong>
    *
    * @return a <code>String</code> of the cache key used
    * by the load balance policy.
    */
   protected String getKey() {
      // For an interface a.b.Foo the key is "/sas/auto/services/a.b.Foo".
      String serviceInterface = this.getServiceInterface().getName();
      return "/sas/auto/services/" + serviceInterface;
   }

   /**
    * Invokes the auto-discoverable service via HTTP Invoker, see
    * <code>HttpInvokerClientInterceptor</code>'s invoke method
    * for details on exceptions thrown.
    * <br>
    * @param mi - a <code>MethodInvocation</code> that supplies the
    *             state to invoke the method - parameters, target object,
    *             etc.
    *
    * @return - the retrieved result object of the method call.
    *
    * @throws Throwable
    */
   @Override
   public Object invoke(final MethodInvocation mi) throws Throwable {
      // Checked before the loop so that a bad argument fails at once and is never retried.
      verifyArgumentSerialization(mi);

      String serviceInterface = getServiceInterface().getName();
      int zeroResultsCounter = 0;
      // While no remote call has completed, the finally block undoes every increment of i. Until
      // then the loop ends only through return, throw or break, and handleTimePeriods bounds it by
      // time. maxTries limits attempts only after a completion.
      for ( int i = 0; i < maxTries; i++ ) {
         // Throws UnavailableServiceException once the failure period has passed with no completed
         // call.
         handleTimePeriods(serviceInterface);

         String url = null;
         try {
            //set to true if we have set the selection target here
            boolean clearSelectionTarget = false;
            String dropBoxKey = null;

            //First, we check to see if the method being called
            //accepts a drop box key.  If so then we attempt
            //to retrieve the drop box key from the parameter
            //list of the method.  However, if a service
            //has invoked other services implicitly, with
            //one of the other services setting the selection
            //target, then we use the selection target to select
            //the appropriate "stateful instance" of the service.
            //That is, we always use the sticky random policy
            //to select the appropriate "stateful instance" of
            //the service if the selection target has been set.
            //But, if the selection target is unset, then we check
            //if the method being invoked accepts a drop box key.
            //If the method accepts a drop box key, then we try
            //to obtain the drop box key and if the drop box key
            //exists then we use it to first set the selection
            //target to the URI of the remote service w/ the
            //drop box key, if the stateful URI exists.  Once
            //the selection target is set, then we use the
            //selection target to select the appropriate
            //"stateful instance" of the service via the
            //sticky random policy.  This way, two stateful
            //services that implicitly invoke each other
            //always invoke "stateful instances" that have
            //the same drop box key.
            if (       acceptsDropBoxKeyMethods.contains( mi.getMethod().getName() )
                   &&  (StickyRandomPolicy.getSelectionTarget() == null)
                   &&  ((dropBoxKey = getDropBoxKey( mi )) != null) )
            {
               // The stateful URI may be null; the debug message below allows for that.
               URI selectionTarget = StickyRandomPolicy.getStatefulServiceURI(
                  dropBoxKey
               );
               StickyRandomPolicy.setSelectionTarget( selectionTarget );
               clearSelectionTarget = true;

               // A fresh sticky policy is built for each call, using the DAO of the configured
               // CacheBasedPolicy.
               StickyRandomPolicy srPolicy = new StickyRandomPolicy();

               ServiceURLDAO serviceURLDAO = ((CacheBasedPolicy)this.lbPolicy).getServiceURLDAO();
               srPolicy.setServiceURLDAO( serviceURLDAO );

               url = (String)srPolicy.choose( this.getKey() );

               if ( logger.isDebugEnabled() ) {
                  logger.debug(
                     "No selection target set, dropbox key set to " + dropBoxKey +
                     ", stateful service URI for dropbox key is " + (selectionTarget == null ? "null" : selectionTarget.toString()) +
                     ",  sticky random chose " + url + " for method invocation " +
                     mi.getClass() + "." + mi.getMethod().getName() +
                     " in AutoDiscoveredHttpService " + System.identityHashCode( this )
                  );
               }

            //drop box key not set
            } else {
               // A ZeroResultsException from choose is handled by the catch below.
               url = (String)lbPolicy.choose( this.getKey() );

               if ( logger.isDebugEnabled() ) {
                  logger.debug(
                     "Load balance policy " + lbPolicy.getClass().getName() +
                     " chose " + url + " for method invocation " +
                     mi.getClass() + "." + mi.getMethod().getName() +
                     " in AutoDiscoveredHttpService " + System.identityHashCode( this )
                  );
               }
            }

            // Handles stickiness between auto-discoverable services.
            // If a service invokes other auto-discoverable services, we want to stick to
            // the URL of the 'parent' until everything is done in that request.
            // Here we'll ask the StickyRandomPolicy to store the URI so that it sticks and
            // we'll have to remember to clear it (if set here)!
            if ( StickyRandomPolicy.getSelectionTarget() == null ) {

               if (logger.isDebugEnabled())
               {
                  logger.debug("Attempting to set the selection target before invoking since it was unset");
               }

               try
               {
                  // If the URL does not parse, the call still proceeds, but without a selection
                  // target for nested calls.
                  URI selectionTarget = new URI(url);
                  StickyRandomPolicy.setSelectionTarget(selectionTarget);

                  clearSelectionTarget = true;

                  if (logger.isDebugEnabled())
                  {
                     logger.debug("Set the selection target to '" + selectionTarget + "' since it was unset");
                  }
               }
               catch (URISyntaxException use)
               {
                  if (logger.isWarnEnabled())
                  {
                     logger.warn("Could net set selection target because the current service url, '" + url +
                                 "', does not appear to be a URI", use);
                  }
               }
            }

            //call the remote method on the selected service
            Object result = null;

            try
            {

               if (logger.isDebugEnabled())
               {
                  logger.debug("Attempting a call to: " + url + " to satisfy request" +
                               " for interface, " + serviceInterface + " for method invocation " + mi);
               }

               // Set just before the superclass call so that the overridden getServiceUrl returns
               // the chosen URL while the call runs.
               setCurrentUrl(url);
               result = super.invoke( mi );
            }
            finally
            {
               // Cleared in finally so a later attempt or another proxy on this thread never sees
               // this URL. The selection target is cleared only when it was set here, so an outer
               // caller's target survives nested calls.
               clearCurrentUrl();
               if (logger.isDebugEnabled())
               {
                  logger.debug("Completed call to: " + url + " to satisfy request" +
                               " for interface, " + serviceInterface + " for method invocation " + mi);
               }
               if ( clearSelectionTarget )
               {

                  StickyRandomPolicy.clearSelectionTarget();

                  if (logger.isDebugEnabled())
                  {
                     logger.debug("Cleared selection target since it was set earlier by AutoDiscoveredHttpService");
                  }
               }
            }

            // Success clears the URL's failure count and affirms the URL with the policy.
            remoteCallCompleted( url );
            return result;
         }
         catch (RemoteAccessException e) {
            if ( LOGGER.isDebugEnabled() ) {
               LOGGER.debug("Received exception for remote service invocation: " +
                            url + ", " + e.getMessage(), e);
            }
            // A class mismatch cannot be fixed by trying another instance. The cause is thrown
            // directly.
            Throwable cause = e.getCause();
            if ((cause instanceof ClassNotFoundException) ||
                (cause instanceof NoClassDefFoundError) ||
                (cause instanceof InvalidClassException))
            {
               LOGGER.error("Received error when accessing: " + url + " due to " +
                            "the client having a different classpath than the " +
                            "server. Please ensure that your classpath contains " +
                            "all necessary classes for calling this service.");

               //
               // The server class and the client class differ, so stop
               // trying and throw the cause.
               //
               remoteCallCompleted(url);
               throw cause;
            }
            // Cannot resolve a particular method. This can happen when a newer (client)
            // calls an older (server side) version of a service which does not contain
            // the newer version of the method. In this situation, we have to stop trying,
            // because there is no service that can ever satisfy this request.
            else if (cause instanceof NoSuchMethodException)
            {

               LOGGER.error("Received error when accessing: " + url + " due to " +
                            "the client having a newer interface version than the " +
                            "server. Please ensure that your server is at least as " +
                            "new as the client.");

               // Wrapped as an Error so callers see a missing method rather than a remote access
               // failure.
               NoSuchMethodError error = new NoSuchMethodError();
               error.initCause(cause);

               remoteCallCompleted( url );
               throw error;
            }
            else if ((cause instanceof IllegalStateException)  &&
                     CONNECTION_FACTORY_SHUTDOWN.equals( cause.getMessage() ) )
            {
               if (LOGGER.isDebugEnabled())
               {
                  LOGGER.debug("Encountered exception calling service " + url +
                               " because HTTP connection manager is shutdown.", cause);
               }
               else
               {
                  LOGGER.warn("Encountered exception calling service " + url +
                              " because HTTP connection manager is shutdown.");
               }
               //
               // Just re-throw the exception
               //       + don't want to mark the instance as failed, if so it would not be used again!
               //
               throw e;
            }
            else
            {
               // May remove the URL or sleep. The loop then tries again, possibly with another
               // URL.
               handleFailure( url, e );
            }
         }
         catch ( ZeroResultsException e ) {
            // No URLs (providers) were returned for the auto-discovered
            // service.  While no remote call has completed yet, this is
            // treated as transient (the providing process may still be
            // starting) and we wait and retry.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Have received " + zeroResultsCounter + " failures " +
                             "while trying to access an auto-discoverable service " +
                             "to satisfy request for " +
                             "'" + serviceInterface + "'. Please ensure that the " +
                             "application and/or process surfacing this interface " +
                             "is still in the process of starting.");
            }

            if ( ! remoteCallCompleted ) {
               // With the default 15 second sleep, a warning is logged every 20 tries, that is
               // every 300 seconds.
               zeroResultsCounter++;
               if ( ( zeroResultsCounter % 20 ) == 0 ) {
                warnAboutTries(zeroResultsCounter, serviceInterface, e);
               }
               Thread.sleep( zeroResultsSleepPeriod );
               continue;
            }

            //a remote call has completed before, so no services or URLs
            //are available for this service any more
            break;

            //
            // SocketTimeoutException, ConnectTimeoutException and HttpRetryException are
            // perceived as transient
            //
         } catch ( SocketTimeoutException e ) {
             // These catches must stay ahead of InterruptedIOException and IOException.
             // SocketTimeoutException and ConnectTimeoutException are InterruptedIOExceptions, and
             // HttpRetryException is an IOException. Transient errors are only logged: they add no
             // failure count and no sleep, and the loop retries at once.
             LOGGER.info("Received an error perceived as transient for url, "
                + url + ".", e);
         } catch ( ConnectTimeoutException e ) {
             LOGGER.info("Received an error perceived as transient for url, "
                + url + ".", e);
         } catch ( HttpRetryException e ) {
               LOGGER.info("Received an error perceived as transient "
                    + "for url, " + url + ".", e);
         } catch ( InterruptedIOException e ) {
             //set the interrupted flag so that whoever invoked this method
             //knows to stop its tasks.
             Thread.currentThread().interrupt();
             throw e;
         } catch ( IOException e ) {
            //
            //Handle other communication issues
            //
            handleFailure( url, e );
         } catch (Throwable t) {

            // Any other error ends the call. It still counts as a completion, so the URL is
            // affirmed and its failure count cleared.
            remoteCallCompleted( url );
            throw t;
         } finally {
            // Attempts do not count until a remote call has completed
            if ( ! remoteCallCompleted ) {
               // Cancels the loop's i++ so that this attempt does not count.
               i--;
            }
         }
      }

      // Reached when maxTries attempts have been used after a completion, or when no URLs remain
      // after a completion.
      throw new IllegalStateException(
         "No services are available for: " + serviceInterface +
         ". Is a required process not started?"
      );
   }

   /**
    * The flag belongs to the proxy instance and is never reset. After the first completion, every
    * caller gets bounded tries, URL removal and no failure sleeps. Terminal errors count as
    * completions too.
    */
   private void remoteCallCompleted( final String url ) {
      updateFailures( this.getKey(), url );
      remoteCallCompleted = true;
   }

   /**
    * Verifies whether all arguments for a remote call implement serializable.  If not,
    * then an <code>IllegalArgumentException</code> is thrown.
    * @param mi - a <code>MethodInvocation</code> that supplies the
    *             state to invoke the method - parameters, target object,
    *             etc.
    */
   private void verifyArgumentSerialization(final MethodInvocation mi) {
      ArrayList<Class<?>> nonSerializableArgumentClasses = new ArrayList<Class<?>>();
      Object[] args = mi.getArguments();
      if (null != args) {
         for (int i = 0; i < args.length; i++) {
            // Null arguments are allowed. Every offending class is collected so that a single
            // exception lists them all.
            if ((null != args[i]) && !(args[i] instanceof Serializable)) {
               nonSerializableArgumentClasses.add(args[i].getClass());
            }
         }
         if (nonSerializableArgumentClasses.size() > 0) {
            throw new IllegalArgumentException("One or more arguments are non-null and do not implement java.io.Serializable: " + nonSerializableArgumentClasses);
         }
      }
   }

   /**
    * Updates the <code>failureMap</code> and the <code>lbPolicy</code>
    * with information from the specified parameters after a completed
    * call to the service.
    *
    * @param key
    *           a <code>String</code> - the key for interacting with policy
    * @param url
    *           a <code>String</code> - the service URL called
    */
   private void updateFailures(final String key, final String url) {
      // A null URL, for example when no URL was chosen, leaves both the map and the policy
      // unchanged.
      if (null != key && null != url) {
         failureMap.remove(url);
         lbPolicy.affirm(key, url);
      }
   }

   /**
    * Handles invoke() failures that are related to service unreachability.
    *
    * <br>
    * Once a remote call has completed and a URL has failed at least the
    * maximum number of times, it is removed from the load balance policy.
    * Otherwise its failure count is increased and, while no remote call
    * has completed yet, the thread sleeps before the next attempt.
    *
    * @param url
    *           a <code>String</code> - the service URL called
    * @param problem
    *           a <code>Throwable</code> - the internal problem that
    *           occurred when calling the service
    *
    * @throws InterruptedException - the current thread interrupted
    */
   private void handleFailure(
      final String url
     ,final Throwable problem
   ) throws InterruptedException {
      String key = getKey();
      int times = 0;

      Integer timesInteger = failureMap.get( url );
      if ( null != timesInteger ) {
         times = timesInteger;
      }

      // Too many failures for this URL, remove it from the service
      if ( (times >= maxFailuresPerUrl) && remoteCallCompleted ) {
         LOGGER.warn("Received " + times + " errors when accessing: " + url +
                     ". Removing from service.", problem);

         lbPolicy.remove( key, url );
      } else {
         int newTimes = times + 1;

         //Count the failure; the count is only cleared once a call
         //to this URL completes.
         failureMap.put( url, newTimes );
         if ( ! remoteCallCompleted ) {
             // With the default 5 second sleep, a warning is logged every 60 failures of a URL,
             // that is every 300 seconds.
             if ( ( newTimes % 60 ) == 0 ) {
                 warnAboutTries(newTimes, url, problem);
             }

            // Sleep only while the service may still be starting. After a completion, failures are
            // retried at once.
            Thread.sleep( failureSleepPeriod );
         }
      }
   }

   /**
    * Handles the time period during which invoke() is called multiple times
    * to attempt to connect to the same service.
    *
    * If the firstAttemptTime has not been set, then record the time of the
    * first attempt.  While no remote call has completed, throw an
    * "Unavailable Service Exception" once more than the failure period has
    * elapsed since the first attempt, and log an error once (only once) more
    * than the warning period has elapsed.
    *
    * @param serviceInterface
    *           a <code>String</code>
    */
   private void handleTimePeriods(final String serviceInterface) {
      // Recorded once per instance and never reset. Both periods are measured from the first
      // invoke on this proxy, not from the current call.
      if ( firstAttemptTime < 0 ) {
         firstAttemptTime = System.currentTimeMillis();
      }

      // Fail if enough time has elapsed and the remote has never been accessed!
      if ( (!remoteCallCompleted) &&
           ((System.currentTimeMillis() - firstAttemptTime) > failurePeriod) )
      {
         throw new UnavailableServiceException(
            "The system attempted to find and access a service for interface '" +
            serviceInterface + "' for " + (failurePeriod/1000/60) +
            " minutes and was unsuccessful."
         );
      }

      // Tell the administrator something about them needing to start something up
      if (       (!remoteCallCompleted) && (!haveIssuedError)
            &&   ((System.currentTimeMillis() - firstAttemptTime) > warningPeriod) )
      {
         LOGGER.error(
            "#############################################################################################" + '\n' +
            "### Attempting to access service for interface '" + serviceInterface + "' for " +
            (warningPeriod/1000/60) + " minutes. #####" + '\n' +
            "### Please ensure that the process providing the service is starting. #######################" + '\n' +
            "### After " + (failurePeriod/1000/60) + " minutes, the service will be considered unavailable. ##############################" + '\n' +
            "#############################################################################################"
         );

         // The error is logged at most once per instance.
         haveIssuedError = true;
      }
   }

   /**
    * Print a warning to let everyone know that something is up and needs attention
    * @param num an <code>int</code> for the number of failures that have occurred.
    * @param requestFor a <code>String</code> describing the endpoint that the
    * client has been unable to connect to.
    * @param problem a <code>Throwable</code> describing a problem that was thrown
    * back to the client.
    */
   private void warnAboutTries(
      final int num
     ,final String requestFor
     ,final Throwable problem
   )
   {
       LOGGER.warn("Have received " + num + " failures while trying to " +
               "access an auto-discoverable service to satisfy request for " +
               "'" + requestFor + "'. Please ensure that the application " +
               "and/or process surfacing this interface is still in the " +
               "process of starting.");
       // The stack trace is logged only at debug level, so the warning itself stays to one line of
       // text.
       LOGGER.debug("Failure WARNing trackback:", problem);
   }

   /**
    * <p>Gets the set of method names whose parameter list includes a
    * {@link DropBoxKey}.
    *
    * @return       a {@link Set} of the method names whose parameter
    *               list includes a {@link DropBoxKey}.
    */
   protected Set<String> getAcceptsDropBoxKeyMethods() {
      // Returns the live set, not a copy.
      return this.acceptsDropBoxKeyMethods;
   }

   /**
    * <p>This method checks if the supplied method has an argument which
    * has been annotated with {@link DropBoxKey}, or an argument whose type
    * has a public method or field annotated with {@link DropBoxKey}.</p>
    *
    * @param       method - method to check.
    *
    * @return    <code>true</code> if the method accepts a drop box key,
    *            <code>false</code> otherwise.
    */
   protected static boolean acceptsDropBoxKey( Method method ) {

      // Matches the annotation or any subtype of it on a declared parameter.
      for ( Annotation[] parmAnns : method.getParameterAnnotations() ) {
         for ( Annotation parmAnn : parmAnns ) {
            if ( DropBoxKey.class.isAssignableFrom( parmAnn.annotationType() ) ) {
               return true;
            }
         }
      }

      // Only the declared parameter types are checked, through their public members, including
      // inherited ones. A subclass passed at runtime is not examined.
      for ( Class<?> parmClass : method.getParameterTypes() ) {
         for ( Method m : parmClass.getMethods() ) {
            if ( m.isAnnotationPresent( DropBoxKey.class ) ) {
               return true;
            }
         }

         for ( Field f : parmClass.getFields() ) {
            if ( f.isAnnotationPresent( DropBoxKey.class ) ) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * <p> Gets the drop box key value from the {@link MethodInvocation}.  The
    * value is taken from an argument annotated with {@link DropBoxKey}, or
    * from a public method or field annotated with {@link DropBoxKey} of an
    * argument's type.
    *
    * @param       mi - a {@link MethodInvocation} to retrieve the drop box
    *                   key from the arguments to the method.
    *
    * @return      the drop box key value <code>String</code> if the drop
    *              box key was found; <code>null</code> otherwise.
    *
    * @see         DropBoxKey
    */
   protected static String getDropBoxKey( MethodInvocation mi ) {
      Method method = mi.getMethod();

      Annotation[][] parmAnnsArr = method.getParameterAnnotations();
      // A method with no parameters cannot carry a drop box key.
      if ( (parmAnnsArr == null) || (parmAnnsArr.length == 0) ){
         return null;
      }

      Object[] argv = mi.getArguments();
      // The first annotated argument that is not null wins. A null annotated argument moves the
      // search on to the member check below.
      for ( int i=0; i<parmAnnsArr.length; i++ ) {
         Annotation[] parmAnns = parmAnnsArr[i];
         for ( Annotation parmAnn : parmAnns ) {
            if ( DropBoxKey.class.isAssignableFrom( parmAnn.annotationType() ) ) {
               Object dropBoxKey = argv[i];
               if ( dropBoxKey != null ) {
                  return dropBoxKey.toString();
               }
            }
         }
      }

      Class<?>[] argt = method.getParameterTypes();
      for ( int i=0; i<argt.length; i++ ) {
         // a null argument has no drop box key to read
         if ( argv[i] == null ) {
            continue;
         }
         Class<?> parmClass = argt[i];
         for ( Method m : parmClass.getMethods() ) {
            if ( m.isAnnotationPresent( DropBoxKey.class ) ) {
               // The annotated method is called with no arguments on the argument object.
               Object dropBoxKey = ReflectionUtils.invokeMethod( m, argv[i] );
               if ( dropBoxKey != null ) {
                  return dropBoxKey.toString();
               }
            }
         }

         for ( Field f : parmClass.getFields() ) {
            if ( f.isAnnotationPresent( DropBoxKey.class ) ) {
               Object dropBoxKey = ReflectionUtils.getField( f, argv[i] );
               if ( dropBoxKey != null ) {
                  return dropBoxKey.toString();
               }
            }
         }
      }

      return null;
   }

}
