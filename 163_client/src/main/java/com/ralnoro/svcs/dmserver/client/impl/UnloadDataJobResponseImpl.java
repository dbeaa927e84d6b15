/*
 * Serializable UnloadDataJobResponse value holding three process counts: killed, scheduled to
 * unload and failed to stop. They are independent ints that read 0 until set. Nothing here checks
 * that they add up to any total or are non-negative.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.UnloadDataJobResponse;

import java.io.Serializable;

public class UnloadDataJobResponseImpl implements UnloadDataJobResponse, Serializable {

	private static final long serialVersionUID = 1L;

	protected int processesKilled;
	protected int processesScheduledToUnload;
	protected int processesFailedToStop;

	public int getProcessesKilled() {
		return processesKilled;
	}

	public void setProcessesKilled(int processesKilled) {
		this.processesKilled = processesKilled;
	}

	public int getProcessesScheduledToUnload() {
		return processesScheduledToUnload;
	}

	public void setProcessesScheduledToUnload(int processesScheduledToUnload) {
		this.processesScheduledToUnload = processesScheduledToUnload;
	}

	public int getProcessesFailedToStop() {
		return processesFailedToStop;
	}

	public void setProcessesFailedToStop(int processesFailedToStop) {
		this.processesFailedToStop = processesFailedToStop;
	}
}
