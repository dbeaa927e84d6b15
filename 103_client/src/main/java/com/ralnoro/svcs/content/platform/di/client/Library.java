package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.software.client.Connection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Library represents a SAS library.
 * 
 * A SAS library is conceptually a definition of where data resides, 
 * not the data content itself: it ties tables, server contexts, share servers,
 * a database server, a connection, directories and an engine to a libref.
 */
public class Library extends ContentNode implements Serializable
{
	/**
	 * Instances are serialized, so changing this value makes previously serialized Libraries fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each collection getter in this class creates and stores an empty collection on first use, so
	 * it never returns null. Callers can add to the result directly.
	 */
	private ReferenceList<Table> tables;
	private ReferenceList<ServerContext> serverContexts;
	private ReferenceList<SasShareServer> shareServers;
	/**
	 * getDatabaseServer and getConnection return an empty Reference instead of null. A null check
	 * on the getter therefore never detects an unset value, and callers must look inside the
	 * Reference instead.
	 */
	private Reference<SasServer> databaseServer;
	private Reference<Connection> connection;
	/**
	 * Unlike the other object-valued properties, defaultLogin has no lazy default, so
	 * getDefaultLogin returns null until it is set.
	 */
	private Login defaultLogin;
	private Properties extendedAttributes;
	private List<String> directories;
	private String engine;
	/**
	 * generateLibname takes a libref, a schema name and matching flags as separate arguments
	 * alongside the library. Setting these fields does not change what a caller passes there.
	 */
	private boolean dbmsLibName;
	private boolean preassigned;
	private String libref;
	private String schemaName;
	private List<String> notes;

	/**
	 *Default constructor
	 */
	public Library()
	{
	}


	/**
	 * Returns the value for the given property
	 * @return ReferenceList<Table>
	 */
	public ReferenceList<Table> getTables()
	{
		if (this.tables == null)
		{
			this.tables = new ReferenceList<Table>();
		}
		return this.tables;
	}

	/**
	 * Returns the value for the given property
	 * @return ReferenceList<ServerContext>
	 */
	public ReferenceList<ServerContext> getServerContexts()
	{
		if (this.serverContexts == null)
		{
			this.serverContexts = new ReferenceList<ServerContext>();
		}
		return this.serverContexts;
	}

	/**
	 * Returns the value for the given property
	 * @return ReferenceList<SasShareServer>
	 */
	public ReferenceList<SasShareServer> getShareServers()
	{
		if (this.shareServers == null)
		{
			this.shareServers = new ReferenceList<SasShareServer>();
		}
		return this.shareServers;
	}

	/**
	 * Returns the value for the given property
	 * @return Reference<SasServer>
	 */
	public Reference<SasServer> getDatabaseServer()
	{
		if (this.databaseServer == null)
		{
			// The first call stores this Reference, so later calls return the same instance. After
			// setDatabaseServer(null), a fresh empty Reference is created.
			this.databaseServer = new Reference<>();
		}
		return this.databaseServer;
	}

	/**
	 * Sets the value for the given property
	 * @param value Reference<SasServer>
	 */
	public void setDatabaseServer(Reference<SasServer>  value)
	{
		this.databaseServer = value;
	}

	/**
	 * Returns the value for the given property
	 * @return Reference<Connection>
	 */
	public Reference<Connection> getConnection()
	{
		if (this.connection == null)
		{
			// The same rule applies as for the database server: this getter never returns null,
			// and setConnection(null) resets it to a fresh empty Reference.
			this.connection = new Reference<>();
		}
		return this.connection;
	}

	/**
	 * Sets the value for the given property
	 * @param value Reference<Connection>
	 */
	public void setConnection(Reference<Connection>  value)
	{
		this.connection = value;
	}

	/**
	 * Returns the value for the given property
	 * @return Login
	 */
	public Login getDefaultLogin()
	{
		return defaultLogin; 
	}

	/**
	 * Sets the value for the given property
	 * @param value Login
	 */
	public void setDefaultLogin(Login  value)
	{
		this.defaultLogin = value;
	}

	/**
	 * Returns the value for the given property
	 * @return Properties
	 */
	public Properties getExtendedAttributes()
	{
		if (this.extendedAttributes == null)
		{
			// The Properties object is created once and kept, so entries put through the returned
			// object stay on the library.
			this.extendedAttributes = new Properties();
		}
		return this.extendedAttributes;
	}

	/**
	 * Returns the value for the given property
	 * @return List<String>
	 */
	public List<String> getDirectories()
	{
		if (this.directories == null)
		{
			this.directories = new ArrayList<String>();
		}
		return this.directories;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getEngine()
	{
		return engine;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setEngine(String value)
	{
		engine = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isDbmsLibName()
	{
		return dbmsLibName;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setDbmsLibName(boolean value)
	{
		dbmsLibName = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isPreassigned()
	{
		return preassigned;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setPreassigned(boolean value)
	{
		preassigned = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getLibref()
	{
		return libref;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setLibref(String value)
	{
		libref = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSchemaName()
	{
		return schemaName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSchemaName(String value)
	{
		schemaName = value;
	}

	/**
	 * Returns the value for the given property
	 * @return List<String>
	 */
	public List<String> getNotes()
	{
		if (notes == null)
		{
			notes = new ArrayList<String>();
		}
		return notes;
	}


	/**
	 * The collection setters store the given object itself. Later changes through the caller's
	 * reference are seen by the Library, and passing null restores the lazy empty default.
	 */
	public void setTables(ReferenceList<Table> tables)
	{
		this.tables = tables;
	}


	public void setServerContexts(ReferenceList<ServerContext> serverContexts)
	{
		this.serverContexts = serverContexts;
	}


	public void setShareServers(ReferenceList<SasShareServer> shareServers)
	{
		this.shareServers = shareServers;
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

}
