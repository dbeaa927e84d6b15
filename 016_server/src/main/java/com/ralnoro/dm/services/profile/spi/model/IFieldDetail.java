/*
 * Declares the detail of one profiled field: its frequency, outlier, pattern, percentile and
 * identity lists, each with a has check, plus the field's id, name and type.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.List;

/**
 * Implemented by FieldDetail.
 */
public interface IFieldDetail {

	/**
	 * The table id is an int here, while ITable gives its table id as a String.
	 */
	int getTableId();

	String getFieldId();

	void setFieldId(String id);

	List<IFrequency> getFrequencyDistribution();

	void setFrequencyDistribution(List<IFrequency> freqs);

	List<IOutlier> getOutliers();

	void setOutliers(List<IOutlier> outliers);

	List<IPattern> getPatternDistribution();

	void setPatternDistribution(List<IPattern> patterns);

	List<IPercentile> getPercentiles();

	void setPercentiles(List<IPercentile> percentiles);

	boolean hasFrequencyDistribution();

	boolean hasOutliers();

	boolean hasPatternDistribution();

	boolean hasPercentiles();

	String getFieldName();

	void setFieldName(String name);

	String getFieldType();

	void setFieldType(String type);

	List<IIdentity> getIdentities();

	boolean hasIdentities();

	void setIdentities(List<IIdentity> identities);
}
