/*
 * Stand-in for the platform's PublicUserPolicyHolder: whether the current thread's caller lets
 * public (unregistered) users in; null leaves it to the application's setting.
 */
package com.ralnoro.framework.commons.holders;

public final class PublicUserPolicyHolder
{
    private static final ThreadLocal<Boolean> ALLOWS = new ThreadLocal<Boolean>();

    private PublicUserPolicyHolder()
    {
    }

    public static Boolean getAllowsPublicUsers()
    {
        return ALLOWS.get();
    }

    public static void setAllowsPublicUsers(Boolean allows)
    {
        ALLOWS.set(allows);
    }
}
