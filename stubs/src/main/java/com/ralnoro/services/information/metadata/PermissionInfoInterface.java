/*
 * Stand-in for the platform's permission information: a permission and whether it is granted.
 */
package com.ralnoro.services.information.metadata;

public interface PermissionInfoInterface
{
    enum PermissionType
    {
        GRANT, DENY
    }

    String getPermissionName();

    PermissionType getPermissionType();
}
