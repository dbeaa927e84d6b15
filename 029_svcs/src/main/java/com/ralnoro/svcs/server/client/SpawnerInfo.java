/*
 * Holds a spawner's four server counts and its two server lists, on top of the fields it inherits,
 * as a bean of plain getters and setters with no checks.
 */
package com.ralnoro.svcs.server.client;

import java.util.List;

/**
 * The status of a running object spawner, with the servers it launched.
 */
public class SpawnerInfo extends ServerInfo {

	/**
	 * Kept fixed so that serialized forms written by one build read back in another while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The counts are boxed Integers, so each is null until set, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Integer currentServersCount;
	private Integer failedServersCount;
	private Integer abandonedServersCount;
	private Integer totalServersCount;
	/**
	 * The lists are raw and are stored and returned as given, so changes made through a returned
	 * list change this object's state.
	 */
	private List launchedServers;
	private List abandonedServers;

	/**
	 * The setters check nothing, so a count is kept exactly as passed, null or negative included.
	 */
	public Integer getCurrentServersCount() {
		return currentServersCount;
	}

	public void setCurrentServersCount(Integer currentServersCount) {
		this.currentServersCount = currentServersCount;
	}

	public Integer getFailedServersCount() {
		return failedServersCount;
	}

	public void setFailedServersCount(Integer failedServersCount) {
		this.failedServersCount = failedServersCount;
	}

	public Integer getAbandonedServersCount() {
		return abandonedServersCount;
	}

	public void setAbandonedServersCount(Integer abandonedServersCount) {
		this.abandonedServersCount = abandonedServersCount;
	}

	public Integer getTotalServersCount() {
		return totalServersCount;
	}

	public void setTotalServersCount(Integer totalServersCount) {
		this.totalServersCount = totalServersCount;
	}

	public List getLaunchedServers() {
		return launchedServers;
	}

	public void setLaunchedServers(List launchedServers) {
		this.launchedServers = launchedServers;
	}

	public List getAbandonedServers() {
		return abandonedServers;
	}

	public void setAbandonedServers(List abandonedServers) {
		this.abandonedServers = abandonedServers;
	}
}
