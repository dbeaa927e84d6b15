/*
 * Stand-in for the platform's LockingException: a session context can't be destroyed while an
 * application holds a lock on it.
 */
package com.ralnoro.services.session;

public class LockingException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public LockingException(String message)
    {
        super(message);
    }
}
