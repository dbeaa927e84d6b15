/*
 * Declares the console calls, each taking a request model and returning a response model, a
 * boolean or nothing. getSqlDialectFunctionList, createConnection and closeConnection declare only
 * FedServerConnectionException, while all other methods also declare FedServerExecuteException, so
 * callers of those must handle both. The response of createConnection reappears inside
 * CancelConnectionRsp as reconnectRsp.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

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
import java.util.List;

/**
 * The SQL console: statements run on a federation server connection.
 */
public interface IFSExecuteService {

	GetSqlDialectFunctionListRsp getSqlDialectFunctionList(GetSqlDialectFunctionListReq req) throws FedServerConnectionException;

	/**
	 * The CreateConnectionDsnReq carries the server connection id, data source names, dialect and
	 * auto-commit flag; the response gives back the new connection's id, its transaction support
	 * and auto-commit mode.
	 */
	CreateConnectionDsnRsp createConnection(CreateConnectionDsnReq req) throws FedServerConnectionException;

	/**
	 * Returns a plain boolean, whereas createConnection's response already holds a
	 * supportsTransactions flag for the connection it opened.
	 */
	boolean supportsTransactions(SupportsTransactionsReq req) throws FedServerConnectionException, FedServerExecuteException;

	SetTransactionRsp setTransactionMode(SetTransactionReq req) throws FedServerConnectionException, FedServerExecuteException;

	/**
	 * Takes a TransactionReq, the base type of CancelConnectionReq, and reports only a boolean;
	 * unlike cancelConnection it declares no execute failure.
	 */
	boolean closeConnection(TransactionReq req) throws FedServerConnectionException;

	/**
	 * The request may carry optionalReconnectReq; the response reports found, success,
	 * rollbackError and reconnectRsp.
	 */
	CancelConnectionRsp cancelConnection(CancelConnectionReq req) throws FedServerConnectionException, FedServerExecuteException;

	void endTransaction(EndTransactionReq req) throws FedServerConnectionException, FedServerExecuteException;

	ExecuteSqlRsp executeSql(ExecuteSqlReq req) throws FedServerConnectionException, FedServerExecuteException;

	/**
	 * Overload that takes an explicit list of data source names beside the request.
	 */
	ExecuteSqlRsp executeSql(List<IDataSourceName> dsns, ExecuteSqlReq req) throws FedServerConnectionException, FedServerExecuteException;

	/**
	 * Takes a data service and a catalog, schema and table name beside the request; the next
	 * overload adds the generateIndexColumn flag.
	 */
	ExecuteSqlRsp executeSqlSelectAll(IDataService ds, String catalogName, String schemaName, String tableName, ExecuteSqlReq req) throws FedServerConnectionException, FedServerExecuteException;

	ExecuteSqlRsp executeSqlSelectAll(IDataService ds, String catalogName, String schemaName, String tableName, ExecuteSqlReq req, boolean generateIndexColumn) throws FedServerConnectionException, FedServerExecuteException;
}
