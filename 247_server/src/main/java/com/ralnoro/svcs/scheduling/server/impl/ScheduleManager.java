/*
 * Delegates scheduling operations to the scheduling DAO and, once at startup, builds in-process
 * Distributed-IP execution providers that react to table-update events. On the first context
 * refresh, initAfter fills the shared client cache and applies scheduling preferences, then starts
 * a thread that reads metadata and registers one JMSExecutionProvider and FlowManager per D-IP
 * server component. The DAO-facing methods each open a SecurityContextHelper, make one DAO call
 * and destroy the helper in a finally block. processSASEvent parses event XML, touches a trigger
 * file and notifies the providers registered so far, so events that arrive before setup finishes
 * reach fewer providers.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;
import com.ralnoro.scheduler.api.servers.ip.engine.FlowManager;
import com.ralnoro.scheduler.api.servers.ip.engine.IPUtilities;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.JMSClusterSupport;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.JMSExecutionProvider;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.CommandLineJobRunner;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.DefaultLoadBalancer;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.JMSClientSupport;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.SASFolder;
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
 * The Schedule Manager delegates scheduling functionality to the scheduling DAO.
 * The Schedule Manager also maintains an in-memory instance of the Distributed-IP Scheduler.
 * The in-memory instance is combined with a JMS based master/slave engine configuration.
 */
public class ScheduleManager implements ApplicationListener<ContextRefreshedEvent> {
  /**
   * Source of the SecurityContextHelper built afresh in every DAO-facing method and in
   * setupPreferences; it must be set before the first context refresh, because initAfter calls
   * setupPreferences synchronously.
   */
  private UserSessionFactory _userSessionFactory;
  /**
   * Its getAuthServer() is the metadata server that the init thread searches twice: once for the
   * enable flag and once for the D-IP server components.
   */
  private UserContextInterface _metadataUser;
  /**
   * Every public scheduling call is forwarded here with a per-call security context as the first
   * argument.
   */
  private SchedulingDAOInterface _schedulingDAO;
  private SASPreferences _preferences;
  /**
   * When non-null and non-empty, replaces the persistence-root property of every D-IP server
   * before its provider is built; otherwise each server keeps the value from its own metadata.
   */
  private String _filePersistenceRootDir;
  private DAVContentServiceInterface _davContentService;
  private NavigationService _navigationContentService;
  private FolderService _folderContentService;
  private DocumentService _documentContentService;
  /**
   * The JMS credentials are copied into each D-IP server's properties in the init thread and into
   * the client cache under the jms.user and jms.password keys.
   */
  private String _jmsSecurityUsername;
  private String _jmsSecurityPassword;
  /**
   * Written by the init thread and read by processSASEvent on other threads; the copy-on-write
   * list lets event handling iterate while setup is still adding providers.
   */
  private List<JMSExecutionProvider> _jmsExecutionProviders = new CopyOnWriteArrayList<JMSExecutionProvider>();
  private ConfigurationServiceInterface _configService;
  private MailServiceInterface _mailService;
  private static final Logger LOG = Logger.getLogger(ScheduleManager.class);
  /**
   * Shared message bundle for log and exception texts; the keys used here must exist in it, or
   * getString throws MissingResourceException.
   */
  private static ResourceBundle rb = RB.getResources();

  /**
   * These injected values are copied unchanged into the environment Properties of the client cache
   * by updateCacheWithServiceRegistry; none of them is read anywhere else in this class.
   */
  private String trust_user;
  private String trust_password;
  /**
   * Must be non-null before initAfter runs, because updateCacheWithServiceRegistry calls isEmpty
   * on it; the cluster hosts and ports are added to the cache only when this string is non-empty.
   */
  private String omr_cluster_hosts;
  private String omr_cluster_ports;
  private String omr_host;
  private String omr_password;
  private String omr_port;
  private String omr_repository;
  private String omr_user;
  private String metadataDomain;
  private String midtierPlatformLevel;
  private String publishPassword;
  private String publishUser;
  private String serverAdminPassword;
  private String serverAdminUserid;
  private String webAnonymousUserid;
  private String webAnonymousPassword;
  /**
   * Optional shared map of property sets keyed by path; when it is null,
   * updateCacheWithServiceRegistry logs a warning and fills nothing.
   */
  private Map<String, Properties> clientCache;
  /**
   * Keeps the application object looked up during cache population; it stays null if that lookup
   * throws.
   */
  private Application clientAccess;
 
  public void setTrust_user(String trust_user) {this.trust_user = trust_user;}
  public void setTrust_password(String trust_password) {this.trust_password = trust_password;}
  public void setMetadataDomain(String metadataDomain) {this.metadataDomain = metadataDomain;}
  public void setOmr_cluster_hosts(String omr_cluster_hosts) {this.omr_cluster_hosts = omr_cluster_hosts;}
  public void setOmr_cluster_ports(String omr_cluster_ports) {this.omr_cluster_ports = omr_cluster_ports;}
  public void setOmr_host(String omr_host) {this.omr_host = omr_host;}
  public void setOmr_password(String omr_password) {this.omr_password = omr_password;}
  public void setOmr_port(String omr_port) {this.omr_port = omr_port;}
  public void setOmr_repository(String omr_repository) {this.omr_repository = omr_repository;}
  public void setOmr_user(String omr_user) {this.omr_user = omr_user;}
  public void setMidtierPlatformLevel(String midtierPlatformLevel) {this.midtierPlatformLevel = midtierPlatformLevel;}
  public void setPublishPassword(String publishPassword) {this.publishPassword = publishPassword;}
  public void setPublishUser(String publishUser) {this.publishUser = publishUser;}
  public void setServerAdminPassword(String serverAdminPassword) {this.serverAdminPassword = serverAdminPassword;}
  public void setServerAdminUserid(String serverAdminUserid) {this.serverAdminUserid = serverAdminUserid;}
  public void setWebAnonymousUserid(String webAnonymousUserid) {this.webAnonymousUserid = webAnonymousUserid;}
  public void setWebAnonymousPassword(String webAnonymousPassword) {this.webAnonymousPassword = webAnonymousPassword;}
 
  /**
   * The map is kept by reference, so the environment entry written during initAfter is visible to
   * every other holder of the same map.
   */
  public void setClientCache(Map<String, Properties> clientCache) {this.clientCache = clientCache;}
    
  /**
   * Set the UserContext for the Metadata User.
   *
   * @param metadataUser the UserContext for the Metadata User
   */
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
    _jmsSecurityPassword = jmsSecurityPassword;
  }

  /**
   * The configuration service is used twice: for the client-access registration during startup and
   * for the trigger-path settings of each table-update event.
   */
  @Autowired public void setConfigService(ConfigurationServiceInterface configService) {
    _configService = configService;
  }

  /**
   * Read only by setupPreferences, which runs once from initAfter; later changes to the stored
   * preferences are not re-read.
   */
  @Autowired public void setPreference(SASPreferences preferences) {_preferences = preferences;}

  /**
   * Handed to every FlowManager the init thread creates, so it must be injected before the context
   * refresh.
   */
  @Autowired public void setMailService(MailServiceInterface mailService) {
    _mailService = mailService;
  }

  /**
   * Initialize the service: populate the client cache, set up the preferences and
   * set up the Distributed-IP Scheduler on a separate thread.
   */
  public void initAfter() {
    // The two calls below run synchronously on the refreshing thread, so the cache and preferences
    // are in place when initAfter returns, while the D-IP setup finishes later on its own thread.
    LOG.debug("SchedulManager initAfter()");

    /* Populate the client cache with the environment properties */
    updateCacheWithServiceRegistry();
    setupPreferences();
      
    // Set up the Distributed-IP Scheduler on a separate thread
    Thread t = new Thread(new Runnable() {
      public void run() {
        // Holds a metadata or remote failure from either search so it can be logged once, after
        // the try block.
        Exception ex = null;
        
        try {
          // Setup the D-IP slaves (if any)
          boolean dipEnabled = true;
          // Check whether the Distributed-IP Scheduler is enabled in the SchedulingService configuration
          Filter filter = new Filter();
          // Selects the deployed component by its name plus a nested ClassIdentifier component;
          // only the first search result is examined for the enable flag.
          FilterComponent name = new FilterComponent(ServerUtilities.NAMEATTRIBUTENAME,
              0,"SchedulingService");
          FilterComponent classIdentifier = new FilterComponent("ClassIdentifier",
              0,"SchedulingService Platform");
          name.addComponent(classIdentifier);
          name.setAggregation(0);
          filter.setFilterComponent(name);
          filter.setType("DeployedComponent");
          List<MetadataInterface> results  =  _metadataUser.getAuthServer().search(filter);
          // D-IP stays enabled when no component matches, when no property set is named as
          // expected, or when the flag property is absent. If the flag appears more than once, the
          // last value wins. parseBoolean yields true only for "true" in any case, so a value such
          // as "yes" disables D-IP.
          if(results.size() != 0) {
            SoftwareComponentInterface schedulingService = (SoftwareComponentInterface)results.get(0);
            List<PropertySetInterface> propertySets = schedulingService.getPropertySets();
            for(PropertySetInterface propertySet : propertySets) {
              if(propertySet.getName().equals("Application Configuration")) {
                List<PropertyInterface> properties = propertySet.getSetProperties();
                for(PropertyInterface property : properties) {
                  if(property.getName().equals("Enable.Distributed-IP.Scheduler")) {
                    dipEnabled = Boolean.parseBoolean(property.getValue());
                  }
                }
              }
            }
          }
          // Disabled D-IP ends the thread quietly, with no providers registered and no log entry.
          if (dipEnabled == false) {
            return;
          }
  
          // Second search: server components whose ClassIdentifier equals the fixed value below;
          // each match becomes one D-IP server with its own provider.
          ServerInterface repos = _metadataUser.getAuthServer();
          Filter serverFilter = new Filter();
          serverFilter.setType(ServerUtilities.SERVERCOMPONENTNAME);
          FilterComponent fc = new FilterComponent("ClassIdentifier", 
              0,
              "c8b4baf0-5f9f-488e-ba76-1201e1e81aef");
          serverFilter.setFilterComponent(fc);
          List<MetadataInterface> dipServers = repos.search(serverFilter);
          // Without any matching server the thread ends here and _jmsExecutionProviders stays
          // empty, so later events notify nobody.
          if(dipServers.isEmpty())
            return;
    
          // Set up a Logger to bridge to the local logger
          ClientLogger logger = new ClientLogger() {
            // Fixed text logged together with the throwable by the first overload; the String
            // overload logs its own argument instead, because its parameter hides this field.
            String message = rb.getString("ScheduleManager.pip.ex.txt");
  
            // Maps java.util.logging levels by numeric value: 1000 and above (SEVERE) to error,
            // 900 to 999 to warn, 700 to 800 (CONFIG to INFO) to info, and everything else to
            // debug. A custom level of 850 therefore lands in debug, as do FINE (500) and finer
            // levels.
            public void logMessage(Level l, Throwable t) {
              if(l.intValue() >= Level.SEVERE.intValue()) {
                LOG.error(message, t);
              } else if(l.intValue() >= Level.WARNING.intValue()) {
                LOG.warn(message, t);
              } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                if(LOG.isInfoEnabled()) LOG.info(message, t);
              } else {
                if(LOG.isDebugEnabled()) LOG.debug(message, t);
              }
            }
            public void logMessage(Level l, String message) {
              if(l.intValue() >= Level.SEVERE.intValue()) {
                LOG.error(message);
              } else if(l.intValue() >= Level.WARNING.intValue()) {
                LOG.warn(message);
              } else if (l.intValue() <= Level.INFO.intValue() && l.intValue() >= Level.CONFIG.intValue()) {
                if(LOG.isInfoEnabled()) LOG.info(message);
              } else {
                if(LOG.isDebugEnabled()) LOG.debug(message);
              }
            }
          };
    
          // Each server is set up independently; a failure in one is logged and the loop moves on
          // to the next.
          for(MetadataInterface mi : dipServers) {
            ServerComponentInterface dipServer =(ServerComponentInterface)mi;
            // Now get the properties for dipServer into a Properties object for easy arg passing
            Properties dipProps = new Properties();
            List<PropertyInterface> properties = dipServer.getProperties();
            for(PropertyInterface property : properties) {
              // Copies every metadata property by key into a fresh Properties, so each server gets
              // its own settings and later overrides do not leak between servers.
              dipProps.setProperty(property.getKey(), property.getValue());
            }
            
            // With no cluster-name property, the name falls back to D-IPScheduler; it is also used
            // to build the command-line renderer name below.
            String clusterName = dipProps.getProperty("PIP.JGroupsClusterName", "D-IPScheduler");
            try {
              // Any exception thrown from here to the registration below is logged and skips to
              // the next server. In that case no provider is added for this server and its
              // command-line runner is not created.
              JMSClusterSupport cluster = new JMSClusterSupport(dipProps,clusterName,true);
              // The JMS credentials and the persistence-root override are set after the cluster
              // object is constructed but before the provider and the FlowManager receive
              // dipProps.
              dipProps.setProperty("JMSSecurityUserid", _jmsSecurityUsername);
              dipProps.setProperty("JMSSecurityPasswd", _jmsSecurityPassword);
              if(_filePersistenceRootDir!=null && _filePersistenceRootDir.length()>0) {
                // Override the persistence root directory property
                dipProps.setProperty("PIP.PersistenceAreaRoot", _filePersistenceRootDir);
              }
              // Start the local in memory D-IP server
              JMSExecutionProvider provider = 
                  new JMSExecutionProvider(logger, 
                      dipProps, 
                      cluster, 
                      _davContentService,
                      _documentContentService,
                      _folderContentService,
                      _navigationContentService);
              // The FlowManager is given the same dipProps and the mail service; the provider
              // becomes visible to event handling only after these steps succeed.
              FlowManager manager = FlowManager.createFlowManager(provider, logger);
              manager.setServerConfig(dipProps);
              manager.setMailService(_mailService);
              // Registration order follows the order of the search results; processSASEvent
              // notifies providers in this order.
              _jmsExecutionProviders.add(provider);
            } catch(Exception e) {
              String s = 
                  MessageFormat.format(
                      "Failed to initialize JGroups cluster and JMS objects for ''{0}'' Distributed-IP Scheduler.",
                      dipServer.getName());
              LOG.error(s, e);
              continue;
            }

            // Setup the default D-IP job runner for command-line jobs
            boolean defaultCommandLineEnabled = Boolean.parseBoolean(System.getProperty("sas.dip.defaultJobRunner.enabled",  "false"));
            if (defaultCommandLineEnabled) {
            try {
              // For example, the default cluster name gives the renderer name
              // CommandLine-Renderer_D-IPScheduler, so each cluster gets its own runner name.
              String rendererName = "CommandLine-Renderer_" + clusterName;
              CommandLineJobRunner jobRunner = new CommandLineJobRunner(rendererName);
              // Hard kill is allowed unless the server properties say otherwise; the IPUtilities
              // helpers fall back to the given default when a key is missing.
              boolean hardKillAllowed = IPUtilities.getBooleanValue(dipProps, "sas.dip.commandLine.hardKillAllowed", true, logger);
              jobRunner.setHardKillAllowed(hardKillAllowed);
              // Defaults when the properties lack a value: 10 jobs at most, waiting begins after 2
              // jobs, and the wait runs from 2000 ms up to 20000 ms.
              int maxJobs = IPUtilities.getIntegerValue(dipProps, "MaxJobs", 10, logger);
              int maxJobsBeforeDelay = IPUtilities.getIntegerValue(dipProps, "JobCountBeforeWait", 2, logger);
              long baseWait = IPUtilities.getLongValue(dipProps, "BaseWaitTimeMS", 2000L, logger);
              long maxWait = IPUtilities.getLongValue(dipProps, "MaxWaitTimeMS", 20000L, logger);
              // Note the argument order of DefaultLoadBalancer: maxJobs, baseWait, maxWait, then
              // maxJobsBeforeDelay, which differs from the order in which the values are read
              // above.
              new JMSClientSupport(
                      dipProps,
                      logger,
                      jobRunner,
                      new DefaultLoadBalancer(maxJobs, baseWait, maxWait, maxJobsBeforeDelay));
            } catch(Exception e) {
              // A runner failure is only logged: the provider for this server was already
              // registered above and stays in use.
              String s = 
                  MessageFormat.format(
                      "Failed to initialize command-line job runner for ''{0}'' Distributed-IP Scheduler.",
                      dipServer.getName());
              LOG.error(s, e);
            }
            }
          }
        } catch (ServiceException e) {
          // Only these two checked exceptions are kept for the log below; an unchecked exception
          // outside the per-server try blocks ends the thread without that message.
          ex = e;
        } catch (RemoteException e) {
          ex = e;
        }
        
        if (ex!=null) {
          LOG.error(rb.getString("ScheduleManager.init.ex.txt"), ex);
        }
      }
    }, "ScheduleManager-init-thread");
    
    // initAfter returns right after this, so callers cannot assume any provider exists yet.
    t.start();
  }

  /**
   * Every DAO-facing method below follows this shape: a new helper per call, one DAO call, and in
   * the catch the SchedulingException goes to Util.throwSchedulingExceptionHolder. The finally
   * block destroys the helper on success and on failure; the null check covers a constructor that
   * throws.
   */
  public List<SchedulerServerInfo> getSchedulingServers(int type) throws SchedulingExceptionHolder {
    List<SchedulerServerInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getSchedulingServers(securityContextHelper, type);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * Starts as false, so a false answer and a DAO that returns false look the same to the caller.
   */
  public boolean isValidScheduler(SchedulerServerInfo sinfo) throws SchedulingExceptionHolder {
    boolean result = false;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.isValidScheduler(securityContextHelper, sinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Forwards to the DAO's second connect method with scoping fixed to false and null history
   * limits turned into 0. A false result becomes a SchedulingException that the catch below
   * converts. The method returns the same scheduler object it was given.
   */
  public SchedulerServerInfo connectToSchedulingServer(SchedulerServerInfo scheduler,
      String user, String password, String timezone, 
      String stdout, String stderr, 
      String flowDefDir, Integer maxHistory, Integer maxHistoryPerFlow) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user, password, timezone,
          stdout, stderr, false, flowDefDir, (maxHistory==null?0:maxHistory), (maxHistoryPerFlow==null?0:maxHistoryPerFlow));
      if (!success) {
        throw new SchedulingException("Failed to connect to the scheduling server.");
      }
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return scheduler;
  }

  /**
   * Same as the method above, except that the caller's scoping flag is passed through instead of
   * false.
   */
  public SchedulerServerInfo connectToSchedulingServer2(SchedulerServerInfo scheduler,
      String user, String password, String timezone, 
      String stdout, String stderr, boolean scoping,
      String flowDefDir, Integer maxHistory, Integer maxHistoryPerFlow) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      boolean success = _schedulingDAO.connectToSchedulingServer2(securityContextHelper, scheduler, user, password, timezone,
          stdout, stderr, scoping, flowDefDir, (maxHistory==null?0:maxHistory), (maxHistoryPerFlow==null?0:maxHistoryPerFlow));
      if (!success) {
        throw new SchedulingException("Failed to connect to the scheduling server.");
      }
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return scheduler;
  }

  /**
   * No result is returned; a DAO failure surfaces only through the holder thrown from the catch.
   */
  public void disconnectFromSchedulingServer(SchedulerServerInfo sinfo) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.disconnectFromSchedulingServer(securityContextHelper, sinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }

  /**
   * The type and subType values are passed to the DAO unchanged; their meaning is decided there.
   */
  public List<BatchServerInfo> getBatchServers(int type, int subType) throws SchedulingExceptionHolder {
    List<BatchServerInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getBatchServers(securityContextHelper, type, subType);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * As with isValidScheduler, false is both the default and a possible DAO answer.
   */
  public boolean isValidBatchServer(BatchServerInfo bsinfo) throws SchedulingExceptionHolder {
    boolean result = false;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.isValidBatchServer(securityContextHelper, bsinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Starts as an empty string rather than null, so callers can get "" when the DAO returns no
   * template text.
   */
  public String getJCLTemplate(BatchServerInfo bsinfo) throws SchedulingExceptionHolder {
    String result = "";
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getJCLTemplate(securityContextHelper, bsinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * Returns the DAO's list as is, without copying or filtering it.
   */
  public List<JobInfo> getDeployedJobs() throws SchedulingExceptionHolder {
    List<JobInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getDeployedJobs(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * The DAO decides which jobs count as being in a flow; this wrapper only adds the security
   * context.
   */
  public List<JobInfo> getDeployedJobsInFlow() throws SchedulingExceptionHolder {
    List<JobInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getDeployedJobsInFlow(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Counterpart of the method above, for jobs that are not in a flow.
   */
  public List<JobInfo> getDeployedJobsNotInFlow() throws SchedulingExceptionHolder {
    List<JobInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getDeployedJobsNotInFlow(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Jobs are looked up for the given flow; a null flow is passed through to the DAO.
   */
  public List<JobInfo> getDeployedJobsForFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
    List<JobInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getDeployedJobsForFlow(securityContextHelper, finfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * The job and its flow go to the DAO together; the result type comes from the LSF model package.
   */
  public JFJob getLSFJobFromPlatformPM(JobInfo job, FlowInfo finfo) throws SchedulingExceptionHolder {
    JFJob result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getLSFJobFromPlatformPM(securityContextHelper, job, finfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Returns the handler list for the given flow as the DAO builds it.
   */
  public List<JFHandler> getFlowHandlersFromPlatformPM(FlowInfo flow) throws SchedulingExceptionHolder {
    List<JFHandler> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowHandlersFromPlatformPM(securityContextHelper, flow);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The flow identifier is passed through unchanged.
   */
  public RowData getFlowData(String flowId) throws SchedulingExceptionHolder {
    RowData result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowData(securityContextHelper, flowId);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * History for a single flow; getFlowHistoryList below covers several flows at once.
   */
  public List<FlowHistory> getFlowHistory(FlowInfo flow) throws SchedulingExceptionHolder {
    List<FlowHistory> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowHistory(securityContextHelper, flow);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  
  /**
   * The scheduler, user id, flow list and count all go to the DAO unchanged; any limiting by count
   * happens there.
   */
  public List<FlowHistory> getFlowHistoryList(SchedulerServerInfo sinfo, String userid, List<FlowInfo> flowNames, int count) throws SchedulingExceptionHolder {
    List<FlowHistory> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowHistoryList(securityContextHelper, sinfo, userid, flowNames, count);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Language and country are passed as separate strings, so the DAO picks the locale for the
   * display name.
   */
  public String getFlowEventDisplayName(DisplayInfo event, String language, String country) throws SchedulingExceptionHolder {
    String result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowEventDisplayName(securityContextHelper, event, language, country);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Writes through the DAO within the per-call security context and returns nothing.
   */
  public void updatePreference(PreferenceInfo pinfo) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.updatePreference(securityContextHelper, pinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * The start and end calendars bound the query; both are passed through without checks.
   */
  public List<Calendar> getHolidays(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
    List<Calendar> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getHolidays(securityContextHelper, startQuery, endQuery);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Same range contract as getHolidays, but for outages.
   */
  public List<Calendar> getOutages(Calendar startQuery, Calendar endQuery) throws SchedulingExceptionHolder {
    List<Calendar> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getOutages(securityContextHelper, startQuery, endQuery);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The flow, the date range and the count are all forwarded; the DAO computes the dates.
   */
  public List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar startQuery, Calendar endQuery, int count) throws SchedulingExceptionHolder {
    List<Calendar> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getNextScheduledDates(securityContextHelper, flow, startQuery, endQuery, count);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Looks up by identifier; getFlowByName below looks up by name.
   */
  public FlowInfo getFlowInfo(String flowId) throws SchedulingExceptionHolder {
    FlowInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowInfo(securityContextHelper, flowId);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Returns all flows that the DAO yields for the current security context.
   */
  public List<FlowInfo> getFlows() throws SchedulingExceptionHolder {
    List<FlowInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlows(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Name-based counterpart of getFlowInfo.
   */
  public FlowInfo getFlowByName(String flowName) throws SchedulingExceptionHolder {
    FlowInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowByName(securityContextHelper, flowName);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The responsible-party string is the only filter and is passed through as given.
   */
  public List<FlowInfo> getFlowsByParty(String responsibleParty) throws SchedulingExceptionHolder {
    List<FlowInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getFlowsByParty(securityContextHelper, responsibleParty);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The DAO decides what counts as scheduled; this wrapper only supplies the context.
   */
  public List<FlowInfo> getScheduledFlows() throws SchedulingExceptionHolder {
    List<FlowInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getScheduledFlows(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Looks up a single job by identifier.
   */
  public JobInfo getJobInfo(String jobId) throws SchedulingExceptionHolder {
    JobInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getJobInfo(securityContextHelper, jobId);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Returns jobs and flows in one list typed as JobInfo, as the DAO supplies them.
   */
  public List<JobInfo> getAllDeployedJobsAndFlows() throws SchedulingExceptionHolder {
    List<JobInfo> result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.getAllDeployedJobsAndFlows(securityContextHelper);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The uniqueness flag is forwarded, so any renaming to avoid a duplicate name happens in the
   * DAO.
   */
  public JobInfo createDeployedJob2(JobInfo jinfo, boolean modifyNameForUniqueness) throws SchedulingExceptionHolder {
    JobInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.createDeployedJob2(securityContextHelper, jinfo, modifyNameForUniqueness);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Builds the job from separate parts rather than a JobInfo; every argument goes to the DAO
   * unchanged.
   */
  public JobInfo createDeployedJob(String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer, SASFolder sasFolder, 
      DisplayInfo associatedJob, String jobArgs) throws SchedulingExceptionHolder {
    JobInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.createDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness, batchServer, 
          sasFolder, associatedJob, jobArgs);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Variant that takes a source file name and a deployment directory instead of an associated job.
   */
  public JobInfo createDataStepDeployedJob(String jobName, boolean modifyNameForUniqueness, BatchServerInfo batchServer, SASFolder sasFolder, 
      String sourceFileName, DirectoryInfo deploymentDirectory) throws SchedulingExceptionHolder {
    JobInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.createDataStepDeployedJob(securityContextHelper, jobName, modifyNameForUniqueness, batchServer, 
          sasFolder, sourceFileName, deploymentDirectory);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Update and delete below return nothing; their failures surface only as holders.
   */
  public void updateDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.updateDeployedJob(securityContextHelper, jinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }

  public void deleteDeployedJob(JobInfo jinfo) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.deleteDeployedJob(securityContextHelper, jinfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }

  /**
   * Creates a flow from a prepared FlowInfo; createFlow below builds one from separate parts.
   */
  public FlowInfo createFlow2(FlowInfo info, boolean modifyNameForUniqueness) throws SchedulingExceptionHolder {
    FlowInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.createFlow2(securityContextHelper, info, modifyNameForUniqueness);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * The job list and the trigger event are passed by reference to the DAO.
   */
  public FlowInfo createFlow(String flowName, boolean modifyNameForUniqueness, SchedulerServerInfo scheduler, 
      SASFolder sasFolder, List<JobInfo> jobs, TriggerEventInfo triggerEvent) throws SchedulingExceptionHolder {
    FlowInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.createFlow(securityContextHelper, flowName, modifyNameForUniqueness, scheduler, sasFolder, jobs, triggerEvent);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * Writes the changed flow back through the DAO.
   */
  public void updateFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.updateFlow(securityContextHelper, finfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }

  /**
   * The flag selects the DAO call: true removes the flow through deleteFlow, false calls
   * deleteFlowFromStorage instead.
   */
  public void deleteFlow(FlowInfo flow, boolean removeFromScheduler) throws SchedulingExceptionHolder {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      if(removeFromScheduler) 
        _schedulingDAO.deleteFlow(securityContextHelper, flow);
      else
        _schedulingDAO.deleteFlowFromStorage(securityContextHelper, flow);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Returns the DAO's result set for the scheduling attempt unchanged.
   */
  public SchedulerResultSet scheduleFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
    SchedulerResultSet result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.scheduleFlow(securityContextHelper, finfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  /**
   * errorOnDelete is forwarded so the DAO decides how a failed delete during rescheduling is
   * treated.
   */
  public SchedulerResultSet rescheduleFlow(FlowInfo finfo, boolean errorOnDelete) throws SchedulingExceptionHolder {
    SchedulerResultSet result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.rescheduleFlow(securityContextHelper, finfo, errorOnDelete);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }

  
  /**
   * Returns the FlowInfo that the DAO hands back, which need not be the instance passed in.
   */
  public FlowInfo unscheduleFlow(FlowInfo finfo) throws SchedulingExceptionHolder {
    FlowInfo result = null;
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      result = _schedulingDAO.unscheduleFlow(securityContextHelper, finfo);
    } catch (SchedulingException e) {
      Util.throwSchedulingExceptionHolder(e); // This will throw a holder
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
    return result;
  }
  /**
   * Namespace that the root's name attribute and the Body element must carry to be found.
   */
  private static final String SASEVENT_NS = "http://www.ralnoro.com/xml/namespace/services.events-1.1";
  /**
   * Handles one event XML string. Only a data-changed event with an UPDATED action and a non-empty
   * table id leads to a trigger file and provider notification; other valid events return after a
   * debug line. Parse, I/O and format errors are logged rather than thrown.
   */
  public void processSASEvent(String sasEvent) {
    // Kept outside the try so the finally block can close it after any outcome.
    StringReader stringReader = null;
    Exception ex = null;
    try {
      stringReader = new StringReader(sasEvent);
      DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
      domFactory.setNamespaceAware(true); // never forget this!
      // Reject DOCTYPE declarations so no external entities are resolved
      domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      // Entity references stay as nodes rather than being replaced by their text.
      domFactory.setExpandEntityReferences(false);
      DocumentBuilder builder = domFactory.newDocumentBuilder();
      // Malformed XML surfaces as SAXException and is logged with its stack trace in the finally
      // block.
      Document document = builder.parse(new InputSource(stringReader));
      Element rootElement = document.getDocumentElement();
      // getLocalName gives the element name only because the factory is namespace-aware; a
      // non-namespace-aware parse would return null here and every event would be rejected.
      if (!"Event".equals(rootElement.getLocalName())) {
        throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.invalid.ex.txt"));
      }
      
      // Under XML namespace rules an unprefixed attribute has no namespace, so the name attribute
      // must carry an explicit prefix bound to the event namespace or the event is rejected.
      Attr eventNameAttr = rootElement.getAttributeNodeNS(SASEVENT_NS, "name");
      if (eventNameAttr == null) {
        throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.name.ex.txt"));
      }
      String eventName = eventNameAttr.getValue();
      // The event name is compared case-insensitively; a different event returns quietly without
      // error.
      if ("SAS.DATA.DATACHANGED".equalsIgnoreCase(eventName) == false) {
        if(LOG.isDebugEnabled()) LOG.debug("Ignoring SAS event with event name: " + eventName);
        return;
      }
      // The search covers all descendants, not just children, so a second Body anywhere in the
      // document also causes rejection.
      NodeList nodeList = rootElement.getElementsByTagNameNS(SASEVENT_NS, "Body");
      if (nodeList.getLength() != 1) {
        throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.body.ex.txt"));
      }
      Element bodyElement = (Element)nodeList.item(0);
      // This lookup is by qualified tag name without a namespace, and only the first match is
      // used; an event with no such element returns silently.
      nodeList = bodyElement.getElementsByTagName("sas-data-integration");
      if (nodeList.getLength() > 0) {
        Element elem = (Element) nodeList.item(0);
        String action = elem.getAttribute("action");
        // The action is compared case-insensitively; getAttribute gives an empty string when the
        // attribute is absent, so a missing action is ignored like any other non-update.
        if ("UPDATED".equalsIgnoreCase(action) == false) {
          if(LOG.isDebugEnabled()) LOG.debug("Ignoring SAS event with action: " + action);
          return;
        }
        nodeList = elem.getElementsByTagName("data-table");
        // Only the first data-table is used; without one, the event ends with no file and no
        // notification.
        if (nodeList.getLength() > 0) {
          elem = (Element) nodeList.item(0);
          String tableId =elem.getAttribute("metadata-id");
          String tableName =elem.getAttribute("name");
          // An absent metadata-id attribute comes back as an empty string and is rejected here,
          // before any file path is built.
          if (tableId==null || tableId.length()==0) {
            throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.missing.tableid.ex.txt"));
          }
        
          
          if(LOG.isInfoEnabled()) 
            LOG.info(MessageFormat.format(
                rb.getString("ScheduleManager.sasEvent.updateTable.ex.fmt"),
                tableName,
                tableId));

          // Update WRITE path if it's configured.

          Application app =_configService.getApplication("SAS Application Infrastructure");
          // Without the application entry, neither the trigger file nor the provider notification
          // happens.
          if(app != null) {
            String writepath = app.getSetting("Scheduler.FileEventTrigger.WritePath");
            // The write path is optional; when it is unset, file creation is skipped but providers
            // can still be notified through the read path.
            if (writepath!=null && writepath.length()>0) {
              // write an empty file named tableId
              File file = new File(writepath);
              // This exception leaves the method through the catch below, so the read-path
              // notification is skipped as well.
              if (!file.exists()) {
                throw new IllegalArgumentException(rb.getString("ScheduleManager.sasEvent.writePath.invalid.ex.txt"));
              }
              File tableFile = new File(file, tableId);
              // For example, with write path /data/trig, the table id ../etc/x resolves to
              // /data/etc/x, which does not start with /data/trig/, so it is rejected.
              if (!isInsideDirectory(file, tableFile)) {
                throw new IllegalArgumentException("Invalid table identifier in SAS event: " + tableId);
              }
              file = tableFile;
              try {
                // Creates an empty file, truncating one left by an earlier event for the same
                // table. A failure to create it is logged, and the providers are still signalled.
                OutputStream outputStream = new FileOutputStream(file);
                // Opening and closing at once leaves a zero-length file; nothing is ever written
                // to it.
                outputStream.close();
              } catch (IOException e) {
                LOG.error("Unable to create the trigger file " + file.getPath() + ".", e);
              }
            }
            
            // Signal the update to all D-IP execution providers
            String readpath = app.getSetting("Scheduler.FileEventTrigger.ReadPath");
            // Providers get a path built from the read-path setting and the table id, which may
            // differ from the file just written under the write path.
            if (readpath!=null && readpath.length()>0) {
              File file = new File(readpath, tableId);
              if (!isInsideDirectory(new File(readpath), file)) {
                throw new IllegalArgumentException("Invalid table identifier in SAS event: " + tableId);
              }
              // Iterates a snapshot of the list, so providers added by the init thread during this
              // loop are seen only by later events.
              for(JMSExecutionProvider provider : _jmsExecutionProviders) {
                // A provider that throws an unchecked exception ends the loop, and later providers
                // are not notified for this event.
                provider.handleSASEvent(file.getPath());
              }
            }
          }
        }
      }
    } catch (ParserConfigurationException e) {
      // The three checked failures are collected and logged once in finally with the stack trace
      // and a fixed bundle message.
      ex = e;
    } catch (SAXException e) {
      ex = e;
    } catch (IOException e) {
      ex = e;
    } catch (IllegalArgumentException e) {
      // Format errors log only their message, with no stack trace and no fixed prefix.
      LOG.error(e.getMessage());
    } finally {
      if (ex!=null) {
        LOG.error(rb.getString("ScheduleManager.sasEvent.ex.txt"), ex);
      }
      // Closing releases the reader whether the event was handled, ignored or rejected.
      if (stringReader!=null) {
        stringReader.close();
      }
    }
  }

  /**
   * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
   * test. The canonicalisation can throw IOException, which processSASEvent catches and logs.
   */
  private static boolean isInsideDirectory(File dir, File file) throws IOException {
    String base = dir.getCanonicalPath();
    // The trailing separator stops sibling directories matching: /data/trig must not accept
    // /data/trig2/x. It also makes the directory itself, reached through a table id of ".", fail
    // the test.
    if (!base.endsWith(File.separator)) {
      base = base + File.separator;
    }
    return file.getCanonicalPath().startsWith(base);
  }

  /**
   * Unlike the wrappers above, this and the next five methods do not catch anything, so a
   * SchedulingException reaches the caller unconverted, and the helper is still destroyed in
   * finally.
   */
  public void deleteDeployedFlowObject(String id) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.deleteDeployedFlowObject(securityContextHelper, id);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Same contract as the delete above: no conversion to a holder, and the helper is released in
   * finally.
   */
  public void renameDeployedFlowObject(String id, String newName) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;

    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.renameDeployedFlowObject(securityContextHelper, id, newName);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * The return inside try still runs the finally block, so the helper is destroyed before the
   * caller receives the copy.
   */
  public DisplayInfo copyDeployedFlowObject(String id, String location) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      return _schedulingDAO.copyDeployedFlowObject(securityContextHelper, id, location);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }

  /**
   * Job-object counterpart of deleteDeployedFlowObject, with the same unconverted exception
   * contract.
   */
  public void deleteDeployedJobObject(String id) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.deleteDeployedJobObject(securityContextHelper, id);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Job-object counterpart of renameDeployedFlowObject.
   */
  public void renameDeployedJobObject(String id, String newName) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      _schedulingDAO.renameDeployedJobObject(securityContextHelper, id, newName);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Job-object counterpart of copyDeployedFlowObject; the finally block runs before the value is
   * returned.
   */
  public DisplayInfo copyDeployedJobObject(String id, String location) throws SchedulingException {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      return _schedulingDAO.copyDeployedJobObject(securityContextHelper, id, location);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Derives the service-registry URL from the client-access registration, or builds one from
   * fallbacks. It then merges that URL and the injected connection and credential values into the
   * environment entry of the client cache.
   */
  private void updateCacheWithServiceRegistry() {
    String wip_host = null;
    String wip_port = null;
    String wip_protocol = null;
    String registry_url = null;
    try {
      // Any exception in this block, including a null application or registration, only logs a
      // warning. Values assigned before the failure are kept and used by the fallback below.
      clientAccess = _configService.getApplication("Web Infra Platfrm ClntAccss 9.4");
      ApplicationRegistration registration = clientAccess.getRegistration();
      wip_host = registration.getHost();
      int port = registration.getPort();
      wip_port = Integer.toString(port);
      wip_protocol = registration.getProtocol();
      registry_url = registration.getUrl() + "/remote/ServiceRegistry";
    } catch (Exception e) {
      LOG.warn("failed to load SASWIPClientAccess properties, attempting to sythesize");
    }
    // The fallback runs only when no usable URL was found, and it fills each missing part on its
    // own.
    if (!StringUtils.hasText(registry_url)) {
      if (!StringUtils.hasText(wip_host)) {
        // attempt to get the host from a system property
        wip_host = System.getProperty("sas.auto.publish.host");
      }
      // Host order: registration, then the auto-publish host system property, then the local host
      // address, and finally the literal localhost if that lookup fails.
      if(!StringUtils.hasText(wip_host))
        try {
          wip_host = InetAddress.getLocalHost().getHostAddress();
        } catch(UnknownHostException e) {
          LOG.warn("failed to determine sas.auto.publish.host, using localhost", e);
          wip_host = "localhost";
         }
      if (!StringUtils.hasText(wip_port)) {
        wip_port = System.getProperty("sas.auto.publish.port");
      }
      if (!StringUtils.hasText(wip_protocol)) {
        wip_protocol = "http";
      }
      registry_url = wip_protocol + "://" +  wip_host  + ":" + wip_port + "/SASWIPClientAccess/remote/ServiceRegistry";
      
    }
    // When the map is null, none of the values below reach other components through the cache.
    if(clientCache != null) {
      final String key = "/sas/properties/environment";
      // An existing entry is updated in place, so keys that were set earlier and are not listed
      // below survive.
      Properties env = clientCache.get(key);
      if(env == null) {
        env = new Properties();
      }
      env.put("registry.url",registry_url);
      env.put("omr_host", omr_host);
      env.put("omr_password", omr_password);
      env.put("omr_port", omr_port);
      env.put("omr_repository", omr_repository);
      env.put("omr_user", omr_user);
      // trust_user is stored under both secure.user and secure.userid, and omr_host and omr_port
      // under both underscore and dotted keys, so readers using either spelling find them.
      env.put("secure.user", trust_user);
      env.put("secure.password", trust_password);
      env.put("jms.user", _jmsSecurityUsername);
      env.put("jms.password", _jmsSecurityPassword);
      env.put("metadata.domain", metadataDomain);
      env.put("midtier.platform.level", midtierPlatformLevel);
      env.put("publish.password", publishPassword);
      env.put("publish.user", publishUser);
      env.put("secure.userid", trust_user);
      env.put("server.admin.password", serverAdminPassword);
      env.put("server.admin.userid", serverAdminUserid);
      env.put("web.anonymous.userid", webAnonymousUserid);
      env.put("web.anonymous.password", webAnonymousPassword);
      env.put("omr.host", omr_host);
      env.put("omr.port", omr_port);
      // The cluster ports are added together with the hosts, even if the ports string itself is
      // empty.
      if(!omr_cluster_hosts.isEmpty()) {
        env.put("omr_cluster_hosts",omr_cluster_hosts);
        env.put("omr_cluster_ports",omr_cluster_ports);
      }
      // Putting the entry back also covers the case where a new Properties object was created
      // above.
      clientCache.put(key,env);
      if(LOG.isDebugEnabled()) {
        LOG.debug("ScheduleManager cache properties:");
        
        for (String propkey : env.stringPropertyNames()) {
          // Masking goes by key name: only keys containing the lowercase text password are hidden,
          // so the other values appear in the debug log.
          String value = propkey.contains("password")?"xxxxxxxx":env.getProperty(propkey);
          LOG.debug("     "+key+" : "+propkey+" => "+value);
        }
      }
    } else {
      LOG.warn("No clientCache ... can't populate with required env values");
    }
  }

  /**
   * Applies three scheduling preferences to ServerUtilities once at startup. Defaults are true for
   * the log-file prefix, true for the output file and false for the app-server resource.
   */
  private void setupPreferences() {
    SecurityContextHelper securityContextHelper = null;
    try {
      securityContextHelper = new SecurityContextHelper(_userSessionFactory);
      // ServerUtilities is built from the helper's local session and user contexts, so this must
      // happen before the helper is destroyed in finally.
      ServerUtilities serverUtilities = new ServerUtilities(securityContextHelper.getLocalSessionContext(), securityContextHelper.getLocalUserContext());
      // Boolean.valueOf(String) is true only for "true" in any case, so any other stored text
      // turns the option off.
      boolean flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobLogfilePrefixed", Boolean.toString(true)));
      serverUtilities.setAllowFlowPrefixForLogfile(flag);
      flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.jobOutputfile", Boolean.toString(true)));
      serverUtilities.setOutputfile(flag);
      flag = Boolean.valueOf(_preferences.getPreference("sas.svcs.SchedulingService.schedulerPMAppServerResource", Boolean.toString(false)));
      serverUtilities.setAppServerResource(flag);
    } catch (SchedulingException e) {
      // Failures are logged only at debug level; settings applied before the failure stay in
      // effect, and the rest are left as ServerUtilities had them.
      if(LOG.isDebugEnabled()) LOG.debug("ScheduleManager setupPreferences aborted",e);
    } catch (SchedulerException e) {
      if(LOG.isDebugEnabled()) LOG.debug("ScheduleManager setupPreferences aborted",e);
    } finally {
      if (securityContextHelper!=null) {
        securityContextHelper.destroy();
      }
    }
  }
  
  /**
   * Guards against repeated refresh events, which Spring can publish more than once, for instance
   * on a context refresh; reads and writes are not synchronized.
   */
  private Boolean contextRefreshedEventCalled = false;
  @Override
  public void onApplicationEvent(ContextRefreshedEvent event) {
    // run initAfter() only on the first context refresh
    if(false == contextRefreshedEventCalled) {
      if(LOG.isDebugEnabled()) LOG.debug("ScheduleManager ContextRefreshedEvent processed.");
      // The flag is set before initAfter runs, so a failure inside initAfter does not lead to a
      // retry on a later refresh.
      contextRefreshedEventCalled = true;
      initAfter();
    }else {
      if(LOG.isDebugEnabled()) LOG.debug("ScheduleManager ContextRefreshedEvent processed and ignored, already processed initAfter().");
    }
  }
}
