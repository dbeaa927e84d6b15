/*
 * Describes a backup configuration as a JAXB-mapped bean that is marshalled with the root element
 * BackupConfiguration. The annotations on the getters drive the mapping. Sources and e-mail
 * recipients become nested lists inside wrapper elements, and the filter becomes a child element.
 * The vault location, scheduling flag, retention days and id become attributes of the root. The
 * class only holds values and runs no checks, so callers must validate them.
 */
package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO for configuration details.
 */
@XmlRootElement(name = "BackupConfiguration")
public class BackupConfiguration
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    private List<BackupSourceConfig> sources;
    private String[] emailToList;
    private String vaultLocation;
    /**
     * Because this is a primitive, an absent attribute leaves it false on unmarshalling, and it is
     * written on every marshal; the String attributes are omitted while null.
     */
    private boolean scheduledBackupsAllowed;
    /**
     * This also defaults to 0 and is always marshalled; nothing here enforces a range, so zero or
     * negative values pass through.
     */
    private int daysToRetainBackups;
    private String id;
    private ConfigurationFilter filter;

    @XmlElement(name = "filter")
    public ConfigurationFilter getFilter()
    {
        return filter;
    }

    public void setFilter(ConfigurationFilter filter)
    {
        this.filter = filter;
    }

    @XmlElementWrapper(name = "emails")
    @XmlElement(name = "email")
    public String[] getEmailToList()
    {
        return emailToList;
    }

    public void setEmailToList(String[] emailToList)
    {
        this.emailToList = emailToList;
    }

    @XmlElementWrapper(name = "BackupSources")
    @XmlElement(name = "BackupSource")
    public List<BackupSourceConfig> getSources()
    {
        return sources;
    }

    public void setSources(List<BackupSourceConfig> sources)
    {
        this.sources = sources;
    }

    @XmlAttribute
    public String getVaultLocation()
    {
        return vaultLocation;
    }

    public void setVaultLocation(String vaultLocation)
    {
        this.vaultLocation = vaultLocation;
    }

    @XmlAttribute
    public boolean isScheduledBackupsAllowed()
    {
        return scheduledBackupsAllowed;
    }

    public void setScheduledBackupsAllowed(boolean scheduledBackupsAllowed)
    {
        this.scheduledBackupsAllowed = scheduledBackupsAllowed;
    }

    @XmlAttribute
    public int getDaysToRetainBackups()
    {
        return daysToRetainBackups;
    }

    public void setDaysToRetainBackups(int daysToRetainBackups)
    {
        this.daysToRetainBackups = daysToRetainBackups;
    }

    @XmlAttribute
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

}
