/*
 * Stand-in for the platform's REST web-service failure of the same name: thrown by a controller,
 * it answers the request with HTTP status NOT_FOUND.
 */
package com.ralnoro.jobmonitor.common.webservice;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_FOUND)
public class NotFoundException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public NotFoundException()
    {
        super();
    }

    public NotFoundException(String message)
    {
        super(message);
    }
}
