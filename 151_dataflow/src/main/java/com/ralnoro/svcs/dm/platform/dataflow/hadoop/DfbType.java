package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.sql.Types;

/**
 * The field types of a dataflow job (the engine's data types), with the name the job XML writes
 * (a column's dtype, a field's type override) and the mapping from a flow column's type and from a
 * JDBC type.
 */
public enum DfbType {
	UNKNOWN(DataType.UNKNOWN, "Unknown"),
	STRING(DataType.STRING, "String"),
	INTEGER(DataType.INTEGER, "Integer"),
	REAL(DataType.REAL, "Real"),
	DATE(DataType.DATE, "Date"),
	BOOL(DataType.BOOL, "Boolean"),
	BLOB(DataType.BLOB, "Blob");

	/** The type codes of the engine. */
	public enum DataType { UNKNOWN, STRING, INTEGER, REAL, DATE, BOOL, BLOB }

	private final DataType mTypeCode;
	private final String mTypeName;

	DfbType(DataType typeCode, String typeName) {
		mTypeCode = typeCode;
		mTypeName = typeName;
	}

	public DataType getTypeCode() {
		return mTypeCode;
	}

	public String getTypeName() {
		return mTypeName;
	}

	/**
	 * The type of a flow column's (SQL) type name, such as VARCHAR(20), BIGINT or TIMESTAMP, in any
	 * case; UNKNOWN for none or another.
	 */
	public static DfbType getDfbTypeFromPredicateType(String type) {
		if (type == null) {
			return UNKNOWN;
		}
		String t = type.trim().toUpperCase();
		int paren = t.indexOf('(');
		if (paren >= 0) {
			t = t.substring(0, paren).trim();
		}
		switch (t) {
		case "STRING": case "VARCHAR": case "CHAR": case "CHARACTER": case "NVARCHAR": case "NCHAR":
		case "TEXT": case "LONGVARCHAR": case "CLOB":
			return STRING;
		case "INTEGER": case "INT": case "BIGINT": case "SMALLINT": case "TINYINT": case "LONG":
			return INTEGER;
		case "REAL": case "DOUBLE": case "FLOAT": case "DECIMAL": case "NUMERIC": case "NUMBER":
			return REAL;
		case "DATE": case "TIMESTAMP": case "DATETIME": case "TIME":
			return DATE;
		case "BOOLEAN": case "BOOL": case "BIT":
			return BOOL;
		case "BINARY": case "VARBINARY": case "BLOB":
			return BLOB;
		default:
			return UNKNOWN;
		}
	}

	/** The type of a java.sql.Types code; STRING for the others. */
	public static DfbType getDfbTypeFromSqlType(int sqlType) {
		switch (sqlType) {
		case Types.BIGINT: case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
			return INTEGER;
		case Types.DECIMAL: case Types.DOUBLE: case Types.FLOAT: case Types.NUMERIC: case Types.REAL:
			return REAL;
		case Types.DATE: case Types.TIME: case Types.TIMESTAMP:
			return DATE;
		case Types.BOOLEAN: case Types.BIT:
			return BOOL;
		case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
			return BLOB;
		default:
			return STRING;
		}
	}
}
