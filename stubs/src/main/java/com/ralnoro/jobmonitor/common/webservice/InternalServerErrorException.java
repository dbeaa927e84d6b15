/*
 * Stand-in for the platform's REST web-service failure of the same name: thrown by a controller,
 * it answers the request with HTTP status INTERNAL_SERVER_ERROR.
 */
package com.ralnoro.jobmonitor.common.webservice;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
public class InternalServerErrorException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public InternalServerErrorException()
    {
        super();
    }

    public InternalServerErrorException(String message)
    {
        super(message);
    }
}
