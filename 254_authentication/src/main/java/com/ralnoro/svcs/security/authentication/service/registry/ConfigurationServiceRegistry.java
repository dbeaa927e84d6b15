package com.ralnoro.svcs.security.authentication.service.registry;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.SiteConfiguration;

import jakarta.annotation.PostConstruct;
import jakarta.servlet.ServletContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.services.AbstractServiceRegistry;
import org.apereo.cas.services.CasRegisteredService;
import org.apereo.cas.services.DefaultRegisteredServiceAccessStrategy;
import org.apereo.cas.services.DefaultRegisteredServiceMultifactorPolicy;
import org.apereo.cas.services.RegexMatchingRegisteredServiceProxyPolicy;
import org.apereo.cas.services.RegisteredService;
import org.apereo.cas.services.RegisteredServiceDefinition;
import org.apereo.cas.services.ServiceRegistryListener;
import org.apereo.cas.support.events.service.CasRegisteredServicesLoadedEvent;
import org.apereo.inspektr.common.web.ClientInfo;
import org.apereo.inspektr.common.web.ClientInfoHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.util.StringUtils;
import org.springframework.web.context.ServletContextAware;

/**
 * Service registry built from the application registrations and settings
 * known by SAS Configuration Service. The allowed service URLs are derived
 * from the registration of each application and are reloaded on a schedule,
 * so URL changes take effect without restarting the CAS services.
 */
public class ConfigurationServiceRegistry extends AbstractServiceRegistry implements ServletContextAware {

    private static final Logger logger = LogManager.getLogger(ConfigurationServiceRegistry.class);

    /**
     * Application setting that indicates whether to perform ticket service URL
     * checking.
     */
    private static final String PERFORM_CHECK = "ServiceUrl.PerformCheck";

    /**
     * ApplicationSetting that contained URLs to be allowed
     */
    private static final String ALLOW_URLS = "ServiceUrl.Allowed";

    private static final String MFABYPASS_URLS = "ServiceUrl.MFAByPass";

    private static final Set<String> SYSTEM_URLS = new HashSet<>(
            Arrays.asList("http://com.ralnoro.svcs.authentication.helper.SpringSecurityContextFactory",
                    "http://LazySecurityContext", "http://tgt.keepali.ve"));

    private static final String SASLOGON_CONTEXT = "/SASLogon/";
    /**
     * Null if no configuration service is available.
     */
    private ConfigurationServiceInterface configurationService;
    private String currentApplicationName;
    private ServletContext servletContext;
    private Map<String, RegisteredService> registeredServices = new HashMap<>(40);
    private ServiceURLDAO serviceUrlDao;

    @Value("${sas.webseal.notconfigured.applications}")
    private String webSealNotConfiguredApplications;

    private Set<String> mfaProviders;
    private DefaultRegisteredServiceMultifactorPolicy urlBypassMFAPolicy = new DefaultRegisteredServiceMultifactorPolicy();
    private DefaultRegisteredServiceMultifactorPolicy principalBypassPolicy = new DefaultRegisteredServiceMultifactorPolicy();
    private Set<String> mfaByPassedUrls = new HashSet<>();

    @Autowired
    public ConfigurationServiceRegistry(ConfigurableApplicationContext applicationContext,
                                        Collection<ServiceRegistryListener> serviceRegistryListeners, ConfigurationServiceInterface configurationService,
                                        String mfaProvidersString, String bypassGroupName) {
        super(applicationContext, serviceRegistryListeners);

        this.configurationService = configurationService;

        urlBypassMFAPolicy.setBypassEnabled(true);
        principalBypassPolicy.setBypassIfMissingPrincipalAttribute(false);
        principalBypassPolicy.setBypassPrincipalAttributeName("BypassMFAGroup");
        // Wrapped in .* so the attribute matches when it contains the group name anywhere. The
        // name is not escaped, so any regex characters in it act as regex.
        principalBypassPolicy.setBypassPrincipalAttributeValue(".*" + bypassGroupName + ".*");

        // A null, empty or spaces-only list leaves mfaProviders null, and then no registered
        // service gets any MFA policy. Only spaces are stripped before this test.
        if (mfaProvidersString != null && !mfaProvidersString.replaceAll(" ", "").equals("")) {
            this.mfaProviders = StringUtils.commaDelimitedListToSet(mfaProvidersString);
            urlBypassMFAPolicy.setMultifactorAuthenticationProviders(this.mfaProviders);
            principalBypassPolicy.setMultifactorAuthenticationProviders(this.mfaProviders);
        }

        // Must follow the provider setup above, because addUrl reads mfaProviders when it picks
        // each service's MFA policy.
        for (String url : SYSTEM_URLS) {
            addUrl(url);
        }
    }

    @Autowired(required = false)
    public void setServiceURLDAO(ServiceURLDAO serviceUrlDao) {
        this.serviceUrlDao = serviceUrlDao;
    }

    /**
     * @param currentApplicationName the application name used to query the
     *                               configuration service.
     */
    public void setApplicationName(String currentApplicationName) {
        this.currentApplicationName = currentApplicationName;
    }

    @Override
    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    ServletContext getServletContext() {
        return servletContext;
    }

    /**
     * Loads the URLs from the configuration service.
     *
     * @return true if the remaining entries should be loaded as well, false
     * if service URL checking is turned off
     */
    boolean loadConfigServiceEntries() {
        boolean performCheck = true;
        SiteConfiguration configuration = getCurrentConfiguration();

        // Runs before the perform-check test so the bypass list is refreshed on every reload, even
        // when checking is turned off.
        getMfaBypassedUrls(configuration);

        String property = null;
        if (null != configuration && null != (property = configuration.getConfigurationProperty(PERFORM_CHECK))) {
            // Boolean.parseBoolean gives true only for "true" in any case, so a value such as
            // "yes" or "1" turns checking off.
            performCheck = Boolean.parseBoolean(property);
            if (logger.isDebugEnabled()) {
                logger.debug("Found value " + property + " for " + PERFORM_CHECK + " in configuration settings");
            }
        } else if (logger.isDebugEnabled()) {
            logger.debug("Performing check by default since no " + PERFORM_CHECK
                    + " setting was present in configuration settings");
        }
        if (!performCheck) {
            logger.debug("Not performing check as configured in configuration service.");
            // Resets the map, dropping every loaded entry, including the system URLs added in the
            // constructor. When checking is on, loadServices drops entries a reload did not add again.
            // loadServices still adds the MFA-bypassed URLs after this.
            registeredServices = new HashMap<>(40);
            // Bypass other entries.
            return false;
        } else { // load the URLs
            for (String url : SYSTEM_URLS) {
                addUrl(url);
            }

            for (String url : getDefaultUrls()) {
                addUrl(url);
            }

            for (String url : getConfiguredUrls(configuration)) {
                addUrl(url);
            }
        }
        return true;
    }

    /**
     * Adds the servlet contexts registered through the ServiceURLDAO for the
     * content streaming service as allowed services.
     */
    void loadServiceUrlDaoEntries() {
        if (null == serviceUrlDao) {
            if (logger.isDebugEnabled()) {
                logger.debug("Skipping loading services from ServiceURLDAO since one is not available");
            }
            return;
        }
        ServiceURL request = new ServiceURL();
        request.setService("com.ralnoro.svcs.content.streaming.spi.StreamSupportService-jcrStreamingFile");
        List<ServiceURL> urls = serviceUrlDao.getServiceURLsForService(request);
        boolean debug = logger.isDebugEnabled();
        if (debug) {
            logger.debug("Got " + urls.size() + " autodiscovered URLs for "
                    + "/sas/auto/stream/:com.ralnoro.svcs.content.streaming.spi.StreamSupportService-jcrStreamingFile");
        }
        for (ServiceURL discoveredUrl : urls) {
            if (debug) {
                logger.debug("Adding url from auto discovered services: "
                        + discoveredUrl);
            }
            String url = discoveredUrl.getServletContext();
            if (!StringUtils.hasText(url)) {
                logger.warn("Skipping blank url");
                continue;
            }
            // Turns the servlet context into a prefix pattern. A value ending in "/files" becomes
            // ".../files/.*", and one already ending in "/files/" gets only ".*".
            if (!url.endsWith("/")) {
                url += "/";
            }
            url += ".*";
            addUrl(url);
        }
    }

    void loadDevelopmentModeEntries() {
        // In development mode (sas.development.mode=true) any service on
        // localhost or on a host of the company domain is allowed, over http
        // or https and with or without a port.
        if (Boolean.getBoolean("sas.development.mode")) {
            addUrl("^(http|https)://localhost/.*");
            addUrl("^(http|https)://localhost:.+/.*");
            addUrl("^(http|https)://(.+\\.)*corp\\.example/.*");
            addUrl("^(http|https)://(.+\\.)*corp\\.example:.+/.*");
        }
    }

    /**
     * When WebSEAL is configured, allows the applications listed as not
     * configured in WebSEAL on the CAS scheme, host and port.
     */
    void loadEntriesForWebSEAL() {
        if (Boolean.getBoolean("sas.webseal.configured") && null != webSealNotConfiguredApplications) {
            String schema = System.getProperty("sas.scs.cas.scheme");
            String host = System.getProperty("sas.scs.cas.host");
            String port = System.getProperty("sas.scs.cas.port");
            String[] applications = webSealNotConfiguredApplications.split(",");
            for (String application : applications) {
                // Each application gets an exact pattern and a sub-path pattern on the CAS scheme,
                // host and port. A port-less pair is added as well when the port is the default
                // for the scheme.
                addUrl("^" + schema + "://" + host + ":" + port + "/" + application);
                addUrl("^" + schema + "://" + host + ":" + port + "/" + application + "/.*");
                if ((schema.equalsIgnoreCase("http") && port.equals("80"))
                        || (schema.equalsIgnoreCase("https") && port.equals("443"))) {
                    addUrl("^" + schema + "://" + host + "/" + application);
                    addUrl("^" + schema + "://" + host + "/" + application + "/.*");
                }
            }
        }
    }

    /**
     * Scheduled job to reload application services
     */
    @Scheduled(fixedRateString = "${sas.service.registry.reload.interval:PT420S}")
    public void loadServices() {
        if (logger.isDebugEnabled()) {
            logger.debug("Loading services");
        }
        final long firstId;
        synchronized (this) {
            firstId = findHighestId() + 1;
        }
        boolean performCheck = loadConfigServiceEntries();
        if (performCheck) {
            loadServiceUrlDaoEntries();
            loadDevelopmentModeEntries();
            loadEntriesForWebSEAL();
        }
        // Bypassed URLs that were already registered above have been removed
        // from mfaByPassedUrls; the remaining ones are registered here.
        if (mfaByPassedUrls != null) {
            // Iterate over a copy, because addUrl removes each matching entry from mfaByPassedUrls
            // through isByPassedURL, and changing the live set during the loop would throw
            // ConcurrentModificationException. URLs already taken out by the loads above are not
            // added a second time here.
            for (String url : new HashSet<>(mfaByPassedUrls)) {
                addUrl(url);
            }
        }
        if (performCheck) {
            // Entries not added again by this reload keep ids below firstId and are dropped.
            synchronized (this) {
                this.registeredServices.values().removeIf(r -> r.getId() < firstId);
            }
        }
        final ClientInfo clientInfo = ClientInfoHolder.getClientInfo();
        this.publishEvent(new CasRegisteredServicesLoadedEvent(this, this.registeredServices.values(), clientInfo));
    }

    /**
     * @param configuration the site or application configuration
     * @return the URLs listed in the allowed service URL setting, or an empty
     * set if there are none
     */
    Set<String> getConfiguredUrls(SiteConfiguration configuration) {
        String value = configuration.getConfigurationProperty(ALLOW_URLS);
        if (logger.isDebugEnabled()) {
            logger.debug("Configuration service has " + ALLOW_URLS + " value: " + value);
        }
        if (!StringUtils.hasText(value)) {
            return Collections.emptySet();
        }
        return StringUtils.commaDelimitedListToSet(value);
    }

    void getMfaBypassedUrls(SiteConfiguration configuration) {
        String value = configuration.getConfigurationProperty(MFABYPASS_URLS);
        if (logger.isDebugEnabled()) {
            logger.debug("Configuration service has " + MFABYPASS_URLS + " value: " + value);
        }
        if (!StringUtils.hasText(value)) {
            mfaByPassedUrls = Collections.emptySet();
        }
        mfaByPassedUrls = StringUtils.commaDelimitedListToSet(value);

    }

    /**
     * Get a listing of all applications and their URLs (external and internal)
     * from the Configuration Service. Runs configuration service queries
     * each time it is called.
     *
     * @return a set of URLs for all of the registrations
     * from the configuration service.
     */
    Set<String> getDefaultUrls() {
        if (null == configurationService) {
            return Collections.emptySet();
        }
        List<ApplicationRegistration> registrations = configurationService.getRegistrations();
        // Each registration adds URLs for both its external and its internal address.
        Set<String> urls = new HashSet<>(registrations.size() * 2);
        for (ApplicationRegistration registration : registrations) {
            urls.addAll(getUrls(registration));
        }
        return urls;
    }

    /**
     * @param registration an application registration with an external and
     *                     internal URL address
     * @return URLs based on the host, protocol, port, and context combinations
     * of the application registration
     */
    Set<String> getUrls(ApplicationRegistration registration) {
        Set<String> urls = new HashSet<>(2);
        urls.addAll(
                getUrls(registration.getExternalProtocol(), registration.getExternalHost(),
                        registration.getExternalPort(), registration.getExternalContext()));
        urls.addAll(getUrls(registration.getProtocol(), registration.getHost(), registration.getPort(),
                registration.getContext()));
        return urls;
    }

    /**
     * @return URL patterns for the given protocol, host, port and context.
     * HTTP on port 80 and HTTPS on port 443 also get a pattern without the
     * port. The SASLogon context also gets patterns for its login path.
     */
    Set<String> getUrls(String protocol, String host, int port, String context) {
        Set<String> urls = new HashSet<>(4);
        StringBuilder sb = new StringBuilder(protocol.toLowerCase(Locale.ENGLISH));
        sb.append("://");
        sb.append(host.toLowerCase(Locale.ENGLISH).replace(".", "\\."));
        // Normalises the context to start and end with a slash, so "SASLogon" and "/SASLogon" both
        // become "/SASLogon/".
        StringBuilder contextBuilder = new StringBuilder(context.length());
        if (!context.startsWith("/")) {
            contextBuilder.append('/');
        }
        contextBuilder.append(context);
        if (!context.endsWith("/")) {
            contextBuilder.append('/');
        }
        if (isSASLogon(contextBuilder)) {
            StringBuilder sasLogonContextBuilder = new StringBuilder(contextBuilder);
            StringBuilder loginUrls = new StringBuilder(sb);
            sasLogonContextBuilder.append("login.*");
            // The port-less form is added only for the default port of the protocol. The protocol
            // is compared as given here, while the host and protocol in the pattern are
            // lowercased.
            if ((80 == port && "http".equals(protocol)) || (443 == port && protocol.equals("https"))) {
                urls.add(loginUrls.toString() + sasLogonContextBuilder.toString());
            }
            loginUrls.append(':');
            loginUrls.append(port);
            loginUrls.append(sasLogonContextBuilder.toString());
            urls.add(loginUrls.toString());

        }
        contextBuilder.append(".*");
        if ((80 == port && "http".equals(protocol)) || (443 == port && protocol.equals("https"))) {
            urls.add(sb.toString() + contextBuilder.toString());
        }
        sb.append(':');
        sb.append(port);
        sb.append(contextBuilder);
        urls.add(sb.toString());
        return urls;
    }

    private boolean isSASLogon(StringBuilder contextBuilder) {
        if (contextBuilder.toString().equals(SASLOGON_CONTEXT)) {
            return true;
        }
        return false;
    }

    private boolean isLoginUrl(String url) {
        if (url.endsWith(SASLOGON_CONTEXT + "login.*")) {
            return true;
        }
        return false;
    }

    /**
     * Matches the root pattern of the logon context, which bypasses MFA in addUrl. The login.*
     * pattern of the same context is matched by isLoginUrl instead and keeps MFA enforced.
     */
    private boolean isSASLogonUrl(String url) {
        if (url.endsWith(SASLOGON_CONTEXT + ".*")) {
            return true;
        }
        return false;
    }

    private boolean isByPassedURL(String url) {
        if (mfaByPassedUrls != null && mfaByPassedUrls.contains(url)) {
            // Remove the URL from the set
            mfaByPassedUrls.remove(url);
            return true;
        }
        return false;
    }

    private boolean isSystemUrl(String url) {
        if (SYSTEM_URLS.contains(url)) {
            return true;
        }
        return false;
    }

    /**
     * @return all of the settings for the current application known by the
     * configured SAS Configuration Service (could reflect any changes made
     * directly in SAS Configuration Service). If no configuration service
     * is configured, return an empty configuration instead of null.
     */
    SiteConfiguration getCurrentConfiguration() {
        if (null == configurationService) {
            logger.warn("No configuration service configured. Cannot obtain site settings.");
            // An empty configuration lets callers read properties without a null check.
            return new SiteConfiguration();
        }
        // Get application name when requested to query config server
        if (null == currentApplicationName) {
            currentApplicationName = ClientApplicationNameHolder.getBaseApplicationName();
        }
        SiteConfiguration configuration;
        if (null == currentApplicationName) {
            if (logger.isDebugEnabled()) {
                logger.debug(
                        "Could not determine current application name. Using site configuration.");
            }
            configuration = configurationService.getSiteConfiguration();
        } else {
            configuration = new SiteConfiguration();
            configuration.setConfiguration(configurationService.getSettings(currentApplicationName));
        }
        return configuration;
    }

    @PostConstruct
    void initAppNameFromServletContext() {
        // Spring calls setServletContext before @PostConstruct methods, so the context is set here
        // when the bean runs in a web application. The init parameter replaces any name set
        // earlier.
        ServletContext servletContext = getServletContext();
        final String applicationName;
        if (null != servletContext && null != (applicationName = servletContext.getInitParameter("application-name"))) {
            if (logger.isDebugEnabled()) {
                logger.debug("Setting application name from servlet context init parameter application-name to "
                        + applicationName);
            }
            setApplicationName(applicationName);
        }
    }

    public void addUrl(final String url) {
        if (logger.isDebugEnabled()) {
            logger.debug("Adding URL " + url);
        }
        final CasRegisteredService registeredService = new CasRegisteredService();
        registeredService.setServiceId(url);
        registeredService.setName(url);
        registeredService.setAccessStrategy(new DefaultRegisteredServiceAccessStrategy(true, true));
        RegexMatchingRegisteredServiceProxyPolicy proxyPolicy = new RegexMatchingRegisteredServiceProxyPolicy();
        proxyPolicy.setPattern(".+");
        registeredService.setProxyPolicy(proxyPolicy);
        // Policies are attached only when MFA providers were given to the constructor. With none,
        // every service is stored without an MFA policy.
        if (mfaProviders != null && mfaProviders.size() > 0) {
            // Order matters. System URLs, the SASLogon root pattern and bypassed URLs share the
            // always-bypass policy. Only after those checks does a SASLogon login pattern get a
            // policy that cannot be bypassed, and every other URL falls back to the
            // group-attribute bypass. isByPassedURL is reached only when the first two checks
            // fail, and it removes the URL from mfaByPassedUrls as a side effect.
            if (isSystemUrl(url) || isSASLogonUrl(url) || isByPassedURL(url)) {
                registeredService.setMultifactorAuthenticationPolicy(urlBypassMFAPolicy);
            } else if (isLoginUrl(url)) {
                DefaultRegisteredServiceMultifactorPolicy registeredServiceMultifactorPolicy = new DefaultRegisteredServiceMultifactorPolicy();
                registeredServiceMultifactorPolicy.setMultifactorAuthenticationProviders(mfaProviders);
                registeredServiceMultifactorPolicy.setBypassEnabled(false);
                registeredService.setMultifactorAuthenticationPolicy(registeredServiceMultifactorPolicy);
            } else {
                registeredService.setMultifactorAuthenticationPolicy(principalBypassPolicy);
            }
        }
        this.save(registeredService);
    }

    /**
     * Assigns the next free id to a service that has none yet and stores it
     * keyed by its service id.
     */
    @Override
    public synchronized RegisteredService save(final RegisteredService registeredService) {
        // An id of -1 marks a service with no id yet. The new id is the highest stored id plus
        // one, so the first service gets 1. addUrl always builds a new service, so on each reload
        // a URL gets a fresh id. For example, with ids 1 to 3 stored, re-adding the URL that held
        // id 2 gives it id 4 and replaces the old entry.
        if (registeredService.getId() == -1L) {
            final long id = this.findHighestId() + 1;

            if (logger.isDebugEnabled()) {
                logger.debug("Setting id " + id + " for registered service " + registeredService.getServiceId());
            }

            invokeServiceRegistryListenerPreSave(registeredService);
            registeredService.setId(id);
        }
        // Keyed by service id, so saving the same URL pattern again replaces the earlier entry.
        // Returns the replaced service, or null if the key is new.
        return this.registeredServices.put(registeredService.getServiceId(), registeredService);
    }

    private long findHighestId() {
        // An empty registry yields 0, so ids start at 1.
        return this.registeredServices
                .values()
                .stream()
                .map(RegisteredServiceDefinition::getId)
                .max(Comparator.naturalOrder())
                .orElse(0L);
    }

    @Override
    public synchronized boolean delete(final RegisteredService registeredService) {
        // Removal is by service id, so any service with the same pattern is removed, not only this
        // instance.
        return (null != this.registeredServices.remove(registeredService.getServiceId()));
    }

    @Override
    public synchronized List<RegisteredService> load() {
        return this.registeredServices
                .values()
                .stream()
                .map(registeredService -> invokeServiceRegistryListenerPostLoad(registeredService))
                .collect(Collectors.toList());
    }

    /**
     * Ids are unique within the map because each save assigns the highest id plus one.
     */
    public synchronized RegisteredService findServiceById(final long id) {
        return this.registeredServices
                .values()
                .stream()
                .filter(r -> r.getId() == id)
                .findFirst()
                .orElse(null);
    }

    @Override
    public synchronized RegisteredService findServiceBy(final String id) {
        // Returns a service whose pattern matches the given service. A SASLogon login pattern is
        // preferred; among other matching patterns HashMap order is unspecified.
        return this.registeredServices
                .values()
                .stream()
                .filter(r -> r.matches(id))
                .min(Comparator.comparing(r -> !isLoginUrl(r.getServiceId())))
                .orElse(null);
    }

    @Override
    public synchronized void deleteAll() {
        this.registeredServices.clear();
    }
}
