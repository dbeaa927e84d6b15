package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.software.client.Connection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Library metadata node. Each collection or reference getter creates an empty value on first use,
 * so callers never see null there and may add straight to the returned object.
 */
public class Library extends ContentNode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as references to tables, not the tables themselves.
     */
    private ReferenceList<Table> tables;

    /**
     * Kept beside serverContextData as a separate field. Nothing here copies values between the
     * deprecated and the current form, so callers must fill whichever one their readers use.
     */
    @Deprecated
    private ReferenceList<ServerContext> serverContexts;

    private ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextData;

    @Deprecated
    private ReferenceList<SasShareServer> shareServers;

    private ReferenceList<ServerComponent> shareServerData;

    /**
     * Independent of databaseServerData. Setting one leaves the other unchanged.
     */
    @Deprecated
    private Reference<SasServer> databaseServer;

    private Reference<ServerComponent> databaseServerData;
    private Reference<Connection> connection;
    private Login defaultLogin;
    private Properties extendedAttributes;
    private List<String> directories;
    private String engine;
    private boolean dbmsLibName;
    private boolean preassigned;
    private String libref;
    private String schemaName;
    private List<String> notes;

    /**
     * Gets the value of the tables property.
     * 
     */
    public ReferenceList<Table> getTables() {
        // The empty list is stored before it is returned, so changes made through the returned
        // list stay on this library.
        if (tables == null) {
            tables = new ReferenceList<Table>();
        }
        return tables;
    }

    /**
     * Gets the value of the serverContexts property.
     * 
     */
    @Deprecated
    public ReferenceList<ServerContext> getServerContexts() {
        if (serverContexts == null) {
            serverContexts = new ReferenceList<ServerContext>();
        }
        return serverContexts;
    }

    /**
     * Gets the value of the serverContextData property.
     * 
     */
    public ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> getServerContextData() {
        if (serverContextData == null) {
            serverContextData = new ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext>();
        }
        return serverContextData;
    }

    /**
     * Gets the value of the shareServers property.
     * 
     */
    @Deprecated
    public ReferenceList<SasShareServer> getShareServers() {
        if (shareServers == null) {
            shareServers = new ReferenceList<SasShareServer>();
        }
        return shareServers;
    }

    /**
     * Gets the value of the shareServerData property.
     * 
     */
    public ReferenceList<ServerComponent> getShareServerData() {
        if (shareServerData == null) {
            shareServerData = new ReferenceList<ServerComponent>();
        }
        return shareServerData;
    }

    /**
     * Gets the value of the databaseServer property.
     * 
     */
    @Deprecated
    public Reference<SasServer> getDatabaseServer() {
        // Even when no database server was assigned, callers get a non-null Reference. Use its
        // content, not null, to tell whether one is set.
        if (databaseServer == null) {
            databaseServer = new Reference<SasServer>();
        }
        return this.databaseServer;
    }

    /**
     * Gets the value of the databaseServerData property.
     * 
     */
    public Reference<ServerComponent> getDatabaseServerData() {
        if (databaseServerData == null) {
            databaseServerData = new Reference<ServerComponent>();
        }
        return databaseServerData;
    }

    /**
     * Sets the value of the databaseServer property.
     * 
     */
    @Deprecated
    public void setDatabaseServer(Reference<SasServer> value) {
        // A null value is accepted. The next getDatabaseServer call then replaces it with a fresh
        // empty Reference.
        this.databaseServer = value;
    }

    /**
     * Sets the value of the databaseServerData property.
     *
     */
    public void setDatabaseServerData(Reference<ServerComponent> databaseServerData) {
        this.databaseServerData = databaseServerData;
    }

    /**
     * Gets the value of the connection property.
     * 
     */
    public Reference<Connection> getConnection() {
        if (connection == null) {
            connection = new Reference<Connection>();
        }
        return connection;
    }

    /**
     * Sets the value of the connection property.
     * 
     */
    public void setConnection(Reference<Connection> value) {
        this.connection = value;
    }

    /**
     * Gets the value of the defaultLogin property.
     * 
     */
    public Login getDefaultLogin() {
        // Unlike the reference getters, this returns null until a login is set.
        return defaultLogin;
    }

    /**
     * Sets the value of the defaultLogin property.
     * 
     */
    public void setDefaultLogin(Login value) {
        this.defaultLogin = value;
    }

    /**
     * Gets the value of the extendedAttributes property.
     * 
     */
    public Properties getExtendedAttributes() {
        // Properties is created lazily, so callers can put attributes into the returned object
        // without checking for null.
        if (extendedAttributes == null) {
            extendedAttributes = new Properties();
        }
        return this.extendedAttributes;
    }

    /**
     * Gets the value of the directories property.
     * 
     */
    public List<String> getDirectories() {
        if (directories == null) {
            directories = new ArrayList<String>();
        }
        return this.directories;
    }

    /**
     * Gets the value of the engine property.
     * 
     */
    public String getEngine() {
        // Returns null until set. No default engine is supplied.
        return engine;
    }

    /**
     * Sets the value of the engine property.
     * 
     */
    public void setEngine(String value) {
        this.engine = value;
    }

    /**
     * Gets the value of the dbmsLibName property.
     * 
     */
    public boolean isDbmsLibName() {
        // Defaults to false when never set.
        return dbmsLibName;
    }

    /**
     * Sets the value of the dbmsLibName property.
     * 
     */
    public void setDbmsLibName(boolean value) {
        this.dbmsLibName = value;
    }

    /**
     * Gets the value of the preassigned property.
     * 
     */
    public boolean isPreassigned() {
        return preassigned;
    }

    /**
     * Sets the value of the preassigned property.
     * 
     */
    public void setPreassigned(boolean value) {
        this.preassigned = value;
    }

    /**
     * Gets the value of the libref property.
     * 
     */
    public String getLibref() {
        return libref;
    }

    /**
     * Sets the value of the libref property.
     * 
     */
    public void setLibref(String value) {
        this.libref = value;
    }

    /**
     * Gets the value of the schemaName property.
     * 
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Sets the value of the schemaName property.
     * 
     */
    public void setSchemaName(String value) {
        this.schemaName = value;
    }

    /**
     * Lazily created like the other lists, so an unset notes list reads as empty, never null.
     */
    public List<String> getNotes() {
        if (notes == null) {
            notes = new ArrayList<>();
        }
        return notes;
    }

    public void setTables(ReferenceList<Table> tables) {
        this.tables = tables;
    }

    @Deprecated
    public void setServerContexts(ReferenceList<ServerContext> serverContexts) {
        this.serverContexts = serverContexts;
    }

    public void setServerContextData(ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextData) {
        this.serverContextData = serverContextData;
    }

    @Deprecated
    public void setShareServers(ReferenceList<SasShareServer> shareServers) {
        this.shareServers = shareServers;
    }

    public void setShareServerData(ReferenceList<ServerComponent> shareServerData) {
        this.shareServerData = shareServerData;
    }

    /**
     * Setters store the caller's object as given, so later changes the caller makes to it show up
     * here.
     */
    public void setExtendedAttributes(Properties extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public void setDirectories(List<String> directories) {
        this.directories = directories;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }
}
