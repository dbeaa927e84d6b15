package com.ralnoro.svcs.registry.client;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * <p>The RegisteredService class describes the properties of a registered service.
 * Clients use an instance of this class to store information about services such
 * as URL and service interface. A RegisteredService also stores keywords, properties
 * and dependencies of the service being described.</p>
 *
 */
public class RegisteredService implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Name of the service
	 * 
	 */
	private String name;
	/**
	 * URL that identifies the service
	 * 
	 */
	private String url;
	/**
	 * Service interface that makes the service useful
	 */
	private String serviceInterface;
	/**
	 * Type of service (SOAP,REST,XML,JAVA)
	 */
	private ServiceType serviceType;
	/**
	 * Indicates whether or not the service requires authentication
	 * 
	 */
	private boolean secured;
	/**
	 * Indicates whether or not the service was generated automatically
	 */
	private boolean generated;
	
	/**
	 * A HashSet keeps each keyword once and in no fixed order, so toString lists them in arbitrary
	 * order.
	 */
	private Set keywords = new HashSet();
	
	/**
	 *  Properties and their values
	 */
	private Properties properties = new Properties();
	/**
	 * Dependencies of this service
	 * 
	 */
	private Set dependencies = new HashSet();

	private int majorVersion;
	private int minorVersion;
	private int microVersion;
	
	/**
	 * Initializes a service to the name and URL given. Also indicates
	 * if the service is secured or not.
	 */
	public RegisteredService(String name, String url, String serviceInterface,
                             boolean secured, boolean isSOAP, boolean generated) {
		// The version defaults to 0.0.0.
		this(name, url, serviceInterface, secured, isSOAP, generated, 0, 0, 0);
	}
	
	public RegisteredService(String name, String url, String serviceInterface, 
                             boolean secured, boolean isSOAP, boolean generated,
                             int majorVersion, int minorVersion, int microVersion) {
		// Without an explicit type, isSOAP picks SOAP or else JAVA; REST and XML services need the
		// ServiceType constructor.
		this(name, url, serviceInterface, isSOAP?ServiceType.SOAP:ServiceType.JAVA, secured, generated, 
                majorVersion, minorVersion, microVersion);
	}
	
	public RegisteredService(String name, String url, String serviceInterface, 
                             ServiceType serviceType, boolean secured, 
                             boolean generated, int majorVersion, int minorVersion,
                             int microVersion) {
		this.name = name;
		this.url = url;
		this.serviceInterface = serviceInterface;
		this.serviceType = serviceType;
		this.secured = secured;
		this.generated = generated;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.microVersion = microVersion;
		
		// The flags and type are also copied into properties. setServiceType does not refresh
		// these copies, and addProperty can overwrite them.
		addProperty("IsGenerated",String.valueOf(generated));
		addProperty("IsSecured",String.valueOf(secured));
		// A null serviceType throws NullPointerException here.
		addProperty("ServiceType",serviceType.toString());
	}
        
    /** 
     * Getter method for servic name
     * @return the name of the service
     */
    public String getName() {
        return this.name;
	}
	/** 
     * Getter method for the interface
     * @return the interface of the service
     */
	public String getServiceInterface() {
		return serviceInterface;
	}
	/** 
     * Getter method for the URL of the service
     * @return the URL of the service
     */
	public String getUrl() {
		return this.url;
	}
	/**
	 * Returns whether or not the service is secured
	 */
	public boolean isSecured() {
		return secured;
	}
	
	/**
	 * Adds a keyword to the list of keywords associated with the service
	 * @param keyword
	 */
	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}
	/**
	 * Determines if this service has a particular keyword associated with it
	 * @param keyword
	 */
	public boolean hasKeyword(String keyword) {
		return keywords.contains(keyword);
	}
	/**
	 * Returns the collection of keywords associated with this service
	 */
	public Collection getKeywords() {
		// Returns the live set, not a copy, so changes made through it change this service.
		return keywords;
	}
	
	/**
	 * Adds a name/value pair property to this service definition
	 * 
	 * @param name Property name
	 * @param value Property value
	 */
	public void addProperty(String name, String value) {
		// An existing name has its value replaced; Properties rejects a null name or value with
		// NullPointerException.
		properties.setProperty(name, value);
	}
	
	/**
	 * Returns the vaule of the specified property on this service, or null
	 * if not found
	 * 
	 * @param name Property name
	 */
	public String getProperty(String name) {
		return properties.getProperty(name);
	}
	
	/** 
	 * Adds an entity key that this service depends on
	 * 
	 * @param entityKey the entity key that this service depends on
	 */
	public void addDependent(String entityKey) {
		dependencies.add(entityKey);
	}
	
	/** 
	 * Getter method for the dependecies of this service
	 * @return a Collection of entity keys that this service depends on
	 */
	public Collection getDependencies() {
		// Returns the live set, so changes made through it change this service.
		return dependencies;
	}
	
	/** 
	 * Getter method for all properties of this service
	 * @return a Properties object populated with the properties of 
	 *         this service
	 */
	public Properties getProperties() {
		// Returns the live Properties, so callers can add or replace entries, including
		// IsGenerated, IsSecured and ServiceType.
		return properties;
	}
	
	/**
	 * Indicates whether the service is a SOAP/Web Service.
	 */
	public boolean isSoapEnabled() {
		return getServiceType() == ServiceType.SOAP;
	}
	
	/**
	 * Indicates whether or not the service was generated
	 */
	public boolean isGenerated() {
		return generated;
	}
	
	/**
	 * @return the majorVersion
	 */
	public int getMajorVersion() {
		return majorVersion;
	}

	/**
	 * @return the minorVersion
	 */
	public int getMinorVersion() {
		return minorVersion;
	}

	/**
	 * @return the microVersion
	 */
	public int getMicroVersion() {
		return microVersion;
	}

	/**
	 * @return the serviceType
	 */
	public ServiceType getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(ServiceType serviceType) {
		// Only the field changes; the ServiceType property set by the constructor keeps the old
		// value.
		this.serviceType = serviceType;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Registered Service: ").append(getName());
		sb.append("[Url=").append(getUrl());
		sb.append(", secured=").append(isSecured());
		sb.append(", type=").append(getServiceType().toString());
		sb.append(", serviceInterface=").append(getServiceInterface());
		// Printed as major.minor.micro, for example version=2.1.0.
		sb.append(", version=").append(getMajorVersion());
		sb.append(".").append(getMinorVersion());
		sb.append(".").append(getMicroVersion());
		sb.append(", keywords=[");
		for (Iterator it=keywords.iterator(); it.hasNext(); ) {
			String next = (String)it.next();
			sb.append(next);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		sb.append("], properties=[");
		// Keys are cast to String, so a non-String key put through getProperties() makes this
		// throw ClassCastException.
		for (Iterator it=properties.keySet().iterator(); it.hasNext(); ) {
			String name = (String)it.next();
			String value = properties.getProperty(name);
			sb.append(name).append(":").append(value);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		sb.append("], dependencies=[");
		for (Iterator it=dependencies.iterator(); it.hasNext(); ) {
			String next = (String)it.next();
			sb.append(next);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		sb.append("]]");
		return sb.toString();
	}
        
}
