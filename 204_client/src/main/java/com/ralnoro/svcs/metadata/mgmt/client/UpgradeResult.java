package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * This class is used to return information about the upgrade process
 * 
 */
public class UpgradeResult extends Operation implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * Adds no fields. A new result starts NOT_STARTED with no dates, as every Operation does.
	 */
	public UpgradeResult()
	{
		super();
	}
	
}
