/*
 * Stand-in for the platform's session context: a user's session, with its named attributes.
 */
package com.ralnoro.services.session;

public interface SessionContextInterface
{
    Object getAttribute(String name);
}
