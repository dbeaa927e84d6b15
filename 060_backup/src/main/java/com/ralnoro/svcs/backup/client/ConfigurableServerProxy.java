package com.ralnoro.svcs.backup.client;

import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;

/**
 * Used to pass around server proxy objects for detail
 *
 */

public class ConfigurableServerProxy{
	private String id;

	private String configurablePath;
	private String name;
	private String sasTierId;
	/**
	 * Null means "never set", which isIncluded reports as included.
	 */
	private Boolean included =null;
	private ConfigurationFilter filter;
	private UserOptionsProxy useroptions;
	private Properties properties;

	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The XML element name is bound on the setter here, but on the getter for filter.
	 */
	@XmlElement(name="useroptions")
	public void setUseroptions(UserOptionsProxy useroptions) {
		this.useroptions = useroptions;
	}

	public void setFilter(ConfigurationFilter filter) {
		this.filter = filter;
	}

	@XmlElement(name="filter")
	public ConfigurationFilter getFilter() {
		return filter;
	}

	public UserOptionsProxy getUseroptions() {
		return useroptions;
	}

	/**
	 * 
	 * @return Name of the Configurable server
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name Name for the Configurable server
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return Path of the configurable server
	 */
	public String getConfigurablePath() {
		return configurablePath;
	}

	/**
	 * 
	 * @param path Path for the configurable server
	 */
	public void setConfigurablePath(String path) {
		this.configurablePath = path;
	}

	/**
	 * 
	 * @return Id of the SAS Tier 
	 */
	public String getSasTierId() {
		return sasTierId;
	}

	/**
	 * 
	 * @param tierId Id of the SAS Tier
	 */
	public void setSasTierId(String tierId) {
		this.sasTierId = tierId;
	}
	
	
	
	public void setIncluded(Boolean included) {
		this.included = included;
	}


	public Boolean isIncluded() {
		// An unset flag counts as included, so only an explicit false excludes.
		return included!=null?included:true;
	}


	
	

	/**
	 * Optional typed properties for server proxy
	 * @return actual properties
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Optional typed properties for server proxy
	 * @param prop actual properties
	 */
	public void setProperties(Properties prop) {
		this.properties = prop;
	}

	@Override
	public boolean equals(Object another) {
		boolean equals = false;
		
		if (another instanceof ConfigurableServerProxy) {
			ConfigurableServerProxy proxy = (ConfigurableServerProxy) another;
			
			// A proxy with a null name is never equal to anything. Only name is compared, not tier
			// or path.
			if (this.name != null) {
				equals = this.name.equals(proxy.getName());
			}
		}
		
		return equals;
	}

	@Override
	public int hashCode() {
		// Every instance shares one hash, so hashed collections fall through to equals on name.
		return -1;
	}
	
	@Override
	public String toString() {
		// Renders unset fields as "null", e.g. "null@null".
		return name + "@" + sasTierId;
	}
}
