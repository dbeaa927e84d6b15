package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.CatalogException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.ColumnException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataServiceException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerObjectExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerPrivilegeException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.SchemaException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.TableException;
import com.ralnoro.svcs.dm.fsadmin.client.model.Cache;
import com.ralnoro.svcs.dm.fsadmin.client.model.CacheDefinition;
import com.ralnoro.svcs.dm.fsadmin.client.model.Catalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.CatalogList;
import com.ralnoro.svcs.dm.fsadmin.client.model.Column;
import com.ralnoro.svcs.dm.fsadmin.client.model.ColumnMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataServiceDetailsPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.DatabaseTypeInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.FSObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalogList;
import com.ralnoro.svcs.dm.fsadmin.client.model.IColumn;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDatabaseTypeInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFSObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.ObjectPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.ResultsetMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.Schema;
import com.ralnoro.svcs.dm.fsadmin.client.model.TableDetailsPayload;
import com.ralnoro.svcs.dm.fsadmin.client.model.TableMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.ValidateSchemaCacheInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.ValidateSchemaRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.DataServiceDDLFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.DataServiceUtils;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.NativeFedServerConnectionInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This is the generic DAO.  
 * <p/>
 * According to JDBC standard, certain meta data fields could be null, 
 * this class uses org.apache.commons.lang3.StringUtils.isNotEmpty/isEmpty to 
 * handle null/empty strings.
 */
public class NativeDatabaseDAO extends FedServerBaseDAO
{
    @Log private Logger _logger;
    
    private static final String SERVER_CONNECTION_TEMPLATE = "Fed Server Connection=%s|";
    private static final String VIEW_TEMPLATE = "Fed Server Connection=%s|Catalog=%s|Schema=%s|View=%s|";
    private static final String VIEW_SECURITY_TEMPLATE = "Fed Server Connection=%s|Catalog=%s|Schema=%s|View=%s|Security Type=%s|";
    private static final String FOREIGN_KEY = "FOREIGN_KEY";
    private static final String PRIMARY_KEY = "PRIMARY_KEY";
    private static final String UNIQUE_INDEX = "UNIQUE_INDEX";
    private static final String INDEX = "INDEX";
    
    // Commonly-used JDBC column names (by various DatabaseMetaData methods)
    private static final String COLUMN_TABLE_SCHEM = "TABLE_SCHEM";
    private static final String COLUMN_TABLE_NAME = "TABLE_NAME";
    private static final String COLUMN_SCHEMA_NAME = "SCHEMA_NAME";
    private static final String COLUMN_TABLE_CAT = "TABLE_CAT";
    
    private static final String TABLE_SYSINFO_MEMORY = "SYSTEMINFO.MEMORY ";

    private static final String DATASERVICE_DETAILS_SELECT =
        "SELECT ROW_SIZE, MEM_SIZE, MEM_PEAK, MEM_LIMIT " +
        " FROM " + TABLE_SYSINFO_MEMORY +
        " WHERE " + wrapWhereClausePart(COLUMN_SCHEMA_NAME, null) +
        " AND " + wrapWhereClausePart(COLUMN_TABLE_NAME, null);
    
    private static final String TABLE_DETAILS_SQL =
            "SELECT ROW_COUNT, ROW_SIZE, MEM_SIZE, MEM_PEAK " +
            " FROM " + TABLE_SYSINFO_MEMORY +
            " WHERE " + wrapWhereClausePart(COLUMN_SCHEMA_NAME) +
            " AND " + wrapWhereClausePart(COLUMN_TABLE_NAME);
    
    private static final String DSN_CONTENT_SQL = 
        "SELECT DSN_NAME FROM DSN_CONTENT " +
        "WHERE CONTENT LIKE 'DEFSCHEMA={%s}%%' " +
        "OR CONTENT LIKE '%%DEFSCHEMA={%s}%%' " +
        "OR CONTENT LIKE '%%DEFSCHEMA={%s}'";
    
    @Log private Logger logger;
    
    @Autowired private DataServiceDAO _dataServiceDAO;
    @Autowired private PrivilegesDAO _privilegesDAO;
    @Autowired private SqlConsoleDAO _executionDAO;
    @Autowired private IFsObjectFactory _fsObjectFactory;
    @Autowired private IUserLoginsDAO _loginsDAO;
    @Autowired private FSConnectionsCache _connectionsCache;
    /**
     * Drops a FedSQL view from a Federation Server.
     * @param view The view to drop.
     * @throws SQLException An error occured while dropping the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */
    public void dropTsSqlView(IFSObject view) throws SQLException, FedServerConnectionException 
    {
        NativeFedServerConnectionInfo nativeFsConn = null;
        Statement stmt = null;
        String ddlDropTsSqlView = null;
        try{
            nativeFsConn = getNativeFsConnBySvcType(view.getDataService(), view.getSchemaName(), view.getCatalogName());
            ddlDropTsSqlView = FSObject.constructDDLForDropTsSqlView(view.getCatalogName(), view.getSchemaName(), view.getName());
            stmt = nativeFsConn.getNativeConn().createStatement();
            logger.debug("Dropping view {}.{}.{} from data service {} on federation server {}", view.getCatalogName(), view.getSchemaName(), view.getName(), view.getDataServiceName(), view.getFedServerName());
            logger.debug(ddlDropTsSqlView);
            stmt.executeUpdate(ddlDropTsSqlView);
        }catch(SQLException sqlEx){
            String msgTemplate = "Failed to drop FedSQL view where " + VIEW_TEMPLATE + "ddlDropTsSqlView=%s";
            String msg = String.format(msgTemplate, view.getServerConnectionId(), view.getCatalogName(), view.getSchemaName(), view.getName(), ddlDropTsSqlView);
            _logger.error(msg,sqlEx);
            throw sqlEx;
        }finally{
            safeClose(stmt);
            if(nativeFsConn != null){
                safeClose(nativeFsConn.getNativeConn());
            }
        }
    }    
    
    /**
     * Creates a FedSQL view from a table.
     * @param srcTable The table that the view will be based on.
     * @param viewName The name of the view.
     * @param securityType The security type of the (none, invoker, or definer).
     * @return The new view.
     * @throws TableException An error occured while creating the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */    
    public IFSObject createTsSqlViewFromTable(IFSObject srcTable, String viewName, String securityType) throws TableException, FedServerConnectionException
    {
        return createTsSqlViewFromTable(srcTable, viewName, securityType, Boolean.valueOf(false));
    }
    
    /**
     * Creates a FedSQL view from a table.
     * @param srcTable The table that the view will be based on.
     * @param viewName The name of the view.
     * @param securityType The security type of the (none, invoker, or definer).
     * @return The new view.
     * @throws TableException An error occured while creating the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */     
    public IFSObject createTsSqlViewFromTable(IFSObject srcTable, String viewName, String securityType, Boolean useStarInSelect) throws TableException, FedServerConnectionException
    {
        IFSObject newView = null;
        // Create view
        if (useStarInSelect) {
            newView = createTsSqlView(srcTable.getDataService(), srcTable.getCatalogName(), 
                srcTable.getSchemaName(), viewName, securityType, FSObject.constructSimpleViewSql(srcTable.getCatalogName(), srcTable.getSchemaName(), srcTable.getName()));
        } else {
            try {
                ColumnMetadata[] cols = getColumnMetadatas(srcTable);
                ArrayList<String> columnNames = new ArrayList<String>(cols.length);
                for (ColumnMetadata col : cols) {
                    columnNames.add(col.name);
                }
                newView = createTsSqlViewFromTable(srcTable, viewName, securityType, columnNames);
            } catch (ColumnException e) {
                String fullPath = srcTable.getFullyQualifiedName();
                _logger.error("Failed to get columns for creating view {} from {}", viewName, fullPath);
                throw new TableException("An error occurred when creating view from table.", e, 
                    srcTable.getServerConnectionId(), FedServerObjectExceptionCode.CREATE, fullPath+":"+viewName);
            }
        }
        return newView;
    }
    
    /**
     * Creates a FedSQL view from a table.
     * @param srcTable The table that the view will be based on.
     * @param viewName The name of the view.
     * @param securityType The security type of the (none, invoker, or definer).
     * @param columnNames List of columns
     * @return The new view.
     * @throws TableException An error occured while creating the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */    
    public IFSObject createTsSqlViewFromTable(IFSObject srcTable, 
        String viewName, String securityType, List<String> columnNames
    ) throws TableException, FedServerConnectionException
    {
        assert columnNames.size()>0;
        // Create view
        return createTsSqlView(srcTable.getDataService(), srcTable.getCatalogName(), 
            srcTable.getSchemaName(), viewName, securityType, 
            FSObject.constructSimpleViewSql(
                srcTable.getCatalogName(), srcTable.getSchemaName(), srcTable.getName(), columnNames));
    }
    
    /**
     * Creates a FedSQL view.
     * @param catalogName The catalog to create the view in.
     * @param schemaName The schema to create the view in.
     * @param viewName The name of the new view.
     * @param securityType The securitytype of the view (none, invoker, or definer).
     * @param tssqlSyntaxSql The query to base the view on.
     * @return An object containing two elements: 1. The created view, or null. 2. The warning message.
     * @throws TableException An error occurred while creating the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */
    public Object[] createTsSqlViewWithWarningMsg(IDataService dataService, 
            String catalogName, String schemaName, 
            String viewName, String securityType, String tssqlSyntaxSql
    ) throws TableException, FedServerConnectionException 
    {
        Object[] ret = null;
        NativeFedServerConnectionInfo nativeFsConn = null;        
        try{
            nativeFsConn = getNativeFsConnBySvcType(dataService, schemaName, catalogName);
            ret = createTsSqlViewImp(
                nativeFsConn, catalogName, schemaName, viewName, securityType, tssqlSyntaxSql);
        }finally{
            if (nativeFsConn != null) {
                safeClose(nativeFsConn.getNativeConn());
            }
        }
        return ret;
    }
    
    /**
     * Creates a FedSQL view.
     * @param catalogName The catalog to create the view in.
     * @param schemaName The schema to create the view in.
     * @param viewName The name of the new view.
     * @param securityType The securitytype of the view (none, invoker, or definer).
     * @param tssqlSyntaxSql The query to base the view on.
     * @return The created view.
     * @throws TableException An error occurred while creating the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */
    public IFSObject createTsSqlView(IDataService dataService, 
            String catalogName, String schemaName, 
            String viewName, String securityType, String tssqlSyntaxSql
    ) throws TableException, FedServerConnectionException 
    {
        IFSObject tssqlView = null;
        Object[] ret = createTsSqlViewWithWarningMsg(
            dataService, catalogName, schemaName, viewName, securityType, tssqlSyntaxSql);
        
        if(ret != null && ret.length > 0) {
            tssqlView = (IFSObject) ret[0]; 
        }
        return tssqlView;
    }
    
    /**
     * Does the actual work for creating TSSQL view
     * @param nativeFsConn
     * @param catalogName
     * @param schemaName
     * @param viewName
     * @param securityType
     * @param tssqlSyntaxSql
     * @return An object containing two elements: 1. The created view, or null. 2. The warning message.
     * @throws TableException
     * @throws FedServerConnectionException
     */
    protected Object[] createTsSqlViewImp(NativeFedServerConnectionInfo nativeFsConn,
            String catalogName, String schemaName, 
            String viewName, String securityType, String tssqlSyntaxSql
    ) throws TableException, FedServerConnectionException 
    {
        Statement stmt = null;
        IFSObject tssqlView = null;
        String warningMsg = null;
        String ddlCreateTsSqlView = null;        
        try{
            ddlCreateTsSqlView = 
                FSObject.constructDDLForCreateTsSqlView(catalogName, schemaName, viewName, securityType, tssqlSyntaxSql);
            stmt = nativeFsConn.getNativeConn().createStatement();
            
            _logger.debug("Creating view {}.{}.{} on data service {}", new Object[] {catalogName, schemaName, viewName, nativeFsConn.getDataService().getName() });
            _logger.debug(ddlCreateTsSqlView);
            stmt.executeUpdate(ddlCreateTsSqlView);
            for (SQLWarning warning = stmt.getWarnings(); warning != null; warning = warning.getNextWarning()) {
                warningMsg = (warningMsg == null ? "" : warningMsg) + warning.getMessage()+"\n";
            }                               
            tssqlView = _dataServiceDAO.getTableObject(nativeFsConn.getDataService(), catalogName, schemaName, viewName);
        }catch(SQLException sqlEx){
            _logger.error(String.format(
                "Failed to create FedSQL view where " + VIEW_SECURITY_TEMPLATE + "tssqlSyntaxSql=%s|ddlCreateTsSqlView=%s",
                 nativeFsConn.getFedServerConn().getServerConnectionId(), catalogName, schemaName, viewName, securityType, tssqlSyntaxSql, ddlCreateTsSqlView));
            throw new TableException("Failed to create FedSQL View.", sqlEx, 
                nativeFsConn.getFedServerConn().getServerConnectionId(), FedServerObjectExceptionCode.CREATE);
        }finally{
            safeClose(stmt);
            if(nativeFsConn != null){
                safeClose(nativeFsConn.getNativeConn());
            }
            safeClose(stmt);
        }
        Object [] ret = new Object[2];
        ret[0] = tssqlView;
        ret[1] = warningMsg;
        return ret;
    }
    
    /**
     * Edit a FedSQL view.  Currently, only the securityType can be changed.
     * @param catalogName The catalog that the view is in.
     * @param schemaName The schema that the view is in.
     * @param viewName The name of the view.
     * @param newSecurityType The new security type (none, invoker, or definer).
     * @return The edited view.
     * @throws TableException An error occurred while editing the view.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */    
    public IFSObject editTsSqlView(IDataService dataService, String catalogName, 
            String schemaName, String viewName, String newSecurityType
    ) throws TableException, FedServerConnectionException 
    {
        Statement stmt = null;
        String ddlEditTsSqlView = null;
        IFSObject tssqlView = null;
        NativeFedServerConnectionInfo nativeFsConn = getNativeFsConnBySvcType(
            dataService, schemaName, catalogName);
        
        try{
            ddlEditTsSqlView = FSObject.constructDDLForEditTsSqlView(
                catalogName, schemaName, viewName, newSecurityType);
            stmt = nativeFsConn.getNativeConn().createStatement();
            _logger.debug("Altering view {}.{}.{} on data service {}", 
                    new Object[] {catalogName, schemaName, viewName, 
                    nativeFsConn.getDataService().getName() });
            _logger.debug(ddlEditTsSqlView);
            stmt.executeUpdate(ddlEditTsSqlView);
            tssqlView = _dataServiceDAO.getTableObject(nativeFsConn.getDataService(), catalogName, schemaName, viewName);
            
        }catch(SQLException sqlEx){
            
            _logger.error(String.format("Failed to alter TSSQL view where " + 
                VIEW_SECURITY_TEMPLATE + "ddlCAlterTsSqlView=%s", 
                nativeFsConn.getFedServerConn().getName(), catalogName, schemaName, 
                viewName, newSecurityType, ddlEditTsSqlView));
            
            throw new TableException("Failed to edit FedSQL View.", sqlEx, 
                nativeFsConn.getFedServerConn().getServerConnectionId(), FedServerObjectExceptionCode.MODIFY);
        }finally{
            safeClose(stmt);
            if (nativeFsConn != null) {
                safeClose(nativeFsConn.getNativeConn());
            }
        }
        return tssqlView;
    }

    /**
     * Runs a command to describe a view and returns the definition.
     * @param view Reference to the view for which the definition needs to be retrieved
     * @return The view definition.
     * @throws SQLException Error occurred while executing the prepared statement or creating the fedaration connection
     * @throws FedServerConnectionException Error occured while getting the federation connection
     */
    public String getViewDefinition(IFSObject view) throws SQLException, FedServerConnectionException {
        String definition = "";
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        String sql = "DESCRIBE VIEW %s";
        
        IDataService viewDataService = view.getDataService();
        
        try {
            conn = getDBConnectionEx(viewDataService, view.getSchemaName(), view.getCatalogName());
            statement = conn.createStatement();
            String query = String.format(sql, view.getFullyQualifiedName());
            rs = statement.executeQuery(query);            
            StringBuilder sb = new StringBuilder();
            
            while (rs.next()) {           
                sb.append(rs.getString(1));
            }            
            definition = sb.toString();
        } catch (SQLException ex) {
            _logger.error("SQLException thrown by getViewDefinition", ex);
            throw ex;
        } finally {
            safeClose(rs, statement, conn);
        }
        return definition;
    }
      
    /**
     * Runs a command to describe an object (thread or package) and returns the definition.
     * @param object Reference to the object (thread or package) for which the definition needs to be retrieved
     * @return The object definition.
     * @throws SQLException Error occurred while executing the prepared statement or creating the fedaration connection
     * @throws FedServerConnectionException Error occured while getting the federation connection
     */
    public String getDefinition(IFSObject object) throws SQLException, FedServerConnectionException {
        String definition = "";
        String keyword = "";
        switch(object.getType()) {
            case 8:
                keyword = "THREAD";
                break;
            case 9:
                keyword = "PACKAGE";
                break;
            default:
                keyword = "";
        }
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        String sql = "DESCRIBE %s %s";
        
        IDataService viewDataService = object.getDataService();
        
        try {
            conn = getDBConnectionEx(viewDataService, object.getSchemaName(), object.getCatalogName());
            statement = conn.createStatement();
            String query = String.format(sql, keyword, object.getFullyQualifiedName());
            rs = statement.executeQuery(query);            
            StringBuilder sb = new StringBuilder();
            while (rs.next()) {           
                sb.append(rs.getString(1));
            }            
            definition = sb.toString();
        } catch (SQLException ex) {
            _logger.error("SQLException thrown by getDefinition", ex);
            throw ex;
        } finally {
            safeClose(rs, statement, conn);
        }
        return definition;
    }    
    
    /**
     * Tests a Data Source Name connection.
     * @param dsn The dsn to test.
     * @return True if successful, false otherwise.
     * @throws FedServerConnectionException 
     */
    public boolean testDSNConnection(IDataSourceName dsn) throws FedServerConnectionException
    {
        boolean retval = false;
        Connection conn = null;
        try 
        {
            conn = getDBConnection(dsn);
            retval = (conn != null);
        } 
        finally 
        {
            //try to close just in case connection is open
            this.safeClose(conn);    
        }
        
        return retval;
    }
    
    public boolean testSchemaConnection(ISchema schema, DriverType driver) throws FedServerConnectionException
    {
        boolean retval = false;
        Connection conn = null;
        try
        {
            conn = getDBConnection(schema, driver);
            retval = (conn != null);
        }
        finally
        {
            this.safeClose(conn);
        }
        return retval;
    }
    
    public boolean testCatalogConnection(ICatalog catalog, DriverType driver) throws FedServerConnectionException
    {
        boolean retval = false;
        Connection conn = null;
        try
        {
            conn = getDBConnection(catalog, driver);
            retval = (conn != null);
        }
        finally
        {
            this.safeClose(conn);
        }
        return retval;
    }

    public boolean testDataServiceConnection(IDataService dataService, DriverType driver) throws FedServerConnectionException
    {
        boolean retval = false;
        Connection conn = null;
        
        User user = dataService.getUser();
        if (user != null)
        {
            if (driver != DriverTypeValues.SASHDAT)
            {
                char[] password = null;
                try
                {
                    String username = (user.getUsername() != null) ? user.getUsername() : "";
                    password = (user.getPassword() != null) ? user.getPassword() : new char[0];
                    user.setUsername(username);
                    user.setPassword(password);
                }
                finally 
                {
                    if (password != null) Arrays.fill(password, (char)0);
                    password = null;
                }
            }
        }
        try
        {
            conn = getDBConnectionExForTestConnection(dataService, null, dataService.getCatalog(), driver);
            retval = (conn != null);
        }
        catch(SQLException e)
        {
            throw new FedServerConnectionException(e);
        }
        finally
        {
            this.safeClose(conn);
        }
        return retval;
    }
    
    /**
     * Returns a list of table meta data objects representing all of the tables in one schema.
     * @param dataService The data service that contains the catalog.
     * @param catalog The catalog to query.
     * @param schema The schema to get the tables for.
     * @param objectName JDBC Pattern object names to query for
     * @param types Type names to be returned
     * @param Connection  database connection to query
     * @param objectNamePatternMatch false means exact matach, true means "like" pattern match for the object name/search string (if objectName is non-null)
     * @return List of table objects.
     * @throws SQLException An error occurred while querying the tables.
     * @throws FedServerConnectionException An error occurred while connected to the server.
     */
    public List<TableMetadata> getTableMetadata(IDataService dataService, 
            String catalog, String schema, String objectName, String[] types, 
            Connection connection, boolean objectNamePatternMatch) 
                throws SQLException, FedServerConnectionException
    {
        Connection exConn = null;
        try 
        {
            Connection conn = null;
            if (connection == null) 
            {
                exConn = getDBConnectionEx(dataService, schema, catalog);
                conn = exConn;
            }
            else 
            {
                conn = connection;
            }
            return getTableMetadata(catalog, schema, objectName, types, conn, objectNamePatternMatch);
        }finally {
            safeClose(exConn);
        }
    }
    
    /**
     * Returns a list of table meta data objects representing all of the tables in one schema (or less if an table name search string is supplied, or a type is supplied).
     * According to JDBC standard, certain fields could be null
     * @param catalog JDBC Pattern catalog to use for the search. Null means use the catalog passed-in at connection time
     * @param schema JDBC Pattern schema name to use for the search
     * @param objectName JDBC Pattern object name to use for the search
     * @param Connection     fed server connection to use for the search
     * @param types Type names to be returned
     * @param objectNamePatternMatch false means exact match, true means "like" pattern match for the object name/search string (if objectName is non-null)
     * @return List of table objects.
     * @throws SQLException An error occurred while querying the tables.
     */
    protected List<TableMetadata> getTableMetadata(String catalog, String schema, String objectName, String[] types, 
            Connection connection, boolean objectNamePatternMatch) throws SQLException
    {
        assert (connection != null) : "Invalid Federation Server connection";
        
        // Query tables
        List<TableMetadata> tables = new ArrayList<TableMetadata>();
        ResultSet rs = null;
        try 
        {
            DatabaseMetaData meta = connection.getMetaData();
            
            // escape search string
            String escapeChar = meta.getSearchStringEscape();
            
            // JDBC: "Catalog must match the catalog name as it is stored in the database; ..."
            String escapedCatalogName = escapeSearchPatternString(catalog, escapeChar);
            // JBDC: "null means that the search string should not be used to narrow the search."
            String escapedObjectName;
            if (objectName == null)
            {
                escapedObjectName = "%";
            }
            else
            {
                escapedObjectName = escapeSearchPatternString(objectName, escapeChar);
                if (objectNamePatternMatch) {
                    escapedObjectName = "%" + escapedObjectName + "%";
                }
            }
            // JDBC: "Must match the schema name as it is stored in the database"
            String escapedSchemaName = escapeSearchPatternString(schema, escapeChar);
            
            logger.debug("Calling JDBC getTables with parameters catalog={}, schemaPattern={}, objectPattern={}, types={}",
                    escapedCatalogName, escapedSchemaName, escapedObjectName, types);
            
            rs = meta.getTables(escapedCatalogName, escapedSchemaName, escapedObjectName, types);
            
            ResultSetMetaData rsMeta = rs.getMetaData();
            int colCount = rsMeta.getColumnCount();
            Set<String> cols = new HashSet<String>();
            for (int i=1; i<=colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
            
            while(rs.next()) 
            {
                // String Escape ended up empty means there was an error retrieving it.
                // In this case, the JDBC driver may not do the exact match as it should be and we need to skip this row
                if (StringUtils.isEmpty(escapeChar) && 
                    ((StringUtils.isNotEmpty(schema) 
                    && (!cols.contains(COLUMN_TABLE_SCHEM) || !StringUtils.equalsIgnoreCase(schema, rs.getString(COLUMN_TABLE_SCHEM))))
                     
                 || (StringUtils.isNotEmpty(objectName) 
                    && (!cols.contains(COLUMN_TABLE_NAME) || !StringUtils.equalsIgnoreCase(objectName, rs.getString(COLUMN_TABLE_NAME)))))) 
                {
                    continue;
                }
                
                TableMetadata tm = new TableMetadata();
                if (cols.contains("TABLE_CAT")) {tm.catalogName = rs.getString("TABLE_CAT");}
                if (cols.contains("TABLE_SCHEM")) {tm.schemaName = rs.getString("TABLE_SCHEM");}
                if (cols.contains("TABLE_NAME")) {tm.name = rs.getString("TABLE_NAME");}
                if (cols.contains("TABLE_TYPE")) {tm.tableType = rs.getString("TABLE_TYPE");}
                if (cols.contains("REMARKS")) {tm.remarks = rs.getString("REMARKS");}
                if (cols.contains("TYPE_CAT")) {tm.typesCatalog = rs.getString("TYPE_CAT");}
                if (cols.contains("TYPE_SCHEM")) {tm.typesSchema = rs.getString("TYPE_SCHEM");}
                if (cols.contains("TYPE_NAME")) {tm.typeName = rs.getString("TYPE_NAME");}
                if (cols.contains("SECURITY")) {tm.security = rs.getString("SECURITY");}
                if (cols.contains("SERVICE")) {tm.service = rs.getString("SERVICE");}
                if (cols.contains("SELF_REFERENCING_COL_NAME")) {tm.columnIdentifier = rs.getString("SELF_REFERENCING_COL_NAME");}
                if (cols.contains("REF_GENERATION")) {tm.refGeneration = rs.getString("REF_GENERATION");}
                
                tables.add(tm);
            }
            
        } 
        catch(SQLException sqlEx) 
        {
            logThenRethrowSqlException(sqlEx);
        } 
        finally 
        {
            safeClose(rs);
        }
        
        return tables;
    }
    
    private String escapeSearchPatternString( String searchString, String escapeChar )
    {
        if ((searchString == null) || searchString.equals("")) {
            return searchString;
        }
        if ((escapeChar == null) || (escapeChar.equals(""))) {
            return searchString;
        }
        String ret = escapeEscapeChar(searchString, escapeChar);
        return Attr.escape(ret, "%_", escapeChar);
    }

    private String escapeEscapeChar( String str, String escapeChar )
    {
        final String specialChars = "%_";
        if (str == null) {
            return "";
        }
        if ( (escapeChar == null) || escapeChar.equals("") )
        {
            return str;
        }
        else
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                String curChar = str.substring(i,i+1); 
                if (escapeChar.equals(curChar)) {
                    if (i<str.length()-1 && specialChars.contains(str.substring(i+1, i+2))) {
                        sb.append(escapeChar);
                    }
                }
                sb.append(curChar);
            }
            return sb.toString();
        }
    }
    
    /**
     * Returns a list of table meta data objects representing all of the stored procedures in one schema (or less if an procedure name search string is supplied).
     * According to JDBC standard, certain fields could be null
     * @param Connection     fed server connection to use for the search
     * @param catalog JDBC Pattern catalog to use for the search. Null means use the catalog passed-in at connection time
     * @param schema JDBC Pattern schema name to use for the search
     * @param objectName JDBC Pattern object name to use for the search
     * @param objectNamePatternMatch false means exact match, true means "like" pattern match for the object name/search string (if objectName is non-null)
     * @return List of table objects.
     * @throws SQLException An error occurred while querying the procedures.
     */
    protected List<TableMetadata> getProcedureMetadata(Connection connection, String catalog, 
            String schema, String objectName, boolean objectNamePatternMatch)
            throws SQLException
    {
        assert (connection != null) : "Invalid Federation Server connection";
        
        // Query tables
        List<TableMetadata> tables = new ArrayList<TableMetadata>();
        ResultSet rs = null;
        try 
        {
            DatabaseMetaData meta = connection.getMetaData();
            
            // escape search string
            String escapeChar = meta.getSearchStringEscape();
            
            // JDBC: "Must match the schema name as it is stored in the database"
            String escapedSchemaName = escapeSearchPatternString(schema, escapeChar);
            
            // JBDC: "null means that the search string should not be used to narrow the search."
            String escapedObjectName;
            if (objectName == null)
            {
                escapedObjectName = "%";
            }
            else
            {
                escapedObjectName = escapeSearchPatternString(objectName, escapeChar);
                if (objectNamePatternMatch) {
                    escapedObjectName = "%" + escapeSearchPatternString(objectName, escapeChar) + "%";
                }
            }

            logger.debug("Calling JDBC getProcedures with parameters catalog={}, schemaPattern={}, objectPattern={}",
                    catalog, escapedSchemaName, escapedObjectName);

            rs = meta.getProcedures(catalog, escapedSchemaName, escapedObjectName);
            
            ResultSetMetaData rsMeta = rs.getMetaData();
            int colCount = rsMeta.getColumnCount();
            Set<String> cols = new HashSet<String>();
            for (int i=1; i<=colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
            
            while(rs.next()) 
            {
                // String Escape ended up empty means there was an error retrieving it.
                // In this case, the JDBC driver may not do the exact match as it should be and we need to skip this row
                if (StringUtils.isEmpty(escapeChar) && 
                    ((StringUtils.isNotEmpty(schema) 
                    && (!cols.contains("PROCEDURE_SCHEM") || !StringUtils.equalsIgnoreCase(schema, rs.getString("PROCEDURE_SCHEM"))))
                     
                 || (StringUtils.isNotEmpty(objectName) 
                    && (!cols.contains("PROCEDURE_NAME") || !StringUtils.equalsIgnoreCase(objectName, rs.getString("PROCEDURE_NAME")))))) 
                {
                    continue;
                }
                
                if(_logger.isDebugEnabled()){

                    ResultSetMetaData rsMetadata = rs.getMetaData();
                    int columnCount = rsMetadata.getColumnCount();
                
                    
                    StringBuffer buf = new StringBuffer();
                    for(int i = 1; i <= columnCount; i++ ){
                        buf.append(rsMetadata.getColumnName(i));
                        buf.append(":<");
                        buf.append(rs.getObject(i));
                        buf.append("> ");
                    }

                    _logger.debug(buf.toString());
                }
                    
                TableMetadata tm = new TableMetadata();
                if (cols.contains("PROCEDURE_CAT")) {tm.catalogName = rs.getString("PROCEDURE_CAT");}
                if (cols.contains("PROCEDURE_SCHEM")) {tm.schemaName = rs.getString("PROCEDURE_SCHEM");}
                if (cols.contains("PROCEDURE_NAME")) {tm.name = rs.getString("PROCEDURE_NAME");}
                if (cols.contains("PROCEDURE_TYPE")) {tm.tableType = rs.getString("PROCEDURE_TYPE");}
                if (cols.contains("REMARKS")) {tm.remarks = rs.getString("REMARKS");}
                if (cols.contains("SECURITY")) {tm.security = rs.getString("SECURITY");}
                if (cols.contains("SERVICE")) {tm.service = rs.getString("SERVICE");}
                
                // Skip procedures whose name has already been added.
                boolean hasExisted = false;
                if (StringUtils.isNotEmpty(tm.name) && tables.size() > 0)
                {
                    for (TableMetadata table: tables)
                    {
                        if (tm.name.equals(table.name))
                        {
                            hasExisted = true;
                            break;
                        }
                    }
                }
                if (hasExisted) continue;
                
                tables.add(tm);
            }
            
        } 
        catch(SQLException sqlEx) 
        {
            logThenRethrowSqlException(sqlEx);
        } 
        finally 
        {
            safeClose(rs);
        }
        return tables;
    }
    
    /**
     * Returns the list of unique, index, foreign, and primary key columns in the specified table.
     */
    protected Map<String, List<String>> getKeysIndexes(String catalogName, String schemaName, String tableName, DatabaseMetaData meta)
    {
        Map<String, List<String>> keyHash = new HashMap<String, List<String>>();
        
            //------- FOREIGN KEYS -------
        List<String> foreignKeyList = null;
        try
        {
            foreignKeyList = getForeignKeyList(catalogName, schemaName, tableName, meta);
        }
        catch (SQLException ex)
        {
        	_logger.debug("Caught exception while reading foreign keys {}", ex.getMessage(), ex);
        }
        keyHash.put(FOREIGN_KEY, (foreignKeyList == null) ? new ArrayList<String>() : foreignKeyList);
        
            //------- PRIMARY KEY -------    
        List<String> primaryKeyList = null;
        try
        {
            primaryKeyList = getPrimaryKeyList(catalogName, schemaName, tableName, meta);
        }
        catch (SQLException ex)
        {
        	_logger.debug("Caught exception while reading primary keys {}", ex.getMessage(), ex);
        }
        keyHash.put(PRIMARY_KEY, (primaryKeyList == null) ? new ArrayList<String>() : primaryKeyList);
        
            //------- UNIQUE INDEX KEYS -------    
        List<Pair<String, Boolean>> indexList = null;
        try
        {
            indexList = getIndexList(catalogName, schemaName, tableName, meta);
        }
        catch (SQLException ex)
        {
        	_logger.debug("Caught exception while reading index values {}", ex.getMessage(), ex);
        	indexList = new ArrayList<Pair<String, Boolean>>();
        }
        List<String> uniqueList = new ArrayList<String>();
        List<String> nonUniqueList = new ArrayList<String>();
        for(Pair<String, Boolean> index : indexList)
        {
            if(index.getValue())
            {
                uniqueList.add(index.getKey());
            }
            else
            {
                nonUniqueList.add(index.getKey());
            }
        }
        
        keyHash.put(UNIQUE_INDEX, uniqueList);
        keyHash.put(INDEX, nonUniqueList);
        
        return keyHash;
    }
    
    /**
     * Tests for and returns a list of indexed column names paired with whether each index is unique.
     */
    protected List<Pair<String, Boolean>> getIndexList(String catalogName, String schemaName, String tableName, DatabaseMetaData meta) throws SQLException
    {
        List<Pair<String, Boolean>> keyList = new ArrayList<Pair<String, Boolean>>();
        ResultSet rs = null;
        try
        {
            rs = meta.getIndexInfo(catalogName, schemaName, tableName, false, false);
            
            ResultSetMetaData rsMeta = rs.getMetaData();
            int colCount = rsMeta.getColumnCount();
            Set<String> cols = new HashSet<String>();
            for (int i=1; i<=colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
            
            while(rs.next())
            {
                String columnName = null;
                if (cols.contains("COLUMN_NAME")) {columnName = rs.getString("COLUMN_NAME");}
                
                if (cols.contains("NON_UNIQUE"))
                {
                    // non_unique=false indicates the index is unique.
                    boolean unique = !rs.getBoolean("NON_UNIQUE");
                    if (columnName != null) keyList.add(new ImmutablePair<String, Boolean>(columnName, unique));
                }
            }
        }
        finally
        {
            safeClose(rs);
        }
        return keyList;
    }
    
    /**
     * Tests for and returns a list of primary keys for the specified table.
     */
    protected List<String> getPrimaryKeyList(String catalogName, String schemaName, String tableName, DatabaseMetaData meta) throws SQLException
    {
        List<String> keyList = new ArrayList<String>();
        ResultSet rs = null;
        try
        {
            rs = meta.getPrimaryKeys(catalogName, schemaName, tableName);
            
            ResultSetMetaData rsMeta = rs.getMetaData();
            int colCount = rsMeta.getColumnCount();
            Set<String> cols = new HashSet<String>();
            for (int i=1; i<=colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
            
            while(rs.next())
            {
                if (cols.contains("COLUMN_NAME"))
                {
                    String pkName = rs.getString("COLUMN_NAME");
                    if(pkName != null) keyList.add(pkName);
                }
            }
        }
        finally
        {
            safeClose(rs);
        }
        return keyList;
    }
    
    /**
     * Tests for and returns a list of foreign keys for the specified table.
     */
    protected List<String> getForeignKeyList(String catalogName, String schemaName, String tableName, DatabaseMetaData meta) throws SQLException
    {
        List<String> foreignKeyList = new ArrayList<String>();
        ResultSet rs = null;
        try
        {
            rs = meta.getImportedKeys(catalogName, schemaName, tableName);
            
            ResultSetMetaData rsMeta = rs.getMetaData();
            int colCount = rsMeta.getColumnCount();
            Set<String> cols = new HashSet<String>();
            for (int i=1; i<=colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
            
            while(rs.next())
            {
                if (cols.contains("FKCOLUMN_NAME"))
                {
                    String fkName = rs.getString("FKCOLUMN_NAME");
                    if(fkName != null) foreignKeyList.add(fkName);
                }
            }
        }
        finally
        {
            safeClose(rs);
        }
        return foreignKeyList;
    }
    
    /**
     * Gets metadata for table or view columns
     * @param table
     * @return
     * @throws FedServerConnectionException
     * @throws ColumnException
     */
    public ColumnMetadata[] getColumnMetadatas(IFSObject table)
            throws FedServerConnectionException, ColumnException
    {
        ColumnMetadata[] result = null;
        try
        {
            ExecuteSqlReq req = new ExecuteSqlReq();
            req.separator = ";";
            req.maxRows = 1; //just for metadata
            ExecuteSqlRsp rsp = _executionDAO.executeSQLSelectAll(table.getDataService(), table.getCatalogName(), table.getSchemaName(), table.getName(), req);
            ResultsetMetadata rsMd = rsp.sqlMetadataList.get(0).resultsetMetadata;
            result = rsMd.columnMetaDataList.toArray(new ColumnMetadata[0]);
        }
        catch (Exception e)
        {
            _logger.error("Failed to get column metadata for " + table.getFullyQualifiedName(), e);
            throw new ColumnException("An error occurred when getting columns.", 
                e, table.getServerConnectionId(), FedServerObjectExceptionCode.GET, table.getFullyQualifiedName());
        }
        return result;
    }
    
    /**
     * Gets a list of columns for a table.
     * @param table The table.
     * @return The columns in the table.
     * @throws ColumnException Error occurred while retrieving columns.
     */
    public IColumn[] getColumns(IFSObject table) throws ColumnException, FedServerConnectionException
    {
        return getColumns(
                table.getDataService(),
                table.getCatalogName(), table.getSchemaName(),
                table.getObjectName(), table.getType());
    }
    
    /**
     * Gets a list of columns for a table.
     * @param catalogName The catalog for the table.
     * @param schemaName The schema for the table.
     * @param tableName The name of the table.
     * @return The columns in the table.
     * @throws ColumnException Error occurred while retrieving columns.
     * @throws FedServerConnectionException Error occurred connecting to the server.
     */
    protected IColumn[] getColumns(IDataService dataService, String catalogName, String schemaName, 
            String tableName, int tableType) throws ColumnException, FedServerConnectionException 
    {
        return getColumns(getDBConnectionEx(dataService, schemaName, catalogName),
                dataService,
                catalogName, schemaName, tableName, tableType);
    }
    
    /**
     * Gets a list of columns for a table.
     * @param catalogName The catalog for the table.
     * @param schemaName The schema for the table.
     * @param tableName The name of the table.
     * @return The columns in the table.
     * @throws ColumnException Error occurred while retrieving columns.
     */
    public IColumn[] getColumns(String connectionID, IDataService dataService, String catalogName, String schemaName, 
            String tableName, int tableType) throws ColumnException
    {
        return getColumns(_connectionsCache.getDSNConnection(connectionID),
                dataService,        
                catalogName, schemaName, tableName, tableType);
    }

    /**
     * Gets a list of columns for a table.
     * @param catalogName The catalog for the table.
     * @param schemaName The schema for the table.
     * @param tableName The name of the table.
     * @return The columns in the table.
     * @throws ColumnException Error occurred while retrieving columns.
     */
    public IColumn[] getColumns(Connection conn, IDataService dataService, String catalogName, 
            String schemaName, String tableName, int tableType) throws ColumnException 
    {
        IColumn[] cols;
        switch (tableType)
        {
            case 10:
                cols = getMethodColumns(conn, dataService, catalogName, schemaName, tableName);
                break;
            default:
                cols = getTableColumns(conn, dataService, catalogName, schemaName, tableName, tableType, false);
        }
        return cols;
    }
    
    /**
     * Returns the columns of a table or view.
     * @param conn
     * @param dataService
     * @param catalogName
     * @param schemaName
     * @param tableName
     * @param tableType
     * @param getKeys
     * @return columns matching the input catalog.schema.table.
     * @throws ColumnException
     */
    protected IColumn[] getTableColumns(Connection conn, IDataService dataService, 
            String catalogName, String schemaName, String tableName, int tableType, boolean getKeys) 
                    throws ColumnException
    {
        assert (conn != null) : "Invalid Federation Server connection";
        
        // Query columns
        List<IColumn> columns = new ArrayList<IColumn>();
        ResultSet rs = null;
        try 
        {
            Map<String, IDatabaseTypeInfo> typeInfo = getDatabaseTypeInfo(conn);
            
            DatabaseMetaData meta = conn.getMetaData();
            
            // escape search string
            String escapeChar = meta.getSearchStringEscape();
            
            rs = meta.getColumns(catalogName, 
                    escapeSearchPatternString(schemaName, escapeChar), 
                    escapeSearchPatternString(tableName, escapeChar),
                    "%");
            
            Set<String> cols = new HashSet<String>();
            if (rs!=null)
            {
                ResultSetMetaData rsMeta = rs.getMetaData();
                int colCount = rsMeta.getColumnCount();
                for (int i=1; i<=colCount; i++)
                {
                    cols.add(rsMeta.getColumnName(i));
                }
                
                Map<String, List<String>> keys = getKeys ? getKeysIndexes(catalogName, schemaName, tableName, meta) : new HashMap<String, List<String>>();
                
                while(rs.next()) 
                {
                // String Escape ended up empty means there was an error retrieving it.
                // In this case, the JDBC driver may not do the exact match as it should be and we need to skip this row
                if (StringUtils.isEmpty(escapeChar) && 
                    ((StringUtils.isNotEmpty(schemaName) 
                    && (!cols.contains(COLUMN_TABLE_SCHEM) || !StringUtils.equalsIgnoreCase(schemaName, rs.getString(COLUMN_TABLE_SCHEM))))
                     
                 || (StringUtils.isNotEmpty(tableName) 
                    && (!cols.contains(COLUMN_TABLE_NAME) || !StringUtils.equalsIgnoreCase(tableName, rs.getString(COLUMN_TABLE_NAME)))))) 
                    {
                        continue;
                    }
                
                    IColumn column = resultToTableColumn(rs, cols);
                    if (column != null && column.getType().length() > 0) 
                    {
                        // Map type back to database info
                        IDatabaseTypeInfo columnType = typeInfo.get(column.getType());
                        if(columnType != null) {
                            column.setCreateParams(columnType.getCreateParams());
                            column.setIsTypeCaseSensitive(columnType.getCaseSensitive());
                            column.setLiteralPrefix(columnType.getLiteralPrefix());
                            column.setLiteralSuffix(columnType.getLiteralSuffix());
                            column.setMinimumScale(columnType.getMinimumScale());
                            column.setMaximumScale(columnType.getMaximumScale());
                        }
                        else
                        {
                            logger.debug("No matching supported column type found: {}", column.getType());
                        }
                        
                        // Fill in the rest of the values that getColumns didn't return
                        column.setCatalogName(catalogName);
                        column.setSchemaName(schemaName);
                        column.setTableName(tableName);
                        column.setDataService(dataService);
                        column.setParentType(tableType);
                        
                        //check for keys
                        if(keys.containsKey(PRIMARY_KEY))
                        {
                            column.setIsPrimaryKey(keys.get(PRIMARY_KEY).contains(column.getName()));
                        }

                        if(keys.containsKey(FOREIGN_KEY))
                        {
                            column.setIsForeignKey(keys.get(FOREIGN_KEY).contains(column.getName()));
                        }

                        if(keys.containsKey(UNIQUE_INDEX))
                        {
                            column.setIsUniqueKey(keys.get(UNIQUE_INDEX).contains(column.getName()));
                        }
                        
                        if(keys.containsKey(INDEX))
                        {
                            column.setIsIndex(keys.get(INDEX).contains(column.getName()));
                        }
                        
                        columns.add(column);
                    }
                }
            }
        } 
        catch(SQLException sqlEx) 
        {
            throw new ColumnException(sqlEx);
        } 
        finally 
        {
            safeClose(rs, conn);
        }
        
        // Return the columns
        return columns.toArray(new IColumn[0]);
    }
    
    /**
     * Turns the result set into a column object.
     * According to JDBC standard, certain meta data fields could be null.
     * @param rs Result set containing JDBC getColums meta data for one object
     * @param cols List of columns in the result set.
     * @return The column object or null.
     * @throws SQLException An error occurred while retrieving the column data.
     */
    private IColumn resultToTableColumn(ResultSet rs, Set<String> cols) throws SQLException 
    {
        if(_logger.isDebugEnabled())
        {

            ResultSetMetaData rsMetadata = rs.getMetaData(); 
            int columnCount = rsMetadata.getColumnCount();

            StringBuffer buf = new StringBuffer();
            for(int i = 1; i <= columnCount; i++ )
            {

                buf.append(rsMetadata.getColumnName(i));
                buf.append(":<");
                buf.append(rs.getObject(i));
                buf.append("> ");
            }

            _logger.debug(buf.toString());
        }

        // by definition according JDBC standard, some cols in result set could only have null or empty value
        IColumn column = new Column();

        if (cols.contains(COLUMN_TABLE_CAT)) {
            column.setCatalogName(rs.getString(COLUMN_TABLE_CAT));
        }
        if (cols.contains(COLUMN_TABLE_SCHEM)) {
            column.setSchemaName(rs.getString(COLUMN_TABLE_SCHEM));
        }
        if (cols.contains(COLUMN_TABLE_NAME)) {
            column.setTableName(rs.getString(COLUMN_TABLE_NAME));
        }
        if (cols.contains("COLUMN_NAME")) {
            column.setName(rs.getString("COLUMN_NAME")); //JDBC standard indicates this should not be null or empty...
        }
        if (cols.contains("TYPE_NAME")) {
            String typeName = rs.getString("TYPE_NAME");
            column.setType(typeName);
        }
        if (cols.contains("COLUMN_SIZE")) {
            column.setColumnSize(rs.getInt("COLUMN_SIZE"));
        }
        if (cols.contains("DECIMAL_DIGITS")) {
            int scale = rs.getInt("DECIMAL_DIGITS");
            if(scale != 0) {
                column.setScale(scale);
            }
        }
        if (cols.contains("COLUMN_DEF")) {
            column.setDefaultValue(rs.getString("COLUMN_DEF"));
        }
        if (cols.contains("IS_NULLABLE")) {
            // By definition, "" means can be NULL; "null" means this value is not tested
            String isNullable = rs.getString("IS_NULLABLE");
            if (StringUtils.isNotEmpty(isNullable)) {
                if (isNullable.equalsIgnoreCase("YES")) {
                    column.setNullable(1);
                }
                else if (isNullable.equalsIgnoreCase("NO")) {
                    column.setNullable(0);
                }
                else {
                    logger.warn("Failed to parse the is_nullable value: \"{}\" of column {}", 
                        isNullable, column.getFullyQualifiedName());
                }
            }
            else {
                column.setNullable(-1);
            }
        }
        if (cols.contains("IS_AUTOINCREMENT")) {
            String isAutoIncrement = rs.getString("IS_AUTOINCREMENT");
            if ("YES".equalsIgnoreCase(isAutoIncrement)) {
                column.setAutoIncrement(1);
            }
            else if ("NO".equalsIgnoreCase(isAutoIncrement)) {
                column.setAutoIncrement(0);
            }
        }
        if (cols.contains("ORDINAL_POSITION")) {
            column.setOrdinalPosition(rs.getInt("ORDINAL_POSITION"));
        }
        
        return column;
    }
    
    /**
     * Tests for and returns the columns for the specified table.
     */
    protected IColumn[] getMethodColumns(Connection conn, IDataService dataService, 
            String catalogName, String schemaName, String tableName) throws ColumnException
    {
        assert (conn != null) : "Invalid Federation Server connection";
        
        List<IColumn> columns = new ArrayList<IColumn>();
        ResultSet rs = null;
        try 
        {
            DatabaseMetaData meta = conn.getMetaData();
            
            // escape search string
            String escapeChar = meta.getSearchStringEscape();
            
            rs = meta.getProcedureColumns(catalogName, 
                    escapeSearchPatternString(schemaName, escapeChar), 
                    escapeSearchPatternString(tableName, escapeChar),
                    "%");
            
            Set<String> cols = new HashSet<String>();
            if (rs != null)
            {
                ResultSetMetaData rsMeta = rs.getMetaData();
                int colCount = rsMeta.getColumnCount();
                for (int i=1; i<=colCount; i++)
                {
                    cols.add(rsMeta.getColumnName(i));
                }    
                // Position of the current overloaded signature
                int signaturePosition = 1; 
                int maxReturnValuePosition = -1;
                int maxParamPosition = -1;
                int maxResultColumnPosition = -1;
                
                while(rs.next()) 
                {
                    // String Escape ended up empty means there was an error retrieving it.
                    // In this case, the JDBC driver may not do the exact match as it should be and we need to skip this row
                    if (StringUtils.isEmpty(escapeChar) && 
                            ((StringUtils.isNotEmpty(schemaName) 
                            && (!cols.contains("PROCEDURE_SCHEM") || !StringUtils.equalsIgnoreCase(schemaName, rs.getString("PROCEDURE_SCHEM"))))

                            || (StringUtils.isNotEmpty(tableName) 
                            && (!cols.contains("PROCEDURE_NAME") || !StringUtils.equalsIgnoreCase(tableName, rs.getString("PROCEDURE_NAME")))))) 
                    {
                        continue;
                    }
                    
                    IColumn column = resultToFunctionColumn(rs, cols);
                    // A column whose ordinal position does not advance past the last one seen
                    // for its kind (return value, parameter, result column) starts a new signature.
                    if ((maxReturnValuePosition == column.getOrdinalPosition() && 
                                "5".equals(column.getColumnType()))
                            || (maxParamPosition >= column.getOrdinalPosition() && 
                                 ("0".equals(column.getColumnType()) ||
                                  "1".equals(column.getColumnType()) ||
                                  "2".equals(column.getColumnType()) ||
                                  "4".equals(column.getColumnType())))
                            || (maxResultColumnPosition >= column.getOrdinalPosition() && 
                                "3".equals(column.getColumnType())))
                    {
                        signaturePosition++;
                        // reset these "last position's", which are maintained 
                        // separately w/ current signatures
                        maxReturnValuePosition = -1;
                        maxParamPosition = -1;
                        maxResultColumnPosition = -1;
                    }
                    if ("5".equals(column.getColumnType()) && 
                             column.getOrdinalPosition() > maxReturnValuePosition) 
                    {
                        maxReturnValuePosition = column.getOrdinalPosition();
                    }
                    if (("0".equals(column.getColumnType()) ||
                             "1".equals(column.getColumnType()) ||
                             "2".equals(column.getColumnType()) ||
                             "4".equals(column.getColumnType())) &&
                             column.getOrdinalPosition() > maxParamPosition) 
                    {
                        maxParamPosition = column.getOrdinalPosition();
                    }
                    if ("3".equals(column.getColumnType()) && 
                            column.getOrdinalPosition() > maxResultColumnPosition) 
                    {
                        maxResultColumnPosition = column.getOrdinalPosition();
                    }
                    
                    // Fill in the rest of the values that getColumns didn't return
                    column.setOwnerOrdinalPosition(signaturePosition);
                    column.setDataService(dataService);
                    column.setCatalogName(catalogName);
                    column.setSchemaName(schemaName);
                    column.setParentType(10);
                    
                    columns.add(column);
                }
            }
        } 
        catch(SQLException sqlEx) 
        {
            throw new ColumnException(sqlEx);
        } 
        finally 
        {
            safeClose(rs, conn);
        }
        
        // Return the columns
        return columns.toArray(new IColumn[0]);
    }
    
    /**
     * Turns the result set into a column object.
     */
    private IColumn resultToFunctionColumn(ResultSet rs, Set<String> cols) throws SQLException 
    {
        
        if(_logger.isDebugEnabled())
        {

            ResultSetMetaData rsMetadata = rs.getMetaData(); 
            int columnCount = rsMetadata.getColumnCount();

            StringBuffer buf = new StringBuffer();
            for(int i = 1; i <= columnCount; i++ )
            {

                buf.append(rsMetadata.getColumnName(i));
                buf.append(":<");
                buf.append(rs.getObject(i));
                buf.append("> ");
            }

            _logger.debug(buf.toString());
        }
        
        // by definition according JDBC standard, some cols in result set could only have null or empty value
        IColumn column = new Column();

        if (cols.contains("PROCEDURE_CAT")) {
            column.setCatalogName(rs.getString("PROCEDURE_CAT"));
        }
        if (cols.contains("PROCEDURE_SCHEM")) {
            column.setSchemaName(rs.getString("PROCEDURE_SCHEM"));
        }
        if (cols.contains("PROCEDURE_NAME")) {
            column.setTableName(rs.getString("PROCEDURE_NAME"));
        }
        if (cols.contains("COLUMN_TYPE")) {
            column.setColumnType(rs.getString("COLUMN_TYPE") != null ? rs.getString("COLUMN_TYPE") : "-1");
        }
        if (cols.contains("COLUMN_NAME")) {
            column.setName(rs.getString("COLUMN_NAME"));
        }
        if (cols.contains("TYPE_NAME")) {
            column.setType(rs.getString("TYPE_NAME"));
        }
        if (cols.contains("COLUMN_SIZE")) {
            column.setColumnSize(rs.getInt("COLUMN_SIZE"));
        }
        if (cols.contains("DECIMAL_DIGITS")) {
            int scale = rs.getInt("DECIMAL_DIGITS");
            if(scale != 0) {
                column.setScale(scale);
            }
        }
        if (cols.contains("COLUMN_DEF")) {
            column.setDefaultValue(rs.getString("COLUMN_DEF"));
        }
        if (cols.contains("IS_NULLABLE")) {
            // By definition, "" means can be NULL; "null" means this value is not tested
            String isNullable = rs.getString("IS_NULLABLE");
            if (StringUtils.isNotEmpty(isNullable)) {
                if (isNullable.equalsIgnoreCase("YES")) {
                    column.setNullable(1);
                }
                else if (isNullable.equalsIgnoreCase("NO")) {
                    column.setNullable(0);
                }
                else {
                    logger.warn("Failed to parse the is_nullable value: \"{}\" of column {}", 
                        isNullable, column.getFullyQualifiedName());
                }
            }
            else {
                column.setNullable(-1);
            }
        }
        if (cols.contains("ORDINAL_POSITION")) {
            column.setOrdinalPosition(rs.getInt("ORDINAL_POSITION"));
        }
        
        return column;
    }
    
    private static final String REGISTERED_CATALOGS_SELECT =
        "SELECT CATALOG_NAME, NATIVE_CATALOG_NAME, DATA_SERVICE_NAME FROM Catalogs " +
        "WHERE " + wrapWhereClausePart("DATA_SERVICE_NAME");
    
    public Map<String, String> getRegisteredCatalogs(String serverConnId, String dataServiceName) 
            throws SQLException, FedServerConnectionException
    {
        HashMap<String, String> retval = new HashMap<String,String>();
        
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try{
            logger.debug("Getting registered catalogs for data service {} on federation server {}", dataServiceName, serverConnId);
            stmt = prepareStatement(serverConnId, REGISTERED_CATALOGS_SELECT, 
                    Attr.escapeStringValue(dataServiceName));
            rs = stmt.executeQuery();
            while(rs.next()) {
                String name = rs.getString(1);
                String nativeName = rs.getString(2);
                if (StringUtils.isEmpty(nativeName)) {
                    nativeName = name; // if native catalog name is empty use the default catalog name
                }
                retval.put(nativeName, name);
            }
        }catch(SQLException sqlEx){
            logger.error("Failed to get registered catalog names for {}",serverConnId);
            logger.error("getRegisteredCatalogs", sqlEx);
            throw sqlEx;
        }finally{
            safeClose(rs, stmt);
        }
        return retval;        
    }
    
    /**
     * Gets a list of catalogs that are on the server.
     * @return The list of catalogs.
     * On services that support native catalogs, "unregistered" catalogs will be listed.  Check the
     *     Registered property to discover this
     * @throws CatalogException
     */
    public ICatalogList getCatalogs(String connectionID, IDataService dataService) 
            throws CatalogException, FedServerConnectionException
    {
         return getCatalogs(dataService, _connectionsCache.getDSNConnection(connectionID));
    }
    public ICatalogList getCatalogs(IDataService dataService) 
	        throws CatalogException, FedServerConnectionException
	{
		Connection conn = getDBConnection(dataService);
		try
		{
			return getCatalogs(dataService, conn);
		}
		finally
		{
			safeClose(conn);
		}
	}

    protected ICatalogList getCatalogs(IDataService dataService, Connection connection) 
            throws CatalogException, FedServerConnectionException 
    {
        CatalogList retval = new CatalogList();
        
        // Stores the catalog list.
        ArrayList<ICatalog> catalogList = new ArrayList<ICatalog>();
        
        ResultSet res = null;
        try
        {
            //on some services, we need to get the list of "native" catalogs
            Map<String, String> registeredNames = null;
            ArrayList<String> unregisteredNames = new ArrayList<String>();
            // On services with native catalogs, getCatalogs returns all catalogs (registered and not)
            // NOTE: do not use values of "registeredNames" in this case
            if (DataServiceUtils.supportsNativeCatalogs(dataService))
            {
                registeredNames = this.getRegisteredCatalogs(dataService.getServerConnectionId(), dataService.getName());
            }
            
            DatabaseMetaData meta = connection.getMetaData();
            res = meta.getCatalogs();

            // Loop through the catalogs.
            while(res.next()) {
                String catalogName = res.getString(1);
                if(catalogName != null && !catalogName.equals("DICTIONARY")) { // Skip the DICTIONARY catalog.
                    ICatalog cat = new Catalog();
                    cat.setDataService(dataService); //so that we can query the registered status of these catalogs
                    cat.setCatalogName(catalogName);
                    // default catalog name is same as native catalog name when it is null
                    String nativeName = res.getString(2);
                    cat.setNativeCatalogName(nativeName == null ? catalogName : nativeName);
                    if(registeredNames != null) {
                        // getCatalogs returned all catalogs (registered and not)
                        cat.setRegistered(registeredNames.containsKey(cat.getNativeCatalogName()));
                    } else {
                        // Catalog from getCatalogs means registered.
                        cat.setRegistered(true);
                    }
                    
                    if (dataService != null && DataServiceUtils.supportsNativeCatalogs(dataService)) {
                        //unregistered native catalogs are collected for auto-registration
                        if(!cat.getRegistered()) {
                            unregisteredNames.add(cat.getNativeCatalogName());
                        } 
                    }
                    catalogList.add(cat);
                }
            } 
            //auto-register any unregistered catalogs
            if(unregisteredNames.size() > 0) {
                PreparedStatement stmt = null;
                try{
                    String updateStr = "";                    
                    updateStr = DataServiceDDLFactory.constructDDLForRegisterSpecifiedCatalogs(
                        dataService.getName(), unregisteredNames);  
                    stmt = prepareStatement(dataService, updateStr);

                    logger.debug("Registering all unregistered catalogs for data service {} on federation server {}", dataService.getName(), dataService.getFedServerName());
                    stmt.executeUpdate();
                    ArrayList<String> warnings = new ArrayList<String>();
                    ArrayList<String> catExistsWarnings = new ArrayList<String>();
                    for (SQLWarning warn = stmt.getWarnings(); warn != null; warn = warn.getNextWarning()) {
                        String warnMsg = warn.getMessage();

                        if (FsUtils.isCatalogExistsWarning(warn)) {
                            catExistsWarnings.add(warnMsg);
                        }
                        warnings.add(warnMsg);
                    }
                    retval.setWarnings(warnings);
                    retval.setCatalogCollisionWarnings(catExistsWarnings);
                    //refresh registered catalogs list
                    registeredNames = this.getRegisteredCatalogs(dataService.getServerConnectionId(), dataService.getName());
                    //set Registered property correctly
                    if(registeredNames != null && registeredNames.size() > 0) {
                        for(ICatalog cat : catalogList) {
                            if(registeredNames.containsKey(cat.getNativeCatalogName())) {
                                cat.setRegistered(true);
                            }
                        }
                    }
                }catch(Exception ex){
                    logger.error("Failed auto-register of unregistered catalogs for {}",dataService.getName());
                    logger.error("getCatalogs", ex);
                }finally{
                    safeClose(stmt);
                }                
            }
        } 
        catch (SQLException e) 
        {
            throw new CatalogException(e);
        } 
        finally 
        {
            safeClose(res);
        }
        
        // Return the catalog list.
        retval.setCatalogs(catalogList.toArray(new ICatalog[catalogList.size()]));
        return retval;
    }
    
    /**
     * Gets a list of schemas for a catalog.  Marks which schemas are registered via baseSchemas.
     * @param dataService The dataService to query.
     * @param catalog The name of the catalog.
     * @param baseSchemas The schemas that are currently registered.  null is acceptable.
     * @return The list of schemas.
     * @throws SchemaException An error occurred while querying the schemas.
     * @throws FedServerConnectionException An error occurred while connecting to the server.
     */
    public ISchema[] getSchemas(IDataService dataService, String catalog, ISchema[] baseSchemas) 
            throws SchemaException, FedServerConnectionException
    {
        return getSchemas(null, dataService, catalog, baseSchemas);
    }
    
    public ISchema[] getSchemas(String connectionID, IDataService dataService, String catalog, ISchema[] baseSchemas) 
        throws SchemaException, FedServerConnectionException
    {      
        ArrayList<ISchema> retval = new ArrayList<ISchema>();
        HashMap<String, ISchema> baseSchemaMap = new HashMap<String, ISchema>();
        ResultSet res = null;
        Connection conn = null;
        try
        {
            // Map the existing schemas.
            if(baseSchemas != null) {
                for(int i=0; i<baseSchemas.length; i++) {
                    baseSchemaMap.put(baseSchemas[i].getSchemaName().toUpperCase(), baseSchemas[i]);
                }
            }

            // Query the server.
            conn = connectionID == null ? getDBConnection(dataService) : _connectionsCache.getDSNConnection(connectionID);

            DatabaseMetaData meta = conn.getMetaData();
            
            // escape search string
            String escapeChar = meta.getSearchStringEscape();
            String escapedCatalogName = escapeSearchPatternString(catalog, escapeChar);
            
            res = meta.getSchemas(escapedCatalogName, null);
            while(res.next()) 
            {
                ISchema schema = new Schema();
                
                schema.setDataService(dataService);
                schema.setSchemaName(res.getString(1));
                schema.setCatalogName(catalog);
                
                // Schemas found in baseSchemas are registered.
                ISchema baseSchema = baseSchemaMap.get(schema.getSchemaName().toUpperCase());
                if (null != baseSchema) {
                    schema.setUserName(baseSchema.getUserName());
                    schema.setIsRegistered(true);
                }
                else {
                    schema.setUserName(null);
                    schema.setIsRegistered(false);                
                }
                schema.populateDriverProperties();
                retval.add(schema);
            }
        }
        catch(SQLException e)
        {
            String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString(), catalog);
            _logger.error("Failed to get native schema for " + fullPath, e);
            throw new SchemaException("An error occurred when getting native schema.", 
                e, dataService.getServerConnectionId(), FedServerObjectExceptionCode.GET, fullPath);
        }
        finally
        {
            // Close the resources.
            safeClose(res, conn);
        }
        return retval.toArray(new ISchema[retval.size()]);
    }
    
    public ValidateSchemaRsp validateSchema(ISchema schema) throws SQLException
    {
        logger.debug("validateSchema: schema = {}", schema.getSchemaName());
        
        ValidateSchemaRsp retval = new ValidateSchemaRsp();
        IDataService vsoDataService = schema.getDataService();
        String vsoDomain = vsoDataService.getDomain();
        ServiceType vsoServiceType = vsoDataService.getItemType();
        retval.dataServiceName = vsoDataService.getName();
        retval.dataServiceDomain = vsoDomain;
        retval.dataServiceType = vsoServiceType;
        retval.cacheInfos = new ArrayList<ValidateSchemaCacheInfo>();
        retval.owner = schema.getUserName();
        retval.hasOwner = !StringUtils.isEmpty(retval.owner);
        
        try
        {
            // Need a connection for the following queries.
            IFedServerConnection fedConn = getFedServerConn(schema.getServerConnectionId());
            String sharedLoginKey = fedConn.getSharedLoginKey();
            String sharedLogindDomain = String.format("%s@%s", retval.dataServiceDomain, sharedLoginKey);
            Connection conn = fedConn.getConn();
            List<ICache> caches = getCachesForSchema(schema, conn);
            Map<String,ISchema> cacheDestSchemas = getCacheDestinationSchemas(caches, conn, schema.getFedServerName());
            boolean schemaOwnerIsAdministrator = false;
            // Cache whether an user is an administrator or not, to reduce privilege queries.
            Map<String,Boolean> administrators = new HashMap<String,Boolean>();
            if (retval.hasOwner) {
                schemaOwnerIsAdministrator = isAdministrator(fedConn, administrators, retval.owner);
            }            
            // Cache whether an user has a connect privilege in a data service, to reduce privilege queries.
            retval.hasConnectPermission = false;
            Map<String, Map<String,Boolean>> dataServiceToOwnerConnectPerms = new HashMap<String, Map<String,Boolean>>();
            if (retval.hasOwner) {
                boolean hasConnect = false;
                if (schemaOwnerIsAdministrator) {
                    hasConnect = true;
                }
                else {
                    ObjectPrivilege[] privs = _privilegesDAO.queryUserGroupPermissions(schema.getDataService(), 
                        retval.owner, new String[]{"CONNECT"});
                    if ((null != privs) && (privs.length > 0)) {
                        hasConnect = "GRANT".equals(privs[0].privilegeType);
                    }
                    Map<String,Boolean> ownerToPerm = new HashMap<String,Boolean>();
                    ownerToPerm.put(retval.owner, new Boolean(hasConnect));
                    dataServiceToOwnerConnectPerms.put(schema.getDataServiceName(), ownerToPerm);
                }
                retval.hasConnectPermission = hasConnect;
            }
            Map<String, User> creds = null;
            if (retval.hasOwner) {
                try {
                    creds = _loginsDAO.getLoginsByDomain(retval.owner);
                } catch (FedServerAdminException e) {
                    logger.warn("validateSchema:Could not get Principals map.", e);
                    creds = null;
                }
            }
            String vsoLogin = "";
            if ((null != creds) && (null != retval.dataServiceDomain) && (0 < retval.dataServiceDomain.length())) {
                if (creds.containsKey(retval.dataServiceDomain)) {
                    vsoLogin = creds.get(retval.dataServiceDomain).getUsername();
                }
                // Do we have a login for the shared login domain?
                else if (creds.containsKey(sharedLogindDomain)) {
                    vsoLogin = creds.get(sharedLogindDomain).getUsername();
                }
            }
            retval.dataServiceLogin = vsoLogin;
            retval.lacksRequiredDataServiceLogin = 
                (retval.dataServiceType != ServiceType.BASE) && 
                (null != retval.dataServiceDomain) && 
                (0 < retval.dataServiceDomain.length()) && StringUtils.isEmpty(retval.dataServiceLogin);
            
            Map<String,ObjectPrivilege[]> destSchemaPrivs = new HashMap<String,ObjectPrivilege[]>();
            for (ICache cache : caches) {
                ValidateSchemaCacheInfo info = new ValidateSchemaCacheInfo();
                info.name = cache.getName();
                info.destCatalogName = cache.getDestCatalogName();
                info.destSchemaName = cache.getDestSchemaName();
                ISchema cacheDestSchema = cacheDestSchemas.get(cache.getName());
                // In case the destination schema of one cache is not registered.
                if (null != cacheDestSchema) 
                {
                    info.destOwner = cacheDestSchema.getUserName();
                    info.vsoHasCreateTableSpaceInDest = false;
                    if (retval.hasOwner) {
                        ObjectPrivilege[] privs = null;
                        boolean administer = hasPermission(administrators, retval.owner);
                        boolean createTablespace = false;
                        if (! administer) {
                            String fullyQualifiedSchemaName = cacheDestSchema.getFullyQualifiedName();
                            if (destSchemaPrivs.containsKey(fullyQualifiedSchemaName)) {
                                privs = destSchemaPrivs.get(fullyQualifiedSchemaName);
                            }
                            else {
                                privs = _privilegesDAO.queryUserGroupPermissions(cacheDestSchema, 
                                    retval.owner, 
                                    new String[]{"CREATE TABLESPACE"});
                                destSchemaPrivs.put(fullyQualifiedSchemaName, privs);
                            }
                            if ((null != privs) && (privs.length > 0)) {
                                createTablespace = "GRANT".equals(privs[0].privilegeType);
                            }
                        }
                        info.vsoHasCreateTableSpaceInDest = administer || createTablespace;
                    }
                    IDataService destDataService = cacheDestSchema.getDataService();
                    if (null != destDataService) {
                        info.destDataServiceName = cacheDestSchema.getDataServiceName();
                        info.destDomain = (null != destDataService.getDomain()) ? destDataService.getDomain() : "";
                        info.destServiceType = (null != destDataService.getItemType()) ? destDataService.getItemType() : ServiceType.None;
                    }

                    info.csoHasConnectInDataSvc = false;
                    // Check whether the destination owner can connect to the destination data service.
                    if ((null != destDataService) && !StringUtils.isEmpty(info.destOwner)) {
                        ObjectPrivilege[] privs = null;
                        boolean administer = isAdministrator(fedConn, administrators, info.destOwner);
                        boolean hasConnect = false;
                        if (! administer) {
                            boolean found = false;
                            Map<String,Boolean> ownersToPrivs = null;
                            if (dataServiceToOwnerConnectPerms.containsKey(info.destDataServiceName)) {
                                ownersToPrivs = dataServiceToOwnerConnectPerms.get(info.destDataServiceName);
                                if ((null != ownersToPrivs) && ownersToPrivs.containsKey(info.destOwner)) {
                                    hasConnect = hasPermission(ownersToPrivs, info.destOwner);
                                    found = true;
                                }
                            }
                            if (! found) {
                                privs = _privilegesDAO.queryUserGroupPermissions(destDataService, 
                                    info.destOwner, new String[]{"CONNECT"});
                                if ((null != privs) && (privs.length > 0)) {
                                    hasConnect = "GRANT".equals(privs[0].privilegeType);
                                }
                                if (null == ownersToPrivs) {
                                    ownersToPrivs = new HashMap<String,Boolean>();
                                }
                                ownersToPrivs.put(info.destOwner, new Boolean(hasConnect));
                            }
                        }
                        info.csoHasConnectInDataSvc = administer || hasConnect;
                    }
                    
                    creds = null;
                    if (!StringUtils.isEmpty(info.destOwner)) {
                        try {
                            creds = _loginsDAO.getLoginsByDomain(info.destOwner);
                        } catch (FedServerAdminException e) {
                            logger.warn("validateSchema:Could not get Principals map.", e);
                        }
                    }
                    String destDataSvcLogin = "";
                    String srcDataSvcLogin = "";
                    if (null != creds) {
                        // Do we have a login for the domain that the destination data service identifies?
                        if (creds.containsKey(info.destDomain)) {
                            destDataSvcLogin = (creds.get(info.destDomain)).getUsername();
                        }
                        // Do we have a login for the shared login domain?
                        else {
                            String sharedLogindDestDomain = String.format("%s@%s", info.destDomain, sharedLoginKey);
                            if (creds.containsKey(sharedLogindDestDomain)) {
                                destDataSvcLogin = (creds.get(sharedLogindDestDomain)).getUsername();
                            }
                        }
                        // Does the source data service, when serving as an "outbound service", have a login?
                        if (creds.containsKey(retval.dataServiceDomain)) {
                            srcDataSvcLogin = (creds.get(retval.dataServiceDomain)).getUsername();
                        }
                        // Do we have a login for the shared login domain?
                        else if (creds.containsKey(sharedLogindDomain)) {
                            srcDataSvcLogin = (creds.get(sharedLogindDomain)).getUsername();
                        } 
                    }
                    info.destOwnerOutboundLogin = destDataSvcLogin;
                    info.lacksRequiredDestOutboundLogin = 
                            (info.destServiceType != ServiceType.BASE) && StringUtils.isEmpty(info.destOwnerOutboundLogin);
                    info.srcViewOutputLogin = srcDataSvcLogin;
                    info.lacksRequiredSrcOutboundLogin = 
                            (retval.dataServiceType != ServiceType.BASE) &&
                            (null != retval.dataServiceDomain) && StringUtils.isEmpty(info.srcViewOutputLogin);
                }
                else {
                    info.destOwner = "";
                    info.destDataServiceName = "";
                    info.destDomain = "";
                    info.destServiceType = ServiceType.None;
                    info.destOwnerOutboundLogin = "";
                    info.lacksRequiredDestOutboundLogin = true;
                    info.lacksRequiredSrcOutboundLogin = true;
                }
                retval.cacheInfos.add(info);
            }
            
            logger.debug(retval.toString());
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch (FedServerPrivilegeException e)
        {
            throw new SQLException(e);
            
        }
        catch (FedServerConnectionException e)
        {
            throw new SQLException(e);
            
        }
        return retval;
    }
    
    protected boolean isAdministrator(IFedServerConnection fedConn, Map<String,Boolean> administrators, String name) throws FedServerConnectionException, FedServerPrivilegeException
    {
        boolean retval = false;
        if (! administrators.containsKey(name)) {
            boolean isAdministrator = false;
            ObjectPrivilege[] privs = _privilegesDAO.queryUserGroupPermissions(fedConn, name, 
                new String[]{"ADMINISTER"});
            if ((null != privs) && (privs.length > 0)) {
                isAdministrator = "GRANT".equals(privs[0].privilegeType);
            }
            administrators.put(name, isAdministrator);
            retval = isAdministrator;
        }
        else {
            retval = hasPermission(administrators, name);
        }
        return retval;
    }
    
    private boolean hasPermission(Map<String,Boolean> ownerToPerm, String name) {
        boolean retval = false;
        if ((null != ownerToPerm) && (null != name)) {
            Boolean val = ownerToPerm.get(name);
            if (null != val) {
                retval = val.booleanValue();
            }
        }
        return retval;
    }

    protected List<ICache> getCachesForSchema(ISchema schema, Connection fedConn) throws SQLException
    {
        String queryStr =                 
                "SELECT A.CATALOG_NAME, A.SCHEMA_NAME, A.OBJECT_NAME,        " +
                "B.CATALOG_NAME, B.SCHEMA_NAME, B.OBJECT_NAME,        " +
                "B.DATA, B.SEQUENCE, B.CFG_TYPE, B.CFG_TYPE_SEQUENCE " +
                "FROM   Caches A " +
                "LEFT OUTER JOIN Config_Objects B      " +
                "ON A.CATALOG_NAME = B.CATALOG_NAME AND         " +
                "A.SCHEMA_NAME = B.SCHEMA_NAME AND         " +
                "A.OBJECT_NAME = B.OBJECT_NAME " +
                "WHERE A.CATALOG_NAME='%s' AND A.SCHEMA_NAME='%s' AND " +
                "B.CFG_TYPE = %s " +
                "ORDER BY B.OBJECT_NAME, B.SEQUENCE, B.CFG_TYPE, B.CFG_TYPE_SEQUENCE"; 
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String selectStr = String.format(queryStr, 
            Attr.escapeStringValue(schema.getCatalogName()),
            Attr.escapeStringValue(schema.getSchemaName()),
            2);
        ArrayList<ICache> retval = new ArrayList<ICache>();
        // Because of the LEFT JOIN, one cache spans several rows. These temp
        // vars collect the data of consecutive rows for the same cache.
        ICache curCache = null;
        ICacheDefinition curDef = null;
        StringBuffer curClause = null;
        try{
            stmt = fedConn.prepareStatement(selectStr);
            rs = stmt.executeQuery();
            while(rs.next()) {                
                String name = rs.getString(3);
                String data = rs.getString(7);
                
                if (null!=curCache && curCache.getName().compareTo(name) == 0) {
                    curClause.append(data);
                }
                else {
                    if (curCache != null) {
                        curDef.setClause(2, curClause.toString());
                        retval.add(curCache);
                    }
                    curClause = new StringBuffer(data);
                    curCache = new Cache();
                    curDef = new CacheDefinition();
                    curDef.setParent(curCache);
                    curCache.setDefinition(curDef);
                    curCache.setCatalogName(schema.getCatalogName());
                    curCache.setSchemaName(schema.getSchemaName());
                    curCache.setName(name);
                }
            }
            if (null != curCache) {
                curDef.setClause(2, curClause.toString());
                retval.add(curCache);
            }
        }catch(SQLException sqlEx){
            logger.error("Failed to retrieve caches for " +schema.getFedServerName()+"."+schema.getCatalogName()+"."+schema.getSchemaName());
            logThenRethrowSqlException(sqlEx);
        }finally{
            safeClose(rs, stmt);
        }
        return retval;        
    }

    /**
     * Finds out the destination schema for each cache that schema contains.
     * @param caches The caches to get the destination schemas for.
     * @param fedConn Federation connection to query on.
     * @param fedServeName The federation server that the caches are from.
     * @return A dictionary keyed by cache name and the item is the cache destination schema.
     * @throws SQLException 
     *   Request to the server failed to be fulfilled.
     */
    protected Map<String,ISchema> getCacheDestinationSchemas(List<ICache> caches, Connection fedConn, String fedServeName) throws SQLException
    {
        Map<String,ISchema> retval = new HashMap<String,ISchema>();
        String selectStr = 
                "SELECT A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME,        " +
                "B.CATALOG_NAME, B.DATA_SERVICE_NAME,        " +
                "C.DATA_SERVICE_NAME, C.VERSION, C.TYPE, C.DOMAIN " +
	            "FROM Schemas A " +
                "LEFT OUTER JOIN Catalogs B      " +
                "ON A.CATALOG_NAME = B.CATALOG_NAME " +
                "LEFT OUTER JOIN Data_Services C      " +
                "ON B.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME";   
        PreparedStatement stmt = null;
        ResultSet rs = null;        
        try{
            Map<String,ISchema> schemas = new HashMap<String, ISchema>();
            _logger.debug("Getting list of all registered schemas");
            stmt = fedConn.prepareStatement(selectStr);
            rs = stmt.executeQuery();
            ISchema curSchema = null;
            while(rs.next()) {
                String schemaName = rs.getString(1);
                String catalogName = rs.getString(2);
                String userName = rs.getString(3);
                String dataServiceName = rs.getString(5);
                String dataServiceVersion = rs.getString(7);
                String dataServiceType = rs.getString(8);
                String dataServiceDomain = rs.getString(9);
                
                DataService ds = new DataService();
                ds.setName(dataServiceName);
                ds.setItemVer(dataServiceVersion);
                ds.setItemType(ServiceType.fromString(dataServiceType));
                ds.setDomain(dataServiceDomain);
                ds.setFedServerName(fedServeName);
                
                curSchema = new Schema();
                curSchema.setSchemaName(schemaName);
                curSchema.setCatalogName(catalogName);
                curSchema.setUserName(userName);
                curSchema.setDataService(ds);
                
                String key = curSchema.getCatalogName()+"."+curSchema.getSchemaName();
                schemas.put(key, curSchema);
            }
            for (ICache cache : caches) {
                String schemaKey = cache.getDestCatalogName()+"."+cache.getDestSchemaName();
                if (schemas.containsKey(schemaKey)) {
                    retval.put(cache.getName(), schemas.get(schemaKey));
                }
                else {
                    retval.put(cache.getName(), null);
                }
            }
        }catch(SQLException sqlEx){
            logger.error("Failed to get list of registered schemas: ",sqlEx);
            throw sqlEx;
        }finally{
            safeClose(rs, stmt);
        }
        return retval;   
    }
    
    /**
     * Gets the supported data types and their associated attributes
     * @param conn
     * @return
     * @throws SQLException
     */
    private Map<String, IDatabaseTypeInfo> getDatabaseTypeInfo(Connection conn) throws SQLException
    {
        Map<String, IDatabaseTypeInfo> supportedTypes = new HashMap<String, IDatabaseTypeInfo>();
        ResultSet rs = null;
        try
        {
            DatabaseMetaData metaData = conn.getMetaData();
            rs = metaData.getTypeInfo();
            
            // Get the list of column names within result set
            Set<String> infoColumns = getResultSetColumns(rs);

            // Data type info must have at least a "Type Name"
            if(!infoColumns.contains("TYPE_NAME")) 
            {
                logger.debug("TYPE_NAME column not found in getTypeInfo");
                return supportedTypes;  
            }
            
            // Start iterating through the data types
            while(rs.next())
            {
                IDatabaseTypeInfo typeInfo = new DatabaseTypeInfo();
                
                // Get the type name
                if(infoColumns.contains("TYPE_NAME")) 
                {
                    typeInfo.setTypeName(rs.getString("TYPE_NAME")); 
                }
                
                if(typeInfo.getTypeName() == null) { // a type without a name is not useful
                    continue;
                } 

                // Get the other properties of the data type
                if(infoColumns.contains("DATA_TYPE")) 
                {
                    typeInfo.setDataType(rs.getInt("DATA_TYPE"));
                }

                if(infoColumns.contains("PRECISION")) 
                {
                    typeInfo.setPrecision(rs.getInt("PRECISION"));
                }

                if(infoColumns.contains("LITERAL_PREFIX")) 
                {
                    typeInfo.setLiteralPrefix(rs.getString("LITERAL_PREFIX"));
                }

                if(infoColumns.contains("LITERAL_SUFFIX")) 
                {
                    typeInfo.setLiteralSuffix(rs.getString("LITERAL_SUFFIX"));
                }

                if(infoColumns.contains("CREATE_PARAMS")) 
                {
                    typeInfo.setCreateParams(rs.getString("CREATE_PARAMS"));
                }

                if(infoColumns.contains("CASE_SENSITIVE")) 
                {
                    typeInfo.setCaseSensitive(rs.getBoolean("CASE_SENSITIVE"));
                }

                if(infoColumns.contains("SEARCHABLE")) 
                {
                    typeInfo.setSearchable(rs.getShort("SEARCHABLE"));
                }

                if(infoColumns.contains("UNSIGNED_ATTRIBUTE")) 
                {
                    typeInfo.setUnsignedAttribute(rs.getBoolean("UNSIGNED_ATTRIBUTE"));
                }

                if(infoColumns.contains("NULLABLE")) 
                {
                    typeInfo.setNullable(rs.getShort("NULLABLE"));
                }

                if(infoColumns.contains("FIXED_PREC_SCALE")) 
                {
                    typeInfo.setFixedPrecisionScale(rs.getBoolean("FIXED_PREC_SCALE"));
                }

                if(infoColumns.contains("AUTO_INCREMENT")) 
                {
                    typeInfo.setAutoIncrement(rs.getBoolean("AUTO_INCREMENT"));
                }

                if(infoColumns.contains("LOCAL_TYPE_NAME")) 
                {
                    typeInfo.setLocalTypeName(rs.getString("LOCAL_TYPE_NAME"));
                }

                if(infoColumns.contains("MINIMUM_SCALE")) 
                {
                    typeInfo.setMinimumScale(rs.getShort("MINIMUM_SCALE"));
                }

                if(infoColumns.contains("MAXIMUM_SCALE")) 
                {
                    typeInfo.setMaximumScale(rs.getShort("MAXIMUM_SCALE"));
                }

                if(infoColumns.contains("SQL_DATA_TYPE")) 
                {
                    typeInfo.setSQLDataType(rs.getInt("DATA_TYPE"));
                }

                if(infoColumns.contains("SQL_DATE_TYPE_SUB")) 
                {
                    typeInfo.setSQLDateTimeSub(rs.getInt("SQL_DATE_TYPE_SUB"));
                }

                if(infoColumns.contains("NUM_PREC_RADIX")) 
                {
                    typeInfo.setNumPrecisionRadix(rs.getInt("NUM_PREC_RADIX"));
                }

                supportedTypes.put(typeInfo.getTypeName(), typeInfo);
            }
        }
        finally
        {
            safeClose(rs);
        }
        
        return supportedTypes;
    }

    private Set<String> getResultSetColumns(ResultSet rs) throws SQLException
    {
        Set<String> cols = new HashSet<String>();
        if (rs != null)
        {
            ResultSetMetaData rsMeta = rs.getMetaData(); 
            int colCount = rsMeta.getColumnCount();
    
            for(int i = 1; i <= colCount; i++)
            {
                cols.add(rsMeta.getColumnName(i));
            }
        }
        return cols;
    }
    
    /**
     * Gets a list of Data Types supported by the connection's database
     * @param svrConnId
     * @param dataServiceName
     * @param catalogName
     * @param schemaName
     * @return
     * @throws SQLException
     * @throws FedServerConnectionException
     */
    public String[] getSupportedColumnTypes(String svrConnId, String dataServiceName, String catalogName, String schemaName) 
            throws SQLException, FedServerConnectionException
    {
        List<String> supportedTypeList = new ArrayList<String>();
        ResultSet rs = null;
        Connection conn = null;
        
        try 
        {
            IDataService dataService = _dataServiceDAO.getDataService(svrConnId, dataServiceName);
            conn = getDBConnectionEx(dataService, schemaName, catalogName);
            
            DatabaseMetaData meta = conn.getMetaData();
            rs = meta.getTypeInfo();
            while (rs.next()) {
                supportedTypeList.add(rs.getString(1));
            }
        } 
        catch (DataServiceException e) 
        {
            _logger.error("DataServiceException thrown while getting supported column types", e);
            throw new SQLException(e);
        } 
        catch (SQLException ex) 
        {
            _logger.error("SQLException thrown while getting supported column types",ex);
            throw ex;
        } 
        finally 
        {
            safeClose(rs, conn);
        }
        return supportedTypeList.toArray(new String[0]);
    }

    protected Connection getDBConnection(IDataSourceName dsn) throws FedServerConnectionException
    {
        return getDBConnection(dsn, false);
    }
    
    public Connection getDBConnection(IDataSourceName dsn, boolean isMonitorConnection) throws FedServerConnectionException
    {
        return getDBConnection(dsn.getServerConnectionId(), FsUtils.toArrayList(dsn), -1, isMonitorConnection);
    }
    
    protected Connection getDBConnection(String connId, 
            List<IDataSourceName> dsns, int connDialect) throws FedServerConnectionException 
    {
        return getDBConnection(connId, dsns, connDialect, false);
    }    
    
    protected Connection getDBConnection(String connId, 
        List<IDataSourceName> dsns, int connDialect, boolean isMonitorConnection) throws FedServerConnectionException 
    {        
        IFedServerConnection fedConn = getFedServerConn(connId);
        Connection retval = getDBConnection(dsns, connDialect, 
            fedConn.getServer(), fedConn.getPort(), _loginsDAO.retrieveLogonUser(fedConn), isMonitorConnection);
        return retval;
    }

    protected Connection getDBConnection(List<IDataSourceName> dsns, 
        int dialect, String hostName, int port, User user, boolean isMonitorConnection) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory = 
            getDbConnectionFactory(dsns.get(0).getServerConnectionId());
        return connFactory.getDBConnection(dsns, dialect, hostName, port, user, isMonitorConnection);
    }
    
    protected Connection getDBConnection(IDataService dataService, String schemaName, 
            String catalogName, DriverType driverType) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory = 
            getDbConnectionFactory(dataService.getServerConnectionId());
        return connFactory.getDBConnection(dataService, schemaName, catalogName, driverType);
    }

    private Connection getDBConnection(ISchema schema, DriverType driverType) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory =
            getDbConnectionFactory(schema.getDataService().getServerConnectionId());
        return connFactory.getDBConnection(schema, driverType);
    }
    
    private Connection getDBConnection(ICatalog catalog, DriverType driverType) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory =
            getDbConnectionFactory(catalog.getDataService().getServerConnectionId());
        return connFactory.getDBConnection(catalog, driverType);
    }
    
    private Connection getDBConnection(IDataService dataService, DriverType driverType) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory =
            getDbConnectionFactory(dataService.getServerConnectionId());
        return connFactory.getDBConnection(dataService, driverType);
    }
    
    protected Connection getDBConnection(IDataService dataService) throws FedServerConnectionException
    {
        return getDBConnection(dataService, DriverTypeValues.NONE);
    }

    /**
     * Gets a connection for the data service; BASE and SASHDAT data services are connected
     * with the given schema and catalog.
     * Note: schemaName and catalogName not used for non-BASE or non-SASHDAT data services
     * @param dataService
     * @param schemaName
     * @param catalogName
     * @return
     * @throws FedServerConnectionException
     */
    protected Connection getDBConnectionEx(IDataService dataService, String schemaName, String catalogName) throws FedServerConnectionException
    {
        // BASE and SASHDAT need a schemaName and catalogName whereas other services do not
        return ServiceType.isBaseOrSASHDAT(dataService.getItemType()) ?
            this.getDBConnection(dataService, schemaName, catalogName, DriverTypeValues.NONE) :
                this.getDBConnection(dataService);
    }
    
    protected Connection getDBConnectionExForTestConnection(IDataService dataService, String schemaName, String catalogName, DriverType driverType) throws SQLException, FedServerConnectionException
    {
        Connection conn = null;
        ServiceType serviceType = dataService.getItemType();
        if (ServiceType.isBaseOrSASHDAT(serviceType)) {
            conn = getDBConnection(dataService, schemaName, catalogName, DriverTypeValues.NONE);
        }
        else {
            conn = getDBConnection(dataService, driverType, dataService.getUser());
        }
            
        return conn;
    }

    private Connection getDBConnection(IDataService dataService, DriverType driverType, User user) throws FedServerConnectionException
    {
        IFsDbConnectionFactory connFactory =
                getDbConnectionFactory(dataService.getServerConnectionId());
        return connFactory.getDBConnection(dataService, driverType);
    }
    
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService) throws SQLException, FedServerConnectionException
    {
        return getNativeDBConnection(dataService, DriverTypeValues.NONE); 
    }
    
    private NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService, DriverType driverType) throws SQLException, FedServerConnectionException
    {
        NativeFedServerConnectionInfo retval = null;
        IFsDbConnectionFactory connFactory =
            getDbConnectionFactory(dataService.getServerConnectionId());
        retval = connFactory.getNativeDBConnection(dataService, driverType);
        return retval;
    }
    
    private NativeFedServerConnectionInfo getNativeFsConnBySvcType(IDataService dataService, 
            String schemaName, String catalogName) 
            throws FedServerConnectionException
    {
        NativeFedServerConnectionInfo retval = null;
        IFsDbConnectionFactory connFactory =
                getDbConnectionFactory(dataService.getServerConnectionId());
        retval = connFactory.getNativeFsConnBySvcType(dataService, schemaName, catalogName);
        return retval;
    }
    
    private IFsDbConnectionFactory getDbConnectionFactory(String connId) throws FedServerConnectionException
    {
        return getDbConnectionFactory(this.getFedServerConn(connId));
    }
    
    protected IFsDbConnectionFactory getDbConnectionFactory(IFedServerConnection fedConn) throws FedServerConnectionException
    {
        return _fsObjectFactory.createDbConnectionFactory(fedConn);
    }

    public void updateMemoryLimitDataService(IDataService dataService, String memoryLimit) throws SQLException, FedServerConnectionException
    {
        String alterStr = "ALTER SERVICE \"" + dataService.getName() + "\" {OPTIONS CONOPTS(DRIVER MDS, XSET MAXDBMEM " + memoryLimit +" )}";
        try
        {
            logger.debug("Updating the memory limit for data service {}", dataService.getName()); 
            logger.debug(alterStr);
            executeUpdateSQL(dataService, alterStr);
        }
        catch(SQLException sqlEx)
        {
            _logger.error("Failed to update memory limit {}", dataService);
            logThenRethrowSqlException(sqlEx);
        }
    }
    
    public List<String> getDSNsWithDefaultSchema(String connId, String dataServiceName, IDataService dataService, String oldSchemaName) 
            throws SQLException, FedServerConnectionException
    {
        List<String> dsnList = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try{
            logger.debug("Getting data source details for federation server {}", connId);
            String escapedSchemaName = (oldSchemaName == null) ? null : Attr.escapeStringValue(oldSchemaName);
            stmt = prepareStatement(connId, 
                DSN_CONTENT_SQL,
                escapedSchemaName, escapedSchemaName, escapedSchemaName);
            rs = stmt.executeQuery();
            while(rs.next()) {
                dsnList.add(rs.getString(1));
            }
        }catch(SQLException sqlEx){
            logger.error("Failed to get data source details for {}",connId);
            throw sqlEx;
        }catch(Exception e){
            logger.error("Failed to get data source details for {}",connId);
            throw new SQLException(e);
        }finally{
            safeClose(rs, stmt);
        }
        return dsnList;
    }
    
    public DataServiceDetailsPayload getDataServiceDetails(String fedServerName, String dataServiceName, IDataService dataService)
            throws DataServiceException, FedServerConnectionException
    {
        NativeFedServerConnectionInfo nativeFsConn = null;
        ArrayList<DataServiceDetailsPayload> retval = new ArrayList<DataServiceDetailsPayload>();        

        IFsDbConnectionFactory connFactory =
                getDbConnectionFactory(dataService.getServerConnectionId());
        nativeFsConn = connFactory.getNativeDBConnection(dataService);

        PreparedStatement stmt = null;
        ResultSet rs = null;
        DataServiceDetailsPayload lastSrc = null;
        try {
            logger.debug("Getting data source details for federation server {}", fedServerName);
            stmt = prepareStatement(nativeFsConn.getNativeConn(), 
                DATASERVICE_DETAILS_SELECT);
            rs = stmt.executeQuery();
            while(rs.next()) {
                Double rowSize = rs.getDouble(1);
                Double memSize = rs.getDouble(2);
                Double memPeak = rs.getDouble(3);
                Long memLimit = rs.getLong(4);

                if ((lastSrc == null) || (lastSrc.dataService != null)) {
                    lastSrc = DataServiceDetailsPayload.Create(rowSize, memSize, memPeak, LongToUnsigned64bitString(memLimit), dataServiceName);
                    retval.add(lastSrc);
                }
            }
        }
        catch(SQLException sqlEx){
            logger.error("Failed to get data source details for {}",fedServerName);
            throw new DataServiceException(sqlEx);
        }
        finally {
            safeClose(rs, stmt);
            if(nativeFsConn != null) {
                safeClose(nativeFsConn.getNativeConn());
            }
        }
        return lastSrc;
    }

    private String LongToUnsigned64bitString(Long value) {
        BigInteger TWO_64 = BigInteger.ONE.shiftLeft(64);
        BigInteger b = BigInteger.valueOf(value); // in two's compliment
        if (b.signum() < 0) {
            b = b.add(TWO_64); // convert to unsigned
        }
        return b.toString();
    }
    
    public TableDetailsPayload getTableDetails(IDataService dataService, String catalogName, String schemaName, String tableName)
            throws SQLException, FedServerConnectionException
    {
        NativeFedServerConnectionInfo nativeFsConn = null;
        ArrayList<TableDetailsPayload> retval = new ArrayList<TableDetailsPayload>();
        String fedServerName = dataService.getFedServerName();

        IFsDbConnectionFactory connFactory =
        		getDbConnectionFactory(dataService.getServerConnectionId());
        nativeFsConn = connFactory.getNativeDBConnection(dataService);

        PreparedStatement stmt = null;
        ResultSet rs = null;
        TableDetailsPayload lastSrc = null;
        try{
            stmt = prepareStatement(nativeFsConn.getNativeConn(), 
                TABLE_DETAILS_SQL, 
                Attr.escapeStringValue(schemaName), Attr.escapeStringValue(tableName));
            logger.debug("Getting data source details for federation server {}", fedServerName);
            rs = stmt.executeQuery();
            while(rs.next()) {
                Double rowCount = rs.getDouble(1);
                Double rowSize = rs.getDouble(2);
                Double memSize = rs.getDouble(3);
                Double memPeak = rs.getDouble(4);
                if ((lastSrc == null) || (lastSrc.dataService != null)) {
                    lastSrc = TableDetailsPayload.Create(rowSize, rowCount, memSize, memPeak, dataService.getDataServiceName());
                    retval.add(lastSrc);
                }
            }
        }
        catch(SQLException sqlEx){
            logger.error("Failed to get data source details for " + fedServerName);
            throw sqlEx;
        }
        finally{
            safeClose(rs, stmt);
            if(nativeFsConn != null){
                safeClose(nativeFsConn.getNativeConn());
            }            
        }
        return lastSrc;
    }
    
}
