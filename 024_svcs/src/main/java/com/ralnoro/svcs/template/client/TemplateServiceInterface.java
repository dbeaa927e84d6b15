package com.ralnoro.svcs.template.client;

import java.util.Locale;
import java.util.Map;

/**
 * Reads templates and renders them with variables.
 */
public interface TemplateServiceInterface
{
	/**
	 * @return the text of the template, or null if there is none
	 */
	String getTemplate(String path, String name, String extension, Locale locale);

	/**
	 * Renders the template with the variables.
	 * @return the rendered text, or null if there is no such template
	 */
	String applyTemplate(String path, String name, String extension, Locale locale, Map variables);

	/**
	 * Renders the template at the full path with the variables.
	 */
	String applyTemplate(String fullPathAndName, Map variables);
}
