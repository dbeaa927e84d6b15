package com.ralnoro.svcs.template.dao;

import java.util.Locale;

/**
 * Reads the text of localized templates from a store.
 */
public interface TemplateDAOInterface
{
	/**
	 * @return the template text, or null if there is none
	 */
	String getTemplate(String path, String name, String extension, Locale locale);
}
