/*
 * An unchecked exception that Spring MVC maps to status 500 through @ResponseStatus when a handler
 * lets it escape; the constructors take any mix of message and cause and forward them unchanged.
 */
package com.ralnoro.dm.common.web.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A failure of the server that a web request meets: answered with HTTP 500.
 */
@ResponseStatus(value = HttpStatus.INTERNAL_SERVER_ERROR)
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

    public InternalServerErrorException(Throwable cause)
    {
        super(cause);
    }

    public InternalServerErrorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
