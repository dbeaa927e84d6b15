/*
 * Defines lower-case string constants for column type names, plus one IsCaseSensitive key that
 * sits under the column type heading but is not itself a type name; the class has no state or
 * behavior.
 */
package com.ralnoro.svcs.dm.directive;

/**
 * This class centralizes filter and column type constants used in DM Server. 
 */
public class DirectiveFilter {
	
	
	/*
	 * Column Type Names
	 */
	public static final String IsCaseSensitive="IsCaseSensitive";
	public static final String COLUMN_TINYINT="tinyint";
	public static final String COLUMN_SMALLINT="smallint";
	/**
	 * COLUMN_INTEGER is "int" and COLUMN_INTEGER_FULL is "integer", so each spelling has its own
	 * constant, and an equals check against one will not match the other.
	 */
	public static final String COLUMN_INTEGER="int";
	public static final String COLUMN_BIGINT="bigint";
	public static final String COLUMN_FLOAT="float";
	public static final String COLUMN_DOUBLE="double";
	public static final String COLUMN_DECIMAL="decimal";
	public static final String COLUMN_NUMBER="number";
	public static final String COLUMN_BINARY_FLOAT="binary_float";
	public static final String COLUMN_BINARY_DOUBLE="binary_double";
	public static final String COLUMN_STRING="string";
	public static final String COLUMN_VARCHAR="varchar";
	public static final String COLUMN_CHAR="char";
	public static final String COLUMN_BOOLEAN="boolean";
	public static final String COLUMN_BINARY="binary";
	public static final String COLUMN_ARRAY="array";
	public static final String COLUMN_MAP="map";
	public static final String COLUMN_STRUCT="struct";
	/**
	 * The union constant's value is uniontype, not union.
	 */
	public static final String COLUMN_UNION="uniontype";
	public static final String COLUMN_TIMESTAMP="timestamp";
	public static final String COLUMN_DATE="date";
	public static final String COLUMN_INTEGER_FULL="integer";
}
