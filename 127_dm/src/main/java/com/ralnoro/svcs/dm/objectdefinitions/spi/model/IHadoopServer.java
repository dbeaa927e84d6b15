package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Jackson deserializes this interface as HadoopServer.
 */
@JsonDeserialize(as=HadoopServer.class)
public interface IHadoopServer extends IJdbcServer {

	/**
	 * The value HadoopServer returns as its object type.
	 */
	public final static String TYPE_HADOOPSERVER = "HadoopServer";
	
	/**
	 * In HadoopServer, the job tracker and HDFS location are plain fields whose getters are
	 * excluded from XML.
	 */
	public String getJobTracker();
	
	public void setJobTracker(String tracker);
	
	public String getHdfsLocation();
	
	public void setHdfsLocation(String hdfs);
	
	/**
	 * HadoopServer stores this under the property key "config", not in a field.
	 */
	public String getConfigurationFileLocation();
	
	public void setConfigurationFileLocation(String location);
	
	/**
	 * Gets the kerberos principal for the hive instance.
	 * 
	 * @return The principal
	 */
	String getHivePrincipal();
	
	/**
	 * Set the kerberos principal for the hive instance.
	 * 
	 * @param hivePrincipal the principal
	 */
	void setHivePrincipal(String hivePrincipal);
	
	/**
	 * Gets the kerberos principal for the hadoop instance.
	 * 
	 * @return The principal
	 */
	String getHdfsPrincipal();
	
	/**
	 * Set the kerberos principal for the hadoop instance.
	 * 
	 * @param hdfsPrincipal the principal
	 */
	void setHdfsPrincipal(String hdfsPrincipal);
	
	
	/**
	 * Get the temporary schema name for tables managed by this server 
	 * 
	 * @return The temporary schema name
	 */
	public String getTempSchemaName();
	

	
	/**
	 * Set the temporary schema name for tables managed by this server
	 * 
	 * @param name The temporary schema name
	 */
	public void setTempSchemaName(String name);
	
	/**
	 * the url for this hadoop environment's standard Oozie.
	 * 
	 * @return oozieUrl
	 */
	
	public String getOozieUrl();
	
	/**
	 * the url for this hadoop environment's standard Oozie.
	 * 
	 * @param url String representation of oozie url
	 */
	
	public void setOozieUrl(String url);
	
	/**
	 * @return path to embedded Oozie templates
	 */
	public String getOozieWorkflowPath();
	
	/**
	 * @param path path to embedded Oozie templates
	 */
	public void setOozieWorkflowPath(String path);
	
	/**
	 * the location of the directory on Hadoop to use as a
	 * storage location for hive tables
	 * @return directory location
	 */
	public String getHiveStorageLocation();
	
	
	/**
	 * HadoopServer stores this under the property key "hive_location".
	 */
	public void setHiveStorageLocation(String location);
	
	
	/**
	 * Indicates if this hadoop environment is secure or not
	 * @return whether or not this environment is secure
	 */
	public boolean isSecure();
	
	/**
	 * In HadoopServer, true makes built connection strings carry ";principal=" followed by the
	 * Hive principal. Configured strings are not changed.
	 */
	public void setSecure(boolean secure);
	
	/**
	 * @return the connection managers, keyed by name
	 */
	public Map<String, String> getConnectionManagers();
	
	   /**
     * Set the connection managers.
     * 
     * @param manager the connection managers to set.
     */
    public void setConnectionManagers(Map<String, String> manager);
	
	
	/**
	 * Default YARN queue name
	 * 
	 * @return default yarn queue name
	 */
	public String getDefaultYarnQueue();
	
	/**
	 * In HadoopServer, a non-empty queue adds "?mapreduce.job.queuename=<queue>" to built
	 * connection strings only, never to configured ones.
	 */
	public void setDefaultYarnQueue(String queueName);
	
	/**
	 * Does the system use hive server discovery
	 * 
	 * @return true if the system discovers hive servers through zookeeper
	 */
	public boolean isHiveServerDiscoveryEnabled();
	
	/**
	 * Set to enable the use of hive discovery through zookeeper
	 * 
	 * @param enabled enable the use of hive discovery through zookeeper
	 */
	public void setHiveServerDiscoveryEnabled(boolean enabled);
	
	/**
	 * Get the zookeeper quorum to use for hive server discovery
	 * 
	 * @return the zookeeper quorum for hive server discovery
	 */
	public String getHiveZookeeperQuorum();
	
	/**
	 * Set the zookeeper quorum to use for hive server discovery
	 * 
	 * @param quorum the zookeeper quorum for hive server discovery
	 */
	public void setHiveZookeeperQuorum(String quorum);
	
	
	/**
	 * Get the zookeeper namespace to use for hive server discovery
	 * 
	 * @return the zookeeper namespace to use for hive server discovery
	 */
	public String getHiveZookeeperNamespace();
	
	/**
	 * Set the zookeeper namespace to use for hive server discovery
	 * 
	 * @param namespace the zookeeper namespace to use for hive server discovery
	 */
	public void setHiveZookeeperNamespace(String namespace);
	
	/**
	 * Replace the connection string's schema with the passed-in one
	 * 
	 * @param schema the schema to set in the connection string
	 * @return The connection string
	 */
	public String getConnectionString(String schema);

	/**
	 * 
	 * @return True if a connection string was configured explicitly
	 */
	public boolean hasConfiguredConnectionString();

}
