/*
 * Stand-in for the platform's user context: a user known to the platform's services.
 */
package com.ralnoro.services.user;

public interface UserContextInterface
{
}
