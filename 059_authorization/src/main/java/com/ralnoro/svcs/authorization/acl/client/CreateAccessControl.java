package com.ralnoro.svcs.authorization.acl.client;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that makes a secured object: the access controls of the object are made from
 * those of its parent. Each value is an expression over the method's arguments (#name) and its
 * result (returnObject) that gives the id or object type of the object and of its parent.
 * The object's access control list holds an entry for the caller and one for the authenticated
 * users, with the permissions given here (unset by default: the object inherits its parent's).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CreateAccessControl
{
	String objectId() default "";

	String objectType() default "";

	String parentId() default "";

	String parentType() default "";

	PermissionValue read() default PermissionValue.UNSET;

	PermissionValue write() default PermissionValue.UNSET;

	PermissionValue administer() default PermissionValue.UNSET;

	PermissionValue delete() default PermissionValue.UNSET;

	PermissionValue create() default PermissionValue.UNSET;

	PermissionValue authenticatedUsersRead() default PermissionValue.UNSET;

	PermissionValue authenticatedUsersWrite() default PermissionValue.UNSET;

	PermissionValue authenticatedUsersAdminister() default PermissionValue.UNSET;

	PermissionValue authenticatedUsersDelete() default PermissionValue.UNSET;

	PermissionValue authenticatedUsersCreate() default PermissionValue.UNSET;

	boolean inheritable() default true;
}
