/*
 * Stand-in for the platform's ContentAlias annotation: names another content object type that a
 * service serves through the given support services.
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
public @interface ContentAlias
{
    String objectType() default "";

    Class<?>[] supportServices() default {};
}
