package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.tasks.oozie.JdbcData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Provider for the fedsql dialect. It double-quotes identifiers and forces one record per export
 * statement through the custom options.
 */
public class FederationSqoopOptionsProvider 
	extends SqoopOptionsProvider 
{		

	// table name with catalog, schema and table wrapped in escaped double quotes
	private static final String _TABLE_NAME_FORMAT = "\"\"%s\".\"%s\".\"%s\"\"";
	
	// column name wrapped in double quotes
	private static final String _COLUMN_NAME_FORMAT = "\"%s\"";
	
	// columm name wrapped in escaped double quotes
	private static final String _SPLIT_BY_COLUMN_NAME_FORMAT = "\"\"%s\"\"";
	
	// this option will force the federation server to process one row at a time
	private static final String _SQOOP_RECORDS_PER_STATEMENT_OPTION = "sqoop.export.records.per.statement";
	private static final String _SQOOP_RECORDS_PER_STATEMENT_VALUE = "1";
	
	
	//========================================================================
	// member data
	//========================================================================
	private Map<String, String> configOptionsMap = null;
	
	
	/**
	 * default ctor
	 */
	public FederationSqoopOptionsProvider()
	{
		// This one map instance is what getCustomOptions returns on every call, so changes a
		// caller makes to it persist.
		configOptionsMap = new HashMap<String, String>();
		configOptionsMap.put(_SQOOP_RECORDS_PER_STATEMENT_OPTION
			, _SQOOP_RECORDS_PER_STATEMENT_VALUE);		
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#getSQLDialect()
	 */
	@Override
	protected String getSQLDialect()
	{
		return "fedsql";
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#getTableName()
	 */
	@Override
	public String getTableName()
	{
		// Requires initialize first. Catalog C, schema S and table T give ""C"."S"."T"", with the
		// outer quotes doubled. _inputTable must also be set.
		if (_jdbcData == null)
		{
			throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");		
		}
		// fully qualify and quote the table name
		return String.format(_TABLE_NAME_FORMAT
			, _inputTable.getCatalog()
			, _inputTable.getSchema()
			, _inputTable.getName());
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#getColumnNames()
	 */
	@Override
	public List<String> getColumnNames()
	{
		// The base call throws before initialize, and a null list is passed back as null. Null or
		// empty names are dropped, so the result can be shorter than the column list.
		List<String> columnNames = super.getColumnNames();
		
		// quote and escape the column names
		if (columnNames != null)
		{
			List<String> quotedColumnNames = new ArrayList<>(columnNames.size());
			for (String unquotedColumnName : columnNames)
			{
				if (!StringUtils.isEmpty(unquotedColumnName))
				{
					quotedColumnNames.add(formatColumnName(unquotedColumnName));				
				}
			}
			columnNames = quotedColumnNames;
		}
		
		
		return columnNames;
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#getSplitByColumnName()
	 */
	@Override
	public String getSplitByColumnName()
	{
		// A column ID gives ""ID"". A null or empty split-by column returns null.
		if (_jdbcData == null)
		{
			throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");		
		}
		// quote and escape the column name
		if (_splitByColumn != null && _splitByColumn.length() > 0)
		{			
			return formatSplitByColumnName(_splitByColumn);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#getCustomOptions()
	 */
	@Override
	public Map<String, String> getCustomOptions()
	{
		// Unlike the base class, this works before initialize.
		return configOptionsMap;
	}
	
	
	/**
	 * @see com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProvider#createTableDto(JdbcData)
	 */
	@Override
	protected TableDto createTableDto(JdbcData jdbcData)
	{
		// Adds the catalog from _inputTable, so _inputTable must be set before the where clause is
		// built.
		return new TableDto.Builder(jdbcData.jdbcTableName
			, jdbcData.jdbcSchemaName
			, _inputTable.getCatalog()).build();
	}
	
	
	protected String formatColumnName(String columnName)
	{
		
		// An empty name gives "" rather than a pair of quotes.
		if (StringUtils.isEmpty(columnName))
		{
			return "";
		}
		
		// A column name gives "name", with no escaping of quotes inside the name.
		return String.format(_COLUMN_NAME_FORMAT, columnName);
	}
	
	protected String formatSplitByColumnName(String columnName)
	{
		return String.format(_SPLIT_BY_COLUMN_NAME_FORMAT, columnName);
	}	
}
