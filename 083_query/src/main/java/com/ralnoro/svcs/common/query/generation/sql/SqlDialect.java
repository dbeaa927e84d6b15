package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;

/**
 * A dialect of SQL. Its templates are under "cqs/sql/" followed by its name, falling back to those
 * under "cqs/sql/".
 */
public class SqlDialect extends RenderingDialectImpl {

    public SqlDialect() {
        setDefaultPrefix("cqs/sql/");
    }
}
