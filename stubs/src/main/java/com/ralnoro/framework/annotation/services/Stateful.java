/*
 * Stand-in for the platform's Stateful annotation: marks a service interface whose objects keep state for their client between calls.
 */
package com.ralnoro.framework.annotation.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Stateful
{
}
