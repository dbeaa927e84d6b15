/*
 * Command-line launcher that reads "--name value" arguments, checks a config directory and
 * configures log4j from its log4j.xml. It then loads a parent and a child Spring context from that
 * directory, logs on with credentials taken from the context, and asks the scheduling service bean
 * to schedule an event for the given bean and method name. main gathers named parameters into a
 * MapType through MapTypeHelper and hands them to invokeServiceMethod, whose 0 or 1 result becomes
 * the process exit status. invokeServiceMethod logs through the static LOGGER, which main assigns
 * only after log4j configuration succeeds, so log4j setup has to run before the call.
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
import java.net.URI;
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
     * Stays null until main has configured log4j; invokeServiceMethod and its catch blocks use it
     * directly.
     */
    private static Logger LOGGER = null;

    private static final String TASKDATA_FIELD_SEP = "{$}";
    private static final String TASKDATA_OBJECT_SEP = ",";
    private static final char ESCAPECHAR = (char) 39;
    /**
     * Read once at class load; Boolean.valueOf is true only for "true" in any case, so an absent
     * property means false.
     */
    private static final boolean debug = Boolean.valueOf(System
            .getProperty("debug"));

    public static void main(String[] args) {
        String ARG_PREFIX = "--";
        String ARG_CONFIG_DIR = "configDir";
        String ARG_SERVICE_BEAN_NAME = "serviceBeanName";
        String ARG_SERVICE_METHOD_NAME = "serviceMethodName";
        String ARG_RUNAS = "runAs";

        // Failure by default
        int status = 1;

        String configDir = null;
        String serviceBeanName = null;
        String serviceMethodName = null;
        String runAs = null;

        // Each flag means the next argument is the value of the option just seen; every value
        // branch below clears its flag after consuming one argument.
        boolean configDirValueIsNext = false;
        boolean serviceBeanNameValueIsNext = false;
        boolean serviceMethodNameValueIsNext = false;
        boolean serviceParameterValueIsNext = false;
        boolean runAsValueIsNext = false;

        // Holds parameter values in argument order, with null for a parameter given no value.
        List<String> serviceMethodParametersList = new ArrayList<String>();
        // Key/value items in argument order; MapTypeHelper.put appends, so a repeated parameter
        // name produces two items.
        MapType serviceAttributes = new MapType();

        // Name of the last parameter option (or "runAs"), used as the key when its value arrives.
        String lookback = null;

        // Print the System Properties
        if (debug) {
            System.out.println("ServiceTrigger Properties:");
            System.out.println("sas.cache.locators="
                    + System.getProperty("sas.cache.locators"));
        }

        // Parse the command-line arguments
        for (String arg : args) {

            // If we had a serviceParameter with null value, process it as null
            // before the next serviceParameter -name arg.
            if (serviceParameterValueIsNext && arg.startsWith(ARG_PREFIX)) {
                // A parameter name followed directly by another option gets a null value. For "--a
                // --b x", the arg "--b" first records a=null here, then falls through to start
                // parameter b, and "x" becomes b's value.
                serviceMethodParametersList.add(null);
                serviceParameterValueIsNext = false;
                MapTypeHelper.put(serviceAttributes, lookback, null);
            }

            // Value branches come before the option-name checks, so the argument after
            // --configDir, --serviceBeanName, --serviceMethodName or --runAs is taken as the value
            // even if it starts with "--".
            if (configDirValueIsNext) {
                // --configDir
                configDir = arg;
                configDirValueIsNext = false;
            } else if (serviceBeanNameValueIsNext) {
                // --serviceBeanName
                serviceBeanName = arg;
                serviceBeanNameValueIsNext = false;
            } else if (serviceMethodNameValueIsNext) {
                // --serviceMethodName
                serviceMethodName = arg;
                serviceMethodNameValueIsNext = false;
            } else if (runAsValueIsNext) {
                // --runAs
                runAs = arg;
                runAsValueIsNext = false;
                // runAs is kept for logging and also added to the attributes under the key
                // "runAs".
                MapTypeHelper.put(serviceAttributes, lookback, arg);
            } else if (serviceParameterValueIsNext) {
                // --someParameter
                serviceMethodParametersList.add(arg);
                serviceParameterValueIsNext = false;
                // Named parameter values go both into the ordered list and into the attribute map
                // under the name held in lookback.
                MapTypeHelper.put(serviceAttributes, lookback, arg);
            } else if (arg.equalsIgnoreCase("--" + ARG_CONFIG_DIR)) {
                configDirValueIsNext = true;
            } else if (arg.equalsIgnoreCase("--" + ARG_SERVICE_BEAN_NAME)) {
                serviceBeanNameValueIsNext = true;
            } else if (arg.equalsIgnoreCase("--" + ARG_SERVICE_METHOD_NAME)) {
                serviceMethodNameValueIsNext = true;
            } else if (arg.equalsIgnoreCase("--" + ARG_RUNAS)) {
                runAsValueIsNext = true;
                lookback = ARG_RUNAS;
            } else if (arg.startsWith("--")) {
                // This indicates the start/name of a new serviceMethodParameter
                serviceParameterValueIsNext = true;
                // Any other "--" argument names a parameter, e.g. "--date" gives key "date".
                // Arguments that are neither options nor expected values are dropped.
                lookback = arg.substring(ARG_PREFIX.length());
            }

        }
        // A parameter name given as the last argument has no value to follow it, so it is stored
        // with null.
        if (serviceParameterValueIsNext) {
            serviceMethodParametersList.add(null);
            MapTypeHelper.put(serviceAttributes, lookback, null);
        }

        URI configDirURI = null;
        // Throws IllegalArgumentException before log4j is set up when --configDir was not given.
        Assert.notNull(configDir, "configDir is required.");

        try {
            if (debug)
                System.out.println("Convert configDir: [" + configDir
                        + "] to URI.");
            // A string that is not valid URI syntax is only reported, leaving configDirURI null.
            configDirURI = new URI(configDir);
        } catch (Throwable e) {
            printTrace("Failure converting: [" + configDir + "] to URI.", e);
        }

        URI configDirNormalized = configDirURI == null ? null : configDirURI.normalize();
        if (debug)
            System.out.println("Finished normalization - configDirNormalized: ["
                    + configDirNormalized + "].");

        File configDirFile = null;
        try {
            // Normalizing removes "." and "x/.." segments, e.g. "conf/./x/../svc" becomes
            // "conf/svc". When configDirNormalized is null, toString throws, and the catch falls
            // back to the raw configDir string.
            configDirFile = new File(configDirNormalized.toString());
        } catch (Throwable e) {
            printTrace("Failure converting: [" + configDirNormalized
                    + "] to File.", e);
            configDirFile = new File(configDir);
        }

        if (configDirFile != null) {
            // A directory that does not exist ends main with an exception instead of an exit
            // status.
            if (!configDirFile.exists()) {
                throw new IllegalArgumentException(
                        "configDir does not exist: " + configDir);
            }
        }

        // Do early initialization of log4j, using --configDir location of
        // log4j.xml by default.
        File log4jConfigFile = null;
        // A missing log4j.xml is only printed here; the steps below still run with this File.
        try {
            // Use the configuration file in the service home directory, if
            // available.
            log4jConfigFile = new File(configDirFile, "log4j.xml");
            if (!log4jConfigFile.exists()) {
                throw new IllegalArgumentException(
                        "log4j.xml not found in configDir: " + configDir);
            }
        } catch (Throwable e) {
            printTrace("Failure configuring log4j", e);
        }

        URI log4jConfigURI = null;
        try {
            if (debug)
                System.out.println("Convert log4jConfigFile: ["
                        + log4jConfigFile + "] to URI.");
            log4jConfigURI = log4jConfigFile.toURI();
        } catch (Throwable e) {
            printTrace("Failure converting log4jConfigFile: ["
                    + log4jConfigFile + "] to URI.", e);
        }

        try {
            // LOGGER is assigned only if configure returns without throwing.
            DOMConfigurator.configure(log4jConfigURI.toURL());
            LOGGER = Logger.getLogger(ServiceTrigger.class);
        } catch (Throwable e) {
            printTrace("Configure log4jConfigURI: [" + log4jConfigURI + "]", e);
        }

        ServiceTrigger serviceTrigger = new ServiceTrigger();
        // The returned 0 (success) or 1 (failure) becomes the process exit code.
        status = serviceTrigger.invokeServiceMethod(configDirFile,
                serviceBeanName, serviceMethodName, runAs, serviceAttributes);

        System.exit(status);
    }

    /**
     * Writes the message and the exception text to stderr, followed by the stack trace.
     */
    private static void printTrace(String message, Throwable e) {
        System.err.println(message);
        System.err.println(e.toString());
        e.printStackTrace();
    }

    /**
     * Returns 0 on success and 1 on any caught failure, including the Assert checks below, which
     * throw IllegalArgumentException. runAs is only logged here; its value reaches the service
     * through serviceAttributes.
     */
    public int invokeServiceMethod(File configDirFile, String serviceBeanName,
            String serviceMethodName, String runAs, MapType serviceAttributes) {

        int status = 0;

        try {

            Assert.notNull(configDirFile, "configDir is required.");
            Assert.notNull(serviceBeanName, "serviceBeanName is required.");
            Assert.notNull(serviceMethodName,
                    "serviceMethodName is required");

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("configDir: " + configDirFile.getPath());
                LOGGER.debug("serviceBeanName: " + serviceBeanName);
                LOGGER.debug("serviceMethodName: " + serviceMethodName);
                LOGGER.debug("runAs: " + runAs);
                LOGGER.debug("serviceMethodParameterValues:");
                LOGGER.debug("   "
                        + serviceAttributes.getItem().toString());
            }

            File springParentConfigFile = new File(configDirFile,
                    "spring-parent-config.xml");

            // Both Spring files must exist before the retry loop; a missing one is caught below
            // and yields status 1.
            if (!springParentConfigFile.exists()) {
                throw new IllegalArgumentException(
                        "spring-parent-config.xml not found in configDir: "
                                + configDirFile.getPath());
            }

            File springServicesConfigFile = new File(configDirFile,
                    "spring-services-config.xml");

            if (!springServicesConfigFile.exists()) {
                throw new IllegalArgumentException(
                        "spring-services-config.xml not found in configDir: "
                                + configDirFile.getPath());
            }

            ApplicationContext parentAppCtx = null;
            int connectionAttemptCount = 0;

            // Retry until cache locator is available or user breaks out or
            // kills the process.
                while (true) {
                    try {
                        if (debug)
                            System.out
                                    .println("Attempting to get properties via SAS Cache");

                        // If the file is gone by now, only a message is printed and the break runs
                        // with parentAppCtx null, so the services context below is built without a
                        // parent.
                        if (!springParentConfigFile.exists()) {
                            System.err
                                    .println("Error: SAS Cache config file does not exist.  ServiceTrigger will not operate correctly: "
                                            + springParentConfigFile
                                                    .getAbsolutePath());
                        } else {
                            parentAppCtx = new FileSystemXmlApplicationContext(
                                    springParentConfigFile.toURI().toURL()
                                            .toString());
                            Properties environmentProperties = null;

                            // The value is discarded, but getBean throws when the bean is missing
                            // or cannot be created, which sends control to the retry path.
                            @SuppressWarnings("unused")
                            Map<String, Object> schedulingCache = (Map<String, Object>) parentAppCtx
                                    .getBean("schedulingCache");
                            environmentProperties = (Properties) parentAppCtx
                                    .getBean("environmentProperties");
                            if (environmentProperties == null) {
                                LOGGER.error("SAS Cache not available, environment retrieval failed, verify SAS WebAppServer is accessible.");
                                status = 1;
                                return status;
                            }
                        }
                        break;
                    } catch (Exception e) {
                        if (parentAppCtx instanceof FileSystemXmlApplicationContext) {
                            ((FileSystemXmlApplicationContext) parentAppCtx).close();
                        }
                        parentAppCtx = null;
                        // Throttles logging to attempts 1, 20, 40, 60 and so on; other failures
                        // retry silently.
                        if (++connectionAttemptCount == 1
                                || connectionAttemptCount % 20 == 0) {
                            {
                                e.printStackTrace();
                                LOGGER.warn("Connection to SAS Cache Locator failed after "
                                        + connectionAttemptCount
                                        + " attempts.  Retrying.");
                            }
                        }
                        simpleWait(60);
                    }
                }
            

            // Child context, so beans in spring-services-config.xml can refer to beans of the
            // parent context.
            ApplicationContext appCtx = new FileSystemXmlApplicationContext(
                    new String[] { springServicesConfigFile.toURI().toURL()
                            .toString() }, parentAppCtx);

            UrlGeneratorInterface urlGenerator = (UrlGeneratorInterface) appCtx
                    .getBean("svcs.urlGenerator");
            String logonManagerApplication = (String) appCtx
                    .getBean("logonManagerApplication");
            String authenticationUrl;
            // The authentication URL is built from the logonManagerApplication bean value, with
            // empty strings for the other two arguments.
            authenticationUrl = urlGenerator.generateInternalUrl(
                    logonManagerApplication, "", "");

            AuthenticationClient authenticationClient = new AuthenticationClient(
                    authenticationUrl);
            authenticationClient.logon(
                    (String) appCtx.getBean("securedUserid"),
                    (String) appCtx.getBean("securedPassword"));
            // The logged-on client is stored in the holder before scheduleServiceEvent is called.
            AuthenticationClientHolder.set(authenticationClient);

            SchedulingServiceInterface schedulingService = (SchedulingServiceInterface) appCtx
                    .getBean("schedulingService");
            // Sends the bean and method names together with every collected attribute, including
            // runAs and any null-valued parameters.
            schedulingService.scheduleServiceEvent(serviceBeanName,
                    serviceMethodName, serviceAttributes);
            LOGGER.info("Invocation was successful for " + serviceBeanName
                    + "." + serviceMethodName + "(...)");

        } catch (MalformedURLException e) {
            // Raised by the toURL conversions of the Spring config file paths.
            LOGGER.error(e.getClass() + ": " + e.getMessage());
            status = 1;
        } catch (SchedulingExceptionHolder e) {
            LOGGER.error("SchedulingException occurred.", e);
            status = 1;
        } catch (Exception e) {
            LOGGER.error("Unchecked exception occurred.", e);
            status = 1;
        }

        return status;
    }

    void simpleWait(int SLEEP_TIME) {
        try {
            // Converts seconds to milliseconds, e.g. 60 gives 60000. An interrupt ends the wait
            // early and is ignored, so the retry loop carries on.
            Thread.sleep(SLEEP_TIME * 1000);
        } catch (InterruptedException ie) {
        }
    }

    /**
     * 
     * Manages the usage of MapType name and value arguments.
     */
    static class MapTypeHelper {

        /**
         * Appends a key/value item to the given map and returns the map.
         */
        static MapType put(MapType mapType, Object key, Object value) {

            // Each call adds a new item without checking for an existing key, and null keys or
            // values are passed on unchanged.
            MapItemType mapItemType = new MapItemType();
            mapItemType.setKey(key);
            mapItemType.setValue(value);

            // Mutates the given map in place; the return value is the same instance.
            mapType.getItem().add(mapItemType);

            return mapType;
        }

    }

}
