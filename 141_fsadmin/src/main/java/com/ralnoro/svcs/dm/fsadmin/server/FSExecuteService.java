/*
 * Handles SQL console operations by forwarding each request object unchanged to the injected
 * SqlConsoleDAO and returning its result as is. This covers dialect function lists, creating,
 * cancelling and closing connections, transaction support and mode, ending a transaction, and
 * running SQL. No method adds checks, conversion or exception handling, so every
 * FedServerConnectionException or FedServerExecuteException raised by the DAO reaches the caller.
 * The class holds no state besides the DAO, so the order in which calls must come is whatever the
 * DAO itself requires.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExecuteException;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.EndTransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetSqlDialectFunctionListRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.SetTransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.SetTransactionRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.SupportsTransactionsReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.TransactionReq;
import com.ralnoro.svcs.dm.fsadmin.server.dao.SqlConsoleDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FSExecuteService implements IFSExecuteService {

	@Autowired
	private SqlConsoleDAO _sqlConsoleDAO;

	@Override
	public GetSqlDialectFunctionListRsp getSqlDialectFunctionList(
			GetSqlDialectFunctionListReq req)
					throws FedServerConnectionException {
		return _sqlConsoleDAO.getSqlDialectFunctionList(req);
	}

	@Override
	public CreateConnectionDsnRsp createConnection(CreateConnectionDsnReq req)
			throws FedServerConnectionException {
		return _sqlConsoleDAO.createConnection(req);
	}

	@Override
	public boolean supportsTransactions(SupportsTransactionsReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		return _sqlConsoleDAO.supportsTransactions(req);
	}

	@Override
	public SetTransactionRsp setTransactionMode(SetTransactionReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		return _sqlConsoleDAO.setTransactionMode(req);
	}

	@Override
	public boolean closeConnection(TransactionReq req)
			throws FedServerConnectionException {
		// The boolean comes straight from the DAO; nothing here turns a failure into false.
		return _sqlConsoleDAO.closeConnection(req);
	}

	@Override
	public CancelConnectionRsp cancelConnection(CancelConnectionReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		return _sqlConsoleDAO.cancelConnection(req);
	}

	@Override
	public void endTransaction(EndTransactionReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		// Returns nothing, so a failed end of transaction shows up only as a thrown exception.
		_sqlConsoleDAO.endTransaction(req);
	}

	@Override
	public ExecuteSqlRsp executeSql(ExecuteSqlReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		return _sqlConsoleDAO.executeSql(req);
	}

	@Override
	public ExecuteSqlRsp executeSql(List<IDataSourceName> dsns, ExecuteSqlReq req) 
		throws FedServerConnectionException, FedServerExecuteException {
		// Variant that passes a list of data source names along with the request for the DAO to
		// run against.
		return _sqlConsoleDAO.executeSql(dsns, req);
	}
	@Override
	public ExecuteSqlRsp executeSqlSelectAll(IDataService ds, String catalogName, String schemaName, String tableName, ExecuteSqlReq req)
			throws FedServerConnectionException, FedServerExecuteException {
		// Catalog, schema and table names are passed separately to the DAO's executeSQLSelectAll,
		// together with the request.
		return _sqlConsoleDAO.executeSQLSelectAll(ds, catalogName, schemaName, tableName, req);
	}

}
