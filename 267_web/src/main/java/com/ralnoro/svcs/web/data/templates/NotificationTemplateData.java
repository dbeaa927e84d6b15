/*
 * Exposes a NotificationTemplate as an XML "template" element, delegating most accessors to the
 * wrapped template that toNotificationTemplate returns. It adds the ids of an HTML and a text
 * letterhead, plus their display names, which live only in this wrapper and are not written to the
 * template, so they are lost once only the template is kept. Content is stored as bytes encoded
 * with the template's encoding when set, so set the encoding before the content.
 */
package com.ralnoro.svcs.web.data.templates;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.template.client.NotificationTemplate;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

@XmlRootElement(name = "template")
public class NotificationTemplateData {
    NotificationTemplate t;
    /**
     * Names are filled in by callers; the no-arg and wrapping constructors leave them null.
     */
    private String htmlLetterheadName;
    private String txtLetterheadName;
    
    public NotificationTemplateData() {
        t=new NotificationTemplate();
    }
    
    public NotificationTemplateData(NotificationTemplate t) {
        this.t=t;
    }
    
    public String getId() {
        return t.getId();
    }
    
    public String getName() {
        return t.getName();
    }
    
    public String getEncoding() {
        return t.getEncoding();
    }
    
    public String getVersion() {
        return t.getVersion();
    }
    
    public String getHtmlLetterheadId() {
        return t.getHtmlLetterheadId();
    }
    
    public String getTxtLetterheadId() {
        return t.getTxtLetterheadId();
    }
    
    public String getLocale() {
        // Throws NullPointerException if the wrapped template has no locale.
        return t.getLocale().toString();
    }
    
    public String getContent() {
    	// An empty or unsupported encoding decodes with the platform default charset instead.
    	if (StringUtils.isNotEmpty(t.getEncoding()))
    		try { return new String (t.getContentStream(), t.getEncoding()); } catch (UnsupportedEncodingException e) {}
    	return new String(t.getContentStream());
    }
    
    public String getHtmlLetterheadName() {
		return htmlLetterheadName;
	}

	public String getTxtLetterheadName() {
		return txtLetterheadName;
	}

	public void setEncoding(String encoding) {
        t.setEncoding(encoding);
    }
    
    public void setVersion(String version) {
        t.setVersion(version);
    }
    
    public void setHtmlLetterheadId(String id) {
        t.setHtmlLetterheadId(id);
    }
    
    public void setTxtLetterheadId(String id) {
        t.setTxtLetterheadId(id);
    }
    
    /**
     * Parses the string into a Locale through LocaleUtil.
     */
    public void setLocale(String l) {
        t.setLocale(LocaleUtil.getLocaleFromString(l));
    }
    
    public void setId(String id) {
        t.setId(id);
    }
    
    public NotificationTemplate toNotificationTemplate() {
        return t;
    }
    
    public void setContent(String content) {
    	// Encodes with the template's current encoding, falling back to the platform default when
    	// it is empty or unsupported.
    	if (StringUtils.isNotEmpty(t.getEncoding()))
    		try { t.setContentStream(content.getBytes(t.getEncoding())); } catch (UnsupportedEncodingException e) {t.setContentStream(content.getBytes());}
    	else
    		t.setContentStream(content.getBytes());
    }

	public void setName(String name) {
        t.setName(name);
    }

	public void setHtmlLetterheadName(String htmlLetterheadName) {
		this.htmlLetterheadName = htmlLetterheadName;
	}

	public void setTxtLetterheadName(String txtLetterheadName) {
		this.txtLetterheadName = txtLetterheadName;
	}
    
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        List<Link> links = new ArrayList<Link>();
        // Object type X and id 7 give /content/X/7/notificationTemplates.
        links.add(new Link("GET", "contents", "/content/"+t.getObjectType()+"/" + t.getId()+"/notificationTemplates"));
        return links;
    }
}
