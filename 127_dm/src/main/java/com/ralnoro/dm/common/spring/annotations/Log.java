package com.ralnoro.dm.common.spring.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an slf4j Logger field of a Spring bean: {@link LogBeanPostProcessor} sets it to the
 * logger of the bean's class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Log
{
}
