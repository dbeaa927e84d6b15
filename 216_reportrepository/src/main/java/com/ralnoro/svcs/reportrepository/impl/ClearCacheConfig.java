/*
 * Finds out once whether the ReportRepositoryService registration carries a ClearCache property,
 * then caches that answer. setServiceRegistry must be called before the first getClearCache call.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import org.apache.log4j.Logger;

public class ClearCacheConfig
{
	private static final Logger    logger      = Logger.getLogger( ClearCacheConfig.class );

	private static final String    CLEAR_CACHE = "ClearCache";

	private ServiceRegistryInterface serviceRegistry;
	/**
	 * Null means the lookup has not run yet.
	 */
	private Boolean clearCache;

	public void setServiceRegistry( ServiceRegistryInterface serviceRegistry )
	{
		this.serviceRegistry = serviceRegistry;
	}

	/**
	 * Synchronized so that concurrent first calls do the registry lookup only once.
	 */
	public synchronized boolean getClearCache()
	{
		if ( clearCache == null )
		{
			logger.info( "Getting Clear Cache Value" );
			RegisteredService service = serviceRegistry.getService( "ReportRepositoryService" );
			// Only the property's presence counts; its value is never read.
			if ( service.getProperty( CLEAR_CACHE ) != null )
			{
				clearCache = true;
			}
			else
			{
				clearCache = false;
			}
			logger.info( "Clear Cache: " + clearCache );
		}
		return clearCache.booleanValue();
	}
}
