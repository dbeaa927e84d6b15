package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The ConnectionType annotation is used to associate a mapping with
 * a specific set of connection types.
 * <p/>
 * It is used in mappings as a marker to indicate which connection types 
 * the mapping class handles.
 */ 
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ConnectionType {
	
	/**
	 * The connection types the mapping is associated with.
	 */
	String[] typeNames();	
}
