/*
 * Stand-in for the platform's REST web-service failure of the same name: thrown by a controller,
 * it answers the request with HTTP status BAD_REQUEST.
 */
package com.ralnoro.jobmonitor.common.webservice;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BadRequestException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public BadRequestException()
    {
        super();
    }

    public BadRequestException(String message)
    {
        super(message);
    }
}
