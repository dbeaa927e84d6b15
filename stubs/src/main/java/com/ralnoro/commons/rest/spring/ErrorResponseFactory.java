/*
 * Stand-in for the platform's factory of REST error responses: the HTTP status as the response's
 * status and as the code of the error body, with the message.
 */
package com.ralnoro.commons.rest.spring;

import com.ralnoro.commons.rest.util.Error;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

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
}
