package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.cluster.CacheInterface;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.util.Assert;

/**
 * SimpleNonceStore provides the end-point access for runtime control of
 * nonce storage used in authentication of target web services.
 */

@ManagedResource(description = "Nonce store management bean used to control runtime nonce" +
      " storage for target Web services authenticated via STS.")
public class SimpleNonceStore
{
   private CacheInterface _cache;

   private static final String CACHE_NONCES_KEY = "/sas/STS/nonces/"; 

   /**
    * This is held in milliseconds, while the registry property and the JMX setter take seconds.
    */
   private int _nonceDuration = 5*60*1000; // duration in milliseconds
   private boolean _nonceValidationEnabled = true;
   private Timer _timer;

   private static final Logger _logger = Logger.getLogger(SimpleNonceStore.class);

   private static final int SCHEDULE_PERIOD = 30000; // in milliseconds


   /**
    * Construct the end-point management bean for authentication nonce store.
    *
    * @param cache cache for storing the nonce information.
    * @param serviceRegistry service registry needed for initialization.
    * @param privUser user context for the registry accesses.
    */
    public SimpleNonceStore(CacheInterface cache, ServiceRegistryInterface serviceRegistry,
                            UserContextInterface privUser)
    {
       Assert.notNull(cache, "nonceCache must not be null.");
       Assert.notNull(serviceRegistry, "serviceRegistry must not be null.");
       Assert.notNull(privUser, "securedUser must not be null.");

       _cache = cache;
       SecurityContext secCtx = new SecurityContext();
       try {
         SessionContextInterface sessionCtx = privUser.getSessionContext();
         // Without a session, or on RemoteException, the registry is queried with a security
         // context that has no key.
         if (sessionCtx != null)
            secCtx.setKey(sessionCtx.getEntityKey());
       }
       catch (RemoteException e) {
       }
       RegisteredService sts = serviceRegistry.getService(secCtx, "SecurityTokenService");
       if (sts != null) {
          String strNonceValidationEnabled = sts.getProperty("NonceValidationEnabled");
          if (strNonceValidationEnabled != null) {
             // Boolean.parseBoolean treats any value other than "true" (in any case) as false, so
             // a misspelt value disables validation.
             _nonceValidationEnabled = Boolean.parseBoolean(strNonceValidationEnabled);
          }
          if (_nonceValidationEnabled) {
             // The duration is read only when validation is enabled. Otherwise the default of 300
             // seconds stays.
             String strNonceDuration = sts.getProperty("NonceDuration");
             if (strNonceDuration != null) {
                try {
                   int duration = Integer.parseInt(strNonceDuration);
                   // Seconds become milliseconds, so "300" gives 300000. Values above 2147483
                   // overflow the int.
                   _nonceDuration = duration * 1000;
                }
                catch (NumberFormatException nfe) {
                   // Keep the default duration.
                }
             }
          }
       }
       // Nonces already in the cache at construction get a monitor so that they still expire.
       if (_nonceValidationEnabled && _cache.getKeys(CACHE_NONCES_KEY).size() > 0) {
          startMonitor();
       }
    }

   /**
    * Validate the nonce value.
    *
    * @param nonce The value of the nonce to be checked against other nonces.
    * @param createdTime The value of the created tag of the security token.
    */
    public void validateNonce(String nonce, String createdTime)
    {
        if (_nonceValidationEnabled) {
   
          Date ctDate = null;
          try {
             XMLGregorianCalendar cal = 
                DatatypeFactory.newInstance().newXMLGregorianCalendar(createdTime); 
             ctDate = cal.toGregorianCalendar().getTime();
          } catch (DatatypeConfigurationException e) {
             throw new RuntimeException("Invalid created timestamp.");
          }

          // Stale tokens are rejected before the replay check. With a 300 second duration, a token
          // created at 12:00:00 is refused after 12:05:00.
          if ((ctDate.getTime() + _nonceDuration) < System.currentTimeMillis()) {
             throw new RuntimeException("Created timestamp is out-dated: " + ctDate.toString());
          }
   
          // The replay check and the insert share one lock with the expiry task and the
          // synchronized management methods. Two calls on this store with the same nonce therefore
          // cannot both pass.
          synchronized(this) {
             if (isNoncePresent(nonce)) {
                throw new RuntimeException("Reject nonce replay.");
             }

             String key;
             // The loop repeats until an unused key is found, since VMID only makes a collision
             // unlikely.
             do {
                key = new VMID().toString();
             } while (_cache.get(CACHE_NONCES_KEY + key) != null);

             // Expiry counts from now, or from the created time if that is later, so the nonce is
             // held for as long as the token itself is accepted.
             Date expiresTime = new Date();
             expiresTime.setTime(Math.max(expiresTime.getTime(), ctDate.getTime()) + _nonceDuration);
             Nonce n = new Nonce(nonce, expiresTime);
             _cache.put(CACHE_NONCES_KEY + key, serializeNonce(n));

             if (_logger.isDebugEnabled()) {
                int size = _cache.getKeys(CACHE_NONCES_KEY).size();
                _logger.debug("Added nonce to store: " + nonce + ", count=" + size);
             }

             // The timer is started lazily. The expiry task cancels it once the store empties, and
             // this restarts it.
             if (_timer == null) {
                startMonitor();
             }
          }
       }
    }

   private boolean isNoncePresent(String nonce)
   {
      boolean isPresent = false;
      Iterator keysIter = _cache.getKeys(CACHE_NONCES_KEY).iterator();

      while (keysIter.hasNext()) {
         String key = (String)keysIter.next();
         Map serializedNonce = (Map)_cache.get(key);
         if (serializedNonce == null) continue;
         Nonce n = deserializeNonce(serializedNonce);
         if (n.getNonce().equals(nonce)) {
            isPresent = true;
            break;
         }
      }

      return isPresent;
   }

   /**
    * Enable or disable synchronous validation of the nonce value.
    *
    * @param nonceValidationEnabled true if this validation is to be enabled, 
    *        false if not.
    */
   @ManagedAttribute(description="Nonce validation enablement.")
   public synchronized void setNonceValidationEnabled(boolean nonceValidationEnabled)
   {
      if (nonceValidationEnabled) {
         if (!_nonceValidationEnabled && _cache.getKeys(CACHE_NONCES_KEY).size() > 0) {
            startMonitor();
         }
      } else {
         // Disabling stops expiry but leaves the stored nonces in the cache.
         if (_nonceValidationEnabled && _timer != null) {
            _timer.cancel();
            _timer = null;
         }
      }

      _nonceValidationEnabled = nonceValidationEnabled;
   }

   /**
    * Return the enablement of the nonce validation.
    */
   @ManagedAttribute
   public boolean getNonceValidationEnabled()
   {
     return _nonceValidationEnabled;
   }

   /**
    * Set the nonce duration. The nonce duration determines the lifetime of
    * of the nonce in the nonce store.
    *
    * @param nonceDuration duration of the nonce in seconds
    */
   @ManagedAttribute (description="Nonce duration in seconds.")
   public void setNonceDuration(int nonceDuration)
   {
      // Only nonces stored afterwards use the new value; existing entries keep their expiration.
      // Values above 2147483 seconds overflow the int.
      _nonceDuration = nonceDuration * 1000;
   }

   /**
    * Returns the nonce duration in seconds.
    *
    * @return duration of the nonce in seconds
    */
   @ManagedAttribute
   public int getNonceDuration()
   {
      return _nonceDuration / 1000;
   }

   /**
    * Returns the nonce count.
    */
   @ManagedAttribute (description="Nonce count.")
   public int getNonceCount()
   {
      int count = 0;
      // This reports 0 while validation is disabled, even if nonces remain in the cache.
      if (_nonceValidationEnabled) {
         count = _cache.getKeys(CACHE_NONCES_KEY).size(); 
      }
      return count;
   }

   /**
    * Purge the nonces.
    */
   @ManagedOperation (description="Purge nonces from store.")
   public synchronized void purgeNonces()
   {
      if (_logger.isDebugEnabled()) {
         _logger.debug("Purging nonces.");
      }

      // Purging leaves the timer running. Its next run finds no keys and cancels itself.
      Collection keys = _cache.getKeys(CACHE_NONCES_KEY);
      Iterator keysIter = keys.iterator();
      while (keysIter.hasNext()) {
         String key = (String)keysIter.next();
         _cache.remove(key);
      }
   }

   // Start the nonceExpiryTask
   private void startMonitor()
   {
      // The timer is a daemon so it does not keep the JVM alive. The first run is one period from
      // now, and then it repeats every 30 seconds.
      _timer = new Timer("com.ralnoro.svcs.authenticaton NonceExpiration-Monitor", 
                         true);

      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.MILLISECOND, SCHEDULE_PERIOD);
      _timer.schedule(new NonceExpiryTimerTask(this), calendar.getTime(),
      SCHEDULE_PERIOD);
   }

   /**
    * Periodic task for expiring nonce values in the nonce store.
    */
   public class NonceExpiryTimerTask extends TimerTask
   {
      private SimpleNonceStore _thisStore;
      public NonceExpiryTimerTask(SimpleNonceStore store)
      {
         _thisStore = store;
      }

      @Override
      public void run()
      {
         // This uses the same lock as validateNonce and the synchronized management methods.
         synchronized(_thisStore) {
            int numExpiredNonces = 0;
            Collection keys = _cache.getKeys(CACHE_NONCES_KEY);
            Iterator keysIter = keys.iterator();

            while (keysIter.hasNext()) {
               String key = (String)keysIter.next();
               Map serializedNonce = (Map)_cache.get(key);
               if (serializedNonce == null) continue;
               Nonce n = deserializeNonce(serializedNonce);
               if (n.isExpired()) {
                  numExpiredNonces++;
                  _cache.remove(key);

                  if (_logger.isDebugEnabled()) {
                     _logger.debug("Removed expired nonce from store: " + n.getNonce());
                  }
               }
            }

            // This is also true when no keys exist (0 == 0), so the timer stops once the store is
            // empty.
            if (keys.size() == numExpiredNonces) {
               _timer.cancel();
               _timer = null;
            }
         }
      }
   }

   private static final String NONCE_IDENTIFIER = "id";
   private static final String NONCE_EXPIRATION_DATE = "expd";

   private Map serializeNonce(Nonce nonce)
   {
      Map serializedNonce = new HashMap();

      // These key names must match the ones deserializeNonce reads.
      serializedNonce.put(NONCE_IDENTIFIER, nonce.getNonce());
      serializedNonce.put(NONCE_EXPIRATION_DATE, nonce.getExpirationTime());

      return serializedNonce;
   }

   private Nonce deserializeNonce(Map serializedNonce)
   {
      String id = (String)serializedNonce.get(NONCE_IDENTIFIER);
      Date expirationDate = (Date)serializedNonce.get(NONCE_EXPIRATION_DATE);

      Nonce nonce = new Nonce(id, expirationDate);

      return nonce;
   }
}
