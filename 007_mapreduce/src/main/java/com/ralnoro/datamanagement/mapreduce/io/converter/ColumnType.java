package com.ralnoro.datamanagement.mapreduce.io.converter;

/**
 * Enum to hold the type codes for the creation of sas metadata columns.
 */
public enum ColumnType {
    BLOB          (0, "blob"),
    BOOL          (1, "boolean"),
    DATE          (2, "date"),
    INTEGER       (3, "integer"),
    REAL          (4, "real"),
    STRING        (5, "string");

    // Initialize using a constructor.
    ColumnType(int typeCode, String typeName) {
        this.mTypeCode = typeCode;
        this.mTypeName = typeName;
    }

    /** Return the int type code of this ColumnType. */
    public int getTypeCode() {
        return mTypeCode;
    }

    /**
     * Return the name of this ColumnType.
     * @return The column type name.
     */
    public String getTypeName() {
        return mTypeName;
    }

    /**
     * Return the enum type identified by the code.
     * @param typeCode The internal type code.
     * @return The type that is identified.
     */
    public static ColumnType valueOf(int typeCode) {
        // Linear search over the six constants. An unknown code always throws rather than
        // returning null, so callers never receive null.
        for (ColumnType rt : values()) {
            if (rt.getTypeCode() == typeCode) {
                return rt;
            }
        }
        throw new IllegalArgumentException("The specified typeCode '" + typeCode + "' is invalid.");
    }

    /**
     * Return the enum type identified by the name.
     * @param typeName The name of the type.
     * @return  The type.
     */
    public static ColumnType valueByName(String typeName) {
        String normalName;
        // The three date-order variants all map to DATE, and so does plain "date" through the loop
        // below. Matching is case-insensitive, so "date (mdy)" also yields DATE. A null typeName
        // throws NullPointerException here.
        if (typeName.equalsIgnoreCase("DATE (DMY)") || typeName.equalsIgnoreCase("DATE (MDY)")
                        || typeName.equalsIgnoreCase("DATE (YMD)")) {
            normalName = "DATE";
        } else {
            normalName = typeName;
        }
        // Matching is by the lower-case type name, not the constant name, so "bool" is rejected
        // while "boolean" maps to BOOL.
        for (ColumnType rt : values()) {
            if (rt.getTypeName().equalsIgnoreCase(normalName)) {
                return rt;
            }
        }
        throw new IllegalArgumentException("The specified typeName '" + typeName + "' is invalid.");
    }


    // Declarations
    private final int mTypeCode;
    private final String mTypeName;

    /**
     * Column type enumeration synonym for BLOB.
     */
    public static final int TYPE_BLOB_VALUE = 0;
    /**
     * Column type enumeration synonym for BOOL.
     */
    public static final int TYPE_BOOL_VALUE = 1;
    /**
     * Column type enumeration synonym for DATE.
     */
    public static final int TYPE_DATE_VALUE = 2;
    /**
     * Column type enumeration synonym for INTEGER.
     */
    public static final int TYPE_INTEGER_VALUE = 3;
    /**
     * Column type enumeration synonym for REAL.
     */
    public static final int TYPE_REAL_VALUE = 4;
    /**
     * Column type enumeration synonym for STRING.
     */
    public static final int TYPE_STRING_VALUE = 5;
}
