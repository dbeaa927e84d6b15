/*
 * Stand-in for the platform's PostConstruct annotation: marks the method that initializes a
 * service once its properties are set (the program's Spring XML names it as the bean's
 * init-method).
 */
package com.ralnoro.framework.annotation.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PostConstruct
{
}
