/*
 * Fetches a template's text from the template DAO by path, name, extension and locale and wraps it
 * in a GenericTemplate, or throws ObjectNotFoundException when no usable text comes back. The DAO
 * must be injected through setTemplateDao before getTemplate is called.
 */
package com.ralnoro.svcs.template.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.template.client.GenericTemplate;
import com.ralnoro.svcs.template.client.GenericTemplateService;
import com.ralnoro.svcs.template.dao.TemplateDAOInterface;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The template service implementation which looks up generic templates by path, name, extension and locale.
 */
@Service
@Publishable
public class GenericTemplateServiceImpl implements GenericTemplateService {

	private TemplateDAOInterface dao;

	private static final Logger logger = Logger.getLogger(GenericTemplateServiceImpl.class);

	@Autowired
	public void setTemplateDao(TemplateDAOInterface dao) {
		this.dao = dao;
	}

	@Override
	public GenericTemplate getTemplate(String path, String name, String extension, Locale locale) throws ObjectNotFoundException {
		String content = dao.getTemplate(path, name, extension, locale);
		// Null, empty or whitespace-only content counts as not found, so callers get either a
		// filled template or the exception.
		if (StringUtils.isNotBlank(content)) {
			GenericTemplate template = new GenericTemplate();
			template.setName(name);
			template.setTemplatePath(path);
			template.setLocale(locale);
			// getBytes encodes with the platform default charset, and TemplateService decodes
			// generic content with that same default, so changing one side needs the matching
			// change on the other.
			template.setContentStream(content.getBytes());
			return template;
		} else {
			logger.warn("Unable to obtain generic template " + name + " in locale " + locale);
			throw new ObjectNotFoundException();
		}
	}

}
