/*
 * Stand-in for the platform's result of an authorization query: one entry per permission that an
 * access control decides.
 */
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface AuthorizationsInterface
{
    List<PermissionInfoInterface> getPermissionInfoList();
}
