/*
 * Describes one configured backup source: what kind of source it is, its free-form Properties, and
 * the BackupSourceNode it belongs to. Only the source type is mapped to XML, as an attribute; the
 * properties and the node are marked XmlTransient and are left out of the XML.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.ComponentType;

import java.io.Serializable;
import java.util.Properties;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

public class BackupSourceConfig
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    // generic top level source...
    public enum BackupSource
    {
        /**
         * Each constant pairs a display name with the deployment component types it covers;
         * DATABASE lists two types, while CUSTOMDIR and SASTIER pass null, so getComponentTypes
         * returns null for them and callers must check before iterating.
         */
        METADATASERVER("metadataServer", new ComponentType[] { ComponentType.METADATA_SERVER }),
        CONTENTSERVER("contentServer", new ComponentType[] { ComponentType.CONTENT_SERVER }),
        CONFIGDIR("configDirectories", new ComponentType[] { ComponentType.SAS_APP_SERVER }),
        CUSTOMDIR("customDirectories", null),
        DATABASE("database", new ComponentType[] { ComponentType.SAS_SOL_DATA_SERVER,
                                                  ComponentType.SAS_WIP_DATA_SERVER }),
        SASTIER("sastiers", null);

        String displayName;
        ComponentType[] componentType;

        public String getDisplayName()
        {
            return displayName;
        }

        public ComponentType[] getComponentTypes()
        {
            return componentType;
        }

        BackupSource()
        {

        }

        BackupSource(String displayName, ComponentType[] components)
        {
            this.displayName = displayName;
            this.componentType = components;
        }

    }

    private BackupSource sourceType;
    private Properties properties;
    private BackupSourceNode backupSourceNode;

    /**
     * As an XML attribute the enum is written by its constant name, for example METADATASERVER,
     * not by its display name metadataServer.
     */
    @XmlAttribute
    public BackupSource getSourceType()
    {
        return sourceType;
    }

    public void setSourceType(BackupSource sourceType)
    {
        this.sourceType = sourceType;
    }

    /**
     * @return the properties
     */
    @XmlTransient
    public Properties getProperties()
    {

        // The Properties object is created lazily, so this getter never returns null; after
        // setProperties(null), the next call installs a new empty Properties and any earlier
        // entries are gone.
        if (properties == null)
        {
            properties = new Properties();
        }
        return properties;
    }

    /**
     * @param properties
     *            the properties to set
     */
    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }

    /**
     * @return the backupSourceNode
     */
    @XmlTransient
    public BackupSourceNode getBackupSourceNode()
    {
        return backupSourceNode;
    }

    /**
     * @param backupSourceNode
     *            the backupSourceNode to set
     */
    public void setBackupSourceNode(BackupSourceNode backupSourceNode)
    {
        this.backupSourceNode = backupSourceNode;
    }

}
