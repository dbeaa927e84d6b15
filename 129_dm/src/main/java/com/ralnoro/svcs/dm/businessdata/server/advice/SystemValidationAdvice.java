package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.dm.services.common.exception.ClientExceptionCode;
import com.ralnoro.dm.services.common.exception.CommonClientException;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import javax.servlet.ServletContext;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 * Advice class that checks that the application is licensed before a service is called.
 */
@Aspect
@Order(150)
public class SystemValidationAdvice extends AbstractAdvice {
	/**
	 * Number of milliseconds to wait before re-checking the system
	 */
	private static final long EXPIRATION_LENGTH_MILLIS = 600000L;  // 10 minutes
	
	@Autowired
	private SystemValidationServiceInterface _systemValidation;
	@Autowired
	private ServletContext _servletCtxt;
	
	private String _prodName;
	private boolean _isLicensed;
	/**
	 * Zero means never checked. Together with _isLicensed starting false, it forces a check on the
	 * first call.
	 */
	private long _lastAccessTime = 0L;
	
	/**
	 * Checks if the application is still licensed
	 * @return whether the application is still licensed
	 */
	private boolean isLicensed() {
		/* Only re-check a valid license every EXPIRATION_LENGTH_MILLIS
		 * milliseconds to avoid querying the system unnecessarily.
		 */
		if ((System.currentTimeMillis() - _lastAccessTime) > EXPIRATION_LENGTH_MILLIS ||
				!_isLicensed)
		{
			// A passing result is reused for 600000 ms (10 minutes). A failing one is re-queried
			// on every call because of the !_isLicensed test.
			_isLicensed = _systemValidation.check(_prodName);
			_lastAccessTime = System.currentTimeMillis();
		}
		return _isLicensed;
	}

	/**
	 * The product name is read once and kept. If the init parameter is absent, it stays null and
	 * is read again on the next call.
	 */
	@Before("bdAllServices()")
	private void checkSystem() {
		// Pull product name from servlet context
		if (_prodName == null)
			_prodName = _servletCtxt.getInitParameter("application-name");

		// Check validation
		if (!isLicensed())
			throw new CommonClientException("A valid license for " + _prodName + " was not found.", 
					ClientExceptionCode.NOT_LICENSED);
	}
}
