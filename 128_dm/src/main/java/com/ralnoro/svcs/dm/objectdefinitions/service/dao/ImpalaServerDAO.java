/*
 * Builds Impala server models from metadata. getServer reads the configured metadata name from the
 * application configuration options, looks the server up through getOmrUtils, and hands it to
 * convertServer. convertServer turns the server's property map into a LocalServer, then into an
 * IImpalaServer from the local server DTO, adding the connection string, driver class, JDBC
 * properties and daemon hosts. getServerById takes the same conversion path but looks up by id
 * with type "Server.Impala". Lookup failures are rethrown as RuntimeException, while an unset
 * configuration name simply yields no server.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class ImpalaServerDAO extends ServerDAOBase<IImpalaServer> {

  // constant name of metadata key containing a server's host name
  private static final String METADATA_KEY_SERVER_NAME = "SERVER";

  // constant name of metadata key containing the server's port number
  private static final String METADATA_KEY_PORT_NAME = "PORT";

  /**
   * Wraps the single configured server, so callers get a one-element list, or an empty list rather
   * than null when nothing is configured.
   */
  @Override
  public List<IImpalaServer> getServers() {
    IImpalaServer server = getServer();
    if (server != null) {
      return Arrays.asList(new IImpalaServer[]{server});
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * Returns null for a null server; the metadata name is used only to decide whether the missing
   * host or port warning is logged.
   */
  private IImpalaServer convertServer(ServerInterface impalaServer, String impalaServerMetadataName) {
    if (impalaServer == null) {
      return null;
    }

    Map<String, String> properties = getOmrUtils().getAllProperties(impalaServer);
    String description = properties.get("description");
    String name = properties.get("name");
    String hostName = properties.get(METADATA_KEY_SERVER_NAME);
    String connectionString = properties.get("connection.jdbc.url");
    // Port stays 0 when PORT is absent or not numeric, because Integer.parseInt(null) also throws
    // NumberFormatException.
    int port = 0;

    try {
      port = Integer.parseInt(properties.get(METADATA_KEY_PORT_NAME));
    } catch (NumberFormatException n) {
      logger.info("Port was not set to a valid number.");
      port=0;
    }

    if((hostName == null || port <= 0) && StringUtils.isNotEmpty(connectionString)) {
      String connStr = connectionString.trim();
      // Without stripping "jdbc:", the URI would have scheme "jdbc" and an opaque part, so getHost
      // and getPort could not see the authority.
      if(connStr.startsWith("jdbc:")) {
        connStr = connStr.substring(5);
      }
      URI connectStringAsURL = null;
      try {
        connectStringAsURL = URI.create(connStr);
      } catch (IllegalArgumentException e) {
        logger.debug("jdbc connection string doesn't look like a valid URL", e);
      }

      if(connectStringAsURL != null) {
        if(port <= 0) {
          logger.info("Attempting to determine port from connection URL {}", connectionString);
          // URI.getPort returns -1 when the URL has no port, so port stays non-positive and the
          // warning below still fires.
          port = connectStringAsURL.getPort();
        }

        // Uses isEmpty here rather than the null check above, so an empty host is also replaced
        // once this block is entered.
        if(StringUtils.isEmpty(hostName)) {
          logger.info("Attempting to determine host name from connection URL {}", connectionString);
          hostName = connectStringAsURL.getHost();
        }
      }
    }

    // The warning is skipped when no name is given, which keeps lookups from getServerById quiet.
    if( StringUtils.isNotEmpty(impalaServerMetadataName) &&
        (StringUtils.isEmpty(hostName) || port <= 0)) {
      logger.warn(
          "No host and/or port were provided and the connection string could not be interpreted.  "
              + "Please check the configuration for {} and ensure that host and port and/or a valid connection string are provided.",
          impalaServerMetadataName);
    }

    String authDomain = properties.get("authDomain");
    String authType = properties.get("authType");

    String id = properties.get("id");

    LocalServer ls = createLocalServer(
        id, 
        "ImpalaServer", 
        name, hostName, port, authDomain, description, authType);

    logger.debug(
        "\nFound Impala server:\n\tname: {}\n\thost: {}"
            + "\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
        name, hostName, port, authDomain, description);

    ls.setId(properties.get("id"));
    IImpalaServer server = (IImpalaServer)getLocalServerDTO().getServer(ls);
    // The connection string and driver class are set only when non-empty, so otherwise the DTO's
    // values are left untouched.
    if (StringUtils.isNotEmpty(connectionString)) {
      server.setConnectionString(connectionString);
    }
    String driverClassName = properties.get("connection.jdbc.driverclassname");
    if(StringUtils.isNotEmpty(driverClassName)) {
      server.setDriverClassName(driverClassName);
    }

    addJdbcProperties(server, properties);
    addDaemons(server, properties);

    return server;
  }

  @Override
  public IImpalaServer getServer() {

    // Need to query metadata to build an impala server
    Properties configOptions = getConfigurationOptionsForApplication();

    String impalaServerMetadataName = configOptions.getProperty("sasdm.impala.server");

    if(StringUtils.isEmpty(impalaServerMetadataName)) {
      // there is no impala server defined in the list of system options
      // the server does not need to be defined and this is not an error condition
      logger.debug("No impala server defined in the Application Metadata.");
      return null;
    }

    ServerInterface impalaServer = null;

    // find the impalaserver instance defined in the configuration
    try {
      impalaServer = getOmrUtils().findServer(
          impalaServerMetadataName,
          getUserSessionFactory().getLocalUser());
    } catch (Exception e) {
      throw new RuntimeException(
          "Error returned while attempting to find impala server metadata for "
              + impalaServerMetadataName,
          e);
    }

    return convertServer(impalaServer, impalaServerMetadataName);
  }

  /**
   * Clears the server's own daemon list and refills it in place from host1, host2 and so on,
   * stopping at the first missing number. For example, with host1, host2 and host4 present, only
   * two daemons are added.
   */
  private void addDaemons(IImpalaServer server, Map<String, String> properties) {
    String lastEntry = null;
    List<String> daemons = server.getDaemons();
    daemons.clear();
    int i = 1;
    // collect numbered daemon hosts until the first missing number
    do {
      String potentialKey = String.format("connection.impala.daemon.host%d", i);
      lastEntry = properties.get(potentialKey);
      if(lastEntry != null) {
        logger.debug("found impala daemon #{} {}", i, lastEntry);
        daemons.add(lastEntry);
      }
      i++;
    } while(lastEntry != null);
  }

  /**
   * Id lookup passes the "Server.Impala" type to findServer and converts the result without a
   * metadata name.
   */
  @Override
  public IImpalaServer getServerById(String id) {

    try {
      return convertServer(getOmrUtils().findServer(
                          id,
                          getUserSessionFactory().getLocalUser(),
                          "Server.Impala"),
                          // no metadata name is known when looking up by id
                          null);
    } catch (Exception e) {
      throw new RuntimeException(
          "Error returned while attempting to find impala server metadata for " + id,
          e);
    }
  }

  @Override
  public Class<?> getServerType() {
    return IImpalaServer.class;
  }
}
