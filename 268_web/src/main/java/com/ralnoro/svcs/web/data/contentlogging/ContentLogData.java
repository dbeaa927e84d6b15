/*
 * Presents a ContentLog as an XML element. Every getter and setter passes straight through to the
 * wrapped log, and the only state of its own is a fixed version string, so the wrapper is just a
 * view over the log it was built with.
 */
package com.ralnoro.svcs.web.data.contentlogging;

import com.ralnoro.svcs.content.logging.client.ContentLog;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement(name = "contentLogData")
public class ContentLogData
{
    private static final String CONTENTLOG_DATA_VERSION = "1";

    /**
     * The no-argument form, which unmarshalling relies on, gives the setters an empty log to write
     * to.
     */
    public ContentLogData()
    {
        this.contentLog = new ContentLog();;
    }

    public ContentLogData(ContentLog contentLog)
    {
        this.contentLog = contentLog;
    }

    ContentLog contentLog;

    @XmlAttribute
    public final String getApplication()
    {
        return contentLog.getApplication();
    }

    /**
     * @return Returns the date.
     */
    @XmlAttribute
    public final Date getDate()
    {
        return contentLog.getDate();
    }

    /**
     * Unlike the other getters this has no XmlAttribute, so under JAXB's default binding the
     * description is written as a child element.
     */
    public final String getDescription()
    {
        return contentLog.getDescription();
    }

    @XmlAttribute
    public final String getId()
    {
        // The id is trimmed on output, so " abc " becomes "abc". setId stores the value untrimmed,
        // and a null id is returned as null.
        return contentLog.getId() == null ? null : contentLog.getId().trim();
    }

    @XmlAttribute
    public final String getLocale()
    {
        return contentLog.getLocale();
    }

    @XmlAttribute
    public final String getName()
    {
        return contentLog.getName();
    }

    @XmlAttribute
    public final String getOwner()
    {
        return contentLog.getOwner();
    }

    public final void setApplication(String application)
    {
        contentLog.setApplication(application);
    }

    public final void setDate(Date date)
    {
        contentLog.setDate(date);
    }

    public final void setDescription(String description)
    {
        contentLog.setDescription(description);
    }

    public final void setId(String id)
    {
        contentLog.setId(id);
    }

    public final void setLocale(String localeString)
    {
        contentLog.setLocale(localeString);
    }

    public final void setName(String name)
    {
        contentLog.setName(name);
    }

    public final void setOwner(String owner)
    {
        contentLog.setOwner(owner);
    }

    /**
     * Always "1", taken from the constant; there is no setter, so input cannot change it.
     */
    @XmlAttribute
    public final String getVersion()
    {
        return CONTENTLOG_DATA_VERSION;
    }
}
