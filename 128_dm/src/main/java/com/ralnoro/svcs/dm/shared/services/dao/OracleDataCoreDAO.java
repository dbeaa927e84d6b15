package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * An Oracle specific implementation of the data core DAO.
 * 
 */
public class OracleDataCoreDAO extends DMDataCoreDAO {

	private static final Logger logger = Logger.getLogger(OracleDataCoreDAO.class);
	
	/**
	 * Constructor.
	 */
	public OracleDataCoreDAO() {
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
					rs = state.executeQuery(generateTableQueryString(catalog, schema, table, 1, null));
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
			String table, int limit, String where) {
		String tableStr = getTableDisplayName(quoteIdentifier(catalog), quoteIdentifier(schema), quoteIdentifier(table));
		String result = "select * from " + tableStr + "";
		if (where != null) {
			// if there's both a where and that there's a limit, we need an AND so that the limit works
			result = result + " " + where;
			if (limit > 0) {
				result = result + " and ROWNUM <= " + limit;
			}
		}
		else if( limit > 0 ) {
			result = result + " where ROWNUM <= " + limit;
		}
		return result;
	}
	
	@Override
	protected DataSource getDataSource( IJdbcServer server ) 
				throws InternalServerErrorException {
		BasicDataSource ds = getBasicDataSource(server);
		ds.addConnectionProperty("oracle.jdbc.J2EE13Compliant",
                "true");
		return ds;
	}
}
