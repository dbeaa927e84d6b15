/*
 * Tracks and runs initialization for this web application and its named components, storing status
 * in a shared initialization service. Entries are keyed by the application name, or by that name
 * plus a dot and the component. Status and isInitializationRequired calls read that store, and the
 * SeedPreferences component also checks whether the current user already has DBMAX_TEXT set.
 * startInitialization first refreshes inventory info from the tracer reader and then seeds
 * preferences, but only for SeedPreferences; any other component returns NONE. The user is taken
 * from the Spring Security context, with password recovery as a fallback.
 */
package com.ralnoro.dm.datadirector.service.init;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.init.IInitializationService;
import com.ralnoro.svcs.dm.init.IInitializationServiceProvider;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;
import com.ralnoro.svcs.dm.status.StatusDetails;
import com.ralnoro.svcs.dm.util.IExceptionDetailsFormatter;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class InitializationServiceProvider implements IInitializationServiceProvider 
{
    private static final String COMPONENT_PROFILE_MIGRATION = "ProfileMigration";
    private static final String COMPONENT_SEED_PREFERENCES = "SeedPreferences";
    private static final String COMPONENT_SEED_HADOOPSERVER = "SeedHadoopServer";

    /**
     * Base key for every status lookup; component keys append a dot and the component name to it.
     */
    @Value("@{application-name}")
    private String _applicationName;

    @Resource
    private IInitializationService _initializationService;
    
    @Resource
    private IServerDataService _serverDataService;
    
    @Resource(name = "dmPropBackPreferencesService")
    private SASPreferencesAdmin _preferencesService;
    
    @Resource(name = "passwordRecoveryUtil")
    private PasswordRecoveryUtil _passwordRecoveryUtil;
    
    @Resource
    private ITracerToolReaderService tracerReader;
    
    @Autowired
    private IExceptionDetailsFormatter errorFormatter;
    
    @Log
    private Logger _logger;
    
    /**
     * Refreshed by each startInitialization call and read by setDefaultPreferences; while it is
     * null, seeding writes only DBMAX_TEXT.
     */
    private IInventoryInfo inventoryInfo;
    
    public IStatusDetails getStatusDetails() 
    {
        return getStatusDetails(null);
    }

    public IStatusDetails getStatusDetails(String component) 
    {
        // Example: with application name app and component SeedPreferences the key is
        // app.SeedPreferences; a null component reads the application-level entry.
        String componentName = component == null ? _applicationName : _applicationName + "." + component;
        return _initializationService.getInitializationStatusDetails(componentName);
    }

    public boolean isInitializationRequired() 
    {
        // At application level only COMPLETE ends initialization; SKIPPED, a null status or any
        // other value still counts as required, unlike the component overload.
        Status initStatus = _initializationService.getInitializationStatus(_applicationName); 
        boolean requiresInitialization = true;

        if (initStatus != null && initStatus == Status.COMPLETE) 
        {
            requiresInitialization = false;
        }
            
        return requiresInitialization;
    }
    
    public boolean isInitializationRequired(String component)
    {
        String fullComponentName = component == null ? _applicationName : _applicationName + "." + component;
        Status initStatus = _initializationService.getInitializationStatus(fullComponentName);  

        // COMPLETE and SKIPPED return before the preference check, so a skipped component is not
        // re-seeded even if its preference is missing.
        if (initStatus == Status.COMPLETE || initStatus == Status.SKIPPED)
        {
            _logger.debug("initialization status for {} is {}, further initialization is not required.", fullComponentName, initStatus);
            return false;
        }
        
        // Components other than SeedPreferences, including null, stay required whenever their
        // stored status is neither COMPLETE nor SKIPPED.
        boolean requiresInitialization = true;
        //custom logic to determine whether the preference data has been seeded
        if (COMPONENT_SEED_PREFERENCES.equals(component))
        {
            requiresInitialization = !areAllRequiredPreferencesSet();
        }
        
        _logger.debug("{} does{} require initialization", component, !requiresInitialization ? " not" : "");
        return requiresInitialization;
    }
    

    /**
     * Counts the preferences as set once DBMAX_TEXT has any non-null value for the user; the SQL
     * and runtime preferences are not checked. The lock on this instance is reentrant, so the
     * nested call from setDefaultPreferences does not block.
     */
    protected synchronized boolean areAllRequiredPreferencesSet()
    {
        SecurityContext sc = SecurityContextHolder.getContext();
        String username = getUsernameFromSecurityContext(sc);

        _logger.debug("using username: {} to query preferences", username);
        String currentDBMaxPref = _preferencesService.getPreference(username, "DBMAX_TEXT", null);
        return currentDBMaxPref != null;
    }
    
    public Status startInitialization() 
    {
        return startInitialization(null);
    }

    public Status startInitialization(String component) 
    {
        // Refreshed before the component check, so every start, even one returning NONE, replaces
        // the inventory info used by later seeding.
        inventoryInfo = tracerReader.getInventoryInfo();
        String componentName = component == null ? _applicationName : _applicationName + "." + component;
    
        if(COMPONENT_SEED_PREFERENCES.equals(component)){
        	return setDefaultPreferencesWithStatus(componentName);            
        }
        
        return Status.NONE;
    }
    
    protected Status setDefaultPreferencesWithStatus(String componentName)
    {
        IStatusDetails details = new StatusDetails();
        String sComponentName = componentName;
        // Throwable is caught so even errors are recorded as FAILED, with a message, formatted
        // details and 0 percent.
        try
        {
        	setDefaultPreferences();
        }
        catch (Throwable t)
        {
        	_logger.error("error while attempting to seed user preferences", t);
        	details.setStatus(Status.FAILED);
        	details.setMessage("an error occurred: " + t.getLocalizedMessage());
        	details.setDetails(errorFormatter.getErrorDetails(t));
        	details.setPercentage(0);
            _initializationService.setInitializationStatusDetails(sComponentName, details);
            return details.getStatus();
        }
        // COMPLETE_NOCACHE is neither COMPLETE nor SKIPPED, so a later component check falls
        // through to the DBMAX_TEXT test.
        details.setStatus(Status.COMPLETE_NOCACHE);
        details.setMessage("complete");
        details.setPercentage(100);
    	_initializationService.setInitializationStatusDetails(sComponentName, details);
        
        return details.getStatus();
    }
    
    /**
     * Seed SAS preferences for this web application by user,
     * unless the required preferences are already set.
     */
    protected synchronized void setDefaultPreferences()
    {
    	// If DBMAX_TEXT is already set, nothing is written, so existing values are kept.
    	if (!areAllRequiredPreferencesSet())
    	{
            SecurityContext sc = SecurityContextHolder.getContext();
            String username = getUsernameFromSecurityContext(sc);
        	_logger.debug("Updating user preferences for user:{}",username);
        	_preferencesService.setPreference(username, "DBMAX_TEXT", "1024");
        	// Impala availability picks Impala over Hive, and architect availability picks
        	// DATAFLOW_SPARK over the default environment.
        	if(null != inventoryInfo){
	        	_preferencesService.setPreference(username, "DL_PREFERRED_SQL_ENVIRONMENT", inventoryInfo.getImpalaAvailable() ? "Impala" : "Hive" );
	        	_preferencesService.setPreference(username, "DL_PREFERRED_RUNTIME_ENVIRONMENT", inventoryInfo.getSASDMArchitectAvailable() ? "DATAFLOW_SPARK" : "DEFAULT_EXECUTION_ENVIRONMENT" );
        	}
    	}
    }
    
   /**
    * Return the username associated with the current request 
    */
   protected String getUsernameFromSecurityContext(SecurityContext sc)
   {
       String username = null;
       _logger.debug("getting username from security context");
       // The authentication is read from SecurityContextHolder itself; the passed context is used
       // only for the recovery fallback.
       if (SecurityContextHolder.getContext() != null){
    	   Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
           if (authentication != null){ 
               username = authentication.getName();
           } else {
        	   _logger.debug("security authentication is unexpectedly null");
           }
       } else {
    	   _logger.debug("security context is unexpectedly null");
       }
          
       // If the recovery util is absent or recovers nothing, null is returned and used as the
       // preference user.
       if (username == null)
       {
           _logger.debug("attempting to recover username from recoveryutil");
           PasswordCredential recoveredUsernamePassword = null;
           
           if(_passwordRecoveryUtil != null)
           	recoveredUsernamePassword = _passwordRecoveryUtil.recoverUserNameAndPassword(sc);
           
           if (recoveredUsernamePassword != null)
           { 
               username = recoveredUsernamePassword.getUserName();
           } 
       } 
       _logger.debug("found username {}", username);
       return username;
    }
    
    public Status stopInitialization() {
        return stopInitialization(null);
    }

    public Status stopInitialization(String component) {
        return null;
    }
}
