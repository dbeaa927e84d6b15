package com.ralnoro.dm.services.common.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * A service call refused because the caller lacks a permission on an object: the object's id and
 * type, and the permission.
 */
public class ServiceSecurityException extends AbstractLocalizableException
{
    private static final long serialVersionUID = 1L;

    private final int objectId;
    private final String objectType;
    private final String permission;

    public ServiceSecurityException(int objectId, String objectType, String permission)
    {
        super("Permission " + permission + " denied on " + objectType + " " + objectId);
        this.objectId = objectId;
        this.objectType = objectType;
        this.permission = permission;
    }

    public int getObjectId()
    {
        return objectId;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public String getPermission()
    {
        return permission;
    }
}
