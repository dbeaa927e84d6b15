/*
 * Describes one profile: its name, location and path, the job id, the run date as a long, and two
 * run-status flags, exposed through IProfileObject. Every member is a plain field accessor with no
 * validation or derived value.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IProfileObject;

import java.io.Serializable;

/**
 * This class is object model for profile object in interface
 *
 */

public class ProfileObject implements Serializable, IProfileObject{

    private static final long serialVersionUID = 48L;
    
    private String _name;
    private String _locationName;
    private int _jobId;
    /**
     * Both flags default to false, so a new object reads as not finished and without error until
     * the setters run.
     */
    private boolean _isRunFinished;
    private boolean _isFinishedWithErrors;
    /**
     * Stored as a raw long, with no unit or conversion applied here.
     */
    private long _runDate;
    private String _path;

	@Override
    public String getName() {
        return _name;
    }
	
    @Override
    public void setName(String name) {
        this._name = name;
    }
    
    @Override
    public int getJobId() {
        return _jobId;
    }
    
    @Override
    public void setJobId(int jobId) {
        this._jobId = jobId;
    }
    
    @Override
    public String getLocationName() {
        return _locationName;
    }
    
    @Override
    public void setLocationName(String locationName) {
        this._locationName = locationName;
    }
    
    @Override
    public long getRunDate() {
        return _runDate;
    }
    
    @Override
    public void setRunDate(long runDate) {
        this._runDate = runDate;
    }
    
    @Override
    public boolean isRunFinished() {
        return _isRunFinished;
    }
    
    @Override
    public void setRunFinished(boolean isRunFinished) {
        this._isRunFinished = isRunFinished;
    }

    @Override
    public boolean isFinishedWithError() {
        return _isFinishedWithErrors;
    }

    /**
     * The parameter name differs from the field, but this sets the same flag that
     * isFinishedWithError returns.
     */
    @Override
    public void setFinishedWithError(boolean hasRunError) {
        _isFinishedWithErrors = hasRunError;
    }

	@Override
	public String getPath() {
		return _path;
	}

	@Override
	public void setPath(String path) {
		this._path = path;
	}
	
}
