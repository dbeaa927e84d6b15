/*
 * Adapts a NotificationLetterhead for XML binding by delegating id, name, encoding, version,
 * locale and content to it. It also collects GET links to the letterhead's contents path. Getters
 * tolerate a missing letterhead, while setters write straight through to it.
 */
package com.ralnoro.svcs.web.data.templates;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.template.client.NotificationLetterhead;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Resource class to represent a Letterhead
 */
@SuppressWarnings("restriction")
@XmlRootElement(name = "letterhead")
public class NotificationLetterheadData {

	/**
	 * Null when built from an id only; getters check for that, setters assume it is present.
	 */
	NotificationLetterhead letterhead;
	private List<Link> links;


	public NotificationLetterheadData() {
		super();
		letterhead = new NotificationLetterhead();
	}
	
	public NotificationLetterheadData(NotificationLetterhead letterhead) {
		this.letterhead = letterhead;
		// The link path embeds the letterhead id, so the id must already be set on the letterhead.
		this.addLink(new Link("GET","contents","/content/158/" + letterhead.getId() + "/notificationLetterheads"));
	}

	public NotificationLetterheadData(String letterheadId) {
		// Only a link is recorded; letterhead stays null, so every getter returns null.
		this.addLink(new Link("GET","contents","/content/158/" + letterheadId + "/notificationLetterheads"));
	}
	
	public String getId() {
		if (letterhead!= null) {
			return letterhead.getId();
		}
		return null;
	}
	
	public String getName() {
		if (letterhead!= null) {
			return letterhead.getName();
		}
		return null;
	}
	
	public String getEncoding() {
		if (letterhead!= null) {
			return letterhead.getEncoding();
		}
		return null;
	}
	
	public String getVersion() {
		if (letterhead!= null) {
			return letterhead.getVersion();
		}
		return null;
	}
	
	public String getLocale() {
		if (letterhead!= null && letterhead.getLocale() != null) {
			return letterhead.getLocale().toString();
		}
		return null;
	}
	
	public String getContent() {
		if (letterhead == null ) {
			return null;
		}
		if (letterhead.getContentStream() == null) {
			return null;
		}
		// Decodes the bytes with the stored encoding when it is not blank; an unsupported name
		// falls back to the platform default charset.
		if (StringUtils.isNotBlank(letterhead.getEncoding())) {
			try {
				return new String(letterhead.getContentStream(), letterhead.getEncoding());
			} catch (UnsupportedEncodingException e) {
				// fall through to default
			}
		}
		return new String(letterhead.getContentStream());
	}


	public void setId(String id) {
		this.letterhead.setId(id);
	}

	public void setEncoding(String encoding) {
		this.letterhead.setEncoding(encoding);
	}

	public void setVersion(String version) {
		this.letterhead.setVersion(version);
	}

	public void setLocale(String locale) {
		// Converts the string form back to a Locale, the inverse of getLocale's toString.
		this.letterhead.setLocale(LocaleUtil.getLocaleFromString(locale));
	}
	
	public NotificationLetterhead toNotificationLetterhead() {
		return letterhead;
	}

	public void setContent(String content) {
		// Reads the current encoding, so setEncoding must run before setContent for the bytes to
		// use it; an unsupported name falls back to the platform default charset.
		if (StringUtils.isNotEmpty(letterhead.getEncoding())) {
			try {
				letterhead.setContentStream(content.getBytes(letterhead.getEncoding()));
			} catch (UnsupportedEncodingException e) {
				letterhead.setContentStream(content.getBytes());
			}
		} else {
			letterhead.setContentStream(content.getBytes());
		}
	}

	public void setName(String name) {
		letterhead.setName(name);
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
