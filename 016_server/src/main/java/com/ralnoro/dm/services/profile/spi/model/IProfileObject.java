/*
 * Declares a profile job's name, id, location, path, run date as a long, and whether its run
 * finished, with or without error, each settable.
 */
package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by ProfileObject.
 */
public interface IProfileObject {

	String getName();

	void setName(String name);

	int getJobId();

	void setJobId(int jobId);

	String getLocationName();

	void setLocationName(String locationName);

	long getRunDate();

	void setRunDate(long runDate);

	boolean isRunFinished();

	void setRunFinished(boolean isRunFinished);

	boolean isFinishedWithError();

	void setFinishedWithError(boolean hasRunError);

	String getPath();

	void setPath(String path);
}
