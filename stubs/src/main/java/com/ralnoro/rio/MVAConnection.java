/*
 * Stand-in for the platform's JDBC connection to the data of a workspace server (MVA): the
 * workspace server stand-in keeps its data in a database (WorkspaceServer.data), and this
 * connection hands every call on to a connection to it.
 */
package com.ralnoro.rio;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.WorkspaceServer;

import java.sql.SQLException;
import java.util.Properties;

public class MVAConnection implements java.sql.Connection
{
    private final java.sql.Connection delegate;

    public MVAConnection(IWorkspace workspace, Properties info) throws SQLException
    {
        this.delegate = WorkspaceServer.openData(workspace);
    }

    public MVAConnection(IDataService dataService, Properties info) throws SQLException
    {
        this.delegate = WorkspaceServer.openData(dataService);
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        return iface.isInstance(this) ? iface.cast(this) : delegate.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return iface.isInstance(this) || delegate.isWrapperFor(iface);
    }

    /**
     * A statement on the data that also reads library members (MVAStatement.getTable and
     * RIOStatement's tables, which the options of a result set viewer open).
     */
    @Override
    public java.sql.Statement createStatement() throws SQLException
    {
        return statement(delegate.createStatement());
    }

    private static java.sql.Statement statement(java.sql.Statement statement)
    {
        return (java.sql.Statement) java.lang.reflect.Proxy.newProxyInstance(MVAStatement.class.getClassLoader(),
                new Class<?>[] {MVAStatement.class, com.ralnoro.sql.RIOStatement.class}, (proxy, method, args) -> {
                    if (method.getName().matches("getTable|getRioTable|getDualRioTable"))
                    {
                        // the data set options are the last argument of the forms that take them
                        java.sql.ResultSet rows = statement.executeQuery(memberQuery((String) args[0], (String) args[1],
                                args.length == 2 ? null : (String) args[args.length - 1]));
                        return java.lang.reflect.Proxy.newProxyInstance(MVAResultSet.class.getClassLoader(), new Class<?>[] {MVAResultSet.class},
                                (p, m, a) -> invoke(rows, m, a));
                    }
                    if (method.getName().matches("isWrapperFor|unwrap") && ((Class<?>) args[0]).isInstance(proxy))
                    {
                        return "unwrap".equals(method.getName()) ? proxy : Boolean.TRUE;
                    }
                    return invoke(statement, method, args);
                });
    }

    private static final java.util.regex.Pattern OBS = java.util.regex.Pattern.compile("(?i)\\bOBS\\s*=\\s*(\\d+)");
    private static final java.util.regex.Pattern WHERE = java.util.regex.Pattern.compile("(?i)\\bWHERE\\s*=\\s*\\((.*)\\)");

    /** The query of a library member with its data set options (OBS=n, WHERE=(condition)). */
    static String memberQuery(String libref, String member, String options)
    {
        StringBuilder sql = new StringBuilder("select * from \"").append(libref.toLowerCase(java.util.Locale.ROOT).replace("\"", "\"\""))
                .append("\".\"").append(member.toLowerCase(java.util.Locale.ROOT).replace("\"", "\"\"")).append('"');
        // Only WHERE= and OBS= are read from the options here. Other data set options such as
        // KEEP=, DROP=, RENAME= or FIRSTOBS= are ignored, whereas the platform applies them to the
        // rows it returns.
        java.util.regex.Matcher where = WHERE.matcher(options == null ? "" : options);
        if (where.find())
        {
            // The condition goes into the SQL text as written, so it works only if the database's
            // SQL accepts it. The platform evaluates WHERE= in its own language, which also takes
            // forms such as the mnemonic operators EQ, NE and GT.
            sql.append(" where ").append(where.group(1));
        }
        java.util.regex.Matcher obs = OBS.matcher(options == null ? "" : options);
        if (obs.find())
        {
            sql.append(" limit ").append(obs.group(1));
        }
        return sql.toString();
    }

    private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return delegate.prepareStatement(sql);
    }

    @Override
    public java.sql.CallableStatement prepareCall(String sql) throws SQLException
    {
        return delegate.prepareCall(sql);
    }

    @Override
    public String nativeSQL(String sql) throws SQLException
    {
        return delegate.nativeSQL(sql);
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        delegate.setAutoCommit(autoCommit);
    }

    @Override
    public boolean getAutoCommit() throws SQLException
    {
        return delegate.getAutoCommit();
    }

    @Override
    public void commit() throws SQLException
    {
        delegate.commit();
    }

    @Override
    public void rollback() throws SQLException
    {
        delegate.rollback();
    }

    @Override
    public void close() throws SQLException
    {
        delegate.close();
    }

    @Override
    public boolean isClosed() throws SQLException
    {
        return delegate.isClosed();
    }

    @Override
    public java.sql.DatabaseMetaData getMetaData() throws SQLException
    {
        return delegate.getMetaData();
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException
    {
        delegate.setReadOnly(readOnly);
    }

    @Override
    public boolean isReadOnly() throws SQLException
    {
        return delegate.isReadOnly();
    }

    @Override
    public void setCatalog(String catalog) throws SQLException
    {
        delegate.setCatalog(catalog);
    }

    @Override
    public String getCatalog() throws SQLException
    {
        return delegate.getCatalog();
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException
    {
        delegate.setTransactionIsolation(level);
    }

    @Override
    public int getTransactionIsolation() throws SQLException
    {
        return delegate.getTransactionIsolation();
    }

    @Override
    public java.sql.SQLWarning getWarnings() throws SQLException
    {
        return delegate.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        delegate.clearWarnings();
    }

    @Override
    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return statement(delegate.createStatement(resultSetType, resultSetConcurrency));
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return delegate.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        return delegate.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public java.util.Map<String, Class<?>> getTypeMap() throws SQLException
    {
        return delegate.getTypeMap();
    }

    @Override
    public void setTypeMap(java.util.Map<String, Class<?>> map) throws SQLException
    {
        delegate.setTypeMap(map);
    }

    @Override
    public void setHoldability(int holdability) throws SQLException
    {
        delegate.setHoldability(holdability);
    }

    @Override
    public int getHoldability() throws SQLException
    {
        return delegate.getHoldability();
    }

    @Override
    public java.sql.Savepoint setSavepoint() throws SQLException
    {
        return delegate.setSavepoint();
    }

    @Override
    public java.sql.Savepoint setSavepoint(String name) throws SQLException
    {
        return delegate.setSavepoint(name);
    }

    @Override
    public void rollback(java.sql.Savepoint savepoint) throws SQLException
    {
        delegate.rollback(savepoint);
    }

    @Override
    public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException
    {
        delegate.releaseSavepoint(savepoint);
    }

    @Override
    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return delegate.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return delegate.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        return delegate.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
    {
        return delegate.prepareStatement(sql, autoGeneratedKeys);
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
    {
        return delegate.prepareStatement(sql, columnIndexes);
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
    {
        return delegate.prepareStatement(sql, columnNames);
    }

    @Override
    public java.sql.Clob createClob() throws SQLException
    {
        return delegate.createClob();
    }

    @Override
    public java.sql.Blob createBlob() throws SQLException
    {
        return delegate.createBlob();
    }

    @Override
    public java.sql.NClob createNClob() throws SQLException
    {
        return delegate.createNClob();
    }

    @Override
    public java.sql.SQLXML createSQLXML() throws SQLException
    {
        return delegate.createSQLXML();
    }

    @Override
    public boolean isValid(int timeout) throws SQLException
    {
        return delegate.isValid(timeout);
    }

    @Override
    public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException
    {
        delegate.setClientInfo(name, value);
    }

    @Override
    public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException
    {
        delegate.setClientInfo(properties);
    }

    @Override
    public String getClientInfo(String name) throws SQLException
    {
        return delegate.getClientInfo(name);
    }

    @Override
    public java.util.Properties getClientInfo() throws SQLException
    {
        return delegate.getClientInfo();
    }

    @Override
    public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException
    {
        return delegate.createArrayOf(typeName, elements);
    }

    @Override
    public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException
    {
        return delegate.createStruct(typeName, attributes);
    }

    @Override
    public void setSchema(String schema) throws SQLException
    {
        delegate.setSchema(schema);
    }

    @Override
    public String getSchema() throws SQLException
    {
        return delegate.getSchema();
    }

    @Override
    public void abort(java.util.concurrent.Executor executor) throws SQLException
    {
        delegate.abort(executor);
    }

    @Override
    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
    {
        delegate.setNetworkTimeout(executor, milliseconds);
    }

    @Override
    public int getNetworkTimeout() throws SQLException
    {
        return delegate.getNetworkTimeout();
    }


    /** The type of the result sets of the statements that createStatement() makes. */
    public int getResultSetType()
    {
        return java.sql.ResultSet.TYPE_FORWARD_ONLY;
    }

    /** The concurrency of the result sets of the statements that createStatement() makes. */
    public int getResultSetConcurrency()
    {
        return java.sql.ResultSet.CONCUR_READ_ONLY;
    }
}
