/*
 * Declares a profile report: its id, its date as a long, its description, the job setup it came
 * from, its tables and its run state. It also holds a list of versions, which are reports
 * themselves.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.List;

/**
 * Implemented by Report.
 */
public interface IReport {

	String getId();

	void setId(String id);

	long getDate();

	void setDate(long date);

	String getDesc();

	void setDesc(String desc);

	int getJobSetupId();

	void setJobSetupId(int jobSetupId);

	String getJobName();

	void setJobName(String jobName);

	String getJobPath();

	void setJobPath(String jobPath);

	List<ITable> getTableItems();

	void setTableItems(List<ITable> items);

	boolean isRunFinished();

	void setRunFinished(boolean isFinished);

	boolean isFinishedWithError();

	void setFinishedWithError(boolean hasRunError);

	/**
	 * Each version is an IReport, so it can hold versions of its own.
	 */
	List<IReport> getProfileVersions();

	void setProfileVersions(List<IReport> versions);
}
