/*
 * Defines a fixed catalogue of profiling metrics, each carrying a numeric id, a display name, a
 * description and a client-facing key. The two static lookups map an id or a display name back to
 * a constant and fall back to UNRECOGNIZED_TYPE when nothing matches, so callers never receive
 * null.
 */
package com.ralnoro.dm.services.profile.server.util;

/**
 * List of known metrics.
 * 
 */
public enum StandardMetricsType {

	/**
	 * Ids run from 0 to 24 in declaration order and are all distinct, so fromId finds at most one
	 * match.
	 */
	COUNT(0, "Count", "Total record count", "count"),
	UNIQUE_COUNT(1, "Unique Count", "Count of unique values", "uniqueCount"),
	NULL_COUNT(2, "Null Count", "Count of null values", "nullCount"),
	NONNULL_COUNT(3, "Non-null Count", "Count of non-null values", "nonNullCount"),
	BLANK_COUNT(4, "Blank Count", "Count of blank values (excluding nulls)", "blankCount"),
	PATTERN_COUNT(5, "Pattern Count", "Count of unique patterns", "patternCount"),
	MINIMUM_VALUE(6, "Minimum Value", "Minimum data value in the field", "minimumValue"),
	MAXIMUM_VALUE(7, "Maximum Value", "Maximum data value in the field", "maximumValue"),
	MINIMUM_LENGTH(8, "Minimum Length", "Minimum data length in the field", "minimumLength"),
	MAXIMUM_LENGTH(9, "Maximum Length", "Maximum data length in the field", "maximumLength"),
	MEAN(10, "Mean", "Mean of data values", "mean"),
	MEDIAN(11, "Median", "Median of data values", "median"),
	MODE(12, "Mode", "Mode of data values", "mode"),
	STANDARD_DEVIATION(13, "Standard Deviation", "Standard deviation of data values", "standardDeviation"),
	STANDARD_ERROR(14, "Standard Error", "Standard error of data values", "standardError"),	
	DATA_TYPE(15, "Data Type", "Defined data type of the field", "dataType"),
	DATA_LENGTH(16, "Data Length", "Defined data length of the field", "dataLength"),
	ORDINAL_POSITION(17, "Ordinal Position", "Position of the field in the table", "ordinalPosition"),
	PRIMARY_KEY_CANDIDATE(18, "Primary Key Candidate", "Flag indicating if the field can be used as a primary key", "primaryKeyCandidate"),
	NULLABLE(19, "Nullable", "Flag indicating if the field can contain null values", "nullable"),
	DECIMAL_PLACES(20, "Decimal Places", "Precision of data values in the field", "decimalPlaces"),
	ACTUAL_TYPE(21, "Actual Type", "Calculated data type of the field", "actualType"),
	UNIQUENESS(22, "Uniqueness", "Percentage of unique values", "uniqueness"),
	PERCENT_NULL(23, "Percent Null", "Percentage of null values", "percentNull"),
    USER_DEFINED_TYPE(24, "User Defined Type", "User specified type passthrough", "userType"),
	/**
	 * Both lookups return this constant as their fallback, and fromId(-1) also reaches it through
	 * its stored id.
	 */
	UNRECOGNIZED_TYPE(-1, "Unrecognied", "Unrecognized default", "unrecognized");

	
	private String name;
	private int id;
	private String desc;			
	/**
	 * Key used on the client side, such as "nonNullCount" against the display name "Non-null
	 * Count". The lookups never consult it.
	 */
	private String clientName;

	StandardMetricsType(int id, final String name, final String desc, final String clientName) {
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.clientName = clientName;		
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}
	
	/**
	 * @return the clientName
	 */
	public String getClientName() {
		return clientName;
	}

	public static StandardMetricsType fromName(final String name) {

		// A null name skips the scan and falls through to UNRECOGNIZED_TYPE.
		if(name != null)
		{
			for (final StandardMetricsType t : StandardMetricsType.values()) 
			{
				// Matching is case-insensitive against the display name only. For example, "unique
				// count" yields UNIQUE_COUNT, while "uniqueCount" or "UNIQUE_COUNT" yields
				// UNRECOGNIZED_TYPE.
				if (name.equalsIgnoreCase(t.getName())) 
				{
					return t;
				}
			}
		}
	  
		return UNRECOGNIZED_TYPE;
	}
	
	
	public static StandardMetricsType fromId(final int id) {
		
		// Linear scan over values(), which returns a fresh array on each call, comparing the
		// stored id rather than the ordinal.
		for (final StandardMetricsType t : StandardMetricsType.values()) {
			if (id == t.getId()) {
				return t;
			}
		}
	  
		return UNRECOGNIZED_TYPE;
	}


}
