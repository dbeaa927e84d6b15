/*
 * Marks this package for Spring component scanning and holds bean name strings, including the name
 * of the controller's constructor argument.
 */
package com.ralnoro.svcs.common.query.lasr;

import org.springframework.context.annotation.ComponentScan;

@ComponentScan
public final class CQSLasrBeans {
	public static final String BEAN_NAME_cqsLasrContentService = "cqsLasrContentService";
	public static final String	BEAN_NAME_cqsLasrContentController	= "cqsLasrContentController";	
	public static final String	BEAN_CONSTRUCTOR_NAME_lasrContentService	= "lasrContentService";	
}
