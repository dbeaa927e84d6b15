/*
 * Before every bdAllServices call, checks for a license for the product named by the servlet init
 * parameter application-name, and throws ServiceCapabilityException when none is valid. A positive
 * result is reused for ten minutes, while a negative one is checked again on the next call.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.dm.services.common.exception.ServiceCapabilityException;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import javax.servlet.ServletContext;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

@Aspect
@Order(150)
public class SystemValidationAdvice extends AbstractAdvice {

    /**
     * Ten minutes: 10 × 60 × 1000 = 600000 ms.
     */
    private static final    long                                EXPIRATION_LENGTH_MILLIS = 10 * 60 * 1000;

    // -- Instance Variables --------------------------------------------------

    @Autowired
    private                 SystemValidationServiceInterface    _systemValidation;

    @Autowired
    private                 ServletContext                      _servletCtxt;

    private                 String                              _prodName;
    private                 boolean                             _isLicensed;
    private                 long                                _lastAccessTime = 0;

    // -- Private Methods -----------------------------------------------------

    private boolean isLicensed() {
        // Rechecks when the last check is older than the window or failed; _lastAccessTime starts
        // at 0, so the first call always checks, and a success at time t is reused until t +
        // 600000 ms.
        if (((System.currentTimeMillis() - _lastAccessTime) > EXPIRATION_LENGTH_MILLIS) || !_isLicensed) {
            _isLicensed = _systemValidation.check(_prodName);
            _lastAccessTime = System.currentTimeMillis();
        }
        return _isLicensed;
    }


    // -- Joint Points --------------------------------------------------------

    @Before("bdAllServices()")
    private void checkSystem() {
        // The name is read on the first call; if the parameter is absent it stays null and is read
        // again on the next call.
        if (_prodName == null)
            _prodName = _servletCtxt.getInitParameter("application-name");
        if (!isLicensed()) {
            throw new ServiceCapabilityException("A valid license for " + _prodName + " was not found.", "");
        }
    }

}
