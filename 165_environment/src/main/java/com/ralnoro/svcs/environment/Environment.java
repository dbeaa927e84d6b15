package com.ralnoro.svcs.environment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This representation of an environment describes a SAS Usable Platform deployment. The minimum information required to define a SAS Usable Platform 
 * environment includes an environment name and the name of any component of the SAS platform that can be used as the entry point into this 
 * deployment environment.
 * 
 */
public class Environment {
	public static final String JAVA_INTERFACE_TYPE = "java";
	public static final String SOAP_INTERFACE_TYPE = "soap";
	public static final String REST_INTERFACE_TYPE = "rest";
	
	private String name;

	private String description;
	
	private String blockDescription;
	
	private String tooltip;

	private String serviceRegistry;
	
	private Map<String, String> registries;

	private String iomHost;

	private int iomPort;

	private Map<String, Component> components;

	private Map<Locale, String> localizedDescriptions;
	
	private Map<Locale, String> localizedBlockDescriptions;
	
	private Map<Locale, String> localizedTooltips;

	private boolean defaultFlag;

	private String platformVersion;

	/**
	 * Create an empty environment definition that will be populated via setter 
	 * methods.
	 */
	public Environment() {
		// Every map is created here, so the locale, registry and component setters never see a
		// null map.
		this.defaultFlag = false;
		this.components = new HashMap<>();
		this.registries = new HashMap<>();
		this.localizedDescriptions = new HashMap<>();
		this.localizedBlockDescriptions = new HashMap<>();
		this.localizedTooltips = new HashMap<>();
		// An environment whose XML has no platform-version attribute keeps this value.
		this.platformVersion = "9.3";
	}

	/**
	 * Create an environment definition with the specified name. All other 
	 * information will need to be populated via setter methods.
	 *  
	 * @param name the name of the environment
	 */
	public Environment(String name) {
		this();
		this.setName(name);
	}

	/**
	 * Get the name of this environment.
	 * 
	 * @return the unique identifier of this environment
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the environment.
	 * 
	 * @param name the name of the environment
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the description of this environment.
	 * 
	 * @return the description of this environment or null if not set
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this environment.
	 * 
	 * @param description the description of this environment
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Get the appropriately localized description of this environment.
	 * 
	 * @param locale
	 *            the locale to use when getting the description
	 * @return the localized description of this environment or, if none matches, the simple description
	 */
	public String getDescription(Locale locale) {
		String desc = null;
		
		List<Locale> locales = localeLookupList(locale);
		// The loop stops at the first locale that has an entry, so the most specific match wins.
		// For fr_CA_X the order tried is fr_CA_X, then fr_CA, then fr.
		for (Iterator<Locale> it = locales.iterator(); it.hasNext() && null == desc; ) {
			desc = localizedDescriptions.get(it.next());
		}
		
		if (null == desc) {
			// This falls back to the plain description, which may itself be null.
			desc = getDescription();
		}
		
		return desc;
	}
	
	public void setDescription(Locale locale, String desc) {
		localizedDescriptions.put(locale, desc);
	}

	/**
	 * Get the block description of this environment.
	 * 
	 * @return the block description of this environment or, if not set, the simple description.
	 */
	public String getBlockDescription() {
		// When no block description is set, the plain description stands in.
		return blockDescription == null ? description : blockDescription;
	}
	
	public void setBlockDescription(String blockDescription) {
		this.blockDescription = blockDescription;
	}
	
	/**
	 * Get the appropriately localized block description of this environment.
	 * 
	 * @param locale
	 *            the locale to use when getting the block description
	 * @return the block description of this environment or, if not set, the simple description
	 */
	public String getBlockDescription(Locale locale) {
		String blockDesc = null;
		
		List<Locale> locales = localeLookupList(locale);
		for (Iterator<Locale> it = locales.iterator(); it.hasNext() && null == blockDesc; ) {
			blockDesc = localizedBlockDescriptions.get(it.next());
		}
		
		if (null == blockDesc) {
			String nonLocalizedBlockDescription = getBlockDescription();
			// The plain getter returns the description when no block description is set. Equal
			// text therefore means no distinct block description exists, and the localized
			// description is used in preference to the plain one.
			if (nonLocalizedBlockDescription == null || nonLocalizedBlockDescription.equals(description)) {
				blockDesc = getDescription(locale);
			} else {
				blockDesc = nonLocalizedBlockDescription;
			}
		}
		
		return blockDesc;
	}
	
	public void setBlockDescription(Locale locale, String blockDesc) {
		localizedBlockDescriptions.put(locale, blockDesc);
	}

	/**
	 * Get the tool tip of this environment.
	 * 
	 * @return the tool tip of this environment or, if not set, the simple description
	 */
	public String getTooltip() {
		return tooltip == null ? description : tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
	
	/**
	 * Get the appropriately localized tool tip of this environment.
	 * 
	 * @param locale
	 *            the locale to use when getting the tool tip
	 * @return the tool tip of this environment or, if not set, the description
	 */
	public String getTooltip(Locale locale) {
		String tip = null;
		
		List<Locale> locales = localeLookupList(locale);
		for (Iterator<Locale> it = locales.iterator(); it.hasNext() && null == tip; ) {
			tip = localizedTooltips.get(it.next());
		}
		
		if (null == tip) {
			String nonLocalizedTip = getTooltip();
			// This follows the same rule as the block description: a tool tip equal to the plain
			// description gives way to the localized description.
			if (nonLocalizedTip == null || nonLocalizedTip.equals(description)) {
				tip = getDescription(locale);
			} else {
				tip = nonLocalizedTip;
			}
		}
		
		return tip;
	}

	public void setTooltip(Locale locale, String tip) {
		localizedTooltips.put(locale, tip);
	}
	
	/**
	 * Get the Java interface service registry for this environment definition.
	 * <p>
	 * <strong>Consider this deprecated. Use getRegistry(Environment.JAVA_INTERFACE_TYPE)</strong>
	 * </p>
	 * @return the URL of this environment's Java interface service registry or null if not set
	 */
	public String getServiceRegistry() {
		return serviceRegistry;
	}

	/**
	 * Set the Java interface service registry of this environment definition.
	 * <p>
	 * <strong>Consider this deprecated. Use addRegistry(Environment.JAVA_INTERFACE_TYPE, regURL)</strong>
	 * </p>
	 * @param serviceRegistry the URL of this environment's Java interface service registry
	 */
	public void setServiceRegistry(String serviceRegistry) {
		this.serviceRegistry = serviceRegistry;
	}
	
	/**
	 * Add a registry for this SAS Environment.
	 * 
	 * @param type the type name of the service registry (e.g., java, soap, rest)
	 * @param url the URL of the service registry
	 */
	public void addRegistry(String type, String url) {
		// A second registry of the same type replaces the first. A null type is kept under the
		// null key.
		this.registries.put(type, url);
	}
	
	/**
	 * Get the registry defined for the interface type.
	 * 
	 * @param type the interface type for the registry url to retrieve
	 * @return the URL for the registry or null if no registry is associated with the specified interface type
	 */
	public String getRegistry(String type) {
		return this.registries.get(type);
	}

	/**
	 * Get all of the platform components defined in this environment definition.
	 * 
	 * @return a map of defined platform components with the key being the name of the platform component
	 */
	public Map<String, Component> getComponents() {
		return components;
	}

	/**
	 * Set the platform components defined for this environment.
	 * 
	 * @param components a map of defined platform components with the key being the name of the platform component
	 */
	public void setComponents(Map<String, Component> components) {
		// The given map is stored as is, so later setComponent calls write into the caller's map.
		this.components = components;
	}
	
	/**
	 * Retrieve the Component configuration information for the component with the given name.
	 * 
	 * @param name the name of the component configuration to retrieve
	 * @return the Component with the specified name or null if that component is not defined by this environment
	 */
	public Component getComponent(String name) {
		return this.components.get(name);
	}
	
	/**
	 * Set the Component configuration information for the specified component. This information is used 
	 * directly when initializing a computing context against this environment.
	 * 
	 * @param comp the configuration for this component in this environment
	 */
	public void setComponent(Component comp) {
		// Components are keyed by their name at the time of the call. A later component with the
		// same name replaces the earlier one.
		this.components.put(comp.getName(), comp);
	}

	/**
	 * Get the host name of the IOM server to use when authenticating using a 
	 * SAS credential.
	 * 
	 * @return the host name to which to connect in order to use this environment's authentication services
	 */
	public String getIOMServerHost() {
		return iomHost;
	}

	/**
	 * Set the host name of the IOM server to use when authenticating using a 
	 * SAS credential.
	 * 
	 * @param iomHost the host name to which to connect in order to use this 
	 * environment's authentication services
	 */
	public void setIOMServerHost(String iomHost) {
		this.iomHost = iomHost;
	}

	/**
	 * Get the IOM server authentication port for this environment.
	 * 
	 * @return the port number to use when connecting to the authentication services of this environment
	 */
	public int getIOMServerPort() {
		// This is 0 if no port was ever set.
		return iomPort;
	}

	/**
	 * Set the IOM server authentication port for this environment.
	 * 
	 * @param iomPort the port number to use when connecting to the authentication services of this environment
	 */
	public void setIOMServerPort(int iomPort) {
		this.iomPort = iomPort;
	}
	
	/**
	 * Flag this environment as the default environment.
	 * 
	 * @param defaultFlag true to flag this environment as the default
	 */
	public void setDefault(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
	
	/**
	 * Determine if this environment is flagged as the default.
	 * 
	 * @return true if this environment is the default environment
	 */
	public boolean isDefault() {
		return defaultFlag;
	}

	public String getPlatformVersion() {
		return platformVersion;
	}

	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}

	/**
	 * Builds the lookup order from most to least specific, with at most three entries. For fr_CA_X
	 * it gives fr_CA_X, fr_CA and fr. For en it gives only en. A null locale gives an empty list,
	 * so only the plain fallbacks apply.
	 */
	private List<Locale> localeLookupList(Locale locale) {
		List<Locale> list = new ArrayList<>(4);
		if (locale != null) {
			list.add(locale);
			
			if (locale.getVariant().length() > 0) {
				list.add(new Locale(locale.getLanguage(), locale.getCountry()));
			}
			
			if (locale.getCountry().length() > 0) {
				list.add(new Locale(locale.getLanguage(), ""));
			}
		}
		
		// The list is read-only, so callers cannot change the lookup order.
		return Collections.unmodifiableList(list);
	}
}
