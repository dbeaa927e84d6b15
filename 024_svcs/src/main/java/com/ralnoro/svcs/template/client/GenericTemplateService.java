package com.ralnoro.svcs.template.client;

import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.Locale;

/**
 * Reads templates from a path of the content store.
 */
public interface GenericTemplateService
{
	/**
	 * @param path the folder of the template
	 * @param name the template name, without extension
	 * @param extension the extension (html, txt, ...)
	 * @param locale the locale wanted
	 * @return the template
	 * @throws ObjectNotFoundException if there is no such template
	 */
	GenericTemplate getTemplate(String path, String name, String extension, Locale locale) throws ObjectNotFoundException;
}
