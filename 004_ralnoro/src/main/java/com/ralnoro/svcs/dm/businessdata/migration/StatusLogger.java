/*
 * Tracks one run's state and overall status around a logging monitor: reset clears the monitor,
 * start starts it, complete stops it, and read returns its text.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor;

import org.springframework.beans.factory.annotation.Autowired;

public class StatusLogger {
	
	public enum State { RESET, RUNNING, COMPLETE };
	public enum Status {SUCCESS, WARNING, ERROR};
	
	private State _state;
	private Status _status;
	
	@Autowired private ILoggingMonitor _monitor;
	
	public StatusLogger() {
	}
	
	public State getState() {
		return _state;
	}
	
	public void reset() {
		_state = State.RESET;
		_monitor.clear();
	}
	
	public void start() {
		_monitor.start();
		// start sets the status back to SUCCESS, so any status set before start is overwritten;
		// the status then changes only through setStatus.
		_status = Status.SUCCESS;
		_state = State.RUNNING;
	}
	
	public void complete() {
	    _monitor.stop();
        _state = State.COMPLETE;
	}
	
	public void setStatus(Status status) {
		_status = status;
	}
	
	public Status getStatus() {
		return _status;
	}	
	
	public synchronized String read() {
		return _monitor.read();		
	}
}
