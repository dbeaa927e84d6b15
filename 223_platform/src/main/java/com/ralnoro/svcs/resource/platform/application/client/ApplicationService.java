package com.ralnoro.svcs.resource.platform.application.client;

import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;
import java.util.Properties;

/**
 * This class represents the service for the sharing of 
 * application registrations and management of application repository objects.
 *  
 */

@Deprecated
public interface ApplicationService
{
    /**
     * Gets applications currently registered in the local JVM.
     */
	public List<Application> getApplications();
	
	/**
	 * Gets the names of applications currently registered in the local JVM.
	 */
	public List<String> getApplicationNames();
	
	/**
	 * Registers a specific application with the local JVM for processing 
	 * service calls.
	 * @param application
	 */
	public void registerApplication(Application application);
	
	/**
	 * Removes an application registration.  
	 * Specify the name of the application registration with this method.
	 * @param name
	 */
	public void unregisterApplication(String name);
	
	/**
	 * Determines whether a specific application is registered in the running 
	 * JVM.
	 * 
	 * @param applicationName
	 */
	public boolean isRegistered(String applicationName);
	
	/**
	 * Creates a new Application object on the repository.
	 * @param parentFolder
	 * @param application
	 */
	public Application createApplication(Folder parentFolder, Application application) throws ObjectNotFoundException, ObjectExistsException, ValidationException;
	
	/**
	 * Gets a repository Application using the resource identifier.
	 * 
	 * @param id
	 */
	public Application getApplicationById(String id);
	
	/**
	 * Gets a repository Application using the application registration name.
	 * 
	 * @param name
	 */
	public Application getApplicationByName(String name);
	
	/**
	 * Gets the authorization list of actions available for a specific
	 * Application and optionally authorized for the logged-in user.
	 * 
	 * @param application
	 * @param authorizedOnly
	 */
	public List<ApplicationActionAuthorization> getApplicationActions(Application application, boolean authorizedOnly);
	
	/**
	 * Gets an Application from the repository with resolved
	 * Directive/DirectiveParameter data.
	 * 
	 * @param name
	 */
	public Application getApplicationDescriptor(String name);
	
	/**
	 * Updates a repository Application.
	 * 
	 * @param application
	 */
	public void updateApplication(Application application) throws ObjectNotFoundException, ObjectModifiedException;
	
	/**
	 * Generates a target URL given an application name, the
	 * type of action, and optional bootstrap properties to include.
	 * @param appName
	 * @param type
	 * @param bootstrap
	 */
	public String generateUrlWithParameters(String appName, String type, Properties bootstrap);
	
	/**
	 * Generates a target URL given an application name, the
	 * type of action, and an optional application context.
	 * @param appName
	 * @param type
	 * @param context
	 */
	public String generateUrl(String appName, String type, String context);
	
}
