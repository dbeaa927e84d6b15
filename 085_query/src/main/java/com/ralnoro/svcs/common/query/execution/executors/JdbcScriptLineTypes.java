package com.ralnoro.svcs.common.query.execution.executors;

/**
 * The kinds of statements of a JDBC script: a comment, a query that returns rows, or an update.
 */
public enum JdbcScriptLineTypes {
    TYPE_COMMENT, TYPE_QUERY, TYPE_UPDATE
}
