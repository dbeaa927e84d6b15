/*
 * Answers Hadoop, Hive, Impala and HDFS settings by looking up keys in the Configuration held by
 * an injected HadoopConfigurationBean, and finds the first Hadoop server known to the server data
 * service. Every property getter goes through getProperty, which asks the bean for its
 * Configuration on each call, so nothing is cached in this class and refresh() only delegates to
 * the bean's reinitialize. The Kerberos check, the service-discovery flag and the principal realm
 * are all derived from those same lookups.
 */
package com.ralnoro.svcs.dm.hadoop.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.util.HadoopConfigurationBean;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class HadoopConfigurationService implements IHadoopConfigurationService {
    private final static String KERBEROS_PROPERTY_VALUE = "kerberos";
    private final static String HIVE_AUTHENTICATION_PROPERTY_NAME = "hive.server2.authentication";
    private final static String HIVE_PRINCIPAL_PROPERTY_NAME = "hive.server2.authentication.kerberos.principal";
    private final static String IMPALA_PRINCIPAL_PROPERTY_NAME = "impala.authentication.kerberos.principal";
    private final static String HDFS_PRINCIPCAL_PROPERTY_NAME = "dfs.namenode.kerberos.principal";
    private final static String HIVE_DEFAULT_FILE_FORMAT = "hive.default.fileformat";
    private final static String HIVE_SUPPORT_SERVICE_DISCOVERY = "hive.server2.support.dynamic.service.discovery";
    private final static String HIVE_ZOOKEEPER_QUORUM = "hive.zookeeper.quorum";
    private final static String HIVE_ZOOKEEPER_NAMESPACE = "hive.server2.zookeeper.namespace";

    @Autowired
    protected HadoopConfigurationBean configBean;
    
    @Autowired
    protected IServerDataService serverDataSvc;

    public HadoopConfigurationService() { }

    @Override
    public void refresh() {
        configBean.reinitialize();
    }

    /**
     * Returns the first entry when several Hadoop servers are reported, and null when the returned
     * list is null or empty.
     */
    public IHadoopServer getConfiguredServer() {
        List<IHadoopServer> lst = this.serverDataSvc.getServersByType(IHadoopServer.class);
		if (null != lst && !lst.isEmpty())
			return lst.get(0);
		return null;
    }
    
    public String getJobTracker() {
        return getProperty("yarn.resourcemanager.address");
    }

    public String getNameNode() {
        return getProperty("fs.defaultFS");
    }

    /**
     * Fetches the bean's Configuration on every call rather than keeping it, and returns null for
     * a key that is not set, as Configuration.get does.
     */
    public String getProperty (String name){
        Configuration conf = configBean.getConfiguration();
        return conf.get(name);
    }
    
    public byte[] getResource( String fileName ){
    	 return configBean.getResource(fileName);
    }

    public String getHdfsPrincipal( ){
        return getProperty(HDFS_PRINCIPCAL_PROPERTY_NAME);
    }

    public String getHivePrincipal( ){
        return getProperty(HIVE_PRINCIPAL_PROPERTY_NAME);
    }

	public String getHivePrincipalRealm() {
		String princ = getHivePrincipal();
		if (StringUtils.isNotEmpty(princ)) {
			String[] parts = princ.split("@");
			if (null != parts && parts.length == 2) {
				return parts[1];
			}
		}
		return null;
	}

    public String getImpalaPrincipal( ){
        return getProperty(IMPALA_PRINCIPAL_PROPERTY_NAME);
    }
    
    @Override
    public String getHadoopConfigurationDirectory() {
    	return configBean.getHadoopConfigurationDirectory();
    }

    /**
     * Compares ignoring case, so KERBEROS or Kerberos also count as secure; an unset property
     * yields null, which equalsIgnoreCase treats as not equal.
     */
    public boolean isSecure(){
        return KERBEROS_PROPERTY_VALUE.equalsIgnoreCase(getProperty(HIVE_AUTHENTICATION_PROPERTY_NAME));
    }
    
    public String getDefaultHiveFileFormat() {
    	return getProperty(HIVE_DEFAULT_FILE_FORMAT);
    }
    
    /**
     * Boolean.parseBoolean is true only for the text true in any case, so an unset or misspelled
     * value means discovery is off.
     */
    public boolean isHiveServerDiscoveryEnabled() {
    	return Boolean.parseBoolean(getProperty(HIVE_SUPPORT_SERVICE_DISCOVERY));
    }
    
    public String getHiveServerZookeeperQuorum() {
    	return getProperty(HIVE_ZOOKEEPER_QUORUM);
    }
    
    public String getHiveServerZookeeperNamespace() {
    	return getProperty(HIVE_ZOOKEEPER_NAMESPACE);
    } 
      
}
