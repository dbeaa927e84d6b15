/*
 * Supplies migration settings: the source DataSource, a table prefix, copy, drop and no-execute
 * flags, and a log string.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import java.text.ParseException;

import javax.sql.DataSource;

public interface IConfigurationProvider
{   
    DataSource getSourceDataSource() throws ParseException;
    String getSourceTablePrefix();
    boolean isCopySourceTables();
    boolean isDropTempTables();
    boolean isNoExecute();
    String getLogString() throws ParseException;
}
