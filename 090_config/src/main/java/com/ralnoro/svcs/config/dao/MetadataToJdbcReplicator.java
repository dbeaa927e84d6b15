/*
 * Copies applications and services that exist in metadata but not in the database into the
 * database, using two injected ApplicationDAOInterface instances. replicate runs replicateApps and
 * then replicateServices, on a fixed ten-minute delay, as a JMX operation and once at startup from
 * afterPropertiesSet. replicateApps fills replicationCache with metadata-to-database application
 * ids, and replicateServices needs those entries to translate each service's parent id, so that
 * order matters. The synchronized methods share the cache, and it is kept between runs.
 */
package com.ralnoro.svcs.config.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.UpdateException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;

/**
 * Writes the applications and services read from metadata to the database
 * when they are not already present there.
 */
@ManagedResource(description="Replicates metadata config settings to jdbc")
public class MetadataToJdbcReplicator implements InitializingBean, ConfigReplicator {
	private static final Logger logger = Logger.getLogger(MetadataToJdbcReplicator.class);
	private ApplicationDAOInterface jdbcConfigDao;
	private ApplicationDAOInterface metadataConfigDao;
	/* cache of id mappings for settings replicated to the database */
	private Map<ObjectIdentity,ObjectIdentity >replicationCache = new HashMap<ObjectIdentity,ObjectIdentity>();
	
	public void setJdbcDao( ApplicationDAOInterface jdbcDao )
	{
		this.jdbcConfigDao = jdbcDao;
	}
	
	public void setMetadataDao( ApplicationDAOInterface metadataDao )
	{
		this.metadataConfigDao = metadataDao;
	}
	
	/**
	 * Replaces the whole cache, so mappings held in the previous map are no longer consulted.
	 */
	public void setReplicationCache( Map<ObjectIdentity,ObjectIdentity> replicationCache )
	{
		this.replicationCache = replicationCache;
	}

	/**
	 * Copy over the metadata applications to the database if they are not already present
	 * @throws UpdateException
	 */
	public synchronized void replicateApps() throws UpdateException
	{
		if( logger.isDebugEnabled() )
		{
			logger.debug( "Starting metadata to jdbc application configuration replication" );
		}

		List<Application> toAddToJdbc = new ArrayList<Application>();

		//get the applications that are already in the database
		Map<String,Application> jdbcApps = new HashMap<String,Application>();

		// Database applications are indexed by name, so a metadata application counts as present
		// when any database application has the same name; with duplicate database names the last
		// one read wins.
		for( Application app : jdbcConfigDao.getAllApplications() )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug( "Processing jdbc application " + app.getName() );
			}
			jdbcApps.put(app.getName(), app );
		}
		List<Application> omrApps = metadataConfigDao.getAllApplications();

		//check the applications in OMR
		for( Application app : omrApps )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug("Processing metadata application " + app.getName());

			}
			if( !jdbcApps.containsKey(app.getName()))
			{
				if( logger.isDebugEnabled() )
				{
					logger.debug("Will replicate and create application '" + app.getName() + "' from metadata to jdbc");
				}
				toAddToJdbc.add( app );
			}
			else
			{
				if( logger.isDebugEnabled() )
				{
					logger.debug( "Will not replicate application '" + app.getName() + "' " +
									"from metadata to the database since it already exists in the database");
				}
				// Records the metadata id against the existing database id, both under type 165L,
				// so replicateServices can find the database parent of a metadata service.
				replicationCache.put( new ObjectIdentity( 165L, app.getId() ),
										new ObjectIdentity( 165L, jdbcApps.get( app.getName() ).getId() ) );
			}
		}
		
		if( toAddToJdbc.size() > 0 )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug( "Replicating " + toAddToJdbc.size() + 
								" applications from metadata to jdbc" );
			}
			// The metadata ids are saved before createApplications because the loop below pairs
			// them by index with ids read from the same objects afterwards; that pairing holds
			// only if createApplications sets the database ids on those objects and keeps the list
			// order.
			List<String> omrIds = new ArrayList<String>( toAddToJdbc.size() );
			for( Application app : toAddToJdbc )
			{
				omrIds.add( app.getId() );
			}
			jdbcConfigDao.createApplications(toAddToJdbc);
			for( int i = 0; i < omrIds.size(); i++ )
			{
				replicationCache.put( new ObjectIdentity( 165L, omrIds.get( i ) ),
										new ObjectIdentity( 165L, toAddToJdbc.get( i ).getId() ) );
			}
		}
		if( logger.isDebugEnabled() ) 
		{
			logger.debug( "Metadata to jdbc application replication complete" );
		}
	}

	/**
	 * Lets a database service and a metadata service match by name plus either parent name or
	 * parent id.
	 */
	private static class ServiceKey
	{
		public ObjectIdentity parentId;
		public String name;
		public String parentName;
		
		public ServiceKey( String name, ObjectIdentity parent, String parentName )
		{
			this.name = name;
			this.parentId = parent;
			this.parentName = parentName;
		}
		@Override
		public int hashCode() {
			// Only the name is hashed because equals can succeed on either parent field; keys that
			// are equal always share a name, and so a hash.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ServiceKey other = (ServiceKey) obj;
			if (name == null && other.name != null) {
				return false;
			} else if (name != null && !name.equals(other.name))
				return false;
			// Names already match at this point; a shared non-null parent name or a shared
			// non-null parent id is enough, so ("svc", idA, "app1") equals ("svc", idB, "app1"),
			// and keys with no parent data on either side also match.
			if( parentName != null && parentName.equals( other.parentName ))
				return true;
			if( parentId != null && parentId.equals( other.parentId ))
				return true;
			if( parentName == null && other.parentName == null 
					&& parentId == null && other.parentId == null )
			{
				return true;
			}
			return false;
		}
	}

	/**
	 * Replicates the services.  If a service is not present in the database, replicate it from metadata.
	 */
	public synchronized void replicateServices()
	{
		if( logger.isDebugEnabled() )
		{
			logger.debug( "Starting metadata to jdbc sevrvice configuration replication" );
		}

		List<Service> toAddToJdbc = new ArrayList<Service>();

		//get the services that are already in the database
		Map<ServiceKey,Service> jdbcServices = new HashMap<ServiceKey,Service>();
		for( Service jdbcService : jdbcConfigDao.getAllServices() )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug( "Processing jdbc service " + jdbcService.getName() );
			}
			jdbcServices.put( new ServiceKey( jdbcService.getName(), jdbcService.getParentId(),
												jdbcService.getParent() ), jdbcService);
		}
		
		for( Service omrService : metadataConfigDao.getAllServices() )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug( "Processing metadata service " + omrService.getName() );
			}
			// Translates the metadata parent id into the database id recorded by replicateApps;
			// without an entry the key gets a null parent id and can then match only on parent
			// name or when both sides lack parent data.
			ObjectIdentity parentId = replicationCache.get(omrService.getParentId());
			ServiceKey key = new ServiceKey( omrService.getName(), parentId,
					omrService.getParent() );
			if( !jdbcServices.containsKey( key ))
			{
				if( logger.isDebugEnabled() )
				{
					logger.debug("Will replicate and create service '" + omrService.getName() + 
									"' from metadata to jdbc");
				}
				toAddToJdbc.add( omrService );
			}
			else
			{
				if( logger.isDebugEnabled() )
				{
					logger.debug( "Will not replicate service '" + omrService.getName() +
									"' from metadata to database since it is already in the database");
				}
			}
		}
		
		if( toAddToJdbc.size() > 0 )
		{
			if( logger.isDebugEnabled() )
			{
				logger.debug( "Replicating " + toAddToJdbc.size() + " services from metadata to jdbc" );
			}
			List<String> omrIds = new ArrayList<String>( toAddToJdbc.size() );
			for(Service service : toAddToJdbc )
			{
				// Each metadata id is saved before createServices so it can be paired by index
				// with the database id afterwards, as in replicateApps; the parent id is then
				// switched to its database value, or to null when no mapping exists.
				omrIds.add( service.getId() );
				//look up parent
				service.setParentId( replicationCache.get(service.getParentId()));
			}
			jdbcConfigDao.createServices( toAddToJdbc );
			for( int i = 0; i < omrIds.size(); i++ )
			{
				// Service mappings are stored under type 166L, alongside the 165L application
				// entries.
				replicationCache.put(new ObjectIdentity( 166L, omrIds.get(i)),
										new ObjectIdentity( 166L, toAddToJdbc.get(i).getId()));
			}
		}

		if( logger.isDebugEnabled() )
		{
			logger.debug( "Metadata to jdbc service replication complete" );
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.config.dao.ConfigReplicator#replicate()
	 */
	@Override
	@Scheduled(fixedDelay=600000)
	@ManagedOperation( description="Replicates settings from metadata to jdbc" )
	@Transactional( timeout=180 )
	public synchronized void replicate()
	{
		Date start = new Date();
		logger.debug("Starting configuration service replication  at " + start);
		// An UpdateException from replicateApps skips replicateServices for this run and is only
		// logged, so the next scheduled run tries again; other exceptions propagate to the caller.
		try 
		{
			//first replicate the applications
			replicateApps();
			//then the services
			replicateServices();
		} 
		catch (UpdateException e)
		{
			logger.error("Error replicating applications and services", e );
		}
		//TODO: Implement settings
		Date end = new Date();
		logger.debug("Finished configuration service replication at " + end + 
						" after " + (end.getTime() - start.getTime()) + 
						" milliseconds");
	}

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() throws Exception
	{
		//handle the initial replication conditions
		replicate();

	}
}
