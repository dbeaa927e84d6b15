/*
 * Records one past run: start and end times held as strings, a numeric duration, and a status code
 * with its message, all settable.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A past run of a scheduled cache refresh.
 */
public interface IScheduleHistoryItem extends Serializable {

	String getStartTime();

	void setStartTime(String startTime);

	String getEndTime();

	void setEndTime(String endTime);

	/**
	 * The duration is stored on its own as a long; nothing here computes it from the two string
	 * times.
	 */
	long getDuration();

	void setDuration(long duration);

	String getStatusCode();

	void setStatusCode(String status);

	String getStatusMessage();

	void setStatusMessage(String statusMessage);
}
