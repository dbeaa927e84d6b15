package com.ralnoro.svcs.registry.client;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 *  This public class is used to hold information about a SAS registered
 *  service. This information is either obtained from the SAS Registry
 *  or it is populated in preparation to register.
 *
 */
public class RegisteredService implements Serializable
{ /** serial version **/   	
   
	private static final long serialVersionUID = 1L;
	
	private String              name;
	private String              url;
	private String              serviceInterface;
	private String              serviceNamespace;
	private String              applicationName;
	private ServiceType         serviceType;
	private boolean             secured;
	private boolean             generated;
	private boolean             optionsEnabled;
	/**
	 * Duplicate keywords collapse to one entry, and iteration order is not insertion order.
	 * getKeywords returns this set itself, so changes made through it change this service.
	 */
	private final Set<String>        keywords         = new HashSet<String>();
	/**
	 * setProperties replaces this object entirely, and addProperty and getProperty then act on the
	 * new one. The three entries written by the constructor are gone after such a replacement.
	 */
	private Properties          properties       = new Properties();
	/**
	 * Duplicate dependency keys collapse to one entry. getDependencies returns this same set, not
	 * a copy.
	 */
	private final Set<String>        dependencies     = new HashSet<String>();
    /**
     * All three version parts default to 0, which the getters document as meaning no version.
     */
    private int                 majorVersion;
    private int                 minorVersion;
    private int                 microVersion;
    private String              id;
    
    /**
     *  This constructor presumes that this is not a REST or XML based service.
     *
     *  @param name             The name of the service as registered in the SAS Registry.
     *  @param url              The path to the service.
     *  @param serviceInterface The fully qualified name of the local interface that represents this service.
     *  @param secured          Is this a secured service?
     *  @param soap             Is this a SOAP based service?
     *  @param generated        Was this service auto-generated?
     */
    public RegisteredService(final String name, final String url, final String serviceInterface, final boolean secured, final boolean soap, final boolean generated)
    {
        // Version 0.0.0 marks an unversioned service.
        this(name, url, serviceInterface, secured, soap, generated, 0, 0, 0);
    }
    
    /**
     *  This constructor presumes that this is not a REST or XML based service.
     *
     *  @param name             The name of the service as registered in the SAS Registry.
     *  @param url              The path to the service.
     *  @param serviceInterface The fully qualified name of the local interface that represents this service.
     *  @param secured          Is this a secured service?
     *  @param soap             Is this a SOAP based service?
     *  @param generated        Was this service auto-generated?
     *  @param majorVersion     Major service version.
     *  @param minorVersion     Minor service version.
     *  @param microVersion     Micro service version.
     */ 
    public RegisteredService(final String name, final String url, final String serviceInterface, final boolean secured, final boolean soap, final boolean generated, final int majorVersion, final int minorVersion, final int microVersion)
    {
    	// The soap flag only chooses between SOAP and JAVA. REST, XML and JSON services need a
    	// constructor that takes a ServiceType.
    	this(name, url, serviceInterface, soap?ServiceType.SOAP:ServiceType.JAVA, secured, generated, majorVersion, minorVersion, microVersion);
    }

    /**
     *  Use this constructor to create a service.
     *  
     *  DEPRECATED: Use the new constructor that takes an associated application name.
     *
     *  @param name             The name of the service as registered in the SAS Registry.
     *  @param url              The path to the service.
     *  @param serviceInterface The fully qualified name of the local interface that represents this service.
     *  @param type             The {@link com.ralnoro.svcs.registry.client.ServiceType} of the service.
     *  @param secured          Is this a secured service?
     *  @param generated        Was this service auto-generated?
     *  @param majorVersion     Major service version.
     *  @param minorVersion     Minor service version.
     *  @param microVersion     Micro service version.
     */   	
    @Deprecated
    public RegisteredService(final String name, final String url, final String serviceInterface, final ServiceType type, final boolean secured, final boolean generated, final int majorVersion, final int minorVersion, final int microVersion)
    {
        // No associated application is given, so getApplicationName returns null for services
        // built this way.
        this(name, url, serviceInterface, type, secured, generated, majorVersion, minorVersion, microVersion, null);
    }

    /**
     *  Use this constructor to create a service definition.
     *  
     *  @param name               The name of the service as registered in the SAS Registry.
     *  @param url                The path to the service.
     *  @param serviceInterface   The fully qualified name of the local interface that represents this service.
     *  @param type               The {@link com.ralnoro.svcs.registry.client.ServiceType} of the service.
     *  @param secured            Is this a secured service?
     *  @param generated          Was this service auto-generated?
     *  @param majorVersion       Major service version.
     *  @param minorVersion       Minor service version.
     *  @param microVersion       Micro service version.
     *  @param associatedApplication The name of the application associated with this service.
     */    
    public RegisteredService(final String name, 
    		                 final String url, 
    		                 final String serviceInterface, 
    		                 final ServiceType type, 
    		                 final boolean secured, 
    		                 final boolean generated, 
    		                 final int majorVersion, 
    		                 final int minorVersion, 
    		                 final int microVersion, 
    		                 final String associatedApplication )
    {
        this.name             = name;
        this.url              = url;
        this.serviceInterface = serviceInterface;
        // This must be assigned before the ServiceType property is written below, which reads this
        // field. A null type throws NullPointerException there.
        this.serviceType      = type;
        this.secured          = secured;
        this.generated        = generated;
        this.majorVersion     = majorVersion;
        this.minorVersion     = minorVersion;
        this.microVersion     = microVersion;
        
        // These three entries copy constructor arguments into the properties as strings, e.g.
        // "true" or "SOAP". setGenerated, setSecured and setServiceType never update them, and
        // addProperty can overwrite them.
        addProperty("IsGenerated"  , String.valueOf(generated));
        addProperty("IsSecured"    , String.valueOf(secured));
        addProperty("ServiceType"  , serviceType.toString());

        // This may be null when called through the deprecated constructor.
        this.applicationName = associatedApplication;

    }
    
    /**
     * JavaBean constructor.
     * 
     */
    public RegisteredService()
    {
    	
    }

    /**
     *  Get the registered name of the service.
     *
     *  @return String - The registered name of the service.
     */
    public String getName()
    {
        return name;
    }

    /**
     *  Get the fully qualified path to the interface used by SAS Foundation to access the service.
     *
     *  @return String - The fully qualified path to the interface.
     */
    public String getServiceInterface()
    {
        return this.serviceInterface;
    }

    /**
     *  Get the assigned namespace to the registered service.
     *
     *  @return String - The namespace for use with the web service.
     */
    public String getServiceNamespace()
    {
        return serviceNamespace;
    }

    /**
     *  Get the fully qualified URL path to the service.
     *  
     *  @return String - The URL to the service.
     */
    public String getUrl()
    {
        return this.url;
    }

    /**
     *  True if the registered service requires a valid authorization credential from the client.
     *
     *  @return boolean - <code>true</code> if the service is secured.
     */
    public boolean isSecured()
    {
        return this.secured;
    }

    /**
     *  Add a keyword to the registered service.
     *  
     *  @param keyword - The keyword to associate with this service.
     */
    public void addKeyword(final String keyword)
    {
        keywords.add(keyword);
    }
    
    /**
     *  Determine if this service has a registered keyword.
     *  
     *  @param keyword - The keyword to test.
     *  @return <code>true</code> if the keyword is assigned to this service.
     */
    public boolean hasKeyword(final String keyword)
    {
        return keywords.contains(keyword);
    }

    /**
     *  This method will fetch the collection of assigned keywords.
     *  
     *  @return Collection - The keywords assigned.
     */
    public Collection<String> getKeywords()
    {
        return keywords;
    }

    /**
     *  Add a property to the registered service.
     *
     *  Note: There are three properties set by the constructor of this class that can have 
     *        their values overridden. These are "IsGenerated", "IsSecured" and "ServiceType".
     *        
     *  @param name  - The key name of the property.
     *  @param value - The value of the property.
     */
    public final void addProperty(final String name, final String value)
    { 
        // The method is final because the constructor calls it, so a subclass cannot override it
        // and run code before its own fields are set. Properties is a Hashtable, so a null name or
        // value throws NullPointerException.
        properties.setProperty(name, value);
    }

    /**
     *  Get the value of the registered service property.
     *
     * @param name - The name of the property to locate.
     * @return String - The retrieved value of the property or <code>null</code> if it is not found.
     */
    public String getProperty(final String name)
    {
        // Returns null when the name is absent. Defaults inside a Properties passed to
        // setProperties are searched as well.
        return properties.getProperty(name);
    }
    
    /**
     *  Add a dependent service. This method is used when defining a registration
     *  request.
     *  
     *  @param entityKey - The key to the entity that is dependent on this service existing.
     */
    public void addDependent(final String entityKey)
    { 
        dependencies.add(entityKey);
    }
    
    /**
     *  This method will return the collection of dependencies that are registered.
     *  
     *  @return Collection
     */
    public Collection<String> getDependencies()
    { 
        return dependencies;
    }
    
    /**
     *  Get the properties assigned to the registered service.
     *  
     *  @return Properties - The assigned properties.
     */
    public Properties getProperties() 
    {
        // This is the current object, not a copy, so changes made through it show up in
        // getProperty and toString.
        return this.properties;
    }
    
    /**
     * Determines if this is a SOAP service.
     */
    public boolean isSoapEnabled()
    {
        // The answer is derived from the service type rather than stored. It is false when no type
        // has been set.
        return ServiceType.SOAP == this.getServiceType();
    }

    /**
     * Is this a generated service?
     * 
     * @return boolean returns <code>true</code> if the service is generated.
     */
    public boolean isGenerated()
    {
        return this.generated;
    }


    /**
     * This is the major version number of an versioned service  
     * or <code>0</code> if there is no version.
     * 
     * @return int returns the service version major number.
     */
    public int getMajorVersion()
    {
        return this.majorVersion;
    }


    /**
     * This is the minor version number of an versioned service  
     * or <code>0</code> if there is no version.
     * 
     * @return int returns the service version minor number.
     */
    public int getMinorVersion()
    {
        return this.minorVersion;
    }


    /**
     * This is the micro version number of an versioned service  
     * or <code>0</code> if there is no version.
     * 
     * @return int returns the service version micro number.
     */
    public int getMicroVersion()
    {
        return this.microVersion;
    }
    
    /**
     *  Get the {@link com.ralnoro.svcs.registry.client.ServiceType} for the registered service.
     *  
     *  @return {@link com.ralnoro.svcs.registry.client.ServiceType} of the registered service.
     */
    public ServiceType getServiceType()
    {
        return serviceType;
    }
    
    /**
     *  JavaBean setter.
     *  
     *  @param serviceType - {@link com.ralnoro.svcs.registry.client.ServiceType} of service.
     */
    public void setServiceType(final ServiceType serviceType)
    {
        this.serviceType = serviceType;
    }
    
    /**
     *  Set the registered ID of this service.
     *  
     *  @param id - The entity ID of the registered entity.
     */
    public void setId(final String id)
    {
        this.id = id;
    }
    
    /**
     *  Get the assigned Entity ID for this service.
     *  
     *  @return String - The assigned SAS Entity ID.
     */
    public String getId()
    {
        return this.id;
    }
    
    /**
     *  JavaBean setter.
     *  
     *  @param name - Name of the service.
     */
    public void setName(final String name) { this.name = name; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param url - URL to the service.
     */
    public void setUrl(final String url) { this.url = url; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param serviceInterface - The Java service interface.
     */
    public void setServiceInterface(final String serviceInterface) {   this.serviceInterface = serviceInterface; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param serviceNamespace - The service namespace.
     */
    public void setServiceNamespace(final String serviceNamespace) { this.serviceNamespace = serviceNamespace; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param secured - Is the service secured?
     */
    public void setSecured(final boolean secured) { this.secured = secured; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param generated - Was the service generated?
     */
    public void setGenerated(final boolean generated) { this.generated = generated; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param majorVersion - Major version number.
     */
    public void setMajorVersion(final int majorVersion) { this.majorVersion = majorVersion; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param minorVersion - Minor version number.
     */
    public void setMinorVersion(final int minorVersion) { this.minorVersion = minorVersion; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param microVersion - Micro version number.
     */
    public void setMicroVersion(final int microVersion) { this.microVersion = microVersion; }
    
    /**
     *  JavaBean setter.
     *  
     *  @param properties - Service properties.
     */
    public void setProperties(final Properties properties){ this.properties = properties; }
    
    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        // This is only the starting capacity; the builder grows past 256 characters as needed.
        final int stringLength = 256;
		// The service type must be set, because its toString() is called directly. A null type, as
		// the no-argument constructor leaves it, throws NullPointerException. Other null fields
		// print as "null".
		StringBuilder sb = new StringBuilder(stringLength).append("Registered Service: ")
                             .append(this.getName())
                             .append("[Url=")
                             .append(this.getUrl())
                             .append(", secured=")
                             .append(this.isSecured())
                             .append(", type=")
                             .append(this.getServiceType().toString())
                             .append(", id=")
                             .append(this.getId())
                             .append(", serviceInterface=")
                             .append(this.getServiceInterface())
                             .append(", namespace=")
                             .append(this.getServiceNamespace())
                             .append(", version=")
                             .append(this.getMajorVersion())
                             .append('.')
                             .append(this.getMinorVersion())
                             .append('.')
                             .append(this.getMicroVersion())
                             .append(", keywords=[");
        // Items are joined with commas and no trailing comma, e.g. [a,b]. The order follows the
        // HashSet and can differ from the order items were added.
        Iterator<String> it = keywords.iterator();
        while (it.hasNext())
        {
        	String next = it.next();
            sb.append(next);
            if (it.hasNext()) sb.append(',');
        }
        
        sb.append("], properties=[");
        // stringPropertyNames lists only entries whose key and value are both Strings, defaults
        // included. Entries of any other type are left out.
        Iterator<String> it1 = properties.stringPropertyNames().iterator();
        while (it1.hasNext())
        {
        	String next = it1.next();
			String value = properties.getProperty(next);
			// Each entry prints as key:value, e.g. IsSecured:true.
			sb.append(next).append(':').append(value);
            if (it1.hasNext()) sb.append(',');
        }
        sb.append("], dependencies=[");
        Iterator<String> it2 = dependencies.iterator();
        while (it2.hasNext()) 
        {
        	String next = it2.next();
            sb.append(next);
            if (it2.hasNext()) sb.append(',');
        }
        // The first bracket closes the dependency list and the second closes the one opened before
        // "Url=".
        sb.append("]]");
        return sb.toString();
    }

    /**
     * Getter for the name of the application that is associated with this service.
     * Return the name of the associated application.
     */
    public String getApplicationName() {
        // This is null unless it was set through the full constructor or setApplicationName.
        return applicationName;
    }

    /**
     * Add the name of the application associated with this service.
     * @param applicationName - The app name.
     */
    public void setApplicationName(final String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * No constructor sets this flag, so it stays false until setOptionsEnabled is called.
     */
    public boolean isOptionsEnabled() {
        return optionsEnabled;
    }

    public void setOptionsEnabled(final boolean optionsEnabled) {
        this.optionsEnabled = optionsEnabled;
    }
}
