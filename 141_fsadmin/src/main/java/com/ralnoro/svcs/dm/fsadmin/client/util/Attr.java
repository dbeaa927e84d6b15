package com.ralnoro.svcs.dm.fsadmin.client.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class to provide utility methods for generating SQL.
 */
public class Attr {
  private Attr() {}

  /**
   * Each parameter has backslashes and single quotes doubled before it is substituted, so "O'Neil"
   * is inserted as "O''Neil". A null parameter is inserted as an empty string.
   */
  public static String formatStringValues(String sql, String... parameters) {
    return String.format(sql, escapeParameters(parameters));
  }  

  /**
   * Returns null when parameters is null. Otherwise returns a new array of the same length, with
   * each element escaped by escapeStringValue.
   */
  public static Object[] escapeParameters(String... parameters) {
    Object[] escapedParameters = null;
    
    if (parameters != null) {
      escapedParameters = new String[parameters.length];
      for (int i = 0; i < parameters.length; i++) {
        escapedParameters[i] = escapeStringValue(parameters[i]);
      }
    }
    
    return escapedParameters;
  }

  public static String escapeStringValue(String value) {
    // Doubles both the backslash and the single quote. For example, a\'b becomes a\\''b.
    return escape(value, "\\'");
  }

  public static String escapeBackslash(String name) {
    return escape(name, "\\");
  }

  public static String escapeQuotes(String name) {
    return escape(name, "'\"");
  }

  public static String escapeSingleQuotes(String name) {
    return escape(name, "'");
  }

  public static String escapeDoubleQuotes(String name) {
    return escape(name, "\"");
  }

  public static String[] escapeDoubleQuotes(String[] names) {
    // The assert is checked only when assertions are enabled. A null element becomes "" through
    // escape.
    assert (names != null);

    int iLen = names.length;
    String[] escapedNames = new String[iLen];

    for (int i = 0; i < iLen; i++) {
      escapedNames[i] = escapeDoubleQuotes(names[i]);
    }

    return escapedNames;
  }

  public static ArrayList<String> escapeDoubleQuotes(List<String> names) {
    // The assert is checked only when assertions are enabled. The returned list is a new list, and
    // a null element becomes "".
    assert (names != null);

    int iLen = names.size();
    ArrayList<String> escapedNames = new ArrayList<String>(iLen);

    for (int i = 0; i < iLen; i++) {
      escapedNames.add(escapeDoubleQuotes(names.get(i)));
    }

    return escapedNames;
  }

  /**
   * Escapes special characters within the string, using the standard SQL '
   * (single quote) syntax. Single quotes and other 
   * (unspecified by the user) characters can be escaped by doubling
   * them.
   * 
   * @param name
   *            String to be escaped.
   * @param charsToEscape
   *            String with characters to be escaped. For example [\\'].
   * @return the escaped string, or an empty string if name is null
   */
  public static String escape(String name, String charsToEscape) {
    if (name == null) {
      return "";
    }

    if (StringUtils.isEmpty(charsToEscape)) {
      return name;
    }

    StringBuilder sb = new StringBuilder();

    // Each char is compared on its own against the set, and a match is written twice. For example,
    // escape("it's", "'") gives "it''s".
    for (int i = 0; i < name.length(); i++) {
      String curChar = name.substring(i, i + 1);
      if (charsToEscape.contains(curChar)) {
        sb.append(curChar);
      }
      sb.append(curChar);
    }

    return sb.toString();
  }

  /**
   * Escapes special characters within the string, using the specified 
   * escape character. Characters are not doubled.
   * 
   * @param str
   *            String to be escaped.
   * @param charsToEscape
   *            String with characters to be escaped. For example [\\'].
   * @param escapeChar
   *            Escape character.
   * @return the escaped string, or an empty string if str is null
   */
  public static String escape(String str, String charsToEscape, String escapeChar) {
    if (str == null) {
      return "";
    }

    // An empty escapeChar returns str unchanged. Otherwise each char found in charsToEscape is
    // prefixed once, so escape("a'b", "'", "\\") gives a\'b.
    if (StringUtils.isEmpty(escapeChar)) {
      return str;
    }

    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < str.length(); i++) {
      String curChar = str.substring(i, i + 1);
      if (charsToEscape.contains(curChar)) {
        sb.append(escapeChar);
      }
      sb.append( curChar );
    }

    return sb.toString();
  }
}
