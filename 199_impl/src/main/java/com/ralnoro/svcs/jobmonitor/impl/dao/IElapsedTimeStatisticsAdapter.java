/*
 * Lets the statistics calculator read and write a job or step execution's elapsed-time fields
 * through one shared set of methods.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.Trend;

import java.util.List;

interface IElapsedTimeStatisticsAdapter {
	Long getElapsedTime();
	Long getPreviousElapsedTimesMean();
	void setPreviousElapsedTimesMean(Long value);
	Boolean isOutlier();
	void setOutlier(Boolean value);
	Trend getTrend();
	void setTrend(Trend value);
	List<Long> getPreviousElapsedTimes();
}
