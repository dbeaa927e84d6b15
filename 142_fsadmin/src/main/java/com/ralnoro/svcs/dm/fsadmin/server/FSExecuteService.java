/*
 * Exposes the SQL console operations on federation server connections: creating, cancelling and
 * closing connections, setting up and ending transactions, listing dialect functions, and running
 * SQL. Every method passes its request to the injected SqlConsoleDAO and returns the DAO's result.
 * The exception is the six-argument executeSqlSelectAll, which can prepend a generated row-number
 * column to the DAO's select-all result before returning it. The service keeps no state beyond the
 * DAO reference.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExecuteException;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CancelConnectionRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.ColumnMetadata;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CreateConnectionDsnRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.EndTransactionReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlMetadata;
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

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FSExecuteService implements IFSExecuteService {

	/**
	 * Injected by Spring. Every method dereferences it, so an instance built only through the
	 * public constructor has no DAO to call.
	 */
	@Autowired
	private SqlConsoleDAO _sqlConsoleDAO;

	public FSExecuteService() {
	}

	@Override
	public GetSqlDialectFunctionListRsp getSqlDialectFunctionList(GetSqlDialectFunctionListReq req) throws FedServerConnectionException {

		return _sqlConsoleDAO.getSqlDialectFunctionList(req);
	}

	@Override
	public CreateConnectionDsnRsp createConnection(CreateConnectionDsnReq req) throws FedServerConnectionException {

		return _sqlConsoleDAO.createConnection(req);
	}

	@Override
	public boolean supportsTransactions(SupportsTransactionsReq req) throws FedServerConnectionException, FedServerExecuteException {

		return _sqlConsoleDAO.supportsTransactions(req);
	}

	@Override
	public SetTransactionRsp setTransactionMode(SetTransactionReq req) throws FedServerConnectionException, FedServerExecuteException {

		return _sqlConsoleDAO.setTransactionMode(req);
	}

	@Override
	public boolean closeConnection(TransactionReq req) throws FedServerConnectionException {

		return _sqlConsoleDAO.closeConnection(req);
	}

	@Override
	public CancelConnectionRsp cancelConnection(CancelConnectionReq req) throws FedServerConnectionException, FedServerExecuteException {

		return _sqlConsoleDAO.cancelConnection(req);
	}

	@Override
	public void endTransaction(EndTransactionReq req) throws FedServerConnectionException, FedServerExecuteException {

		_sqlConsoleDAO.endTransaction(req);
	}

	@Override
	public ExecuteSqlRsp executeSql(ExecuteSqlReq req) throws FedServerConnectionException, FedServerExecuteException {

		ExecuteSqlRsp retVal = _sqlConsoleDAO.executeSql(req);
		return retVal;
	}

	@Override
	public ExecuteSqlRsp executeSql(List<IDataSourceName> dsns, ExecuteSqlReq req) throws FedServerConnectionException, FedServerExecuteException {

		// The data source name list goes to the DAO together with the request, and the DAO decides
		// how the names are used.
		ExecuteSqlRsp retVal = _sqlConsoleDAO.executeSql(dsns, req);
		return retVal;
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService#executeSqlSelectAll
     * (com.ralnoro.svcs.dm.fsadmin.client.model.IDataService,
     * java.lang.String, java.lang.String, java.lang.String, com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq)
     */
    public ExecuteSqlRsp executeSqlSelectAll(IDataService ds, String catalogName, String schemaName, String tableName, ExecuteSqlReq req)
            throws FedServerConnectionException, FedServerExecuteException {
        // Delegates with generateIndexColumn false, so the DAO's response comes back without an
        // index column.
        return executeSqlSelectAll(ds, catalogName, schemaName, tableName, req, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.dm.fsadmin.client.IFSExecuteService#executeSqlSelectAll(com
     * .sas.svcs.dm.fsadmin.client.model.IDataService,
     * java.lang.String, java.lang.String, java.lang.String, com.ralnoro.svcs.dm.fsadmin.client.model.ExecuteSqlReq, boolean)
     */
    public ExecuteSqlRsp executeSqlSelectAll(IDataService ds, String catalogName, String schemaName, String tableName, ExecuteSqlReq req,
            boolean generateIndexColumn) throws FedServerConnectionException, FedServerExecuteException {
        // The response is changed in place and then returned. The DAO's column and row lists must
        // accept insertion, because add(0, ...) is called on them.
        ExecuteSqlRsp response = _sqlConsoleDAO.executeSQLSelectAll(ds, catalogName, schemaName, tableName, req);

        if (generateIndexColumn) {
            // Each metadata entry is handled on its own, so each changed entry gets its own index
            // column and its own numbering from 1.
            for (ExecuteSqlMetadata sqlMeta : response.sqlMetadataList) {
                // Do not prepend the index column for results with result code 2
                if (sqlMeta.resultsInfo != null && sqlMeta.resultsInfo.resultCode == 2) {
                    continue;
                }
                // The column is named $$generatedRowIndex$$ with type INTEGER and goes in at
                // position 0, which shifts every other column right by one.
                ColumnMetadata indexColumn = new ColumnMetadata("$$generatedRowIndex$$", "INTEGER");
                sqlMeta.resultsetMetadata.columnMetaDataList.add(0, indexColumn);
                List<ArrayList<Object>> resultSet = sqlMeta.resultsetMetadata.resultSet;
                // Worked example: rows [a, b] and [c, d] become [1, a, b] and [2, c, d]. The value
                // is i + 1, autoboxed to Integer, so numbering is 1-based and follows the DAO's
                // row order. An empty result set gets the column header but no values.
                for (int i = 0; i < resultSet.size(); i++) {
                    resultSet.get(i).add(0, (i + 1));
                }
            }
        }
        return response;
    }

}
