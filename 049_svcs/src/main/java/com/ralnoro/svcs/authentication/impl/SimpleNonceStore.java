/*
 * Keeps a replay guard of nonces. validateNonce parses an xsd:dateTime creation stamp, rejects
 * stamps older than the configured duration, rejects a nonce already held, and otherwise stores it
 * with an expiry time. The constructor reads the enable flag and the duration from the registry
 * entry "SecurityTokenService". A daemon Timer runs NonceExpiryTimerTask every 30 seconds to drop
 * expired entries, and the task cancels itself once the cache is empty; validateNonce starts a new
 * one when needed. The cache and _timer are changed under the store's own lock in validateNonce,
 * purgeNonces, setNonceValidationEnabled and the timer task.
 */
package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;
import org.springframework.util.Assert;

@ManagedResource(description = "Nonce store management bean used to control runtime nonce storage for target Web services authenticated via STS.")
public class SimpleNonceStore implements InitializingBean {

	/**
	 * Keyed by a random UUID rather than by the nonce text, so finding a nonce means scanning the
	 * values. The caller supplies the map, and it may already hold entries at construction.
	 */
	private final Map<String, Nonce> nonceCache;

	// Default nonce duration is 5 minutes.
	private int _nonceDuration = 300 * 1000;
	private boolean _nonceValidationEnabled = true;
	/**
	 * Null whenever no monitor is running; validateNonce tests for null to decide whether to start
	 * one.
	 */
	private Timer _timer;
	
	private static final Logger _logger = LogManager.getLogger(SimpleNonceStore.class);
	/**
	 * Used as both the initial delay and the repeat period of the expiry task.
	 */
	private static final int SCHEDULE_PERIOD = 30*1000;

	public SimpleNonceStore(Map<String, Nonce> nonceCache, ServiceRegistryInterface serviceRegistry, UserContextInterface privUser)
	{
		Assert.notNull(nonceCache, "nonceCache must not be null.");
		Assert.notNull(serviceRegistry, "serviceRegistry must not be null.");
		Assert.notNull(privUser, "securedUser must not be null.");

		this.nonceCache = nonceCache;

		// Load nonce configuration from STS service registration.
		RegisteredService sts = null;
 		// The registry lookup runs under a temporary pre-authenticated token with an empty name.
 		// The finally block puts the caller's authentication back even if the lookup throws.
 		Authentication before = SecurityContextHolder.getContext().getAuthentication();
		try {
			SecurityContextHolder.getContext().setAuthentication(new PreAuthenticatedAuthenticationToken("", null, new ArrayList<>()));
			sts = serviceRegistry.getService("SecurityTokenService");
		}
		finally {
			SecurityContextHolder.getContext().setAuthentication(before);
		}

		if (sts != null) {

			// If the property is absent, validation stays enabled; any value other than "true"
			// (case ignored) disables it.
			String strNonceValidationEnabled = sts.getProperty("NonceValidationEnabled");
			if (strNonceValidationEnabled != null) {
				_nonceValidationEnabled = Boolean.parseBoolean(strNonceValidationEnabled);
			}

			if (_nonceValidationEnabled) {
				String strNonceDuration = sts.getProperty("NonceDuration");
				if (strNonceDuration != null) {
					try {
						// The property is in seconds: "120" gives 120000 ms. A non-numeric value
						// keeps the 300000 ms default.
						int i = Integer.parseInt(strNonceDuration);
						_nonceDuration = i*1000;
					} catch (NumberFormatException e) {
						// Ignore exception and keep default value
					}
				}
			}
		}

		// Entries left in a supplied map need a monitor to expire them, even before the first
		// validateNonce call.
		if (_nonceValidationEnabled && nonceCache.size() > 0) {
			// Start the monitor to clear out existing expired nonces.
			startMonitor();
		}
	}

	public void afterPropertiesSet() throws Exception {
	}

	/**
	 * Does nothing when validation is disabled. Otherwise it throws RuntimeException for an
	 * out-dated stamp or a replayed nonce. A malformed createdTime comes out as the
	 * IllegalArgumentException from newXMLGregorianCalendar, because the catch only covers the
	 * factory failing to load.
	 */
	public void validateNonce(String nonce, String createdTime) {

		if (getNonceValidationEnabled()) {			
			// Parse created string into date
			Date ctDate = null;
			try {
				XMLGregorianCalendar cal = DatatypeFactory.newInstance().newXMLGregorianCalendar(createdTime);
				ctDate = cal.toGregorianCalendar().getTime();
			} catch (DatatypeConfigurationException e) {
				throw new RuntimeException("Invalid created timestamp.");
			}
			// Check age of timestamp
			if (((ctDate.getTime()+_nonceDuration) < System.currentTimeMillis())) {
				// With the 300000 ms default, a stamp created at 10:00:00 is rejected once the
				// clock passes 10:05:00.
				throw new RuntimeException("Created timestamp is out-dated: " + ctDate.toString());   				    		
			}

			// Check for & store nonce 
			synchronized (this) {
				// The check and the insert share one synchronized block, so two concurrent calls
				// with the same nonce cannot both pass.
				if (containsNonce(nonce)) {
					throw new RuntimeException("Reject nonce replay.");   				    		
				}
				else {

					// Add nonce to store
					String key = UUID.randomUUID().toString();

					Date expiresTime = new Date();
					// Expiry is max(now, created) + duration. A stamp in the future keeps the
					// nonce longer: now 10:00, created 10:02, duration 5 min gives 10:07.
					expiresTime.setTime(Math.max(expiresTime.getTime(), ctDate.getTime()) + _nonceDuration);
					Nonce n = new Nonce(nonce, expiresTime);				
					nonceCache.put(key, n);

					if (_logger.isDebugEnabled()) {
						int size = nonceCache.size();
						_logger.debug("Added nonce to store: " + nonce + ", count="+size);
					}

					// Start the monitor to clear out expired nonces.
					if (_timer == null) {
						startMonitor();
					}
				}
			}
		}
	}

	/**
	 * Linear scan over every stored value. It takes no lock itself; validateNonce calls it while
	 * holding the store's lock.
	 */
	public boolean containsNonce(String nonce) {
		Iterator<Nonce> iter = nonceCache.values().iterator();
		while (iter.hasNext()) {
			Nonce cachedNonce = iter.next();
			if (cachedNonce.getNonce().equals(nonce)) {
				return true;
			}
		}
		return false;
	}
	
	@ManagedAttribute(description = "Nonce validation enablement.")
	public synchronized void setNonceValidationEnabled(boolean nonceValidationEnabled) {
		if (nonceValidationEnabled) {
			// Start the monitor to clear out existing expired nonces.
			if (!getNonceValidationEnabled()) {
				if (!nonceCache.isEmpty()) {
					startMonitor();
				}
			}
		}
		else {
			// Stop the monitor
			if (getNonceValidationEnabled()) {
				if (null != _timer) {
					_timer.cancel();
					_timer = null;
				}
			}
		}
		this._nonceValidationEnabled = nonceValidationEnabled;
	}

	@ManagedAttribute
	public boolean getNonceValidationEnabled() {
		return _nonceValidationEnabled;
	}

	@ManagedAttribute(description = "Nonce duration in seconds.")
	public void setNonceDuration(int nonceDuration) {
		// Takes seconds and stores milliseconds, so 90 is kept as 90000 and read back as 90. The
		// change affects later age checks and new expiries, but not expiries already stored.
		this._nonceDuration = nonceDuration*1000;
	}

	@ManagedAttribute
	public int getNonceDuration() {
		return _nonceDuration/1000;
	}

	@ManagedAttribute(description = "Nonce count.")
	public int getNonceCount() {
		// Reports 0 while validation is disabled, even if entries remain in the cache.
		int count = 0;
		if (_nonceValidationEnabled) {
			count = nonceCache.size();
		}
		return count;
	}

	@ManagedOperation(description = "Purge nonces from store.")
	public synchronized void purgeNonces() {
		if (_logger.isDebugEnabled()) {
			_logger.debug("Purging nonces.");
		}
		// The timer keeps running; its next pass finds the cache empty and cancels itself.
		this.nonceCache.clear();
		return;
	}

	private void startMonitor() {
		// A daemon thread, so it does not keep the JVM alive. Each call creates a new Timer and
		// replaces the reference in _timer.
		_timer = new Timer("com.ralnoro.svcs.authenticaton NonceExpiration-Monitor", true);
		// Start monitor thread in 30s
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MILLISECOND, SCHEDULE_PERIOD);

		_timer.schedule(new NonceExpiryTimerTask(this), calendar.getTime(), SCHEDULE_PERIOD);
	}
	
	/**
	 * Cancels the timer but leaves _timer non-null.
	 */
	public void destroy() {
		if (null != _timer) {
			_timer.cancel();
		}
	}
	
	/**
	 * An inner class that reads the enclosing store's nonceCache, _timer and logger directly,
	 * while locking on the store passed to it.
	 */
	public class NonceExpiryTimerTask extends TimerTask {

	    private final SimpleNonceStore _thisStore;

	    public NonceExpiryTimerTask(SimpleNonceStore store) {
	    	_thisStore = store;
		}

		@Override
		public void run() {
			synchronized(_thisStore) {
				Iterator<Map.Entry<String, Nonce>> keysIter = nonceCache.entrySet().iterator();
				while(keysIter.hasNext()){
					Map.Entry<String, Nonce> entry = keysIter.next();
					if (entry.getValue().isExpired()) {
						// Removing through the iterator avoids a ConcurrentModificationException
						// during the scan.
						keysIter.remove();
						if (_logger.isDebugEnabled()) {
							_logger.debug("Removed expired nonce from store: " + entry.getValue().getNonce());
						}
					}
				}

				// Stop the monitor if no more nonces are available.
				if (nonceCache.isEmpty()) {
					// A cancelled Timer cannot be scheduled again, so _timer is cleared and the
					// next stored nonce creates a fresh one.
					_timer.cancel();
					_timer = null;
				}
			}  
		}
	}
	
}
