package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;

/**
 * A dialect of SQL. Its templates are under "sql/" followed by its name, falling back to those
 * under "sql/".
 */
public class SqlDialect extends RenderingDialectImpl {

    public SqlDialect() {
        setDefaultPrefix("sql/");
    }
}
