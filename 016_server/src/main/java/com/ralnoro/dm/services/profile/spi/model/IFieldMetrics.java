/*
 * Declares the standard metrics of one field of a profiled table, each read and set on its own.
 * The metrics are counts, value and length ranges, statistics, type facts and percentages. All of
 * them are strings, and the field's detail lists hang off them.
 */
package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by FieldMetricsItem.
 */
public interface IFieldMetrics {

	/**
	 * The id and table id are ints, while every metric below is a String, so a metric can hold
	 * text that is not a number.
	 */
	int getId();

	void setId(int id);

	int getTableId();

	void setTableId(int tableId);

	String getFieldName();

	void setFieldName(String fieldName);

	String getTotalCount();

	void setTotalCount(String totalCount);

	String getUniqueCount();

	void setUniqueCount(String uniqueCount);

	String getNullCount();

	void setNullCount(String nullCount);

	String getNonNullCount();

	void setNonNullCount(String nonNullCount);

	String getBlankCount();

	void setBlankCount(String blankCount);

	String getPatternCount();

	void setPatternCount(String patternCount);

	String getMinValue();

	void setMinValue(String minValue);

	String getMaxValue();

	void setMaxValue(String maxValue);

	String getMinLength();

	void setMinLength(String minLength);

	String getMaxLength();

	void setMaxLength(String maxLength);

	String getMean();

	void setMean(String mean);

	String getMedian();

	void setMedian(String median);

	String getMode();

	void setMode(String mode);

	String getStdDev();

	void setStdDev(String stdDev);

	String getStdError();

	void setStdError(String stdError);

	String getDataType();

	void setDataType(String dataType);

	String getDataLength();

	void setDataLength(String dataLength);

	String getOrdinalPosition();

	void setOrdinalPosition(String ordinalPosition);

	String getPkCandidate();

	void setPkCandidate(String pkCandidate);

	String getNullable();

	void setNullable(String nullable);

	String getDecimalPlaces();

	void setDecimalPlaces(String decimalPlaces);

	String getActualType();

	void setActualType(String actualType);

	String getUniqueness();

	void setUniqueness(String uniqueness);

	/**
	 * Takes the value itself, unlike setPctPattern and setPctBlank.
	 */
	String getPctNull();

	void setPctNull(String pctNull);

	/**
	 * Links these metrics to the field's detail lists; IFieldDetail declares no link back to them.
	 */
	IFieldDetail getFieldDetails();

	void setFieldDetails(IFieldDetail details);

	String getPctPattern();

	/**
	 * Unlike the single-value setters, this takes two strings, the pattern count and the total
	 * count, rather than the one value that getPctPattern returns.
	 */
	void setPctPattern(String patternCount, String totalCount);

	String getPctBlank();

	/**
	 * Takes the blank count and the total count the same way as setPctPattern.
	 */
	void setPctBlank(String blankCount, String totalCount);

	String getUserType();

	void setUserType(String value);
}
