package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.tasks.oozie.JdbcData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/** Sqoop options provider for federation partner.
 *  Supports:
 *  a).  Quoted/escaped column names and table names
 *  b).  Connection manager settings
 *  c).  SAS client code generation for where clause 
 */
public class FederationSqoopOptionsProvider extends SqoopOptionsProvider {

	// Inherited _inputTable , _columns , _predicates , _jdbcData , _filterBuilder

	private static final String _TABLE_NAME_FORMAT = "\"\"%s\".\"%s\".\"%s\"\"" ;
	/**
	 * Column names get one pair of double quotes, e.g. ID becomes "ID".
	 */
	private static final String _COLUMN_NAME_FORMAT = "\"%s\"" ;
	/**
	 * Split-by names get two pairs of double quotes, e.g. ID becomes ""ID"", unlike plain column
	 * names.
	 */
	private static final String _SPLIT_BY_COLUMN_NAME_FORMAT = "\"\"%s\"\"" ;

	/**
	 * Sqoop reads this property as the number of rows per export INSERT; "1" sends one row per
	 * statement.
	 */
	private static final String _SQOOP_RECORDS_PER_STATEMENT_OPTION = "sqoop.export.records.per.statement" ;
	private static final String _SQOOP_RECORDS_PER_STATEMENT_VALUE = "1" ;

	private Map<String,String> configOptionsMap = null ;
	
	public FederationSqoopOptionsProvider() {
		configOptionsMap = new HashMap<String,String>() ;
		configOptionsMap.put(_SQOOP_RECORDS_PER_STATEMENT_OPTION, _SQOOP_RECORDS_PER_STATEMENT_VALUE);
	}
	
	@Override
	protected String getSQLDialect() {
		return "fedsql";
	}
	
    @Override
    public String getTableName() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        // To escape the table name for fed sql table name by double-quoting both catalog& table name (e.g. "\"catalog\".\"schema\".\"Table\"")
        String tableName = String.format(_TABLE_NAME_FORMAT , _inputTable.getCatalog() , _inputTable.getSchema() , _inputTable.getName()) ;
    	return tableName ;
    }
    
	/** Override to quote column names for federation library. 
     */
    @Override
    public List<String> getColumnNames() {
    	// The super call throws IllegalStateException before initialize, and returns null when no
    	// columns were given; null is passed through unchanged.
    	List<String> columnNames = super.getColumnNames() ;
    	// Escape column names
    	if ( columnNames != null ) {
    		List<String> quotedColumnNames = new ArrayList<String>(columnNames.size()) ;
    		for ( String unquotedColumnName : columnNames ) {
    			// Null or empty names are dropped, so the result can be shorter than the
    			// configured column list.
    			if (!StringUtils.isEmpty(unquotedColumnName) ) {
    				quotedColumnNames.add(formatColumnName(unquotedColumnName)) ;
    			}
    		}
    		return quotedColumnNames ;
    	}
        return columnNames;
    }

    
    /** Override to add escape split by column name
     */
    @Override
    public String getSplitByColumnName() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        if (_splitByColumn != null && _splitByColumn.length() > 0) {
           return formatSplitByColumnName(_splitByColumn);
        }
        return null;
    }

    @Override
    public Map<String,String> getCustomOptions() {
    	// The same map instance is returned on every call, so changes made by a caller persist.
    	return configOptionsMap ;
    }

    /**
     * The catalog comes from _inputTable, so initialize must supply a non-null input table before
     * a where clause is generated.
     */
    @Override
    protected TableDto createTableDto(JdbcData jdbcData) {
        // Fed sql uses Catalog and Schema names to prepare three level table name
		return new TableDto.Builder(jdbcData.jdbcTableName, jdbcData.jdbcSchemaName, _inputTable.getCatalog())
		.build();
	}

    protected String formatColumnName(String columnName) {
        if (StringUtils.isEmpty(columnName)) {
            return "";
        }
        return String.format(_COLUMN_NAME_FORMAT, columnName);
    }


    protected String formatSplitByColumnName(String columnName) {
        // The only caller here passes a non-empty name.
        return String.format(_SPLIT_BY_COLUMN_NAME_FORMAT, columnName);
    }
    
}
