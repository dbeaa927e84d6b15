package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A user or group with a flag: 1 when its privilege is set on the object itself (not inherited).
 */
public class UserGroupDecorator implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public boolean isGroup;
	public int decoratedFlag;

	public static UserGroupDecorator create(UserGroup userGroup, int decoratedFlag) {
		UserGroupDecorator decorator = new UserGroupDecorator();
		decorator.id = userGroup.id;
		decorator.name = userGroup.name;
		decorator.isGroup = userGroup.isGroup;
		decorator.decoratedFlag = decoratedFlag;
		return decorator;
	}
}
