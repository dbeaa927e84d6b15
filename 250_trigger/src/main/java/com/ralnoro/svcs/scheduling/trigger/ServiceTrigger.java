/*
 * Runs a scheduling request from the command line: main turns "--name value" arguments into a list
 * of key/value attributes, configures log4j from the config directory, and passes the inputs to
 * invokeServiceMethod. That method loads a parent Spring context, retrying every 60 seconds while
 * loading fails, then builds the services context on top of it. It logs on with credentials from
 * that context and hands the bean name, method name and attributes to the scheduling service. The
 * process exits with 0 on success and 1 on any failure.
 */
package com.ralnoro.svcs.scheduling.trigger;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;
import com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface;
import com.ralnoro.svcs.scheduling.client.types.MapItemType;
import com.ralnoro.svcs.scheduling.client.types.MapType;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.util.Assert;

public class ServiceTrigger {
	/**
	 * Stays null until main has configured log4j, so invokeServiceMethod must only run after main
	 * assigns it, or its first LOGGER call fails.
	 */
	private static Logger LOGGER = null;
	private static final String TASKDATA_FIELD_SEP = "{$}";
	private static final String TASKDATA_OBJECT_SEP = ",";
	private static final char ESCAPECHAR = '\'';


	/**
	 * Application's main entry point.  Processes user inputs and starts the service invocation. 
	 * Supported arguments: --configDir, --serviceBeanName, --serviceMethodName, --runAs;
	 * any other --name value pair is passed on as a service attribute.
	 * 
	 * @param args - command line arguments using GNU-style "--name value" syntax.
	 */
	public static void main (String[] args) {
		// Option names are matched case-insensitively below, so "--ConfigDir" also works.
		String ARG_PREFIX = "--";
		String ARG_CONFIG_DIR = "configDir";
		String ARG_SERVICE_BEAN_NAME = "serviceBeanName";
		String ARG_SERVICE_METHOD_NAME = "serviceMethodName";
		String ARG_RUNAS = "runAs";
		int status = 0;
		String configDir = null;
		String serviceBeanName = null;
		String serviceMethodName = null;
		String runAs = null;
		// Each flag marks that the next argument is the value of the option just seen; at most one
		// is set at a time.
		boolean configDirValueIsNext = false;
		boolean serviceBeanNameValueIsNext = false;
		boolean serviceMethodNameValueIsNext = false;
		boolean serviceParameterValueIsNext = false;
		boolean runAsValueIsNext = false;
		List<String> serviceMethodParametersList = new ArrayList<String>(); 
		MapType serviceAttributes = new MapType();
		// Holds the attribute name waiting for its value, such as "runAs" or the text after "--"
		// of an unknown option.
		String lookback = null;	// stores parameter name
		System.out.println("ServiceTrigger Properties:");
		System.out.println("sas.cache.locators="+System.getProperty("sas.cache.locators"));


		for (String arg : args) {
			// A pending attribute followed by another "--" option gets a null value first, and
			// then the current argument is parsed as an option. For example, "--a --b x" yields
			// a=null and b=x.
			if (serviceParameterValueIsNext == true && arg.startsWith(ARG_PREFIX)) {
				serviceMethodParametersList.add(null);
				serviceParameterValueIsNext = false;
				MapTypeHelper.put(serviceAttributes, lookback, null);
			}
			// Named options take the next argument even if it starts with "--", so "--configDir
			// --runAs" sets configDir to "--runAs".
			if (configDirValueIsNext == true) {
				configDir = arg;
				configDirValueIsNext = false;
			} else if (serviceBeanNameValueIsNext == true) {
				serviceBeanName = arg;
				serviceBeanNameValueIsNext = false;
			} else if (serviceMethodNameValueIsNext == true) {
				serviceMethodName = arg;
				serviceMethodNameValueIsNext = false;
			}else if (runAsValueIsNext == true) {
				runAs = arg;
				runAsValueIsNext = false;
				// runAs is kept as its own value and is also passed to the service as an attribute
				// under the key "runAs".
				MapTypeHelper.put(serviceAttributes, lookback, arg);
			} else if (serviceParameterValueIsNext == true) {
				serviceMethodParametersList.add(arg);
				serviceParameterValueIsNext = false;
				MapTypeHelper.put(serviceAttributes, lookback, arg);
			} else if (arg.equalsIgnoreCase("--"+ARG_CONFIG_DIR)) {
				configDirValueIsNext = true;
			} else if (arg.equalsIgnoreCase("--"+ARG_SERVICE_BEAN_NAME)) {
				serviceBeanNameValueIsNext = true;
			} else if (arg.equalsIgnoreCase("--"+ARG_SERVICE_METHOD_NAME)) {
				serviceMethodNameValueIsNext = true;
			} else if (arg.equalsIgnoreCase("--"+ARG_RUNAS)) {
				runAsValueIsNext = true;
				lookback = ARG_RUNAS;
			} else if (arg.startsWith(ARG_PREFIX)) {
				serviceParameterValueIsNext = true;
				lookback = arg.substring(ARG_PREFIX.length());
			} 
		}
		// An attribute name at the very end of the arguments has no value, so it is recorded as
		// null.
		if (serviceParameterValueIsNext == true) {
			serviceMethodParametersList.add(null);
			MapTypeHelper.put(serviceAttributes, lookback, null);
		}
		try {
			// Spring's Assert throws IllegalArgumentException, which the first catch turns into a
			// printed message and status 1.
			Assert.notNull(configDir, ARG_CONFIG_DIR +" is required.");
			File configDirFile = new File(configDir);
			if (!configDirFile.exists()) 
				throw new IllegalArgumentException(ARG_CONFIG_DIR +" does not exist: "+configDir);

			File log4jConfigFile = new File(configDirFile, "log4j.xml");
			if (!log4jConfigFile.exists()) 
				throw new IllegalArgumentException("log4j.xml not found in "+ARG_CONFIG_DIR +": "+configDir);

			// log4j must be configured before the logger is fetched, so that logging uses
			// log4j.xml from the config directory.
			DOMConfigurator.configure(log4jConfigFile.toURI().toURL());

			LOGGER = Logger.getLogger(ServiceTrigger.class);
			ServiceTrigger serviceTrigger = new ServiceTrigger();
			status = serviceTrigger.invokeServiceMethod(configDirFile,
					                                  serviceBeanName,
					                                  serviceMethodName, 
					                                  runAs,
					                                  serviceAttributes);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());

			status = 1;
		} catch (MalformedURLException e) {
			System.err.println(e.getClass()+": "+e.getMessage());
	
			status = 1;			 
		} catch (Exception e) {
			e.printStackTrace(System.err);
			status = 1;	
		}
		// The exit code is 0 only if invokeServiceMethod returned 0.
		System.exit(status);
	}
	
	/**
	 * Schedules a Java Service call that is contained in a Spring context assembly.
	 * 
	 * 1. Creates and retrieves the spring context assembly.
	 * 2. Authenticates with the logon manager application.
	 * 3. Hands the designated service method to the scheduling service.
	 *  
	 * @param configDirFile - the user configuration directory. (must exist)
	 * @param serviceBeanName - the Spring service bean name.
	 * @param serviceMethodName - the Java method name.
	 * @param runAs - the runAs value, only logged here.
	 * @param serviceAttributes - the attributes passed to the scheduled service event.
	 * 
	 * @return status code indicating success (0) or failure (<>0). 
	 */
	public int invokeServiceMethod(final File configDirFile,
			                     final String serviceBeanName, 
			                     final String serviceMethodName,
			                     String runAs,
			                     MapType serviceAttributes
				) {
		// Seconds to wait between attempts to load the parent context.
		final int SLEEP_TIME = 60;
		int status = 0;
		int connectionAttemptCount = 0;
		try {
			Assert.notNull(configDirFile, "configDir is required.");
			Assert.notNull(serviceBeanName, "serviceBeanName is required.");
			Assert.notNull(serviceMethodName, "serviceMethodName is required");

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("configDir: "+configDirFile.getPath());
				LOGGER.debug("serviceBeanName: "+serviceBeanName);
				LOGGER.debug("serviceMethodName: "+serviceMethodName);
				LOGGER.debug("runAs: "+runAs);
				
				LOGGER.debug("serviceMethodParameterValues:");
				LOGGER.debug("   "+serviceAttributes.toString());
			}

			File springParentConfigFile = new File(configDirFile, "spring-parent-config.xml");
			if (!springParentConfigFile.exists()) {
				 throw new IllegalArgumentException("spring-parent-config.xml not found in configDir: "+configDirFile.getPath());
			}
			File springServicesConfigFile = new File(configDirFile, "spring-services-config.xml");
			if (!springServicesConfigFile.exists()) {
				throw new IllegalArgumentException("spring-services-config.xml not found in configDir: "+configDirFile.getPath());
			}
			ApplicationContext parentAppCtx = null;
			
			// Loops until the parent context loads and returns non-null environment properties.
			// Any exception, including a missing bean, leads to another attempt, with no limit on
			// the number of attempts.
			while (true)
			{
				// Get the properties from SAS Cache
				try {
					System.out.println("Attempting to get properties via SAS Cache");

					// The file is checked again on each attempt; if it has gone, the loop ends
					// with parentAppCtx still null.
					if (!springParentConfigFile.exists())
					{
						System.err.println("Error: SAS Cache config file does not exist.  ServiceTrigger will not operate correctly: "+springParentConfigFile.getAbsolutePath()); 
						break;
					}
					else
					{
						parentAppCtx = new FileSystemXmlApplicationContext(springParentConfigFile.toURI().toURL().toString());
					}
						
						
					Properties environmentProperties = null;
					Map<String, Object> schedulingCache = (Map<String, Object>)parentAppCtx.getBean("schedulingCache");
					environmentProperties = (Properties)parentAppCtx.getBean("environmentProperties");
					// A null environment means the SAS Cache is not usable
					if (environmentProperties != null){
						break;
					}
					else
					{
						LOGGER.error("SAS Cache not available, environment retrieval failed, verify SAS WebAppServer is accessible.");
						return 1;
					}
				} catch (Exception e) {
					// Closes a partly built context before the next attempt, so contexts from
					// earlier attempts do not stay open.
					if (parentAppCtx instanceof FileSystemXmlApplicationContext) {
						((FileSystemXmlApplicationContext) parentAppCtx).close();
					}
					parentAppCtx = null;
					connectionAttemptCount++;  
					// Prints the stack trace only on attempts 1, 20, 40 and so on, so a long
					// outage logs about once every 20 minutes at 60 seconds per wait.
					if (connectionAttemptCount == 1 || connectionAttemptCount % 20 == 0) 
					{
						e.printStackTrace();
						LOGGER.warn("Connection to SAS Cache Locator failed after "+connectionAttemptCount+" attempts.  Retrying.");
					}
					// Wait and try again
					simpleWait(SLEEP_TIME);
				}
			}
			
			// The services context uses the parent context, so its bean definitions can refer to
			// beans defined in spring-parent-config.xml.
			ApplicationContext appCtx = new FileSystemXmlApplicationContext(new String[]{springServicesConfigFile.toURI().toURL().toString()}, parentAppCtx);

			
			
			// setup credentials for use by SAS/SVCS client for SOA to authenticate with the SOA Middleware tier.
			UrlGeneratorInterface urlGenerator = (UrlGeneratorInterface) appCtx.getBean("svcs.urlGenerator");
			String logonManagerApplication = (String) appCtx.getBean("logonManagerApplication");
			String user = (String) appCtx.getBean("securedUserid");
			String passwd = (String) appCtx.getBean("securedPassword");
			// Builds the logon address from the logonManagerApplication bean value through the URL
			// generator.
			String authenticationUrl = urlGenerator.generateInternalUrl(logonManagerApplication, "", "") ;
			AuthenticationClient authenticationClient = new AuthenticationClient(authenticationUrl);
			authenticationClient.logon(user, passwd);
			// Logon and storing the client in the holder both happen before the scheduling service
			// is looked up and called.
			AuthenticationClientHolder.set(authenticationClient );

			// look up the scheduling service bean.
			SchedulingServiceInterface schedulingService = (SchedulingServiceInterface) appCtx.getBean("schedulingService");	
			

			// Attributes go to the scheduling service in the order they were parsed, duplicates
			// and null values included.
			schedulingService.scheduleServiceEvent(serviceBeanName, serviceMethodName, serviceAttributes);			
				
			LOGGER.info("Invocation was successful for "+serviceBeanName+"."+serviceMethodName+"(...)");
		} catch (MalformedURLException e) {
			LOGGER.error(e.getClass()+": "+e.getMessage());

			status = 1;			
		} catch (SchedulingExceptionHolder e){
			LOGGER.error("SchedulingException occurred.", e);

			status = 1;

		} catch (Exception e) {
			LOGGER.error("Unchecked exception occurred.", e);
	
			status = 1;	
		}
		return status;
	}
	
	static class MapTypeHelper {
		/**
		 * Appends a new item on each call and never replaces an existing key, then returns the
		 * same map so calls can be chained.
		 */
		static MapType put(MapType mapType, Object key, Object value) {
			MapItemType mapItemType = new MapItemType();
			mapItemType.setKey(key);
			mapItemType.setValue(value);
			mapType.getItem().add(mapItemType);
			return mapType;
		}
	}

	
	
	/**
	 * Waits for a number of seconds
	 * @param SLEEP_TIME - number of seconds to wait
	 */
	void simpleWait (int SLEEP_TIME)
	{
		try{
			// Converts seconds to milliseconds, so 60 gives a 60000 ms sleep.
			Thread.sleep(SLEEP_TIME*1000);
		}
		catch (InterruptedException ie) {
			// Do nothing
		}
	}
}
