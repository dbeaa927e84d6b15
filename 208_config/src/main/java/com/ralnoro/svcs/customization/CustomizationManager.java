package com.ralnoro.svcs.customization;

import com.ralnoro.svcs.customization.conversion.CustomizationValueConverter;
import com.ralnoro.svcs.customization.options.CustomizationOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * The customizations of application configuration properties, by property name: a provider of
 * the values a property may take, and a converter between a property's stored string and its
 * prompt value. The console plug-in's application context (plugins/config/application-context.xml)
 * makes it; a property without either is edited by its prompt definition alone.
 */
public class CustomizationManager {

	private Map<String, CustomizationOptions> optionsProviders = new HashMap<String, CustomizationOptions>();

	private Map<String, CustomizationValueConverter> converters = new HashMap<String, CustomizationValueConverter>();

	public void setOptionsProviders(Map<String, CustomizationOptions> optionsProviders) {
		this.optionsProviders = new HashMap<String, CustomizationOptions>(optionsProviders);
	}

	public void setConverters(Map<String, CustomizationValueConverter> converters) {
		this.converters = new HashMap<String, CustomizationValueConverter>(converters);
	}

	/** The provider of the property's values, or null. */
	public CustomizationOptions getOptionsProvider(String propertyName) {
		return optionsProviders.get(propertyName);
	}

	/** The converter of the property's values, or null. */
	public CustomizationValueConverter getConverter(String propertyName) {
		return converters.get(propertyName);
	}
}
