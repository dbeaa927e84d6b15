/*
 * Stand-in for the platform's factory of REST error responses: an error body with the HTTP status,
 * the error code, the message, its details and remediation, sent with the given status and headers.
 */
package com.ralnoro.commons.rest.spring;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.Error;

public final class ErrorResponseFactory
{
    private ErrorResponseFactory()
    {
    }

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
