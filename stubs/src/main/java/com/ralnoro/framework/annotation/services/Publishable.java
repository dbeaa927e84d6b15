/*
 * Stand-in for the platform's Publishable annotation: marks a service implementation that is
 * published to remote callers, through the given interfaces (all it implements when none given).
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
public @interface Publishable
{
    Class<?>[] interfaces() default {};
}
