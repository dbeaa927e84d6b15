/*
 * Stand-in for the platform's factory of REST error responses: the HTTP status as the response's
 * status and as the code of the error body, with the message (and, in the full form, the error code,
 * details, remediation and headers).
 */
package com.ralnoro.commons.rest.spring;

import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.Error;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

public final class ErrorResponseFactory
{
    private ErrorResponseFactory()
    {
    }

    /** The error response; the remediation and the request are not part of the stand-in's body. */
    public static ResponseEntity<Error> newResponseEntity(HttpStatus httpStatus, String message, String remediation,
            HttpServletRequest request)
    {
        return new ResponseEntity<Error>(new Error(httpStatus.value(), message), httpStatus);
    }

    /** The error response whose body carries the service's own error code in place of the status. */
    public static ResponseEntity<Error> newResponseEntity(HttpStatus httpStatus, int errorCode, String message,
            HttpServletRequest request)
    {
        return new ResponseEntity<Error>(new Error(errorCode, message), httpStatus);
    }

    /** The error response with the error code, details and remediation in the body, sent with the headers. */
    public static ResponseEntity<Error> newResponseEntity(HttpStatus httpStatus, int errorCode, String message,
            List<String> details, String remediation, Links links, MultiValueMap<String, String> headers)
    {
        Error error = new Error(httpStatus.value(), message);
        error.setErrorCode(errorCode);
        error.setDetails(details);
        error.setRemediation(remediation);
        return new ResponseEntity<Error>(error, headers, httpStatus);
    }
}
