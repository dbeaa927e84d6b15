/*
 * Turns option maps and parsed IConfigKeyValue trees into parenthesised, comma-separated "KEY
 * 'value'" text. Values are single-quoted and escaped with Attr. A map value containing ';' is
 * reparsed by ConfigParser and written as a nested list. The single-entry formatter recurses
 * through sub-lists, and toBNFStringEx reuses it for nested values.
 */
package com.ralnoro.svcs.dm.fsadmin.client.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper class to convert parsed options into their string representation.
 */
public final class OptionsFormatter {
  private OptionsFormatter() {}

  /**
   * Returns a BNF formatted string, wrapped in parentheses, from a map of String key/values.
   * Performs BNF escaping on the values.
   * 
   * @param props
   * @return the BNF formatted string
   * @throws BadFormatDataException 
   */
  public static String toBNFString(Map<String, String> props) throws BadFormatDataException {
    // This delegates with parentheses turned on.
    return toBNFString(props, true);
  }
  
  /**
   * Returns a BNF formatted string from a map of key/values.
   * 
   * @param props
   * @param wrapInParens
   * @return the BNF formatted string
   * @throws BadFormatDataException 
   */
  public static String toBNFString(Map<String, String> props, boolean wrapInParens) throws BadFormatDataException{
    StringBuilder sb = new StringBuilder();
    if (wrapInParens) {
      sb.append('(');
    }

    // Output order follows the map's key iteration, so a HashMap gives no fixed order.
    Iterator<String> iter = props.keySet().iterator();
    String key;
    String val;
    boolean isFirst = true;
    while (iter.hasNext()) {
      key = iter.next();
      val = props.get(key);
      if (isFirst) {
        isFirst = false;
      } else {
        sb.append(",");
      }
      // A null value writes the bare key as a flag, e.g. {FORCE=null} becomes "(FORCE)".
      if (val == null) {
        sb.append(key);
      }
      else {
        // Example: "A=1;B=2" parses to A→"1" and B→"2", giving "KEY (A '1',B '2')". A parse
        // failure propagates as BadFormatDataException.
        if (val.indexOf(';') >= 0) {
          HashMap<String,String> props2 = new HashMap<>();
          
          // The value holds nested options; parse them into a sub-list.
          ConfigParser parser = new ConfigParser();
          parser.parse(val);
          List<IConfigKeyValue> keyValues = parser.getResults();
          
          for (IConfigKeyValue keyValue: keyValues){
            // A duplicate name overwrites the earlier entry. A parenthesised sub-value has a null
            // plain value, so it comes out as a bare key.
            props2.put(keyValue.getName(), keyValue.getValue().getValue());
          }
          
          // The recursive call wraps the nested list in its own parentheses.
          sb.append(String.format("%s %s", key, toBNFString(props2)));
        } else if (key.contains(Keywords.ATTR_PRIMARYPATH)) {
          // Only single quotes are doubled here; backslashes pass through unchanged.
          sb.append(String.format("%s '%s'", key, Attr.escapeSingleQuotes(val)));
        } else {
          // escapeStringValue doubles both backslashes and single quotes, so a'b\c becomes
          // 'a''b\\c'.
          sb.append(String.format("%s '%s'", key, Attr.escapeStringValue(val)));
        }
      }

    }
    if (wrapInParens) {
      sb.append(')');
    }

    return sb.toString();
  }

  /**
   * A plain value takes precedence over a sub-list. If both are null, only the name and a trailing
   * space are written.
   */
  public static String toBNFString(IConfigKeyValue keyValue) {
    StringBuilder sb = new StringBuilder();
    sb.append(keyValue.getName());
    sb.append(" ");
    
    ConfigValue confVal = keyValue.getValue();
    String value = confVal.getValue();
    List<IConfigKeyValue> values = confVal.getValues();
    if (value!=null) {
      sb.append(String.format("'%s'", Attr.escapeStringValue(value)));
    } else if (values!=null) {
      sb.append("(");
      boolean isFirst = true;
      for (IConfigKeyValue kv: values){
        if (isFirst){
          isFirst = false;
        } else {
          sb.append(",");
        }
        sb.append(toBNFString(kv));
      }
      sb.append(")");
    }
    
    return sb.toString();
  }
  
  public static String toBNFStringEx(Map<String, ConfigValue> props, boolean isFedServerType) {
    StringBuilder sb = new StringBuilder();
    sb.append("(");

    Iterator<String> iter = props.keySet().iterator();
    String key;
    ConfigValue confVal;
    String value;
    List<IConfigKeyValue> values;
    boolean isFirst = true;
    while (iter.hasNext()) {
      key = iter.next();
      confVal = props.get(key);
      value = confVal.getValue();
      values = confVal.getValues();
      // The skip runs before the comma logic, so a dropped DSN leaves no stray comma.
      if (isFedServerType && key.equalsIgnoreCase("DSN") && value == null) {
        continue;
      }
      if (isFirst) {
        isFirst = false;
      } else {
        sb.append(",");
      }

      // For a federation server type, "DSN" is written as a connection option.
      if (isFedServerType && key.equalsIgnoreCase("DSN")){
        if (value!=null) {
          // Example: value my'dsn becomes CONOPTS (DSN 'my''dsn').
          sb.append(Attr.formatStringValues("CONOPTS (DSN '%s')", value));
        }
      } else {
        sb.append(key);
        sb.append(" ");
        
        if (value!=null) {
          // formatStringValues applies the same escapeStringValue escaping as toBNFString.
          sb.append(Attr.formatStringValues("'%s'", value));
        } else if (values!=null) {
          sb.append("(");
          boolean isFirstInSubList = true;
          for (IConfigKeyValue kv: values){
            if (isFirstInSubList){
              isFirstInSubList = false;
            } else {
              sb.append(",");
            }
            sb.append(toBNFString(kv));
          }
          sb.append(")");
        }
      }
      
    }

    sb.append(")");
    return sb.toString();
  }
}
