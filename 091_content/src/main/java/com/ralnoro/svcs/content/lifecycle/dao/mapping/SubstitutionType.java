package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifies the substitution type handled by a substitution mapping bean.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE })
public @interface SubstitutionType {

	/**
	 * The substitution type name.
	 */
	public String type();
	
}
