package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.CatalogException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataServiceException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerObjectExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.exception.SchemaException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.TableException;
import com.ralnoro.svcs.dm.fsadmin.client.model.Cache;
import com.ralnoro.svcs.dm.fsadmin.client.model.CacheDefinition;
import com.ralnoro.svcs.dm.fsadmin.client.model.Catalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.CatalogList;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.FSObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalogList;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFSObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.Schema;
import com.ralnoro.svcs.dm.fsadmin.client.model.TableMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.client.util.OptionsFormatter;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.CacheDDLFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.DataServiceDDLFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.DataServiceUtils;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.ObjectResult;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.fsadmin.server.util.FedServerAssertionHelper;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reads and changes federation server metadata (data services, catalogs, schemas, caches and the
 * objects under them) by running SQL over the connections FedServerBaseDAO supplies. Several
 * queries return one row per configuration chunk, and the methods rebuild one object per name by
 * appending chunks from consecutive rows. Statements and result sets opened here are released
 * through safeClose in finally.
 */
public class DataServiceDAO extends FedServerBaseDAO {

	//~ Logging -------------------------------------------------------------------------------------------------------

	@Log
	private Logger _logger;

	//~ Resources and Dependencies ------------------------------------------------------------------------------------

	@Autowired
	private NativeDatabaseDAO _nativeDatabaseDAO;

	@Autowired
	private FSConnectionsCache _connectionsCache;

	//~ Methods >> Federation Server data services  -------------------------------------------------------------------

	/**
	 * Get the data services returned by the given query on the target
	 * federation server.
	 *
	 * @param serverConnId
	 *            The Server_Name to use as part of the connection attempted for
	 *            the given user
	 * @param selectStr
	 *            SQL statement to be used in query.
	 * @param parameters
	 *            Any escaped parameters to mapped into the query.
	 * @throws DataServiceException
	 *             When the data services cannot be retrieved for any reason
	 *             detected.
	 */
	private IDataService[] getDataServices(String serverConnId, String selectStr, Object... parameters )
	 throws DataServiceException {

		ArrayList<DataService> retval = new ArrayList<DataService>();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			_logger.debug("Getting data services for federation server {}", serverConnId);
			_logger.debug(selectStr);
			stmt = prepareStatement(serverConnId, selectStr, parameters);
			rs = stmt.executeQuery();

			// Each service gets the connection id and the server name before populateProperties
			// runs. getServerConnection is called once per service. A service whose properties
			// fail to parse is logged and left out, so one bad service does not fail the whole
			// list.
			List<DataService> tempList = populateDataServiceFromRS(rs);
			for (DataService ds : tempList) {
				ds.setServerConnectionId(serverConnId);
				ds.setFedServerName(getServerConnection(serverConnId).getName());
				try {
					ds.populateProperties();
					retval.add(ds);
				} catch (Exception cpe) {
					_logger.error("Failed to parse data service, " + ds.getName()
					 + ".  It will be omitted from the returned list for " + cpe.getLocalizedMessage());
				}
			}

		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to get data service(s) of {} for {}", serverConnId, sqlEx.getLocalizedMessage());
			throw new DataServiceException(sqlEx);
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to get data service(s). Failed to connect to {}", serverConnId);
			throw new DataServiceException(e);
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}

		_logger.debug("Retrieved {} data service(s) from federation server {}", retval.size(), serverConnId);
		return retval.toArray(new IDataService[0]);

	}

	/**
	 * Folds the joined rows back into one DataService per name. The join yields one row per
	 * configuration chunk times one row per catalog. The rows are ordered by name and then
	 * sequence, so a service's rows arrive together and grouping only needs to compare with the
	 * previous service. Column indexes follow the select list: 1 name, 2 domain, 3 type, 4
	 * version, 6 data, 7 sequence, 9 catalog. Columns 5 and 8 are never read.
	 */
	private List<DataService> populateDataServiceFromRS(ResultSet rs) throws SQLException {

		ArrayList<DataService> retval = new ArrayList<DataService>();

		DataService lastSvc = null;
		String lastDataSeq = "";

		while (rs.next()) {
			// The type is checked before anything else, so a SERVER row never starts or extends a
			// service and leaves lastSvc as it was.
			ServiceType itemType = ServiceType.fromString(rs.getString(3));
			// Only Data Services
			if (itemType == ServiceType.SERVER)
				continue;

			String name = rs.getString(1);
			String data = rs.getString(6);
			String dataSeq = rs.getString(7);
			String catalog = rs.getString(9);

			// Names are compared ignoring case, so two services whose names differ only in case
			// are merged into one entry. Worked example: a service with chunks 1 and 2 and
			// catalogs X and Y returns rows (1,X), (1,Y), (2,X), (2,Y). Chunk 1 comes from the
			// first row. The (1,Y) row adds nothing because its sequence equals lastDataSeq. Chunk
			// 2 is appended once, from (2,X).
			if (lastSvc != null && lastSvc.getName().equalsIgnoreCase(name)) {
				// Do not append the data again when the sequence number matches the previous row.
				if ((data != null) && (dataSeq != null) && (!dataSeq.equals(lastDataSeq))) {
					lastSvc.appendToConfiguration(data);
					lastDataSeq = dataSeq;
				}
				// Take a catalog when none is set yet, and replace a DICTIONARY catalog with a later one.
				String curCatalog = lastSvc.getCatalog();
				// A DICTIONARY catalog is replaced by whatever the next row carries, even null. A
				// null is then filled from a later row by the first half of this test. Example:
				// catalogs DICTIONARY and then SALES end with SALES on both catalog fields.
				if (((catalog != null) && (curCatalog == null)) || ((curCatalog != null) && (curCatalog.equals("DICTIONARY")))) {
					lastSvc.setCatalog(catalog);
					lastSvc.setOldCatalog(catalog);
				}
				continue;
			}

			lastSvc = new DataService();
			lastSvc.setName(name);
			lastSvc.setDomain(rs.getString(2));
			lastSvc.setItemType(itemType);
			// if the type is MDS, details are available to be retrieved.
			lastSvc.setIsDetailsAvailable(itemType == ServiceType.MDS);
			lastSvc.setItemVer(rs.getString(4));

			lastSvc.setCatalog(catalog);
			lastSvc.setOldCatalog(catalog);

			// A service with no configuration rows starts from the per-type default in
			// DRIVER_OPTS_KEYS instead of null.
			lastSvc.setConfiguration((data == null)
			? DataServiceDDLFactory.DRIVER_OPTS_KEYS.get(itemType)
			: data);

			// data may be null for some of the data items
			lastDataSeq = (dataSeq != null) ? dataSeq:"";

			retval.add(lastSvc);
		}

		return retval;
	}

	/**
	 * Get a list of all data services on the target federation server.
	 *
	 * @param serverConnId
	 *            The Server_Name to use as part of the connection attempted for
	 *            the given user
	 * @throws DataServiceException
	 *             When the data services cannot be retrieved for any reason
	 *             detected.
	 */
	public IDataService[] getDataServices(String serverConnId)
	 throws DataServiceException {

		// populateDataServiceFromRS relies on the ORDER BY on name and sequence to keep a
		// service's rows adjacent and its chunks in order. The select list must stay in step with
		// the column indexes read there.
		return getDataServices(serverConnId,
		"SELECT   A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION," +
		"         B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE," +
		"         C.DATA_SERVICE_NAME, C.CATALOG_NAME" +
		" FROM     Data_Services A" +
		"    LEFT OUTER JOIN Config_Data_Services B" +
		"                 ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME" +
		"    LEFT OUTER JOIN Catalogs C" +
		"                 ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME" +
		" ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE");
	}

	/**
	 * Get data services in the context of serverConnId and passed in name.  Null
	 * is returned if not found.
	 *
	 * @param serverConnId
	 *            current server_name for connection.
	 * @param dataServiceName
	 *            name of data service
	 * @throws DataServiceException
	 *             When the data service cannot be retrieved for any reason
	 *             detected.
	 */
	public IDataService getDataService(String serverConnId, String dataServiceName)
	 throws DataServiceException {

		IDataService retval = null;
		// The escaped name is substituted into the quoted '%s'. Null is returned when no row
		// matches, and also when the only match is a SERVER row or fails to parse.
		IDataService[] dataSvcs = getDataServices(serverConnId,
		"SELECT   A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION," +
		"         B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE," +
		"         C.DATA_SERVICE_NAME, C.CATALOG_NAME" +
		" FROM     Data_Services A" +
		"    LEFT OUTER JOIN Config_Data_Services B" +
		"                 ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME" +
		"    LEFT OUTER JOIN Catalogs C" +
		"                 ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME" +
		" WHERE    A.DATA_SERVICE_NAME = '%s'" +
		" ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE", Attr.escapeStringValue(dataServiceName));

		// The WHERE clause fixes one name, so at most one service is expected; any extra entry is
		// ignored.
		if (dataSvcs.length > 0) {
			retval = dataSvcs[0];
		}

		return retval;
	}

	/**
	 * Add a data service configuration to Data Services only.
	 *
	 * @param dataServiceToAdd
	 *            The data service to be created.
	 * @throws DataServiceException
	 *             When the data services cannot be added.
	 * @return the data service just created.
	 */
	public IDataService addDataService(IDataService dataServiceToAdd)
	 throws DataServiceException {

		IDataService dataService = null;
		PreparedStatement stmt = null;
		String connId = dataServiceToAdd.getServerConnectionId();
		String dataServiceName = dataServiceToAdd.getName();
		String addedFailedErrorMSG = "Creating data service failed. Please check the attributes.";

		try {

			List<String> updateStrs = DataServiceDDLFactory.constructDDLForAdd(dataServiceToAdd);
			// Only the first statement the factory builds is executed.
			String updateStr = updateStrs.get(0);

			_logger.debug("Adding data service {} to federation server {}", dataServiceName, connId);
			_logger.debug(updateStr);
			stmt = prepareStatement(connId, updateStr);

			stmt.executeUpdate();
			ArrayList<String> warnings = new ArrayList<String>();
			ArrayList<String> catExistsWarnings = new ArrayList<String>();
			// Every warning goes into warnings. Catalog-exists warnings are also copied to a
			// second list, so they appear in both.
			for (SQLWarning warn = stmt.getWarnings(); warn != null; warn = warn.getNextWarning()) {
				String warnMsg = warn.getMessage();
				if (FsUtils.isCatalogExistsWarning(warn)) {
					catExistsWarnings.add(warnMsg);
				}
				warnings.add(warnMsg);
			}

			// Reading the service back makes the returned object reflect what the server stored
			// rather than the request.
			dataService = getDataService(connId, dataServiceName);

			if (null != dataService) {
				dataService.setWarnings(warnings);
				dataService.setCatalogCollisionWarnings(catExistsWarnings);

			}
			else {
				// The DataServiceException handler below keys on this exact message to drop the
				// service that was created but could not be read back. DataServiceExceptions from
				// other calls carry other messages and are rethrown without a drop.
				throw new DataServiceException(addedFailedErrorMSG);
			}
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to add data service {} of connection {}", dataServiceName, connId);
			throw new DataServiceException(sqlEx);
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to add data service {}. Failed to connect to {}", dataServiceName, connId);
			throw new DataServiceException(e);
		}
		catch (DataServiceException e) {
			// when the added data service cannot be read back, drop it again
			if (e.getMessage() == addedFailedErrorMSG) {
				try {
					// The drop uses neither RESTRICT nor FORCE. If the drop fails, that failure is
					// thrown in place of the original read-back error.
					deleteDataService(connId, dataServiceName, false, false);
				}
				catch (Exception delExp) {
					throw new DataServiceException(delExp);
				}

			}
			_logger.error("Failed to add data service {} of connection {}", dataServiceName, connId);
			throw e;
		}
		finally {
			// release stmt
			safeClose(stmt);
		}

		return dataService;
	}

	/**
	 * Edit a data service configuration (currently Data Services only).
	 *
	 * @param dataServiceToEdit
	 *            The data service to be edited.
	 * @throws DataServiceException
	 *             When the data services cannot be edited.
	 * @return The dataService (based on name) just edited.
	 */
	public IDataService editDataService(IDataService dataServiceToEdit)
	 throws DataServiceException {

		String connId = dataServiceToEdit.getServerConnectionId();
		String dataServiceName = dataServiceToEdit.getName();

		// find the current configuration and populate it on the data service to edit
		dataServiceToEdit.setConfiguration(getDataService(connId, dataServiceName).getConfiguration());

		List<String> updateStrs = DataServiceDDLFactory.constructDDLForEdit(dataServiceToEdit);

		String dropStr = null;
		String updateStr = null;

		// The factory returns either one statement, or a drop followed by its replacement. With
		// two statements, the first is the drop and must run first.
		if (updateStrs.size() > 1) {
			dropStr = updateStrs.get(0);
			updateStr = updateStrs.get(1);
		}
		else {
			updateStr = updateStrs.get(0);
		}

		IDataService dataService = null;

		if (dropStr != null) {
			try {
				_logger.debug("Editing data service {} on federation server {}", dataServiceName, connId);
				executeUpdateSQL(connId, dropStr);
			}
			catch (SQLException sqlEx) {
				_logger.error("Failed to edit data service, {}, on {}", dataServiceName, connId);
				throw new DataServiceException(sqlEx);
			}
			catch (FedServerConnectionException e) {
				_logger.error("Failed to edit data service {}. Failed to connect to {}.", dataServiceName, connId);
				throw new DataServiceException(
				 "Edit data service " + dataServiceName, e);
			}
		}

		// If this statement fails after the drop above has succeeded, the drop stays in effect;
		// nothing here re-creates the service.
		try {
			_logger.debug("Editing data service {} on federation server {}", dataServiceName, connId);
			executeUpdateSQL(connId, updateStr);
			dataService = getDataService(connId, dataServiceName);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to edit data service, {}, on {}", dataServiceName, connId);
			throw new DataServiceException(sqlEx);
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to edit data service {}. Failed to connect to {}.", dataServiceName, connId);
			throw new DataServiceException(
			 "Edit data service " + dataServiceName, e);
		}

		return dataService;
	}

	/**
	 * Rename a data service.
	 *
	 * @param serverConnId
	 *            Server connection id.
	 * @param dataServiceName
	 *            Name of the data service to be renamed.
	 * @param newDataServiceName
	 *            new name of the data service.
	 * @throws DataServiceException           When the data services cannot be renamed.
	 * @return The dataService (based on the new name) just renamed.
	 */
	public IDataService renameDataService(String serverConnId,
	 String dataServiceName, String newDataServiceName)
	 throws DataServiceException {

		String renameStr = DataServiceDDLFactory.constructDDLForRename(dataServiceName, newDataServiceName);
		IDataService dataService = null;

		try {
			_logger.debug("Renaming data service {} to {}", dataServiceName, newDataServiceName);
			_logger.debug(renameStr);
			executeUpdateSQL(serverConnId, renameStr);
			// The service is re-read under its new name; the result is null if it cannot be found
			// there.
			dataService = getDataService(serverConnId, newDataServiceName);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to rename data service, " + dataServiceName + ", to, " + newDataServiceName + ", on "
			 + serverConnId);
			throw new DataServiceException(sqlEx);
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to rename data service {}. Failed to connect to {}.", dataServiceName, serverConnId);
			throw new DataServiceException(
			 "Rename data service " + dataServiceName, e);
		}

		return dataService;
	}

	/**
	 * Delete a data service configuration (currently Data Services only).
	 *
	 * @param serverConnId
	 *            Connection id used to connect to the federation server.
	 * @param dataServiceName
	 *            Name of the data service to be removed.
	 * @param restrict
	 *            Indicate whether RESTRICT should be used for drop data
	 *            service.
	 * @param force
	 *            Indicate whether FORCE should be used for drop data service.
	 * @throws DataServiceException
	 *             When the data services cannot be deleted.
	 */
	public void deleteDataService(String serverConnId,
	 String dataServiceName, boolean restrict, boolean force)
	 throws DataServiceException {

		try {
			_logger.debug("Deleting data service {} from federation server {}", dataServiceName, serverConnId);
			String dropStr = DataServiceDDLFactory.getDropDataServiceStmt(restrict, force);
			// The name passes through escapeDoubleQuotes and is substituted into the drop
			// template. The template's RESTRICT and FORCE wording comes from the two flags.
			executeUpdateSQL(serverConnId, dropStr, Attr.escapeDoubleQuotes(dataServiceName));
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to drop data service, {}, from {}", dataServiceName, serverConnId);
			throw new DataServiceException(sqlEx);
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to delete data service {}. Failed to connect to {}.", dataServiceName, serverConnId);
			throw new DataServiceException(
			 "Delete data service " + dataServiceName, e);
		}
	}

	public void renameCatalog(String serverConnId, String oldCatalogName, String newCatalogName)
	 throws SQLException, FedServerConnectionException {

		try {
			_logger.debug("Renaming catalog {} to {}.", oldCatalogName, newCatalogName);
			// Both names are written as double-quoted identifiers, each passed through
			// escapeDoubleQuotes.
			executeUpdateSQL(serverConnId, "ALTER CATALOG \"%s\" RENAME TO \"%s\"",
			 Attr.escapeDoubleQuotes(oldCatalogName), Attr.escapeDoubleQuotes(newCatalogName));
		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to rename catalog, " + oldCatalogName + ", on " + serverConnId);
			logThenRethrowSqlException(sqlEx);
		}
	}

	public void deleteSchema(String serverConnId, String catalogName, String schemaName,
	 boolean restrict, boolean force)
	 throws SQLException, FedServerConnectionException {

		try {
			_logger.debug("Deleting schema " + catalogName + "." + schemaName + " from federation server " + serverConnId);
			executeUpdateSQL(serverConnId, DataServiceDDLFactory.getDropSchemaStmt(restrict, force),
			 Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName));

		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to drop schema, " + catalogName + "." + schemaName + ", from " + serverConnId);
			logThenRethrowSqlException(sqlEx);
		}
	}

	public void deleteCatalog(String serverConnId, String catalogName, boolean restrict, boolean force)
	 throws FedServerConnectionException, SQLException {

		String dropStr = DataServiceDDLFactory.getDropCatalogStmt(restrict, force);

		try {
			_logger.debug("Deleting catalog {} from federation server {}", catalogName, serverConnId);
			executeUpdateSQL(serverConnId, dropStr, Attr.escapeDoubleQuotes(catalogName));
		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to drop catalog, " + catalogName + ", from " + serverConnId);
			logThenRethrowSqlException(sqlEx);
		}
	}

	// ------------------- Caches Methods -------------------------

	/**
	 * Retrieve the cache details (if present) for the requested object on the
	 * specified Federation Server.
	 *
	 * @param dataService
	 *            The data service for the object (from Data_Services).
	 * @param catalogName
	 *            The name of the catalog used to register the object on the
	 *            Federation Server.
	 * @param schemaName
	 *            The name of the schema used to register the object on the
	 *            Federation Server.
	 * @param objectName
	 *            The name of the object to retrieve.
	 * @throws SQLException
	 *             When an error occurs, retrieving the requested information.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The cache instance populated with data retrieved on success.
	 */
	public ICache getCache(IDataService dataService, String catalogName,
	 String schemaName, String objectName)
	 throws SQLException, FedServerConnectionException {

		// Builds one Cache from several rows: one row per status and per message chunk. Returns
		// null when no row matches, and then no definition is fetched.
		ICache retval = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String queryString = null;
		// For case-sensitive services the names must match exactly; otherwise the CI form of the
		// query is used.
		if (dataService.getIsCaseSensitiveObject()) {
			queryString = CacheDDLFactory.constructDDLForGetCache(catalogName, schemaName, objectName);
		}
		else {
			queryString = CacheDDLFactory.constructDDLForGetCacheCI(catalogName, schemaName, objectName);
		}

		try {

			StringBuffer msgBuf = new StringBuffer();
			String msgData = null;
			int curMsgNum = -1;
			int lastMsgNum = -1;
			_logger.debug("Getting cache information for " + catalogName + "." +
			 schemaName + "." + objectName + " on data service " +
			 dataService.getName() + " of federation server " +
			 dataService.getServerConnectionId());
			_logger.debug(queryString);
			stmt = prepareStatement(dataService, queryString);
			rs = stmt.executeQuery();

			while (rs.next()) {
				msgData = rs.getString("data");
				curMsgNum = rs.getInt("message_num");
				Timestamp startTS = rs.getTimestamp("start_ts");
				Timestamp endTS = rs.getTimestamp("end_ts");
				// The first row fills the identity fields and seeds lastMsgNum, so it does not
				// flush an empty message.
				if (retval == null) {
					retval = new Cache();
					retval.setDataService(dataService);
					retval.setCatalogName(rs.getString("catalog_name"));
					retval.setSchemaName(rs.getString("schema_name"));
					retval.setName(rs.getString("object_name"));
					retval.setNumBytes(rs.getLong("num_bytes"));
					retval.setNumRows(rs.getLong("num_rows"));
					retval.setUserName(rs.getString("user_name"));
					retval.setCacheMessages(new ArrayList<String>());
					lastMsgNum = curMsgNum;
				}

				// Get status(es) from result
				String status = rs.getString("cache_status");
				retval.addStatus(status);
				// cache_status must be non-null on every row, since equalsIgnoreCase is called on
				// it. Only A, D, S and E carry timestamps; any other status is recorded without
				// them.
				if (status.equalsIgnoreCase("A")) {
					retval.setStartTS_Active(startTS);
					retval.setEndTS_Active(endTS);
				}
				else if (status.equalsIgnoreCase("D")) {
					retval.setStartTS_Deferred(startTS);
					retval.setEndTS_Deferred(endTS);
				}
				else if (status.equalsIgnoreCase("S")) {
					retval.setStartTS_Disabled(startTS);
					retval.setEndTS_Disabled(endTS);
				}
				else if (status.equalsIgnoreCase("E")) {
					retval.setStartTS_Error(startTS);
					retval.setEndTS_Error(endTS);
				}

				// Consecutive rows with the same message_num hold one message split into chunks.
				// Worked example: rows (1,"ab"), (1,"cd"), (2,"ef") give the messages "abcd" and
				// "ef". This relies on the rows of one message arriving together; a number that
				// reappears later starts a separate message.
				if (curMsgNum != lastMsgNum) {
					// New message start
					if (msgBuf.length() > 0) {
						retval.getCacheMessages().add(msgBuf.toString());
					}
					msgBuf = new StringBuffer();
					lastMsgNum = curMsgNum;
				}

				if (null != (msgData)) {
					msgBuf.append(msgData);
				}
			}

			if ((retval != null) && (msgBuf.length() > 0)) {
				// Add the last message
				retval.getCacheMessages().add(msgBuf.toString());
			}

		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error(String.format("Failed to get Cache for %s", objectName), sqlEx);
			throw sqlEx;
		}
		catch (FedServerConnectionException e) {
			_logger.error("Failed to get Cache. Failed to connect to {}", dataService);
			throw e;
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}
		// Runs after the result set and statement are closed, so the definition query does not
		// overlap this one.
		if (retval != null) {
			retval.setDefinition(getCacheDefinition(retval));
		}

		return retval;
	}

	/**
	 * Create the provided cache.
	 *
	 * @param cache
	 *            The cache definition to be created.
	 * @throws TableException
	 *             When the cache cannot be created.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The cache object that was created.
	 */
	public IFSObject createCache(ICache cache)
	 throws TableException, FedServerConnectionException {

		IFSObject retval = null;
		String updateString = CacheDDLFactory.constructDDLForCreateCache(cache);

		try {
			_logger.debug("Creating cache " + cache.getCatalogName() + "." +
			 cache.getSchemaName() + "." + cache.getName() + " on data service " +
			 cache.getDataServiceName() + " of federation server " +
			 cache.getDataService().getServerConnectionId());
			_logger.debug(updateString);
			executeUpdateSQL(cache, updateString);
			// The result is the table object read back after creation; it may be null if
			// getTableObject finds no match. Only SQL failures become TableException; connection
			// failures propagate.
			retval = getTableObject(cache.getDataService(), cache.getCatalogName(),
			 cache.getSchemaName(), cache.getName());
		}
		catch (SQLException sqlEx) {
			String fullPath = cache.getFullyQualifiedName();
			_logger.error("Failed to create cache for {}", fullPath);
			throw new TableException(
			 "An error occurred when creating cache.",
			 sqlEx,
			 cache.getServerConnectionId(),
			 FedServerObjectExceptionCode.CREATE,
			 fullPath);
		}

		return retval;
	}

	public String[] validateCreateCache(ICache cache)
	 throws TableException, FedServerConnectionException {

		PreparedStatement stmt = null;
		ArrayList<String> warnings = new ArrayList<String>();
		String updateString = CacheDDLFactory.constructDDLForValidateCreateCache(cache);

		try {
			_logger.debug("Validating create cache statement for " + cache.getCatalogName() + "." +
			 cache.getSchemaName() + "." + cache.getName() + " on data service " +
			 cache.getDataServiceName() + " of federation server " +
			 cache.getDataService().getServerConnectionId());
			_logger.debug(updateString);
			stmt = prepareStatement(cache, updateString);
			// The kind of statement is not known in advance, so use execute rather than
			// executeUpdate or executeQuery.
			stmt.execute();

			// The warnings are the validation result; an empty array means the server raised none.
			// A failing statement surfaces as a TableException with the VALIDATE code.
			for (SQLWarning warn = stmt.getWarnings(); warn != null; warn = warn.getNextWarning()) {
				String warnMsg = warn.getMessage();
				warnings.add(warnMsg);
			}
		}
		catch (SQLException sqlEx) {
			String fullPath = cache.getFullyQualifiedName();
			_logger.error("Validation failed for DDL for Create Cache for {}", fullPath);
			throw new TableException(
			 "An error occurred when validating cache.",
			 sqlEx,
			 cache.getServerConnectionId(),
			 FedServerObjectExceptionCode.VALIDATE,
			 fullPath);
		}
		finally {
			// release stmt
			safeClose(stmt);
		}

		return warnings.toArray(new String[warnings.size()]);
	}

	/**
	 * Drop the requested cache.
	 *
	 * @param dataService
	 *            The data service for the object (from Data_Services).
	 * @param catalogName
	 *            The name of the catalog used to register the object on the
	 *            Federation Server.
	 * @param schemaName
	 *            The name of the schema used to register the object on the
	 *            Federation Server.
	 * @param objectName
	 *            The name of the object to delete.
	 * @param force
	 *            Boolean indicating whether FORCE should be used for drop cache.
	 * @throws TableException
	 *             When an error occurs deleting the cache.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The object (table) for which the cache was deleted.
	 */
	public IFSObject deleteCache(IDataService dataService, String catalogName,
		 String schemaName, String objectName, boolean force)
	 throws TableException, FedServerConnectionException {

		IFSObject retval = null;
		String updateString = CacheDDLFactory.constructDDLForDropCache(catalogName, schemaName, objectName, force);
		try {
			_logger.debug("Deleting cache " + catalogName + "." +
			 schemaName + "." + objectName + " from data service " +
			 dataService.getName() + " of federation server " +
			 dataService.getFedServerName());
			_logger.debug(updateString);
			executeUpdateSQL(dataService, updateString);
			// The table object is re-read after the drop; it is null if no match is found.
			retval = getTableObject(dataService, catalogName, schemaName, objectName);
		}
		catch (SQLException sqlEx) {
			String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName, schemaName, objectName);
			_logger.error("Failed to delete cache for {}", fullPath);
			throw new TableException(
			 "Exception when delete cache.",
			 sqlEx,
			 dataService.getServerConnectionId(),
			 FedServerObjectExceptionCode.DELETE,
			 fullPath);
		}

		return retval;
	}

	/**
	 * Refresh the requested cache.
	 *
	 * @param dataService
	 *            The data service for the object (from Data_Services).
	 * @param catalogName
	 *            The name of the catalog used to register the object on the
	 *            Federation Server.
	 * @param schemaName
	 *            The name of the schema used to register the object on the
	 *            Federation Server.
	 * @param objectName
	 *            The name of the object to refresh.
	 * @throws SQLException
	 *             When an error occurs refreshing the cache and the cache is
	 *             not in an error state.
	 * @return The refreshed cache.
	 * @throws FedServerConnectionException
	 */
	public ICache refreshCache(IDataService dataService, String catalogName,
	 String schemaName, String objectName)
	 throws SQLException, FedServerConnectionException {

		ICache retval = null;
		// The refresh runs on a connection opened just for this call and closed in finally. The
		// getCache calls take the data service, not fedConn.
		IFedServerConnection fedServer = getFedServerConn(dataService);
		Connection fedConn = openNewConnection(fedServer);
		try {
			_logger.debug("Refreshing cache " + catalogName + "." + schemaName + "." + objectName + " on data service " + dataService.getName() + " of federation server " + dataService.getFedServerName());
			executeUpdateSQL(fedConn, CacheDDLFactory.constructDDLForRefreshCache(catalogName, schemaName, objectName));
			retval = getCache(dataService, catalogName, schemaName, objectName);
		}
		catch (SQLException sqlEx) {
			_logger.error(String.format("Failed to refresh Cache for %s", objectName), sqlEx);
			// A failed refresh may still have left a cache row, so it is re-read and its status
			// decides between returning it and throwing. A failure of this re-read is only logged,
			// and the original exception is thrown below.
			try {
				retval = getCache(dataService, catalogName, schemaName, objectName);
			}
			catch (SQLException sqlEx2) {
				_logger.error(String.format("Failed to get updated Cache for error state during refresh for %s", objectName), sqlEx2);
			}
			// a cache in error state (status bit 4) is returned instead of failing
			if (retval == null || (retval.getStatus() & 4) != 4) {
				throw sqlEx;
			}
		}
		finally {
			safeClose(fedConn);
		}
		return retval;
	}

	/**
	 * Enable the requested cache.
	 *
	 * @param dataService
	 *            The data service for the object (from Data_Services).
	 * @param catalogName
	 *            The name of the catalog used to register the object on the
	 *            Federation Server.
	 * @param schemaName
	 *            The name of the schema used to register the object on the
	 *            Federation Server.
	 * @param objectName
	 *            The name of the object associated with the cache.
	 * @throws TableException
	 *             When an error occurs enabling the cache.
	 * @return The cache that was enabled.
	 * @throws FedServerConnectionException
	 */
	public ICache enableCache(IDataService dataService, String catalogName, String schemaName, String objectName)
	 throws TableException, FedServerConnectionException {

		ICache retval = null;
		String updateString = CacheDDLFactory.constructDDLForEnableCache(catalogName, schemaName, objectName);

		// Only SQLException gets the recovery below; a FedServerConnectionException from any step
		// propagates unchanged.
		try {
			_logger.debug("Enabling cache " + catalogName + "." + schemaName + "." + objectName + " on data service " + dataService.getName() + " of federation server " + dataService.getFedServerName());
			_logger.debug(updateString);
			executeUpdateSQL(dataService, updateString);
			retval = getCache(dataService, catalogName, schemaName, objectName);
		}
		catch (SQLException sqlEx) {
			_logger.error(String.format("Failed to refresh Cache for %s", objectName), sqlEx);
			try {
				retval = getCache(dataService, catalogName, schemaName, objectName);
			}
			catch (SQLException sqlEx2) {
				_logger.error(String.format("Failed to get updated Cache for error state during enable cache for %s", objectName), sqlEx2);
			}
			// This uses the same status test as refreshCache: a cache whose status has the 4 flag
			// is returned despite the failure. Otherwise the failure is reported as NOT_FOUND, and
			// the same happens when no cache row remains.
			if (retval == null || (retval.getStatus() & 4) != 4) {
				String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName, schemaName, objectName);
				_logger.error("Failed to enable cache for " + fullPath, sqlEx);
				throw new TableException(
				 "An error occurred when enabling cache.",
				 sqlEx,
				 dataService.getServerConnectionId(),
				 FedServerObjectExceptionCode.NOT_FOUND,
				 fullPath);
			}
		}
		return retval;
	}

	/**
	 * Disable the requested cache.
	 *
	 * @param dataService
	 *            The data service for the object (from Data_Services).
	 * @param catalogName
	 *            The name of the catalog used to register the object on the
	 *            Federation Server.
	 * @param schemaName
	 *            The name of the schema used to register the object on the
	 *            Federation Server.
	 * @param objectName
	 *            The name of the object associated with the cache.
	 * @throws TableException
	 *             When an error occurs disabling the cache.
	 * @return The cache that was disabled.
	 * @throws FedServerConnectionException
	 */
	public ICache disableCache(IDataService dataService, String catalogName, String schemaName, String objectName)
	 throws TableException, FedServerConnectionException {

		ICache retval = null;
		String updateString = CacheDDLFactory.constructDDLForDisableCache(catalogName, schemaName, objectName);
		try {
			_logger.debug("Disabling cache " + catalogName + "." + schemaName + "." + objectName + " on data service " + dataService.getName() + " of federation server " + dataService.getFedServerName());
			_logger.debug(updateString);
			executeUpdateSQL(dataService, updateString);
			retval = getCache(dataService, catalogName, schemaName, objectName);
		}
		catch (SQLException sqlEx) {
			_logger.error(String.format("Failed to refresh Cache for %s", objectName), sqlEx);
			try {
				retval = getCache(dataService, catalogName, schemaName, objectName);
			}
			catch (SQLException sqlEx2) {
				_logger.error(String.format("Failed to get updated Cache for error state during disable cache for %s", objectName), sqlEx2);
			}
			// This uses the same status test as refreshCache. Without the 4 flag, or without a
			// cache row, the failure becomes a NOT_FOUND TableException.
			if (retval == null || (retval.getStatus() & 4) != 4) {
				String fullPath = FsUtils.generateFullyQualifiedName(dataService.toString(), catalogName, schemaName, objectName);
				_logger.error("Failed to disable cache for {}", fullPath);
				throw new TableException(
				 "An error occurred when disabling cache.",
				 sqlEx,
				 dataService.getServerConnectionId(),
				 FedServerObjectExceptionCode.NOT_FOUND,
				 fullPath);
			}
		}
		return retval;
	}

	/**
	 * Purge the caches on a federation server.
	 *
	 * @param serverConnId
	 *            Connection id used to connect to the federation server.
	 * @throws TableException
	 *             When an error occurs purging the cache.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 */
	public void purgeCaches(String serverConnId)
	 throws TableException, FedServerConnectionException {

		// A single statement covers the whole server; it takes no per-object arguments.
		String updateString = CacheDDLFactory.constructDDLForPurgeCache();

		try {
			_logger.debug("Purging caches on federation server {}", serverConnId);
			_logger.debug(updateString);
			executeUpdateSQL(serverConnId, updateString);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to purge cache for {}.", serverConnId);
			throw new TableException(
			 "An error occurred when purging cache.",
			 sqlEx,
			 serverConnId,
			 FedServerObjectExceptionCode.NOT_FOUND);
		}
	}

	/**
	 * Retrieve the cache definition details (if present) for the requested
	 * object on the specified Federation Server.
	 *
	 * @param cache
	 *            The Cache instance for which details are being request. The
	 *            cache definition will be associated with this Cache.
	 * @throws SQLException
	 *             When an error occurs, retrieving the requested information.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The cache definition instance populated with data retrieved on
	 *         success.
	 */
	public ICacheDefinition getCacheDefinition(ICache cache)
	 throws SQLException, FedServerConnectionException {

		// Reassembles each configuration clause from rows keyed by cfg_type and cfg_type_sequence.
		// Returns null when no row matches.
		ICacheDefinition retval = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String queryString = null;

		if (cache.getIsCaseSensitive()) {
			queryString = CacheDefinition.constructDDLForGetCacheDefinition(cache.getCatalogName(), cache.getSchemaName(), cache.getName());
		}
		else {
			queryString = CacheDefinition.constructDDLForGetCacheDefinitionI(cache.getCatalogName(), cache.getSchemaName(), cache.getName());
		}

		try {

			StringBuffer clause = new StringBuffer();
			String dataStr = null;
			int curConfigType = -1;
			int lastConfigType = -1;
			int curClauseSeqNum = -1;
			int lastClauseSeqNum = -1;
			_logger.debug("Getting cache information for " + cache.getCatalogName() + "." +
			 cache.getSchemaName() + "." + cache.getName() + " on data service " +
			 cache.getDataServiceName() + " of federation server " +
			 cache.getFedServerName());
			stmt = prepareStatement(cache, queryString);
			rs = stmt.executeQuery();

			while (rs.next()) {

				dataStr = rs.getString("data");
				curConfigType = rs.getInt("cfg_type");
				curClauseSeqNum = rs.getInt("cfg_type_sequence");
				if (retval == null) {
					retval = new CacheDefinition();
					retval.setParent(cache);
				}

				// A clause ends when the type changes or when the sequence does not increase.
				// Because lastConfigType starts at -1, the very first row always takes this
				// branch, so setClause(-1, "") is called once. Worked example: rows (type 1, seq
				// 1, "a"), (1, 2, "b"), (2, 1, "c") give setClause(-1, ""), then setClause(1,
				// "ab") here, then setClause(2, "c") after the loop. Rows (1, 1, "x"), (1, 1, "y")
				// call setClause(1, ...) twice, first with "x" and then with "y".
				if ((curConfigType != lastConfigType) || (curClauseSeqNum <= lastClauseSeqNum)) {
					// We're starting a new configuration type, so store the clause collected so far
					retval.setClause(lastConfigType, clause.toString());
					clause = new StringBuffer();
				}

				lastConfigType = curConfigType;
				lastClauseSeqNum = curClauseSeqNum;
				// Store the data.
				clause.append(dataStr);
			}

			if (retval != null) {
				// Save up the last clause.
				retval.setClause(lastConfigType, clause.toString());
				// getDataServiceNameForCatalog returns null on any failure, so a lookup error
				// leaves the destination data service name null instead of failing this call.
				if (!StringUtils.isEmpty(cache.getDestCatalogName())) {
					// If not registered then dest catalog will be empty.
					retval.getParent().setDestDataServiceName(getDataServiceNameForCatalog(cache.getDataService(),
					 cache.getDestCatalogName()));
				}
			}

		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error(String.format("Failed to get Cache Definition for %s", cache.getName()), sqlEx);
			throw sqlEx;
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}
		return retval;
	}

	//~ Methods >> Federation Server configuration   ------------------------------------------------------------------
	protected String getDataServiceConfiguration(Connection fedServerConnection, String dataServiceName) throws SQLException {
		assert fedServerConnection != null : "Invalid Federation Server connection";
		assert dataServiceName != null : "Missing required parameter \"dataServiceName\"";
		String configuration = "";

		PreparedStatement statement = null;
		ResultSet rs = null;

		try {
			statement = prepareStatement(fedServerConnection, "SELECT DATA FROM CONFIG_DATA_SERVICES WHERE DATA_SERVICE_NAME = '%s' ORDER BY SEQUENCE ASC", Attr.escapeStringValue(dataServiceName));
			rs = statement.executeQuery();
			StringBuilder configBuilder = new StringBuilder();
			while (rs.next()) {
				configBuilder.append(rs.getString("DATA"));
			}

			configuration = configBuilder.toString();
			_logger.debug("Configuration returned for {}: {}", dataServiceName, configuration);
		}
		finally {
			safeClose(rs, statement);
		}

		return configuration;
	}

	/**
	 * Get Default Driver associated with a data service.
	 *
	 * @param dataServiceName
	 *            The name of the data service.
	 * @param serverConnId
	 *            Server connection id.
	 *
	 * @throws DataServiceException
	 *             When an error occurs retrieving information from database.
	 * @return Default Driver of the dataServiceName.
	 */
	public String getDataServiceDefaultDriver(String dataServiceName, String serverConnId) throws DataServiceException {
		try {
			// The connection from getFedServerConnection is handed on; this method does not close
			// it.
			return getDataServiceDefaultDriver(getFedServerConnection(serverConnId), dataServiceName);
		}
		catch (FedServerConnectionException e) {
			throw new DataServiceException(e);
		}
	}

	/**
	 * Returns the first scalar DRIVER value inside the CONOPTS entry, or null when there is none.
	 * Both key names are matched ignoring case. Null or list-valued entries are logged and
	 * skipped, and the search carries on. Parse errors become DataServiceException.
	 */
	protected String getDataServiceDefaultDriver(Connection fedServerConnection, String dataServiceName) throws DataServiceException {
		try {
			String dataServiceConfiguration = getDataServiceConfiguration(fedServerConnection, dataServiceName);
			ConfigParser parser = new ConfigParser();

			parser.parse(dataServiceConfiguration);

			List<IConfigKeyValue> configKeyValues = parser.getResults();

			for (IConfigKeyValue configKeyValue : configKeyValues) {
				if ((configKeyValue != null) && ("CONOPTS".equalsIgnoreCase(configKeyValue.getName()))) {
					ConfigValue value = configKeyValue.getValue();

					// Parse the list.
					List<IConfigKeyValue> conoptsEntries = value.getValues();
					if (conoptsEntries == null) {
						_logger.warn("Unexpected lack of values in CONOPTS check. Config_Data: {}", dataServiceConfiguration);
					}
					else {
						for (IConfigKeyValue conoptsEntry : conoptsEntries) {
							if ("DRIVER".equalsIgnoreCase(conoptsEntry.getName())) {
								ConfigValue driverValue = conoptsEntry.getValue();
								if (driverValue == null) {
									_logger.warn("Invalid driver entry format: driver is null; continuing. Config_Data: {}", dataServiceConfiguration);
								}
								else {
									// If it's not parseable as a list then the current form of driver = '<Some String>' is true.
									String driver = driverValue.getValue();
									// A DRIVER whose value is a list has no scalar value, so it
									// falls through to the warning and the search continues.
									if (driver != null) {
										return driver;
									}
									if (driverValue.getValues() != null) {
										_logger.debug("Unexpected driver entry - List entry found. Config_Data: {}", dataServiceConfiguration);
									}
									_logger.warn("Invalid driver entry format: driver is null; continuing. Config_Data: {}", dataServiceConfiguration);
								}
							}
						}
					}
				}
			}

		}
		catch (BadFormatDataException e) {
			throw new DataServiceException("The configuration is bad format.", e);
		}
		catch (SQLException e) {
			throw new DataServiceException(e);
		}

		return null;
	}

	//~ Methods >> Federation Server FSObjects       -------------------------------------------------------------------

	/**
	 * Search the objects of a schema whose names partially match the filter.
	 *
	 * @param schema
	 *            The schema which owns the table/view.
	 * @param filter
	 *            The partial table name filter, this will be a match pattern
	 *            across the table/view name.
	 * @param connectionID
	 *            The id of the cached DSN connection to use.
	 * @throws TableException
	 *             When an error occurs building the object list.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The list of matching objects (tables, views) from the database.
	 */
	public IFSObject[] filterFSObjects(ISchema schema, String filter, String connectionID)
	 throws TableException, FedServerConnectionException {
		// The cached DSN connection is passed straight through; when it is null, the overload
		// below opens a native connection instead.
		Connection conn = _connectionsCache.getDSNConnection(connectionID);
		return filterFSObjects(conn, schema.getDataService(), schema.getCatalogName(), schema.getName(), filter);

	}

	public IFSObject[] filterFSObjects(Connection connection, IDataService dataService, String catalog,
	 String schema, String filter)
	 throws TableException, FedServerConnectionException {

		List<IFSObject> fsObjects = new ArrayList<IFSObject>();
		Connection exConn = null;
		Connection conn = connection;

		try {
			if (conn == null) {
				exConn = _nativeDatabaseDAO.getDBConnectionEx(dataService, schema, catalog);
				conn = exConn;
			}

			fsObjects.addAll(Arrays.asList(filterTableObjects(conn, dataService, catalog, schema, filter)));

			fsObjects.addAll(Arrays.asList(getProcedureObjects(conn, dataService, catalog, schema, null, filter, true)));
		}
		finally {
			// Only a connection opened here is closed; one passed in is left for its owner.
			safeClose(exConn);
		}

		return fsObjects.toArray(new IFSObject[0]);
	}

	private IFSObject[] filterTableObjects(Connection conn, IDataService dataService, String catalog, String schema, String filter) throws TableException, FedServerConnectionException {
		// For case-insensitive services the third column is UPPER(object_name). The keys built
		// from it then line up with the uppercased lookup names in buildFSObjects.
		final String sql = dataService.getIsCaseSensitiveObject() ?
		 " SELECT catalog_name, schema_name, object_name" +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'" +
		 " AND object_name LIKE '%s'" :
		 " SELECT catalog_name, schema_name, UPPER(object_name)" +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'" +
		 " AND object_name LIKE '%s'";

		// The filter is wrapped in % on both sides, so it matches anywhere in the name; for
		// example, "ord" becomes LIKE '%ord%'.
		String queryString = Attr.formatStringValues(sql, catalog, schema, "%" + filter + "%");

		List<IFSObject> objectList = partialMatchTableObjects(conn, queryString, dataService, catalog, schema, filter);
		return objectList.toArray(new IFSObject[0]);
	}

	private List<IFSObject> partialMatchTableObjects(Connection conn, final String fullyEscapedQuery,
	 IDataService dataService, String catalog, String schema, String filter)
	 throws TableException, FedServerConnectionException {

		List<IFSObject> objectList = null;

		String queryString = fullyEscapedQuery;

		ResultSet rs = null;
		Statement stmt = null;
		Map<String, ObjectResult> cacheTableQueryResults = new HashMap<String, ObjectResult>();

		try {
			IFedServerConnection svrConn = getServerConnection(dataService.getServerConnectionId());
			String fedServerName = svrConn.getName();
			// The statement is created on the server connection's Connection. Only the statement
			// and its result set are closed here, not that connection.
			Connection fedConn = svrConn.getConn();
			stmt = fedConn.createStatement();
			_logger.debug("Getting objects for schema " + catalog + "." +
			 schema + " on data service " + dataService +
			 " of federation server " + fedServerName + " using filter " +
			 filter);
			_logger.debug(queryString);
			rs = stmt.executeQuery(queryString);

			while (rs.next()) {
				ObjectResult objectResult = new ObjectResult();
				objectResult.setCatalogName(rs.getString("catalog_name"));
				objectResult.setSchemaName(rs.getString("schema_name"));
				objectResult.setObjectName(rs.getString(3));
				// Keyed by object name; when several rows share a name, the last one is kept.
				cacheTableQueryResults.put(objectResult.getObjectName(), objectResult);
			}

			final String fsObjectsTypesSql = dataService.getIsCaseSensitiveObject() ?
			 " SELECT object_name, object_type" +
			 " FROM OBJECTS" +
			 " WHERE catalog_name = '%s'" +
			 " AND schema_name = '%s'" +
			 " AND object_name LIKE '%s'" :
			 " SELECT UPPER(object_name), object_type" +
			 " FROM OBJECTS" +
			 " WHERE catalog_name = '%s'" +
			 " AND schema_name = '%s'" +
			 " AND object_name LIKE '%s'";

			String queryFSObjectTypesString = String.format(fsObjectsTypesSql,
			 Attr.escapeStringValue(catalog), Attr.escapeStringValue(schema), "%" + Attr.escapeStringValue(filter) + "%");
			// Running a new query on the same Statement closes its previous ResultSet under JDBC
			// rules, so the CACHES rows must be fully read before this runs. Only the last result
			// set is closed in finally.
			rs = stmt.executeQuery(queryFSObjectTypesString);

			Map<String, Integer> fsObjectTypes = new HashMap<String, Integer>();
			while (rs.next()) {
				fsObjectTypes.put(rs.getString(1), rs.getInt(2));
			}

			// Get table metadata from the native database
			List<TableMetadata> tables = _nativeDatabaseDAO.getTableMetadata(dataService, catalog, schema,
			 filter, null, conn, true);

			objectList = buildFSObjects(dataService, catalog, schema, cacheTableQueryResults, fsObjectTypes,
			 tables);

		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to get filtered Object list for {}", dataService);
			throw new TableException("Failed to retrieve filter details.",
			 sqlEx,
			 dataService.getServerConnectionId(),
			 FedServerObjectExceptionCode.GET);
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}

		return objectList;
	}

	/**
	 * The native table list drives the result: one FSObject per native table. The object type from
	 * OBJECTS and the cached marking from CACHES are added by name.
	 */
	private List<IFSObject> buildFSObjects(IDataService dataService, String catalog, String schema,
	 Map<String, ObjectResult> cacheTableQueryResults, Map<String, Integer> fsObjectTypes,
	 List<TableMetadata> tables) {

		List<IFSObject> objectList = new ArrayList<IFSObject>(tables.size());
		for (TableMetadata table: tables) {
			IFSObject fsObject = new FSObject();
			fsObject.setCatalogName(catalog);
			fsObject.setDataService(dataService);
			fsObject.setName(table.name);
			fsObject.setSchemaName(schema);

			String securityType = table.security;
			boolean isDefiner = "DEFINER".equalsIgnoreCase(securityType);

			String lookupName = fsObject.getName();
			// The uppercased name matches the UPPER(object_name) keys the case-insensitive queries
			// build. Example: native "Orders" with a CACHES row returned as "ORDERS" is found
			// under "ORDERS" and typed 3.
			if (!dataService.getIsCaseSensitiveObject()) {
				_logger.debug("perform case insenstitive lookup in table list");
				lookupName = fsObject.getName().toUpperCase();
			}
			if (fsObjectTypes.get(lookupName) != null) {
				fsObject.setObjectType(fsObjectTypes.get(lookupName));
			}

			ObjectResult fsDBResult = cacheTableQueryResults.get(lookupName);
			// A CACHES entry takes precedence over the native type. Otherwise TABLE maps to 1,
			// SYSTEM TABLE to 7, and VIEW to 2 or 6. Any other native type leaves the type unset
			// and keeps the raw string in nativeType.
			if (fsDBResult != null) {
				// It's cached, so type it as a cached table.
				fsObject.setType(3);
			}
			else {
				// not cached
				if ("TABLE".equalsIgnoreCase(table.tableType)) {
					fsObject.setType(1);
				}
				else
				if ("SYSTEM TABLE".equalsIgnoreCase(table.tableType)) {
					fsObject.setType(7);
				}
				else
				if ("VIEW".equalsIgnoreCase(table.tableType)) {
					// a view without a security type is treated as a synonym
					if (securityType != null) {
						fsObject.setType(2);
					}
					else {
						fsObject.setType(6);
					}
				}
				else {
					fsObject.setNativeType(table.tableType); // pass along unrecognized type.
				}
			}

			fsObject.setIsDefiner(isDefiner);
			_logger.debug("Object found: Name:{}, Type:{}, Security:{}", new Object[]{fsObject.getName(),
			 fsObject.getType(), securityType});
			objectList.add(fsObject);
		}
		return objectList;
	}

	public IFSObject[] getFSObjects(Connection dsnConn, IDataService dataService, String catalogName,
	 String schemaName) throws TableException, FedServerConnectionException {

		List<IFSObject> fsObjects = new ArrayList<IFSObject>();

		Connection exConn = null;
		Connection conn = dsnConn;
		try {
			// Only a connection opened here is closed in finally; one passed in is left for its
			// owner.
			if (conn == null) {
				exConn = _nativeDatabaseDAO.getDBConnectionEx(dataService, schemaName, catalogName);
				conn = exConn;
			}

			fsObjects.addAll(Arrays.asList(getTableObjects(conn, dataService, catalogName, schemaName, (String[]) null)));

			fsObjects.addAll(Arrays.asList(getProcedureObjects(conn, dataService, catalogName, schemaName, null, null, false)));
		}
		finally {
			safeClose(exConn);
		}

		return fsObjects.toArray(new IFSObject[0]);
	}

	/**
	 * Retrieve the DS2 packages and methods of a schema.
	 *
	 * @param conn
	 *            An optional existing database connection.
	 * @param dataService
	 *            The dataService which owns the objects.
	 * @param catalog
	 *            The catalog which owns the objects.
	 * @param schema
	 *            The schema which owns the objects.
	 * @param typeFilter
	 *            Optional type filter.
	 * @param objectName
	 *            Optional object name or name filter.
	 * @param objectNamePatternMatch
	 *            Whether objectName is matched as a pattern.
	 * @throws TableException
	 *             When an error occurs building the object list.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The list of matching objects from the database.
	 */
	public IFSObject[] getProcedureObjects(Connection conn, IDataService dataService, String catalog,
	 String schema, int[] typeFilter, String objectName, boolean objectNamePatternMatch) throws TableException, FedServerConnectionException {

		List<IFSObject> objectList = null;
		try {

			// Get procedure metadata from the native database
			List<TableMetadata> tables = _nativeDatabaseDAO.getProcedureMetadata(conn, catalog, schema, objectName, objectNamePatternMatch);
			objectList = new ArrayList<IFSObject>(tables.size());

			for (TableMetadata table: tables) {
				IFSObject fsObject = new FSObject();

				// A null service counts as empty, and trimming lets padded values such as "DS2 "
				// match.
				String service = (table.service == null) ? "" : table.service.trim();

				// Only DS2 entries are kept: type string "0" maps to 8, and "1" and "2" both map
				// to 10. Anything else is logged and skipped, so the result never holds non-DS2
				// entries.
				if (("0".equals(table.tableType)) && ("DS2".equalsIgnoreCase(service))) {
						fsObject.setType(8);
				}
				else if (("1".equals(table.tableType)) && ("DS2".equalsIgnoreCase(service))){
					fsObject.setType(10);

				}
				else if (("2".equals(table.tableType)) && ("DS2".equalsIgnoreCase(service))) {
					fsObject.setType(10);
				}
				else {
					_logger.warn(String.format("Counld not find a type for %s.%s.%s", catalog, schema, table.name));
					continue;
				}

				fsObject.setCatalogName(catalog);
				fsObject.setDataService(dataService);
				fsObject.setName(table.name);
				fsObject.setSchemaName(schema);

				String securityType =table.security;
				fsObject.setIsDefiner("DEFINER".equalsIgnoreCase(securityType));
				_logger.debug("Object found: Name:{}, Type:{}, Security:{}", new Object[]{fsObject.getName(),
				 fsObject.getType(), securityType});
				objectList.add(fsObject);
			}
		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to get Object list for " + dataService);
			throw new TableException("Failed to update details.",
			 sqlEx,
			 dataService.getServerConnectionId(),
			 FedServerObjectExceptionCode.GET);
		}

		// The result is an empty array when nothing matches; the SQLException path throws before
		// reaching here.
		return objectList.toArray(new IFSObject[0]);
	}

	/**
	 * Retrieve all objects in the database for a given schema.
	 *
	 * @param connectionID
	 *            The id of the cached DSN connection to use.
	 * @param schema
	 *            The schema which owns the objects.
	 * @throws TableException
	 *             When an error occurs building the object list.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The list of matching objects from the database.
	 */

	public IFSObject[] getTableObjects(String connectionID, ISchema schema) throws TableException, FedServerConnectionException {
		Connection conn = _connectionsCache.getDSNConnection(connectionID);
		return getFSObjects(conn, schema.getDataService(), schema.getCatalogName(), schema.getName());

	}

	public IFSObject[] getTableObjects(IDataService dataService, String catalog,
	 String schema) throws TableException, FedServerConnectionException {

		return getTableObjects(dataService, catalog, schema, (String[]) null);
	}

	/**
	 * Retrieve all tables and views in the database that match the type filter.
	 *
	 * @param dataService
	 *            The dataService which owns the table/view.
	 * @param catalogName
	 *            The catalog which owns the table/view.
	 * @param schemaName
	 *            The schema which owns the table/view.
	 * @param typeFilter
	 *            Optional type filter, if non-null then only retrieve objects of
	 *            the specified types.
	 * @throws TableException
	 *             When an error occurs building the object list.
	 * @throws FedServerConnectionException
	 *             When an error occurs connecting to the Federation Server.
	 * @return The list of matching objects (tables, views) from the database.
	 */
	public IFSObject[] getTableObjects(IDataService dataService, String catalogName,
	 String schemaName, String[] typeFilter) throws TableException, FedServerConnectionException {

		return getTableObjects(null, dataService, catalogName, schemaName, typeFilter);
	}

	protected IFSObject[] getTableObjects(Connection connection, IDataService dataService, String catalogName,
	 String schemaName, String[] typeFilter) throws TableException, FedServerConnectionException {

		final String sql = dataService.getIsCaseSensitiveObject() ?
		 " SELECT catalog_name, schema_name, object_name" +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'" :
		 " SELECT catalog_name, schema_name, UPPER(object_name)" +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'";

		String queryString = Attr.formatStringValues(sql, catalogName, schemaName);

		List<IFSObject> objectList = queryTableObjects(connection, queryString,
		 dataService, catalogName, schemaName, null, typeFilter);
		return objectList.toArray(new IFSObject[0]);
	}

	/**
	 * Retrieve a representation of the fully qualified object based on the params.
	 *
	 * @param dataService   The dataService which owns the object.
	 * @param catalogName   The catalog which owns the table/view.
	 * @param schemaName    The schema which owns the table/view.
	 * @param objectName    The name of the object.
	 *
	 * @throws TableException
	 * @throws FedServerConnectionException
	 */
	public IFSObject getTableObject(IDataService dataService, String catalogName, String schemaName, String objectName)
	 throws TableException, FedServerConnectionException {

		boolean isCaseSensitive = dataService.getIsCaseSensitiveObject();
		// In the case-insensitive form both sides are uppercased, so "orders" finds ORDERS.
		String sql = isCaseSensitive ?
		 " SELECT catalog_name, schema_name, object_name " +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'" +
		 " AND object_name = '%s'" :
		 " SELECT catalog_name, schema_name, UPPER(object_name) " +
		 " FROM CACHES" +
		 " WHERE catalog_name = '%s'" +
		 " AND schema_name = '%s'" +
		 " AND UPPER(object_name) = UPPER('%s')";

		String queryString = Attr.formatStringValues(sql, catalogName, schemaName, objectName);

		List<IFSObject> objectList = queryTableObjects(queryString, dataService, catalogName, schemaName, objectName, null);

		// The rows are re-checked: the schema ignoring case, and the name exactly or ignoring case
		// per the service setting. The first match wins, and null is returned when none matches.
		// objectName must be non-null here.
		if (objectList != null && objectList.size() > 0) {
			// We should have one element.
			IFSObject matchingObject = null;
			for (IFSObject fsObject: objectList) {
				if (fsObject != null && fsObject.getSchemaName() != null &&
				 fsObject.getSchemaName().equalsIgnoreCase(schemaName)) {
					if (isCaseSensitive) {
						// If schema matches and object name match then we're done.
						if (objectName.equals(fsObject.getName())) {
							matchingObject = fsObject;
							break;
						}
					}
					else {
						if (objectName.equalsIgnoreCase(fsObject.getName())) {
							matchingObject = fsObject;
							break;
						}
					}
				}
			}
			return matchingObject;
		}

		return null;
	}

	private List<IFSObject> queryTableObjects(final String fullyEscapedQuery, IDataService dataService,
	 String catalogName, String schemaName, String objectName, String[] typeFilter)
	 throws TableException, FedServerConnectionException {

		return queryTableObjects(null, fullyEscapedQuery, dataService, catalogName, schemaName, objectName,
		 typeFilter);
	}

	/**
	 * connection may be null. It is only passed on to the native metadata lookup, where the object
	 * name is matched exactly rather than as a pattern.
	 */
	private List<IFSObject> queryTableObjects(Connection connection, final String fullyEscapedQuery, IDataService dataService,
	 String catalogName, String schemaName, String objectName, String[] typeFilter)
	 throws TableException, FedServerConnectionException {

		ResultSet rs = null;
		Statement stmt = null;
		Map<String, ObjectResult> cacheTableQueryResults = new HashMap<String, ObjectResult>();

		List<IFSObject> objectList = null;

		try {
			IFedServerConnection svrConn = getServerConnection(dataService.getServerConnectionId());
			String fedServerName = svrConn.getName();
			Connection fedConn = svrConn.getConn();

			stmt = fedConn.createStatement();
			_logger.debug("Getting objects for schema " + catalogName + "." +
			 schemaName + " on data service " + dataService +
			 " of federation server " + fedServerName);
			_logger.debug(fullyEscapedQuery);
			rs = stmt.executeQuery(fullyEscapedQuery);

			while (rs.next()) {
				ObjectResult objectResult = new ObjectResult();
				objectResult.setCatalogName(rs.getString("catalog_name"));
				objectResult.setSchemaName(rs.getString("schema_name"));
				objectResult.setObjectName(rs.getString(3));
				cacheTableQueryResults.put(objectResult.getObjectName(), objectResult);
			}

			// Look up the Federation Server object types.
			final String fsObjectsTypesSql = dataService.getIsCaseSensitiveObject() ?
			 " SELECT object_name, object_type" +
			 " FROM OBJECTS" +
			 " WHERE catalog_name = '%s'" +
			 " AND schema_name = '%s'" :
			 " SELECT UPPER(object_name), object_type" +
			 " FROM OBJECTS" +
			 " WHERE catalog_name = '%s'" +
			 " AND schema_name = '%s'";

			String queryFSObjectTypesString = String.format(fsObjectsTypesSql,
			 Attr.escapeStringValue(catalogName), Attr.escapeStringValue(schemaName));

			// The same Statement is reused, so the CACHES result set above must already be fully
			// read.
			rs = stmt.executeQuery(queryFSObjectTypesString);

			Map<String, Integer> fsObjectTypes = new HashMap<String, Integer>();
			while (rs.next()) {
				fsObjectTypes.put(rs.getString(1), rs.getInt(2));
			}

			List<TableMetadata> tables = _nativeDatabaseDAO.getTableMetadata(dataService, catalogName, schemaName,
			 objectName, typeFilter, connection, false);

			// Get Table objects from List

			objectList = buildFSObjects(dataService, catalogName, schemaName, cacheTableQueryResults, fsObjectTypes,
			 tables);

		}
		catch (
		SQLException
		 sqlEx) {
			_logger.error("Failed to get Object list for " + dataService);
			throw new TableException("Failed to update details.",
			 sqlEx,
			 dataService.getServerConnectionId(),
			 FedServerObjectExceptionCode.GET);
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}

		return objectList;
	}

	private String getDataServiceNameForCatalog(IDataService dataSvc, String catalogName) {
		final String sql = "SELECT data_service_name FROM CATALOGS WHERE catalog_name='%s'";
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String result = null;

		try {
			_logger.debug("Getting data service name for catalog {} on federation server {}", catalogName, dataSvc.getServerConnectionId());
			stmt = prepareStatement(dataSvc, sql, Attr.escapeStringValue(catalogName));
			rs = stmt.executeQuery();
			// The result of next() is not checked. An empty result makes getString fail, and the
			// catch turns that, like any other failure, into null.
			rs.next();
			result = rs.getString("data_service_name"); // Should only be one value.
		}
		catch (Exception e) {
			_logger.error("Exception returned while querying data service name from catalog", e);
			result = null; // We ignore exceptions.
		}
		finally {
			safeClose(rs, stmt);
		}
		return result;
	}

	//~ Methods >> Federation Server Catalogs  ------------------------------------------------------------------------

	/**
	 * Get the catalog with the given name in the context of serverConnId.  Null
	 * is returned if not found.
	 */
	public ICatalog getCatalog(String serverConnId, String catalogName) throws SQLException,
	 FedServerConnectionException, DataServiceException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ICatalog curCatalog = null;
		try {
			_logger.debug("Getting information for catalog {} on federation server {}", catalogName, serverConnId);
			stmt = prepareStatement(serverConnId,
			 "SELECT   A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME," +
			 "         B.CATALOG_NAME, B.DATA, B.SEQUENCE" +
			 " FROM     Catalogs A" +
			 " LEFT OUTER JOIN Config_Catalogs B" +
			 " ON A.CATALOG_NAME = B.CATALOG_NAME" +
			 " WHERE    A.CATALOG_NAME = '%s' ORDER BY A.CATALOG_NAME, B.SEQUENCE",
			 Attr.escapeStringValue(catalogName));

			rs = stmt.executeQuery();
			// Rows are ordered by sequence, so configuration chunks are appended in order.
			// Names are compared case-sensitively here.
			while (rs.next()) {
				String name = rs.getString(1);
				String dataServiceName = rs.getString("DATA_SERVICE_NAME");
				String nativeName = rs.getString(3);
				String data = rs.getString(5);
				if (curCatalog != null && curCatalog.getCatalogName().equals(name)) {
					// Append to current catalog configuration
					curCatalog.appendToConfiguration(data);

				}
				else {
					// Create a new copy
					curCatalog = new Catalog();
					curCatalog.setCatalogName(name);
					// Each new catalog triggers a separate getDataService query.
					curCatalog.setDataService(getDataService(serverConnId, dataServiceName));
					curCatalog.setNativeCatalogName(nativeName);
					if (StringUtils.isEmpty(curCatalog.getNativeCatalogName())) {
						// Default to the catalog name
						curCatalog.setNativeCatalogName(curCatalog.getCatalogName());
					}

					curCatalog.setRegistered(true);
					curCatalog.setConfiguration(data);
					// Only the first row's chunk is inspected for metacon; chunks appended later
					// are not.
					curCatalog.setMetadataConnectionUsed(getMetadataConnectionUsedFromData(data));
				}
			}
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to retrieve catalog list for " + serverConnId + "." + catalogName);
			logThenRethrowSqlException(sqlEx);
			return curCatalog;
		}
		finally {
			safeClose(rs, stmt);
		}
		return curCatalog;
	}

	/**
	 * Get a list of catalogs for the data service on the target federation
	 * server.
	 *
	 * @param dataService
	 *            The Data Service whose catalogs should be listed
	 * @throws CatalogException
	 *             When the catalogs cannot be retrieved for any reason
	 *             detected.
	 */
	public ICatalogList getCatalogs(IDataService dataService)
	 throws CatalogException, FedServerConnectionException {

		CatalogList retval = new CatalogList();
		ArrayList<ICatalog> catalogList = new ArrayList<ICatalog>();

		String connID = dataService.getServerConnectionId();
		String dataServiceName = dataService.getName();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			_logger.debug("Getting catalogs for data service {} on federation server {}", dataServiceName, connID);
			stmt = prepareStatement(connID,
			 "SELECT   A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME," +
			 "         B.CATALOG_NAME, B.DATA, B.SEQUENCE" +
			 " FROM     Catalogs A" +
			 " LEFT OUTER JOIN Config_Catalogs B" +
			 " ON A.CATALOG_NAME = B.CATALOG_NAME" +
			 " WHERE    A.DATA_SERVICE_NAME = '%s' ORDER BY A.CATALOG_NAME, B.SEQUENCE",
			 Attr.escapeStringValue(dataServiceName));
			rs = stmt.executeQuery();

			ICatalog curCatalog = null;
			while (rs.next()) {
				String name = rs.getString(1);
				String nativeName = rs.getString(3);
				String data = rs.getString(5);
				// Rows arrive ordered by catalog name and sequence, so grouping only compares with
				// the previous catalog, ignoring case.
				if (curCatalog != null && curCatalog.getCatalogName().compareToIgnoreCase(name) == 0) {
					// Append to current catalog configuration
					curCatalog.appendToConfiguration(data);

				}
				else {
					// Create a new copy
					curCatalog = new Catalog();
					curCatalog.setCatalogName(name);
					curCatalog.setDataService(dataService);
					curCatalog.setNativeCatalogName(nativeName);
					if (StringUtils.isEmpty(curCatalog.getNativeCatalogName())) {
						// Default to the catalog name
						curCatalog.setNativeCatalogName(curCatalog.getCatalogName());
					}

					curCatalog.setRegistered(true);
					curCatalog.setConfiguration(data);
					// Only the first row's chunk is inspected for metacon here too, as in
					// getCatalog.
					curCatalog.setMetadataConnectionUsed(getMetadataConnectionUsedFromData(data));
					catalogList.add(curCatalog);
				}
			}
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to get catalog list for {}", connID);
			_logger.error("getCatalogs", sqlEx);
			throw new CatalogException(sqlEx);
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}

		_logger.debug("Retrieved " + catalogList.size() + " catalog(s) from data service " + dataServiceName + " on federation server " + connID);

		retval.setCatalogs(catalogList.toArray(new ICatalog[0]));

		return retval;
	}

	protected boolean getMetadataConnectionUsedFromData(String data) {
		boolean used = false;
		if (data == null || StringUtils.isEmpty(data)) {
			return used;
		}

		// Matches metacon in any letter case, then optional whitespace, '=', optional whitespace
		// and a word; only the first match is used. Worked example: "METACON = Yes" splits at '='
		// into " Yes", which trims to "Yes" and equals YES ignoring case, so the result is true.
		// "metacon=no" gives false, and null or empty data gives false.
		Pattern p = Pattern.compile("[mM][eE][tT][aA][cC][oO][nN][\\s]*=[\\s]*[\\w]+");
		Matcher m = p.matcher(data);
		String option = "";

		while (m != null && m.find() && StringUtils.isEmpty(option)) {
			option = m.group();
		}

		if (!StringUtils.isEmpty(option)) {
			String[] parts = option.split("=");
			used = (parts.length >= 2) && StringUtils.equalsIgnoreCase(parts[1].trim(), "YES");
		}

		return used;
	}

	public final ICatalog createCatalog(ICatalog newCatalog) throws DataServiceException,
	 FedServerConnectionException, SQLException {
		// The assertions only run with -ea. Without it, the argument is not checked before the DDL
		// is built.
		assert FedServerAssertionHelper.isValidObjRef(newCatalog);
		return createCatalogImpl(newCatalog);
	}

	protected ICatalog createCatalogImpl(ICatalog cat) throws SQLException,
	 DataServiceException, FedServerConnectionException {
		ICatalog newCatalog = null;
		/* Extract the data from the parameters passed in. */
		String fedServerName = cat.getFedServerName();
		String dataServiceName = cat.getDataServiceName();
		String catalogName = cat.getCatalogName();
		String nativeCatalogName = cat.getNativeCatalogName();

		assert FedServerAssertionHelper.allHaveData(fedServerName, dataServiceName, catalogName, nativeCatalogName);

		// Service types without native catalogs lose the native name, which selects the form
		// without NATIVE NAME below.
		if (!DataServiceUtils.supportsNativeCatalogs(cat.getDataService())) {
			nativeCatalogName = "";
		}

		String selectStr;
		/*
		 * Build the DDL statement based on the parameters. Cases:
		 *
		 * 1.) Catalog & data service names supplied (native name allowed empty)
		 * 2.) Catalog & data service names, *plus* native name supplied
		 *
		 * Note: in both cases, the name fields are enclosed in double-quotes (")
		 */
		if (StringUtils.isEmpty(nativeCatalogName)) {
			String createDDL = "CREATE CATALOG \"%s\" UNDER \"%s\"";
			if (cat.getMetadataConnectionUsed()) {
				// Example: catalog SALES under DS1 with the metadata connection on gives CREATE
				// CATALOG "SALES" UNDER "DS1" {options( conopts(metacon yes))}.
				createDDL += " {options( conopts(metacon yes))}";
			}
			selectStr = String.format(createDDL, Attr.escapeDoubleQuotes(catalogName),
			 Attr.escapeDoubleQuotes(dataServiceName));

		}
		else {
			String createDDL = "CREATE CATALOG \"%s\" UNDER \"%s\" NATIVE NAME \"%s\"";
			if (cat.getMetadataConnectionUsed()) {
				createDDL += " {options( conopts(metacon yes))}";
			}
			selectStr = String.format(createDDL,
			 Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(dataServiceName),
			 Attr.escapeDoubleQuotes(nativeCatalogName));
		}

		try {
			if (StringUtils.isEmpty(nativeCatalogName)) {
				_logger.debug("Creating catalog " + catalogName + " on data service " + dataServiceName + " of federation server " + fedServerName);
			}
			else {
				_logger.debug("Creating catalog " + catalogName + " with native name " + nativeCatalogName + " on data service " + dataServiceName + " of federation server " + fedServerName);
			}
			_logger.debug(selectStr);
			executeUpdateSQL(cat, selectStr);
			// Now create the return object as a copy of the requested catalog.
			try {
				// The registered flag is set on the object that clone returns, not on the
				// argument.
				newCatalog = (ICatalog) cat.clone();
			}
			catch (CloneNotSupportedException e) {
				// ignored
			}
			newCatalog.setRegistered(true);
		}
		catch (SQLException sqlEx) {
			_logger.error(String.format("Failed to create catalog=[%s] where fed server=[%s] and data service=[%s] and native catalog=[%s]",
			 catalogName, fedServerName, dataServiceName, nativeCatalogName), sqlEx);
			throw sqlEx;
		}
		return newCatalog;
	}

	public final void updateMedadataConnectionUsedForCatalog(ICatalog catalog)
	 throws DataServiceException, FedServerConnectionException, SQLException {
		assert FedServerAssertionHelper.isValidObjRef(catalog);
		updateMedadataConnectionUsedForCatalogImpl(catalog);
	}

	protected void updateMedadataConnectionUsedForCatalogImpl(ICatalog cat)
	 throws DataServiceException, FedServerConnectionException, SQLException {
		assert FedServerAssertionHelper.allHaveData(cat.getCatalogName());
		String alterDDL = "ALTER CATALOG \"%s\" {options(xset conopts(metacon %s))}";
		// Requires a Catalog instance with a non-null metadata flag; the cast and booleanValue()
		// fail otherwise. Example: SALES with the flag true gives ALTER CATALOG "SALES"
		// {options(xset conopts(metacon yes))}.
		String alterStr = String.format(alterDDL,
		 Attr.escapeDoubleQuotes(cat.getCatalogName()),
		 ((Catalog) cat).getMetadataConnectionUsed().booleanValue()?"yes":"no");
		try {
			_logger.debug("Alterring catalog " + cat.getCatalogName() + " on data service " + cat.getDataServiceName() + " of federation server " + cat.getFedServerName());
			_logger.debug(alterStr);
			executeUpdateSQL(cat, alterStr);
		}
		catch (SQLException sqlEx) {
			// The log assumes the previous value was the opposite of the requested one.
			_logger.error(String.format("Failed to alter catalog=[%s] option metacon from %s to %s",
			 cat.getCatalogName(), (!((Catalog) cat).getMetadataConnectionUsed().booleanValue()?"yes":"no"),
			 ((Catalog) cat).getMetadataConnectionUsed().booleanValue()?"yes":"no"), sqlEx);
			throw sqlEx;
		}
	}

	public void renameSchema(String serverConnId, String catalogName, String oldSchemaName, String newSchemaName)
	 throws SQLException, FedServerConnectionException {

		String ddl = "ALTER SCHEMA \"%s\".\"%s\" RENAME TO \"%s\"";
		String query = String.format(ddl, Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(oldSchemaName),
		Attr.escapeDoubleQuotes(newSchemaName));

		try {
			_logger.debug("Renaming schema " + catalogName + "." + oldSchemaName + " to " + catalogName + "." + newSchemaName + " on federation server " + serverConnId);
			_logger.debug(query);
			executeUpdateSQL(serverConnId, query);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to rename schema, " + catalogName + "." + oldSchemaName + " to " + catalogName + "." + newSchemaName + ", on " + serverConnId);
			logThenRethrowSqlException(sqlEx);
		}
	}

	/**
	 * Get a list of schemas for the given catalog on the data service on the
	 * target federation server.
	 *
	 * @param dataService
	 *            The dataService whose schemas should be listed on the
	 *            Federation Server.
	 * @param catalog
	 *            The catalog whose schemas should be listed.
	 * @throws SchemaException
	 *             When the schemas for the data service cannot be retrieved for
	 *             any reason detected.
	 */
	public ISchema[] getSchemas(IDataService dataService, String catalog)
	 throws SchemaException, FedServerConnectionException {

		ArrayList<ISchema> retval = new ArrayList<ISchema>();

		String connID = dataService.getServerConnectionId();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			_logger.debug("Getting schemas for catalog " + catalog + " on data service " +
			 dataService.getName() + " of federation server " + connID);
			stmt = prepareStatement(connID,
			 "SELECT   A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME," +
			 "         B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE" +
			 " FROM     Schemas A" +
			 "      LEFT OUTER JOIN Config_Schemas B" +
			 "      ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME)" +
			 " WHERE    A.CATALOG_NAME = '%s' ORDER BY A.SCHEMA_NAME, B.SEQUENCE",
			 Attr.escapeStringValue(catalog));

			rs = stmt.executeQuery();

			ISchema curSchema = null;
			// Rows come ordered by schema name and sequence. A schema's driver properties are
			// populated once its last row has been seen: when the next schema starts, or after the
			// loop.
			while (rs.next()) {
				String name = rs.getString(1);
				String data = rs.getString(6);
				if (curSchema != null && curSchema.getSchemaName().compareToIgnoreCase(name) == 0) {
					// Append to current schema configuration
					curSchema.appendToConfiguration(data);
				}
				else {
					if (curSchema != null) {
						curSchema.populateDriverProperties();
					}
					curSchema = new Schema();
					curSchema.setDataService(dataService);
					curSchema.setSchemaName(name);
					curSchema.setCatalogName(rs.getString(2));
					curSchema.setUserName(rs.getString(3));
					curSchema.setIsRegistered(true);
					curSchema.setConfiguration(data);
					retval.add(curSchema);
				}
			}
			if (curSchema != null) {
				curSchema.populateDriverProperties();
			}
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to get schema list for {}", connID);
			_logger.error("getSchemas", sqlEx);
			throw new SchemaException("Failed to get schema list.",
			 sqlEx,
			 dataService.getServerConnectionId(),
			 FedServerObjectExceptionCode.GET);
		}
		finally {
			// close rs and release stmt
			safeClose(rs, stmt);
		}
		// Runs after the result set is closed, on every schema in the list, so each schema's
		// populateDriverProperties runs a second time here.
		int count = retval.size();
		for (int i = 0; i < count; i++) {
			retval.get(i).populateDriverProperties();
		}
		_logger.debug("Retrieved " + count + " schemas from catalog " + catalog + " on data service " + dataService + " of federation server " + connID);

		return retval.toArray(new ISchema[retval.size()]);
	}

	public ISchema getSchema(String serverConnId, String catalogName, String schemaName)
	 throws SQLException, FedServerConnectionException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ISchema curSchema = null;
		try {
			_logger.debug("Getting properties for schema " + catalogName + "." + schemaName + " on federation server " + serverConnId);
			stmt = prepareStatement(serverConnId,
			 "SELECT   A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME," +
			 "         B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE, " +
			 "\t\t C.DATA_SERVICE_NAME" +
			 " FROM     CATALOGS C, Schemas A" +
			 "      LEFT OUTER JOIN Config_Schemas B" +
			 "      ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME)" +
			 " WHERE    A.CATALOG_NAME = '%s' AND A.SCHEMA_NAME = '%s'" +
			 " AND C.CATALOG_NAME = A.CATALOG_NAME ORDER BY A.SCHEMA_NAME, B.SEQUENCE",
			 Attr.escapeStringValue(catalogName), Attr.escapeStringValue(schemaName));
			rs = stmt.executeQuery();
			// The join with CATALOGS supplies the data service name. The WHERE clause fixes one
			// schema, so the rows differ only by configuration chunk.
			while (rs.next()) {
				String dataServiceName = rs.getString("DATA_SERVICE_NAME");
				String name = rs.getString(1);
				String data = rs.getString(6);
				if (curSchema != null && curSchema.getSchemaName().compareToIgnoreCase(name) == 0) {
					// Append to current schema configuration
					curSchema.appendToConfiguration(data);
				}
				else {
					curSchema = new Schema();
					// A DataServiceException from this lookup is caught below: it is logged and
					// rethrown as an SQLException.
					curSchema.setDataService(getDataService(serverConnId, dataServiceName));
					curSchema.setSchemaName(name);
					curSchema.setCatalogName(rs.getString(2));
					curSchema.setUserName(rs.getString(3));
					curSchema.setIsRegistered(true);
					curSchema.setConfiguration(data);
				}
			}
			if (curSchema != null) {
				curSchema.populateDriverProperties();
			}
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed find schema: " + serverConnId + "." + catalogName + "." + schemaName, sqlEx);
			logThenRethrowSqlException(sqlEx);
			return curSchema;
		}
		catch (
		DataServiceException
		 e) {
			_logger.error("Failed find schema: " + serverConnId + "." + catalogName + "." + schemaName, e);
			throw new SQLException(e);
		}
		finally {
			safeClose(rs, stmt);
		}

		return curSchema;
	}

	/**
	 * Create or update the owner of the provided non-base schema.
	 *
	 * @param schema
	 *            The updated values for the schema
	 */
	private void updateNativeSchema(ISchema schema)
	 throws SQLException, FedServerConnectionException {

		// The server's state decides between ALTER and CREATE. The argument's own registered flag
		// only picks the log message.
		ISchema schemaInServer = getSchema(schema.getServerConnectionId(),
		 schema.getCatalogName(), schema.getName());

		String ddl = "";
		// A null owner becomes an empty string inside the quotes, as in OWNER TO "".
		String ownerName = schema.getUserName() != null ? schema.getUserName():"";

		if (schemaInServer != null && schemaInServer.getIsRegistered()) {
			//Edit the schema
			String sql = "ALTER SCHEMA \"%s\".\"%s\" OWNER TO \"%s\"";

			ddl = String.format(sql,
			 Attr.escapeDoubleQuotes(schema.getCatalogName()),
			 Attr.escapeDoubleQuotes(schema.getSchemaName()),
			 Attr.escapeDoubleQuotes(ownerName));
		}
		else {

			String sql = "CREATE SCHEMA \"%s\".\"%s\" OWNER \"%s\"";

			ddl = String.format(sql, Attr.escapeDoubleQuotes(schema.getCatalogName()),
			 Attr.escapeDoubleQuotes(schema.getSchemaName()), Attr.escapeDoubleQuotes(ownerName));
		}

		try {
			if (schema.getIsRegistered()) {
				_logger.debug("Changing owner of schema " + schema.getCatalogName() + "." + schema.getName() + " to " + ownerName + " on data service " + schema.getDataServiceName() + " of federation server " + schema.getFedServerName());
			}
			else {
				_logger.debug("Creating schema " + schema.getCatalogName() + "." + schema.getName() + " with owner " + ownerName + " on data service " + schema.getDataServiceName() + " of federation server " + schema.getFedServerName());
			}
			_logger.debug(ddl);
			executeUpdateSQL(schema, ddl);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to update schema, " + schema.getCatalogName() + "." + schema.getSchemaName() + ", on " + schema.getDataService().getFedServerName());
			logThenRethrowSqlException(sqlEx);
		}
	}

	/**
	 * Update the data for the provided schema.
	 *
	 * @param schema
	 *            The updated values for the schema
	 * @param originalSchemaName
	 *            The old schema name
	 * @throws DataServiceException
	 *             When the driver properties cannot be obtained.
	 * @throws FedServerConnectionException
	 *             When the connection to the Federation Server could not be
	 *             established.
	 * @throws SQLException
	 *             When a error occurs during the update operation(s).
	 */
	public void updateSchema(ISchema schema, String originalSchemaName)
	 throws DataServiceException, FedServerConnectionException, SQLException {
		// Services that isBaseOrSASHDAT rejects skip the option diff; they only get their owner
		// created or changed, and the method returns.
		if (!ServiceType.isBaseOrSASHDAT(schema.getDataService().getItemType())) {
			//not a base schema
			updateNativeSchema(schema);
			return;
		}

		Map<String, Map<String, String>> options = schema.getDriverProperties();

		// Precondition: the schema must exist on the server under originalSchemaName. Otherwise
		// oldSchema is null and the next line throws NullPointerException.
		ISchema oldSchema = getSchema(schema.getDataService().getServerConnectionId(),
		 schema.getCatalogName(), originalSchemaName);
		Map<String, Map<String, String>> oldOptions = oldSchema.getDriverProperties();

		Map<String, Map<String, String>> addedDrivers = new HashMap<String, Map<String, String>>();
		Map<String, Map<String, String>> updatedDrivers = new HashMap<String, Map<String, String>>();

		// Driver keys in both maps are SET, keys only in the new map are ADD, and keys left in
		// oldOptions after the removals are DROP. Worked example: old {A, B} and new {B, C} give
		// ADD C, SET B and DROP A. oldOptions is changed in place; it comes from the schema just
		// read back from the server.
		for (Map.Entry<String, Map<String, String>> entry: options.entrySet()) {
			if (oldOptions.containsKey(entry.getKey())) {
				updatedDrivers.put(entry.getKey(), entry.getValue());
				oldOptions.remove(entry.getKey());
			}
			else {
				addedDrivers.put(entry.getKey(), entry.getValue());
			}
		}
		Map<String, Map<String, String>> removedDrivers = oldOptions;
		String ownerName = schema.getUserName() != null ? schema.getUserName():"";

		String sql = "ALTER SCHEMA \"%s\".\"%s\" OWNER TO \"%s\"";
		String ownerStr = String.format(sql,
		 Attr.escapeDoubleQuotes(schema.getCatalogName()),
		 Attr.escapeDoubleQuotes(schema.getSchemaName()),
		 Attr.escapeDoubleQuotes(ownerName));

		// With all three parts present, the body reads " ADD ..., SET ..., DROP A". A comma is
		// written only between two non-empty parts.
		sql = "ALTER SCHEMA \"%s\".\"%s\" {OPTIONS (%s%s%s%s%s)}";
		String alterStr = String.format(sql,
		 Attr.escapeDoubleQuotes(schema.getCatalogName()),
		 Attr.escapeDoubleQuotes(schema.getSchemaName()),
		 getAlterSchemaOption("ADD", addedDrivers),
		 (addedDrivers.size() > 0 && updatedDrivers.size() > 0) ? "," : "",
		 getAlterSchemaOption("SET", updatedDrivers),
		 (removedDrivers.size() > 0 && (addedDrivers.size() > 0 || updatedDrivers.size() > 0)) ? "," : "",
		 getAlterSchemaOption("DROP", removedDrivers));

		try {
			_logger.debug("Changing owner of schema " + schema.getCatalogName() + "." + schema.getName() + " to " + ownerName + " on data service " + schema.getDataServiceName() + " of federation server " + schema.getFedServerName());
			_logger.debug(ownerStr);
			// The owner change runs first; if it fails, the option changes are never sent.
			executeUpdateSQL(schema, ownerStr);
			_logger.debug("Altering schema " + schema.getCatalogName() + "." + schema.getName() + " on data service " + schema.getDataServiceName() + " of federation server " + schema.getFedServerName());
			_logger.debug(alterStr);
			executeUpdateSQL(schema, alterStr);
		}
		catch (SQLException sqlEx) {
			_logger.error("Failed to alter schema, " + schema.getCatalogName() + "." + schema.getSchemaName() + ", on " + schema.getDataService().getFedServerName());
			logThenRethrowSqlException(sqlEx);
		}
	}

	/**
	 * Entries are joined with commas, each prefixed with the verb. For DROP only the key is
	 * written. For ADD and SET the key itself is not written: a value map holding DRIVER is
	 * written as CONOPTS followed by the formatted values, and any other map as the formatted
	 * values alone. HashMap iteration means the entry order is not fixed.
	 */
	private String getAlterSchemaOption(String verb, Map<String, Map<String, String>> options)
	 throws DataServiceException {
		StringBuilder opts = new StringBuilder();
		int i = 0;

		for (Map.Entry<String, Map<String, String>> entry: options.entrySet()) {

			if (i != 0) {
				opts.append(",");
			}

			opts.append(" " + verb + " ");
			if ("DROP".equalsIgnoreCase(verb)) {
				opts.append(entry.getKey());
			}
			else {
				boolean isConOpts = false;
				if (entry.getValue().containsKey("DRIVER")) {
					opts.append("CONOPTS");
					isConOpts = true;
				}
				try {
					// A map that OptionsFormatter rejects fails the whole statement.
					opts.append(OptionsFormatter.toBNFString(entry.getValue(), isConOpts));
				}
				catch (
				BadFormatDataException
				 e) {
					throw new DataServiceException("The driver options are bad format.", e);
				}
			}
			i++;
		}

		return opts.toString();
	}

	public ISchema createBaseSchema(ISchema schema)
	 throws
		 DataServiceException,
	 FedServerConnectionException,
	 SQLException {

		IDataService dataService = schema.getDataService();
		String schemaName = schema.getSchemaName();
		String catalogName = schema.getCatalogName();
		String ownerName = schema.getUserName();
		Map<String, Map<String, String>> options = schema.getDriverProperties();

		StringBuilder opts = new StringBuilder();
		int i = 0;
		// Uses the same formatting as getAlterSchemaOption, without a verb.
		for (Map.Entry<String, Map<String, String>> entry: options.entrySet()) {

			if (i != 0) {
				opts.append(",");
			}
			boolean isConOpts = false;
			if (entry.getValue().containsKey("DRIVER")) {
				opts.append(String.format("%s", "CONOPTS"));
				isConOpts = true;
			}
			try {
				opts.append(OptionsFormatter.toBNFString(entry.getValue(), isConOpts));
			}
			catch (
			BadFormatDataException
			 e) {
				throw new DataServiceException("The driver options are bad format.", e);
			}

			i++;
		}

		String createSchemaSQL = "";
		// A null or empty owner leaves out the OWNER clause. With no driver properties the
		// statement ends in {OPTIONS()}. Example: CREATE SCHEMA "C"."S" OWNER "U" {OPTIONS(...)}.
		if (StringUtils.isNotEmpty(ownerName)) {
			createSchemaSQL = String.format("CREATE SCHEMA \"%s\".\"%s\" OWNER \"%s\" {OPTIONS(%s)}",
			 Attr.escapeDoubleQuotes(catalogName),
			 Attr.escapeDoubleQuotes(schemaName),
			 Attr.escapeDoubleQuotes(ownerName), opts);
		}
		else {
			createSchemaSQL = String.format("CREATE SCHEMA \"%s\".\"%s\" {OPTIONS(%s)}",
			 Attr.escapeDoubleQuotes(catalogName),
			 Attr.escapeDoubleQuotes(schemaName), opts);

		}

		try {
			if (StringUtils.isNotEmpty(ownerName)) {
				_logger.debug("Creating schema " + schema.getCatalogName() + "." + schema.getName() + " with owner "
				 + ownerName + " on data service " + schema.getDataServiceName() + " of federation server "
				 + schema.getFedServerName());
			}
			else {
				_logger.debug("Creating schema " + schema.getCatalogName() + "." + schema.getName() + " with no owner on data service " + schema.getDataServiceName() + " of federation server " + schema.getFedServerName());
			}
			_logger.debug(createSchemaSQL);
			executeUpdateSQL(schema, createSchemaSQL);
		}
		catch (SQLException sqlEx) {
			_logger.error(String.format("Failed to create schema [%s] where fed server=[%s] and data service=[%s] and catalog =[%s]",
			 schemaName, dataService.getFedServerName(), dataService.getName(), catalogName), sqlEx);
			throw sqlEx;
		}
		// The result is re-read from the server; it is null if the schema cannot be found under
		// that name.
		return getSchema(dataService.getServerConnectionId(), catalogName, schemaName);
	}

}
