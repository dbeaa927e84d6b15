package com.ralnoro.svcs.dm.batch.listeners;

import org.springframework.batch.core.JobExecutionListener;

/**
 * A general goals of this class:
 * 1). Stay autowire and component and scanning ignorant.
 * 2). Contain code specific to the underlying SAS Server instance.
 * 3). Provide simple Accessors/Mutators
 * 
 * Sub-classes should implement specific methods to start/disconnect from underlying server
 * and providing o/s resource cleanup.
 *
 */
public abstract class AbstractJobExecutionServerInstanceListener implements
		JobExecutionListener
{

}
