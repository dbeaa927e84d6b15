/*
 * When this unchecked exception escapes a Spring MVC handler, it yields status 404, set by
 * @ResponseStatus; each constructor hands its message or cause straight to RuntimeException.
 */
package com.ralnoro.dm.common.web.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A requested object that does not exist: answered with HTTP 404.
 */
@ResponseStatus(value = HttpStatus.NOT_FOUND)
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

    public NotFoundException(Throwable cause)
    {
        super(cause);
    }

    public NotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
