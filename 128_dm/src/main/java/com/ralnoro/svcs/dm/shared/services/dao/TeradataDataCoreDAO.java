package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * A Teradata specific implementation of the data core DAO.
 * 
 */
public class TeradataDataCoreDAO extends DMDataCoreDAO {

	private static final Logger logger = Logger.getLogger(TeradataDataCoreDAO.class);
	
	/**
	 * Constructor.
	 */
	public TeradataDataCoreDAO() {
		// calls the parent constructor
		super();
	}

	/**
	 * Returns the table metadata for a table in the database. The metadata will
	 * include the column definitions.
	 * <p>
	 * If the database does not support schemas and/or catalogs then the
	 * corresponding parameter can be null.
	 * </p>
	 * 
	 * @param ds
	 *            The data source for the database.
	 * @param catalog
	 *            The database catalog, can be null.
	 * @param schema
	 *            The database schema, can be null.
	 * @param table
	 *            The name of the table to retrieve.
	 * @return An table metadata object.
	 * @throws FederationDataException 
	 */
	@Override
	public TableMetadata getTableMetadata(DataSource ds, String catalog, String schema, String table) throws FederationDataException {
		TableMetadata returnValue = null;
		if( null != table ) {
			Connection conn = null;
			ResultSet rs = null;
			Statement state = null;
			try {
				conn = ds.getConnection();
				if( null != conn ) {
					/* Limit the number of returned rows -
					 * the number is in a setting.
					 */
					state = conn.createStatement();
					setMaximumnNumberOfReturnRows(state);
					// a condition that is never true returns only the column metadata
					rs = state.executeQuery(generateTableQueryString(catalog, schema, table, 0, "where 0=1"));
					if( null != rs ) {
						returnValue = getTableMetadata(rs, null);
					}
					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;
					conn = null;
				}
			} catch (SQLException ex) {
				logger.debug(ex.getLocalizedMessage(), ex);
				throw new FederationDataException(ex);
			} finally {
				closeConnection(conn, rs, state);
			}
		}
		if(null != returnValue) {
			returnValue.setCatalog(catalog);
			returnValue.setSchema(schema);
			returnValue.setName(table);
		}
		return returnValue;
	}
	
	@Override
	protected String generateTableQueryString(String catalog, String schema,
			String table, int ignore, String where) {
		table = String.format("\"%s\"", table == null ? null : table.replace("\"", "\"\""));
		String tableStr = getTableDisplayName(catalog, schema, table);
		String result = "select * from " + tableStr + "";
		if (where != null) {
			result = result + " " + where;
		}
		return result;
	}
}
