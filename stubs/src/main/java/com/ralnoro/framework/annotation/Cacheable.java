/*
 * Stand-in for the platform's Cacheable annotation: marks a service whose answers may be cached,
 * in the cache of the given name.
 */
package com.ralnoro.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cacheable
{
    String cacheName();
}
