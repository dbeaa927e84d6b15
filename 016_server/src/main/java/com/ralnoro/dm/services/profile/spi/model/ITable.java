/*
 * Declares a profiled table and the data source it came from, with its id, name, filter, schema
 * and catalog. It also holds its fields with their metrics, its alert and rule counts, its custom
 * metrics and the outcome of its run.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.List;

/**
 * Implemented by Table.
 */
public interface ITable {

	int getDsnId();

	void setDsnId(int dsnId_p);

	String getTableId();

	void setTableId(String tableId_p);

	String getTableName();

	void setTableName(String tableName_p);

	String getTableFilter();

	void setTableFilter(String tableFilter_p);

	String getTableSchema();

	void setTableSchema(String tableSchema_p);

	String getTableCatalog();

	void setTableCatalog(String tableCatalog_p);

	void setFields(List<IField> fields_p);

	List<IField> getFields();

	String getDsnName();

	void setDsnName(String dsnName_p);

	/**
	 * getFullName has no setter here, so it is read only through this interface.
	 */
	String getFullName();

	int getAlertTotalCnt();

	void setAlertTotalCnt(int alertTotalCnt);

	int getAlertCnt();

	void setAlertCnt(int alertCnt);

	int getRuleTotalCnt();

	void setRuleTotalCnt(int ruleTotalCnt);

	int getRuleCnt();

	void setRuleCnt(int ruleCnt);

	List<ICustomMetricOutput> getCustomMetrics();

	void setCustomMetrics(List<ICustomMetricOutput> customMetrics);

	/**
	 * isRunSuccessful has no setter of its own, beside the settable run success flag string and
	 * the error message.
	 */
	boolean isRunSuccessful();

	String getRunErrMsg();

	void setRunErrMsg(String runErrMsg);

	String getRunSuccessFlag();

	void setRunSuccessFlag(String runSuccessFlag);

	String getResourcePath();

	void setResourcePath(String path);

	void setReportVersionId(String reportVersionId);

	String getReportVersionId();
}
