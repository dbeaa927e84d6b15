/*
 * Subclass of ThemeSupportFilter adding no behaviour; its constructor only calls
 * DevelopmentUtil.deprecationMoveLog with its class name.
 */
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;

/**
 * Functionally equivalent to {@link com.ralnoro.svcs.webapp.servlet.ThemeSupportFilter}.
 */
public class ComponentFilter extends ThemeSupportFilter {

	public ComponentFilter() {
		DevelopmentUtil.deprecationMoveLog(ComponentFilter.class.getName(), "com.ralnoro.svcs.webapp.servlet.filters");
	}
	
}
