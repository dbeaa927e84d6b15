/*
 * Exposes a NotificationLetterhead as an XML "letterhead" element, with each accessor delegating
 * to the wrapped object, which toNotificationLetterhead hands back as is. Locale goes in as a
 * string parsed by LocaleUtil and comes out as the Locale's toString. Content is held as bytes:
 * setContent encodes and getContent decodes with the letterhead's encoding when one is set, so the
 * encoding must be set before the content for the bytes to use it.
 */
package com.ralnoro.svcs.web.data.templates;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.template.client.NotificationLetterhead;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

@XmlRootElement(name = "letterhead")
public class NotificationLetterheadData {
    NotificationLetterhead l;
    
    public NotificationLetterheadData() {
        l=new NotificationLetterhead();
    }
    
    public NotificationLetterheadData(NotificationLetterhead l) {
        this.l=l;
    }
    
    public String getId() {
        return l.getId();
    }
    
    public String getName() {
        return l.getName();
    }
    
    public String getEncoding() {
        return l.getEncoding();
    }
    
    public String getVersion() {
        return l.getVersion();
    }
    
    public String getLocale() {
        return l.getLocale().toString();
    }
    
    public String getContent() {
    	// An unsupported encoding name is swallowed and decoding falls back to the platform
    	// default charset.
    	if (StringUtils.isNotEmpty(l.getEncoding()))
    		try { return new String(l.getContentStream(), l.getEncoding()); } catch (UnsupportedEncodingException e) {}
    	return new String(l.getContentStream());
    }
    
    public void setId(String id) {
        l.setId(id);
    }
    
    public void setEncoding(String encoding) {
        l.setEncoding(encoding);
    }
    
    public void setVersion(String version) {
        l.setVersion(version);
    }
    
    public void setLocale(String locale) {
        l.setLocale(LocaleUtil.getLocaleFromString(locale));
    }
    
    public NotificationLetterhead toNotificationLetterhead() {
        return l;
    }
    
    public void setContent(String content) {
    	// Same fallback as reading: an empty or unsupported encoding encodes with the platform
    	// default charset.
    	if (StringUtils.isNotEmpty(l.getEncoding()))
    		try { l.setContentStream(content.getBytes(l.getEncoding())); } catch (UnsupportedEncodingException e) {l.setContentStream(content.getBytes());}
    	else
    		l.setContentStream(content.getBytes());
    }

    public void setName(String name) {
        l.setName(name);
    }
    
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        List<Link> links = new ArrayList<Link>();
        // Object type X and id 7 give the href /content/X/7/notificationLetterheads.
        links.add(new Link("GET", "contents", "/content/"+l.getObjectType()+"/" + l.getId()+"/notificationLetterheads"));
        return links;
    }
}
