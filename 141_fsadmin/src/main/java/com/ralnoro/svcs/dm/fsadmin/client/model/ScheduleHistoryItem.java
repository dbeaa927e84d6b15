/*
 * Holds one run record of a scheduled job as plain fields: start and end times kept as strings, a
 * duration, a status code and a status message. Each getter returns exactly what its setter
 * stored, with no parsing or checks.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * Class representing the history details for a schedule job - when it was run, the status, duration and end time
 *
 */

public class ScheduleHistoryItem implements IScheduleHistoryItem{
    private String _startTime;
    private String _endTime;
    private long _duration;
    private String _status;
    private String _statusMessage;

		
	public String getStartTime() {
		return _startTime;
	}

	public void setStartTime(String startTime) {
		_startTime = startTime;
    }

	public String getEndTime() {
		return _endTime;
    }

	public void setEndTime(String endTime) {
		_endTime = endTime;
    }

	public long getDuration() {
		return _duration;
    }

	public void setDuration(long duration) {
		_duration  = duration;
    }

	/**
	 * The status code accessors read and write the _status field, and no other member touches it.
	 */
	public String getStatusCode() {
		return _status;
    }

	public void setStatusCode(String status) {
		_status = status;
    }

	public String getStatusMessage() {
		return _statusMessage;
    }

	public void setStatusMessage(String statusMessage) {
		_statusMessage = statusMessage;
    }

}
