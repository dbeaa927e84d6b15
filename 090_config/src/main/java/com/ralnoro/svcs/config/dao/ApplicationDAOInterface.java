/*
 * Declares the lookups, creates, updates and deletes for applications, services and components
 * that the replicator calls on both a metadata-backed and a database-backed instance. It inherits
 * the setting operations from SettingDao, so any implementation has to supply both sets.
 */
package com.ralnoro.svcs.config.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ConfigurableComponent;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.UpdateException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ApplicationDAOInterface extends SettingDao
{
	public Application getApplication(String id);
	public void updateApplication(Application app) throws UpdateException;
	public List<Application> getAllApplications();
	public Map<ObjectIdentity, String> getComponentNames(Collection<ObjectIdentity> ids);
	public List<Service> getAllServices();
	public List<Service> getServices(String application);
	/**
	 * After this call the replicator reads ids back from the passed services to pair them with
	 * their metadata ids.
	 */
	public void createServices(Collection<Service> services);
	public void updateService(Service toUpdate);
	public ConfigurableComponent getComponent(ObjectIdentity oid);
	public void createApplications(Collection<Application> apps) throws UpdateException;
	public void deleteApplication(Application app) throws UpdateException;
	public void deleteById(String serviceId);
}
