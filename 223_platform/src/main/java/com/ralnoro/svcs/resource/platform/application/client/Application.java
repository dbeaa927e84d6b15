package com.ralnoro.svcs.resource.platform.application.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A class that represents a SAS application object.
 * 
 */

@Deprecated
public class Application extends SoftwareResourceBase implements Serializable {

	/**
	 * Keeps the serialized form stable; changing this value makes instances serialized before the
	 * change fail to deserialize.
	 */
	private static final long serialVersionUID = 1l;
	
	/**
	 * Both reference lists start empty, so their getters return non-null until a setter replaces
	 * them, possibly with null.
	 */
	private ReferenceList<Application> implementedObjects = new ReferenceList<Application>();
	private ReferenceList<Application> implementors = new ReferenceList<Application>();
	private ApplicationRegistration registration;
	/**
	 * These two lists are created lazily by their getters, so the fields may be null until first
	 * read. Code that reads the fields directly must allow for that.
	 */
	private List<Directive> directives;
	private List<ApplicationActionCategory> actions;
	/**
	 * The four Properties fields have no default, and their getters may return null.
	 */
	private Properties settings;
	private Properties deploymentProperties;
	private Properties publicConfiguration;
	private Properties privateConfiguration;
	private String parentName;
	
	/**
	 * Gets the value of the implementedObjects property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ReferenceList }
	 *     
	 */
	public ReferenceList<Application> getImplementedObjects() {
		return implementedObjects;
	}

	/**
	 * Gets the value of the implementors property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ReferenceList }
	 *     
	 */
	public ReferenceList<Application> getImplementors() {
		return implementors;
	}

	/**
	 * Gets the value of the registration property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ApplicationRegistration }
	 *     
	 */
	public ApplicationRegistration getRegistration() {
		return registration;
	}

	/**
	 * Sets the value of the registration property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ApplicationRegistration }
	 *     
	 */
	public void setRegistration(ApplicationRegistration value) {
		this.registration = value;
	}

	/**
	 * Gets the value of the settings property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Properties }
	 *     
	 */
	public Properties getSettings() {
		return settings;
	}

	/**
	 * Sets the value of the settings property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Properties }
	 *     
	 */
	public void setSettings(Properties value) {
		this.settings = value;
	}

	/**
	 * Gets the deployment properties of this application.
	 */
	public Properties getDeploymentProperties() {
		return this.deploymentProperties;
	}

	/**
	 * Sets the deployment properties of this application.
	 */
	public void setDeploymentProperties(Properties deploymentProperties) {
		this.deploymentProperties = deploymentProperties;
	}

	/**
	 * Gets the value of the directives property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getDirectives().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Directive }
	 * 
	 * 
	 */
	public List<Directive> getDirectives() {
		// Lazy creation means getDirectives never returns null. After setDirectives(null), the
		// next call yields a fresh empty list, and lists obtained earlier are no longer live.
		if (directives == null) {
			directives = new ArrayList<Directive>();
		}
		return this.directives;
	}

	/**
	 * Follows the same lazy rule as getDirectives: it never returns null, and the returned list is
	 * the live one held by this object.
	 */
	public List<ApplicationActionCategory> getActions() {
		if (actions == null) {
			actions = new ArrayList<ApplicationActionCategory>();
		}
		return this.actions;
	}

	/**
	 * Gets the public configuration properties for this application.
	 */
	public Properties getPublicConfiguration() {
		return publicConfiguration;
	}

	/**
	 * Gets the private configuration properties for this application.
	 */
	public Properties getPrivateConfiguration() {
		return privateConfiguration;
	}
	
	/**
	 * Gets the name of the parent folder of this application.
	 * @return The application's parent folder name.
	 */
	public String getParentName() {
		return this.parentName;
	}
	
	/**
	 * Sets the name of the parent folder of this application.
	 * @param parentName The name of the folder containing the application.
	 */
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

    /**
     * Sets the value of the implementedObjects property.
     *
     * @param implementedObjects the new implemented objects
     */
	public void setImplementedObjects(final ReferenceList<Application> implementedObjects) {
		// Stores the given list itself, not a copy. Passing null makes getImplementedObjects
		// return null, unlike the lazily created lists.
		this.implementedObjects = implementedObjects;
	}

	/**
	 * Sets the value of the implementors property.
	 *
	 * @param implementors the new implementors
	 */
	public void setImplementors(final ReferenceList<Application> implementors) {
		this.implementors = implementors;
	}

	/**
	 * Sets the value of the directives property.
	 *
	 * @param directives the new directives
	 */
	public void setDirectives(final List<Directive> directives) {
		// The given list becomes the live list returned by getDirectives; a null is replaced by an
		// empty list on the next read.
		this.directives = directives;
	}

	/**
	 * Sets the value of the actions property.
	 *
	 * @param actions the new actions
	 */
	public void setActions(final List<ApplicationActionCategory> actions) {
		this.actions = actions;
	}
	
	/**
	 * Sets the public configuration properties.
	 *
	 * @param config the new public configuration
	 */
	public void setPublicConfiguration(Properties config) {
		publicConfiguration = config;
	}
	
	/**
	 * Sets the private configuration properties.
	 *
	 * @param config the new private configuration
	 */
	public void setPrivateConfiguration(Properties config) {
		privateConfiguration = config;
	}
}
