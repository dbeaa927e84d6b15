package com.ralnoro.svcs.dm.businessdata.ui.advice;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.common.exception.ServiceCapabilityException;
import com.ralnoro.dm.services.common.exception.ServiceSecurityException;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.server.util.DAORuntimeException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * Exception Handlers for the BDN Service.
 * </p>
 *
 */
@ControllerAdvice
@Order(90)
public class BDNGlobalExceptionHandler {
    /** Application Logger. */
    @Log 
    private Logger log;
    
    /**
     * Exception Handler for ServiceSecurityExeptions.
     * <p>
     * @param ex The ServiceSecurityException instance to handle.
     * <p>
     * @param request The HttpServletRequest instance to determine the GET  HTTP Method
     * <p>
     * @return The ResponseEntity for the ServiceSecurityException.
     * <p>
     */
    @ExceptionHandler(ServiceSecurityException.class)
    @ResponseBody
    public ResponseEntity<com.ralnoro.commons.rest.util.Error> exceptionHandler(ServiceSecurityException ex, HttpServletRequest request) {
        // Logged at warn level with the stack trace; the client only receives the status, code and
        // message built below.
        log.warn("Exception caught: ", ex);
        // Every permission other than "read" keeps 403; only the read branch switches the status
        // to 404.
        HttpStatus httpStatus = HttpStatus.FORBIDDEN;
        int errorCode;
        String message = ex.getMessage();
        // The literal is compared against the permission, so a null permission falls through to
        // the final else branch instead of throwing.
        if ("read".equals(ex.getPermission())) {
            // "read" permission denied hides the fact the that the object exists
            // at all. Return the HTTP 404 error and our corresponding internal
            // error code.
            //
            message = String.format("%s does not exist: %d", ex.getObjectType(), ex.getObjectId());
            httpStatus = HttpStatus.NOT_FOUND;
            errorCode = 5;
        } else if ("write".equals(ex.getPermission())) {
            // Each denied permission gets its own internal error code; any other or null
            // permission gets 80.
            errorCode = 77;
        } else if ("create".equals(ex.getPermission())) {
            errorCode = 78;
        } else if ("delete".equals(ex.getPermission())) {
            errorCode = 79;
        } else {
            errorCode = 80;
        }

        return ErrorResponseFactory.newResponseEntity(httpStatus, errorCode, message, request);
    }
    
    /**
     * Exception Handler for ServiceCapabilityExeptions.
     * <p>
     * @param ex The ServiceCapabilityExeptions instance to handle.
     * <p>
     * @param request The HttpServletRequest instance to determine the GET  HTTP Method
     * <p>
     * @return The ResponseEntity for the ServiceCapabilityExeptions.
     * <p>
     */
    @ExceptionHandler(ServiceCapabilityException.class)
    @ResponseBody
    public ResponseEntity<com.ralnoro.commons.rest.util.Error> exceptionHandler(ServiceCapabilityException ex, HttpServletRequest request) {
        log.warn("Exception caught: ", ex);
        
        // Unlike the other handlers, no internal error code is passed, and the status is always
        // 403 whatever the capability.
        return ErrorResponseFactory.newResponseEntity(HttpStatus.FORBIDDEN, ex.getMessage(), null, request);
    }
    
    /**
     * Exception Handler for DAORuntimeExceptions.
     * <p>
     * @param ex The exception to handle.
     * <p>
     * @param request The HttpServletRequest instance to determine the GET  HTTP Method
     * <p>
     * @return The ResponseEntity for the exception.
     * <p>
     */
    @ExceptionHandler(DAORuntimeException.class)
    @ResponseBody
    public ResponseEntity<com.ralnoro.commons.rest.util.Error> exceptionHandler(DAORuntimeException ex, HttpServletRequest request) {
        log.warn("Exception caught: ", ex);
        
        QueryResult qr = ex.getQueryResult();
        // Without a QueryResult the error code is -1 and the exception message is used; with one,
        // both code and message come from it, even if its message is null. The status is always
        // 500.
        int errorCode = (qr != null) ? qr.code : -1;
        String message = (qr != null) ? qr.message : ex.getMessage();
        
        return ErrorResponseFactory.newResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR, errorCode, message, request);
    }
}
