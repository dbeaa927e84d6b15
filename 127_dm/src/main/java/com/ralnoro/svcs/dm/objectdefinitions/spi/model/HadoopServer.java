/*
 * Describes a Hadoop cluster reached through Hive JDBC and builds the connection string for it.
 * The configuration location, temp schema, Oozie URL and Hive storage location live in the
 * inherited property store under fixed keys; the other settings are plain fields.
 * getConnectionString(schema) does the main work. It returns a configured string, optionally with
 * its schema swapped by a regex. Failing that, it builds a string from the host or the ZooKeeper
 * quorum, then appends a principal and a YARN queue option.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name="hadoopserver")
public class HadoopServer extends JdbcServer implements IHadoopServer {
	
	 private static final Logger logger = LoggerFactory.getLogger(HadoopServer.class);
	/**
	 * Read from a system property as each instance is created, defaulting to false; when true, a
	 * configured connection string is returned without schema substitution.
	 */
	private boolean disableHiveServerSchemaRewriting = 
	           Boolean.parseBoolean(System.getProperty("sas.svcs.dm.disable.hive.url.schema.rewriting", "false"));
	private static final long serialVersionUID = -8926978669236811693L;
	private static final String CONFIGURATION_LOCATION_KEY = "config";
	private static final int DEFAULT_HIVE2_PORT = 10000;
	private static final String OOZIE_URL_KEY = "oozie_url";
	private static final String CONNECTION_STRING_FORMAT = "jdbc:hive2://%s:%d/%s"; // hive2 with host and port
	/**
	 * Filled with quorum, schema and namespace; host and port do not appear in this form.
	 */
	private static final String DISCOVERY_CONNECTION_STRING_FORMAT = "jdbc:hive2://%s/%s;serviceDiscoveryMode=zookeeper;zooKeeperNamespace=%s"; // hive2 with discovery on zookeeper
    private static final String TEMP_SCHEMA_NAME = "temp_schema";
    private static final String HIVE_STORAGE_LOCATION = "hive_location";
    private static final String MR_QUEUE_JDBC_OPTION = "mapreduce.job.queuename";
    /**
     * Group 1 runs through the slash after host and port, group 2 is the old schema, and group 3
     * is any tail starting with ?, ; or #. The replacement keeps groups 1 and 3 and puts the new
     * schema between them.
     */
    private static final String JDBC_SCHEMA_REGEX = "(jdbc:hive2://[^/?;#]*/)([^?;#]*)?([?;#].*)?";
    /**
     * The schema is formatted in first, leaving $1 and $3 as group references for replaceFirst.
     */
    private static final String JDBC_SCHEMA_REPLACEMENT = "$1%s$3";
    

	
	private String jobTracker;
	private String hdfsLocation;
	private boolean secure = false;
	private String hivePrincipal;
	private String hdfsPrincipal;	
	private String oozieWorkflowPath;  // path to the embedded oozie workflow templates
	private String defaultYarnQueue;
	private boolean useHiveDiscovery = false;
	private String hiveZkNamespace = "hiveserver2";
	private String hiveZkQuorum;
	
	private Map<String, String> connectionManagers;
	
	/**
	 * Starts at port 10000 and sets defaults for the driver class, the temp schema and one library
	 * option.
	 */
	public HadoopServer() {
		setPort(DEFAULT_HIVE2_PORT);
		setDefault("driver", "org.apache.hive.jdbc.HiveDriver");
		setDefault(TEMP_SCHEMA_NAME, "default");
		setDefault("lib.transcode_fail", "warning");
	}
	
	@XmlTransient
	public String getJobTracker() {
		return jobTracker;
	}
	
	public void setJobTracker(String tracker) {
		this.jobTracker = tracker;
	}
	
	@XmlTransient
	public String getHdfsLocation() {
		return hdfsLocation;
	}
	
	public void setHdfsLocation(String hdfs) {
		this.hdfsLocation = hdfs;
	}
	
	/**
	 * Passes an empty schema, so a configured string comes back unchanged and a built one has an
	 * empty schema segment.
	 */
	@Override
	public String getConnectionString() {
			return getConnectionString("");
	}
	
	public String getObjectType() {
		return TYPE_HADOOPSERVER;
	}
	
	@XmlTransient
	@JsonIgnore
	public String getConfigurationFileLocation() {
		return this.getProperty(CONFIGURATION_LOCATION_KEY);
	}
	
	public void setConfigurationFileLocation(String location) {
		this.setProperty(CONFIGURATION_LOCATION_KEY, location);
	}

	@XmlTransient
	@JsonIgnore
	public String getHivePrincipal() {
		return hivePrincipal;
	}
	
	public void setHivePrincipal(String hivePrincipal) {
		this.hivePrincipal = hivePrincipal;
	}

	@XmlTransient
	@JsonIgnore
	public String getHdfsPrincipal() {
		return hdfsPrincipal;
	}

	public void setHdfsPrincipal(String hdfsPrincipal) {
		this.hdfsPrincipal = hdfsPrincipal;
	}
	
	@XmlTransient
	@JsonIgnore
	public String getTempSchemaName() {
		return this.getProperty(TEMP_SCHEMA_NAME);
	}
	
	public void setTempSchemaName(String name) {
		this.setProperty(TEMP_SCHEMA_NAME,  name);
	}
	
	public String getOozieUrl() {
		return this.getProperty(OOZIE_URL_KEY);
	}
	
	public void setOozieUrl(String url) {
		this.setProperty(OOZIE_URL_KEY, url);
	}
	
	public String getOozieWorkflowPath() {
		return this.oozieWorkflowPath;
	}
	
	public void setOozieWorkflowPath(String value) {
		this.oozieWorkflowPath = value;
	}
	
	public String getHiveStorageLocation() {
		return this.getProperty(HIVE_STORAGE_LOCATION);
	}
	
	public void setHiveStorageLocation(String location) {
		this.setProperty(HIVE_STORAGE_LOCATION, location);
	}
	
	@XmlTransient
	@JsonIgnore
	public boolean isSecure() {
		return this.secure;
	}
	
	public void setSecure(boolean secure) {
		this.secure = secure;
	}
	
	public Map<String, String> getConnectionManagers() {
		return this.connectionManagers;
	}
	
	public void setConnectionManagers(Map<String, String> value) {
		this.connectionManagers = value;
	}
	
	public void setDefaultYarnQueue(String value) {
		this.defaultYarnQueue = value;
	}
	
	public String getDefaultYarnQueue() {
		return this.defaultYarnQueue;
	}
	
	public boolean isHiveServerDiscoveryEnabled() {
		return this.useHiveDiscovery;
	}

	public void setHiveServerDiscoveryEnabled(boolean enabled) {
		this.useHiveDiscovery = enabled;
	}
	
	public String getHiveZookeeperQuorum() {
		return this.hiveZkQuorum;
	}
	
	public void setHiveZookeeperQuorum(String quorum) {
		this.hiveZkQuorum = quorum;
	}

	public String getHiveZookeeperNamespace() {
		return this.hiveZkNamespace;
	}
	
	public void setHiveZookeeperNamespace(String namespace) {
		this.hiveZkNamespace = namespace;
	}
	
	public String getConnectionString(String schema) {
		String connectionString = super.getConnectionString();
		schema = (schema == null ? "" : schema);
		if(hasConfiguredConnectionString()) {
			logger.debug("using custom connection string");
			if(StringUtils.isNotEmpty(schema) && !this.disableHiveServerSchemaRewriting) {
				Pattern p = Pattern.compile(JDBC_SCHEMA_REGEX);
				Matcher m = p.matcher(connectionString);
				connectionString = m.replaceFirst(String.format(JDBC_SCHEMA_REPLACEMENT, schema));
			}
			return connectionString;
		} else if (StringUtils.isNotEmpty(getHostName())) {
			String ret;
			if(isHiveServerDiscoveryEnabled()) {
				ret = String.format(DISCOVERY_CONNECTION_STRING_FORMAT, getHiveZookeeperQuorum(), schema, getHiveZookeeperNamespace());
			} else {
				ret = String.format(CONNECTION_STRING_FORMAT, getHostName(), getPort(), schema);
			}
			StringBuilder sb = new StringBuilder(ret);
			if (this.isSecure()) {
				sb.append(';');
				sb.append("principal=");
				sb.append(getHivePrincipal());
				logger.debug("Secure environment detected adding kerberos principal to connection string");
			}
			if(StringUtils.isNotEmpty(this.getDefaultYarnQueue())) {
				sb.append("?");
				sb.append(MR_QUEUE_JDBC_OPTION);
				sb.append("=");
				sb.append(this.getDefaultYarnQueue());
			} else {
				logger.debug("No default yarn queue defined. Skip adding default queue option");
			}
			return sb.toString();

		} else {
			logger.error("No connection string defined on the Hadoop Server connection and no host name available.");
			return null;
		}
	}

	/**
	 * Any non-null saved string counts, even "", which getConnectionString then returns unchanged.
	 */
	public boolean hasConfiguredConnectionString() {
		return super.getConnectionString() != null;
	}

}
