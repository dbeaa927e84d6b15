/*
 * Declares a placeholder resolver and the shared brace pattern, whose group 1 captures the
 * non-empty text between braces.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.util;

import java.util.regex.Pattern;

/**
 * Resolves {name} placeholders in strings.
 *
 */
public interface IStringPlaceholderResolver {

	String propertyRegex = "\\{([^\\}]+)\\}"; 

	Pattern propertyPattern = Pattern.compile(propertyRegex);
	
	
	String resolvePlaceholders(String toResolve);
		
}
