package com.ralnoro.svcs.dm.batch.listeners;

import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.JobExecution;
import org.springframework.context.annotation.Scope;

/**
 * A SAS Workspace Server component specific implementation of {@link JobExecutionListener} to
 * perform SAS Workspace Server specific tasks.
 * 
 *
 */
@Scope("prototype")
public class SASWorkspaceServerJobInstanceListener extends AbstractJobExecutionServerInstanceListener
{
	private Logger _logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * This holds the context whose sessions afterJob disposes; it is set through
	 * setDirectiveContext.
	 */
	DirectiveParseContext parseContext = null;
	
	@Override
	public void afterJob(JobExecution jobExecution)
	{
		_logger.trace("Entering afterJob");
		// Sessions are disposed after every job, whatever its final status.
		disposeResources( jobExecution );
	}
	
	@Override
	public void beforeJob(JobExecution jobExecution)
	{
	}
	
	/**
	 * Dispose all sessions held by the directive parse context.
	 * 
	 * @param jobExecution
	 */
	private void disposeResources(JobExecution jobExecution)
	{
		// If no context was set, afterJob does nothing.
		if( null != parseContext )
		{
			parseContext.disposeAllSessions();
		}
	}
	
	public void setDirectiveContext( DirectiveParseContext context )
	{
		parseContext = context;
	}
	
	public DirectiveParseContext getDirectiveContext()
	{
		return parseContext;
	}
}
