/*
 * Stand-in for the platform's REST web-service failure of the same name: thrown by a controller,
 * it answers the request with HTTP status REQUESTED_RANGE_NOT_SATISFIABLE.
 */
package com.ralnoro.jobmonitor.common.webservice;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.REQUESTED_RANGE_NOT_SATISFIABLE)
public class RequestedRangeNotSatisfiableException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public RequestedRangeNotSatisfiableException()
    {
        super();
    }

    public RequestedRangeNotSatisfiableException(String message)
    {
        super(message);
    }
}
