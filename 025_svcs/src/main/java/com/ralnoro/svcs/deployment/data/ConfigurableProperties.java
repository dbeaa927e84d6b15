package com.ralnoro.svcs.deployment.data;

/**
 * The properties of the {@link SoftwareComponentInterface}
 * 
 */
public enum ConfigurableProperties {
	/**
	 * The Tier host name property from the Metadata.
	 */
	TIER_HOST_NAME("os.localhost.fqdn.host.name"),

	/**
	 * The Tier configuration directory property from the Metadata.
	 */
	TIER_DIR("config.lev.dir"),

	/**
	 * The OS type property from the Metadata
	 */
	OS_TYPE("os.localhost.machine.type"),

	/**
	 * The SAS Home directory of the Tier.
	 */
	SAS_HOME("sas.home.dir");

	/**
	 * Key into the Properties read from metadata, e.g. TIER_DIR.property() returns
	 * "config.lev.dir".
	 */
	private String propertyName;

	private ConfigurableProperties(String propName) {
		this.propertyName = propName;
	}

	/**
	 * The property name.
	 * 
	 * @return property name.
	 */
	public String property() {
		return propertyName;
	}
}
