package com.ralnoro.svcs.dm.businessdata.server.advice.annotation;

import com.ralnoro.svcs.dm.businessdata.server.util.Capability;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Capability Annotation.  Attach this annotation to methods in the request
 * service to indicate that the current user must have a certain capability.
 * This can be used in conjunction with the {@link TermParam} annotation.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
@Documented
public @interface RequiresCapability {
	
	/**
	 * Required Business Data capability.
	 *
	 * @return  the capability
	 */
	Capability capability();
	
	/**
	 * Label of parameter(s) containing contexts as BasicTerm for which the
	 * required capability must be checked.
	 * If this is left empty, the current EG context will be used.
	 *
	 * @return  the annotated method's parameter label
	 */
	String context() default "";
}
