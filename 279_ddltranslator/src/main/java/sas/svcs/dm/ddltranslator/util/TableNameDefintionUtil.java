package sas.svcs.dm.ddltranslator.util;

import com.ralnoro.svcs.dm.ddltranslator.TableInfo;
import com.ralnoro.svcs.dm.ddltranslator.TableNameDefintion;

import org.apache.commons.lang.StringUtils;

public class TableNameDefintionUtil 
{
	public TableNameDefintionUtil() {
	}

	public String getQuotedFullyQualifiedName(TableNameDefintion tableNameDef) {
		return getFullyQualifiedNameImpl(tableNameDef, true);
	}

	public String getFullyQualifiedName(TableNameDefintion tableNameDef) {
		return getFullyQualifiedNameImpl(tableNameDef, false);
	}
	
	/**
	 * Only quote the fully qualified name when the specified target database type is not Hive.
	 */
	public String getConditionallyQuotedFullyQualifiedName(TableInfo tableInfo) {
		return getConditionallyQuotedFullyQualifiedName(tableInfo.databaseType, tableInfo.tableNameDefintion);
	}
	
	/**
	 * Only quote the fully qualified name when the specified target database type is not Hive.
	 */
	public String getConditionallyQuotedFullyQualifiedName(String databaseType, TableNameDefintion tableNameDef) {
		// Hive names are left unquoted. Every other type, including a null one, gets each part in
		// double quotes.
		return getFullyQualifiedNameImpl(tableNameDef, !isHiveDatabaseType(databaseType));
	}
	
	/**
	 * Uppercase the column name if applicable.
	 * @param colName
	 * @return Uppercased column name if applicable.
	 */
	public String formatColumnName(String colName) {
		// Uppercases every non-null name; null is returned as null.
		return (StringUtils.upperCase(colName));
	}
	
	/**
	 * Builds catalog.schema.table, skipping empty parts, optionally quoting each part.
	 */
    protected static String getFullyQualifiedNameImpl(TableNameDefintion tableNameDef, boolean quoted) {
    	
        StringBuilder sb = new StringBuilder();

        String QUOTE = quoted ? "\"" : "";

        String catalog = tableNameDef.getCatalog();
        String schema = tableNameDef.getSchema();
        String table = tableNameDef.getTable();
         
        // A null or empty catalog or schema is left out together with its dot. For example, schema
        // s and table t, quoted, give "s"."t".
        if (StringUtils.isNotEmpty(catalog)) {
        	sb.append(QUOTE + catalog + QUOTE + ".");
        } 
        
        if (StringUtils.isNotEmpty(schema)) {
        	sb.append(QUOTE + schema + QUOTE + ".");
        }
        
        // The table part is always appended, and a null table is concatenated as the text null.
        sb.append(QUOTE + table + QUOTE);

        return (sb.toString());
    }
    
    public boolean isHiveDatabaseType(String dbType) {
    	return ("HadoopServer".equalsIgnoreCase(dbType));
    }
    
    public boolean isTeradataDatabaseType(String dbType) {
    	return ("TeradataJdbcServer".equalsIgnoreCase(dbType));
    }
    
}
