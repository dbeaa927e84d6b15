package com.ralnoro.svcs.resource.platform.software.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.util.Properties;

/**
 * Base for the connection types, holding the settings they share. Every setting is a free-form
 * string stored as given, with no validation and no cross-check between related values such as
 * encryptionAlgorithm and encryptionLevel.
 */
public class Connection extends ContentComponent implements 
		java.io.Serializable, Identifiable {

	private final static long serialVersionUID = 1l;
	
	private String name;
	
	private String description;
	
	/**
	 * Properties is a Hashtable subclass, so it is serialized along with this object. Any
	 * non-String values put into it must themselves be serializable.
	 */
	private Properties properties;
	
	private String applicationProtocol;
	
	private String authenticationDomain;
	
	private String authenticationType;
	
	private String communicationProtocol;
	
	private String encryptionAlgorithm;	
	
	private String encryptionLevel;	

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param v The name to set.
	 */
	public void setName(String v) {
		this.name = v;
	}

	/**
	 * @param aDescription The description to set.
	 */
	public void setDescription(String aDescription) {
		this.description = aDescription;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}
    
    /**
     * @return Returns the properties.
     */
    public Properties getProperties() {
        // Returns the stored Properties object itself, not a copy, so changes made through it
        // alter this connection. Null until setProperties is called.
        return properties;
    }
	    
	/**
	 * @return Returns the applicationProtocol.
	 */
	public String getApplicationProtocol() {
		return applicationProtocol;
	}

	/**
	 * @param aApplicationProtocol The applicationProtocol to set.
	 */
	public void setApplicationProtocol(String aApplicationProtocol) {
		applicationProtocol = aApplicationProtocol;
	}

	/**
	 * @return Returns the authenticationDomain.
	 */
	public String getAuthenticationDomain() {
		return authenticationDomain;
	}

	/**
	 * @param aAuthenticationDomain The authenticationDomain to set.
	 */
	public void setAuthenticationDomain(String aAuthenticationDomain) {
		authenticationDomain = aAuthenticationDomain;
	}

	/**
	 * @return Returns the authenticationType.
	 */
	public String getAuthenticationType() {
		return authenticationType;
	}

	/**
	 * @param aAuthenticationType The authenticationType to set.
	 */
	public void setAuthenticationType(String aAuthenticationType) {
		authenticationType = aAuthenticationType;
	}

	/**
	 * @return Returns the communicationProtocol.
	 */
	public String getCommunicationProtocol() {
		return communicationProtocol;
	}

	/**
	 * @param aCommunicationProtocol The communicationProtocol to set.
	 */
	public void setCommunicationProtocol(String aCommunicationProtocol) {
		communicationProtocol = aCommunicationProtocol;
	}

	/**
	 * @return Returns the encryptionAlgorithm.
	 */
	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	/**
	 * @param aEncryptionAlgorithm The encryptionAlgorithm to set.
	 */
	public void setEncryptionAlgorithm(String aEncryptionAlgorithm) {
		encryptionAlgorithm = aEncryptionAlgorithm;
	}

	/**
	 * @return Returns the encryptionLevel.
	 */
	public String getEncryptionLevel() {
		return encryptionLevel;
	}

	/**
	 * @param aEncryptionLevel The encryptionLevel to set.
	 */
	public void setEncryptionLevel(String aEncryptionLevel) {
		encryptionLevel = aEncryptionLevel;
	}
	
    /**
     * @param properties The properties to set.
     */
    public void setProperties(Properties properties) {
        // Keeps the caller's reference, so later changes the caller makes to that object show up
        // here.
        this.properties = properties;
    }	
}
