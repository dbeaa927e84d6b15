package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;
import com.ralnoro.scheduler.api.servers.ip.engine.FlowManager;
import com.ralnoro.scheduler.api.servers.ip.engine.IPUtilities;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.JMSClusterSupport;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.JMSExecutionProvider;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.CommandLineJobRunner;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.DefaultLoadBalancer;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.JMSClientSupport;
import com.ralnoro.scheduler.api.servers.sasjfs.engine.JFSScheduleManager;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.JobRendererInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.RunHistory;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.ScheduledFlowInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.scheduler.model.lsf.JFHandler;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.scheduler.server.ServerUtilities;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.scheduling.client.SchedulingException;
import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;
import com.ralnoro.svcs.scheduling.client.types.RowData;
import com.ralnoro.svcs.scheduling.server.dao.SchedulingDAOInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.util.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Spring bean that holds the scheduling service's injected settings and credentials. On the first
 * ContextRefreshedEvent it fills the shared client cache, applies preferences, and starts
 * Distributed-IP and SASJFS scheduler setup on two background threads. Every other public method
 * is a thin wrapper around SchedulingDAOInterface that opens a SecurityContextHelper per call and
 * always destroys it.
 */
public class ScheduleManager implements ApplicationListener<ContextRefreshedEvent> {
    /**
     * Key under which the environment Properties are stored in clientCache.
     * updateCacheWithServiceRegistry writes this entry, and the init threads look it up.
     */
    private final String clientCacheKey = "/sas/properties/environment";
    private UserSessionFactory _userSessionFactory;

    private UserContextInterface _metadataUser;

    private SchedulingDAOInterface _schedulingDAO;

    private SASPreferences _preferences;

    private String _filePersistenceRootDir;

    private DAVContentServiceInterface _davContentService;

    private NavigationService _navigationContentService;

    private FolderService _folderContentService;

    private DocumentService _documentContentService;

    private String _jmsSecurityUsername;

    /**
     * Passwords are kept as char arrays so that clearPasswords can overwrite them once
     * initialization has copied what it needs.
     */
    private char[] _jmsSecurityPassword;

    /**
     * Filled by the Distributed-IP init thread, with one entry per server whose cluster, provider
     * and flow manager were all created. processSASEvent walks this list to forward file events.
     * It stays empty when Distributed-IP is disabled or when no server initialized.
     */
    private List<JMSExecutionProvider> _jmsExecutionProviders = new CopyOnWriteArrayList<JMSExecutionProvider>();

    private ConfigurationServiceInterface _configService;

    private MailServiceInterface _mailService;

    private static final Logger LOG = Logger.getLogger(ScheduleManager.class);
    private static ResourceBundle rb = RB.getResources();

    private String trust_user;
    private char[] trust_password;
    private String omr_cluster_hosts;
    private String omr_cluster_ports;
    private String omr_host;
    private char[] omr_password;
    private String omr_port;
    private String omr_repository;
    private String omr_user;
    private String metadataDomain;
    private String midtierPlatformLevel;
    private char[] publishPassword;
    private String publishUser;
    private char[] serverAdminPassword;
    private String serverAdminUserid;
    private String webAnonymousUserid;
    private char[] webAnonymousPassword;
    private Map<String, Properties> clientCache;

    private Application clientAccess;
    /**
     * Guards initAfter so that it runs for the first ContextRefreshedEvent only.
     */
    private Boolean contextRefreshedEventCalled = false;

    public void setTrust_user(String trust_user) {
        this.trust_user = trust_user;
    }

    /**
     * A null argument throws NullPointerException from toCharArray. The same holds for the other
     * password setters.
     */
    public void setTrust_password(String trust_password) {
        this.trust_password = trust_password.toCharArray();
    }

    public void setMetadataDomain(String metadataDomain) {
        this.metadataDomain = metadataDomain;
    }

    public void setOmr_cluster_hosts(String omr_cluster_hosts) {
        this.omr_cluster_hosts = omr_cluster_hosts;
    }

    public void setOmr_cluster_ports(String omr_cluster_ports) {
        this.omr_cluster_ports = omr_cluster_ports;
    }

    public void setOmr_host(String omr_host) {
        this.omr_host = omr_host;
    }

    public void setOmr_password(String omr_password) {
        this.omr_password = omr_password.toCharArray();
    }

    public void setOmr_port(String omr_port) {
        this.omr_port = omr_port;
    }

    public void setOmr_repository(String omr_repository) {
        this.omr_repository = omr_repository;
    }

    public void setOmr_user(String omr_user) {
        this.omr_user = omr_user;
    }

    public void setMidtierPlatformLevel(String midtierPlatformLevel) {
        this.midtierPlatformLevel = midtierPlatformLevel;
    }

    public void setPublishPassword(String publishPassword) {
        this.publishPassword = publishPassword.toCharArray();
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setServerAdminPassword(String serverAdminPassword) {
        this.serverAdminPassword = serverAdminPassword.toCharArray();
    }

    public void setServerAdminUserid(String serverAdminUserid) {
        this.serverAdminUserid = serverAdminUserid;
    }

    public void setWebAnonymousUserid(String webAnonymousUserid) {
        this.webAnonymousUserid = webAnonymousUserid;
    }

    public void setWebAnonymousPassword(String webAnonymousPassword) {
        this.webAnonymousPassword = webAnonymousPassword.toCharArray();
    }

    /**
     * Shared map of environment properties. When it is null, updateCacheWithServiceRegistry only
     * logs a warning.
     */
    public void setClientCache(Map<String, Properties> clientCache) {
        this.clientCache = clientCache;
    }

    public void setMetadataUser(UserContextInterface metadataUser) {
        _metadataUser = metadataUser;
    }

    public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
        _userSessionFactory = userSessionFactory;
    }

    public void setSchedulingDAO(SchedulingDAOInterface schedulingDAO) {
        _schedulingDAO = schedulingDAO;
    }

    public void setFilePersistenceRootDir(String filePersistenceRootDir) {
        _filePersistenceRootDir = filePersistenceRootDir;
    }

    public void setDavContentService(DAVContentServiceInterface davContentService) {
        _davContentService = davContentService;
    }

    public void setNavigationContentService(NavigationService navigationContentService) {
        _navigationContentService = navigationContentService;
    }

    public void setFolderContentService(FolderService folderContentService) {
        _folderContentService = folderContentService;
    }

    public void setDocumentContentService(DocumentService documentContentService) {
        _documentContentService = documentContentService;
    }

    public void setJmsSecurityUsername(String jmsSecurityUsername) {
        _jmsSecurityUsername = jmsSecurityUsername;
    }

    public void setJmsSecurityPassword(String jmsSecurityPassword) {
        _jmsSecurityPassword = jmsSecurityPassword.toCharArray();
    }

    @Autowired
    public void setConfigService(ConfigurationServiceInterface configService) {
        _configService = configService;
    }

    @Autowired
    public void setPreference(SASPreferences preferences) {
        _preferences = preferences;
    }

    @Autowired
    public void setMailService(MailServiceInterface mailService) {
        _mailService = mailService;
    }

    /**
     * Starts the one-time initialization. The cache and preferences are set up synchronously
     * first. Then two threads handle the Distributed-IP and SASJFS servers. This method returns
     * only after both threads have copied their passwords, and it then zeroes all stored password
     * arrays.
     */
    public void initAfter() {

        LOG.debug("SchedulManager initAfter()");

        // One count per init thread. Each thread counts down right after copying its password, so
        // the clearPasswords call at the end cannot run before both copies exist.
        final CountDownLatch latch = new CountDownLatch(2);

        // Must run before clearPasswords, because it stores the password fields into the cache.
        updateCacheWithServiceRegistry();
        setupPreferences();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Local variable, to take a snapshot of the current password.
                char[] localjmspw = Arrays.copyOf(_jmsSecurityPassword, _jmsSecurityPassword.length);
                // Releasing the latch here, before any metadata work, lets initAfter go on and
                // zero the shared arrays while this thread keeps working with its own copy.
                latch.countDown();
                Exception ex = null;
                try {

                    // Distributed-IP stays enabled unless the application configuration explicitly
                    // sets the flag. A missing deployed component, property set or property leaves
                    // it on.
                    boolean dipEnabled = true;
                    // Check app config setting and exit quickly if D-IP is disabled.
                    Filter filter = new Filter();
                    // Matches the deployed component whose name and class identifier both fit.
                    // Only the first search result is examined.
                    FilterComponent name = new FilterComponent(ServerUtilities.NAMEATTRIBUTENAME,
                            0, "SchedulingService");
                    FilterComponent classIdentifier = new FilterComponent("ClassIdentifier",
                            0, "SchedulingService Platform");
                    name.addComponent(classIdentifier);
                    name.setAggregation(0);
                    filter.setFilterComponent(name);
                    filter.setType("DeployedComponent");
                    // The search runs against the metadata user's authorization server. A
                    // ServiceException or RemoteException from it ends this thread's work, and the
                    // error is logged below.
                    List<MetadataInterface> results = _metadataUser.getAuthServer().search(filter);
                    if (results.size() != 0) {
                        SoftwareComponentInterface schedulingService = (SoftwareComponentInterface) results.get(0);
                        List<PropertySetInterface> propertySets = schedulingService.getPropertySets();
                        for (PropertySetInterface propertySet : propertySets) {
                            if (propertySet.getName().equals("Application Configuration")) {
                                List<PropertyInterface> properties = propertySet.getSetProperties();
                                for (PropertyInterface property : properties) {
                                    if (property.getName().equals("Enable.Distributed-IP.Scheduler")) {
                                        // Any value other than "true" (case ignored) disables it.
                                        // If the property appears more than once, the last one
                                        // wins.
                                        dipEnabled = Boolean.parseBoolean(property.getValue());
                                    }
                                }
                            }
                        }
                    }

                    // Servers are found by their server-component class identifier. If none are
                    // found, nothing is created.
                    if (dipEnabled) {
                        ServerInterface repos = _metadataUser.getAuthServer();
                        Filter serverFilter = new Filter();
                        serverFilter.setType(ServerUtilities.SERVERCOMPONENTNAME);
                        FilterComponent fc = new FilterComponent("ClassIdentifier",
                                0, "c8b4baf0-5f9f-488e-ba76-1201e1e81aef");
                        serverFilter.setFilterComponent(fc);
                        // Each server found gets its own cluster, execution provider and flow
                        // manager.
                        List<MetadataInterface> dipServers = repos.search(serverFilter);

                        if (!dipServers.isEmpty()) {
                            // Maps the engine's java.util.logging levels onto log4j. SEVERE (1000)
                            // and above go to error, and WARNING (900) goes to warn. CONFIG (700)
                            // through INFO (800) go to info, and everything lower, such as FINE
                            // (500), goes to debug. The Throwable overload always logs one fixed
                            // text from the resource bundle.
                            ClientLogger logger = new ClientLogger() {
                                String message = rb.getString("ScheduleManager.pip.ex.txt");

                                public void logMessage(Level l, Throwable t) {
                                    // Forward to the local log4j logger
                                    if (l.intValue() >= Level.SEVERE.intValue()) {
                                        LOG.error(message, t);
                                    } else if (l.intValue() >= Level.WARNING.intValue()) {
                                        LOG.warn(message, t);
                                    } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                                        if (LOG.isInfoEnabled()) {
                                            LOG.info(message, t);
                                        }
                                    } else {
                                        if (LOG.isDebugEnabled()) {
                                            LOG.debug(message, t);
                                        }
                                    }
                                }

                                // The parameter hides the field, so this overload logs the
                                // caller's text rather than the bundle text.
                                public void logMessage(Level l, String message) {
                                    // Forward to the local log4j logger
                                    if (l.intValue() >= Level.SEVERE.intValue()) {
                                        LOG.error(message);
                                    } else if (l.intValue() >= Level.WARNING.intValue()) {
                                        LOG.warn(message);
                                    } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                                        if (LOG.isInfoEnabled()) {
                                            LOG.info(message);
                                        }
                                    } else {
                                        if (LOG.isDebugEnabled()) {
                                            LOG.debug(message);
                                        }
                                    }
                                }
                            };
                            for (MetadataInterface mi : dipServers) {
                                ServerComponentInterface dipServer = (ServerComponentInterface) mi;
                                // The properties for the server are collected in a properties object.
                                Properties dipProps = new Properties();
                                List<PropertyInterface> properties = dipServer.getProperties();
                                for (PropertyInterface property : properties) {
                                    // Keys and values come straight from the server's metadata
                                    // properties. A later duplicate key overwrites an earlier one.
                                    dipProps.setProperty(property.getKey(), property.getValue());
                                }

                                // The cluster name also becomes part of the command-line renderer
                                // name below.
                                String clusterName = dipProps.getProperty("PIP.JGroupsClusterName", "D-IPScheduler");
                                try {
                                    // A failure here, or in any step up to adding the provider,
                                    // skips only this server; see the catch block below.
                                    JMSClusterSupport cluster = new JMSClusterSupport(dipProps, clusterName, true);

                                    // Set additional Properties
                                    dipProps.setProperty("JMSSecurityUserid", _jmsSecurityUsername);

                                    Properties env = clientCache != null ? clientCache.get(clientCacheKey) : null;
                                    // Taken from this thread's copy, because the shared array may
                                    // already have been zeroed.
                                    dipProps.setProperty("JMSSecurityPasswd", String.valueOf(localjmspw));

                                    // An empty or unset root leaves any PIP.PersistenceAreaRoot
                                    // value already present in the server properties in place.
                                    if (_filePersistenceRootDir != null && _filePersistenceRootDir.length() > 0) {
                                        dipProps.setProperty("PIP.PersistenceAreaRoot", _filePersistenceRootDir);
                                    }

                                    // Instantiate a JMS execution provider, hand it to a flow manager and
                                    // add it to our list of execution providers.
                                    JMSExecutionProvider provider = new JMSExecutionProvider(logger, dipProps, cluster,
                                            _davContentService, _documentContentService, _folderContentService,
                                            _navigationContentService);

                                    // The manager is configured here but not kept. Only the
                                    // provider is stored, for later event forwarding.
                                    FlowManager manager = FlowManager.createFlowManager(provider, logger);
                                    manager.setServerConfig(dipProps);
                                    manager.setMailService(_mailService);
                                    // Added only after every step above succeeded, so the list
                                    // never holds a provider whose flow manager setup failed.
                                    _jmsExecutionProviders.add(provider);
                                } catch (Exception e) {
                                    String s = MessageFormat.format(
                                            "Failed to initialize JGroups cluster and JMS objects"
                                                    + " for ''{0}'' Distributed-IP Scheduler.",
                                            new Object[]{dipServer.getName()});
                                    LOG.error(s, e);
                                    // Since we are initializing a number of distinct clusters here
                                    // we want to ignore any individual D-IP server instances we're
                                    // unable to initialize for, and just continue instantiating
                                    // information for the remaining platform servers.
                                    continue;
                                }

                                // Off unless the JVM is started with
                                // sas.dip.defaultJobRunner.enabled=true. Any other value, or no
                                // value, leaves the runner out.
                                boolean defaultCommandLineEnabled = Boolean
                                        .parseBoolean(System.getProperty("sas.dip.defaultJobRunner.enabled", "false"));
                                if (defaultCommandLineEnabled) {
                                    try {

                                        // With the default cluster name this gives
                                        // "CommandLine-Renderer_D-IPScheduler".
                                        final String rendererName = "CommandLine-Renderer_" + clusterName;
                                        CommandLineJobRunner jobRunner = new CommandLineJobRunner(rendererName);
                                        boolean hardKillAllowed = IPUtilities.getBooleanValue(dipProps,
                                                "sas.dip.commandLine.hardKillAllowed", true, logger);
                                        jobRunner.setHardKillAllowed(hardKillAllowed);
                                        // Defaults used when the server properties lack a value:
                                        // at most 10 jobs, waiting starts after 2 jobs, and the
                                        // wait ranges from 2000 ms up to 20000 ms.
                                        int maxJobs = IPUtilities.getIntegerValue(dipProps, "MaxJobs", 10, logger);
                                        int maxJobsBeforeDelay = IPUtilities.getIntegerValue(dipProps,
                                                "JobCountBeforeWait", 2, logger);
                                        long baseWait = IPUtilities.getLongValue(dipProps, "BaseWaitTimeMS", 2000,
                                                logger);
                                        long maxWait = IPUtilities.getLongValue(dipProps, "MaxWaitTimeMS", 20000,
                                                logger);
                                        // Nothing here keeps the client object, so all of its
                                        // effect comes from the constructor. DefaultLoadBalancer
                                        // takes the job limit, base wait and max wait first, and
                                        // the count before delay last.
                                        @SuppressWarnings("unused")
										JMSClientSupport jmsClient = new JMSClientSupport(dipProps, logger, jobRunner,
                                                new DefaultLoadBalancer(maxJobs, baseWait, maxWait, maxJobsBeforeDelay));

                                    } catch (Exception e) {
                                        // A runner failure is logged, but the provider for this
                                        // server stays registered.
                                        String s = MessageFormat.format(
                                                "Failed to initialize command-line job runner"
                                                        + " for ''{0}'' Distributed-IP Scheduler.",
                                                new Object[]{dipServer.getName()});
                                        LOG.error(s, e);
                                    }
                                }
                            }
                            // Clear the local variable.
                            Arrays.fill(localjmspw, '0');
                        }
                    }
                } // try
                catch (ServiceException e) {
                    ex = e;
                } catch (RemoteException e) {
                    ex = e;
                }

                // Only ServiceException and RemoteException from the metadata calls are caught and
                // logged here.
                if (ex != null) {
                    LOG.error(rb.getString("ScheduleManager.init.ex.txt"), ex);
                }

            } // run
        }, "ScheduleManager-init-thread");
        t.start();

        Thread t2 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Local variable, to take a snapshot of the current password.
                char[] localomrpw = Arrays.copyOf(omr_password, omr_password.length);
                // Same rule as in the Distributed-IP thread: the count down follows the copy, so
                // initAfter may zero the shared arrays from this point on.
                latch.countDown();
                Exception ex = null;
                try {
                    // SASJFS stays enabled unless Enable.SASJFS.Scheduler in the application
                    // configuration parses to false. The search mirrors the Distributed-IP one.
                    boolean sasjfsEnabled = true;
                    // Check app config setting and exit quickly if SASJFS is disabled.
                    Filter filter = new Filter();
                    FilterComponent name = new FilterComponent(ServerUtilities.NAMEATTRIBUTENAME,
                            0, "SchedulingService");
                    FilterComponent classIdentifier = new FilterComponent("ClassIdentifier",
                            0, "SchedulingService Platform");
                    name.addComponent(classIdentifier);
                    name.setAggregation(0);
                    filter.setFilterComponent(name);
                    filter.setType("DeployedComponent");
                    List<MetadataInterface> results = _metadataUser.getAuthServer().search(filter);
                    if (results.size() != 0) {
                        SoftwareComponentInterface schedulingService = (SoftwareComponentInterface) results.get(0);
                        List<PropertySetInterface> propertySets = schedulingService.getPropertySets();
                        for (PropertySetInterface propertySet : propertySets) {
                            if (propertySet.getName().equals("Application Configuration")) {
                                List<PropertyInterface> properties = propertySet.getSetProperties();
                                for (PropertyInterface property : properties) {
                                    if (property.getName().equals("Enable.SASJFS.Scheduler")) {
                                        sasjfsEnabled = Boolean.parseBoolean(property.getValue());
                                    }
                                }
                            }
                        }
                    }

                    if (sasjfsEnabled) {
                        ServerInterface repos = _metadataUser.getAuthServer();
                        Filter serverFilter = new Filter();
                        serverFilter.setType(ServerUtilities.SERVERCOMPONENTNAME);
                        FilterComponent fc = new FilterComponent("ClassIdentifier",
                                0, "8b4dc45a-f7c7-11e7-8c3f-9a214cf093ae");
                        serverFilter.setFilterComponent(fc);
                        List<MetadataInterface> sasjfsServers = repos.search(serverFilter);

                        if (!sasjfsServers.isEmpty()) {
                            // Same level mapping as the Distributed-IP logger, but for the SASJFS
                            // engine's own ClientLogger type.
                            com.ralnoro.scheduler.api.servers.sasjfs.engine.ClientLogger logger = new com.ralnoro.scheduler.api.servers.sasjfs.engine.ClientLogger() {
                                String message = rb.getString("ScheduleManager.pip.ex.txt");

                                public void logMessage(Level l, Throwable t) {
                                    // Forward to the local log4j logger
                                    if (l.intValue() >= Level.SEVERE.intValue()) {
                                        LOG.error(message, t);
                                    } else if (l.intValue() >= Level.WARNING.intValue()) {
                                        LOG.warn(message, t);
                                    } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                                        if (LOG.isInfoEnabled()) {
                                            LOG.info(message, t);
                                        }
                                    } else {
                                        if (LOG.isDebugEnabled()) {
                                            LOG.debug(message, t);
                                        }
                                    }
                                }

                                public void logMessage(Level l, String message) {
                                    // Forward to the local log4j logger
                                    if (l.intValue() >= Level.SEVERE.intValue()) {
                                        LOG.error(message);
                                    } else if (l.intValue() >= Level.WARNING.intValue()) {
                                        LOG.warn(message);
                                    } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                                        if (LOG.isInfoEnabled()) {
                                            LOG.info(message);
                                        }
                                    } else {
                                        if (LOG.isDebugEnabled()) {
                                            LOG.debug(message);
                                        }
                                    }
                                }
                            };

                            for (MetadataInterface mi : sasjfsServers) {
                                ServerComponentInterface sasjfsServer = (ServerComponentInterface) mi;
                                // One SchedulerServerInfo per server. Host, port and credentials
                                // are filled in below before the JFS manager is built.
                                SchedulerServerInfo ssi = new SchedulerServerInfo(sasjfsServer.getName(),
                                        sasjfsServer.getClassIdentifier());
                                String host = sasjfsServer.getHost();

                                // A host of "DEFAULT" counts as unset, the same as null or empty.
                                if (host != null && !host.isEmpty() && !host.equals("DEFAULT")) {
                                    ssi.setHost(host);
                                } else {
                                    LOG.warn("SASJFS: host not set.");

                                    try {
                                        // Fallback order: the local host name first, then omr_host
                                        // when the name is empty or the lookup fails.
                                        InetAddress addr = InetAddress.getLocalHost();
                                        String thost = addr.getHostName();

                                        if (thost != null && !thost.isEmpty()) {
                                            LOG.warn("SASJFS: host set to: " + thost);
                                            ssi.setHost(thost);
                                        } else {
                                            LOG.warn("SASJFS: host assumed to be: " + omr_host);
                                            ssi.setHost(omr_host);
                                        }
                                    } catch (UnknownHostException e) {
                                        LOG.warn("SASJFS: host assumed to be: " + omr_host);
                                        ssi.setHost(omr_host);
                                    }

                                    // Only the literal "DEFAULT" host triggers the metadata update
                                    // below. Null or empty hosts are resolved for this run, but
                                    // metadata is left as it is.
                                    if ("DEFAULT".equals(host)) {
                                        try {
                                            MdFactory factory = new MdFactoryImpl();

                                            // Return MD administration calls to quiet mode
                                            factory.setDebug(false);
                                            factory.setLoggingEnabled(false);
                                            factory.getUtil().setOutputStream(System.out);
                                            factory.getUtil().setLogStream(System.out);

                                            // Uses this thread's password copy, since the shared
                                            // omr_password may already be zeroed.
                                            factory.makeOMRConnection(omr_host, omr_port, omr_user,
                                                    String.valueOf(localomrpw));

                                            // Prefers the repository named "Foundation" (case
                                            // ignored). Without one, the first repository returned
                                            // is used. An empty list throws, and the catch below
                                            // turns that into a warning.
                                            String reposId = null;
                                            List<?> repositories = factory.getOMIUtil().getRepositories();
                                            for (int i = 0; i < repositories.size(); i++) {
                                                CMetadata repository = (CMetadata) repositories.get(i);
                                                if (repository.getName().equalsIgnoreCase("Foundation")) {
                                                    reposId = repository.getId();
                                                }
                                            }
                                            if (reposId == null) {
                                                reposId = factory.getOMIUtil().getRepositories().get(0)
                                                        .getId();
                                            }

                                            MdObjectStore store = factory.createObjectStore(null,
                                                    "ScheduleManager_SASJFS");

                                            ServerComponent server = MetaUtilities.getSchedulerServer(
                                                    sasjfsServer.getIdentifier(), store, reposId);
                                            // Only the first source connection is updated. No
                                            // connections means no change.
                                            List connections = server.getSourceConnections();
                                            if (connections != null && connections.size() > 0) {
                                                TCPIPConnection connection = (TCPIPConnection) connections.get(0);
                                                if (connection != null) {
                                                    connection.setHostName(ssi.getHost());
                                                    connection.updateMetadataAll();
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A failed metadata update does not stop SASJFS setup
                                            // for this server.
                                            LOG.warn("SASJFS: unable to update host in metadata.", e);
                                        }
                                    }
                                }

                                // Zero or negative ports count as unset.
                                if (sasjfsServer.getTcpPort() > 0) {
                                    ssi.setPort(String.valueOf(sasjfsServer.getTcpPort()));
                                } else {
                                    LOG.warn("SASJFS: port not set, assuming 1964.");
                                    ssi.setPort("1964");
                                }

                                Properties env = clientCache != null ? clientCache.get(clientCacheKey) : null;
                                // The SASJFS server gets the metadata user and this thread's
                                // password copy.
                                ssi.setUsername(omr_user);
                                ssi.setPassword(String.valueOf(localomrpw));

                                try {
                                    // A failure here is logged, and the loop moves on to the next
                                    // server.
                                    JFSScheduleManager manager = new JFSScheduleManager(ssi, _metadataUser, omr_host,
                                            omr_port);
                                    manager.setDavPersistance(logger, _davContentService, _documentContentService,
                                            _folderContentService, _navigationContentService);
                                    // Runs last, after host, port and credentials have been set on
                                    // ssi.
                                    manager.initFlowOrchestrationPort(ssi.getPortDataBinding(), ssi.isSSLEnabled());
                                } catch (Exception e) {
                                    String s = MessageFormat.format("Failed to initialize for ''{0}'' SASJFScheduler.",
                                            new Object[]{sasjfsServer.getName()});
                                    LOG.error(s, e);
                                }
                            }

                            // Clear the local variable.
                            Arrays.fill(localomrpw, '0');
                        }
                    }
                } // try
                catch (ServiceException e) {
                    ex = e;
                } catch (RemoteException e) {
                    ex = e;
                }

                if (ex != null) {
                    LOG.error(rb.getString("ScheduleManager.init.ex.txt"), ex);
                }

            } // run2
        }, "ScheduleManager-init2-thread");
        t2.start();

        // Wait until both threads have taken their password copies before clearing the passwords.
        try {
            // Blocks until both threads have copied their passwords. An interrupt ends the wait
            // early, and the finally block clears the passwords either way.
            latch.await();
        } catch (InterruptedException e) {
            LOG.error("Interrupted while waiting for DIP and JFS to initialize variables.");
        } finally {
            // From here on, only the threads' local copies hold the password characters.
            clearPasswords();
        }
    }

    /**
     * Get the schedulers of the given type.
     *
     * @param type the type of scheduler
     * @return a list of SchedulerServerInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<SchedulerServerInfo> getSchedulingServers(int type) throws SchedulingExceptionHolder {
        // Pattern shared by the DAO wrappers below. Each call gets a fresh SecurityContextHelper,
        // which is destroyed in finally whether the call succeeds or fails. Any
        // SchedulingException is handed to Util.throwSchedulingExceptionHolder.
        List<SchedulerServerInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            // If the helper constructor throws, securityContextHelper stays null and the finally
            // block skips destroy.
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getSchedulingServers(securityContextHelper, type);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Check whether the scheduler is still valid.
     *
     * @param sinfo the scheduler to check
     * @return true if the scheduler provided is still available for use
     * @throws SchedulingExceptionHolder
     */
    public boolean isValidScheduler(SchedulerServerInfo sinfo) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.isValidScheduler(securityContextHelper, sinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Connect to a scheduler without scoping.
     *
     * @param scheduler         the scheduler to connect to
     * @param user              the user to connect with
     * @param password          the password corresponding to user
     * @param timezone          the time zone
     * @param stdout            the standard output setting
     * @param stderr            the standard error setting
     * @param flowDefDir        the directory on the scheduling server where flow definitions can be written to
     * @param maxHistory        the number of scheduler history records; null is passed on as 0
     * @param maxHistoryPerFlow the number of scheduler history records per flow; null is passed on as 0
     * @return the input SchedulerServerInfo object
     * @throws SchedulingExceptionHolder
     */
    public SchedulerServerInfo connectToSchedulingServer(SchedulerServerInfo scheduler, String user, String password,
                                                         String timezone, String stdout, String stderr, String flowDefDir,
                                                         Integer maxHistory, Integer maxHistoryPerFlow)
            throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            // Scoping is always false on this path, and null history limits are passed as 0.
            boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user,
                    password, timezone, stdout, stderr, false, flowDefDir,
                    maxHistory == null ? 0 : maxHistory, maxHistoryPerFlow == null ? 0 : maxHistoryPerFlow);
            // A false return from the DAO becomes a SchedulingException, so callers see a single
            // failure path.
            if (success == false) {
                throw new SchedulingException("Failed to connect to the scheduling server.");
            }
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return scheduler;
    }

    /**
     * Same as connectToSchedulingServer, except that the caller chooses scoping. Null history
     * limits still become 0.
     */
    public SchedulerServerInfo connectToSchedulingServer2(SchedulerServerInfo scheduler, String user, String password,
                                                          String timezone, String stdout, String stderr, boolean scoping,
                                                          String flowDefDir, Integer maxHistory, Integer maxHistoryPerFlow)
            throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user,
                    password, timezone, stdout, stderr, scoping,
                    flowDefDir, maxHistory == null ? 0 : maxHistory,
                    maxHistoryPerFlow == null ? 0 : maxHistoryPerFlow);
            if (success == false) {
                throw new SchedulingException("Failed to connect to the scheduling server.");
            }
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return scheduler;
    }

    /**
     * Disconnect from a scheduler.
     *
     * @param sinfo the scheduler to disconnect from.
     * @throws SchedulingExceptionHolder
     */
    public void disconnectFromSchedulingServer(SchedulerServerInfo sinfo) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.disconnectFromSchedulingServer(securityContextHelper, sinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Get the list of batch servers of the given type and subtype.
     *
     * @param type    the type of batch server
     * @param subType the subtype of batch server
     * @return a list of BatchServerInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<BatchServerInfo> getBatchServers(int type, int subType) throws SchedulingExceptionHolder {
        List<BatchServerInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getBatchServers(securityContextHelper, type, subType);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Check whether the batch server is still valid on the server.
     *
     * @param bsinfo the batch server to validate
     * @return true if the batch server is still valid
     * @throws SchedulingExceptionHolder
     */
    public boolean isValidBatchServer(BatchServerInfo bsinfo) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.isValidBatchServer(securityContextHelper, bsinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the JCL template for the batch server.
     *
     * @param bsinfo the batch server to retrieve the JCL template.
     * @return a string representing the JCL template
     * @throws SchedulingExceptionHolder
     */
    public String getJCLTemplate(BatchServerInfo bsinfo) throws SchedulingExceptionHolder {
        // Starts as empty text rather than null.
        String result = "";
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getJCLTemplate(securityContextHelper, bsinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the deployed jobs.
     *
     * @return a list of JobInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<JobInfo> getDeployedJobs() throws SchedulingExceptionHolder {
        List<JobInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getDeployedJobs(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the deployed jobs that are part of a flow.
     *
     * @return a list of JobInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<JobInfo> getDeployedJobsInFlow() throws SchedulingExceptionHolder {
        List<JobInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getDeployedJobsInFlow(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the deployed jobs that are not part of a flow.
     *
     * @return a list of JobInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<JobInfo> getDeployedJobsNotInFlow() throws SchedulingExceptionHolder {
        List<JobInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getDeployedJobsNotInFlow(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the deployed jobs of the given flow.
     *
     * @param finfo the flow to use to filter the result set of jobs.
     * @return a list of JobInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<JobInfo> getDeployedJobsForFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
        List<JobInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getDeployedJobsForFlow(securityContextHelper, finfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the LSF information associated with the job.
     *
     * @param job   the job associated with the LSF information
     * @param finfo the flow containing the job
     * @return a JFJob object filled with the LSF job metadata
     * @throws SchedulingExceptionHolder
     */
    public JFJob getLSFJobFromPlatformPM(JobInfo job, FlowInfo finfo) throws SchedulingExceptionHolder {
        JFJob result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getLSFJobFromPlatformPM(securityContextHelper, job, finfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the flow handlers for the given flow
     *
     * @param flow the flow
     * @return a list of JFHandler objects
     * @throws SchedulingExceptionHolder
     */
    public List<JFHandler> getFlowHandlersFromPlatformPM(FlowInfo flow) throws SchedulingExceptionHolder {
        List<JFHandler> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowHandlersFromPlatformPM(securityContextHelper, flow);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the data for the given flow.
     *
     * @param flowId the id of the flow to retrieve the details for
     * @return a RowData object filled with the flow data
     * @throws SchedulingExceptionHolder
     */
    public RowData getFlowData(String flowId) throws SchedulingExceptionHolder {
        RowData result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowData(securityContextHelper, flowId);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the history data for the given flow.
     *
     * @param flow the flow to retrieve the history for
     * @return a list of FlowHistory objects
     * @throws SchedulingExceptionHolder
     */
    public List<FlowHistory> getFlowHistory(FlowInfo flow) throws SchedulingExceptionHolder {
        List<FlowHistory> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowHistory(securityContextHelper, flow);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the flow definition from a scheduling server.
     *
     * @param schId            The scheduler where the flow definition is generated from
     * @param flowDefinitionId The flow Id
     * @return a string representing the flow definition
     * @throws SchedulingExceptionHolder
     */
    public String getFlowDefinitionByScheduler(String schId, String flowDefinitionId) throws SchedulingExceptionHolder {
        String result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowDefinitionByScheduler(securityContextHelper, schId, flowDefinitionId);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the flow history data of a scheduler.
     *
     * @param schId the scheduler to retrieve the flow history from
     * @param user  the user that owns the flows
     * @param count the number of history events to retrieve
     * @return a list of FlowHistory objects
     * @throws SchedulingExceptionHolder
     */
    public List<FlowHistory> getFlowHistoryByScheduler(String schId, String user, int count)
            throws SchedulingExceptionHolder {
        List<FlowHistory> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowHistoryByScheduler(securityContextHelper, schId, user, count);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the history data for the list of input flows.
     *
     * @param sinfo     the scheduler to retrieve history data from
     * @param userid    the user that owns the flows
     * @param flowNames the flows to retrieve the history data for
     * @param count     the number of history events to retrieve
     * @return a list of FlowHistory objects
     * @throws SchedulingExceptionHolder
     */
    public List<FlowHistory> getFlowHistoryList(SchedulerServerInfo sinfo, String userid, List<FlowInfo> flowNames,
                                                int count) throws SchedulingExceptionHolder {
        List<FlowHistory> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowHistoryList(securityContextHelper, sinfo, userid, flowNames, count);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Mark a flow as held.
     *
     * @param schId          the scheduler the flow corresponds to.
     * @param flowDefinition the flow definition.
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean holdFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.holdFlow(securityContextHelper, schId, flowDefinition);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Release a flow that was marked as held.
     *
     * @param schId          the scheduler the flow corresponds to.
     * @param flowDefinition the flow definition.
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean releaseFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.releaseFlow(securityContextHelper, schId, flowDefinition);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Trigger a flow immediately.
     *
     * @param schId          the scheduler the flow corresponds to.
     * @param flowDefinition the flow definition.
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean triggerFlow(String schId, String flowDefinition) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.triggerFlow(securityContextHelper, schId, flowDefinition);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Kill an item instance of a flow instance.
     *
     * @param schId        The ID of the scheduler
     * @param flowInstance The flow instance that contains the item
     * @param itemInstance The item instance to kill
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean killItemInstance(String schId, String flowInstance, String itemInstance)
            throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.killItemInstance(securityContextHelper, schId, flowInstance, itemInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Kill a flow instance
     *
     * @param schId        The ID of the scheduler
     * @param flowInstance The flow instance
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean killFlowInstance(String schId, String flowInstance) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.killFlowInstance(securityContextHelper, schId, flowInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Pause a flow instance
     *
     * @param schId        The ID of the scheduler
     * @param flowInstance The flow instance
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean pauseFlowInstance(String schId, String flowInstance) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.pauseFlowInstance(securityContextHelper, schId, flowInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Resume a flow instance
     *
     * @param schId        The ID of the scheduler
     * @param flowInstance The flow instance
     * @return success of the operation
     * @throws SchedulingExceptionHolder
     */
    public boolean resumeFlowInstance(String schId, String flowInstance) throws SchedulingExceptionHolder {
        boolean result = false;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.resumeFlowInstance(securityContextHelper, schId, flowInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }
    /**
     * Get the standard output for a job run.
     *
     * @param schId        The ID of the scheduler that has run the job.
     * @param flowInstance The flow instance that has run the job.
     * @param jobInstance  The job instance.
     * @return the standard output of the run.
     * @throws SchedulingExceptionHolder
     */
    public StringBuffer getStandardOutput(String schId, String flowInstance, String jobInstance)
            throws SchedulingExceptionHolder {
        StringBuffer result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getStandardOutput(securityContextHelper, schId, flowInstance, jobInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the standard error for a job run.
     *
     * @param schId        The ID of the scheduler that has run the job.
     * @param flowInstance The flow instance that has run the job.
     * @param jobInstance  The job instance.
     * @return the standard error of the run.
     * @throws SchedulingExceptionHolder
     */
    public StringBuffer getStandardError(String schId, String flowInstance, String jobInstance)
            throws SchedulingExceptionHolder {
        StringBuffer result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getStandardError(securityContextHelper, schId, flowInstance, jobInstance);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Gets the job renderers which are available to the given scheduler.
     *
     * @param schId the scheduler
     * @return a listing of the job renderers
     * @throws SchedulingExceptionHolder
     */
    public List<JobRendererInfo> getJobRenderers(String schId) throws SchedulingExceptionHolder {
        List<JobRendererInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getJobRenderers(securityContextHelper, schId);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the localized name for the given event
     *
     * @param event    The event to find in the current locale
     * @param language language
     * @param country  country
     * @return the localized name for the given event
     * @throws SchedulingExceptionHolder
     */
    public String getFlowEventDisplayName(DisplayInfo event, String language, String country)
            throws SchedulingExceptionHolder {
        String result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowEventDisplayName(securityContextHelper, event, language, country);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Update a preference.
     *
     * @param pinfo the preference
     * @throws SchedulingExceptionHolder
     */
    public void updatePreference(PreferenceInfo pinfo) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.updatePreference(securityContextHelper, pinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Get the list of holidays
     *
     * @param startQuery
     *            the start date to look for holidays
     * @param endQuery
     *            the end date to look for holidays
     * @return the holiday list
     * @throws SchedulingExceptionHolder
     */
    public List<Calendar> getHolidays(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
        List<Calendar> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getHolidays(securityContextHelper, startQuery, endQuery);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the list of outages
     *
     * @param startQuery
     *            the start date to look for outages
     * @param endQuery
     *            the end date to look for outages
     * @return the outage list
     * @throws SchedulingExceptionHolder
     */
    public List<Calendar> getOutages(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
        List<Calendar> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getOutages(securityContextHelper, startQuery, endQuery);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the next scheduled dates of a flow
     *
     * @param flow
     *            the flow
     * @param startQuery
     *            the start date of the query
     * @param endQuery
     *            the end date of the query
     * @param count
     *            the number of dates to return
     * @return the list of dates
     * @throws SchedulingExceptionHolder
     */
    public List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar startQuery, Calendar endQuery, int count)
            throws SchedulingExceptionHolder {
        List<Calendar> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getNextScheduledDates(securityContextHelper, flow, startQuery, endQuery, count);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Get the information for a flow
     *
     * @param flowId
     *            the flow id to query
     * @return the flow information
     * @throws SchedulingExceptionHolder
     */
    public FlowInfo getFlowInfo(String flowId) throws SchedulingExceptionHolder {
        FlowInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowInfo(securityContextHelper, flowId);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Retrieves all the flows
     *
     * @return a listing of the flows
     * @throws SchedulingExceptionHolder
     */
    public List<FlowInfo> getFlows() throws SchedulingExceptionHolder {
        List<FlowInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlows(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Retrieves the flow associated with the given name
     *
     * @param flowName The flow name
     * @return the flow object which corresponds to the provided flow name
     * @throws SchedulingExceptionHolder
     */
    public FlowInfo getFlowByName(String flowName) throws SchedulingExceptionHolder {
        FlowInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowByName(securityContextHelper, flowName);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Retrieves a list of the flows per responsible party
     *
     * @param responsibleParty the party that owns the flows
     * @return the flows corresponding to the responsible party
     * @throws SchedulingExceptionHolder
     */
    public List<FlowInfo> getFlowsByParty(String responsibleParty) throws SchedulingExceptionHolder {
        List<FlowInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getFlowsByParty(securityContextHelper, responsibleParty);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Retrieves a listing of all scheduled flows
     *
     * @return a listing of scheduled flows
     * @throws SchedulingExceptionHolder
     */
    public List<FlowInfo> getScheduledFlows() throws SchedulingExceptionHolder {
        List<FlowInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getScheduledFlows(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Gets the currently running jobs of a scheduler
     *
     * @param schId the scheduler
     * @param user  the user that owns the jobs
     * @return a listing of running jobs
     * @throws SchedulingExceptionHolder
     */
    public List<RunHistory> getRunningJobsByScheduler(String schId, String user) throws SchedulingExceptionHolder {
        List<RunHistory> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getRunningJobsByScheduler(securityContextHelper, schId, user);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Gets a listing of the scheduled flows for a scheduling server
     *
     * @param schId the scheduling server holding the scheduled flows
     * @param user  the user that owns the flows
     * @return a listing of the scheduled flows
     * @throws SchedulingExceptionHolder
     */
    public List<ScheduledFlowInfo> getScheduledFlowsByScheduler(String schId, String user)
            throws SchedulingExceptionHolder {
        List<ScheduledFlowInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getScheduledFlowsByScheduler(securityContextHelper, schId, user);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Gets a single job specified by its id.
     *
     * @param jobId The ID of the job to retrieve
     * @return the JobInfo requested
     * @throws SchedulingExceptionHolder
     */
    public JobInfo getJobInfo(String jobId) throws SchedulingExceptionHolder {
        JobInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getJobInfo(securityContextHelper, jobId);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Gets a list of all the deployed jobs and flows.
     *
     * @return a list of JobInfo objects
     * @throws SchedulingExceptionHolder
     */
    public List<JobInfo> getAllDeployedJobsAndFlows() throws SchedulingExceptionHolder {
        List<JobInfo> result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.getAllDeployedJobsAndFlows(securityContextHelper);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Creates a deployed job from a JobInfo object.
     *
     * @param jinfo                   the JobInfo object to create.
     * @param modifyNameForUniqueness if the name is found to be non-unique this flag specifies whether the name
     *                                provided should be modified so that it is unique.
     * @return the created jobInfo object
     * @throws SchedulingExceptionHolder
     */
    public JobInfo createDeployedJob2(JobInfo jinfo, boolean modifyNameForUniqueness)
            throws SchedulingExceptionHolder {
        JobInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.createDeployedJob2(securityContextHelper, jinfo, modifyNameForUniqueness);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Creates a deployed job.
     *
     * @param jobName                 the name of the job to create
     * @param modifyNameForUniqueness if the name is found to be non-unique this flag specifies whether the name
     *                                provided should be modified so that it is unique.
     * @param batchServer             the batch server to run the job
     * @param sasFolder               the location of the job
     * @param associatedJob           the associated job
     * @param jobArgs                 the job arguments
     * @return jobInfo object
     * @throws SchedulingExceptionHolder
     */
    public JobInfo createDeployedJob(String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer,
                                     SASFolder sasFolder, DisplayInfo associatedJob, String jobArgs) throws SchedulingExceptionHolder {
        JobInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.createDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness,
                    batchServer, sasFolder, associatedJob, jobArgs);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Creates a deployed Data Step program job.
     *
     * @param jobName                 the name of the job to create.
     * @param modifyNameForUniqueness if the name is found to be non-unique this flag specifies whether the name
     *                                provided should be modified so that it is unique.
     * @param batchServer             the batch server to run the job
     * @param sasFolder               the location of the job
     * @param sourceFileName          the source file name
     * @param deploymentDirectory     the deployment directory.
     * @return jobInfo object
     * @throws SchedulingExceptionHolder
     */
    public JobInfo createDataStepDeployedJob(String jobName, boolean modifyNameForUniqueness,
                                             BatchServerInfo batchServer, SASFolder sasFolder, String sourceFileName, DirectoryInfo deploymentDirectory)
            throws SchedulingExceptionHolder {
        JobInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.createDataStepDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness,
                    batchServer, sasFolder, sourceFileName, deploymentDirectory);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Update an existing deployed job.
     *
     * @param jinfo the jobInfo object to use to modify the existing job.
     * @throws SchedulingExceptionHolder
     */
    public void updateDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.updateDeployedJob(securityContextHelper, jinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Delete a deployed job.
     *
     * @param jinfo the jobInfo object to use to lookup the job to delete
     * @throws SchedulingExceptionHolder
     */
    public void deleteDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.deleteDeployedJob(securityContextHelper, jinfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Create a flow from a FlowInfo object.
     *
     * @param info                    the flow object to create
     * @param modifyNameForUniqueness if the name is found to be non-unique this flag specifies whether the name
     *                                provided should be modified so that it is unique.
     * @return the created flow object
     * @throws SchedulingExceptionHolder
     */
    public FlowInfo createFlow2(FlowInfo info, boolean modifyNameForUniqueness) throws SchedulingExceptionHolder {
        FlowInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.createFlow2(securityContextHelper, info, modifyNameForUniqueness);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Create a flow.
     *
     * @param flowName                the name of the flow to create.
     * @param modifyNameForUniqueness if the name is found to be non-unique this flag specifies whether the name
     *                                provided should be modified so that it is unique.
     * @param scheduler               the scheduler of the flow
     * @param sasFolder               the location to place the flow object
     * @param jobs                    the list of jobs that comprise the flow.
     * @param triggerEvent            the trigger event of the flow
     * @return the created flow
     * @throws SchedulingExceptionHolder
     */
    public FlowInfo createFlow(String flowName, boolean modifyNameForUniqueness, SchedulerServerInfo scheduler,
                               SASFolder sasFolder, List<JobInfo> jobs, TriggerEventInfo triggerEvent) throws SchedulingExceptionHolder {
        FlowInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.createFlow(securityContextHelper, flowName, modifyNameForUniqueness, scheduler,
                    sasFolder, jobs, triggerEvent);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Update an existing flow.
     *
     * @param finfo the flow object to use to update the flow.
     * @throws SchedulingExceptionHolder
     */
    public void updateFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.updateFlow(securityContextHelper, finfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Deletes an existing flow.
     *
     * @param flow                the flow object to use to lookup the flow
     * @param removeFromScheduler if true the flow is deleted through the scheduler, otherwise only from storage
     * @throws SchedulingExceptionHolder
     */
    public void deleteFlow(FlowInfo flow, boolean removeFromScheduler) throws SchedulingExceptionHolder {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            // true removes the flow through the scheduler, while false removes only the stored
            // flow.
            if (removeFromScheduler) {
                _schedulingDAO.deleteFlow(securityContextHelper, flow);
            } else {
                _schedulingDAO.deleteFlowFromStorage(securityContextHelper, flow);
            }
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Schedules a flow on the scheduling server.
     *
     * @param finfo the flow to schedule
     * @return the result set of the scheduler
     * @throws SchedulingExceptionHolder
     */
    public SchedulerResultSet scheduleFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
        SchedulerResultSet result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.scheduleFlow(securityContextHelper, finfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Reschedules a flow on a scheduling server.
     *
     * @param finfo         the flow to reschedule
     * @param errorOnDelete whether delete errors should be treated as errors
     * @return the result set of the scheduler
     * @throws SchedulingExceptionHolder
     */
    public SchedulerResultSet rescheduleFlow(FlowInfo finfo, boolean errorOnDelete) throws SchedulingExceptionHolder {
        SchedulerResultSet result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.rescheduleFlow(securityContextHelper, finfo, errorOnDelete);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Unschedules an existing flow from the scheduling server.
     *
     * @param finfo the flow to unschedule
     * @return the processed flow data object
     * @throws SchedulingExceptionHolder
     */
    public FlowInfo unscheduleFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
        FlowInfo result = null;
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            result = _schedulingDAO.unscheduleFlow(securityContextHelper, finfo);
        } catch (SchedulingException e) {
            Util.throwSchedulingExceptionHolder(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
        return result;
    }

    /**
     * Namespace that both the Event root's name attribute and the Body element must use.
     */
    private static final String SASEVENT_NS = "http://www.ralnoro.com/xml/namespace/services.events-1.1";

    /**
     * Process a SAS event.
     *
     * @param sasEvent SAS event XML
     */
    public void processSASEvent(String sasEvent) {
        // Only SAS.DATA.DATACHANGED events with an UPDATED sas-data-integration action and a
        // data-table carrying a metadata-id are acted on. Everything else is ignored with at most
        // a debug message. For an accepted event, the table id is used as a file name: an empty
        // file is created under the configured write path, and every execution provider is told
        // about the same name under the read path. A null sasEvent throws NullPointerException
        // from StringReader, and that exception is not caught here.
        StringReader stringReader = null;
        Exception ex = null;
        try {
            // parse the event
            stringReader = new StringReader(sasEvent);
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // Needed for getLocalName and getAttributeNodeNS below. Without namespace awareness,
            // getLocalName returns null and every event would fail the root check.
            domFactory.setNamespaceAware(true);
            // Any DOCTYPE makes parse throw, so an event cannot declare entities or pull in
            // external content. The parse error is then logged like any other SAXException.
            domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            domFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(stringReader));
            Element rootElement = document.getDocumentElement(); // Event
            // check the root element
            if (!"Event".equals(rootElement.getLocalName())) {
                throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.invalid.ex.txt"));
            }
            // Looked up by namespace, so an unprefixed name attribute does not match and the event
            // is rejected.
            Attr eventNameAttr = rootElement.getAttributeNodeNS(SASEVENT_NS, "name");
            if (eventNameAttr == null) {
                throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.name.ex.txt"));
            }
            // Compared case-insensitively below, so "sas.data.datachanged" is accepted as well.
            String eventName = eventNameAttr.getValue();

            // we only handle SAS.DATA.DATACHANGED events
            if (!"SAS.DATA.DATACHANGED".equalsIgnoreCase(eventName)) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Ignoring SAS event with event name: " + eventName);
                }
            } else {
                // get Body element
                NodeList nodeList = rootElement.getElementsByTagNameNS(SASEVENT_NS, "Body");
                // Body is searched among all descendants. Zero Body elements, or more than one,
                // rejects the event.
                if (nodeList.getLength() != 1) {
                    throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.body.ex.txt"));
                }
                Element bodyElement = (Element) nodeList.item(0);
                // get sas-data-integration element
                nodeList = bodyElement.getElementsByTagName("sas-data-integration");
                // Matched by tag name as written, so a prefixed element name does not match. Only
                // the first match is read, and none at all drops the event without a message.
                if (nodeList.getLength() > 0) {
                    Element elem = (Element) nodeList.item(0);
                    // getAttribute returns an empty string for a missing attribute, which then
                    // fails the UPDATED check.
                    String action = elem.getAttribute("action");
                    // we only handle "updated" (table data was changed) action
                    if (!"UPDATED".equalsIgnoreCase(action)) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Ignoring SAS event with action: " + action);
                        }
                    } else {
                        // get data-table element
                        nodeList = elem.getElementsByTagName("data-table");
                        // Without a data-table element the event is dropped quietly.
                        if (nodeList.getLength() > 0) {
                            elem = (Element) nodeList.item(0);
                            // get data-table ID
                            String tableId = elem.getAttribute("metadata-id");
                            String tableName = elem.getAttribute("name");
                            // A missing attribute reads as empty, so this rejects both absent and
                            // empty ids.
                            if (tableId == null || tableId.length() == 0) {
                                throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.tableid.ex.txt"));
                            }
                            // The id becomes a file name under both the write and read paths. Ids
                            // such as "..", "a/b" or "a\b" are rejected, so the file always sits
                            // directly inside the configured directory.
                            if (!isPlainFileName(tableId)) {
                                throw new IllegalArgumentException("Invalid table id in SAS event.");
                            }

                            if (LOG.isInfoEnabled()) {
                                LOG.info(MessageFormat.format(rb.getString("ScheduleManager.sasEvent.updateTable.ex.fmt"),
                                        tableName, tableId));
                            }

                            // Without this application, or without either path setting, the event
                            // is only logged and no file work happens.
                            Application app = _configService.getApplication("SAS Application Infrastructure");
                            if (app != null) {
                                String writepath = app.getSetting("Scheduler.FileEventTrigger.WritePath");
                                if (writepath != null && writepath.length() > 0) {
                                    // if writepath is set, create an empty file named after the table id under it
                                    File file = new File(writepath);
                                    // A missing write directory rejects the event, which also
                                    // skips the read-path notification below.
                                    if (!file.exists()) {
                                        throw new IllegalArgumentException(rb
                                                .getString("ScheduleManager.sasEvent.writePath.invalid.ex.txt"));
                                    }
                                    file = new File(file, tableId);
                                    try {
                                        // create empty file
                                        OutputStream outputStream = new FileOutputStream(file);
                                        // An existing file with that name is truncated to zero
                                        // length, so the result is an empty file either way.
                                        outputStream.close();
                                    } catch (IOException ex2) {
                                        // don't want to halt event processing
                                        LOG.error("Unable to create the trigger file " + file.getPath() + ".", ex2);
                                    }
                                }
                                String readpath = app.getSetting("Scheduler.FileEventTrigger.ReadPath");
                                if (readpath != null && readpath.length() > 0) {
                                    // Notify the execution providers of the file named after the table id
                                    // under the readpath.
                                    File file = new File(readpath, tableId);
                                    // Nothing is caught around this call, so a provider that
                                    // throws a runtime exception stops the remaining providers
                                    // from being notified.
                                    for (JMSExecutionProvider provider : _jmsExecutionProviders) {
                                        // Providers receive a path string. Example: read path
                                        // "/data/in" and id "table1" give "/data/in/table1".
                                        provider.handleSASEvent(file.getPath());
                                    }
                                }
                            }
                        } // data-table exists
                    } // action is UPDATED
                } // sas-data-integration exists
            } // SAS.DATA.DATACHANGED
        } catch (ParserConfigurationException ex2) {
            ex = ex2;
        } catch (SAXException ex2) {
            ex = ex2;
        } catch (IOException ex2) {
            ex = ex2;
        } catch (IllegalArgumentException ex2) {
            // Validation failures log only their message, without a stack trace.
            LOG.error(ex2.getMessage());
        } finally {
            // Parser, configuration and I/O errors are logged here with their stack trace.
            if (ex != null) {
                LOG.error(rb.getString("ScheduleManager.sasEvent.ex.txt"), ex);
            }
            if (stringReader != null) {
                stringReader.close();
            }
        }
    }

    /**
     * Accepts a name only if it has no separator, is not "." or "..", and comes back unchanged
     * from File.getName(), meaning it has no parent part on this platform. Example: "table1"
     * passes, while "x/y" and ".." fail.
     */
    private static boolean isPlainFileName(String name) {
        if (".".equals(name) || "..".equals(name) || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0) {
            return false;
        }
        return name.equals(new File(name).getName());
    }

    /**
     * Deletes a deployed flow object.
     *
     * @param id the id of the object to delete
     * @throws SchedulingException
     */
    public void deleteDeployedFlowObject(String id) throws SchedulingException {
        // Unlike the wrappers above, a SchedulingException is not converted here and reaches the
        // caller as is; the helper is still destroyed. The rename and copy methods below work the
        // same way.
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.deleteDeployedFlowObject(securityContextHelper, id);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Renames a deployed flow object.
     *
     * @param id      the id of the object to rename
     * @param newName the new name
     * @throws SchedulingException
     */
    public void renameDeployedFlowObject(String id, String newName) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.renameDeployedFlowObject(securityContextHelper, id, newName);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Copies a deployed flow object.
     *
     * @param id       the id of the object to copy
     * @param location the target location
     * @return the copied object
     * @throws SchedulingException
     */
    public DisplayInfo copyDeployedFlowObject(String id, String location) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            // Returning inside try still runs the finally block, so the helper is destroyed after
            // the copy.
            return _schedulingDAO.copyDeployedFlowObject(securityContextHelper, id, location);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Deletes a deployed job object.
     *
     * @param id the id of the object to delete
     * @throws SchedulingException
     */
    public void deleteDeployedJobObject(String id) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.deleteDeployedJobObject(securityContextHelper, id);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Renames a deployed job object.
     *
     * @param id      the id of the object to rename
     * @param newName the new name
     * @throws SchedulingException
     */
    public void renameDeployedJobObject(String id, String newName) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.renameDeployedJobObject(securityContextHelper, id, newName);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Copies a deployed job object.
     *
     * @param id       the id of the object to copy
     * @param location the target location
     * @return the copied object
     * @throws SchedulingException
     */
    public DisplayInfo copyDeployedJobObject(String id, String location) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            return _schedulingDAO.copyDeployedJobObject(securityContextHelper, id, location);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Builds the service registry URL and stores it in clientCache under clientCacheKey, together
     * with the metadata, trust, JMS, publish and admin credentials.
     */
    private void updateCacheWithServiceRegistry() {
        String wip_host = null;
        String wip_port = null;
        String wip_protocol = null;
        String registry_url = null;

        try {
            // Any failure in this block, including a missing application, falls through to
            // synthesis below. Values read before the failure are kept.
            clientAccess = _configService.getApplication("Web Infra Platfrm ClntAccss 9.4");
            ApplicationRegistration registration = clientAccess.getRegistration();
            wip_host = registration.getHost();
            int port = registration.getPort();
            wip_port = Integer.toString(port);
            wip_protocol = registration.getProtocol();
            // The fixed suffix /remote/ServiceRegistry is appended to the registration URL.
            registry_url = registration.getUrl() + "/remote/ServiceRegistry";
        } catch (Exception e) {
            LOG.warn("failed to load SASWIPClientAccess properties, attempting to sythesize");
        }

        // Without a registry URL, derive it from the available host, port and protocol values.
        if (!StringUtils.hasText(registry_url)) {
            // Host order: registration first, then the system property sas.auto.publish.host, then
            // this machine's IP address, then "localhost".
            if (!StringUtils.hasText(wip_host)) {
                wip_host = System.getProperty("sas.auto.publish.host");
            }

            if (!StringUtils.hasText(wip_host)) {
                // last resort
                try {
                    // This gives the address, not the host name.
                    wip_host = InetAddress.getLocalHost().getHostAddress();
                } catch (UnknownHostException e) {
                    LOG.warn("failed to determine sas.auto.publish.host, using localhost", e);
                    wip_host = "localhost";
                }
            }

            if (!StringUtils.hasText(wip_port)) {
                wip_port = System.getProperty("sas.auto.publish.port");
            }

            // The protocol defaults to http. The port has no fallback beyond the system property.
            if (!StringUtils.hasText(wip_protocol)) {
                wip_protocol = "http";
            }

            registry_url = wip_protocol + "://" + wip_host + ":" + wip_port + "/SASWIPClientAccess/remote/ServiceRegistry";
        }

        if (clientCache != null) {
            // An existing entry is updated in place, so keys set elsewhere survive. Otherwise a
            // new Properties object is created.
            Properties env = clientCache.get(clientCacheKey);
            if (env == null) {
                env = new Properties();
            }

            // Properties.put rejects null values, so every value written here must be set; a null
            // throws NullPointerException.
            env.put("registry.url", registry_url);

            env.put("omr_host", omr_host);
            // Passwords are stored as copies of the char arrays, not as strings.
            env.put("omr_password", omr_password.clone());
            env.put("omr_port", omr_port);
            env.put("omr_repository", omr_repository);
            env.put("omr_user", omr_user);
            // trust_user is stored under both secure.user and secure.userid. In the same way,
            // omr_host and omr_port are also written under the dotted key spellings below.
            env.put("secure.user", trust_user);
            env.put("secure.password", trust_password.clone());
            env.put("jms.user", _jmsSecurityUsername);
            env.put("jms.password", _jmsSecurityPassword.clone());

            env.put("metadata.domain", metadataDomain);
            env.put("midtier.platform.level", midtierPlatformLevel);
            env.put("publish.password", publishPassword.clone());
            env.put("publish.user", publishUser);

            env.put("secure.userid", trust_user);
            env.put("server.admin.password", serverAdminPassword.clone());
            env.put("server.admin.userid", serverAdminUserid);
            env.put("web.anonymous.userid", webAnonymousUserid);
            env.put("web.anonymous.password", webAnonymousPassword.clone());

            env.put("omr.host", omr_host);
            env.put("omr.port", omr_port);

            // omr_cluster_hosts must not be null. An empty value leaves both cluster keys unset,
            // and the ports key is written only together with the hosts key.
            if (!(omr_cluster_hosts.isEmpty())) {
                env.put("omr_cluster_hosts", omr_cluster_hosts);
                env.put("omr_cluster_ports", omr_cluster_ports);
            }

            // Needed when env was created above. When env was already the cached object, the put
            // simply replaces it with itself.
            clientCache.put(clientCacheKey, env);

            if (LOG.isDebugEnabled()) {
                LOG.debug("ScheduleManager cache properties:");
                // stringPropertyNames lists only entries whose key and value are both Strings, so
                // the char-array passwords never appear. Any remaining key containing "password"
                // is masked.
                for (String propkey : env.stringPropertyNames()) {
                    String value = propkey.contains("password") ? "xxxxxxxx" : env.getProperty(propkey);
                    LOG.debug("     " + clientCacheKey + " : " + propkey + " => " + value);
                }
            }
        } else {
            LOG.warn("No clientCache ... can't populate with required env values");
        }
    }

    /**
     * Zeroes every stored password array with '0' characters. All six password setters must have
     * been called first, since a null array throws NullPointerException. This runs once both init
     * threads hold their copies.
     */
    private void clearPasswords() {
        // Clear secrets after we are done.
        Arrays.fill(omr_password, '0');
        Arrays.fill(trust_password, '0');
        Arrays.fill(_jmsSecurityPassword, '0');
        Arrays.fill(publishPassword, '0');
        Arrays.fill(serverAdminPassword, '0');
        Arrays.fill(webAnonymousPassword, '0');
    }

    /**
     * Reads three scheduling preferences and applies them through ServerUtilities. Defaults: log
     * file prefix true, output file true, app-server resource false. Any value other than "true"
     * (case ignored) turns a setting off. Failures are logged at debug level only and do not stop
     * initialization.
     */
    private void setupPreferences() {
        SecurityContextHelper securityContextHelper = null;
        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);

            ServerUtilities serverUtilities = new com.ralnoro.scheduler.server.ServerUtilities(
                    securityContextHelper.getLocalSessionContext(), securityContextHelper.getLocalUserContext());

            boolean flag = Boolean
                    .valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobLogfilePrefixed",
                            Boolean.toString(true)));
            serverUtilities.setAllowFlowPrefixForLogfile(flag);

            flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobOutputfile",
                    Boolean.toString(true)));
            serverUtilities.setOutputfile(flag);

            flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMAppServerResource",
                    Boolean.toString(false)));
            serverUtilities.setAppServerResource(flag);
        } catch (SchedulingException jfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ScheduleManager setupPreferences aborted", jfe);
            }
        } catch (SchedulerException jfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ScheduleManager setupPreferences aborted", jfe);
            }
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }

        }
    }

    /**
     * Spring can publish ContextRefreshedEvent more than once. The flag makes sure only the first
     * event runs initAfter.
     */
    @Override
    public void onApplicationEvent(ContextRefreshedEvent arg0) {

        if (false == contextRefreshedEventCalled) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ScheduleManager ContextRefreshedEvent processed.");
            }
            // The flag is set before initAfter runs, so a later event is ignored even if initAfter
            // throws.
            contextRefreshedEventCalled = true;
            initAfter();
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ScheduleManager ContextRefreshedEvent processed and ignored, already processed initAfter().");
            }

        }

    }
}
