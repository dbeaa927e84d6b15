package com.ralnoro.svcs.customization.conversion;

import com.ralnoro.prompts.PromptValuesInterface;

/**
 * Converts a customized property's value between the string its metadata property stores and
 * the prompt value (see CustomizationManager).
 */
public interface CustomizationValueConverter {

	/** The prompt value of the stored string; values are the tab's prompt values, or null. */
	Object fromStorage(String stored, PromptValuesInterface values) throws Exception;

	/** The string to store for the prompt value. */
	String toStorage(Object value, PromptValuesInterface values) throws Exception;
}
