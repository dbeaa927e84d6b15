package com.ralnoro.dm.services.profile.spi.model;

/**
 * A field of a profiled table with its standard metrics.
 */
public interface IField {

	String getId();

	String getName();

	IFieldMetrics getFieldMetrics();

	void setFieldMetrics(IFieldMetrics fieldMetrics);
}
