/*
 * Stand-in for the platform's UserResolverInterface: the current user.
 */
package com.ralnoro.framework.commons.resolvers;

public interface UserResolverInterface
{
    String getUserId();
}
