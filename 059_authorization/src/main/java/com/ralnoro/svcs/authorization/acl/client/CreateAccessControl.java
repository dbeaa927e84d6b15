package com.ralnoro.svcs.authorization.acl.client;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that makes a secured object: the access controls of the object are made from
 * those of its parent. Each value is an expression over the method's arguments (#name) and its
 * result (returnObject) that gives the id or object type of the object and of its parent.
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
}
