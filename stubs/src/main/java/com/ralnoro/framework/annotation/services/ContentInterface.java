/*
 * Stand-in for the platform's annotation that marks an interface whose implementations are found by
 * the object types of their @Content annotation (such as 224's server DAOs, see DiscoveredServices).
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
public @interface ContentInterface
{
}
