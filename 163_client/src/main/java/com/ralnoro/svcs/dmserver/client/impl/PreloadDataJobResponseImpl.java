/*
 * Holds two process counts, started and not started, as the PreloadDataJobResponse value. As
 * primitive ints they read 0 until a setter runs, so 0 cannot be told apart from unset.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.PreloadDataJobResponse;

public class PreloadDataJobResponseImpl implements PreloadDataJobResponse {

	protected int processesStarted;
	protected int processesNotStarted;
	
	public int getProcessesStarted() {
		return processesStarted;
	}
	
	public void setProcessesStarted(int processesStarted) {
		this.processesStarted = processesStarted;
	}
	
	public int getProcessesNotStarted() {
		return processesNotStarted;
	}
	
	public void setProcessesNotStarted(int processesNotStarted) {
		this.processesNotStarted = processesNotStarted;
	}
}
