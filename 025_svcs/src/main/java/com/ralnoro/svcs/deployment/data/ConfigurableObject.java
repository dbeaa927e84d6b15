package com.ralnoro.svcs.deployment.data;

import java.util.Properties;

import javax.xml.bind.annotation.XmlTransient;

import org.springframework.stereotype.Component;

/**
 * <p>
 * This class acts a common super class for all the configurable items.
 * (Ex:SAS LEV directory, Servers and Dependent configurable items) This
 * class holds the properties that are common to all the configurable items.
 * </p>
 */

@Component
public class ConfigurableObject {

	/**
	 * ConfigurableServer.equals and hashCode are based on this name.
	 */
	private String objectName;

	/**
	 * SASTierExtractor sets this to "levconfig" only for tiers that have configurable properties.
	 */
	private String _12Byte;

	private String entityId;

	/**
	 * Left out of JAXB XML output; the setter keeps the caller's object, so later changes to it
	 * show here.
	 */
	private Properties properties;

	/**
	 * Gets the objectName
	 * 
	 * @return the objectName
	 */
	public String getObjectName() {
		return objectName;
	}

	/**
	 * Sets the objectName.
	 * 
	 * @param objectName
	 *            the Metadata object name
	 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * Gets the Metadata object type.
	 * 
	 * @return the Metadata object type
	 */
	public String get_12Byte() {
		return _12Byte;
	}

	/**
	 * Sets the Metadata object type.
	 * 
	 * @param _12Byte
	 *            the object type to set
	 */
	public void set_12Byte(String _12Byte) {
		this._12Byte = _12Byte;
	}

	/**
	 * Gets the entity identifier.
	 * 
	 * @return the Metadata entityId for the object.
	 */
	@XmlTransient
	public String getEntityId() {
		return entityId;
	}

	/**
	 * Sets the entity identifier.
	 * 
	 * @param entityId
	 *            the entity identifier of the object.
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	/**
	 * Gets the properties that belong to this object.
	 * 
	 * @return the properties of the object.
	 */
	@XmlTransient
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Sets the properties for this object.
	 * 
	 * @param properties
	 *            the properties to set
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}
}
