package sas.svcs.dm.ddltranslator.util;

/**
 * Constants for simple column type names.
 */
public class SimpleColumnTypeNames {
    
    /** INT */
    public static final String Int = "INT";
    
    /** BIGINT */
    public static final String BigInt = "BIGINT";

    /** SMALLINT */
    public static final String SmallInt = "SMALLINT";
    
    /** TINYINT */
    public static final String TinyInt = "TINYINT";
    
    /** FLOAT */
    public static final String Float = "FLOAT";
    
    /** DOUBLE */
    public static final String Double = "DOUBLE";
    
    /** DECIMAL */
    public static final String Decimal = "DECIMAL";
    
    /** TIMESTAMP */
    public static final String Timestamp = "TIMESTAMP";
    
    /** DATE */
    public static final String Date = "DATE";
    
    /** STRING */
    public static final String String = "STRING";

    /** VARCHAR */
    public static final String VarChar = "VARCHAR";

    /** CHAR */
    public static final String Char = "CHAR";
    
    /** BOOLEAN */
    public static final String Boolean = "BOOLEAN";
    
    /** BINARY */
    public static final String Binary = "BINARY";

    /** VARCHAR2 */
    public static final String VarChar2 = "VARCHAR2";

    /** INTEGER */
    public static final String Integer = "INTEGER";

    /** BYTEINT */
    public static final String ByteInt = "BYTEINT";
    
    /** DOUBLE PRECISION */
    public static final String DoublePrecision = "DOUBLE PRECISION";
    
    /** REAL */
    public static final String Real = "REAL";
    
    /** NUMERIC */
    public static final String Numeric = "NUMERIC";
    
    /** NUMBER */
    public static final String Number = "NUMBER";

    /** LONG VARCHAR  */
    public static final String LongVarChar = "LONG VARCHAR";
    
    /** BYTE */
    public static final String Byte = "BYTE";
    
    /** VARBYTE */
    public static final String VarByte = "VARBYTE";
    
    /** BLOB */
    public static final String Blob = "BLOB";
    
    /** CLOB */
    public static final String Clob = "CLOB";
    
    /** NCLOB */
    public static final String NClob = "NCLOB";

    /** ARRAY */
    public static final String Array = "ARRAY";

    /** TIME */
    public static final String Time = "TIME";
    
    /** PERIOD */
    public static final String Period = "PERIOD";

    /** INTERVAL */
    public static final String Interval = "INTERVAL";
    
    /** NCHAR */
    public static final String NChar = "NCHAR";
    
    /** NVARCHAR */
    public static final String NVarChar = "NVARCHAR";
    
    /** LONG NVARCHAR */
    public static final String LongNVarChar = "LONG NVARCHAR";

    /** NVARCHAR2 */
    public static final String NVarChar2 = "NVARCHAR2";
    
    
    // Bit Data Types
    
    /** BIT */
    public static final String Bit = "BIT";
    
    /** VARBINARY */
    public static final String VarBinary = "VARBINARY";
    
    /** LONG VARBINARY */
    public static final String LongVarBinary = "LONG VARBINARY";
    
    // XML
    
    /** XML */
    public static final String Xml = "XML";
    
}
