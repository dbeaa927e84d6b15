package com.ralnoro.svcs.dm.businessdata.server.rest2.advice;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.common.exception.ServiceCapabilityException;
import com.ralnoro.dm.services.common.exception.ServiceSecurityException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Handles business data specific exceptions. In particular, invalid operations and hiding Resources by converting
 * exceptions to 403 and 404s
 */
@ControllerAdvice
@Order(90)
public class BDNGlobalExceptionHandler
{

  /**
   * Order 90 ranks this advice against other controller advice; advice with a lower order value is
   * consulted first.
   */
  @Log
  Logger _log;

  /**
   * Turn explicit ServiceSecurityException's into 404s if a read was denied, 403s otherwise.
   * 
   * @param ex the security exception.
   * @param request the current request.
   * @return the error response.
   */
  @ExceptionHandler(ServiceSecurityException.class)
  public @ResponseBody ResponseEntity<com.ralnoro.commons.rest.util.Error> exceptionHandler(
      final ServiceSecurityException ex, final HttpServletRequest request)
  {
    _log.warn("Exception caught: ", ex);
    // A denied read is reported as 404 so the response does not reveal that the object exists; any
    // other denied permission gives 403 with the exception's own message.
    if ("read".equals(ex.getPermission()))
    {
      // Only the object type and numeric id are exposed; an object of type X with id 42 yields "X
      // does not exist: 42".
      final String message = String.format("%s does not exist: %d", ex.getObjectType(),
          Integer.valueOf(ex.getObjectId()));
      return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, message, null, request);
    }
    return ErrorResponseFactory
        .newResponseEntity(HttpStatus.FORBIDDEN, ex.getMessage(), null, request);
  }

  /**
   * Turn ServiceCapabilityException's into 403s.
   * 
   * @param ex the capability exception.
   * @param request the current request.
   * @return the error response.
   */
  @ExceptionHandler(ServiceCapabilityException.class)
  public @ResponseBody ResponseEntity<com.ralnoro.commons.rest.util.Error> exceptionHandler(
      final ServiceCapabilityException ex, final HttpServletRequest request)
  {
    // Capability failures always map to 403, whatever the permission involved.
    _log.warn("Exception caught: ", ex);
    return ErrorResponseFactory
        .newResponseEntity(HttpStatus.FORBIDDEN, ex.getMessage(), null, request);
  }
}
