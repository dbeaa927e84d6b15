/*
 * Stand-in for the platform's logger-injection annotation: a field of type org.slf4j.Logger marked
 * with it is given the logger of its class by LogInjector.
 */
package com.ralnoro.jobmonitor.common.spring.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface Log
{
}
