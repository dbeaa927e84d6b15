/*
 * Copies registry entries from the metadata DAO into the JDBC DAO, either on a timer or on demand
 * through JMX. Each run loads all metadata services and indexes the database entries by name; a
 * metadata service is skipped when the database already holds one with the same name and
 * interface. For each remaining service it looks for a configuration-service component with the
 * same name whose parent equals the service's application name. When none matches, it creates one
 * from the service's properties, and only then registers the service in the database. If creating
 * the component fails, that service is skipped and left for a later run.
 */
package com.ralnoro.svcs.registry.impl;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.UpdateException;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@ManagedResource(description = "Replicates service registry entries from metadata to jdbc")
public class ServiceRegistrySync
{
    private static final Logger LOGGER = Logger.getLogger(ServiceRegistrySync.class);

    /**
     * Target of replication, injected under the jdbc qualifier.
     */
    private RegistryDAOInterface dbDao;
    /**
     * Source of replication, injected under the metadata qualifier.
     */
    private RegistryDAOInterface metadataDao;
    /**
     * Holds per-service settings components; a service is written to the database only after a
     * matching component is found or successfully created.
     */
    private ConfigurationServiceInterface configService;

    @Autowired
    public void setJdbcDao(@Qualifier("jdbc") RegistryDAOInterface dbDao)
    {
        this.dbDao = dbDao;
    }

    @Autowired
    public void setMetadataDao(@Qualifier("metadata") RegistryDAOInterface metadataDao)
    {
        this.metadataDao = metadataDao;
    }

    @Autowired
    public void setConfigService(ConfigurationServiceInterface configService)
    {
        this.configService = configService;
    }

    /**
     * Groups services by name and keeps all same-named entries in encounter order; for example,
     * two entries named X with interfaces a.B and a.C give X -> [a.B, a.C].
     */
    private static MultiValueMap<String, RegisteredService> serviceNameMap(Collection<RegisteredService> services)
    {
        MultiValueMap<String, RegisteredService> map = new LinkedMultiValueMap<String, RegisteredService>(services.size());

        for (RegisteredService service : services)
        {
            map.add(service.getName(), service);
        }

        return map;
    }

    /**
     * True when an entry with the service's name also has an equal interface, or when both
     * interfaces are null. With X -> [a.B], service X/a.B matches, but X/a.C and X/null do not. An
     * unknown name gives false.
     */
    private static boolean mapContainsService(MultiValueMap<String, RegisteredService> map, RegisteredService service)
    {
        List<RegisteredService> serviceNameMatches = map.get(service.getName());
        if (null != serviceNameMatches && !serviceNameMatches.isEmpty())
        {
            // a same-named entry matches when both interfaces are null or both are equal
            for (RegisteredService potentialMatch : serviceNameMatches)
            {
                if (null == potentialMatch.getServiceInterface()
                    && null == service.getServiceInterface())
                {
                    return true;
                }
                
                if (null != potentialMatch.getServiceInterface() &&
                    potentialMatch.getServiceInterface().equals(service.getServiceInterface()))
                {
                    return true;
                }
            }
            
            return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Runs 600000 ms (ten minutes) after the previous run finishes, not at a fixed rate; the whole
     * run is one transaction limited to 300 seconds.
     */
    @Scheduled(fixedDelay = 10 * 60 * 1000)
    @ManagedOperation(description = "Replicates the service registry entries")
    @Transactional(timeout=300)
    public void synchronize()
    {
        Date start = new Date();
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Starting service registry replication at " + start);
        }
        
        long mdStart = System.currentTimeMillis();
        List<RegisteredService> omrServices = metadataDao.getAll();
        long mdEnd = System.currentTimeMillis();
        
        LOGGER.debug("Took " + (mdEnd - mdStart) + " milliseconds to get all metadata services");

        // A null or empty metadata list leaves the database untouched.
        if (null == omrServices || omrServices.isEmpty())
        {
            // nothing to replicate; the next scheduled run tries again
            LOGGER.warn("No service from metadata found to replicate to JDBC");
        }
        else
        {
            // The database snapshot is taken once per run, before any registration in the loop
            // below.
            MultiValueMap<String, RegisteredService> jdbcServicesByName = serviceNameMap(dbDao.getAll());

            // save each metadata service that is not yet in the database
            for (RegisteredService omrService : omrServices)
            {
                if (mapContainsService(jdbcServicesByName, omrService))
                {
                    LOGGER.debug("Skipping replication for service with interface '" + omrService.getServiceInterface() + "' because it already exists in the database");
                    continue;
                }

                long svcStart = System.currentTimeMillis();
                
                List<Service> matches = configService.getServices(omrService.getName());
                
                Service match = null;
                // The first match wins: a component with no parent matches a service with no
                // application name; otherwise the component's parent must equal the application
                // name.
                for(Service service : matches)
                {
                    if(null == service.getParent() && omrService.getApplicationName() == null)
                    {
                        match = service;
                        break;
                    }
                    
                    if(null != service.getParent() &&
                       service.getParent().equals(omrService.getApplicationName()))
                    {
                        match = service;
                        break;
                    }
                }

                if(null == match)
                {
                    if (LOGGER.isDebugEnabled())
                    {
                        LOGGER.debug("No match found in configuration service for service with interface '" + omrService.getServiceInterface() + "', creating new entry");
                    }
                    
                    // The new component mirrors the service: its name, its application name as
                    // parent, a fixed provider string and the service properties as settings.
                    match = new Service();
                    match.setName(omrService.getName());
                    match.setParent(omrService.getApplicationName());
                    match.setProvider("SAS");
                    match.setSettings(omrService.getProperties());

                    try
                    {
                        configService.createComponent(match);
                    }
                    catch (UpdateException e)
                    {
                        LOGGER.error("Error creating new Service settings during registry replication", e);
                        // Skips database registration for this service, so the next run tries it
                        // again.
                        continue;
                    }
                }

                // Reached only when a component matched or was created successfully.
                dbDao.register(omrService);
                
                if (LOGGER.isDebugEnabled())
                {
                    long svcEnd = System.currentTimeMillis();
                    LOGGER.debug("Took " + (svcEnd - svcStart) + " milliseconds to replicate service " + omrService.getServiceInterface());
                }
            }
        }
        
        if (LOGGER.isDebugEnabled())
        {
            Date end = new Date();
            LOGGER.debug("Finished service registry replication at " + end + " after " + (end.getTime() - start.getTime()) + " milliseconds");
        }
    }

}
