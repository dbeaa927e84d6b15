/*
 * Describes one application for XML output: name, URI, settings, and a self link built from the
 * URL-encoded name. Settings are kept as Properties and turned into a new list of key/value
 * entries on each read.
 */
package com.ralnoro.svcs.web.data.config;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.springframework.web.util.UriUtils;

@XmlRootElement(name = "application")
public class ApplicationData
{
    @XmlElement
    public String getUri()
    {
        return uri;
    }

    @XmlElement
    public String getName()
    {
        return name;
    }

    @XmlElement(name = "setting")
    public List<ApplicationSetting> getSettings()
    {
        // Null or empty settings give null rather than an empty list, so no setting elements are
        // written.
        if (null != settings && !settings.isEmpty())
        {
            List<ApplicationSetting> result = new ArrayList<ApplicationSetting>();
            // propertyNames also yields keys from any defaults table, and the order follows the
            // hashtable, not insertion.
            for (Enumeration<?> names = settings.propertyNames(); names.hasMoreElements();)
            {
                String key = (String) names.nextElement();
                String value = settings.getProperty(key);
                result.add(new ApplicationSetting(key, value));
            }

            return result;
        }

        return null;
    }

    @XmlElement(name = "link")
    public List<Link> getLinks() throws UnsupportedEncodingException
    {
        List<Link> links = new ArrayList<Link>();

        // Encoding as a path segment escapes characters such as spaces and slashes, so the name
        // "my app" gives the href "/applications/my%20app".
        String uriEncodedName = UriUtils.encodePathSegment(name, "UTF-8");
        links.add( new Link( "", "self", "/applications/" + uriEncodedName ));

        return links;
    }

    String name;
    String uri;
    /**
     * Starts empty, but the constructors taking settings replace it with the caller's object,
     * which may be null.
     */
    Properties settings = new Properties();

    public ApplicationData()
    {
        super();
    }

    public ApplicationData(String name)
    {
        this.name = name;
    }

    public ApplicationData(String name, Properties settings)
    {
        this.name = name;
        this.settings = settings;
    }

    public ApplicationData(String name, Properties settings, String uri)
    {
        this.name = name;
        this.settings = settings;
        this.uri = uri;

    }
}
