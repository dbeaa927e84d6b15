package com.ralnoro.svcs.customization.options;

import java.util.Locale;
import java.util.Map;

/**
 * The values a customized property may take (see CustomizationManager).
 */
public interface CustomizationOptions {

	/**
	 * @return the values (the keys, as stored) with their labels in the locale, in order
	 * @param context what the caller knows of the property's setting, or null
	 */
	Map<Object, Object> getOptions(Locale locale, Object context) throws Exception;
}
