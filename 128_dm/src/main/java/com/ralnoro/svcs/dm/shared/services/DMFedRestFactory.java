/*
 * Creates catalog, schema, table, temp table and table or column metadata model objects, either
 * empty or filled in from a resource path, and computes resource paths back from such objects.
 * getObject builds an empty object for the path's type through createObject, names it and stamps
 * the owning server's id. It then walks up the path with getDataObject to load ancestor catalogs,
 * schemas and table metadata through factoryManager and copies their names and ids onto the new
 * object. Its last step, getResourcePath(Object), turns those copied fields back into a parent
 * chain of server, catalog, schema and table metadata, using one helper per type. The three
 * injected services are the only shared state.
 */
package com.ralnoro.svcs.dm.shared.services;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ServerChildInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IDMFedRestFactory;
import com.ralnoro.svcs.federation.rest.model.RestModelFactory;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published under the IDMFedRestFactory interface and built on the federation RestModelFactory,
 * adding model types for the data-management hierarchy.
 */
@Publishable(interfaces = IDMFedRestFactory.class)
public class DMFedRestFactory extends RestModelFactory implements IDMFedRestFactory
{
    private final static Logger logger = Logger.getLogger(DMFedRestFactory.class);
    private static final long serialVersionUID = 214950250495113928L;

    /**
     * Finds the server that owns a resource path; used by getObject, getServer and getSASLibrary.
     */
    @Autowired
    private IServerDataService serverSvc;

    /**
     * Loads stored objects for a path, builds catalog and server paths and creates any type that
     * createObject does not know.
     */
    @Autowired
    private IObjectFactoryManager factoryManager;

    /**
     * Supplies a SAS library factory per server object type.
     */
    @Autowired
    private ISASLibraryFactoryService libraryService;

    public TempTable createTempTable()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable();
    }

    @Override
    public Catalog createCatalog()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog();
    }

    @Override
    public Schema createSchema()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema();
    }

    @Override
    public Table createTable()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table();
    }

    @Override
    public TableMeta createTableMeta()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta();
    }

    @Override
    public ColumnMeta createColumnMeta()
    {
        return new com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta();
    }

    @Override
    public Schema getSchemaFromPath(final IResourcePath path)
    {
        return getDataObject(path, "Schema", Schema.class);
    }

    public Catalog getCatalogFromPath(final IResourcePath path)
    {
        return getDataObject(path, "Catalog", Catalog.class);
    }

    public Table getTableFromPath(final IResourcePath path)
    {
        return getDataObject(path, "Table", Table.class);
    }

    public TempTable getTempTableFromPath(final IResourcePath path)
    {
        return getDataObject(path, "TempTable", TempTable.class);
    }

    public TableMeta getTableMetaFromPath(final IResourcePath path)
    {
        return getDataObject(path, "TableMetadata", TableMeta.class);
    }

    /**
     * Walks from path itself up through its parents. At each level it builds a throwaway object
     * for that level's type only to test its class. At the first level whose object is assignable
     * to type, it loads the real object for that level through factoryManager and stops. Returns
     * null when no level matches or path is null.
     */
    private <T> T getDataObject(final IResourcePath path, final String objectType, final Class<T> type)
    {
        T data = null;

        for (IResourcePath r = path; null != r; r = r.getParent())
        {
            final ServerChildInterface o = createObject(r.getType());
            if (o != null && type.isAssignableFrom(o.getClass()))
            {
                data = factoryManager.getObject(r, type);
                break;
            }
        }

        return data;
    }

    /**
     * Precondition: path must be non-null, because its URI is read for the log message first.
     * Returns null when createObject yields no object for the path's type; otherwise the object is
     * filled in before its resource path is derived.
     */
    public Object getObject(final IResourcePath path)
    {
        logger.debug("Creating object for path " + path.getResourceURI());
        final ServerChildInterface o = createObject(path.getType());
        if (null != o)
        {
            o.setName(path.getName());

            // get server.
            final IServer server = serverSvc.getServer(path);
            String serverId = null;
            if (server != null)
            {
                // Server id must be set for catalog and children (since parent might not be set!)
                // Server does not have Server string id so get resource path
                serverId = factoryManager.getResourcePath(server.getObjectType(), server).toString();
                o.setServerId(serverId);
            }
            else
            {
                logger.debug("No server found for path " + path.getResourceURI());
            }

            // Each branch copies names and ids from ancestors found on the path, and ancestors
            // that are absent leave the matching fields unset. The loaded ancestors also receive
            // serverId, and the schema receives the catalog name, so a path later computed from
            // any of them has the same parents.
            if ("Schema".equals(path.getType()))
            {
                final Schema s = (Schema)o;
                final Catalog c = getCatalogFromPath(path);
                if (null != c)
                {
                    s.setCatalog(c.getName());

                    if (server != null)
                    {
                        c.setServerId(serverId);
                    }
                }
            }
            else if ("Table".equals(path.getType()) || "TempTable".equals(path.getType()))
            {
                final Table t = (Table)o;

                final Schema schema = getSchemaFromPath(path);
                if (null != schema)
                {
                    final IResourcePath schemapath = schema.getResourcePath();
                    if (null != schemapath)
                    {
                        // The schema id is the string form of the schema's own resource path;
                        // getTableParentPath parses it back to reload that schema.
                        t.setSchemaId(schemapath.toString());
                    }
                    t.setSchema(schema.getName());

                    if (null != server)
                    {
                        schema.setServerId(serverId);
                    }
                }

                final Catalog c = getCatalogFromPath(path);
                if (null != c)
                {
                    t.setCatalog(c.getName());

                    if (null != server)
                    {
                        c.setServerId(serverId);
                    }

                    if (null != schema)
                    {
                        // Copies the catalog name onto the loaded schema so that the schema's own
                        // path, built by getSchemaParentPath, includes the catalog level.
                        schema.setCatalog(c.getName());
                    }
                }
            }
            else if ("TableMetadata".equals(path.getType()))
            {
                final TableMeta t = (TableMeta)o;

                final Schema schema = getSchemaFromPath(path);
                if (null != schema)
                {
                    final IResourcePath schemapath = schema.getResourcePath();
                    if (null != schemapath)
                    {
                        t.setSchemaId(schemapath.toString());
                    }
                    t.setSchema(schema.getName());

                    if (null != server)
                    {
                        schema.setServerId(serverId);
                    }
                }

                final Catalog c = getCatalogFromPath(path);
                if (null != c)
                {
                    t.setCatalog(c.getName());

                    if (null != server)
                    {
                        c.setServerId(serverId);
                    }

                    if (null != schema)
                    {
                        schema.setCatalog(c.getName());
                    }
                }
            }
            else if ("ColumnMetadata".equals(path.getType()))
            {
                final ColumnMeta column = (ColumnMeta)o;

                final TableMeta table = getTableMetaFromPath(path);
                if (null != table)
                {
                    column.setTableName(table.getName());

                    if (null != server)
                    {
                        table.setServerId(serverId);
                    }
                }

                final Schema schema = getSchemaFromPath(path);
                if (null != schema)
                {
                    final IResourcePath schemaPath = schema.getResourcePath();
                    if (null != schemaPath)
                    {
                        column.setSchemaId(schemaPath.toString());
                    }
                    column.setSchemaName(schema.getName());

                    if (null != server)
                    {
                        schema.setServerId(serverId);
                    }
                }

                final Catalog c = getCatalogFromPath(path);
                if (null != c)
                {
                    column.setCatalogName(c.getName());

                    if (null != server)
                    {
                        c.setServerId(serverId);
                    }

                    if (null != schema)
                    {
                        schema.setCatalog(c.getName());
                    }
                }
            }

            // Runs last because getResourcePath(Object) builds the parent chain from the server
            // id, names and ids set above; done earlier, the catalog, schema and table levels
            // would be missing from the path.
            o.setResourcePath(getResourcePath(o));
        } //o != null

        return o;
    }

    @Override
    public ServerChildInterface createObject(final String type)
    {
        ServerChildInterface ret = null;

        if ("Schema".equals(type))
        {
            ret = createSchema();
        }
        else if ("Table".equals(type))
        {
            ret = createTable();
        }
        else if ("TempTable".equals(type))
        {
            ret = createTempTable();
        }
        else if ("Catalog".equals(type))
        {
            ret = createCatalog();
        }
        else if ("TableMetadata".equals(type))
        {
            ret = createTableMeta();
        }
        else if ("ColumnMetadata".equals(type))
        {
            ret = createColumnMeta();
        }
        else
        {
            // Assume non-standard object and look it up by type.
            ret = factoryManager.getObjectByType(type, ServerChildInterface.class);
        }

        return ret;
    }

    /**
     * Resolves a server from its string id by parsing the id as a resource path.
     */
    private IServer getServer(final String id)
    {
        final IResourcePath path = ResourcePath.parse(id);
        return serverSvc.getServer(path);
    }

    /**
     * value must implement ServerChildInterface, or the cast throws ClassCastException. The new
     * node takes its type and name from the object and hangs under parentPath; only schemas also
     * carry an id.
     */
    public IResourcePath getResourcePath(final IResourcePath parentPath, final Object value)
    {
        final IResourcePath path = new ResourcePath();
        final ServerChildInterface sci = (ServerChildInterface)value;
        path.setParent(parentPath);
        path.setType(sci.getObjectType());
        path.setName(sci.getName());

        if (value instanceof Schema)
        {
            final Schema obj = (Schema)value;
            // Schemas have ids, so use it.
            path.setId(obj.getId());
        }

        return path;
    }

    /**
     * With no schema name the table hangs directly under the server path, even when a catalog name
     * is set. Otherwise the schema is reloaded from schemaId when possible, keeping its stored
     * name, or else rebuilt from the table's schema name. Its server id and catalog are then
     * overwritten from the table, and its full path, built recursively through
     * getSchemaParentPath, becomes the parent. For example, a table with schema S and catalog C
     * ends up as server, catalog C, schema S, table.
     */
    private IResourcePath getTableParentPath(final Table table, final IResourcePath serverPath)
    {
        IResourcePath ret = serverPath;

        if (StringUtils.isNotEmpty(table.getSchema()))
        {
            final String schemaId = table.getSchemaId();
            Schema schema = null;
            if (StringUtils.isNotEmpty(schemaId))
            {
                schema = factoryManager.getObject(ResourcePath.parse(schemaId), Schema.class);
            }
            if (schema == null)
            {
                schema = new Schema();
                schema.setName(table.getSchema());
            }

            schema.setServerId(table.getServerId());
            schema.setCatalog(table.getCatalog());
            ret = getResourcePath(schema);
        }

        return ret;
    }

    /**
     * Return the parent path for the schema.
     *
     * @param schema the schema for the path
     * @param serverPath the server path.
     *
     * @return a resource path.
     */
    private IResourcePath getSchemaParentPath(final Schema schema, final IResourcePath serverPath)
    {
        IResourcePath parent = serverPath;

        // If the schema has a catalog name, create a catalog and return its resource path.
        if (StringUtils.isNotEmpty(schema.getCatalog()))
        {
            final Catalog c = new Catalog();
            c.setServerId(serverPath.toString());
            c.setName(schema.getCatalog());

            // The catalog's path comes from factoryManager; its parent is then forced to
            // serverPath so the chain stays anchored to this server.
            parent = factoryManager.getResourcePath(serverPath, c.getObjectType(), c);
            parent.setParent(serverPath);
        }

        return parent;
    }

    /**
     * Return the parent path for the table metadata.
     *
     * @param table the table for the path
     * @param serverPath the server path.
     *
     * @return a resource path.
     */
    private IResourcePath getTableMetaParentPath(final TableMeta table, final IResourcePath serverPath)
    {
        IResourcePath ret = serverPath;

        if (StringUtils.isNotEmpty(table.getSchema()))
        {
            final String schemaId = table.getSchemaId();
            // A new Schema is used when schemaId is empty or does not load. Unlike
            // the table case, the schema's name is always replaced with the one held by the
            // metadata.
            Schema schema = StringUtils.isNotEmpty(schemaId) ? factoryManager.getObject(ResourcePath.parse(schemaId), Schema.class) : null;
            if (schema == null)
            {
                schema = new Schema();
            }

            schema.setServerId(table.getServerId());
            schema.setName(table.getSchema());
            schema.setCatalog(table.getCatalog());

            // The recursion goes through getSchemaParentPath, so a catalog name on the metadata
            // adds a catalog level above the schema.
            ret = getResourcePath(schema);
        }

        return ret;
    }

    /**
     * Return the parent path for column metadata.
     *
     * @param column the column for the path
     * @param serverPath the server id path.
     *
     * @return a resource path.
     */
    private IResourcePath getColumnMetaParentPath(final ColumnMeta column, final IResourcePath serverPath)
    {
        IResourcePath ret = serverPath;

        if (StringUtils.isNotEmpty(column.getTableName()))
        {
            // A transient TableMeta is assembled from the column's own fields and never loaded.
            // Its path, built through getTableMetaParentPath, becomes the column's parent; without
            // a table name the column sits directly under the server.
            final TableMeta table = new TableMeta();
            table.setServerId(column.getServerId());
            table.setName(column.getTableName());

            table.setSchema(column.getSchemaName());
            table.setSchemaId(column.getSchemaId());
            table.setCatalog(column.getCatalogName());

            ret = getResourcePath(table);
        }

        return ret;
    }

    /**
     * Returns null for anything that is not a ServerChildInterface. The server path is parsed from
     * the object's server id. Catalogs hang directly under it, the five other built-in types use a
     * helper each, and any other type gets a null parent.
     */
    public IResourcePath getResourcePath(final Object value)
    {
        if (!(value instanceof ServerChildInterface))
        {
            return null;
        }

        final ServerChildInterface sci = (ServerChildInterface)value;

        final IResourcePath serverPath = ResourcePath.parse(sci.getServerId());
        IResourcePath parentPath = null;

        if (value instanceof Catalog)
        {
            parentPath = serverPath;
        }
        else if (value instanceof Schema)
        {
            parentPath = getSchemaParentPath((Schema)sci, serverPath);
        }
        else if (value instanceof Table || value instanceof TempTable)
        {
            parentPath = getTableParentPath((Table)sci, serverPath);
        }
        else if (value instanceof TableMeta)
        {
            parentPath = getTableMetaParentPath((TableMeta)sci, serverPath);
        }
        else if (value instanceof ColumnMeta)
        {
            parentPath = getColumnMetaParentPath((ColumnMeta)sci, serverPath);
        }

        return getResourcePath(parentPath, sci);
    }

    /**
     * Returns null when path is null, no server owns it, or libraryService has no factory for the
     * server's object type; otherwise that factory builds the library for the path.
     */
    public SASLibrary getSASLibrary(final IResourcePath path)
    {
        if (null != path)
        {
            final IServer server = serverSvc.getServer(path);
            if (null != server)
            {
                final ISASLibraryFactory libFactory = libraryService.getFactory(server.getObjectType());

                if (null != libFactory)
                {
                    return libFactory.getSASLibrary(path);
                }
            }
        }

        return null;
    }
}
