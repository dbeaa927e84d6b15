/*
 * Get/set pairs describe one custom metric's output on a table. getInputFields has no setter and
 * returns a String, alongside the List that getInputFlds returns.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.List;

/**
 * Implemented by CustomMetricOutput.
 */
public interface ICustomMetricOutput {

	int getMetricId();

	String getMetricName();

	String getTableId();

	String getOutputFld();

	String getOutputValue();

	List<String> getInputFlds();

	void setMetricId(int metricId);

	void setMetricName(String metricName);

	void setTableId(String tableId);

	void setOutputFld(String outputFld);

	void setOutputValue(String outputValue);

	void setInputFlds(List<String> inputFlds);

	String getInputFields();
}
