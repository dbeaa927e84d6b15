package com.ralnoro.dm.services.common.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * The current user lacks a permission on an object.
 */
public class ServiceSecurityException extends AbstractLocalizableException
{
	private static final long serialVersionUID = 1L;

	private final int objectId;
	private final String objectType;
	private final String permission;

	public ServiceSecurityException(int objectId, String objectType, String permission)
	{
		super("Permission " + permission + " is required on " + objectType + " " + objectId);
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
