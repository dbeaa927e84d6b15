/*
 * Adapts a NotificationTemplate for XML binding by delegating id, name, encoding, version, locale,
 * content and the HTML and text letterhead ids to it. The letterhead names exist only on this
 * object. It also collects GET links to the template's contents path. Getters tolerate a missing
 * template, while setters write straight through to it.
 */
package com.ralnoro.svcs.web.data.templates;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.template.client.NotificationTemplate;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Resource class to represent a Template
 */
@SuppressWarnings("restriction")
@XmlRootElement(name = "template")
public class NotificationTemplateData {

	/**
	 * Null when built from an id only; getters check for that, setters assume it is present.
	 */
	NotificationTemplate template;
	/**
	 * Held only here, not in the template, so toNotificationTemplate does not carry the letterhead
	 * names.
	 */
	private String htmlLetterheadName;
	private String txtLetterheadName;
	private List<Link> links;


	public NotificationTemplateData() {
		super();
		template = new NotificationTemplate();
	}
	
	public NotificationTemplateData(NotificationTemplate template) {
		this.template = template;
		// The link path embeds the template id, so the id must already be set on the template.
		this.addLink(new Link("GET","contents","/content/157/" + template.getId() + "/notificationTemplates"));
	}

	public NotificationTemplateData(String templateId) {
		// Only a link is recorded; template stays null, so the delegating getters return null,
		// while the letterhead name getters still return whatever was set on this object.
		this.addLink(new Link("GET","contents","/content/157/" + templateId + "/notificationTemplates"));
	}
	
	public String getId() {
		if (template!= null) {
			return template.getId();
		}
		return null;
	}
	
	public String getName() {
		if (template!= null) {
			return template.getName();
		}
		return null;
	}
	
	public String getEncoding() {
		if (template!= null) {
			return template.getEncoding();
		}
		return null;
	}
	
	public String getVersion() {
		if (template!= null) {
			return template.getVersion();
		}
		return null;
	}
	
	public String getHtmlLetterheadId() {
		if (template!= null) {
			return template.getHtmlLetterheadId();
		}
		return null;
	}
	
	public String getTxtLetterheadId() {
		if (template!= null) {
			return template.getTxtLetterheadId();
		}
		return null;
	}
	
	public String getLocale() {
		if (template!= null && template.getLocale() != null) {
			return template.getLocale().toString();
		}
		return null;
	}
	
	public String getContent() {
		if (template == null ) {
			return null;
		}
		if (template.getContentStream() == null) {
			return null;
		}
		// Decodes the bytes with the stored encoding when it is not blank; an unsupported name
		// falls back to the platform default charset.
		if (StringUtils.isNotBlank(template.getEncoding())) {
			try {
				return new String(template.getContentStream(), template.getEncoding());
			} catch (UnsupportedEncodingException e) {
				// fall through to default
			}
		}
		return new String(template.getContentStream());
	}

	public String getHtmlLetterheadName() {
		return this.htmlLetterheadName;
	}
	
	public String getTxtLetterheadName() {
		return this.txtLetterheadName;
	}
	
	public void setEncoding(String encoding) {
		this.template.setEncoding(encoding);
	}

	public void setVersion(String version) {
		this.template.setVersion(version);
	}

	public void setHtmlLetterheadId(String id) {
		this.template.setHtmlLetterheadId(id);
	}
	
	public void setTxtLetterheadId(String id) {
		this.template.setTxtLetterheadId(id);
	}
	
	public void setLocale(String locale) {
		// Converts the string form back to a Locale, the inverse of getLocale's toString.
		this.template.setLocale(LocaleUtil.getLocaleFromString(locale));
	}
	
	public void setId(String id) {
		this.template.setId(id);
	}
	
	public NotificationTemplate toNotificationTemplate() {
		return template;
	}

	public void setContent(String content) {
		// Reads the current encoding, so setEncoding must run before setContent for the bytes to
		// use it; an unsupported name falls back to the platform default charset.
		if (StringUtils.isNotEmpty(template.getEncoding())) {
			try {
				template.setContentStream(content.getBytes(template.getEncoding()));
			} catch (UnsupportedEncodingException e) {
				template.setContentStream(content.getBytes());
			}
		} else {
			template.setContentStream(content.getBytes());
		}
	}

	public void setName(String name) {
		template.setName(name);
		
	}
	
	public void setHtmlLetterheadName(String htmlLetterheadName) {
		this.htmlLetterheadName = htmlLetterheadName;
	}
	
	public void setTxtLetterheadName(String txtLetterheadName) {
		this.txtLetterheadName = txtLetterheadName;
	}
	@XmlElement(name="link")
	public List<Link> getLinks() {
		return links;
	}

	public void addLink(Link link) {
		// Created lazily, so getLinks returns null until the first link is added.
		if (links == null){
			links = new ArrayList<Link>();
		}
		links.add(link);
		
	}


}
