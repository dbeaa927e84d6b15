/*
 * Translates table definitions between Hive ("HadoopServer") and other JDBC databases by handing
 * each request to a CreateTableFromTargetService that the injected factory picks by a key. The key
 * comes from FactoryLookupKeys and is built from the database type on the non-Hive side.
 * createTable decides the direction by checking which side is Hive, and validation and drop use
 * the same lookups. toHiveColumnMappings reads the source column list through the to-Hive service,
 * then maps each JDBC type code to a Hive type name through the static table and adjusts the
 * result for length limits.
 */
package sas.svcs.dm.ddltranslator.server;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;
import com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService;
import com.ralnoro.svcs.dm.ddltranslator.TableInfo;
import com.ralnoro.svcs.dm.ddltranslator.TableInfoEx;

import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import sas.svcs.dm.ddltranslator.factory.CreateTableFromTargetServiceFactory;
import sas.svcs.dm.ddltranslator.util.FactoryLookupKeys;
import sas.svcs.dm.ddltranslator.util.SimpleColumnTypeNames;

public class DDLTranslatorService implements IDDLTranslatorService
{
    private static Logger logger = LoggerFactory.getLogger(DDLTranslatorService.class);
    /**
     * Longest size kept as VARCHAR in toHiveColumnMappings; anything larger becomes STRING.
     */
    private static final int MAX_VARCHAR_LENGTH = 65535;
    /**
     * Longest size kept as CHAR; CHAR or NCHAR columns from 256 to 65535 become VARCHAR.
     */
    private static final int MAX_CHAR_LENGTH = 255;
    
    /**
     * Filled in by Spring after the no-arg constructor runs, so every lookup method below needs
     * the bean to be fully wired first.
     */
    @Autowired
    private CreateTableFromTargetServiceFactory _factory;
    
	public DDLTranslatorService() {}
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#createTable(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx, com.ralnoro.svcs.dm.ddltranslator.TableInfo)
	 */
	@Override
	public Map<ColumnMetadata, ColumnMetadata> createTable(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo) {
		
		Map<ColumnMetadata, ColumnMetadata> retVal = null;
		// The source is checked first, so when both sides are Hive the from-Hive path wins;
		// equalsIgnoreCase treats a null databaseType as no match.
		if ( "HadoopServer".equalsIgnoreCase(srcTableInfoEx.databaseType)) {
			retVal = createTableFromHive(srcTableInfoEx, targetTableInfo);
		}
		else if ( "HadoopServer".equalsIgnoreCase(targetTableInfo.databaseType)) {			
			retVal = createTableToHive(srcTableInfoEx, targetTableInfo);
		} 
		else {
			// Neither side is Hive, so no factory key could be built for this request.
			throw new InternalServerErrorException("Neither source nor target database type is HADOOP");
		}
		
		return retVal;
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#createTableFromHive(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx, com.ralnoro.svcs.dm.ddltranslator.TableInfo)
	 */
	@Override
	public Map<ColumnMetadata, ColumnMetadata> createTableFromHive(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo) {
		
		// The key comes from the target type, and any target type not in the key table resolves to
		// "HiveToDefault".
		return getCreateTableFromHiveService(targetTableInfo.databaseType).createTable(srcTableInfoEx, targetTableInfo);
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#createTableToHive(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx, com.ralnoro.svcs.dm.ddltranslator.TableInfo)
	 */
	@Override
	public Map<ColumnMetadata, ColumnMetadata> createTableToHive(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo) {
		
		// The key comes from the source type, and only "TeradataJdbcServer" resolves to a key;
		// every other type gives a null key.
		return getCreateTableToHiveService(srcTableInfoEx.databaseType).createTable(srcTableInfoEx, targetTableInfo);
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#validateFromHiveColumns(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx)
	 */
	@Override
	public Map<ColumnMetadata, Boolean> validateFromHiveColumns(TableInfoEx targetTableInfoEx) {
		
		return getCreateTableFromHiveService(targetTableInfoEx.databaseType).validateColumns(targetTableInfoEx);
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#validateToHiveColumns(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx)
	 */
	@Override
	public Map<ColumnMetadata, Boolean> validateToHiveColumns(TableInfoEx srcTableInfoEx) {
		
		return getCreateTableToHiveService(srcTableInfoEx.databaseType).validateColumns(srcTableInfoEx);
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#dropTable(com.ralnoro.svcs.dm.ddltranslator.TableInfo)
	 */
	@Override
    public boolean dropTable(TableInfo targetTableInfo) {
		
		// The drop goes through the to-Hive lookup keyed on the target table's own type, so only a
		// Teradata target gets a non-null key.
		return getCreateTableToHiveService(targetTableInfo.databaseType).dropTable(targetTableInfo);
	}
	
	/**
	 * @see com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService#toHiveColumnMappings(com.ralnoro.svcs.dm.ddltranslator.TableInfoEx)
	 */
	@Override
	public Map<String, ColumnMetadata> toHiveColumnMappings(TableInfoEx srcTableInfo) {
        
		CreateTableFromTargetService service = getCreateTableToHiveService(srcTableInfo.databaseType);
		
        List<ColumnMetadata> srcColumns = service.getColumnMetadata(srcTableInfo);

        // Results are keyed by column name, so a repeated name keeps only the last column's
        // mapping.
        Map<String, ColumnMetadata> columnMappings = new HashMap<String, ColumnMetadata>(srcColumns.size());
        for (ColumnMetadata srcColumn: srcColumns)
        {
            String name = srcColumn.name;
			ColumnMetadata targetColumn = srcColumn.clone();

            // Codes missing from the table, such as Types.OTHER, give null and fall into the
            // fallback below.
            targetColumn.dataTypeName = s_rdmsToHiveColumnMappings.get(srcColumn.dataType);
            
            // check for unsupported datatype
            if ( targetColumn.dataTypeName == null ) {
                logger.info("non-standard data type {} for column {}", srcColumn.dataType, srcColumn.name);
                
                // Unmapped types of size 1 to 65534 become VARCHAR, while size 0, negative sizes
                // or 65535 and above become STRING; for example size 100 becomes VARCHAR and size
                // 0 becomes STRING.
                if ( (targetColumn.columnSize > 0) && (targetColumn.columnSize < MAX_VARCHAR_LENGTH) ) {
                    logger.info("Column size within limits, non-standard type for column {} will be converted to VARCHAR", srcColumn.name);
                    // Looks up the table's VARCHAR entry, so the fallback always agrees with how
                    // real VARCHAR columns are mapped.
                    targetColumn.dataTypeName = s_rdmsToHiveColumnMappings.get(Types.VARCHAR);
                } else {
                    logger.info("Column size ({}) not within limits, non-standard type for column {} will be converted to STRING", targetColumn.columnSize, srcColumn.name);
                    targetColumn.dataTypeName = SimpleColumnTypeNames.String;
                }
            }
            
            // check if the column size exceeds the HIVE max length
            if ( (   ( SimpleColumnTypeNames.NVarChar.equals(targetColumn.dataTypeName) )
                    || ( SimpleColumnTypeNames.VarChar.equals(targetColumn.dataTypeName) ) )
                  && (targetColumn.columnSize > MAX_VARCHAR_LENGTH) ) {            
                // The limit check uses >, so a VARCHAR of exactly 65535 stays VARCHAR; a
                // LONGVARCHAR of size 70000 first maps to VARCHAR and then becomes STRING here.
                logger.info("Column size ({}) not within limits, type for column {} will be converted to STRING", targetColumn.columnSize, srcColumn.name);
                targetColumn.dataTypeName = SimpleColumnTypeNames.String;
            } 
            else {
                // check if the column size exceeds the HIVE char max length
                if ( ( SimpleColumnTypeNames.NChar.equals(targetColumn.dataTypeName) )
                    || ( SimpleColumnTypeNames.Char.equals(targetColumn.dataTypeName) ) )  {
                    // CHAR sizes fall into three bands: above 65535 becomes STRING, 256 to 65535
                    // becomes VARCHAR, and 255 or less stays CHAR. For example, size 300 becomes
                    // VARCHAR.
                    if (targetColumn.columnSize > MAX_VARCHAR_LENGTH) {
                        logger.info("Column of type {} exceeds max length, String type will be used instead.", targetColumn.dataTypeName);	                    	
                        targetColumn.dataTypeName = SimpleColumnTypeNames.String;
                    } else if (targetColumn.columnSize > MAX_CHAR_LENGTH) {
                        logger.info("Column of type {} exceeds max length of char, VARCHAR type will be used instead.", targetColumn.dataTypeName);
                        targetColumn.dataTypeName = SimpleColumnTypeNames.VarChar;
                    }	                    
                }
            }
            
            // Each entry holds the cloned metadata with only dataTypeName rewritten; its size and
            // other fields are carried over from the source column.
            columnMappings.put(name, targetColumn);
        }

        return columnMappings;
    }
	
	/**
	 * Ignores srcDatabaseType and returns the shared static map itself rather than a copy.
	 */
	public Map<Integer, String> getRdmsToHiveColumnMappings(String srcDatabaseType) {
		return s_rdmsToHiveColumnMappings;
	}
	
	/**
	 * Gets the create table from hive service.
	 *
	 * @param targetDataSourceType the target data source type
	 * @return the create table from hive service
	 */
	private CreateTableFromTargetService getCreateTableFromHiveService(String targetDataSourceType)
	{		
		// For example, "OracleJdbcServer" gives "HiveToOracle", and an unknown or null type gives
		// "HiveToDefault".
		String key = FactoryLookupKeys.toHiveToTargetDataSourceKey(targetDataSourceType);
		
		return _factory.getFromHiveInstance(key);
	}
	
	/**
	 * Gets the create table to hive service.
	 *
	 * @param srcDataSourceType the source data source type
	 * @return the create table to hive service
	 */
	private CreateTableFromTargetService getCreateTableToHiveService(String srcDataSourceType) {		

		// Any type other than "TeradataJdbcServer" gives a null key, which is then passed to the
		// factory.
		String key = FactoryLookupKeys.toSrcToHiveDataSourceKey(srcDataSourceType);
		
		return _factory.getToHiveInstance(key);
	}
	

    // Default mappings from JDBC type codes to Hive type names.
    private static final Map<Integer, String> s_rdmsToHiveColumnMappings = createDefaultRdmsToHiveColumnMappings();
    /**
     * Runs once during class initialization. SMALLINT maps to INT, and every decimal-like code
     * maps to DOUBLE. Dates, times, LOBs, ARRAY and SQLXML map to STRING. NCHAR and NVARCHAR map
     * to CHAR and VARCHAR, so the length checks in toHiveColumnMappings see the plain names.
     */
    private static Map<Integer, String> createDefaultRdmsToHiveColumnMappings()
    {
        Map<Integer, String> mappings = new HashMap<Integer, String>();

        mappings.put(Types.INTEGER,       SimpleColumnTypeNames.Int);
        mappings.put(Types.BIGINT,        SimpleColumnTypeNames.BigInt);
        mappings.put(Types.SMALLINT,      SimpleColumnTypeNames.Int);
        mappings.put(Types.TINYINT,       SimpleColumnTypeNames.TinyInt);
        mappings.put(Types.DOUBLE,        SimpleColumnTypeNames.Double);
        mappings.put(Types.FLOAT,         SimpleColumnTypeNames.Double);
        mappings.put(Types.REAL,          SimpleColumnTypeNames.Double);
        mappings.put(Types.DECIMAL,       SimpleColumnTypeNames.Double);
        mappings.put(Types.NUMERIC,       SimpleColumnTypeNames.Double);
        mappings.put(Types.CHAR,          SimpleColumnTypeNames.Char);
        mappings.put(Types.VARCHAR,       SimpleColumnTypeNames.VarChar);
        mappings.put(Types.LONGVARCHAR,   SimpleColumnTypeNames.VarChar);
        
        mappings.put(Types.DATE,          SimpleColumnTypeNames.String);
        mappings.put(Types.TIMESTAMP,     SimpleColumnTypeNames.String);
        mappings.put(Types.BLOB,          SimpleColumnTypeNames.String);
        mappings.put(Types.CLOB,          SimpleColumnTypeNames.String);
        mappings.put(Types.ARRAY,         SimpleColumnTypeNames.String);
        mappings.put(Types.TIME,          SimpleColumnTypeNames.String);
        mappings.put(Types.NCHAR,         SimpleColumnTypeNames.Char);
        mappings.put(Types.NVARCHAR,      SimpleColumnTypeNames.VarChar);
        mappings.put(Types.NCLOB,         SimpleColumnTypeNames.String);
        
        mappings.put(Types.BINARY,        SimpleColumnTypeNames.Binary);
        mappings.put(Types.VARBINARY,     SimpleColumnTypeNames.Binary);
        mappings.put(Types.LONGVARBINARY, SimpleColumnTypeNames.Binary);
        mappings.put(Types.SQLXML,        SimpleColumnTypeNames.String);
        
        mappings.put(Types.BIT,           SimpleColumnTypeNames.Boolean);
        mappings.put(Types.BOOLEAN,       SimpleColumnTypeNames.Boolean);
        
        return mappings;
    }
}
