/*
 * Opens JDBC connections for the monitor layer. It first looks up either a data service or a DSN
 * through injected DAOs, then asks NativeDatabaseDAO for the connection. Both public methods
 * either return a connection or throw. Each failure goes through a private handler overload that
 * logs a message built from the connection id, the data service name and, for DSNs, the DSN name.
 * The handler then throws a MonitorDAOException subtype, chosen by whether there is an underlying
 * exception to wrap.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.server.dao.DataServiceDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.DataSourceNameDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.NativeDatabaseDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.DSNCreateConnectionMonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.DSNNotFoundMonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.DataServiceCreateConnectionMonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.DataServiceNotFoundMonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.MonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsConnectionFactory;

import java.sql.Connection;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class FsNativeConnectionFactory implements IFsConnectionFactory {
	@Log
	private Logger _logger;
	/**
	 * Spring fills these DAO fields by field injection, so the factory only works when it is
	 * obtained as a Spring bean; a plain new instance would leave them null.
	 */
	@Autowired
	private DataServiceDAO _dataServiceDAO;
	@Autowired
	private DataSourceNameDAO _dsnDAO;
	@Autowired
	private NativeDatabaseDAO _nativeDatabaseDAO;

	/**
	 * Creates a native database connection to the underlying database
	 *
	 * @param serverConnId
	 *            - the server connection
	 * @param dataServiceName
	 *            - the data service name
	 * @return the connection
	 */
	@Override
	public Connection createDbConnection(String serverConnId, String dataServiceName) throws MonitorDAOException {

		Connection conn = null;
		try {
			// The data service is resolved first and handed to the native DB DAO, whose returned
			// wrapper supplies the raw JDBC connection.
			IDataService ds =  _dataServiceDAO.getDataService(serverConnId, dataServiceName);
			conn = _nativeDatabaseDAO.getNativeDBConnection(ds).getNativeConn();
		} catch (Exception ex) {
		    // The handler always throws, so a failed attempt never reaches the return. Any caught
		    // exception, checked or unchecked, leaves as
		    // DataServiceCreateConnectionMonitorDAOException with the original as its cause.
		    createDbConnectionErrorHandler(serverConnId,dataServiceName,ex);
		}
		return conn;
	}
	
	/**
	 * Creates a native monitor connection to the underlying database,
	 * using the DSN looked up for the given data service.
	 * 
	 * @param serverConnId - Fed Server connection
	 * @param dataServiceName - Data Service Name
	 * @param dsnName - DSN Name
	 * @return the DB connection.
	 */
	@Override
	public Connection createMonitorDbConnection(String serverConnId,
			String dataServiceName, String dsnName) throws MonitorDAOException {
		Connection conn = null;
		try {
			IDataSourceName dsn = _dsnDAO.getDataSourceName(serverConnId, dataServiceName, dsnName);
			
			// A missing DSN shows up as a null lookup result rather than an exception.
			if(dsn != null) {
				
				conn = 	_nativeDatabaseDAO.getDBConnection(dsn,true);
			
			} else {				
			    // The three-String overload throws DSNNotFoundMonitorDAOException from inside this
			    // try block.
			    createDbConnectionErrorHandler(serverConnId,dataServiceName,dsnName);

			}
		} catch (DSNNotFoundMonitorDAOException ex) {
		    // Rethrown unchanged so the general catch below does not rewrap a not-found case as
		    // DSNCreateConnectionMonitorDAOException.
		    throw ex;
		} catch (Exception ex) {
		    createDbConnectionErrorHandler(serverConnId,dataServiceName,dsnName,ex);
		}
		
		return conn;
	}
	
	/**
	 * Passes a null exception, which selects the not-found branch of the four-argument handler.
	 */
	private void createDbConnectionErrorHandler(String serverConnId,String dataServiceName,String dsnName)
	    throws MonitorDAOException {
	    createDbConnectionErrorHandler(serverConnId,dataServiceName,dsnName,null);
	}

    private void createDbConnectionErrorHandler(String serverConnId,String dataServiceName,
	    String dsnName,Exception ex) throws MonitorDAOException {

	String errMsg =
	    "DSN not found where " + createCommonErrorString(serverConnId, dataServiceName) 
	    	+ ", DSN:" + dsnName;
	_logger.error(errMsg);

	// A null cause means the lookup found nothing. A non-null cause means a lookup or connection
	// step threw, and it is kept as the cause of the new exception.
	if(ex == null)
	    throw new DSNNotFoundMonitorDAOException(errMsg);
	else
	    throw new DSNCreateConnectionMonitorDAOException(errMsg, ex);
    }

    /**
     * The overload is picked by the static type of the third argument: an Exception here, a String
     * for the DSN variants.
     */
    private void createDbConnectionErrorHandler(String serverConnId,String dataServiceName,Exception ex)
	    throws MonitorDAOException {

	String errMsg =
	    "Data Service not found where " + createCommonErrorString(serverConnId, dataServiceName);
	_logger.error(errMsg);

	if(ex == null) {
	    throw new DataServiceNotFoundMonitorDAOException(errMsg);
	} else {
		throw new DataServiceCreateConnectionMonitorDAOException(errMsg, ex);
	}
    }
 
    
    
    /**
     * For example, ids "c1" and "ds1" give "Fed Server Connection Id:c1, Data Service Name:ds1".
     * The DSN handler then appends ", DSN:" and the DSN name.
     */
    private String createCommonErrorString(String serverConnId,String dataServiceName) {
	
	
	String errMsg = "Fed Server Connection Id:" + serverConnId + ", Data Service Name:" + dataServiceName;

	return errMsg;
    }
	
	
}
