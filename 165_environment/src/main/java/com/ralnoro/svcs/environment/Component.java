package com.ralnoro.svcs.environment;

/**
 * This representation of a SAS Usable Platform environment component describes
 * a basic component of the SAS platform. Such components may represent whole
 * stages of the SAS platform (e.g. SAS Application Server or SAS Web
 * Application Server) or sub-components of platform stages (e.g. SAS
 * Integration Technologies Server within the SAS Application Server)
 * 
 */
public class Component {
	/**
	 * The name is also the key under which Environment.setComponent stores this component, so
	 * renaming it after it has been added leaves the map key unchanged.
	 */
	private String name;

	private String initialContext;

	private String providerUrl;
	
	/**
	 * Default constructor
	 */
	public Component() {
	}
	
	/**
	 * Create a component with a specified name
	 * 
	 * @param name the name
	 */
	public Component(String name) {
		this.setName(name);
	}
	
	/**
	 * Create a component with the specified name, initial context and provider URL
	 * 
	 * @param name the name
	 * @param ctxt the initial context (java.naming.factory.initial)
	 * @param url the provider URL (java.naming.provider.url)
	 */
	public Component(String name, String ctxt, String url) {
		// None of the three values is checked; any may be null, and the matching getter then
		// returns null.
		this.setName(name);
		this.setInitialContext(ctxt);
		this.setProviderUrl(url);
	}
	
	/**
	 * The component name
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the component name
	 * 
	 * @param name the name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The initial context (java.naming.factory.initial)
	 * 
	 * @return the initial context or null if none defined
	 */
	public String getInitialContext() {
		return initialContext;
	}

	/**
	 * Set the component initial context (java.naming.factory.initial)
	 * 
	 * @param initialContext the initial context
	 */
	public void setInitialContext(String initialContext) {
		this.initialContext = initialContext;
	}

	/**
	 * The provider URL (java.naming.provider.url)
	 * 
	 * @return the provider URL or null if none defined
	 */
	public String getProviderUrl() {
		return providerUrl;
	}

	/**
	 * Set the component provider URL (java.naming.provider.url)
	 * 
	 * @param providerUrl the provider URL
	 */
	public void setProviderUrl(String providerUrl) {
		this.providerUrl = providerUrl;
	}

}
