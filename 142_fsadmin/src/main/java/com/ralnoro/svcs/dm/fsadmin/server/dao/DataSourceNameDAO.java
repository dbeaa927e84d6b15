/*
 * Reads, creates, edits, renames and deletes data source names (DSNs) on a federation server
 * connection. It also keeps the child lists of group DSNs. Reads run one joined query and fold the
 * many rows for each DSN into one DataSourceName, with its configuration, content and child names.
 * Writes ask the DSN object for DDL, passing whether the connection is administratable, and run it
 * through the inherited executeUpdateSQL. Most writes then re-read the DSN by name so the caller
 * gets the stored state. Group updates compare the current and new child lists and issue separate
 * add and drop statements for the differences.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.DataSourceNameException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNDeleteResult;
import com.ralnoro.svcs.dm.fsadmin.client.model.DataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.DetailedWarning;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.util.FedServerAssertionHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Each public write wraps SQLException in DataSourceNameException, while
 * FedServerConnectionException passes through to the caller unchanged.
 */
public class DataSourceNameDAO extends FedServerBaseDAO {

	@Log
	private Logger _logger;
	
	/**
	 * Returns the single DSN matching the given connection, service and name, or null when the
	 * query returns no rows.
	 */
	public IDataSourceName getDataSourceName(String serverConnId, String dataServiceName,
			String dataSourceName) throws FedServerConnectionException, DataSourceNameException {
        IDataSourceName dsName = null;
        try {
			// Get all data source names for the specified data service.
			// If no data source name is specified then all data source names 
			// for all data services are returned (pass null for dataSourceName).
			IDataSourceName[] names = getDataSourceNames(serverConnId,
					dataServiceName, dataSourceName);
			assert FedServerAssertionHelper.isValidObjRef(names);

			// A matching name is expected to fold into at most one DSN; with assertions off, any
			// extra results are ignored and the first is returned.
			assert names.length <= 1;
			// If there is at least 1 item, then return that.
			if (names.length > 0) {
				dsName = names[0];
			}
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}
        return dsName;
	}
	
	/**
	 * Retrieve data source names, including their DSN data, content, and child data source names (if applicable).
	 *
	 * @param serverConnId the fedserver connection Id.
	 * @param dataServiceName the name of the data service for which to retrieve data source names.
	 * @return an array of data source names and their dsn data and content.
	 * @throws SQLException
	 */
	public IDataSourceName[] getDataSourceNames(String serverConnId, String dataServiceName)
			throws SQLException, FedServerConnectionException {
		assert StringUtils.isNotEmpty(serverConnId);
		
		// A null DSN name adds no name filter, so every DSN of the service (or of the whole
		// server) is returned.
		return getDataSourceNames(serverConnId, dataServiceName, null);
	}

	/**
	 * Retrieve data source names, including their DSN data, content, and child data source names (if applicable).
	 *
	 * @param serverConnId the fedserver connection Id.
	 * @param dataServiceName the name of the data service for which to retrieve data source names.
	 * @param dataSourceName to retrieve only a specific one
	 * @return an array of data source names and their dsn data and content.
	 * @throws SQLException
	 */
	public IDataSourceName[] getDataSourceNames(String serverConnId,
			String dataServiceName, String dataSourceName) throws SQLException, FedServerConnectionException {
		
		// Holds the DSNs in the order the query returns them, which is by DSN name.
		ArrayList<IDataSourceName> retval = new ArrayList<IDataSourceName>();
		
		// If a data service is specified then prepare change the where clause. 
		String whereClause = "";
		// Builds the filter from the two optional arguments. For example, service "S" and DSN "N"
		// give "WHERE A.DATA_SERVICE_NAME = 'S' AND A.DSN_NAME = 'N' ", and with neither the
		// clause stays empty. Each fragment ends in a space so that ORDER BY can follow it
		// directly.
		if ((dataServiceName != null) && (dataServiceName.length() > 0)) {
			whereClause = "WHERE A.DATA_SERVICE_NAME = '" + Attr.escapeStringValue(dataServiceName)
					+ "' ";
		}
		
		// The second condition starts the clause if the service filter was not set, and is joined
		// with AND otherwise.
		if (StringUtils.isNotEmpty(dataSourceName)) {
			if (StringUtils.isEmpty(whereClause)) {
				whereClause = "WHERE A.DSN_NAME = '" + Attr.escapeStringValue(dataSourceName) + "' ";
			} else {
				whereClause += "AND A.DSN_NAME = '" + Attr.escapeStringValue(dataSourceName) + "' ";
			}
		}

		// Note: The outer joins multiply the number of rows returned by a query based on data service content.
		String selectStr = "SELECT   A.DSN_NAME, A.DATA_SERVICE_NAME, A.DESC, A.FORMAT,"
				+ "          A.OWNER_NAME, A.OWNER_ID, A.OWNER_TYPE, A.DSN_TYPE,"
				+ "          B.TYPE, C.DSN_NAME, C.DATA, C.SEQUENCE,"
				+ "          D.DSN_NAME, D.CONTENT, D.SEQUENCE, E.CHILD_DSN_NAME"
				+ " FROM Data_Source_Names A"
				+ "    INNER JOIN Data_Services B ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME"
				+ "    LEFT OUTER JOIN Config_Dsns C ON A.DSN_NAME = C.DSN_NAME"
				+ "    LEFT OUTER JOIN Dsn_Content D ON A.DSN_NAME = D.DSN_NAME"
				+ "    LEFT OUTER JOIN Dsn_Lineage E ON A.DSN_NAME = E.DSN_NAME "
				+ whereClause +
				"ORDER BY A.DSN_NAME, C.SEQUENCE, D.SEQUENCE, E.CHILD_DSN_NAME";

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			if (dataServiceName != null && dataServiceName.length() > 0) {
				_logger.debug("Getting data source names for data service {} from federation server {}", dataServiceName, serverConnId);
			} else {
				_logger.debug("Getting data source names from federation server {}", serverConnId);
			}
			
			
			// The statement comes from the inherited helper for this connection id; the SQL is
			// already complete, so no parameters are bound.
			stmt = prepareStatement(serverConnId, selectStr);
			rs = stmt.executeQuery();

			// lastDSN is the DSN currently being filled; childNames collects its children until
			// the next DSN starts or the rows run out.
			IDataSourceName lastDSN = null;
			ArrayList<String> childNames = null;

			// lastDataSeq detects repeated configuration rows by comparing with the previous row
			// only. That works because the ORDER BY puts C.SEQUENCE before D.SEQUENCE, so equal
			// data sequences are always adjacent.
			String lastDataSeq = "";
			String lastContentSeq = "";
			String lastChildName = "";
			// Content sequences repeat in a cycle within each configuration sequence. A set of
			// every content sequence already seen for the current DSN is therefore needed, not
			// just the last one.
			Set<String> seenContentSeqs = new HashSet<String>();

			while (rs.next()) {
				
				// Row Data Columns:
				//   DSN_NAME, DATA_SERVICE_NAME, DESC, FORMAT, OWNER_NAME, OWNER_ID, OWNER_TYPE, DSN_TYPE, TYPE,
				//   CONFIG_DSNS.DSN_NAME, DATA, CONFIG_DSNS.SEQUENCE,
				//   DSN_CONTENT.DSN_NAME, CONTENT, DSN_CONTENT.SEQUENCE, CHILD_DSN_NAME

				String dsnName = rs.getString(1);
				String dataSvcName = rs.getString(2);
				String desc = rs.getString(3);
				String format = rs.getString(4);
				String ownerName = rs.getString(5);
				String ownerId = rs.getString(6);
				String ownerType = rs.getString(7);
				String dsnType = rs.getString(8);
				String dataServiceType = rs.getString(9);
				// Columns 10 and 13 are the DSN_NAME copies from Config_Dsns and Dsn_Content and
				// are not read.
				String data = rs.getString(11);
				String dataSeq = rs.getString(12);
				String content = rs.getString(14);
				String contentSeq = rs.getString(15);
				String childName = rs.getString(16);
				
				// A row whose name equals the current DSN's name (ignoring case) is merged into
				// it. Example: two config rows (C1, C2), two content rows (D1, D2) and one child X
				// arrive as (C1,D1,X), (C1,D2,X), (C2,D1,X), (C2,D2,X). The first row creates the
				// DSN. The second appends D2. The third appends C2. The fourth adds nothing. The
				// result holds configuration C1+C2, content D1+D2 and children [X].
				if ((lastDSN != null) && (lastDSN.getDsnName().compareToIgnoreCase(dsnName) == 0)) {
					// We get multiple rows for a single data source name due to outer joins and multiplication
					// of rows due to the multivalued data and content columns.
  
					// It's possible to have CONFIG_DSN rows which have the same dsnName. In this case, the
					// sequences are the same value and that causes a duplicate row be returned. So before
					// we append the data from this row, check the sequence numbers to see if we've already
					// added this data.
					if ((data != null) && (dataSeq != null) && (!dataSeq.equals(lastDataSeq))) {
						// Config data is appended only when a non-null sequence differs from the
						// last one; rows with a null sequence add nothing here.
						lastDSN.appendToConfiguration(data);
						lastDataSeq = dataSeq;
					}
					
					// Do the same sequence number check for content.
					if ((content != null) && (contentSeq != null) && seenContentSeqs.add(contentSeq)) {
						lastDSN.appendToContent(content);
						lastContentSeq = contentSeq;
					}

					// The child list is created on the first child seen for this DSN, and
					// duplicate names produced by the joins are skipped.
					if ((childName != null) && ((childNames == null) || !childNames.contains(childName))) {
						if (childNames == null) {
							childNames = new ArrayList<String>();
						}
						childNames.add(childName);
						lastChildName = childName;
					}
				} else {
					// A new name starts, so the finished DSN gets its collected children before
					// childNames is reset. A DSN with no children never has setChildNames called.
					if ((lastDSN != null) && (childNames != null)) {
						lastDSN.setChildNames(childNames.toArray(new String[childNames.size()]));
						childNames = null;
					}
					
					// Fields that occur once per DSN are taken from its first row only; later rows
					// can add only data, content and children.
					lastDSN = new DataSourceName();
					lastDSN.setDsnName(dsnName);
					lastDSN.setDataServiceName(dataSvcName);
					lastDSN.setDataServiceType(dataServiceType);
					lastDSN.setDescription(desc);
					lastDSN.setFormat(format);
					lastDSN.setOwnerName(ownerName);
					lastDSN.setOwnerId(ownerId);
					lastDSN.setOwnerType(ownerType);
					lastDSN.setDsnType(dsnType);
					// The first row's data and content start the values that the merge branch
					// appends to; they may be null when the outer join found nothing.
					lastDSN.setConfiguration(data);
					lastDSN.setContent(content);
					lastDSN.setServerConnectionId(serverConnId);

					if (childName != null) {
						childNames = new ArrayList<String>();
						childNames.add(childName);
					}

					// Resets the duplicate trackers for the new DSN, using an empty string when
					// the first row had no sequence.
					lastDataSeq = (dataSeq != null) ? dataSeq : "";
					lastContentSeq = (contentSeq != null) ? contentSeq : "";
					// Content sequences from the previous DSN must not suppress this DSN's
					// content, so the set is cleared before it is seeded.
					seenContentSeqs.clear();
					if (contentSeq != null) {
						seenContentSeqs.add(contentSeq);
					}
					lastChildName = (childName != null) ? childName : "";

					// The object is added now and filled further in place by later rows.
					retval.add(lastDSN);
				}
			}

			// The last DSN never meets a name change, so its children are flushed here after the
			// loop.
			if ((lastDSN != null) && (childNames != null)) {
				lastDSN.setChildNames(childNames.toArray(new String[childNames.size()]));
			}
		} catch (SQLException sqlEx) {
			// The exception is logged and rethrown unchanged; callers such as getDataSourceName
			// wrap it.
			_logger.error("Failed to get data source names for {}", serverConnId);
			throw sqlEx;
		} finally {
			// Closes the result set and statement whether the loop finished or threw.
			safeClose(rs, stmt);
		}

		int count = retval.size();
		
		if (count == 1) {
			if (StringUtils.isNotEmpty(dataServiceName)) {
				_logger.debug("Retrieved 1 data source name for data service {} from federation server {}", dataServiceName, serverConnId);
			} else {
				_logger.debug("Retrieved 1 data source name from federation server {}", serverConnId);				
			}
		} else {
			if ((dataServiceName != null) && (dataServiceName.length() > 0)) {
				_logger.debug("Retrieved {} data source names for data service {} from federation server {}", count, dataServiceName, serverConnId);
			} else {
				_logger.debug("Retrieved {} data source names from federation server {}", count, serverConnId);				
			}
		}
		
		// Returns an empty array, never null, when no rows matched.
		return retval.toArray(new IDataSourceName[retval.size()]);
	}
	

	/**
	 * Whether the connection is administratable is passed to the DDL builder, so the same DSN can
	 * produce different statements on different connections.
	 */
	public IDataSourceName addDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException {
		assert dataSourceName != null;
		IFedServerConnection fedServerConnection = getFedServerConn(dataSourceName);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
        try {
			return addDataSourceNameImp(dataSourceName, dataSourceName.constructDDLForAdd(asAdministrator));
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}
	}
	

	public IDataSourceName addGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException {
		assert dataSourceName != null;
		IFedServerConnection fedServerConnection = getFedServerConn(dataSourceName);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
		try {
			return addDataSourceNameImp(dataSourceName, dataSourceName.constructDDLForAddGroup(asAdministrator));
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}
	}

	/**
	 * Runs the given DDL, then re-reads the DSN by name across all services and returns what was
	 * stored, or null if the re-read finds nothing.
	 */
	protected IDataSourceName addDataSourceNameImp(IDataSourceName dataSourceName, String updateStr) throws FedServerConnectionException, DataSourceNameException,
			SQLException {
		assert dataSourceName != null && StringUtils.isNotEmpty(updateStr);
	    String serverConnId = dataSourceName.getServerConnectionId();
	    IDataSourceName addedDSN = null;
		try {
            _logger.debug("Adding data source name {} to federation server {}", dataSourceName.getName(), serverConnId);
            _logger.debug(updateStr); 
            executeUpdateSQL(dataSourceName, updateStr);
            // A null service name here means the lookup is by DSN name alone.
            addedDSN = getDataSourceName(serverConnId, null, dataSourceName.getDsnName());
		} catch (SQLException sqlEx) {
			_logger.error("Failed to add data source name, {}, to {}", dataSourceName.getDsnName(), serverConnId);
			throw sqlEx;
		}
		return addedDSN;
	}

	/**
	 * The stored DSN is read before the update because the edit DDL is built from the difference
	 * between it and the edited object.
	 */
	public IDataSourceName editDataSourceName(IDataSourceName dataSourceNameToEdit) throws DataSourceNameException, FedServerConnectionException {
		assert dataSourceNameToEdit != null;
		IDataSourceName origDSN = getDataSourceName(dataSourceNameToEdit.getServerConnectionId(),
				dataSourceNameToEdit.getDataServiceName(), dataSourceNameToEdit.getName());
		IFedServerConnection fedServerConnection = getFedServerConn(dataSourceNameToEdit);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
		return editDataSourceNameImp(dataSourceNameToEdit, dataSourceNameToEdit.constructDDLForEdit(origDSN, asAdministrator));
	}

	/**
	 * Same as editDataSourceName, but builds group-edit DDL; the connection is looked up before
	 * the original is read.
	 */
	public IDataSourceName editGroupDataSourceName(IDataSourceName dataSourceNameToEdit) throws FedServerConnectionException, DataSourceNameException {
		assert dataSourceNameToEdit != null;
		IFedServerConnection fedServerConnection = getFedServerConn(dataSourceNameToEdit);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
		IDataSourceName origDSN = getDataSourceName(dataSourceNameToEdit.getServerConnectionId(),
				dataSourceNameToEdit.getDataServiceName(), dataSourceNameToEdit.getName());
		return editDataSourceNameImp(dataSourceNameToEdit, dataSourceNameToEdit.constructDDLForEditGroup(origDSN, asAdministrator));
	}

	/**
	 * Builds delete DDL from the name and force flag alone and runs it on the given connection;
	 * nothing is re-read.
	 */
	public void deleteDataSourceName(String serverConnId, String dataSourceName, boolean force)
	 throws FedServerConnectionException, DataSourceNameException {
		String updateStr = DataSourceName.constructDDLForDelete(dataSourceName, force);
        try {
			_logger.debug("Deleting data source name {} from federation server {}.", dataSourceName, serverConnId);
			_logger.debug(updateStr);
			executeUpdateSQL(serverConnId, updateStr);
		} catch (SQLException sqlEx) {
			_logger.error("Failed to delete data source name, " + dataSourceName + ", from " + serverConnId);
			throw new DataSourceNameException(sqlEx);			
		}
	}

	/**
	 * Deletes each name in turn and collects the outcome instead of stopping at the first failure.
	 */
	public DSNDeleteResult deleteDataSourceNames(String serverConnId,
			String[] dataSourceNames, boolean force) throws FedServerConnectionException {
		DSNDeleteResult result;
		assert StringUtils.isNotEmpty(serverConnId);
		assert dataSourceNames != null;

		result = new DSNDeleteResult();
		for (String dataSourceName : dataSourceNames) {
		    try {
			    deleteDataSourceName(serverConnId, dataSourceName, force);
			    result.addDeletedDSNName(dataSourceName);
		    } catch (DataSourceNameException e) {
		       _logger.debug("Error while deleting DSN {}", dataSourceName, e);
		       DetailedWarning warning = new DetailedWarning();
		       warning.setLabel(String.format("Unable to delete \"%s\"", dataSourceName));
		       warning.setDetails(e.getMessage());
		       result.addWarning(warning);
		    }
		}
		return result;
	}

	/**
	 * Runs the rename DDL and returns the DSN re-read under its new name.
	 */
	public IDataSourceName renameDataSourceName(String serverConnId, String dataSourceName, String newDataSourceName) throws DataSourceNameException,
			FedServerConnectionException {
		String updateStr = DataSourceName.constructDDLForRename(dataSourceName, newDataSourceName);
		IDataSourceName dataServiceName = null;
        try {
			executeUpdateSQL(serverConnId, updateStr);
			_logger.debug("Renaming data source name " + dataSourceName + " to " + newDataSourceName + " on federation server " + serverConnId);
			_logger.debug(updateStr);
			dataServiceName = getDataSourceName(serverConnId, null, newDataSourceName);
		} catch (SQLException sqlEx) {
			_logger.error("Failed to rename data source name, " + dataSourceName + ", to, " + newDataSourceName + ", on " + serverConnId);
	        throw new DataSourceNameException(sqlEx);
		}

		return dataServiceName;
	}

	/**
	 * Returns null without running anything when the new child list is empty; otherwise edits the
	 * group and then reconciles its children.
	 */
	public IDataSourceName updateGroupDataSourceName(IDataSourceName currDataSourceName, IDataSourceName newDataSource)
																throws DataSourceNameException,	FedServerConnectionException {
		assert FedServerAssertionHelper.isValidObjRef(currDataSourceName);
		assert FedServerAssertionHelper.isValidObjRef(newDataSource);
		assert FedServerAssertionHelper.isValidObjRef(newDataSource.getChildNames());
		assert FedServerAssertionHelper.isValidObjRef(newDataSource.getChildNames().length > 0);
		
		IDataSourceName updatedGroupDataSourceName = null;
		
		// Save off the array of new children names.
		String[] newChildrenNames = newDataSource.getChildNames();

		if (newChildrenNames.length > 0) {
			// Update the group DSN and its child names collection
			updatedGroupDataSourceName = updateGroupDataSourceNameImp(currDataSourceName, newDataSource);
		}

		return updatedGroupDataSourceName;
	}

	/**
	 * Reads the current DSN and builds the schema-rename DDL from it with the new schema name; no
	 * result is returned.
	 */
	public void renameDefaultSchema(String serverConnId, String dataServiceName,
			String dsnName, IDataService dataService, String newSchemaName) throws FedServerConnectionException, DataSourceNameException {	
		
		IDataSourceName origDSN = getDataSourceName(serverConnId, dataServiceName, dsnName);
		IFedServerConnection fedServerConnection = getFedServerConn(serverConnId);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
		
		try {
			renameDefaultSchemaImp(origDSN, origDSN.constructDDLForRenameDefaultSchema(origDSN, asAdministrator,newSchemaName));
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}	
	
	}
	
	/**
	 * Runs the DDL against the connection that the DSN object belongs to.
	 */
	protected void renameDefaultSchemaImp(IDataSourceName dataSourceNameToEdit, String updateStr) throws FedServerConnectionException, SQLException {
		_logger.debug("Editing data source name {}.", dataSourceNameToEdit);
		executeUpdateSQL(dataSourceNameToEdit, updateStr);
	}
	
	/**
	 * Returns null when the new child list is empty; otherwise applies only the differences from
	 * the current children.
	 */
	public IDataSourceName updateChildrenGroupDataSourceName(IDataSourceName currDataSourceName, String[] newChildrenNames)
    throws FedServerConnectionException, DataSourceNameException {
		assert FedServerAssertionHelper.isValidObjRef(currDataSourceName);
		assert FedServerAssertionHelper.isValidObjRef(newChildrenNames);
		assert FedServerAssertionHelper.isValidObjRef(newChildrenNames.length > 0);
	
		IDataSourceName updatedGroupDataSourceName = null;
	
		if (newChildrenNames.length > 0) {
			// Now update it's child names collection
			updatedGroupDataSourceName = updateChildrenGroupDataSourceNameImp(currDataSourceName, newChildrenNames);
		}
	
		return updatedGroupDataSourceName;		
	}

	/**
	 * Callers set the children to remove on the object before calling, as
	 * updateChildrenGroupDataSourceNameImp does.
	 */
	public void dropFromGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException {
		try {
			_logger.debug("Removing data source names from group data source name {}", dataSourceName);
			executeUpdateSQL(dataSourceName, dataSourceName.constructDDLForDropFromGroupDsn(dataSourceName.getDsnName()));
		} catch (SQLException e) {
			_logger.error("Failed to drop DSName from group.");
			throw new DataSourceNameException(e);
		}
	}
	
	/**
	 * Runs the add-to-group DDL built from the object, then returns the group re-read by name.
	 */
	public IDataSourceName addToGroupDataSourceName(IDataSourceName dataSourceName) throws FedServerConnectionException, DataSourceNameException {
		String serverConnId = dataSourceName.getServerConnectionId();
		try {
			_logger.debug("Adding data source names to group data source name {} on federation server {}", dataSourceName.getName(), serverConnId);
			executeUpdateSQL(serverConnId, dataSourceName.constructDDLForAddToGroupDsn(dataSourceName.getDsnName()));
			return getDataSourceName(serverConnId, null, dataSourceName.getDsnName());
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}
	}
	
	/**
	 * The re-read sits outside the try, so its DataSourceNameException reaches the caller directly
	 * rather than being wrapped again.
	 */
	protected IDataSourceName editDataSourceNameImp(IDataSourceName dataSourceNameToEdit, String updateStr) throws FedServerConnectionException,
			DataSourceNameException {

		IDataSourceName dataServiceName = null;
		String serverConnId = dataSourceNameToEdit.getServerConnectionId();
		_logger.debug("Editing data source name {}  on federation server {}.", dataSourceNameToEdit.getName(), serverConnId);
		try {
			executeUpdateSQL(serverConnId, updateStr);
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}

		dataServiceName = getDataSourceName(serverConnId, null, dataSourceNameToEdit.getDsnName());
		return dataServiceName;
	}

	/**
	 * Reads the stored group through the new object's connection and service, but runs the edit on
	 * the current object's connection id. It then hands the new child list to the child
	 * reconciliation.
	 */
	protected IDataSourceName updateGroupDataSourceNameImp(IDataSourceName currDataSourceName, IDataSourceName newDataSource)
																	throws DataSourceNameException, FedServerConnectionException {
		IDataSourceName origDSN = getDataSourceName(newDataSource.getServerConnectionId(), newDataSource.getDataServiceName()
				, newDataSource.getName());
		String[] newChildrenNames = newDataSource.getChildNames();
		String serverConnId = currDataSourceName.getServerConnectionId();
		_logger.debug("Editing group data source name {} on federation server {}", newDataSource.getName(),serverConnId);
		IFedServerConnection fedServerConnection = getFedServerConn(newDataSource);
		boolean asAdministrator = fedServerConnection.getIsAdministratable();
		try {
			executeUpdateSQL(serverConnId, newDataSource.constructDDLForEditGroup(origDSN, asAdministrator));
		} catch (SQLException e) {
			throw new DataSourceNameException(e);
		}

		return updateChildrenGroupDataSourceNameImp(currDataSourceName, newChildrenNames);
	}

	/*
	 * Removes children which are not in the new list of child names; 
	 * Adds names to group data source name which are in newChildrenNames but not in the old list
	 */
	protected IDataSourceName updateChildrenGroupDataSourceNameImp(IDataSourceName currDataSourceName, String[] newChildrenNames)
			throws DataSourceNameException, FedServerConnectionException {
		// With no new children, nothing is added or dropped and the group is just re-read.
		if (newChildrenNames.length > 0) {

			// First get the old ones.
			Collection<String> collCurrChildrenNames = new ArrayList<String>();
			Set<String> childrenToDrop = new HashSet<String>();
			String[] currChildNames = currDataSourceName.getChildNames();
			if ((currChildNames != null) && (currChildNames.length > 0)) {
				collCurrChildrenNames.addAll(Arrays.asList(currChildNames));
				childrenToDrop.addAll(collCurrChildrenNames);
			}
			
			// Then compare them with the new ones to see which ones to drop and which to add.
			Collection<String> collNewChildrenNames = Arrays.asList(newChildrenNames);
			// Set differences give the changes. For example, current [A, B] and new [B, C] give
			// add {C} and drop {A}; B is left untouched.
			Set<String> childrenToAdd = new HashSet<String>(collNewChildrenNames);
			childrenToAdd.removeAll(collCurrChildrenNames);
			childrenToDrop.removeAll(collNewChildrenNames);
						

			// Now actually add/drop children from DSNs as necessary.
			if (childrenToAdd.size() > 0) {
				currDataSourceName.setChildNames(childrenToAdd.toArray(new String[0]));
				addToGroupDataSourceName(currDataSourceName);
			}
			
			// After this step currDataSourceName holds only the dropped names, not the group's
			// full child list.
			if (childrenToDrop.size() > 0) {
				currDataSourceName.setChildNames(childrenToDrop.toArray(new String[0]));
				dropFromGroupDataSourceName(currDataSourceName);
			}
		}

		// The final read returns the group's stored state after both steps.
		return getDataSourceName(currDataSourceName.getServerConnectionId(), null, currDataSourceName.getDsnName());
	}


	
}
