/*
 * Finds a template's text by path, name, extension and locale and renders it with StringTemplate,
 * filling in caller variables. Paths other than Templates/notification go to
 * GenericTemplateService; blank or default paths go to NotificationTemplateService with a
 * language-country, then language, then English fallback. For html or txt output the rendered
 * notification body can be wrapped in a letterhead fetched by id from
 * NotificationLetterheadService. The four services are set through injected setters and must be
 * present before any lookup, and the managed clear() operation empties the cache map.
 */
package com.ralnoro.svcs.template.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.template.client.GenericTemplate;
import com.ralnoro.svcs.template.client.GenericTemplateService;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.antlr.stringtemplate.StringTemplate;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.stereotype.Service;

@Service
@Publishable
@ManagedResource
/**
 * An implementation of the StringTemplate compile + service calls.
 * The template cache can be flushed via the clear() method.
 */
public class TemplateService implements TemplateServiceInterface {

	private final Logger logger = Logger.getLogger(this.getClass());
	private ConfigurationServiceInterface configService;
	private GenericTemplateService genericTemplateService;
	private NotificationTemplateService notificationTemplateService;
	private NotificationLetterheadService notificationLetterheadService;
	private final Map<String, String> templateCache = new ConcurrentHashMap<String, String>();

	private static final String ST_TEMPLATE_EXT = "st";
	private static final String HTML_TEMPLATE_EXT = "html";
	private static final String TXT_TEMPLATE_EXT = "txt";
	private static final String SMS_TEMPLATE_EXT = "sms";
	private static final String SUBJ_TEMPLATE_EXT = "subj";

	/**
	 * Each of these four is set to "true" by _setAttributes so a template can branch on the output
	 * format it is rendering for, such as $if(_SAS_TEMPLATE_HTML)$.
	 */
	private static final String SAS_TEMPLATE_HTML = "_SAS_TEMPLATE_HTML";
	private static final String SAS_TEMPLATE_TXT = "_SAS_TEMPLATE_TXT";
	private static final String SAS_TEMPLATE_SMS = "_SAS_TEMPLATE_SMS";
	private static final String SAS_TEMPLATE_SUBJ = "_SAS_TEMPLATE_SUBJECT";
	/**
	 * Attribute through which the already rendered notification body is placed into its letterhead
	 * template.
	 */
	private static final String SAS_TEMPLATE_BODY = "_SAS_TEMPLATE_BODY";

	/**
	 * Compared after validatePath has stripped one leading slash, so "/Templates/notification"
	 * selects notification templates too.
	 */
	private static final String DEFAULT_TEMPLATE_PATH = "Templates/notification";

	/**
	 * Variable keys equal to any of these, ignoring case, are dropped by validateKey instead of
	 * becoming template attributes.
	 */
	private static final String[] STRING_TEMPLATE_RESERVED_WORDS = { "default", "first", "group", "if", "implements", "interface", "last", "length", "optional", "rest", "strip", "super", "trunc",
			"else", "endif", "elseif" };

	@Autowired
	@Qualifier("genericTemplateService")
	public void setGenericTemplateService(GenericTemplateService gs) {
		genericTemplateService = gs;
	}

	@Autowired
	public void setNotificationTemplateService(NotificationTemplateService nts) {
		notificationTemplateService = nts;
	}

	@Autowired
	public void setNotificationLetterheadService(NotificationLetterheadService nls) {
		notificationLetterheadService = nls;
	}

	@Autowired
	public void setConfigurationService(ConfigurationServiceInterface csi) {
		configService = csi;
	}

	@ManagedOperation
	public void clear() {
		templateCache.clear();
	}

	/**
	 * Returns the raw, unrendered template text, or null when nothing is found; path, name and
	 * extension must not be null because the validators call methods on them.
	 */
	public String getTemplate(String path, String name, String extension, Locale locale) {
		extension = validateExtension(extension);
		// Only this method rewrites dots in the name; applyTemplate passes the name through as
		// given.
		name = validateTemplateName(name);
		path = validatePath(path);

		// If null, fall back to the configured default locale, then to the JVM default.
		if (locale == null) {
			// A missing settings group, a missing Locale.DefaultLocale key or an unparsed value
			// leaves locale null, so the JVM default is used below.
			Properties settings = configService.getSettings("SAS Application Infrastructure");
			if (settings != null) {
				String localeStr = null;
				if (settings.containsKey("Locale.DefaultLocale")) {
					localeStr = settings.getProperty("Locale.DefaultLocale");
				}
				if (localeStr != null){
					locale = LocaleUtil.getLocaleFromString(localeStr);
				}
			}
			if (locale == null)
				locale = Locale.getDefault();
		}

		// A non-default path is served by the generic template service
		if (StringUtils.isNotBlank(path) && !path.equals(DEFAULT_TEMPLATE_PATH))
			return _getGenericTemplate(path, name, extension, locale);

		// Blank or default path: the notification template's bytes are decoded with the encoding
		// stored on that template.
		NotificationTemplate t = _getNotificationTemplate(name, locale);
		String template = null;
		if (t != null)
			template = _getContent(t.getContentStream(), t.getEncoding());

		return template;

	}

	private String _getGenericTemplate(String path, String name, String extension, Locale theLocale) {
		GenericTemplate template = null;
		// A null locale, or one whose toString is empty such as Locale.ROOT, is replaced by the
		// JVM default.
		Locale locale = null != theLocale && !"".equals(theLocale.toString()) ? theLocale : Locale.getDefault();
		try {
			template = genericTemplateService.getTemplate(path, name, extension, locale);
		} catch (ObjectNotFoundException e) {
			logger.warn("Unable to obtain generic template '" + name + "' in locale '" + locale + "'" + e.getMessage());
			return null;
		}
		// Decoded with the platform default charset, the same one the generic service used to
		// encode the text.
		return new String(template.getContentStream());
	}

	private NotificationTemplate _getNotificationTemplate(String name, Locale theLocale) {
		// Notification templates are stored with an ".st" suffix, so the name "welcome" is looked
		// up as "welcome.st".
		name = name + "." + ST_TEMPLATE_EXT;
		NotificationTemplate t = null;

		Locale locale = null != theLocale && !"".equals(theLocale.toString()) ? theLocale : Locale.getDefault();

		String lang = locale.getLanguage();
		String country = locale.getCountry();
		// Any locale variant is dropped; for fr_CA the lookups are "fr_CA", then "fr", then
		// English, and for a language-only locale like de the first two tries are the same.
		String l = StringUtils.isEmpty(country) ? lang : lang + "_" + country;

		t = _getTemplate(name, LocaleUtil.getLocaleFromString(l));

		if (t == null) {
			logger.debug("Unable to obtain template '" + name + "' in locale '" + locale + "'. Looking for template in '" + lang + "'...");
			t = _getTemplate(name, LocaleUtil.getLocaleFromString(lang));

			if (t == null) {
				logger.debug("Unable to obtain template '" + name + "' in locale '" + locale + "'. Falling back to default locale '" + Locale.ENGLISH + "'...");
				// English is the last attempt; if it also misses, null is returned and callers
				// produce a null result.
				t = _getTemplate(name, Locale.ENGLISH);

				if (t == null) {
					logger.error("Unable to obtain template '" + name + "' in " + Locale.ENGLISH);
				}
			}
		}

		return t;
	}

	private NotificationTemplate _getTemplate(String name, Locale locale) {
		NotificationTemplate t = null;

		try {
			// A miss becomes null here so _getNotificationTemplate can move on to the next locale.
			t = notificationTemplateService.getTemplate(name, locale);
		} catch (ObjectNotFoundException e) {
		}

		return t;

	}

	private String _getContent(byte[] contentStream, String encoding) {
		String template = null;
		try {
			template = new String(contentStream, encoding);
		} catch (UnsupportedEncodingException e) {
			// An unknown encoding name falls back to the platform default charset instead of
			// failing the render.
			template = new String(contentStream);
		}
		return template;
	}

	/**
	 * Renders the template with the variables and returns the trimmed text, or null when the
	 * template is missing or, on a generic path, blank.
	 */
	public String applyTemplate(String path, String name, String extension, Locale theLocale, Map variables) {
		Locale locale = theLocale;
		if (null == locale || "".equals(locale.toString())) {
			locale = Locale.getDefault();
			if (logger.isDebugEnabled()) {
				logger.debug("Using " + locale + " obtained from Locale.getDefault() since a Locale was not specified.");
			}
		}
		extension = validateExtension(extension);
		path = validatePath(path);

		if (StringUtils.isNotBlank(path) && !path.equals(DEFAULT_TEMPLATE_PATH)) {
			String content = _getGenericTemplate(path, name, extension, locale);
			// Blank generic content is reported as null rather than rendered as an empty string.
			if (StringUtils.isBlank(content)) {
				return null;
			}
			StringTemplate st = new StringTemplate(content);
			return mapVariablesToTemplate(st, name, extension, variables);
		}

		NotificationTemplate nt = _getNotificationTemplate(name, locale);
		if (null == nt)
			return null;
		// The body is rendered first, with its format flag and escaped variables, before any
		// letterhead is considered.
		String templateStr = mapVariablesToTemplate(new StringTemplate(_getContent(nt.getContentStream(), nt.getEncoding())), name, extension, variables);
		NotificationLetterhead nl = _getLetterhead(extension, nt);
		if (nl == null)
			return templateStr;
		else {
			StringTemplate st = new StringTemplate(_getContent(nl.getContentStream(), nl.getEncoding()));
			// The rendered body goes in by direct setAttribute, not through
			// mapVariablesToTemplate, so it is not HTML-escaped a second time; the letterhead then
			// gets the same flags and variables.
			st.setAttribute(SAS_TEMPLATE_BODY, templateStr);
			templateStr = mapVariablesToTemplate(st, name, extension, variables);
		}

		return templateStr;
	}

	private String mapVariablesToTemplate(StringTemplate strTemplate, String name, String extension, Map variables) {
		_setAttributes(extension, strTemplate);

		if (variables != null) {
			// Keys are read as strings, since StringTemplate attribute names are strings.
			Set<String> keys = (Set<String>) variables.keySet();
			Iterator<String> it = keys.iterator();
			while (it.hasNext()) {
				String k = it.next();
				if (validateKey(k, name)) {
					Object value = variables.get(k);
					if (value instanceof String) {
						String val = (String) value;
						// Only String values are escaped and only for html output: "a<b" becomes
						// "a&lt;b". Other objects are set unchanged, so text they render is not
						// escaped.
						if (val != null && HTML_TEMPLATE_EXT.equals(extension))
							val = StringEscapeUtils.escapeHtml(val);
						strTemplate.setAttribute(k, val);
					} else {
						strTemplate.setAttribute(k, value);
					}
				}
			}
		}
		String result = strTemplate.toString();
		// Whitespace around the rendered text is trimmed, including blank lines left by
		// conditional sections.
		return result != null ? result.trim() : result;
	}

	private void _setAttributes(String extension, StringTemplate st) {
		// At most one flag is set; an extension outside html, txt, sms and subj sets none.
		if (extension.equals(HTML_TEMPLATE_EXT)) {
			st.setAttribute(SAS_TEMPLATE_HTML, "true");
		} else if (extension.equals(TXT_TEMPLATE_EXT)) {
			st.setAttribute(SAS_TEMPLATE_TXT, "true");
		} else if (extension.equals(SMS_TEMPLATE_EXT)) {
			st.setAttribute(SAS_TEMPLATE_SMS, "true");
		} else if (extension.equals(SUBJ_TEMPLATE_EXT)) {
			st.setAttribute(SAS_TEMPLATE_SUBJ, "true");
		}
	}

	private NotificationLetterhead _getLetterhead(String extension, NotificationTemplate nt) {
		NotificationLetterhead nl = null;
		try {
			// Only html and txt renders look for a letterhead, each using the id for its own
			// format, and an empty or null id means none; sms, subj and other extensions never get
			// one.
			if (StringUtils.equals(extension, HTML_TEMPLATE_EXT) && nt.getHtmlLetterheadId() != null && !nt.getHtmlLetterheadId().equals("")) {
				nl = notificationLetterheadService.getTemplateById(nt.getHtmlLetterheadId());
			} else if (StringUtils.equals(extension, TXT_TEMPLATE_EXT) && nt.getTxtLetterheadId() != null && !nt.getTxtLetterheadId().equals("")) {
				nl = notificationLetterheadService.getTemplateById(nt.getTxtLetterheadId());
			}
		} catch (ObjectNotFoundException e) {
			logger.warn("Unable to obtain html letterhead id " + nt.getHtmlLetterheadId() + e.getMessage());
		}
		return nl;
	}

	public String applyTemplate(String fullPathAndName, Map variables) {

		return null;
	}

	private String validateTemplateName(String name) {
		// Replace dots in the name with underscores, e.g. email.notifier.cancel
		name = name.trim();

		// Example: " email.notifier.cancel " is trimmed and becomes "email_notifier_cancel".
		if (name.contains("."))
			name = name.replace('.', '_');

		return name;
	}

	private String validateExtension(String ext) {
		// Only one leading dot is removed: ".html" becomes "html", "..html" becomes ".html".
		if (ext.startsWith("."))
			ext = ext.substring(1);
		return ext;
	}

	private String validatePath(String path) {
		// Strip a leading slash
		if (path.startsWith("/"))
			path = path.substring(1);
		// Only one slash is removed, so "//Templates/notification" keeps a slash and no longer
		// matches DEFAULT_TEMPLATE_PATH.
		return path;
	}

	private boolean validateKey(String key, String templateName) {
		// check that we aren't trying to use reserved words in templates
		for (String reserved : STRING_TEMPLATE_RESERVED_WORDS) {
			// Case is ignored, so keys such as "First" or "IF" are rejected as well.
			if (key.equalsIgnoreCase(reserved)) {
				logger.warn("Attempt to use reserved word '" + key + "' in template '" + templateName + "'; the value is omitted from resulting templatized string.");
				return false;
			}
		}
		return true;
	}

}
