package com.ralnoro.svcs.content.history.client;

/**
 * The history folder of one application (its context).
 */
public class ApplicationHistoryFolder extends HistoryFolder
{
	private static final long serialVersionUID = 1L;

	private String contextName;

	public String getContextName()
	{
		return contextName;
	}

	public void setContextName(final String contextName)
	{
		this.contextName = contextName;
	}
}
