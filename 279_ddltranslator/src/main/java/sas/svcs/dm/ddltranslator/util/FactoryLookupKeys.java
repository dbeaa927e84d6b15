package sas.svcs.dm.ddltranslator.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the data source type specific factory lookup key for each factory.
 */
public class FactoryLookupKeys {

    /**
     * Lookups in both maps are exact and case sensitive, unlike the equalsIgnoreCase tests on
     * HadoopServer elsewhere. A differently cased type name falls back to the default key.
     */
    private final static Map<String, String> _hiveToTargetDataSourceTypeToKeyMap = createHiveToTargetDataSourceToKeyMap();
	
    private final static Map<String, String> _srcToHiveDataSourceTypeToKeyMap = createSrcToHiveDataSourceToKeyMap();
    
    
    private static Map<String, String> createHiveToTargetDataSourceToKeyMap() {

    	HashMap<String, String> map = new HashMap<String, String>();
    	map.put("OracleJdbcServer","HiveToOracle");
    	map.put("TeradataJdbcServer","HiveToTeradata");
    	map.put("FederationJdbcServer","HiveToFedServer");
    	
    	return map;
    }
    
    /**
     * Only Teradata has a to-Hive key; every other source resolves to whatever default the caller
     * passes.
     */
    private static Map<String, String> createSrcToHiveDataSourceToKeyMap() {
    	HashMap<String, String> map = new HashMap<String, String>();
    	map.put("TeradataJdbcServer","TeradataToHive");
    	return map;
    }
    
    public static String toHiveToTargetDataSourceKey(String targetDataSourceName) {
    	// Unlisted or null target types resolve to HiveToDefault, so this overload never returns
    	// null.
    	return toHiveToTargetDataSourceKey(targetDataSourceName, "HiveToDefault");
    }
    
    /**
     * Performs a lookup based on the specified target data source type.
     * The given default key is returned if not found.
     *
     * @param targetDataSourceName the target data source name
     * @param defaultKey the default key to return when there are no matches found
     * @return the resolved key to use when resolving a factory instance
     */
    public static String toHiveToTargetDataSourceKey(String targetDataSourceName, String defaultKey) {
    	
        String key = _hiveToTargetDataSourceTypeToKeyMap.get(targetDataSourceName);

        return key == null ? defaultKey : key;    	
    }
    
    /**
     * Performs a lookup based on the specified source data source type.
     * Default 'null' is returned if not found.
     *
     * @param srcDataSourceName the source data source name
     * @return the resolved key to use when resolving a factory instance
     */
    public static String toSrcToHiveDataSourceKey(String srcDataSourceName) {
    	// With a null default, any source type other than TeradataJdbcServer yields a null key.
    	return toSrcToHiveDataSourceKey(srcDataSourceName, null);
    }
    
    
    /**
     * Performs a lookup based on the specified source data source type.
     * Allows a specific default key to be specified.
     * 
     * @param srcDataSourceName the source data source name
     * @param defaultKey the default key to return when there are no matches found.
     * @return the resolved key to use when resolving a factory instance
     */
    public static String toSrcToHiveDataSourceKey(String srcDataSourceName, String defaultKey) {
    	
        String key = _srcToHiveDataSourceTypeToKeyMap.get(srcDataSourceName);

        return key == null ? defaultKey : key;    	
    }
    

}
