package com.ralnoro.svcs.dm.init.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.init.IInitializationService;
import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.IStatusService;
import com.ralnoro.svcs.dm.status.Status;
import com.ralnoro.svcs.dm.status.StatusDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.client.RestOperations;

/**
 * This is the main initialization front-end for developers and clients of the
 * initialization system.  Provider applications are found through the configuration
 * service or registered explicitly, and their initialization endpoints are consulted
 * over REST.
 */
@Publishable
public class InitializationService implements IInitializationService {

	/**
	 * Initialization endpoint format when a component name is present
	 */
	public static final String DEFAULT_INITIALIZATION_ENDPOINT_FORMAT = "%1$s/%2$s/";
  
  /**
   * Initialization endpoint format when no component name is present
   */
  public static final String DEFAULT_INITIALIZATION_ENDPOINT_NO_COMPONENT_FORMAT = "%s/";
	
	/**
	 * Default initialization endpoint
	 */
	public final static String DEFAULT_INITIALIZATION_ENDPOINT = "init";
	
	/**
	 * Used to turn two subcomponents into a single component
	 */
	public final static String SUBCOMPONENT_FORMAT = "%1$s.%2$s";
	
  /**
   * Namespace used for initialization status.
   */
  public final static String INITIALIZATION_STATUS_NAMESPACE = "initialization";
  
  @Log
  protected Logger _logger;
  
  @Resource
  private ConfigurationServiceInterface _configurationService;
  
  @Resource(name = "dmStatusService")
  private IStatusService _statusService;

  @Resource(name = "dmInitRestTemplate")
  private RestOperations _restTemplate;
  
  
  /**
   * Set of provider applications that were added via the registerProvider method.
   * Set is not populated from config service.
   */
  private Set<String> _explicitlyAddedProviders;
  
  /**
   * Set of provider applications that were {@link #unregisterProvider(String)}-ed.
   * This list is used to determine which providers can, if found in configuration service,
   * be considered initialization providers.  This list is compared with both explicitly added
   * and config service-defined providers.
   */
  private Set<String> _ineligibleProviders = new HashSet<String>();

  /**
   * Create a new {@link InitializationService}
   */
  public InitializationService() {
    _explicitlyAddedProviders = new HashSet<String>();
  }

  /**
   * @see com.ralnoro.svcs.dm.init.IInitializationService#getProvidersForApplication(String)
   */
  public List<String> getProvidersForApplication(String application) {
  	// Providers are applications whose "initialize.with" setting equals the given application,
  	// plus explicitly registered ones. Unregistered names are excluded from both sources.
  	// Duplicates collapse in the set.
  	List<String> allApplications = _configurationService.getApplicationNames();
  	Set<String> applicableApplications = new HashSet<String>();
  	
  	for(String app : allApplications) {
  		Properties settings = _configurationService.getSettings(app);
  		
  		String initializeWithApplication = (String) settings.get("initialize.with");
  		
  		// Unregistering overrides configuration: an ineligible application is left out even when
  		// its settings name this application.
  		if(!_ineligibleProviders.contains(app)) {
	  		if(initializeWithApplication != null && initializeWithApplication.equals(application)) {
	  			applicableApplications.add(app);
	  		}
  		}
  	}
    
  	// Add on any explicitly included applications
  	for(String provider : _explicitlyAddedProviders) {
  		if(!_ineligibleProviders.contains(provider)) {
  			applicableApplications.add(provider);
  		}
  	}
  	
  	// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries. Order
  	// follows the hash set and is unspecified.
  	return Arrays.asList(applicableApplications.toArray(new String[applicableApplications.size()]));
  }
  
  /**
   * Registering clears any earlier unregister so the provider becomes eligible again. Null is
   * ignored and returned unchanged.
   */
  public String registerProvider(String providerApplication) {
    if(providerApplication != null) {
      _ineligibleProviders.remove(providerApplication);
      _explicitlyAddedProviders.add(providerApplication);
    }
    return providerApplication;
  }
  
  /**
   * The name becomes ineligible even if it was never explicitly added, which also hides providers
   * found through configuration. Returns the name only when it had been explicitly added,
   * otherwise null.
   */
  public String unregisterProvider(String providerApplication) {
  	_ineligibleProviders.add(providerApplication);
  	if(_explicitlyAddedProviders.remove(providerApplication)) {
  		return providerApplication;
  	} else {
  		return null;
  	}
  }
  
  /**
   * @see com.ralnoro.svcs.dm.init.IInitializationService#anyInitializationRequired(List)
   */
  public boolean anyInitializationRequired(List<String> provider) {
    // By default COMPLETE_NOCACHE counts as still needing initialization.
    return this.anyInitializationRequired(provider, true);
  }
  
  /**
   * @see com.ralnoro.svcs.dm.init.IInitializationService#anyInitializationRequired(List)
   */
  public boolean anyInitializationRequired(List<String> providers, boolean isInitializationRequiredForCompleteNoCache) {
    // Returns true at the first component needing initialization. Later components are neither
    // consulted nor auto-marked in that call.
    List<String> componentList = this.getAllComponentsForApplications(providers);
    
    for(String component : componentList) {
      Status componentStatus = _statusService.getStatus(component, INITIALIZATION_STATUS_NAMESPACE);
      
      // Only components with no stored status, or COMPLETE_NOCACHE when the flag is set, are
      // checked with the provider over REST. The rest are decided from the stored status alone.
      if(consultProviderForRequiresInitilization(componentStatus, isInitializationRequiredForCompleteNoCache)) {
        boolean isInitializationRequired = true;
        try {
          isInitializationRequired = askProviderIfComponentRequiresInitialization(component);
        } catch(IllegalStateException e) {
          throw new IllegalStateException("Unable to determine initialization status.", e);
        }
        
        if(!isInitializationRequired) {
          // The provider reports that the component does not require initialization.
          // At this point we can mark the initialization status for the component
          // as complete, if appropriate.
          String[] parts = this.parseComponent(component);
          String applicationName = parts[0];
          String componentName = null;
          if(parts.length > 1) {
            componentName = parts[1];
          }
          
          Properties appSettings = _configurationService.getSettings(applicationName);
          // A per-component key "initialize.autoRegisterStatusForInitialized.<component>"
          // overrides the application-wide key. With neither present the default is true. Any
          // value other than "true" (any case) means false. Example: application-wide "false" and
          // component "true" still marks the component.
          Object autoRegisterStatusSetting = appSettings.get("initialize.autoRegisterStatusForInitialized");
          Boolean autoRegisterStatusForInitialized = null;
          if(componentName != null) {
            Object componentAutoregisterStatusSetting = appSettings.get(String.format("initialize.autoRegisterStatusForInitialized.%s", componentName));
            if(componentAutoregisterStatusSetting != null) {
              autoRegisterStatusForInitialized = Boolean.valueOf((String) componentAutoregisterStatusSetting); 
            }
          }
          if(autoRegisterStatusForInitialized == null) {
            autoRegisterStatusForInitialized = autoRegisterStatusSetting == null || Boolean.valueOf(((String) autoRegisterStatusSetting));
          }
          
          if(autoRegisterStatusForInitialized) {
            IStatusDetails successDetails = this.getGenericSuccessDetails(component);
            // Once COMPLETE is stored, later calls no longer consult the provider for this
            // component and treat it as initialized.
            _statusService.setStatusDetails(component, INITIALIZATION_STATUS_NAMESPACE, successDetails);
          }
          // Continue onto the next component
          continue;
        } else {
          return true;
        }
      }
      
      // Reached only when a status is stored and the provider was not consulted.
      if(statusRequiresInitialization(componentStatus, isInitializationRequiredForCompleteNoCache)) {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Returns true if the status specified requires initialization to proceed such that we should
   * verify with the application whether initialization really should proceed; false otherwise.
   * @param componentStatus the component status
   * @param isInitializationRequiredForCompleteNoCache if true, will return true if the status is COMPLETE_NOCACHE, otherwise
   *        will return false. 
   * @return true if the status specified requires initialization to proceed such that we should
   *         verify with the application whether initialization really should proceed; false otherwise.
   */
  protected boolean consultProviderForRequiresInitilization(Status componentStatus, boolean isInitializationRequiredForCompleteNoCache) {
    // A null status means nothing has been recorded for the component yet.
    if(componentStatus == null || (isInitializationRequiredForCompleteNoCache && componentStatus == Status.COMPLETE_NOCACHE)) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns true if the status specified requires initialization to proceed
   * @param componentStatus the component status
   * @param isInitializationRequiredForCompleteNoCache if true, will return true if the status is COMPLETE_NOCACHE, otherwise
   *        will return false.
   * @return true if the status specified requires initialization to proceed
   */
  protected boolean statusRequiresInitialization(Status componentStatus, boolean isInitializationRequiredForCompleteNoCache) {
    // COMPLETE and SKIPPED never require initialization. COMPLETE_NOCACHE requires it only when
    // the flag is set. Every other status, null included, does. Example: flag false with
    // COMPLETE_NOCACHE gives false.
    if(componentStatus != Status.COMPLETE && componentStatus != Status.SKIPPED
        && (isInitializationRequiredForCompleteNoCache || componentStatus != Status.COMPLETE_NOCACHE)) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns an instance of Status Details with a generic success message
   * @param component the component that reported COMPLETE
   * @return an instance of Status Details with a generic success message
   */
  protected IStatusDetails getGenericSuccessDetails(String component) {
    IStatusDetails statusDetails = new StatusDetails();
    statusDetails.setStatus(Status.COMPLETE);
    statusDetails.setMessage("Automatically marked COMPLETE by initialization service");
    return statusDetails;
  }
  
  
  /**
   * Consults the provider application's initialization endpoint with the specified component
   * to determine if it requires initialization or not.
   * @param component the component to consult
   * @return whether or not the server/provider application requires initialization or not
   */
  protected boolean askProviderIfComponentRequiresInitialization(String component) {
    // Check component name
    String[] parts = this.parseComponent(component);
    
    // A null component, or a lone dot, splits to nothing and ends up here.
    if(parts == null || parts.length == 0) {
      throw new IllegalStateException("Could not initialize component " + 
          component + " because the component name was null or unparseable.");
    }
    
    // Split into application and component names
    String applicationName = parts[0];
    String componentName = null;
    // Only the first two dot-separated parts are used. For "app.comp.x", "x" is ignored.
    if(parts.length > 1) {
      componentName = parts[1];
    }
    
    String URL = getInitializationEndpoint(applicationName, componentName);
    if(URL == null) {
      throw new IllegalStateException("Initialization endpoint was unexpectedly null.  Is " + applicationName + " correctly registered with the configuration service?");
    }
    
    // Submit request using configured rest template
    ResponseEntity<String> entity = _restTemplate.getForEntity(buildProxyURL(URL), String.class);

    HttpStatus status = entity.getStatusCode();
  
    // Any status other than 200 is an error here, including other 2xx codes.
    if(status != HttpStatus.OK) {
      throw new IllegalStateException("Unexpected status code returned from " + URL + " status code: " + status.toString());
    }
    
    // Only a body of "true" (any case) means initialization is required. Null or other text means
    // it is not.
    return Boolean.valueOf(entity.getBody());
  }
  
  /**
   * @see com.ralnoro.svcs.dm.init.IInitializationService#getAllComponentsForProvider(String)
   */
  public List<String> getAllComponentsForProvider(String providerApplication) {
    List<String> componentList = new ArrayList<String>();
    // A null provider yields an empty list.
    if(providerApplication != null) {
      Properties settings = _configurationService.getSettings(providerApplication);
      
      // Missing settings are an error, while a missing component list is not.
      if(settings == null) {
        throw new IllegalStateException("No settings found for application with the name " + providerApplication +".  Is the application registered?");
      }
      
      String componentListStr = (String) settings.get("initialize.components");
      
      if(componentListStr != null) {
        // Splits on a comma followed by at most one whitespace character. Example: provider "app"
        // with "a, b" gives "app.a" and "app.b". Empty entries from ",," are dropped.
        String[] components = componentListStr.split(",\\s?");
        if(components != null) {
          for(String component : components) {
            if(component.length() > 0) {
              componentList.add(String.format(SUBCOMPONENT_FORMAT, providerApplication, component));
            }
          }
          // A value with no non-empty entries, such as "" or ",", falls back to the bare
          // application name.
          if(componentList.isEmpty()) {
            // There were no valid entries in the list; return just the application name
            componentList.add(providerApplication);
          }
        } else {
          componentList.add(providerApplication);
        }
      } else {
        // No component list is OK; just return the application name
        componentList.add(providerApplication);
      }
    }
    
    return componentList;
  }
  
  /**
   * Returns all components for the specified providers.  If a component name is present, will
   * return a two-part name delimited by a period of the form "applicationName.componentName"; otherwise
   * will return the full application name only for that provider.
   * @param providers list of applications, whose components should be returned
   * @return all components for the specified providers
   */
  protected List<String> getAllComponentsForApplications(List<String> providers) {
    List<String> componentList = new ArrayList<String>();
    // Component order follows provider order.
    for(String providerApplication : providers) {
      List<String> providerComponents = this.getAllComponentsForProvider(providerApplication);
      componentList.addAll(providerComponents);
    }
    
    return componentList;
  }

  public Status getInitializationStatus(String component) {
    // Null components are logged and answered with null rather than thrown.
    if(component == null) {
      this._logger.warn("Component specified was null; returning null");
      return null;
    }
    
    return _statusService.getStatus(component, INITIALIZATION_STATUS_NAMESPACE);
  }

  public IStatusDetails getInitializationStatusDetails(String component) {
    if(component == null) {
      this._logger.warn("Component specified was null; returning null");
      return null;
    }
    return _statusService.getStatusDetails(component, INITIALIZATION_STATUS_NAMESPACE);
  }

  public void setInitializationStatusDetails(String component, IStatusDetails details) {
    // A null component or null details are logged and nothing is written.
    if(component == null) {
      this._logger.warn("Component specified was null; nothing to set");
      return;
    }
    
    if(details == null) {
      this._logger.warn("No details provided; nothing to set");
      return;
    }
    
    _statusService.setStatusDetails(component, InitializationService.INITIALIZATION_STATUS_NAMESPACE, details);
  }
  
  /**
   * Parses the two-part component name into the subcomponent parts (application name and component name)
   * @param component the component name to parse
   * @return an array with the first element being an application name and the second
   *         element, if present, being the component name; null if the component is null
   */
  protected String[] parseComponent(String component) {
    if(component != null) {
      // Split at the last dot only, as SUBCOMPONENT_FORMAT joins them: an application name may
      // hold dots ("Data Loader Mid-Tier 3.1.SeedPreferences"). A trailing empty part is dropped:
      // "app." gives just "app".
      String[] parts = component.split("\\.(?=[^.]*$)");
      return parts;
    }
    return null;
  }
  
  /**
   * Returns the initialization endpoint for a provider and optional component specified
   * @param applicationName the name of the provider application
   * @param componentName the component name of the component or null if none exists
   * @return the initialization endpoint for a provider and optional component specified,
   *         or null if none could be found
   */
  protected String getInitializationEndpoint(String applicationName, String componentName) {
    Application app = _configurationService.getApplication(applicationName);
    
    // An unknown application throws. A registration without a URL returns null instead, so each
    // caller can report its own message.
    if(app == null) {
      throw new IllegalStateException(applicationName + " does not exist. Cannot find initialization endpoint");
    }
    
    ApplicationRegistration registration = app.getRegistration();
    
    String baseURL = registration.getUrl();
    if(baseURL == null) {
      return null;
    }
    
    Properties appProperties = _configurationService.getSettings(applicationName);
    
    String overriddenEndpoint = DEFAULT_INITIALIZATION_ENDPOINT;
    
    // An absent or null "initialize.endpoint" keeps the default "init".
    if(appProperties != null && appProperties.containsKey("initialize.endpoint") && appProperties.get("initialize.endpoint") != null) {
      overriddenEndpoint = (String) appProperties.get("initialize.endpoint");
    }
    
    String initializationEndpoint = null;
    
    // Append a trailing path separator if needed to the base URL
    if(!baseURL.endsWith("/")) {
      baseURL += "/";
    }
    
    
    if(componentName == null || componentName.length() == 0) {
      // Using the component-less version
      initializationEndpoint = baseURL + String.format(DEFAULT_INITIALIZATION_ENDPOINT_NO_COMPONENT_FORMAT, overriddenEndpoint);
    } else {
      initializationEndpoint = baseURL + String.format(DEFAULT_INITIALIZATION_ENDPOINT_FORMAT, overriddenEndpoint, componentName);
    }
    
    return initializationEndpoint;
  }

  /**
   * @see com.ralnoro.svcs.dm.init.IInitializationService#startInitialization(String)
   */
  public Status startInitialization(String component) {
    // Check component name
    String[] parts = this.parseComponent(component);
    
    if(parts == null || parts.length == 0) {
      throw new IllegalStateException("Could not initialize component " + 
          component + " because the component name was null or unparseable.");
    }
    
    // Split into application and component names
    String applicationName = parts[0];
    String componentName = null;
    if(parts.length > 1) {
      componentName = parts[1];
    }
    
    String URL = getInitializationEndpoint(applicationName, componentName);
    if(URL == null) {
      throw new IllegalStateException("Could not locate a suitable endpoint for initializing " + component);
    }
    
    // Submit request using configured rest template
    ResponseEntity<String> entity = _restTemplate.postForEntity(buildProxyURL(URL), null/*no body*/, String.class);
    
    // The POST carries no body and triggers initialization. The response body is expected to be
    // the exact name of a Status constant.
    HttpStatus status = entity.getStatusCode();
     
    if(status == HttpStatus.OK) {
      try {
        // Any text that is not a Status constant name yields UNKNOWN instead of an exception.
        Status reportedStatus = Status.valueOf(entity.getBody());
        return reportedStatus;
      } catch(IllegalArgumentException e) {
        _logger.warn("unexpected status returned in response body: " + entity.getBody() + ". Returning UNKNOWN status.");
        return Status.UNKNOWN;
      }
    } else {
      // A non-200 response is reported as UNKNOWN rather than thrown, unlike the
      // requires-initialization check.
      _logger.warn("Unexpected status code returned while attempting to initialize {}.  Status code:{}", component,
          entity.getStatusCode());
      return Status.UNKNOWN;
    }
  }
  
  /**
   * A null base URL gives null. If no ticket can be obtained, the base URL comes back unchanged.
   */
  protected String buildProxyURL(String baseURL) {
    if (baseURL == null) {
      return null;
    }
    String escapedTicket;
    try {
      escapedTicket = getProxyTicket(baseURL);
    } catch (UnsupportedEncodingException e) {
      _logger.debug("unable to encode ticket", e);
      return baseURL;
    }
    
    return applyTicket(escapedTicket, baseURL);
  }

  protected String applyTicket(final String escapedTicket, String baseURL) {
    if (escapedTicket == null) return baseURL;

    final StringBuilder serviceURL = new StringBuilder(baseURL);
    if (baseURL.contains("?")) {
      serviceURL.append("&ticket=").append(escapedTicket);
    } else {
      serviceURL.append("?ticket=").append(escapedTicket);
    }
    return serviceURL.toString(); 
  }
  
  /**
   * Returns null when there is no security context, no authentication, or a non-CAS
   * authentication. The ticket is requested for baseURL and UTF-8 encoded so it can sit in a query
   * string. UTF-8 is always supported, so the declared exception comes only from URLEncoder's
   * signature.
   */
  protected String getProxyTicket(String baseURL) throws UnsupportedEncodingException {
    SecurityContext securityContext = SecurityContextHolder.getContext();
    _logger.info("getting proxy ticket for {}", baseURL);
    if (securityContext == null) {
      _logger.debug("unable to obtain ticket because the security context was null");
      return null;
    }
    
    Authentication authentication = securityContext.getAuthentication();
    if (authentication == null) return null;
    if (!(authentication instanceof CasAuthenticationToken)) {
      _logger.debug("unable to obtain ticket because authentication {} was not of the expected type", authentication.toString());
      return null;
    }
    
    CasAuthenticationToken casAuthentication = (CasAuthenticationToken) authentication;
    String proxyTicket =  casAuthentication.getAssertion().getPrincipal().getProxyTicketFor(baseURL);
    _logger.info("returning proxy ticket for {}", baseURL);
    return URLEncoder.encode(proxyTicket, "UTF-8");
  }
}
