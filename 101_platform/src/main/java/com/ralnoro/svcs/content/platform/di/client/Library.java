/*
 * Holds the client-side description of a library node: its tables, server and connection
 * references, login, engine, libref, schema, directories, properties and notes, kept in a
 * serializable bean passed between caller and service. Most collection and reference getters
 * create an empty container when they find the field null and keep it, so callers can add to the
 * returned object and the change stays in this instance. Three server links exist twice, as a
 * deprecated field and a replacement, each with its own getter and setter and no copying between
 * them. The custom serialization hooks only reset apiVersion before the default field reading.
 */
package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.Assignable;
import com.ralnoro.svcs.common.client.Extendable;
import com.ralnoro.svcs.common.client.Keyable;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.Responsibility;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.software.client.Connection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Library extends ContentNode
    implements Assignable, Keyable, Extendable, Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Starts at 2 for objects built with new; a deserialized instance reports 2 only when the
     * stream carried that value, and stays 0 when the stream has no apiVersion field.
     */
    public int apiVersion = VERSION_ADDED_KEY_ASSIGNABLE;
    
    /**
     * Static, so the instance field initializer above can refer to it although it is declared
     * later.
     */
    public static final int VERSION_ADDED_KEY_ASSIGNABLE = 2;
    
    /**
     * Unlike most lists here, responsibilities and keywords are never created lazily, so their
     * getters return null until a setter stores a list.
     */
    private List<Responsibility> responsibilities;
    
    private List<String> keywords;
    
    private ReferenceList<Table> tables;
    
    /**
     * Kept beside serverContextData; the two lists are independent, so code reading one does not
     * see entries added to the other.
     */
    @Deprecated
    private ReferenceList<ServerContext> serverContexts;
    
    private ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextData;
    
    @Deprecated
    private ReferenceList<SasShareServer> shareServers;
    
    private ReferenceList<ServerComponent> shareServerData;
    
    @Deprecated
    private Reference<SasServer> databaseServer;
    
    private Reference<ServerComponent> databaseServerData;
    
    private Reference<Connection> connection;
    
    /**
     * No lazy default: getDefaultLogin returns null until setDefaultLogin stores a value.
     */
    private Login defaultLogin;
    
    private Properties extendedAttributes;
    
    private Properties properties;
    
    private List<String> directories;
    
    private String engine;
    
    /**
     * Plain boolean flags default to false, also on instances read from a stream that lacks them.
     */
    private boolean dbmsLibName;
    
    private boolean preassigned;
    
    private String libref;
    
    private String schemaName;
    
    private List<String> notes;
    
    /**
     * Creates and keeps an empty list on the first call, so repeated calls return the same
     * instance and additions made through it persist; after setTables(null) the next call yields a
     * fresh empty list.
     */
    public ReferenceList<Table> getTables()
    {
        if (tables == null)
        {
            tables = new ReferenceList<Table>();
        }
        return tables;
    }
    
    @Deprecated
    public ReferenceList<ServerContext> getServerContexts()
    {
        if (serverContexts == null)
        {
            serverContexts = new ReferenceList<ServerContext>();
        }
        return serverContexts;
    }
    
    public ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> getServerContextData()
    {
        if (serverContextData == null)
        {
            serverContextData = new ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext>();
        }
        return serverContextData;
    }
    
    @Deprecated
    public ReferenceList<SasShareServer> getShareServers()
    {
        if (shareServers == null)
        {
            shareServers = new ReferenceList<SasShareServer>();
        }
        return shareServers;
    }
    
    public ReferenceList<ServerComponent> getShareServerData()
    {
        if (shareServerData == null)
        {
            shareServerData = new ReferenceList<ServerComponent>();
        }
        return shareServerData;
    }
    
    @Deprecated
    public Reference<SasServer> getDatabaseServer()
    {
        if (databaseServer == null)
        {
            databaseServer = new Reference<SasServer>();
        }
        return databaseServer;
    }
    
    public Reference<ServerComponent> getDatabaseServerData()
    {
        if (databaseServerData == null)
        {
            databaseServerData = new Reference<ServerComponent>();
        }
        return databaseServerData;
    }
    
    /**
     * Stores the given reference as is; passing null makes the next getDatabaseServer call create
     * a new empty Reference rather than return null.
     */
    @Deprecated
    public void setDatabaseServer(Reference<SasServer> value)
    {
        databaseServer = value;
    }
    
    public void setDatabaseServerData(Reference<ServerComponent> databaseServerData)
    {
        this.databaseServerData = databaseServerData;
    }
    
    public Reference<Connection> getConnection()
    {
        if (connection == null)
        {
            connection = new Reference<Connection>();
        }
        return connection;
    }
    
    public void setConnection(Reference<Connection> value)
    {
        connection = value;
    }
    
    public Login getDefaultLogin()
    {
        return defaultLogin;
    }
    
    public void setDefaultLogin(Login value)
    {
        defaultLogin = value;
    }
    
    /**
     * Properties and extendedAttributes are separate tables, each created empty on first read and
     * kept afterwards.
     */
    public Properties getProperties()
    {
        if (properties == null)
        {
            properties = new Properties();
        }
        return properties;
    }
    
    public Properties getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new Properties();
        }
        return extendedAttributes;
    }
    
    public List<String> getDirectories()
    {
        if (directories == null)
        {
            directories = new ArrayList<String>();
        }
        return directories;
    }
    
    public String getEngine()
    {
        return engine;
    }
    
    public void setEngine(String value)
    {
        engine = value;
    }
    
    public boolean isDbmsLibName()
    {
        return dbmsLibName;
    }
    
    public void setDbmsLibName(boolean value)
    {
        dbmsLibName = value;
    }
    
    public boolean isPreassigned()
    {
        return preassigned;
    }
    
    public void setPreassigned(boolean value)
    {
        preassigned = value;
    }
    
    public String getLibref()
    {
        return libref;
    }
    
    public void setLibref(String value)
    {
        libref = value;
    }
    
    public String getSchemaName()
    {
        return schemaName;
    }
    
    public void setSchemaName(String value)
    {
        schemaName = value;
    }
    
    public List<String> getNotes()
    {
        if (notes == null)
        {
            notes = new ArrayList<String>();
        }
        return notes;
    }
    
    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * through getTables.
     */
    public void setTables(ReferenceList<Table> tables)
    {
        this.tables = tables;
    }
    
    @Deprecated
    public void setServerContexts(ReferenceList<ServerContext> serverContexts)
    {
        this.serverContexts = serverContexts;
    }
    
    public void setServerContextData(
        ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextData)
    {
        this.serverContextData = serverContextData;
    }
    
    @Deprecated
    public void setShareServers(ReferenceList<SasShareServer> shareServers)
    {
        this.shareServers = shareServers;
    }
    
    public void setShareServerData(ReferenceList<ServerComponent> shareServerData)
    {
        this.shareServerData = shareServerData;
    }
    
    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }
    
    public void setExtendedAttributes(Properties extendedAttributes)
    {
        this.extendedAttributes = extendedAttributes;
    }
    
    public void setDirectories(List<String> directories)
    {
        this.directories = directories;
    }
    
    public void setNotes(List<String> notes)
    {
        this.notes = notes;
    }
    
    /**
     * May return null, since this getter has no lazy creation.
     */
    public List<Responsibility> getResponsibilities()
    {
        return responsibilities;
    }
    
    public void setResponsibilities(List<Responsibility> responsibilities)
    {
        this.responsibilities = responsibilities;
    }
    
    public List<String> getKeywords()
    {
        return keywords;
    }
    
    public void setKeywords(List<String> keywords)
    {
        this.keywords = keywords;
    }
    
    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException
    {
        // Cleared before defaultReadObject, which overwrites it only when the serialized form
        // includes apiVersion; the initializer value 2 is not applied here because this class's
        // constructor and field initializers do not run during deserialization.
        apiVersion = 0;
        stream.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        // Writes all non-transient fields with default serialization, apiVersion included, which
        // the matching readObject reads back.
        stream.defaultWriteObject();
    }
    
}
