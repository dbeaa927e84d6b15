/*
 * Replaces each {name} placeholder in a string with the value stored under name in the map given
 * at construction, and leaves unknown placeholders as written. The pattern comes from
 * IStringPlaceholderResolver, and lookupValue is the protected hook that subclasses can override.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.util;

import java.util.Map;
import java.util.regex.Matcher;

public class DefaultStringPlaceholderResolver implements IStringPlaceholderResolver {

	private Map<String, String> placeholderValues = null;

	public DefaultStringPlaceholderResolver(Map<String, String> placeholderValuesMap) {
		placeholderValues = placeholderValuesMap;
	}

	@Override
	public String resolvePlaceholders(String toResolve) {
		if (toResolve == null) {
			return null;
		}

		Map<String, Object> lookupMap = null;
		Matcher m = propertyPattern.matcher(toResolve);
		StringBuffer sb = new StringBuffer();
		boolean somethingReplaced = false;
		// With host mapped to db and no port entry, "{host}:{port}" becomes "db:{port}".
		while (m.find()) {
			somethingReplaced = true;
			String replacement = lookupValue(m.group(1));
			if (replacement != null) {
				m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
			} else {
				// Quoting keeps any $ or backslash in the text from being read as a group
				// reference.
				m.appendReplacement(sb, Matcher.quoteReplacement(m.group(0)));
			}
		}
		if (somethingReplaced) {
			m.appendTail(sb);
			return sb.toString();
		} else {
			// With no match at all, the same string instance is returned.
			return toResolve;
		}
	}


	protected String lookupValue(String toLookup) {
		if (toLookup == null) {
			return null;
		}
		if (placeholderValues == null ) {
			return null;
		} else {
			return placeholderValues.get(toLookup);
		}
	}
}
