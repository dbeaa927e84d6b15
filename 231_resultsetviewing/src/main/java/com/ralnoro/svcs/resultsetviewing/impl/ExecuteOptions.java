package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;

import java.math.BigInteger;
import java.util.List;

/**
 * This class is used to hold options for execute methods.
 */
public class ExecuteOptions {
    /**
     * Sets statement options.
     * 
     * @param options
     *            Statement options.
     */
    public void setStatementOptions(StatementOptionsType options) {
        _statementOptions = options;
    }
    /**
     * Gets statement options.
     * 
     * @return Statement options.
     */
    public StatementOptionsType getStatementOptions() {
        return _statementOptions;
    }
    
    /**
     * Sets result set options. The result set options should be set to null if
     * a query is set or if offline is <code>true</code>.
     * 
     * @param options
     *            Result set options.
     */
    public void setResultSetOptions(ResultSetOptionsType options) {
        // Result set options cannot coexist with a query or with offline mode. The check uses the
        // current state, so setter order matters: setting a query first and then options throws.
        // Passing null is always accepted and clears the options.
        if (options != null && (_query != null || _offline))
            throw queryOfflineOptionsException();
        _resultSetOptions = options;
    }
    /**
     * Gets result set options.
     * 
     * @return Result set options.
     */
    public ResultSetOptionsType getResultSetOptions() {
        return _resultSetOptions;
    }
    /**
     * Sets concurrency.
     * 
     * @param concurrency
     *            Concurrency.
     */
    public void setConcurrency(int concurrency) {
        _concurrency = concurrency;
    }
    /**
     * Gets concurrency.
     * 
     * @return Concurrency.
     */
    public int getConcurrency() {
        return _concurrency;
    }
    /**
     * Sets query. The query should be set to null if result set options are
     * set.
     * 
     * @param query
     *            Query.
     */
    public void setQuery(String query) {
        // Only result set options block a query; a query and offline mode may both be set.
        if (query != null && _resultSetOptions != null) 
            throw queryOfflineOptionsException();
        _query = query;
    }
    /**
     * Gets query.
     * 
     * @return Query.
     */
    public String getQuery() {
        return _query;
    }
    
    /**
     * Sets whether the result set should be retrieved locally instead of on the
     * server. Cannot be <code>true</code> if result set options are set.
     * 
     * @param offline
     *            Whether the result set should be retrieved locally.
     */
    public void setOffline(boolean offline) {
        // Only turning offline on is checked; setting it to false always succeeds.
        if (offline && _resultSetOptions != null)
            throw queryOfflineOptionsException();
        _offline = offline;
    }
    /**
     * Gets whether the result set should be retrieved locally instead of on the
     * server.
     * 
     * @return Whether the result set should be retrieved locally.
     */
    public boolean isOffline() {
        return _offline;
    }
    
    /**
     * Output omits unset values (null, zero concurrency, offline false) and prints each password
     * only as asterisks, never its value.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ExecuteOptions:");
        if (_query != null)
            appendPair(buf, "query", _query);
        // Zero concurrency counts as unset and is left out of the string.
        if (_concurrency != 0)
            appendPair(buf, "concurrency", Integer.toString(_concurrency));
        if (_offline)
            appendPair(buf, "offline", Boolean.toString(_offline));
        if (_statementOptions != null) {
            BigInteger scrollType = _statementOptions.getScrollType();
            if (scrollType != null)
                appendPair(buf, "scrollType", scrollType.toString());
        }
        if (_resultSetOptions != null) {
            String libraryName = _resultSetOptions.getLibraryName();
            if (libraryName != null)
                appendPair(buf, "libraryName", libraryName);
            String tableName = _resultSetOptions.getTableName();
            if (tableName != null)
                appendPair(buf, "tableName", tableName);
            String tableType = _resultSetOptions.getTableType();
            if (tableType != null)
                appendPair(buf, "tableType", tableType);
            String options = _resultSetOptions.getOptions();
            if (options != null)
                appendPair(buf, "options", options);
            String readPassword = _resultSetOptions.getReadPassword();
            if (readPassword != null)
                appendPair(buf, "readPassword", "********");
            String writePassword = _resultSetOptions.getWritePassword();
            if (writePassword != null)
                appendPair(buf, "writePassword", "********");
            String alterPassword = _resultSetOptions.getAlterPassword();
            if (alterPassword != null)
                appendPair(buf, "alterPassword", "********");
        }
        return buf.toString();
    }
    
    /**
     * Returns 0 when there are no statement options or no scroll type. intValue keeps only the low
     * 32 bits of a larger BigInteger.
     */
    protected int getScrollType() {
        if (_statementOptions == null)
            return 0;
        BigInteger scrollType = _statementOptions.getScrollType();
        return scrollType == null ? 0 : scrollType.intValue();
    }

    protected List<String> getUpdates() {
        return _statementOptions == null ? null : _statementOptions.getUpdates();
    }
    protected String getLibraryName() {
        return _resultSetOptions == null ? null : _resultSetOptions.getLibraryName();
    }
    protected String getTableName() {
        return _resultSetOptions == null ? null : _resultSetOptions.getTableName();
    }
    protected String getTableType() {
        return _resultSetOptions == null ? null : _resultSetOptions.getTableType();
    }
    protected String getOptions() {
        return _resultSetOptions == null ? null : _resultSetOptions.getOptions();
    }
    /**
     * Returns null when there are no result set options or all three passwords are null. Otherwise
     * the array is always read, write, alter, in that order, and a missing password becomes an
     * empty string rather than null. For example, with only a write password w the result is {"",
     * w, ""}.
     */
    protected String[] getPasswords() {
        if (_resultSetOptions == null)
            return null;
        String readPassword = _resultSetOptions.getReadPassword();
        String writePassword = _resultSetOptions.getWritePassword();
        String alterPassword = _resultSetOptions.getAlterPassword();
        if (readPassword == null && writePassword == null && alterPassword == null)
            return null;
        String[] passwords = new String[3];
        passwords[0] = readPassword != null ? readPassword : "";
        passwords[1] = writePassword != null ? writePassword : "";
        passwords[2] = alterPassword != null ? alterPassword : "";
        return passwords;
    }
    /**
     * A null Boolean counts as false; a non-null value is auto-unboxed.
     */
    protected boolean isDual() {
        if (_resultSetOptions == null)
            return false;
        Boolean dual = _resultSetOptions.isDual();
        return dual == null ? false : dual;
    }
    
    /**
     * Returns rather than throws, so callers write "throw queryOfflineOptionsException()".
     */
    private static IllegalStateException queryOfflineOptionsException() {
        return new IllegalStateException("Result Set Options cannot be used " +
                "with a query or with an offline result set.");
    }
    
    /**
     * Each pair starts with a space, e.g. "ExecuteOptions: query=q concurrency=2".
     */
    private static void appendPair(StringBuffer buf, String name, String value) {
        buf.append(' ').append(name).append('=').append(value);
    }
    
    // Note: Result Set Options cannot be set together with a query or with
    // offline.
    private static final String _emptyString = "";

    private StatementOptionsType _statementOptions;
    private ResultSetOptionsType _resultSetOptions;
    private int _concurrency;
    private String _query;
    private boolean _offline;
}
