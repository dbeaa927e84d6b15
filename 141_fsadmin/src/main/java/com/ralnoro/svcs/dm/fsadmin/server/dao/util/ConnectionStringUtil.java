package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.DataServiceConnectionInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * Utility methods used by the DAO factories to construct connection strings necessary to access
 * the FedSql Server (single & clustered), Data Services and remote engines.<br>
 * 
 * <p>As an example, notice the sample connection string below, which could be used to connect
 * using the clustered FedSql Server and 3 different data sources/data services:<br>
 * 
 * <p>
 * {@code
 * DRIVER=FEDSQL;CONOPTS=(DSN=FedSvrCluster;DSN=AzureSQLClustered;}<br>
 * {@code DSN=Facts;DSN=AzureSALClustered;DSN=xml_src;DSN=biblio_xml_dsn)"
 * }
 * </p>
 *
 */
public class ConnectionStringUtil implements IConnectionStringUtil {
  @Log
  private Logger _logger;
  
  protected static final String JDBC_URL = "jdbc:sastkts://%s:%d";
  protected static final String SYSCAT_CONNECTION_STRING = "DRIVER=FEDSQL;CONOPTS=(DSN=ADMIN)";
  
  // Sequences of characters used to enclose the start of a DSN made of a single or multiple key=value pairs.
  protected static final String EMPTY_CONOPTS_ENCLOSING_STRING = "";
  protected static final String DEFAULT_CONOPTS_START_ENCLOSING_STRING = "(";
  protected static final String DEFAULT_CONOPTS_END_ENCLOSING_STRING = ")";
  protected static final String DB_CONN_STRING_PREFIX = "DRIVER=FEDSQL;CONOPTS=(";
  protected static final String DB_CONN_STRING_DS2_PREFIX = "DRIVER=DS2;CONOPTS=(";
  protected static final String DB_CONN_STRING_NATIVE_PREFIX = "DSN=";
  protected static final String MONITOR_DSN_DB_CONN_STRING_PREFIX = DB_CONN_STRING_NATIVE_PREFIX;
  
  private static final String SEPERATOR = ";";
  private static final String PROPERTY_FORMATOR_NO_SEPERATOR = 
      new StringBuilder().append("%s={%s}").toString(); 

  private static final String PROPERTY_FORMATOR = 
      new StringBuilder().append("%s={%s}")
      .append(SEPERATOR).toString();

  
  /**
   * If there is more than one data services defined for this data source, then multiple
   * data services clause are concatenated together. In order to support this, the entire
   * bracketed clause (starting with '(' and ending with ')', must be within another set of
   * round brackets, as seen below where there is {@code "((DATA_SERVICE...;}:<br>
   * 
   * <p>
   * {@code DRIVER=FEDSQL;}<br>
   * {@code CONOPTS=((DATA_SERVICE={TRAIN_DS};DRIVER={DS2};UID=svc_user;PWD={password};)}<br>
   * {@code (DATA_SERVICE={DEPLOY_DS};UID=svc_user;PWD={password};))},
   * </p>
   */
  protected static String determineConoptsStartEnclosingString(Collection<?> coll) {
    return (coll.size() > 1) 
        ? DEFAULT_CONOPTS_START_ENCLOSING_STRING
        : EMPTY_CONOPTS_ENCLOSING_STRING;
  }
  
  protected static String determineConoptsEndEnclosingString(Collection<?> coll) {
    return (coll.size() > 1) 
        ? DEFAULT_CONOPTS_END_ENCLOSING_STRING
        : EMPTY_CONOPTS_ENCLOSING_STRING;
  }
  
  /**
   * Constructs a JDBC connection string given the host and port parameters.
   *
   * @param serverName The host name value to be applied to the JDBC connection string.
   * @param port The port value to be applied to the JDBC connection string.
   *
   * @return The string containing the JDBC connection which will take the form like:
   * jdbc:sastkts://host-name:port, or an empty string if formatting fails.
   */
  @Override
  public String getFedServerConnectStringImpl(String serverName, int port) {
    String retval = "";
    try {
      retval = String.format(JDBC_URL, serverName, port);
    } catch (Exception e) {
      _logger.error("getFedServerConnectString failed to format string", e);
    }
    return retval;
  }

  /**
   * There is no need to pass in host and port as the DSN, which connects to the syscat catalog,
   * is assumed to exist. The {@code CONOPTS} portion of the connection string must be enclosed
   * by round brackets due to the way the string is parsed. 
   * @return The JDBC connection string required to access the {@code syscat} catalog.
   */
  @Override
  public String getSyscatConnectString() {
    return SYSCAT_CONNECTION_STRING;
  }

  /**
   * Constructs a JDBC connection string given the host and port parameters.
   *
   * @param serverName The host name value to be applied to the JDBC connection string.
   * @param port The port value to be applied to the JDBC connection string.
   *
   * @return The string containing the JDBC connection which will take the form like:
   * jdbc:sastkts://host-name:port.
   */
  @Override
  public String getFedServerConnectString(String serverName, int port)
  {
    return getFedServerConnectStringImpl(serverName, port);
  }

  /**
   * Creates a JDBC connection string by concatenating a set of DSNs (Data Source Names) and Data
   * Services together.
   * 
   * If either list is empty, it is omitted.
   * <p>
   * The DSN & Data Service clauses are constructed using the following format, which is used twice  
   * below:<br>  
   * 
   * {@code ("DSN|DATA_SERVICE={dw|service_ds_name}; UID=dbUsername; PWD={dbPwd};"+";")}
   * </p>
   * Otherwise only a single DSN is specified.
   * 
   * @param dsns list of data source names with which to construct the connection string.
   * @param dsConnInfoList list of data service names with which to construct the connection string.
   * @param dsnsFirst true to put the DSNs before the Data Services, false for the reverse order.
   * @return the resulting connection string.
   */
  @Override
  public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> dsConnInfoList,
      boolean dsnsFirst) {
    StringBuilder connString = new StringBuilder(DB_CONN_STRING_PREFIX);
    StringBuilder dsnsSection = new StringBuilder();
    StringBuilder dataServicesSection = new StringBuilder();

    appendDsnsToConnString(dsns, dsnsSection);
    appendDataSvcsToConnString(dsConnInfoList, dataServicesSection);
    
    if (dsnsFirst) {
      connString.append(dsnsSection).append(dataServicesSection);
    } else {
      // Data services first.
      connString.append(dataServicesSection).append(dsnsSection);
    }
    return finalizeConnString(connString);
  }
  
  /**
   * Calls the more flexible version of this method so that the order is always the same:
   * DSNs first, then Data Services.
   */
  @Override
  public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> dsConnInfoList) {
    return getDBConnectString(dsns, dsConnInfoList, true);
  }

  /**
   * Extracts information from the schema object in order to construct a connection string.
   * 
   * This is passed to {@link #getDBConnectString(String, String, DriverType)}.
   */
  @Override
  public String getDBConnectString(ISchema schema, DriverType driverType) {
    return getDBConnectString(schema.getSchemaName(), schema.getCatalogName(), driverType);
  }
  
  @Override
  public String getDBConnectString(ICatalog catalog, DriverType driverType) {
    return getDBConnectString(null, catalog.getCatalogName(), driverType);
  }

  /**
   * Returns a connection string that will connect using the DSN list provided, without a
   * driver prefix. See {@link #getDBConnectString(List, boolean, int)}.
   *
   * @param dsns A list of DSN names that will be applied to the connection string.
   * 
   * @return The resulting connection string.
   */
  @Override
  public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection) {
    return getDBConnectString(dsns, isMonitorConnection, -1);
  }
  
  /**
   * Returns a connection string that will connect using the DSN list provided. For a monitor
   * connection it is {@code DSN=name} of the first DSN. Otherwise the DSNs are enclosed in round
   * brackets, prefixed by {@code DRIVER=DS2;CONOPTS=} for dialect 2, by
   * {@code DRIVER=FEDSQL;CONOPTS=} for dialect 1, and by nothing for any other dialect.
   *
   * @param dsns A list of DSN names that will be applied to the connection string.
   *
   * @return The resulting connection string.
   */
  @Override
  public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection, int dialect) {
    String connString;
    if (isMonitorConnection) {
      // Send back a native DSN (eg. DSN=RESERV) if this connection is used to connect
      // to the sustem.monitor lib, which requires a native connection.
      connString = MONITOR_DSN_DB_CONN_STRING_PREFIX + dsns.get(0).getName();
    } else {
      StringBuilder tempConnString = new StringBuilder();
      if (dialect == 2) {
        tempConnString.append(DB_CONN_STRING_DS2_PREFIX);
      } else if (dialect == 1) {
        tempConnString.append(DB_CONN_STRING_PREFIX);
      } else {
        tempConnString.append(DEFAULT_CONOPTS_START_ENCLOSING_STRING);
      }

      // Avoid using extra brackets and semicolon for single DSN.
      if (dsns.size() == 1) {
        tempConnString.append(DB_CONN_STRING_NATIVE_PREFIX);
        tempConnString.append('{');
        tempConnString.append(dsns.get(0).getName());
        tempConnString.append('}');
        tempConnString.append(' ');
      } else {
        appendDsnsToConnString(dsns, tempConnString);
      }
      connString = finalizeConnString(tempConnString);
    }
    return connString;
  }
  
  /**
   * If a single data service is required in the translation of the connection string.
   * 
   * @param dataService
   * @param driverType can be {@code DriverTypeValue.NONE}
   * @return properly formatted DDL for the {@code CONOPTS} clause of the connection string.
   */
  @Override
  public String getDBConnectString(IDataService dataService, DriverType driverType) {
    List<DataServiceConnectionInfo> dsci = Arrays.asList(
        new DataServiceConnectionInfo(dataService, driverType));
    return getDBConnectStringByDsci(dsci);
  }

  /**
   * 
   * @param schemaName schema name of the data source
   * @param catalogName catalog name of the data source
   * @param driverType
   * @return could be in the following formats:<br>
   *     {@code DRIVER=FEDSQL;CONOPTS=(CATALOG={syscat};SCHEMA=(NAME={mySchema};);)}<br>
   *     
   *     or 
   *     
   *     {@code DRIVER=FEDSQL;CONOPTS=(CATALOG={someCatalog};DRIVER={DS2};SCHEMA=(NAME={schemaName};);)}
   */
  @Override
  public String getDBConnectString(String schemaName, String catalogName, DriverType driverType) {
    StringBuilder retval = new StringBuilder("DRIVER=FEDSQL;CONOPTS=(");
    retval.append(String.format(PROPERTY_FORMATOR, "CATALOG", catalogName));
    if (driverType != DriverTypeValues.NONE) {
     retval.append(String.format(PROPERTY_FORMATOR, "DRIVER", driverType.toString()));
    }
    if (schemaName != null) {
      retval.append(String.format("%s=(%s={%s};);", "SCHEMA", "NAME", schemaName));
    }
    retval.append(")");
    _logger.debug("getDBConnectString returned: {}", retval);
    return retval.toString();
  }
  
/**
   * {@code connString} has the following prototype:<br>
   * {@code DRIVER=FEDSQL;CONOPTS=(DSN={dwDsn0}; DSN={dwDsn1}; ... DSN={dwDsnN});}
   * 
   * @param dsns {@code DSN} properties will be concatenated to the incoming 'connString', if at
   *     least one will be present.
   * @param connString the connection string being modified. Will be updated if there
   *     are any new {@code DSN} properties appended to it.
   * @return true if at least one data source was added to the connection string.
   */
  private boolean appendDsnsToConnString(List<IDataSourceName> dsns, StringBuilder connString) {
    boolean bAppendedAtLeastOne = false;
    if (dsns.size() > 0) {
      String leftEnclosingStr = determineConoptsStartEnclosingString(dsns);
      String rightEnclosingStr = determineConoptsEndEnclosingString(dsns);
      for (IDataSourceName dsn : dsns) {
        connString.append(
            new StringBuilder(leftEnclosingStr)
              .append("DSN")
              .append("={")
              .append(dsn.getName())
              .append("}")
              .append(rightEnclosingStr)
              .append(SEPERATOR)
              .toString());
      }
      bAppendedAtLeastOne = true;
    }
    return bAppendedAtLeastOne;
  }

  /**
   * Returns SQL Connection String with a properly formatted CONOPTS section.
   * <p>
   * By default one can assume the prototype shown below will be returned:
   * </p>
   * {@code DRIVER=FEDSQL;CONOPTS=(DSN={dwDsn0}; DSN={dwDsn1}; ... DSN={dwDsnN});}
   * 
   * Note that following the concatenation of additional DSN properties in the 
   * {@code appendDsnsToConnString} method, there will be a semicolon character after the : {@code DSN=...}<br>
   * 
   * After substituting the last trailing character with a ")" character, the connect string will have
   * the required configuration expected by FedSQL/DataServices, and have a format similar to
   * that shown below (except there are no newlines in the generated code):<br>
   * 
   * <p>
   * {@code DRIVER=FEDSQL;}<br>
   * {@code CONOPTS=((DSN={dsnName0};DATA_SERVICE={dsSdse}; UID=dsAdmin; PWD={dsAdminPwd};DATA_SERVICE={dsName1}; }<br> 
   * {@code UID=dsUser; PWD={dsUserPwd};)}<br>
   * {@code (DATA_SERVICE={oDsName}; UID=oDsUser; PWD={oDsUserPwd};) (DATA_SERVICE={oDsName}; UID=oDsUser;}<br>
   * {@code PWD={oDsUserPwd};))}<p>
   * </p>
   * 
   * @param sbConnString the current connection string, whose last character will be
   *         overwritten by a ")" character.
   * @return a copy of the generated connection string.
   */
  private String finalizeConnString(StringBuilder sbConnString) {
    int idx = sbConnString.length() - 1;
    sbConnString.replace(idx, idx + 1, DEFAULT_CONOPTS_END_ENCLOSING_STRING);
    String connString = sbConnString.toString();
    // Passwords are masked so they never reach the log.
    _logger.debug("finalizeConnString returned: {}", connString.replaceAll("PWD=\\{[^}]*\\}", "PWD={****}"));
    return connString;
  }
  
  /**
   * Builds a connection string of the form
   * {@code DRIVER=FEDSQL;CONOPTS=(DATA_SERVICE={name};...)} from the given Data Services.
   * 
   * @param dsConnInfoList Data Services whose definitions will be used to construct the connection string.
   * @return A DDL Connection string used to query data
   */
  private String getDBConnectStringByDsci(List<DataServiceConnectionInfo> dsConnInfoList) {
    StringBuilder sbConnString = new StringBuilder(DB_CONN_STRING_PREFIX);
    appendDataSvcsToConnString(dsConnInfoList, sbConnString);
    return finalizeConnString(sbConnString);
  }
  
  /**
   * {@code connString} has the following prototype:<br>
   * {@code DRIVER=FEDSQL;CONOPTS=(DATA_SERVICE={MyDataService};UID=user;PWD={pwd});}
   * 
   * @param dsConnInfoList One or more objects containing sufficient Data Service information
   *     to be added to the incoming 'connString'.
   * @param connString the connection string being modified. Will be updated if there
   *     are are extra {@code DATA_SERVICE} properties appended to it.
   * @return true if at least one data source was added to the connection string.
   */
  private boolean appendDataSvcsToConnString(List<DataServiceConnectionInfo> dsConnInfoList, 
      StringBuilder connString) {
    
    boolean bAppendedAtLeastOne = false;
    if (dsConnInfoList.size() > 0) {
      String leftEnclosingStr = determineConoptsStartEnclosingString(dsConnInfoList);
      String rightEnclosingStr = determineConoptsEndEnclosingString(dsConnInfoList);
      for (DataServiceConnectionInfo connInfo : dsConnInfoList) {
        connString.append(leftEnclosingStr);
        IDataService dataService = connInfo.getDataService();
        DriverType driverType = connInfo.getDriverType();
        connString.append(String.format(PROPERTY_FORMATOR, "DATA_SERVICE", dataService.getName()));
        if (driverType != DriverTypeValues.NONE) {
          connString.append(String.format(PROPERTY_FORMATOR, "DRIVER", driverType.toString()));
        }
        User user = dataService.getUser();
        if (user != null) {
          String username = user.getUsername();
          String password = user.getPassword();
          if (username != null) {
            connString.append(String.format("%s=%s;", "UID", username));
          }
          if (password != null) {
            connString.append(String.format(PROPERTY_FORMATOR_NO_SEPERATOR, "PWD", password));
          }
        }
        connString.append(rightEnclosingStr + SEPERATOR);
      }
      
      bAppendedAtLeastOne = true;
    }
    return bAppendedAtLeastOne;
  }
}
