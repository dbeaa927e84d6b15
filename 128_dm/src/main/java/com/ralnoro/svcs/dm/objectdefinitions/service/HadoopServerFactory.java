/*
 * Builds Hadoop server objects through the inherited JDBC factory and fills their security and
 * HDFS settings from the Hadoop configuration service. It also resolves servers from resource
 * paths and turns a server into a SAS library definition with the HADOOP engine. Most creation
 * methods go through createHadoopServerImpl. createHadoopServer(String) is the exception: it only
 * sets the id. getSASLibrary starts from the superclass library and adds or removes properties
 * based on the server found for the path.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.HadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable(interfaces = { IHadoopServerFactory.class })
public class HadoopServerFactory extends JdbcServerFactory implements
		IHadoopServerFactory {

	// Hadoop job queue option; it is written as "key=value" into the library's PROPERTIES entry.
	private static final String MR_QUEUE_JDBC_OPTION = "mapreduce.job.queuename";
	
	@Autowired
	private IServerDataService serverService;
	
	/**
	 * Hadoop configuration service
	 */
	@Autowired
	protected IHadoopConfigurationService hadoopConfigService;
	
	// Read once when each factory is created. Boolean.parseBoolean yields true only for "true" in
	// any letter case, so any other value leaves discovery URIs allowed.
	private boolean disableHiveServerDiscoveryLibnameOptions = Boolean.parseBoolean(System.getProperty("sas.svcs.dm.disable.libname.zookeeper.url", "false"));

	@Override
	public IHadoopServer createNewHadoopServer(String host, String domain,
			String oozieUrl) {
		IHadoopServer server = createHadoopServerImpl();
		server.setHostName(host);
		server.setAuthDomain(domain);
		server.setOozieUrl(oozieUrl);
		return server;
	}

	@Override
	public IHadoopServer createHadoopServer(String id, String host,
			String domain, String oozieUrl) {
		IHadoopServer server = createNewHadoopServer(host, domain, oozieUrl);
		server.setId(id);
		return server;
	}

	@Override
	public IHadoopServer createNewHadoopServer() {
		return createHadoopServerImpl();
	}

	@Override
	public IHadoopServer createHadoopServer(String id) {
		// Unlike createHadoopServerImpl, this sets no secure flag, principals or HDFS location.
		HadoopServer server = (HadoopServer) createNewJdbcServer("HadoopServer");
		server.setId(id);
		return server;
	}
	
	protected IHadoopServer createHadoopServerImpl() {
		HadoopServer server= (HadoopServer) createNewJdbcServer("HadoopServer");
		// Principals are copied only for a secure configuration; the HDFS location is set in both
		// cases.
		boolean isSecure = hadoopConfigService.isSecure();
		server.setSecure(isSecure);
		if (isSecure) {
			server.setHivePrincipal(hadoopConfigService.getHivePrincipal());
			server.setHdfsPrincipal(hadoopConfigService.getHdfsPrincipal());
		}
		server.setHdfsLocation(hadoopConfigService.getNameNode());
		return server;
	}

	@Override
	public IHadoopServer createObject(String type) {
		return createNewHadoopServer();
	}

	@Override
	public IHadoopServer getObject(IResourcePath path) {
		if (null == path)
			return null;
		String id = path.getId();
		// An id takes precedence over the name, even when the id lookup finds nothing.
		if (null != id)
			return serverService.getServerById(IHadoopServer.class, id);
		else if (null != path.getName()) {
			List<IHadoopServer> lst = serverService.getServersByName(IHadoopServer.class, path.getName());
			if (null != lst && !lst.isEmpty()) {
				// Several servers may share a name; only the first one returned is used.
				return lst.get(0);
			}
		}
		return null;
	}

	@Override
	public IResourcePath getResourcePath(Object value) {
		// Any value that is not an IHadoopServer, including null, yields null.
		if (value instanceof IHadoopServer) {
			IHadoopServer server = (IHadoopServer) value;
			return new ResourcePath(server.getId(), server.getName(), server
					.getObjectType());
		}
		return null;
	}

	@Override
	public SASLibrary getSASLibrary(IResourcePath path) {
		SASLibrary library = super.getSASLibrary(path);
		String schema = "";
		// The schema is taken only when the parent path is of type "Schema"; otherwise it stays
		// empty and is passed to getConnectionString as "".
		if(path.getParent() != null && path.getParent().getType().equals("Schema")){
			schema = path.getParent().getName();
		}
		IHadoopServer server = serverService.getServer(IHadoopServer.class,
				path);
		// Both the superclass library and a server for the path must exist, or no library is
		// returned.
		if (null != library && null != server) {
			library.setEngine("HADOOP");
			String config = server.getConfigurationFileLocation();
			if (StringUtils.isNotEmpty(config)) {
				library.addProperty("config", config);
			}
			String hivePrincipal = server.getHivePrincipal();
			if (StringUtils.isNotEmpty(hivePrincipal)) {
				library.addProperty("hive_principal", hivePrincipal);
				// When a Hive principal is set, the user, password and auth domain properties are
				// removed.
				library.removeProperty("user");
				library.removeProperty("pwd");
				library.removeProperty("AuthDomain");
			}
			String hdfsPrincipal = server.getHdfsPrincipal();
			if (StringUtils.isNotEmpty(hdfsPrincipal)) {
				library.addProperty("hdfs_principal", hdfsPrincipal);
			}
			String yarnQueue = server.getDefaultYarnQueue();
			if (StringUtils.isNotEmpty(yarnQueue)) {
				// For example, queue "etl" gives PROPERTIES "mapreduce.job.queuename=etl".
				library.addProperty("PROPERTIES", MR_QUEUE_JDBC_OPTION + "=" + yarnQueue);
			}
			// If a connection string has been configured or hiveserver discovery is enabled, will add a uri
			if (server.hasConfiguredConnectionString() ||
					(server.isHiveServerDiscoveryEnabled() && !disableHiveServerDiscoveryLibnameOptions) ) {
				library.addProperty("uri", server.getConnectionString(schema));
			}
			return library;
		}
		else
			return null;
	}

}
