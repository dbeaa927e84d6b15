/*
 * Changes how the data core DAO builds display names by wrapping catalog, schema and table names
 * in double quotes before they are joined.
 */
package com.ralnoro.svcs.dm.shared.services.dao;

import org.apache.commons.lang.StringUtils;

public class FederationServerDataCoreDAO extends DMDataCoreDAO {

  protected static final String QUOTE_CHAR = "\""; 
    
  @Override
  protected String getSchemaDisplayName(String catalog, String schema) {
      StringBuilder sb = new StringBuilder();
      
      // For catalog c and schema s the result is "c"."s"; an empty catalog gives just "s", and an
      // empty schema after a catalog leaves a trailing dot, as in "c".
      if (!StringUtils.isEmpty(catalog)) {
          sb.append(wrap(catalog, QUOTE_CHAR)).append(".");
      }

      if (!StringUtils.isEmpty(schema)) {
          sb.append(wrap(schema, QUOTE_CHAR));
      }

      return sb.toString();
  }

  @Override
  protected String getTableDisplayName(String catalog, String schema, String table) {
      //quote the table name before building the display name
      String quotedTable = wrap(table, QUOTE_CHAR);
      return super.getTableDisplayName(catalog, schema, quotedTable);
  }

  /**
   * An empty or null str gives "" and an empty wrapper returns str unchanged; otherwise the
   * wrapper is added on both sides, e.g. t becomes "t".
   */
  protected String wrap(String str, String wrapper) {
      if (StringUtils.isEmpty(str)) {
          return "";
      }

      if (StringUtils.isEmpty(wrapper)) {
          return str;
      }

      StringBuilder sb = new StringBuilder(wrapper);
      sb.append(str).append(wrapper);
      return sb.toString();
  }
}
