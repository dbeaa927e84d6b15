package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.CacheDefinitionClause;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class containing methods for constructing DDL from a PojoObject.
 */
public final class CacheDDLFactory {
  private CacheDDLFactory() { }
  
  private static final String GET_FED_SERVER_CACHE_TEMPLATE = 
      new StringBuilder("SELECT ")
      .append ("c." + FsUtils.dQ("catalog_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("schema_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("object_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("cache_status"))
      .append (", ")
      .append ("c." + FsUtils.dQ("start_ts"))
      .append (", ")
      .append ("c." + FsUtils.dQ("end_ts"))
      .append (", ")
      .append ("c." + FsUtils.dQ("message_id"))
      .append (", ")
      .append ("c." + FsUtils.dQ("num_rows"))
      .append (", ")
      .append ("c." + FsUtils.dQ("num_bytes"))
      .append (", ")
      .append ("c." + FsUtils.dQ("user_name"))
      .append (", ")
      .append ("m." + FsUtils.dQ("message_id"))
      .append (", ")
      .append ("m." + FsUtils.dQ("data"))
      .append (", ")
      .append ("m." + FsUtils.dQ("sequence"))
      .append (", ")
      .append ("m." + FsUtils.dQ("message_num"))
      .append (" ")
      
      .append ("FROM ")
      .append ("CACHES c ")
      .append ("LEFT OUTER JOIN MESSAGES m ON c.message_id = m.message_id ")
      .append ("WHERE ")
      .append ("catalog_name = '%s' AND ")
      .append ("schema_name = '%s' AND ")
      .append ("object_name = '%s' ")
      .append("ORDER BY c.start_ts asc, c.message_id, m.sequence")
      .toString();
  
  private static final String GET_FED_SERVER_CACHE_TEMPLATE_CI = new StringBuilder("SELECT ")
      .append ("c." + FsUtils.dQ("catalog_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("schema_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("object_name"))
      .append (", ")
      .append ("c." + FsUtils.dQ("cache_status"))
      .append (", ")
      .append ("c." + FsUtils.dQ("start_ts"))
      .append (", ")
      .append ("c." + FsUtils.dQ("end_ts"))
      .append (", ")
      .append ("c." + FsUtils.dQ("message_id"))
      .append (", ")
      .append ("c." + FsUtils.dQ("num_rows"))
      .append (", ")
      .append ("c." + FsUtils.dQ("num_bytes"))
      .append (", ")
      .append ("c." + FsUtils.dQ("user_name"))
      .append (", ")
      .append ("m." + FsUtils.dQ("message_id"))
      .append (", ")
      .append ("m." + FsUtils.dQ("data"))
      .append (", ")
      .append ("m." + FsUtils.dQ("sequence"))
      .append (", ")
      .append ("m." + FsUtils.dQ("message_num"))
      .append (" ")
      .append ("FROM ")
      .append ("CACHES c ")
      .append ("LEFT OUTER JOIN MESSAGES m ON c.message_id = m.message_id ")
      .append ("WHERE ")
      .append ("catalog_name = '%s' AND ")
      .append ("schema_name = '%s' AND ")
      .append ("UPPER(object_name) = UPPER('%s') ")
      .append("ORDER BY c.start_ts asc, c.message_id, m.sequence")
      .toString();
  
  /**
   * Constructs a DDL String used to select a cache and its messages in fed server.
   * 
   * @return a DDL String used to select a cache in fed server.
   * 
   */
  public static String constructDDLForGetCache(String catalogName, String schemaName, String objectName) {
    return Attr.formatStringValues(GET_FED_SERVER_CACHE_TEMPLATE, catalogName, schemaName, objectName);
  }
  
  /**
   * Constructs a DDL String used to select a cache and its messages in fed server,
   * matching the object name case-insensitively.
   * 
   * @return a DDL String used to select a cache in fed server.
   * 
   */
  public static String constructDDLForGetCacheCI(String catalogName, String schemaName, String objectName) {
    return Attr.formatStringValues(GET_FED_SERVER_CACHE_TEMPLATE_CI, catalogName, schemaName, objectName);
  }
  
  
  private static String translateClausesToDDL(final String keyword, List<CacheDefinitionClause> clauses) {
    StringBuffer retval = new StringBuffer();
    if (clauses != null && clauses.size() > 0) {
      retval.append(" ");
      retval.append(keyword);
      retval.append(" ");
      
      for (int i = 0; i < clauses.size(); ++i) {
        if (i > 0) {
          retval.append(", ");
        }
        retval.append(clauses.get(i).toString());
      }
    }
    return retval.toString();
    
  }
  
  /**
   * 
   * @return DDL used to create a cache from a set of pre-defined attributes.
   */
  public static String constructDDLForCreateCache(ICache cache) {
    StringBuilder ddl = new StringBuilder();
    ddl.append("CREATE CACHE ");
    ddl.append(cache.getFullyQualifiedName());
    ddl.append(String.format(" IN \"%s\"", Attr.escapeDoubleQuotes(cache.getDestCatalogName())));
    if (!StringUtils.isEmpty(cache.getDestSchemaName())) {
      ddl.append(String.format(".\"%s\"", Attr.escapeDoubleQuotes(cache.getDestSchemaName())));
    }
    
    if (cache.getTableOptions() != null && cache.getTableOptions().size() > 0) {
      ddl.append(String.format(" {OPTIONS %s}", 
          ConfigKeyValue.toDDLString(cache.getTableOptions(), false)));
    }
    
    if (cache.getUsingStatement() != null && !StringUtils.isEmpty(cache.getUsingStatement().clause)) {
      List<CacheDefinitionClause> usingList = Arrays.asList(cache.getUsingStatement());
      ddl.append(translateClausesToDDL("USING", usingList));
    }
    
    if (!StringUtils.isEmpty(cache.getDescription())) {
      ddl.append(Attr.formatStringValues(" WITH COMMENT '%s'", cache.getDescription()));
    }
    
    if (cache.isDeferred()) {
      ddl.append(" DEFERRED");
    }
    
    if (cache.isForce()) {
      ddl.append(" FORCE");
    }
    
    ddl.append(translateClausesToDDL("BEFORE", cache.getBeforeClauses()));
    ddl.append(translateClausesToDDL("AFTER", cache.getAfterClauses()));
    ddl.append(translateClausesToDDL("CLEANUP", cache.getCleanupClauses()));
    
    if (cache.getAdditionalOptions() != null && cache.getAdditionalOptions().size() > 0) {
      boolean prependComma = false;
      ddl.append(" SET");
      Set<String> keys = cache.getAdditionalOptions().keySet();
      for (String key : keys) {
        if (prependComma) {
          ddl.append(",");
        } else {
          prependComma = true;
        }
        String value = cache.getAdditionalOptions().get(key);
        ddl.append(String.format(" %s=%s", key, value));
      }
    }
    String retval = ddl.toString();
    FsUtils.debugPrintln(retval);
    return retval;
  }
  
  /**
   * 
   * @return DDL used to validate, without creating, a cache from a set of pre-defined attributes.
   */
  public static String constructDDLForValidateCreateCache(ICache cache) {
    if (cache.getAdditionalOptions() != null) {
      cache.getAdditionalOptions().put("VALIDATEONLY", "1");
    }
    cache.setDeferred(false);
    String ddl = constructDDLForCreateCache(cache);
    return cache.getAdditionalOptions() != null ? ddl : ddl + " SET VALIDATEONLY=1";
  }
  
  /**
   * Constructs a DDL String used to drop a cache in fed server.
   * 
   * @param catalogName cache catalog name.
   * @param schemaName cache schema name.
   * @param objectName cache table name.
   * @return a DDL String used to drop a cache.
   * 
   */
  public static String constructDDLForDropCache(String catalogName, String schemaName, String objectName, boolean force) {
    StringBuilder ddl = new StringBuilder();
    ddl.append("DROP CACHE ");
    ddl.append(String.format("\"%s\".\"%s\".\"%s\"",
        Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(objectName)));
    if (force) {
      ddl.append(" FORCE"); 
    }
    String retval = ddl.toString();
    FsUtils.debugPrintln(retval);
    return retval;
  }
  
  /**
   * Constructs a DDL String used to refresh a cache.
   * 
   * @param catalogName cache catalog name.
   * @param schemaName cache schema name.
   * @param objectName cache table name.
   * @return a DDL String used to refresh a cache.
   * 
   */
  public static String constructDDLForRefreshCache(String catalogName, String schemaName, String objectName) {
    StringBuilder ddl = new StringBuilder();
    ddl.append("ALTER CACHE ");
    ddl.append(String.format("\"%s\".\"%s\".\"%s\" REFRESH",
        Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(objectName)));
    String retval = ddl.toString();
    FsUtils.debugPrintln(retval);
    return retval;
  }
  
  /**
   * Constructs a DDL String used to enable a cache.
   * 
   * @param catalogName cache catalog name.
   * @param schemaName cache schema name.
   * @param objectName cache table name.
   * @return a DDL String used to enable a cache.
   * 
   */
  public static String constructDDLForEnableCache(String catalogName, String schemaName, String objectName) {
    StringBuilder ddl = new StringBuilder();
    ddl.append("ALTER CACHE ");
    ddl.append(String.format("\"%s\".\"%s\".\"%s\" ENABLE",
        Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(objectName)));
    String retval = ddl.toString();
    FsUtils.debugPrintln(retval);
    return retval;
  }
  
  /**
   * Constructs a DDL String used to disable a cache.
   * 
   * @param catalogName cache catalog name.
   * @param schemaName cache schema name.
   * @param objectName cache table name.
   * @return a DDL String used to alter cache in fed server.
   * 
   */
  public static String constructDDLForDisableCache(String catalogName, String schemaName, String objectName) {
    StringBuilder ddl = new StringBuilder();
    ddl.append("ALTER CACHE ");
    ddl.append(String.format("\"%s\".\"%s\".\"%s\" DISABLE",
        Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(objectName)));
    String retval = ddl.toString();
    FsUtils.debugPrintln(retval);
    return retval;
  }
  
  public static String constructDDLForPurgeCache() {
    return "PURGE CACHE";
  }

}
