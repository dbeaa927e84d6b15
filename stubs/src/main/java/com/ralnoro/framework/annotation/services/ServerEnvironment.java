/*
 * Stand-in for the platform's ServerEnvironment annotation: marks an implementation meant for the
 * server environment (as LocalEnvironment marks the local one).
 */
package com.ralnoro.framework.annotation.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServerEnvironment
{
}
