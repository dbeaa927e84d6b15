/*
 * When this unchecked exception escapes a Spring MVC handler, its @ResponseStatus annotation makes
 * Spring answer with status 400; the four constructors only pass the message and cause on to
 * RuntimeException.
 */
package com.ralnoro.dm.common.web.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A request that the server refuses as malformed or invalid: answered with HTTP 400.
 */
@ResponseStatus(value = HttpStatus.BAD_REQUEST)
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

    public BadRequestException(Throwable cause)
    {
        super(cause);
    }

    public BadRequestException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
