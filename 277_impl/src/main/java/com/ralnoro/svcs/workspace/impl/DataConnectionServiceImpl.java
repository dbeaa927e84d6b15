/*
 * Exposes a database connection as a workspace service. Each query runs through the inherited
 * execution path and comes back as a new DatasetServiceImpl bound to the workspace session given
 * to init. Updates run on a plain statement and return a row count. Every entry point first builds
 * an UpdatableStatementOptionsType and then copies it into ExecuteOptions through
 * setStatementOptions before running. init must be called before any query so the datasets get a
 * session, and destroy closes the connection and returns the service's GUID.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.impl.DatabaseConnectionImpl;
import com.ralnoro.svcs.resultsetviewing.impl.ExecuteOptions;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewingSession;
import com.ralnoro.svcs.resultsetviewing.rio.impl.MVAConnectionWrapper;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DataConnectionServiceInfo;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class DataConnectionServiceImpl extends DatabaseConnectionImpl implements DataConnectionServiceInterface
{
    /**
     * Session handed to every dataset that execute creates; it stays null until init runs.
     */
    private WorkspaceSession _wsSession;

    /**
     * Identity generated once per instance; getInfo and destroy both report this same value.
     */
    private final String _id = GUID.newGUID();

    private static final Logger LOGGER = Logger.getLogger(DataConnectionServiceImpl.class);

    public void init(WorkspaceSession wsSession)
    {
        _wsSession = wsSession;
    }

    @Override
    public DataConnectionServiceInfo getInfo()
    {
        DataConnectionServiceInfo info = new DataConnectionServiceInfo();
        info.setID(_id);
        return info;
    }

    /**
     * Synchronized like executeUpdateWithStatementOptions, so closing cannot interleave with an
     * update on this instance. The id is still returned after the connection is closed.
     */
    @Override
    public synchronized String destroy() throws ResultSetViewingServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Destroyed Dataset Service");
        }

        this.close();
        
        return _id;
    }

    public DatasetServiceInterface executeQuery(String executeQuery) throws ResultSetViewingServiceExceptionHolder
    {
        // These defaults, scroll type 0 and concurrency 1008, apply when the connection is not an
        // MVAConnectionWrapper. A wrapper overrides both with its own settings, so the query
        // follows how that connection was configured.
        int resultSetType = 0;
        int resultSetConcurrency = 1008;

        Connection sqlConn = getConnection();
        if (sqlConn instanceof MVAConnectionWrapper)
        {
            MVAConnectionWrapper wrapper = (MVAConnectionWrapper) sqlConn;
            resultSetType = wrapper.getResultSetType();
            resultSetConcurrency = wrapper.getResultSetConcurrency();
        }

        UpdatableStatementOptionsType statementOptions = new UpdatableStatementOptionsType();
        // The options type stores these values as BigInteger; setStatementOptions later narrows
        // the concurrency back to an int.
        BigInteger scrollType = BigInteger.valueOf(resultSetType);
        statementOptions.setScrollType(scrollType);
        BigInteger concurrency = BigInteger.valueOf(resultSetConcurrency);
        statementOptions.setConcurrency(concurrency);

        return executeQueryWithStatementOptions(statementOptions, executeQuery);
    }

    public DatasetServiceInterface executeQueryWithStatementOptions(UpdatableStatementOptionsType statementOptions, String executeQuery)
            throws ResultSetViewingServiceExceptionHolder
    {
        ExecuteOptions options = new ExecuteOptions();
        this.setStatementOptions(options, statementOptions);
        options.setQuery(executeQuery);
        return execute(options);
    }

    /**
     * Unlike the query variants, no SQL text is set here, so what runs is described only by the
     * result set options.
     */
    public DatasetServiceInterface executeWithResultSetOptions(UpdatableStatementOptionsType statementOptions,
            ResultSetOptionsType resultSetOptions) throws ResultSetViewingServiceExceptionHolder
    {
        ExecuteOptions options = new ExecuteOptions();
        this.setStatementOptions(options, statementOptions);
        options.setResultSetOptions(resultSetOptions);
        return execute(options);
    }

    public int executeUpdate(String executeUpdate) throws ResultSetViewingServiceExceptionHolder
    {
        // Only concurrency 1008 is set and the scroll type stays unset, so setStatementOptions
        // copies just the concurrency into the execute options.
        UpdatableStatementOptionsType statementOptions = new UpdatableStatementOptionsType();
        BigInteger concurrency = BigInteger.valueOf(1008L);
        statementOptions.setConcurrency(concurrency);
        return executeUpdateWithStatementOptions(statementOptions, executeUpdate);
    }

    /**
     * The statement is built from the converted options and closed in finally, even when
     * executeUpdate throws. Any SQLException, whether from creating or from running the statement,
     * is rethrown as the holder that ResultSetViewingSession builds.
     */
    public synchronized int executeUpdateWithStatementOptions(UpdatableStatementOptionsType statementOptions, String executeUpdate)
            throws ResultSetViewingServiceExceptionHolder
    {
        ExecuteOptions options = new ExecuteOptions();
        this.setStatementOptions(options, statementOptions);
        try
        {
            Statement sqlStmt = createStatement(options);
            try
            {
                return sqlStmt.executeUpdate(executeUpdate);
            }
            finally
            {
                sqlStmt.close();
            }
        }
        catch (SQLException sqle)
        {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }

    /**
     * Creates a fresh dataset for each call, gives it the workspace session, and lets the
     * inherited execute fill it from the options. If that throws, the new dataset is dropped
     * rather than returned.
     */
    private DatasetServiceInterface execute(ExecuteOptions options) throws ResultSetViewingServiceExceptionHolder
    {
        DatasetServiceImpl datasetService = new DatasetServiceImpl();
        datasetService.init(_wsSession);
        execute(options, datasetService);
        return datasetService;
    }

    /**
     * Null statement options leave the execute options untouched, and a null concurrency leaves
     * the ExecuteOptions default in place. BigInteger.intValue keeps only the low 32 bits, so a
     * value outside int range wraps instead of failing.
     */
    private static void setStatementOptions(ExecuteOptions options, UpdatableStatementOptionsType statementOptions)
    {
        if (statementOptions != null)
        {
            options.setStatementOptions(statementOptions);
            BigInteger concurrency = statementOptions.getConcurrency();
            if (concurrency != null)
            {
                int concur = concurrency.intValue();
                options.setConcurrency(concur);
            }
        }
    }
}
