/*
 * Serves as a Spring-managed facade for scheduling. Most public methods open a
 * SecurityContextHelper from the user session factory, pass the call to the scheduling DAO,
 * convert a SchedulingException through Util.throwSchedulingExceptionHolder, and destroy the
 * helper in a finally block. On the first ContextRefreshedEvent it fills the shared client cache
 * with connection settings and a service-registry URL, then applies three preferences. It then
 * starts two background threads: one starts a JMS execution provider for each Distributed-IP
 * server found in metadata, and the other starts a JFSScheduleManager for each SASJFS server.
 * processSASEvent parses event XML, touches a trigger file and passes a path to every JMS provider
 * the first thread has registered so far, so an event that arrives before that thread finishes
 * reaches fewer providers.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.net.crypto.SealedString;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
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

public class ScheduleManager implements ApplicationListener<ContextRefreshedEvent> {

	/**
	 * Key of the Properties entry in clientCache that updateCacheWithServiceRegistry fills and
	 * that both init threads read back.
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
	/**
	 * JMS credentials are injected by setters. The password is kept sealed and is turned into a
	 * String only when it is copied into a Distributed-IP server's properties or into the client
	 * cache.
	 */
	private String _jmsSecurityUsername;
	private SealedString _jmsSecurityPassword;
	/**
	 * Providers are appended by the first init thread. A copy-on-write list lets processSASEvent
	 * iterate over a snapshot while that thread is still adding providers, without a
	 * ConcurrentModificationException.
	 */
	private List<JMSExecutionProvider> _jmsExecutionProviders = new CopyOnWriteArrayList<JMSExecutionProvider>();
	private ConfigurationServiceInterface _configService;
	private MailServiceInterface _mailService;
	
	private static final Logger LOG = Logger.getLogger(ScheduleManager.class);
	/**
	 * Separate logger category used only for the missing-password notes written while the client
	 * cache is built, so those notes can be turned on apart from LOG.
	 */
	private static final Logger LOGGER_CACHE = Logger.getLogger("com.ralnoro.svcs.scheduling.server.impl.ScheduleManager.cache");

	private static ResourceBundle rb = RB.getResources();

	/**
	 * Connection settings and credentials are injected as strings. Each password setter wraps a
	 * non-null value in a SealedString and stores null as null. updateCacheWithServiceRegistry
	 * copies all of them into the client cache, and the SASJFS init thread also uses omr_host,
	 * omr_port, omr_user and omr_password.
	 */
	private String trust_user; private SealedString trust_password;
	private String omr_cluster_hosts; private String omr_cluster_ports;
	private String omr_host; private SealedString omr_password;
	private String omr_port; private String omr_repository;
	private String omr_user;
	private String metadataDomain;
	private String midtierPlatformLevel;
	private SealedString publishPassword; private String publishUser;
	private SealedString serverAdminPassword; private String serverAdminUserid;
	private String webAnonymousUserid; private SealedString webAnonymousPassword;
	
	/**
	 * Shared map injected by setClientCache. When it is null, the cache step only logs a warning
	 * and the init threads read a null environment.
	 */
	private Map<String, Properties> clientCache;
	/**
	 * Set from the configuration service in updateCacheWithServiceRegistry. It stays null if that
	 * lookup throws.
	 */
	private Application clientAccess;
	/**
	 * Guards initAfter so that repeated ContextRefreshedEvent deliveries start the init threads
	 * only once.
	 */
	private Boolean contextRefreshedEventCalled = false;

	public void setTrust_user(String trust_user) { this.trust_user = trust_user; }
	/**
	 * Sealed on arrival. A null argument leaves the field null, and later code reads that as no
	 * password being set.
	 */
	public void setTrust_password(String trust_password) {
		this.trust_password = (null != trust_password) ? new SealedString(trust_password) : null;
	}
	public void setMetadataDomain(String metadataDomain) { this.metadataDomain = metadataDomain; }
	public void setOmr_cluster_hosts(String omr_cluster_hosts) { this.omr_cluster_hosts = omr_cluster_hosts; }
	public void setOmr_cluster_ports(String omr_cluster_ports) { this.omr_cluster_ports = omr_cluster_ports; }
	public void setOmr_host(String omr_host) {  this.omr_host = omr_host; }
	public void setOmr_password(String omr_password) {
		this.omr_password = (null != omr_password) ? new SealedString(omr_password) : null;
	}
	public void setOmr_port(String omr_port) { this.omr_port = omr_port; }
	public void setOmr_repository(String omr_repository) { this.omr_repository = omr_repository; }
	public void setOmr_user(String omr_user) {  this.omr_user = omr_user; }
	public void setMidtierPlatformLevel(String midtierPlatformLevel) { this.midtierPlatformLevel = midtierPlatformLevel; }
	public void setPublishPassword(String publishPassword) {
		this.publishPassword = (null != publishPassword) ? new SealedString(publishPassword) : null;
	}
	public void setPublishUser(String publishUser) { this.publishUser = publishUser; }
	public void setServerAdminPassword(String serverAdminPassword) {
		this.serverAdminPassword = (null != serverAdminPassword) ? new SealedString(serverAdminPassword) : null;
	}
	public void setServerAdminUserid(String serverAdminUserid) { this.serverAdminUserid = serverAdminUserid; }
	public void setWebAnonymousUserid(String webAnonymousUserid) { this.webAnonymousUserid = webAnonymousUserid; }
	public void setWebAnonymousPassword(String webAnonymousPassword) {
		this.webAnonymousPassword = (null != webAnonymousPassword) ? new SealedString(webAnonymousPassword) : null;
	}
	public void setClientCache(Map<String, Properties> clientCache) {
		this.clientCache = clientCache;
	}

	public void setMetadataUser(UserContextInterface metadataUser) { _metadataUser = metadataUser; }
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) { _userSessionFactory = userSessionFactory; }
	public void setSchedulingDAO(SchedulingDAOInterface schedulingDAO) { _schedulingDAO = schedulingDAO; }
	public void setFilePersistenceRootDir(String filePersistenceRootDir) { _filePersistenceRootDir = filePersistenceRootDir; }
	public void setDavContentService(DAVContentServiceInterface davContentService) { _davContentService = davContentService; }
	public void setNavigationContentService(NavigationService navigationContentService) { _navigationContentService = navigationContentService; }
	public void setFolderContentService(FolderService folderContentService) { _folderContentService = folderContentService; }
	public void setDocumentContentService(DocumentService documentContentService) { _documentContentService = documentContentService; }
	public void setJmsSecurityUsername(String jmsSecurityUsername) { _jmsSecurityUsername = jmsSecurityUsername; }
	public void setJmsSecurityPassword(String jmsSecurityPassword) {
		_jmsSecurityPassword = (null != jmsSecurityPassword) ? new SealedString(jmsSecurityPassword) : null;
	}

	/**
	 * Filled by Spring autowiring rather than by configured properties.
	 * updateCacheWithServiceRegistry and processSASEvent both read _configService, so it must be
	 * present before either of them runs.
	 */
	@Autowired
	public void setConfigService(ConfigurationServiceInterface configService) { _configService = configService; }

	@Autowired
	public void setPreference(SASPreferences preferences) { _preferences = preferences; }

	/**
	 * _mailService is handed to each FlowManager that the first init thread creates.
	 */
	@Autowired
	public void setMailService(MailServiceInterface mailService) { _mailService = mailService; }

    /**
     * Runs once, from onApplicationEvent. The cache and preference steps run on the calling thread
     * first, and only then are the two threads started. The method then waits only until each
     * thread has copied its password; it does not wait for either thread to finish setting up its
     * servers.
     */
    public void initAfter() {
    	LOG.debug("SchedulManager initAfter()");

    	// each init thread counts down once it has copied its password,
    	// so this method returns only after both copies are taken
    	final CountDownLatch latch = new CountDownLatch(2);

        // Runs before the threads start, so the entry under clientCacheKey is already in place
        // when they read it.
        updateCacheWithServiceRegistry();
    	// setupPreferences logs any failure at debug level, so a failure there does not stop the
    	// threads from starting.
    	setupPreferences();

        // First thread: sets up the Distributed-IP schedulers. A ServiceException or
        // RemoteException from the metadata searches ends the whole thread and is logged once at
        // the end. A failure for a single server is logged, and the loop moves on to the next
        // server.
        Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
		        // Copies the JMS password before counting down. The thread keeps its own
		        // SealedString, so a later setter call that replaces the field does not change
		        // what this thread uses.
		        SealedString localjmspw = (null != ScheduleManager.this._jmsSecurityPassword)
		        		? new SealedString(ScheduleManager.this._jmsSecurityPassword.getCharacters())
		        		: null;
				latch.countDown();

				Exception ex = null;
				try {
					// is Enable.Distributed-IP.Scheduler set on SchedulerService platform?
					// this is to allow the user to disable the server from starting
		    		boolean dipEnabled = true;

				    // Builds a search for a DeployedComponent whose name attribute is
				    // SchedulingService and whose ClassIdentifier is 'SchedulingService Platform'.
				    // The ClassIdentifier test is nested under the name test.
				    Filter filter = new Filter();
				    FilterComponent name = new FilterComponent(
				    		ServerUtilities.NAMEATTRIBUTENAME, 0, "SchedulingService");
				    FilterComponent classIdentifier = new FilterComponent(
				    		"ClassIdentifier", 0, "SchedulingService Platform");
				    name.addComponent(classIdentifier);
				    name.setAggregation(0);
				    filter.setFilterComponent(name);
				    filter.setType("DeployedComponent");

			    	List<MetadataInterface> results = ScheduleManager.this._metadataUser.getAuthServer().search(filter);
			    	// Only the first match is examined. The flag stays true when nothing matches,
			    	// when there is no 'Application Configuration' set, or when that set lacks
			    	// Enable.Distributed-IP.Scheduler. If the property appears more than once, the
			    	// last value wins. Boolean.parseBoolean turns any value other than 'true' in
			    	// any case into false, so 'yes' disables the servers.
			    	if (0 != results.size()) {
			    		SoftwareComponentInterface schedulingService = (SoftwareComponentInterface) results.get(0);

			    		List<PropertySetInterface> propertySets = schedulingService.getPropertySets();
			    		for (PropertySetInterface propertySet : propertySets) {
			    			if (propertySet.getName().equals("Application Configuration")) {
			    				List<PropertyInterface> properties = propertySet.getSetProperties();
			    				for (PropertyInterface property : properties) {
									if (property.getName().equals("Enable.Distributed-IP.Scheduler")) {
										dipEnabled = Boolean.parseBoolean(property.getValue());
									}
								}
							}
						}
					}

					// Looks up every ServerComponent that carries a fixed ClassIdentifier. Each
					// hit is one Distributed-IP server to start.
					if (dipEnabled) {
						ServerInterface repos = ScheduleManager.this._metadataUser.getAuthServer();

						Filter serverFilter = new Filter();
						serverFilter.setType(ServerUtilities.SERVERCOMPONENTNAME);
						FilterComponent fc = new FilterComponent("ClassIdentifier",
								0,
								"c8b4baf0-5f9f-488e-ba76-1201e1e81aef");
						serverFilter.setFilterComponent(fc);

						List<MetadataInterface> dipServers = repos.search(serverFilter);
						if (!dipServers.isEmpty()) {
							// One logger instance is shared by every provider, FlowManager and job
							// runner built below. It maps java.util.logging levels onto LOG:
							// SEVERE (1000) and above go to error, WARNING (900) up to SEVERE goes
							// to warn, CONFIG (700) through INFO (800) goes to info, and anything
							// below CONFIG, such as FINE (500), goes to debug.
							ClientLogger logger = new ClientLogger() {
								String message = ScheduleManager.rb.getString("ScheduleManager.pip.ex.txt");

								// Logs the fixed localized message together with the Throwable's
								// stack trace; the caller supplies only the level and the
								// throwable.
								public void logMessage(Level l, Throwable t) {
									if (l.intValue() >= Level.SEVERE.intValue())
										LOG.error(message, t);
									else if (l.intValue() >= Level.WARNING.intValue())
										LOG.warn(message, t);
									else if (l.intValue() <= Level.INFO.intValue() &&
											l.intValue() >= Level.CONFIG.intValue()) {
										// Info and debug output are checked against the enabled
										// level before the call, while error and warn are always
										// passed to LOG.
										if (LOG.isInfoEnabled())
											LOG.info(message, t);
									} else if (LOG.isDebugEnabled())
										LOG.debug(message, t);
								}

								// The parameter named message hides the field of the same name, so
								// this method logs the caller's text, not the fixed message.
								public void logMessage(Level l, String message) {
									if (l.intValue() >= Level.SEVERE.intValue())
										LOG.error(message);
									else if (l.intValue() >= Level.WARNING.intValue())
										LOG.warn(message);
									else if (l.intValue() <= Level.INFO.intValue() &&
											l.intValue() >= Level.CONFIG.intValue()) {
										if (LOG.isInfoEnabled())
											LOG.info(message);
									} else if (LOG.isDebugEnabled())
										LOG.debug(message);
								}
							};

							// Each server's metadata properties become one Properties object. That
							// object configures the server's cluster, its provider and its
							// optional command-line runner.
							for (MetadataInterface mi : dipServers) {
								ServerComponentInterface dipServer = (com.ralnoro.services.information.metadata.ServerComponentInterface) mi;

								Properties dipProps = new Properties();
								// Properties.setProperty overwrites, so a key that appears more
								// than once keeps the value of its last occurrence.
								List<PropertyInterface> properties = dipServer.getProperties();
								for (PropertyInterface property : properties)
									dipProps.setProperty(property.getKey(), property.getValue());

								// Falls back to 'D-IPScheduler' when the server has no
								// PIP.JGroupsClusterName property. The same name also labels the
								// command-line runner below.
								String clusterName = dipProps.getProperty("PIP.JGroupsClusterName", "D-IPScheduler");
								try {
									// Built before the JMS user, password and persistence root are
									// added to dipProps. The provider and FlowManager below are
									// created after those additions.
									JMSClusterSupport cluster = new JMSClusterSupport(dipProps, clusterName, true);
									dipProps.setProperty("JMSSecurityUserid",
											ScheduleManager.this._jmsSecurityUsername);
	
							        Properties env = ScheduleManager.this.clientCache != null ? ScheduleManager.this.clientCache.get(clientCacheKey) : null;
							        
							        // The password is written only when one was injected.
							        // Otherwise dipProps keeps whatever JMSSecurityPasswd the
							        // metadata supplied, if any.
							        if (null != localjmspw)
										dipProps.setProperty("JMSSecurityPasswd",
												String.valueOf(localjmspw.getCharacters()));
	
									// A non-empty configured root replaces any
									// PIP.PersistenceAreaRoot that came from metadata; a null or
									// empty root leaves that value as it is.
									if (null != _filePersistenceRootDir && _filePersistenceRootDir.length() > 0)
										dipProps.setProperty("PIP.PersistenceAreaRoot", _filePersistenceRootDir);
	
									// The provider receives the four content services.
									// FlowManager.createFlowManager binds a flow manager to the
									// provider, and that manager then gets the full server
									// configuration and the mail service.
									JMSExecutionProvider provider = new JMSExecutionProvider(logger, dipProps, cluster,
	                                        _davContentService, _documentContentService, _folderContentService, _navigationContentService);
									FlowManager manager = FlowManager.createFlowManager(provider, logger);
									manager.setServerConfig(dipProps);
									manager.setMailService(_mailService);
	
									// Registered only after every step above has succeeded, so
									// processSASEvent only ever notifies providers whose flow
									// manager was set up.
									_jmsExecutionProviders.add(provider);
	
								} catch (Exception e) {
									String s = MessageFormat.format(
										"Failed to initialize JGroups cluster and JMS objects for ''{0}'' Distributed-IP Scheduler.",
										dipServer.getName());
									LOG.error(s, e);
									// A failed cluster or provider setup also skips the
									// command-line runner step for this server.
									continue;
								}
	
								// Command-line runners stay off unless the JVM property
								// sas.dip.defaultJobRunner.enabled is 'true' in any case. The
								// check is repeated for each server.
								boolean defaultCommandLineEnabled = Boolean.parseBoolean(
										System.getProperty("sas.dip.defaultJobRunner.enabled", "false"));
								if (defaultCommandLineEnabled) {
									try {
										// The runner name ties it to its cluster; for example,
										// cluster 'D-IPScheduler' gives
										// 'CommandLine-Renderer_D-IPScheduler'.
										String rendererName = "CommandLine-Renderer_" + clusterName;
										CommandLineJobRunner jobRunner = new CommandLineJobRunner(rendererName);
	
										// Hard kill is allowed by default when the server has no
										// sas.dip.commandLine.hardKillAllowed property. Each
										// IPUtilities getter takes the key, a default and the
										// shared logger.
										boolean hardKillAllowed = IPUtilities.getBooleanValue(dipProps,
												"sas.dip.commandLine.hardKillAllowed", true, logger);
										jobRunner.setHardKillAllowed(hardKillAllowed);
	
										// Load-balancer settings and their defaults: MaxJobs 10,
										// JobCountBeforeWait 2, BaseWaitTimeMS 2000 and
										// MaxWaitTimeMS 20000, all read from this server's
										// properties.
										int maxJobs = IPUtilities.getIntegerValue(dipProps,
												"MaxJobs", 10, logger);
	
										int maxJobsBeforeDelay = IPUtilities.getIntegerValue(dipProps,
												"JobCountBeforeWait", 2, logger);
										long baseWait = IPUtilities.getLongValue(dipProps,
												"BaseWaitTimeMS", 2000, logger);
										long maxWait = IPUtilities.getLongValue(dipProps,
												"MaxWaitTimeMS", 20000, logger);
	
										// DefaultLoadBalancer takes its arguments as maxJobs,
										// baseWait, maxWait and maxJobsBeforeDelay, which is not
										// the order in which they are read above. With the
										// defaults, the call is (10, 2000, 20000, 2).
										new JMSClientSupport(dipProps, logger, jobRunner,
												new DefaultLoadBalancer(maxJobs, baseWait, maxWait, maxJobsBeforeDelay));
										
									} catch (Exception e) {
										// A runner failure is logged for this server only and
										// leaves its already registered provider in place.
										String s = MessageFormat.format(
											"Failed to initialize command-line job runner for ''{0}'' Distributed-IP Scheduler.",
											dipServer.getName());
										LOG.error(s, e);
									}
								}
							}
						}
					}
				} catch (ServiceException e) {
					// ServiceException and RemoteException are kept and logged once after the try
					// block. Any other unchecked exception leaves run and ends the thread.
					ex = e;
				} catch (RemoteException e) {
					ex = e;
				}
	
				if (null != ex)
					LOG.error(ScheduleManager.rb.getString("ScheduleManager.init.ex.txt"), ex);
			}
		}, "ScheduleManager-init-thread");
		// Started without waiting. The second thread is created and started right after, so the
		// two run at the same time.
		t.start();
		
		// Second thread: sets up the SASJFS schedulers. It uses the same search and enable-flag
		// pattern as the first thread, but with the Enable.SASJFS.Scheduler property and a
		// different ClassIdentifier.
		Thread t2 = new Thread(new Runnable() {
			@Override
			public void run() {
		        // The metadata server password is copied before the latch is counted down. This
		        // copy is used both to update a 'DEFAULT' host in metadata and as each scheduler's
		        // password.
		        SealedString localomrpw = (null != ScheduleManager.this.omr_password)
		        		? new SealedString(ScheduleManager.this.omr_password.getCharacters())
		        		: null;
				latch.countDown();

				Exception ex = null;
				try {
		    		// Stays true unless the first SchedulingService Platform component has an
		    		// Enable.SASJFS.Scheduler value other than 'true'. No match, no property set
		    		// and no property all leave it enabled.
		    		boolean sasjfsEnabled = true;

				    Filter filter = new Filter();
				    FilterComponent name = new FilterComponent(
				    		ServerUtilities.NAMEATTRIBUTENAME, 0, "SchedulingService");
				    FilterComponent classIdentifier = new FilterComponent(
				    		"ClassIdentifier", 0, "SchedulingService Platform");
				    name.addComponent(classIdentifier);
				    name.setAggregation(0);
				    filter.setFilterComponent(name);
				    filter.setType("DeployedComponent");

			    	List<MetadataInterface> results = _metadataUser.getAuthServer().search(filter);
			    	if (0 != results.size()) {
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
						ServerInterface repos = ScheduleManager.this._metadataUser.getAuthServer();

						Filter serverFilter = new Filter();
						serverFilter.setType(ServerUtilities.SERVERCOMPONENTNAME);
						FilterComponent fc = new FilterComponent("ClassIdentifier",
								0,
			                    "8b4dc45a-f7c7-11e7-8c3f-9a214cf093ae");
						serverFilter.setFilterComponent(fc);

						// Each ServerComponent with this ClassIdentifier becomes one
						// SchedulerServerInfo and one JFSScheduleManager.
						List<MetadataInterface> sasjfsServers = repos.search(serverFilter);
						if (!sasjfsServers.isEmpty()) {
							// Uses the same level mapping as the first thread's logger but
							// implements the SASJFS engine's own ClientLogger interface. It is
							// passed to each JFSScheduleManager along with the DAV persistence
							// services.
							com.ralnoro.scheduler.api.servers.sasjfs.engine.ClientLogger logger =
									new com.ralnoro.scheduler.api.servers.sasjfs.engine.ClientLogger() {
								String message = ScheduleManager.rb.getString("ScheduleManager.pip.ex.txt");

								public void logMessage(Level l, Throwable t) {
									if (l.intValue() >= Level.SEVERE.intValue())
										LOG.error(message, t);
									else if (l.intValue() >= Level.WARNING.intValue())
										LOG.warn(message, t);
									else if (l.intValue() <= Level.INFO.intValue() &&
											l.intValue() >= Level.CONFIG.intValue()) {
										if (LOG.isInfoEnabled())
											LOG.info(message, t);
									} else if (LOG.isDebugEnabled())
										LOG.debug(message, t);
								}

								public void logMessage(Level l, String message) {
									if (l.intValue() >= Level.SEVERE.intValue())
										LOG.error(message);
									else if (l.intValue() >= Level.WARNING.intValue())
										LOG.warn(message);
									else if (l.intValue() <= Level.INFO.intValue() &&
											l.intValue() >= Level.CONFIG.intValue()) {
										if (LOG.isInfoEnabled())
											LOG.info(message);
									} else if (LOG.isDebugEnabled())
										LOG.debug(message);
								}
							};

							for (MetadataInterface mi : sasjfsServers) {
								ServerComponentInterface sasjfsServer = (com.ralnoro.services.information.metadata.ServerComponentInterface) mi;
	
								// Starts from the server's name and class identifier. The host,
								// port and credentials are filled in below, before the manager is
								// built.
								SchedulerServerInfo ssi = new SchedulerServerInfo(
										sasjfsServer.getName(), sasjfsServer.getClassIdentifier());
								
								String host = sasjfsServer.getHost();
								// The metadata host is used unless it is null, empty or the
								// literal 'DEFAULT'. Otherwise the local host name is tried, and
								// omr_host is used when that name is empty or the lookup throws
								// UnknownHostException. For example, host 'DEFAULT' on a machine
								// named 'node7' resolves to 'node7'.
								if (null != host && !host.isEmpty() && !host.equals("DEFAULT"))
									ssi.setHost(host);
								else {
									LOG.warn("SASJFS: host not set.");
									try {
										InetAddress addr = InetAddress.getLocalHost();
										String thost = addr.getHostName();
										if (null != thost && !thost.isEmpty()) {
											LOG.warn("SASJFS: host set to: " + thost);
											ssi.setHost(thost);
										}
										else{
											LOG.warn("SASJFS: host assumed to be: " + ScheduleManager.this.omr_host);
											ssi.setHost(ScheduleManager.this.omr_host);											
										}
									} catch (UnknownHostException e) {
										LOG.warn("SASJFS: host assumed to be: " + ScheduleManager.this.omr_host);
										ssi.setHost(ScheduleManager.this.omr_host);
									}
									
									// Only the literal 'DEFAULT' causes the resolved host to be
									// written back to metadata. A null or empty host is resolved
									// for this run but left unchanged in metadata. Any exception
									// in this block is logged as a warning, and setup of the
									// server continues.
									if ("DEFAULT".equals(host)) {
										try {
											// update the scheduler's connection host in metadata
											MdFactory factory = new MdFactoryImpl();
											// Turns off the factory's debug mode and logging and
											// points its util output and log streams at
											// System.out.
											factory.setDebug(false);
											factory.setLoggingEnabled(false);
											factory.getUtil().setOutputStream(System.out);
											factory.getUtil().setLogStream(System.out);
											
										    // With no password, no connection can be made. The
										    // continue then skips everything else for this server,
										    // including its JFSScheduleManager, not only the
										    // metadata update.
										    if (null == localomrpw) {
												String s = MessageFormat.format( "Missing credentials for " +
														"OMR connection to update host for ''{0}'' SASJFScheduler.",
														sasjfsServer.getName());
											    LOG.error(s);											    	
											    continue;
										    }
											// Connects using the injected omr_host, omr_port and
											// omr_user, not the host that was just resolved for
											// the scheduler.
											factory.makeOMRConnection(ScheduleManager.this.omr_host, ScheduleManager.this.omr_port, 
													ScheduleManager.this.omr_user,
													String.valueOf(localomrpw.getCharacters()));
											String reposId = null;
											List<?> repositories = factory.getOMIUtil().getRepositories();
											// Prefers a repository named 'Foundation' in any case.
											// If several match, the last one wins; if none does,
											// the first repository in the list is used.
											for (int i = 0; i < repositories.size(); i++) {
												CMetadata repository = (CMetadata) repositories.get(i);
												if (repository.getName().equalsIgnoreCase("Foundation")) reposId = repository.getId();
											}
											if (reposId == null)
												reposId = factory.getOMIUtil().getRepositories().get(0).getId();

											// Loads the scheduler server by its metadata
											// identifier into a new object store. Only the first
											// source connection, if there is one, gets the new
											// host name, and updateMetadataAll writes the change
											// back.
											MdObjectStore store = factory.createObjectStore(null, "ScheduleManager_SASJFS");
											final ServerComponent server = MetaUtilities.getSchedulerServer(sasjfsServer.getIdentifier(), store, reposId);
											List connections = server.getSourceConnections();
											if (null != connections && 0 < connections.size()) {
												final TCPIPConnection connection = (TCPIPConnection) connections.get(0);
												if (null != connection) {
													connection.setHostName(ssi.getHost());
													connection.updateMetadataAll();
												}
											}
										} catch (Exception e) {
											LOG.warn("SASJFS: unable to update host in metadata.", e);
										}
									}									
								}
								
								// A metadata port of zero or less counts as unset and is replaced
								// by 1964. A positive port is stored as its decimal string; for
								// example, 8561 becomes '8561'.
								if (sasjfsServer.getTcpPort() > 0)
									ssi.setPort(String.valueOf(sasjfsServer.getTcpPort()));
								else {
									LOG.warn("SASJFS: port not set, assuming 1964.");
									ssi.setPort("1964");
								}
	
						        Properties env = ScheduleManager.this.clientCache != null ? ScheduleManager.this.clientCache.get(clientCacheKey) : null;
	
								// The scheduler credentials are the metadata server login. The
								// user is always set, and the password only when one was injected.
								ssi.setUsername(ScheduleManager.this.omr_user);
								if (null != localomrpw)
									ssi.setPassword(String.valueOf(localomrpw.getCharacters()));
	
								try {
									// Construction, DAV persistence setup and
									// initFlowOrchestrationPort run in that order, and the last
									// step takes the port data binding and SSL flag from ssi. Any
									// exception is logged with the server name, and the loop moves
									// to the next server.
									JFSScheduleManager manager = new JFSScheduleManager(ssi, _metadataUser, ScheduleManager.this.omr_host, ScheduleManager.this.omr_port);
									manager.setDavPersistance(logger, _davContentService, _documentContentService, _folderContentService, _navigationContentService);
									manager.initFlowOrchestrationPort(ssi.getPortDataBinding(), ssi.isSSLEnabled());
								} catch (Exception e) {
									String s = MessageFormat.format(
										"Failed to initialize for ''{0}'' SASJFScheduler.",
										sasjfsServer.getName());
									LOG.error(s, e);
								}
							}
						}
					}
				} catch (ServiceException e) {
					ex = e;
				} catch (RemoteException e) {
					ex = e;
				}
	
				if (null != ex)
					LOG.error(ScheduleManager.rb.getString("ScheduleManager.init.ex.txt"), ex);
			}
		}, "ScheduleManager-init2-thread");
		t2.start();

		try {
			// Returns once both threads have counted down, which each does before its first
			// metadata call. If the wait is interrupted, the method logs the interruption and
			// returns without waiting further.
			latch.await();
		} catch (InterruptedException e1) {
			LOG.error("Interrupted while waiting for DIP and JFS to initialize variables.");
		}
	}

	/**
	 * Every delegating method from here on has the same shape. A new SecurityContextHelper is
	 * built from the user session factory for the single call, and the DAO does the work with it.
	 * A SchedulingException goes to Util.throwSchedulingExceptionHolder, and the helper is
	 * destroyed in finally whatever the outcome. The null check in finally covers a helper
	 * constructor that throws. This method returns the DAO's scheduling servers for the given
	 * type.
	 */
	public List<SchedulerServerInfo> getSchedulingServers(int type) throws SchedulingExceptionHolder {
		List<SchedulerServerInfo> result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getSchedulingServers(securityContextHelper, type);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Asks the DAO whether the given scheduler is valid. The result starts as false.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Connects without scoping: this overload always passes false as the scoping flag to the DAO's
	 * connectToSchedulingServer2. A null maxHistory or maxHistoryPerFlow is sent as 0, so (null,
	 * 25) is sent as (0, 25).
	 */
	public SchedulerServerInfo connectToSchedulingServer(
		SchedulerServerInfo scheduler,
		String user,
		String password,
		String timezone,
		String stdout,
		String stderr,
		String flowDefDir,
		Integer maxHistory,
		Integer maxHistoryPerFlow)
		throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user, password, timezone, stdout, stderr, false, flowDefDir, (maxHistory == null) ? 0 : maxHistory, (maxHistoryPerFlow == null) ? 0 : maxHistoryPerFlow);
			// A false result from the DAO is turned into a SchedulingException, which the catch
			// below converts like any other DAO failure.
			if (!success)
				throw new SchedulingException("Failed to connect to the scheduling server.");
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		// Returns the same SchedulerServerInfo instance that the caller passed in.
		return scheduler;
	}

	/**
	 * Same as connectToSchedulingServer, except that the caller chooses the scoping flag. Null
	 * history limits are still sent as 0.
	 */
	public SchedulerServerInfo connectToSchedulingServer2(
		SchedulerServerInfo scheduler,
		String user,
		String password,
		String timezone,
		String stdout,
		String stderr,
		boolean scoping,
		String flowDefDir,
		Integer maxHistory,
		Integer maxHistoryPerFlow)
		throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user, password, timezone, stdout, stderr, scoping, flowDefDir, (maxHistory == null) ? 0 : maxHistory, (maxHistoryPerFlow == null) ? 0 : maxHistoryPerFlow);
			if (!success)
				throw new SchedulingException("Failed to connect to the scheduling server.");
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return scheduler;
	}

	/**
	 * Hands the server to the DAO for disconnection and returns nothing.
	 */
	public void disconnectFromSchedulingServer(SchedulerServerInfo sinfo) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			_schedulingDAO.disconnectFromSchedulingServer(securityContextHelper, sinfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Returns the DAO's batch servers for the given type and subType codes.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Asks the DAO whether the batch server is valid, with false as the starting result.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * The result starts as the empty string rather than null. On success it is replaced by the
	 * DAO's JCL template for the batch server.
	 */
	public String getJCLTemplate(BatchServerInfo bsinfo) throws SchedulingExceptionHolder {
		String result = "";
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getJCLTemplate(securityContextHelper, bsinfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns every deployed job the DAO reports, whether or not the job belongs to a flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the deployed jobs that the DAO reports as belonging to some flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the deployed jobs that the DAO reports as not belonging to any flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the deployed jobs of one flow, as selected by the DAO from finfo.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Fetches from the DAO the JFJob that matches the given job within the given flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Fetches from the DAO the list of JFHandler entries for the given flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the RowData that the DAO builds for the flow with this id.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the run history of a single flow.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the flow definition text that the DAO reads for the given scheduler id and flow
	 * definition id.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns up to count history entries for one scheduler and user, as limited by the DAO.
	 */
	public List<FlowHistory> getFlowHistoryByScheduler(String schId, String user, int count) throws SchedulingExceptionHolder {
		List<FlowHistory> result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getFlowHistoryByScheduler(securityContextHelper, schId, user, count);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

    /**
     * Returns history for a list of flows on one scheduler, filtered by user id and limited by
     * count inside the DAO.
     */
    public List<FlowHistory> getFlowHistoryList(SchedulerServerInfo sinfo, String userid, List<FlowInfo> flowNames, int count) throws SchedulingExceptionHolder {
    	List<FlowHistory> result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getFlowHistoryList(securityContextHelper, sinfo, userid, flowNames, count);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
    }

	/**
	 * Puts a flow definition on hold. The boolean comes straight from the DAO.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Releases a held flow definition. The boolean comes straight from the DAO.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Triggers a flow definition on the given scheduler. The boolean comes straight from the DAO.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Kills one item instance inside a flow instance; the scheduler id, flow instance and item
	 * instance are passed through unchanged.
	 */
	public boolean killItemInstance(String schId, String flowInstance, String itemInstance) throws SchedulingExceptionHolder {
		boolean result = false;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.killItemInstance(securityContextHelper, schId, flowInstance, itemInstance);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Kills a whole flow instance on the given scheduler.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Pauses a flow instance; resumeFlowInstance below is its counterpart.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Resumes a paused flow instance.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the job instance's standard output as the StringBuffer the DAO produced.
	 */
	public StringBuffer getStandardOutput(String schId, String flowInstance, String jobInstance) throws SchedulingExceptionHolder {
		StringBuffer result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getStandardOutput(securityContextHelper, schId, flowInstance, jobInstance);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the job instance's standard error as the StringBuffer the DAO produced.
	 */
	public StringBuffer getStandardError(String schId, String flowInstance, String jobInstance) throws SchedulingExceptionHolder {
		StringBuffer result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getStandardError(securityContextHelper, schId, flowInstance, jobInstance);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Lists the job renderers known to the given scheduler.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the display name of a flow event. The language and country are passed to the DAO for
	 * localisation.
	 */
	public String getFlowEventDisplayName(DisplayInfo event, String language, String country) throws SchedulingExceptionHolder {
		String result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getFlowEventDisplayName(securityContextHelper, event, language, country);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Stores a preference through the DAO and returns nothing.
	 */
	public void updatePreference(PreferenceInfo pinfo) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			_schedulingDAO.updatePreference(securityContextHelper, pinfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Returns holiday dates between the two query calendars.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns outage dates between the two query calendars.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns up to count upcoming run dates for the flow within the query range.
	 */
	public List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar startQuery, Calendar endQuery, int count) throws SchedulingExceptionHolder {
		List<Calendar> result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getNextScheduledDates(securityContextHelper, flow, startQuery, endQuery, count);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Looks up a flow by its id.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns every flow the DAO reports.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Looks up a flow by name; the DAO decides what happens when no flow or several flows match.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the flows whose responsible party matches the given value.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the flows that the DAO reports as scheduled.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the run history of jobs that are running on one scheduler for one user.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns the scheduled flows on one scheduler for one user.
	 */
	public List<ScheduledFlowInfo> getScheduledFlowsByScheduler(String schId, String user) throws SchedulingExceptionHolder {
		List<ScheduledFlowInfo> result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.getScheduledFlowsByScheduler(securityContextHelper, schId, user);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Looks up a deployed job by its id.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Returns deployed jobs and flows together in a single JobInfo list.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Creates a deployed job from a complete JobInfo. modifyNameForUniqueness is passed through
	 * for the DAO to act on.
	 */
	public JobInfo createDeployedJob2(JobInfo jinfo, boolean modifyNameForUniqueness) throws SchedulingExceptionHolder {
		JobInfo result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.createDeployedJob2(securityContextHelper, jinfo, modifyNameForUniqueness);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Creates a deployed job from its separate parts: name, batch server, folder, associated job
	 * and arguments.
	 */
	public JobInfo createDeployedJob(String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer, SASFolder sasFolder, DisplayInfo associatedJob, String jobArgs) throws SchedulingExceptionHolder {
		JobInfo result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.createDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness, batchServer, sasFolder, associatedJob, jobArgs);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Creates a deployed job from a source file and a deployment directory.
	 */
	public JobInfo createDataStepDeployedJob(String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer, SASFolder sasFolder, String sourceFileName, DirectoryInfo deploymentDirectory) throws SchedulingExceptionHolder {
		JobInfo result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.createDataStepDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness, batchServer, sasFolder, sourceFileName, deploymentDirectory);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Writes the changes in jinfo through the DAO.
	 */
	public void updateDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			_schedulingDAO.updateDeployedJob(securityContextHelper, jinfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Deletes the deployed job described by jinfo.
	 */
	public void deleteDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			_schedulingDAO.deleteDeployedJob(securityContextHelper, jinfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Creates a flow from a complete FlowInfo, passing modifyNameForUniqueness on to the DAO.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Creates a flow from its separate parts: scheduler, folder, job list and trigger event.
	 */
	public FlowInfo createFlow(String flowName, boolean modifyNameForUniqueness, SchedulerServerInfo scheduler, SASFolder sasFolder, List<JobInfo> jobs, TriggerEventInfo triggerEvent) throws SchedulingExceptionHolder {
		FlowInfo result = null;
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			result = _schedulingDAO.createFlow(securityContextHelper, flowName, modifyNameForUniqueness, scheduler, sasFolder, jobs, triggerEvent);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Writes the changes in finfo through the DAO.
	 */
	public void updateFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			_schedulingDAO.updateFlow(securityContextHelper, finfo);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * removeFromScheduler picks the DAO call: true runs deleteFlow and false runs
	 * deleteFlowFromStorage. Both share the same helper and error handling.
	 */
	public void deleteFlow(FlowInfo flow, boolean removeFromScheduler) throws SchedulingExceptionHolder {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			if (removeFromScheduler)
				_schedulingDAO.deleteFlow(securityContextHelper, flow);
			else
				_schedulingDAO.deleteFlowFromStorage(securityContextHelper, flow);
		} catch (SchedulingException e) {
			Util.throwSchedulingExceptionHolder(e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Schedules the flow and returns the DAO's result set.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Reschedules the flow. errorOnDelete is passed through to the DAO.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}

	/**
	 * Unschedules the flow and returns the FlowInfo the DAO gives back.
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
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}

		return result;
	}


	/**
	 * Namespace that the Event's name attribute and its Body element must carry. The elements
	 * inside Body are matched by plain tag name, without a namespace.
	 */
	private static final String SASEVENT_NS = "http://www.ralnoro.com/xml/namespace/services.events-1.1";

    /**
     * Handles one event document and logs every problem instead of throwing it. Work is done only
     * for an Event root named SAS.DATA.DATACHANGED with exactly one Body, a sas-data-integration
     * element whose action is UPDATED, and a data-table with a plain metadata-id. That work is an
     * empty trigger file named after the id under the write path, plus the id's path under the
     * read path passed to each registered provider.
     */
    public void processSASEvent(String sasEvent) {
        StringReader stringReader = null;
        Exception ex = null;
        try {
            stringReader = new StringReader(sasEvent);
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed so that getLocalName, getAttributeNodeNS and
            // getElementsByTagNameNS below match by namespace.
            domFactory.setNamespaceAware(true);
            // This parser feature rejects any document that contains a DOCTYPE declaration. parse
            // then throws SAXException, which is logged in finally.
            domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(stringReader));

            // Process the document
            Element rootElement = document.getDocumentElement();
            // Matches the root by local name only, so any prefix or namespace on Event is
            // accepted.
            if (!"Event".equals(rootElement.getLocalName()))
                throw new IllegalArgumentException(
                		rb.getString("ScheduleManager.sasEvent.invalid.ex.txt"));

            // Event name
            Attr eventNameAttr = rootElement.getAttributeNodeNS(SASEVENT_NS, "name");
            if (null == eventNameAttr)
                throw new IllegalArgumentException(
                		rb.getString("ScheduleManager.sasEvent.missing.name.ex.txt"));
            String eventName = eventNameAttr.getValue();
            // Any other event name is ignored, with only a debug note. The comparison ignores
            // case, so 'sas.data.datachanged' is processed.
            if(!"SAS.DATA.DATACHANGED".equalsIgnoreCase(eventName)) {
                if (LOG.isDebugEnabled())
                    LOG.debug("Ignoring SAS event with event name: " + eventName);
                return;
            }

            // getElementsByTagNameNS searches all descendants, so a Body nested at any depth
            // counts. Zero matches, or two or more, are rejected.
            NodeList nodeList = rootElement.getElementsByTagNameNS(SASEVENT_NS, "Body");
            if (1 != nodeList.getLength())
                throw new IllegalArgumentException(
                		rb.getString("ScheduleManager.sasEvent.missing.body.ex.txt"));

            Element bodyElement = (Element)nodeList.item(0);
            nodeList = bodyElement.getElementsByTagName("sas-data-integration");
            // A Body without a sas-data-integration element ends processing without any log entry.
            // When there are several, only the first is read.
            if (nodeList.getLength() > 0) {
                Element elem = (Element)nodeList.item(0);
                String action = elem.getAttribute("action");
                // getAttribute returns an empty string for a missing attribute, so an element
                // without an action is ignored as not UPDATED.
                if(!"UPDATED".equalsIgnoreCase(action)) {
                    if (LOG.isDebugEnabled())
                        LOG.debug("Ignoring SAS event with action: " + action);
                    return;
                }

                nodeList = elem.getElementsByTagName("data-table");
                // Only the first data-table is used. When there is none, nothing further happens.
                if (nodeList.getLength() > 0) {
                    elem = (Element)nodeList.item(0);
                    String tableId = elem.getAttribute("metadata-id");
                    String tableName = elem.getAttribute("name");
                    // A missing metadata-id attribute comes back from getAttribute as an empty
                    // string, so the length test is what rejects it.
                    if (null == tableId || tableId.length() == 0)
                        throw new IllegalArgumentException(
                        		rb.getString("ScheduleManager.sasEvent.missing.tableid.ex.txt"));
                    // The id becomes a file name under both configured paths, so it must be a
                    // single name component. 'A5B.C' passes, while '.', '..', 'x/y' and '../t' are
                    // refused.
                    if (!isPlainFileName(tableId))
                        throw new IllegalArgumentException(MessageFormat.format(
                        		"Invalid table identifier ''{0}'' in SAS event.", tableId));

                    if (LOG.isInfoEnabled())
                        LOG.info(MessageFormat.format(
                    		rb.getString("ScheduleManager.sasEvent.updateTable.ex.fmt"),
                    		tableName, tableId));

                    // A null application means no trigger file and no provider notification, and
                    // nothing is logged.
                    Application app = _configService.getApplication("SAS Application Infrastructure");
                    if (null != app) {
                        String writepath = app.getSetting("Scheduler.FileEventTrigger.WritePath");
                        // An unset or empty write path skips the file step but not the read-path
                        // step below.
                        if (writepath != null && writepath.length() > 0) {
                            File file = new File(writepath);
                            // A write path that does not exist aborts the whole event, so the
                            // providers are not notified either.
                            if (!file.exists())
                                throw new IllegalArgumentException(
                                		rb.getString("ScheduleManager.sasEvent.writePath.invalid.ex.txt"));
                            file = new File(file, tableId);
                            try {
                                // Opening and closing a FileOutputStream creates an empty file, or
                                // truncates one that already exists; the file's presence is the
                                // trigger. An IOException here is logged and processing continues.
                                OutputStream outputStream = new FileOutputStream(file);
                                outputStream.close();
                            } catch (IOException e) {
                                // failure to create the trigger file is logged; the providers are still notified
                                LOG.error("Unable to create the trigger file " + file.getPath() + ".", e);
                            }
                        }

                        String readpath = app.getSetting("Scheduler.FileEventTrigger.ReadPath");
                        if (readpath != null && readpath.length() > 0) {
                            // Providers receive a path made of the read path and the table id,
                            // which can differ from the file created under the write path. They
                            // are called in list order, and an exception from one provider stops
                            // the calls to the ones after it.
                            File file = new File(readpath, tableId);
                            for (JMSExecutionProvider provider : _jmsExecutionProviders)
                                provider.handleSASEvent(file.getPath());
                        }
                    }
                }
            }
        } catch (ParserConfigurationException e) {
        	ex = e;
        } catch (SAXException e) {
        	ex = e;
        } catch (IOException e) {
        	ex = e;
        } catch (IllegalArgumentException e) {
        	// A validation failure is logged with its message only, without a stack trace. Parser
        	// and I/O failures are logged with the stack trace in finally.
        	LOG.error(e.getMessage());
        } finally {
            if (null != ex)
                LOG.error(rb.getString("ScheduleManager.sasEvent.ex.txt"), ex);
            // The reader is closed in finally on every path, including the early returns for
            // ignored events.
            if (null != stringReader)
                stringReader.close();
        }
    }

    /**
     * File.getName returns the last path component, so any name that contains a separator differs
     * from it and fails. '.' and '..' are their own last component and are therefore excluded
     * explicitly.
     */
    private static boolean isPlainFileName(String name) {
        return !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
    }

    /**
     * Unlike the methods above, this method and the object operations after it declare
     * SchedulingException and let it propagate unchanged. The helper is still destroyed in
     * finally.
     */
    public void deleteDeployedFlowObject(String id) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.deleteDeployedFlowObject(securityContextHelper, id);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * Renames a deployed flow object through the DAO. A SchedulingException reaches the caller as
     * it is.
     */
    public void renameDeployedFlowObject(String id, String newName) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.renameDeployedFlowObject(securityContextHelper, id, newName);
        } finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * The DAO's DisplayInfo is returned from inside the try block, and finally destroys the helper
     * before the caller receives it.
     */
    public DisplayInfo copyDeployedFlowObject(String id, String location) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            return _schedulingDAO.copyDeployedFlowObject(securityContextHelper, id, location);
        } finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * Deletes a deployed job object. A SchedulingException reaches the caller as it is.
     */
    public void deleteDeployedJobObject(String id) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.deleteDeployedJobObject(securityContextHelper, id);
        } finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * Renames a deployed job object. A SchedulingException reaches the caller as it is.
     */
    public void renameDeployedJobObject(String id, String newName) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            _schedulingDAO.renameDeployedJobObject(securityContextHelper, id, newName);
        } finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * Copies a deployed job object to the given location and returns the DAO's DisplayInfo for the
     * copy.
     */
    public DisplayInfo copyDeployedJobObject(String id, String location) throws SchedulingException {
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory);
            return _schedulingDAO.copyDeployedJobObject(securityContextHelper, id, location);
        } finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
    }

    /**
     * Builds the service-registry URL and copies every injected connection setting into the
     * Properties stored under clientCacheKey. It runs on the calling thread before the init
     * threads start.
     */
    private void updateCacheWithServiceRegistry() {
        String wip_host = null;
        String wip_port = null;
        String wip_protocol = null;
        String registry_url = null;
        try {
            // Any failure here, including a null application or registration, is only logged as a
            // warning. Any host, port or protocol value read before the failure is kept for the
            // fallback below.
            clientAccess = _configService.getApplication("Web Infra Platfrm ClntAccss 9.4");
            ApplicationRegistration registration = clientAccess.getRegistration();
            wip_host = registration.getHost();
            int port = registration.getPort();
            wip_port = Integer.toString(port);
            wip_protocol = registration.getProtocol();
            registry_url = registration.getUrl() + "/remote/ServiceRegistry";
        } catch (Exception ignore) {
        	LOG.warn("failed to load SASWIPClientAccess properties, attempting to sythesize");
        }
        if (!StringUtils.hasText(registry_url)) {
            // no registration available: build the registry URL from system properties
            if (!StringUtils.hasText(wip_host)) {
                wip_host = System.getProperty("sas.auto.publish.host");
            }
            if (!StringUtils.hasText(wip_host)) {
                // fall back to the local host address
                try {
                    // getHostAddress returns the numeric address rather than a host name.
                    wip_host = InetAddress.getLocalHost().getHostAddress();
                } catch(UnknownHostException ex) {
                	LOG.warn("failed to determine sas.auto.publish.host, using localhost", ex);
                    wip_host = "localhost";
                }
            }
            if (!StringUtils.hasText(wip_port)) {
                wip_port = System.getProperty("sas.auto.publish.port");
            }
            if (!StringUtils.hasText(wip_protocol)) {
                wip_protocol = "http";
            }
            registry_url = wip_protocol + "://" + wip_host + ":" + wip_port + "/SASWIPClientAccess/remote/ServiceRegistry";
        }
        // An existing entry is updated in place; otherwise a new Properties is created. The put
        // below stores the Properties under the key either way.
        if (null != clientCache) {
			Properties env = clientCache.get(clientCacheKey);
			if (null == env)
				env = new Properties();
			env.put("registry.url", registry_url);
	
			// The metadata server host and port are stored under two spellings, omr_host and
			// omr_port here and omr.host and omr.port below. trust_user likewise goes to both
			// secure.user and secure.userid.
			env.put("omr_host", omr_host);
	        // Each password is written as plain text only when it is set. A missing password
	        // leaves any earlier value for that key in the reused Properties, and is noted at
	        // debug level on the cache logger.
	        if (omr_password != null)
	            env.put("omr_password", String.valueOf(omr_password.getCharacters()));
	        else
	        	LOGGER_CACHE.debug("omr password missing required value");
			env.put("omr_port", omr_port);
			env.put("omr_repository", omr_repository);
			env.put("omr_user", omr_user);
			env.put("secure.user", trust_user);
			if (trust_password != null)
				env.put("secure.password", String.valueOf(trust_password.getCharacters()));
			else
				LOGGER_CACHE.debug("secure password missing required value");
			env.put("jms.user", _jmsSecurityUsername);
			if (_jmsSecurityPassword != null)
				env.put("jms.password", String.valueOf(_jmsSecurityPassword.getCharacters()));
			else
				LOGGER_CACHE.debug("jms password missing required value");
			env.put("metadata.domain", metadataDomain);
			env.put("midtier.platform.level", midtierPlatformLevel);
	
			if (publishPassword != null)
				env.put("publish.password", String.valueOf(publishPassword.getCharacters()));
			else
				LOGGER_CACHE.debug("publish password missing required value");
			env.put("publish.user", publishUser);
			env.put("secure.userid", trust_user);
	
			if (serverAdminPassword != null)
				env.put("server.admin.password", String.valueOf(serverAdminPassword.getCharacters()));
			else
				LOGGER_CACHE.debug("server admin password missing required value");
			env.put("server.admin.userid", serverAdminUserid);
			env.put("web.anonymous.userid", webAnonymousUserid);
			if (webAnonymousPassword != null)
				env.put("web.anonymous.password", String.valueOf(webAnonymousPassword.getCharacters()));
			else
				LOGGER_CACHE.debug("web anonymous password missing required value");
	
			env.put("omr.host", omr_host);
			env.put("omr.port", omr_port);
			
			// The cluster keys are added only when the cluster host list is non-empty, and the
			// ports are copied together with them.
			if(!omr_cluster_hosts.isEmpty()){
				env.put("omr_cluster_hosts", omr_cluster_hosts);
				env.put("omr_cluster_ports", omr_cluster_ports);
			}
	        
	        clientCache.put(clientCacheKey, env);
	        
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("ScheduleManager cache properties:");
	        	for (String propkey : env.stringPropertyNames()) {
		        	// Any key that contains 'password' is masked in the debug dump. The test is
		        	// case-sensitive, so 'jms.password' is masked.
		        	String value = propkey.contains("password") ? "xxxxxxxx" : env.getProperty(propkey);
	        		LOG.debug("     " + clientCacheKey + " : " + propkey + " => " + value);
	        	}
			}
		} else {
			LOG.warn("No clientCache ... can't populate with required env values");
		}
	}

	/**
	 * Reads three scheduling preferences and applies them through a ServerUtilities built from the
	 * helper's local session and user contexts. The defaults are true for the log-file prefix,
	 * true for the output file and false for the app-server resource.
	 */
	private void setupPreferences() {
		SecurityContextHelper securityContextHelper = null;

		try {
			securityContextHelper = new SecurityContextHelper(_userSessionFactory);
			ServerUtilities serverUtilities = new ServerUtilities(securityContextHelper.getLocalSessionContext(), securityContextHelper.getLocalUserContext());
	
			// Boolean.valueOf returns true only for 'true' in any case, so a stored 'yes' turns
			// the flag off.
			boolean flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobLogfilePrefixed", Boolean.toString(true)));
			serverUtilities.setAllowFlowPrefixForLogfile(flag);
	
			flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobOutputfile", Boolean.toString(true)));
			serverUtilities.setOutputfile(flag);
	
			flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMAppServerResource", Boolean.toString(false)));
			serverUtilities.setAppServerResource(flag);
		}
		catch (SchedulingException e) {
			// Both failure types are logged only at debug level. With debug off, a failed setup
			// leaves no trace and initAfter carries on.
			if (LOG.isDebugEnabled())
				LOG.debug("ScheduleManager setupPreferences aborted", e);
		}
		catch (SchedulerException e) {
			if (LOG.isDebugEnabled())
				LOG.debug("ScheduleManager setupPreferences aborted", e);
		} finally {
			if (null != securityContextHelper)
				securityContextHelper.destroy();
		}
	}

	/**
	 * Spring publishes a ContextRefreshedEvent on every refresh, and events from child contexts
	 * also reach listeners in a parent context, so the flag lets only the first event run
	 * initAfter. The flag is set before initAfter runs, so a failure inside initAfter is not
	 * retried by later events.
	 */
	@Override
	public void onApplicationEvent(ContextRefreshedEvent arg0) {
		if(false == contextRefreshedEventCalled) {
			if (LOG.isDebugEnabled())
				LOG.debug("ScheduleManager ContextRefreshedEvent processed.");
			contextRefreshedEventCalled = true;
			initAfter();
		} else {
			if (LOG.isDebugEnabled())
				LOG.debug("ScheduleManager ContextRefreshedEvent processed and ignored, already processed initAfter().");
		}
    }
}
