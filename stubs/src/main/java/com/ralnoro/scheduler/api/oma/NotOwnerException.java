/*
 * Stand-in for the scheduling library's refusal of a flow to a user who did not schedule it (it
 * stands where the JDK's removed java.security.acl.NotOwnerException stood).
 */
package com.ralnoro.scheduler.api.oma;

public class NotOwnerException extends Exception
{
    private static final long serialVersionUID = 1L;
}
