package com.ralnoro.svcs.config.dao;

import org.springframework.scheduling.annotation.Scheduled;

/**
 * 600000 ms means ten minutes between runs.
 */
public interface ConfigReplicator {
	
	/**
	 * Do the replication.  This should be scheduled
	 */
	@Scheduled(fixedDelay=600000)
	public void replicate();

}
