package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.util.HadoopServerHolder;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.shared.spi.IPropertyBackedPreferencesService;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Builds the single Hadoop server from the metadata server named by sasdm.hive.server. It adds
 * Oozie settings, JDBC and sqoop connector properties, Hive discovery settings and user
 * preferences. A server already held by HadoopServerHolder is returned instead.
 */
public class HadoopServerDAO extends ServerDAOBase<IHadoopServer> {

  // creates a logger for this class
  private static Logger logger = LoggerFactory.getLogger(HadoopServerDAO.class);

  private static final String HADOOP_CONFIG_DEFAULT_QUEUE = "mapred.job.queue.name";

  // constant name of metadata key containing a generic server's host name
  private static final String METADATA_KEY_SERVER_NAME = "SERVER";

  // key used to access metadata that may hold the DFS http address in the
  // string structure http://<host>:<port>
  private static final String METADATA_KEY_ADV_DFS_ADDRESS = "DFSHttpAddress";

  // metadata key accessing the address of a JobTracker in the
  // string structure http://<host>:<port>
  private static final String METADATA_KEY_ADV_JOB_TRACKER = "JobTrackerHttpAddress";

  private static final String METADATA_KEY_OOZIE_HOST_NAME = "HostName";

  private static final String METADATA_KEY_OOZIE_PORT = "Port";

  private static final String METADATA_KEY_OOZIE_PROTOCOL = "ApplicationProtocol";

  // optional lookup item for the oozie url suffix
  private static final String METADATA_KEY_ADV_OOZIE_URL_SUFFIX = "urlSuffix";

  private static final String DEFAULT_OOZIE_URL_SUFFIX = "/oozie";

  private static final String DEFAULT_OOZIE_PROTOCOL = "http";

  private static final int DEFAULT_OOZIE_PORT = 11000;

  // Oozie metadata has an advanced property holding the Oozie workflow location
  private static final String METADATA_KEY_OOZIE_WORKFLOW_PATH = "Workflow";

  // used to identify the url entry in a map of oozie options from the metadata
  private static final String oozieUrlPropertyMapKey = "url";

  // used to identify the properties entry in a map of oozie options from the metadata
  private static final String ooziePropertiesMapKey = "properties";

  // this pattern matches sqoop.connector properties that have any token after a third dot.  Tokens
  // with 'jdbc' in the middle will be handled by the _jdbcPropertyPattern in the ServerDAOBase
  private static final Pattern connectionManagerPattern = Pattern.compile("^sqoop\\.connector\\.(.+)$");

  @Resource(name = "dmPropBackPreferencesService")
  protected IPropertyBackedPreferencesService preferencesService;

  @Resource(name = "dmHadoopConfigService")
  protected IHadoopConfigurationService hadoopConfigurationService;


  /**
   * Returns null, not an empty list, when no server can be built, so callers must check for null.
   */
  @Override
  public List<IHadoopServer> getServers() {
    IServer server = getServer();
    if (server == null) {
      // ImpalaServerDAO returns an empty list in the same case; the two DAOs differ here.
      return null;
    }
    return Arrays.asList(new IServer[]{server});
  }

  @Override
  public IHadoopServer getServer() {
    // A held server is returned as is, without a metadata lookup and without re-resolving
    // preferences or discovery settings.
    IHadoopServer held = HadoopServerHolder.get();
    if (held != null) {
      return held;
    }

    // Need to query metadata to build a hadoop server
    Properties configOptions = getConfigurationOptionsForApplication();

    // hive is the root of the Hadoop server hierarchy
    String hiveServerMetadataName = configOptions.getProperty("sasdm.hive.server");
    // A missing Hive server name is fatal, whereas a missing Oozie server name only logs a
    // warning.
    if (hiveServerMetadataName == null) {
      throw new IllegalStateException(
          "Unable to find the Hive Server configuration.  "
              + "Is the Hive Server Name property set in the application configuration?");
    }

    // the oozie server is used further down to build the oozie settings
    String oozieServerMetadataName = configOptions.getProperty("sasdm.oozie.server");
    // The Oozie lookup never throws, so a missing or failing Oozie server leaves the Oozie URL and
    // workflow path null.
    ServerInterface oozieServer = getOozieServer(oozieServerMetadataName);

    // find the hadoop server instance defined in the configuration
    ServerInterface hiveServer = null;
    try {
      hiveServer = getOmrUtils().findServer(
          hiveServerMetadataName,
          getUserSessionFactory().getLocalUser());
    } catch (Exception e) {
      throw new RuntimeException(
          "Error returned while attempting to find hadoop server metadata for "
              + hiveServerMetadataName,
          e);
    }

    // TODO Extract code that pulls the attributes into a new class/method
    Map<String, String> properties = getOmrUtils().getAllProperties(hiveServer);

    if (properties == null) {
      logger.warn(
          "Unable to retrieve properties for server component '{}'.  "
              + "Check the application configuration settings and "
              + "ensure the Hive server name specified matches a defined Hadoop server instance.",
          hiveServer);
      // Missing properties give a null server rather than an exception, which getServers turns
      // into a null list.
      return null;
    }

    String description = properties.get("description");
    String name = properties.get("name");
    String hostName = properties.get(METADATA_KEY_SERVER_NAME);
    // No default port here: a missing or non-numeric port throws NumberFormatException out of this
    // method.
    int port = Integer.parseInt(properties.get("port"));

    String authDomain = properties.get("authDomain");
    String authType = properties.get("authType");

    // hdfs connection advanced properties
    String hdfsLocation = properties.get(METADATA_KEY_ADV_DFS_ADDRESS);
    // advanced property holding the job tracker address
    String jobTracker = properties.get(METADATA_KEY_ADV_JOB_TRACKER);

    // getting the oozie settings from the oozie server component
    // that we located at the beginning of this method
    Map<String, Object> oozieServerProperties = getOozieServerProperties(oozieServer);

    String oozieServerURL = null;
    String oozieWorkflowDirectory = null;
    if(oozieServerProperties != null) {
      oozieServerURL = (String)oozieServerProperties.get(oozieUrlPropertyMapKey);
      // The unchecked cast holds because getOozieServerProperties stores the metadata property map
      // under this key.
      Map<String, String> oozieProperties = (Map<String, String>)oozieServerProperties.get(ooziePropertiesMapKey);
      if(oozieProperties != null) {
        oozieWorkflowDirectory = oozieProperties.get(METADATA_KEY_OOZIE_WORKFLOW_PATH);
      }
    }

    String id = properties.get("id");
    String connectionString = properties.get("connection.jdbc.url");

    LocalServer ls = createLocalServer(
        id,
        "HadoopServer",
        name,
        hostName,
        port,
        authDomain,
        description,
        authType);

    logger.debug(
        "\nFound hadoop server:\n\tname: {}\n\thost: {}"
            + "\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
        name, hostName, port, authDomain, description);

    ls.setId(properties.get("id"));
    IHadoopServer server = (IHadoopServer)getLocalServerDTO().getServer(ls);

    server.setConnectionString(connectionString);
    addProperties(server, properties);

    server.setOozieWorkflowPath(oozieWorkflowDirectory);
    server.setOozieUrl(oozieServerURL);
    server.setHdfsLocation(hdfsLocation);
    server.setJobTracker(jobTracker);
    // The default YARN queue comes from the Hadoop configuration's mapred.job.queue.name, not from
    // server metadata.
    String defaultQueue = hadoopConfigurationService.getProperty(HADOOP_CONFIG_DEFAULT_QUEUE);
    server.setDefaultYarnQueue(defaultQueue);
    server = setHiveDiscoveryPreferences(server);

    // Preferences are applied after addProperties, so a resolved HDFS temp location replaces any
    // lib.HDFS_TEMPDIR already present.
    server = resolveUserPreferences(server);

    return server;
  }

  @Override
  public Class<IHadoopServer> getServerType() {
    return IHadoopServer.class;
  }

  // the id is ignored and the server we have is returned
  @Override
  public IHadoopServer getServerById(String id) {
    // just returning the root server for now
    return getServer();
  }

  /**
   * Never throws: a null name only logs a warning before the lookup, and a lookup failure is
   * logged and yields null.
   */
  private ServerInterface getOozieServer(String oozieServerName) {
    if( oozieServerName == null ) {
      logger.warn("Unable to find an Oozie server in metadata. Is the application configured to use an oozie server?");
    }

    // now use the metadata service to find information about the oozie server
    ServerInterface oozieServer = null;
    try {
      oozieServer = getOmrUtils().findServer(
          oozieServerName,
          getUserSessionFactory().getLocalUser());
    } catch (Exception e) {
      logger.warn(
          "Error returned while attempting to find oozie server metadata for "
              + oozieServerName,
          e);
    }
    return oozieServer;
  }

  /**
   * Copies resolved user preferences onto the server. Passing preference names replaces the three
   * defaults; passing none, or null, keeps them. Null keys and values are skipped, and names other
   * than the three known ones are ignored.
   */
  protected IHadoopServer resolveUserPreferences(IHadoopServer server, String... preferences) {

    logger.debug("Updating server model with values from user preferences");

    if (server == null) {
      logger.debug("No server provided, skipping preferences update.");
      return null;
    }

    String[] prefsToCheck =  new String[]{
      "DL_HIVE_HDFS_STORAGE_LOCATION",
      "DL_HIVE_TEMP_SCHEMA",
      "DL_SAS_HDFS_TEMP_LOCATION"
    };

    if(preferences != null && preferences.length > 0) {
      prefsToCheck = preferences;
    }

    // Create a set of preferences the configuration service will resolve for you.
    Set<String> prefs = new HashSet<String>(Arrays.asList(prefsToCheck));

    // Ask the preferences service to resolve the user preferences
    Map<String, String> resolvedPreferences = preferencesService.getPreferences(prefs, null);

    // assign the resolved values to the hadoop server
    for( Map.Entry<String, String> entry : resolvedPreferences.entrySet() ) {
      String value = entry.getValue();
      if(value == null) {
        logger.debug(
            "not applying user preference value {} to hadoop server because "
            + "the preference was null", entry.getKey());
        continue;
      }

      String key = entry.getKey();
      if( key == null ) {
        continue;
      }

      if( "DL_HIVE_HDFS_STORAGE_LOCATION".equals(key) ) {
        server.setHiveStorageLocation(value);
        logger.debug("using {} for hive storage location", value);
      } else if( "DL_HIVE_TEMP_SCHEMA".equals( key ) ) {
        server.setTempSchemaName(value);
        logger.debug("using {} for hive temp schema", value);
      } else if( "DL_SAS_HDFS_TEMP_LOCATION".equals(key)) {
        server.setProperty("lib.HDFS_TEMPDIR", value);
        logger.debug("using {} for SAS hdfs location (HDFS_TEMPDIR)", value);
      }
    }

    return server;
  }

  /**
   * extract connection properties from the property list and attach them
   * to the hadoop server
   */
  protected void addProperties(IHadoopServer server, Map<String, String> properties) {
    // Both patterns are resolved in one call. Results are read back with the same Pattern
    // instances, which works because Pattern keeps identity equality.
    Map<Pattern, String> patterns = new HashMap<Pattern, String>();
    patterns.put(_jdbcPropertyPattern, "jdbc.");
    patterns.put(connectionManagerPattern, null);
    Map<Pattern, Map<String, String>> patternToPairs = getProperiesByPattern(patterns, properties);
    server.getProperties().putAll(patternToPairs.get(_jdbcPropertyPattern));
    server.setConnectionManagers(patternToPairs.get(connectionManagerPattern));
  }


  /**
   * Returns null when there is no server, no properties or no host. Otherwise it returns a map holding the built
   * URL string under "url" and the raw metadata properties under "properties".
   */
  private Map<String, Object> getOozieServerProperties(ServerInterface oozieServer) {
    // without an oozie server there are no oozie properties
    if(oozieServer == null) {
      return null;
    }

    Map<String, Object> ret = new HashMap<String, Object>();

    Map<String, String> properties = getOmrUtils().getAllProperties(oozieServer);
    if(properties == null) {
      logger.warn("Unable to retrieve properties for oozie server component '{}'.", oozieServer);
      return null;
    }
    String protocol = properties.get("protocol");
    String hostName = properties.get("host");
    String portStr = properties.get("port");

    String urlSuffix = properties.get(METADATA_KEY_ADV_OOZIE_URL_SUFFIX);

    int port = 0;

    if(StringUtils.isEmpty(hostName)) {
      logger.warn("Unable to build oozie URL because the host name was not specified.  " +
                  "Check the connection on the oozie server definition.");
      return null;
    }

    // Integer.parseInt also throws NumberFormatException for a null port, so a missing port falls
    // through to the default below.
    try {
      port = Integer.parseInt(portStr);
    } catch(NumberFormatException e) {
      logger.warn("Invalid oozie port specified {}", portStr);
    }

    // Zero, negative or unparseable ports all become 11000.
    if(port <= 0) {
      logger.warn("Using default oozie port 11000");
      port = DEFAULT_OOZIE_PORT;
    }

    if(StringUtils.isEmpty(protocol)) {
      logger.info("Using default oozie protocol http");
      protocol = DEFAULT_OOZIE_PROTOCOL;
    }

    if(StringUtils.isEmpty(urlSuffix)) {
      logger.debug("Advanced option urlSuffix not specified on oozie server.  Using default /oozie");
      urlSuffix = DEFAULT_OOZIE_URL_SUFFIX;
    }

    ret.put(oozieUrlPropertyMapKey,
        UriComponentsBuilder.newInstance()
          .scheme(protocol)
          .host(hostName)
          .port(port)
          .path(urlSuffix)
          .build()
          .toUriString());

    ret.put(ooziePropertiesMapKey, properties);
    return ret;
  }

  /**
   * Reconstitute the server instance with the most up-to-date hive discovery
   * preferences.  Hive discovery is available when the cluster is able and
   * and when the user has not explicitly disabled the feature.
   *
   * Additionally, the hive zookeeper quorum and namespace are reloaded
   * when discovery is enabled.
   */
  private IHadoopServer setHiveDiscoveryPreferences(IHadoopServer server) {

    Properties configOptions = getConfigurationOptionsForApplication();
    // Boolean.parseBoolean treats an absent value, or anything other than "true" in any case, as
    // false, so discovery stays allowed by default.
    boolean disableHiveServerDiscovery = Boolean.parseBoolean(configOptions.getProperty("sasdm.disable.hiveserver2.discovery"));
    boolean hiveServerDiscoveryAvailable = hadoopConfigurationService.isHiveServerDiscoveryEnabled();

    // Enabled only when the cluster configuration reports discovery available and the option does
    // not disable it.
    server.setHiveServerDiscoveryEnabled(hiveServerDiscoveryAvailable && ! disableHiveServerDiscovery );

    // When discovery is off, the Zookeeper namespace and quorum on the server are left untouched.
    if(server.isHiveServerDiscoveryEnabled()) {
      server.setHiveZookeeperNamespace(
          hadoopConfigurationService.getHiveServerZookeeperNamespace());
      server.setHiveZookeeperQuorum(
          hadoopConfigurationService.getHiveServerZookeeperQuorum());
    }

    return server;
  }

}
