/*
 * Backs up and restores the content server through the shared helper DAO, and lists what a backup
 * holds. A backup sends host, port and credential options taken from the task's properties to the
 * helper. When the content lands on another host or tier, it is then moved into the session's drop
 * zone in two hops through a local temp directory. Recovery collects database connection details,
 * credentials, the database name and the repository layout from the deployment configuration into
 * an ordered option map for the helper. Content listings take the inherited listing and add
 * entries parsed from "FilePath@" lines in a log.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.util.ConfigurablePropertiesUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.servers.DataServerInterface;
import com.ralnoro.services.information.metadata.servers.SASInfrastructureDataServerUtil;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerContext;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service bean named "CONTENTSERVER"; the four autowired collaborators must
 * be injected before any method runs.
 */
@Service("CONTENTSERVER")
public class ContentServerBackupSupportService extends AbstractBackupSupportService {

	private static final Logger logger = Logger.getLogger(ContentServerBackupSupportService.class);
	
	/**
	 * Class identifier of the server components whose dependents are searched for the web
	 * application server when recovery options are built.
	 */
	private static final String SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER = "SASInfrastructureData";
	private static final String CLASSIDENTIFIER = "ClassIdentifier";
	private static final String SERVER_COMPONENT = "ServerComponent";
	
	public static final String WEBAPPSERV_SOFTWARECOMPONENTCLASSIDENTIFIER = "webappsrv";

	// property keys of the software components
	public static final String SCS_DATABASE_NAME = "webappsrv.dbms.name";
	/**
	 * Read from the public properties of the webinfpltfm component, not the webappsrv one, and
	 * passed on as -dbtype.
	 */
	public static final String SCS_DATABASE_TYPE = "data.dbms.type";
	public static final String SCS_WEBINFPLTM_INSTALL_CONFIG_DIR = "webinfpltfm.install.config.dir";

	public static final String SCS_WEBAPPSERV_USERID = "webappsrv.dbms.userid";
	public static final String WEBAPPSERV_HTTP_PROTOCOL = "webappsrv.server.protocol";
	public static final String WEBAPPSERV1_HTTP_PROTOCOL = "webappsrv.server1.protocol";

	private static final String WEBINFRA_COMPONENT_CLASSIDENTIFIER = "webinfpltfm";
	/**
	 * Public property of the webinfpltfm component holding the repository directory; its last path
	 * part becomes -defaultrepos and its parent becomes -scsroot.
	 */
	private static final String WEBINFREPO = "iomsrv.httpserver.repository.dir";

	/**
	 * Runs the actual backup and recovery, checks whether a path is on the current tier, and
	 * cleans a node's drop zone.
	 */
	@Autowired
	@Qualifier("BackupServerHelperDAO")
	BackupServerHelperDAO helperDAO;

	/**
	 * Supplies the local session that SASInfrastructureDataServerUtil needs to look up data
	 * servers by name.
	 */
	@Autowired
	private FoundationServicesUserSessionFactory userSessionFactory;

	/**
	 * Source of server components, software components and their properties, the metadata server,
	 * and the drop-zone context for a node.
	 */
	@Autowired
	private OMRDeploymentBackupConfiguration omrDeploymentConf;
	
	/**
	 * Turns a matched SASTier into the BackupSourceNode used to clean the original backup
	 * location.
	 */
	@Autowired
	private ConfigBeanConverter convertor;

	/**
	 * The helper backup must finish before the pull, because the pull reads the backup host and
	 * path from the details the helper returns. A BackupException from either step passes through
	 * unchanged; any other exception is wrapped with the content-server backup error code.
	 */
	@Override
	public BackupSourceDetails doSourceBackup(RuntimeSASEnvironment runtimeSASEnvironment, BackupTask backupTask, BackupOptions options, BackupServiceSession<?> session)
			throws BackupException {
		BackupSourceDetails srcBackupDetails = null;
		try {
			logger.info(RB.getStringResource("ContentServerBackupSupportService.starting.contentserver.backup.txt"));
			// A LinkedHashMap keeps the options in insertion order, so the helper receives -host,
			// -port, -user, -pw, -httpprotocol in that sequence; a property missing from the task
			// is stored as a null value.
			Map<String, String> optionalProps = new LinkedHashMap<String, String>();
			Properties properties = backupTask.getProperties();
			optionalProps.put("-host", properties.getProperty("host"));
			optionalProps.put("-port", properties.getProperty("port"));
			optionalProps.put("-user", properties.getProperty("user"));
			optionalProps.put("-pw", properties.getProperty("pw"));
			optionalProps.put("-httpprotocol", properties.getProperty("httpprotocol"));

			srcBackupDetails = helperDAO.backup(runtimeSASEnvironment, backupTask, session, optionalProps, ErrorCodes.ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED);
			
			pullSCSContentFromDropZone(srcBackupDetails,backupTask,session, runtimeSASEnvironment);
			logger.info(RB.getStringResource("ContentServerBackupSupportService.content.server.backup.done.txt"));
			return srcBackupDetails;
		} catch (BackupException e) {
			throw e;
		} catch (Exception e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED.getErrorCode());
		}
	}
	
	/**
	 * Does nothing when the details carry no backup path. It copies only when the backup host
	 * differs from the task's host or the helper says the path is not on the current tier.
	 * Otherwise the content is taken as already in place; the temp directory is still created and
	 * then removed.
	 */
	private void pullSCSContentFromDropZone(
			BackupSourceDetails srcBackupDetails, BackupTask backupTask,BackupServiceSession<?> session, RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
		String scsbackupPath =null;
		String scsBackupHost =null;
        String tempPath =null;
        String scsHost =null;
        ErrorCodes errorTobeUsed =null;
        File scsBackup=null;
        // The variable is always null at this point, so every error thrown below uses the
        // get-backup-server-file code.
        if(errorTobeUsed==null)
           errorTobeUsed=ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED;
        
        
		try {
			tempPath =BackupServiceUtils.getTempDir().getPath();
			scsBackupHost = srcBackupDetails.getSCSBackupHost();
			scsbackupPath =srcBackupDetails.getSCSBackupPath();
			if (scsbackupPath != null) {

				scsHost =backupTask.getPerformOn().getHostName();
				BackupServerContext context = BackupServerContext.getInstance(
						omrDeploymentConf,
						srcBackupDetails.getSourceConfig() .getBackupSourceNode(),
						srcBackupDetails.getSourceConfig() .getSourceType());
				// The target is the node's drop zone, then the session id, then "content"; for
				// example, drop zone "/dz" and session "42" give "/dz/42/content".
				String targetDropZonePath = context.getBackupDropZone() + "/" + session.getSessionId() + "/" + "content";

				// create a local temp folder to hold the pulled content
				scsBackup = new File(tempPath + "/" + "SCSBackupTemp" + Math.random());
				String SCSTempPath =null;
				boolean SCSBackupExists=false;
				if(scsBackup.exists()){
					logger.debug("Deleting SCSBackupTemp");
					deleteDir(scsBackup);
				}
				logger.debug("Create SCSBackupTemp");
				// mkdir returns false if the directory cannot be made, and the pull must not run
				// without a local target.
				SCSBackupExists=scsBackup.mkdir();
				if(!SCSBackupExists){
					throw new BackupException(
							"Unable to create temp dir"
									+  scsBackup.getAbsolutePath(),
							errorTobeUsed.getErrorCode());
				}
				SCSTempPath=scsBackup.getAbsolutePath();
				logger.debug("SCSTempPath"+SCSTempPath+"   scsBackupHost"+scsBackupHost+"    scsbackupPath"+scsbackupPath);
				logger.debug("scsHost    "+scsHost+"   targetDropZonePath"+targetDropZonePath);
				// pull the tree from the scsBackupHost and push it to the targetDropZonePath
				if (!BackupServiceUtils.isHostsEqual(scsHost,  scsBackupHost)|| !helperDAO
						.isOnCurrentTier(srcBackupDetails.getSourceConfig()
								.getBackupSourceNode(), scsbackupPath, srcBackupDetails.getSourceConfig()
								.getBackupSourceNode().getConfigDirPath(), session,
								ErrorCodes.ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED)) {
					// Pull the scsbackupPath to the SCSTempPath
					String paramsGetResult[] = {"pullFolder", scsBackupHost, scsbackupPath,
							SCSTempPath };
					logger.debug("Pulling folder files from  host " + scsBackupHost + "freom path [scs backup path ] " + scsbackupPath+"  to temp folder " + SCSTempPath);
					// The same array is passed as both arguments. A non-zero status or substatus
					// is logged and fails the backup before the original backup is removed.
					IResults copyResult = DeploymentAgentClient.handleArgLine(
							paramsGetResult, paramsGetResult);
					if (copyResult.getStatus() != 0
							|| copyResult.getSubstatus() != 0) {
						logger.error(Message
								.format(RB
										.getStringResource("ContentServerBackupSupportService.Error.copying.resultfile.fromhost.fmt"),
										scsbackupPath, scsBackupHost));
						throw new BackupException(Message
								.format(RB
										.getStringResource("ContentServerBackupSupportService.Error.copying.resultfile.fromhost.fmt"),
										scsbackupPath, scsBackupHost), errorTobeUsed.getErrorCode());
					}

					// Second hop: the agent copies the local temp folder to the drop-zone path on
					// the task's host, checked with the same status and substatus test as the
					// pull.
					String paramsGetResult1[] = {"copyFolder", scsHost, SCSTempPath,
							targetDropZonePath };
					logger.debug("Copying folder  from host " + scsHost + " from temp folder " + SCSTempPath+" to the target DropZonePath " + targetDropZonePath);
					IResults copyResult1 = DeploymentAgentClient.handleArgLine(
							paramsGetResult1, paramsGetResult1);
					if (copyResult1.getStatus() != 0
							|| copyResult1.getSubstatus() != 0) {
						logger.error(Message
								.format(RB
										.getStringResource("ContentServerBackupSupportService.Error.copying.resultfile.fromhost.fmt"),
										targetDropZonePath, scsHost));
						throw new BackupException(Message
								.format(RB
										.getStringResource("ContentServerBackupSupportService.Error.copying.resultfile.fromhost.fmt"),
										targetDropZonePath, scsHost), errorTobeUsed.getErrorCode());
					}
					// now get source tier and clean the drop zone
					 
					BackupSourceNode csBackupNode = getContentServerBackupTier(runtimeSASEnvironment,scsHost,scsbackupPath);
					if(csBackupNode!=null){
						helperDAO.cleanDropZone(csBackupNode, scsbackupPath);
					}else{
						//this is not fatal
						logger.warn("Unable to get SASTier for : " +  scsHost + ", Please manually delete the SCS backup from : " + scsbackupPath);
					}
					// set the backup size
					srcBackupDetails.setSize(BackupServiceUtils.getDirectorySize(scsBackup));
				}
			}
		} catch (IOException e) {
			logger.error(Message
					.format(RB
							.getStringResource("ContentServerBackupSupportService.ErrorPulliing.Results.fmt"),
							scsbackupPath, scsBackupHost));
			throw new BackupException(Message
					.format(RB
							.getStringResource("ContentServerBackupSupportService.ErrorPulliing.Results.fmt"),
							scsbackupPath, scsBackupHost), e, errorTobeUsed.getErrorCode());
		} finally {
			// Runs on success and on failure, so the local copy never outlives the call; scsBackup
			// is still null if the method failed before the folder was named.
			if (scsBackup != null && scsBackup.exists()) {
				deleteDir(scsBackup);
			}
		}
	}

	
	
	/**
	 * Iterate through the available tiers and see if the scs backup tier and host is one of the available tiers
	 */
	private BackupSourceNode getContentServerBackupTier(  RuntimeSASEnvironment sasEnv,  String scsHost, String scsBackupPath ) {

		
		// Matching ignores case. A tier matches when its host equals the given host and the backup
		// path starts with the tier's config path. For example, host "NodeA" with path
		// "/opt/Cfg/Lev1/Backup" matches a tier on "nodea" with config "/opt/cfg/Lev1". The first
		// matching tier in list order wins.
		List<SASTier> sasTiers = sasEnv.getAvailableTiers();
		
		String forComp1  = scsBackupPath != null ? scsBackupPath.toLowerCase() : "";
		String forCompHost1  = scsHost != null ? scsHost.toLowerCase() : "";
		String forComp2 = null;
		String forCompHost2 = null;
		
		if(sasTiers != null) {
			for(SASTier sasTier : sasTiers) {
				
				// A tier with no config path compares as "", and every path starts with "", so
				// such a tier matches any backup path on its host.
				forComp2   = sasTier.getSasConfig() != null           ? sasTier.getSasConfig().toLowerCase() : "";
				forCompHost2  = sasTier.getHostName() != null  ? sasTier.getHostName().toLowerCase() : "";
				
				if (forComp1.startsWith(forComp2) && forCompHost1.equals(forCompHost2)){
					return convertor.sasTierToBackupSourceNode(sasTier, null);
				}
			}
	
		}
				
		logger.warn("Unable to find SASTier for content server backup in available tiers on : " + scsHost);
		
		return null;
	}
	
	/**
	 * Adds to the map given, keyed by directory; a list already stored under a directory is
	 * extended rather than replaced. A log file that does not exist leaves the map as it was.
	 */
	private void getSCSContentsDetails(
			Map<String, List<String>> contentDetails,
			String sourceDetailsLoc) throws BackupException {
		File SCSLogFile = new File(sourceDetailsLoc);
		BufferedReader SCSLogBR = null;
		try {
			if (SCSLogFile.exists()) {
				SCSLogBR = new BufferedReader(new FileReader(SCSLogFile));
				int lineNo = 0;
				String line = null;
				while ((line = SCSLogBR.readLine()) != null) {
					if (line.contains("FilePath@")) {
						// For example, "x FilePath@/b/content/reports/a.txt" yields
						// "/b/content/reports/a.txt", and splitting that on "content" gives
						// "/reports/a.txt". Its parent is "/reports", which becomes the key, and
						// the name from BackupServiceUtils.getName is added to that key's list.
						String[] tempArray = line.split("FilePath@");
						// Lines where either token is missing, or where "content" occurs more than
						// once, give a different array length and are skipped.
						if(tempArray.length == 2){
							String fileCompletePath = tempArray[1];
							tempArray = fileCompletePath.split("content");
							if(tempArray.length == 2){
								String filePath = tempArray[1];
								File backdupFile = new File(filePath);
								String dirName = backdupFile.getParent();
								String fileName = BackupServiceUtils.getName(filePath);
								
								List<String> filesList = contentDetails.get(dirName);
								if(filesList == null){
									filesList = new ArrayList<String>();
								}
								filesList.add(fileName);
								contentDetails.put(dirName, filesList);
							}
						}
					}
					lineNo++;
				}
			}
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage());
			throw new BackupException(
					"Error encountered while trying to fetch content server backup contents.",
					e,
					ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED
							.getErrorCode());
		} catch (IOException e) {
			logger.error(e.getMessage());
			throw new BackupException(
					"Error encountered while trying to fetch content server backup contents.",
					e,
					ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED
							.getErrorCode());
		} finally {
			if (SCSLogBR != null) {
				// A failure while closing is swallowed so it cannot replace the result or the
				// exception already on its way out.
				try {
					SCSLogBR.close();
				} catch (Throwable exc) {
					// ignore
				}
			}
		}
	}

	@Override
	public BackupSourceDetails doSourceRecovery(String backupId,
			RecoveryOptions recoveryOptions,
			BackupSourceDetails sourceBackup, BackupServiceSession session)
			throws BackupException {
		BackupSourceDetails sourceRecovery = null;
		try {
			logger.info(RB.getStringResource("ContentServerBackupSupportService.starting.content.server.recovery.txt"));
			Map<String, String> optionalProps = new LinkedHashMap<String, String>();
			// The empty map made above is replaced by the map getOptionalProps builds, and the
			// helper recovers with those options.
			optionalProps = getOptionalProps(backupId);
			// Do recovery
			sourceRecovery = helperDAO
					.recover(
							sourceBackup,
							session,
							optionalProps,
							ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED);

			logger.info(RB.getStringResource("ContentServerBackupSupportService.content.server.recovered.txt"));

			return sourceRecovery;
		} catch (BackupException e) {
			throw e;
		} catch (Exception e) {
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
							.getErrorCode());
		}
	}

	/**
	 * Builds, in order: database connection and credential options when a matching data server is
	 * found, then -webappuserid if set, -backupid, -dbname, -dbtype if set, and the repository
	 * options. It fails if no webappsrv or webinfpltfm software component exists.
	 */
	public Map<String, String> getOptionalProps(String backupId)
			throws BackupException, RemoteException, MdException {
		Map<String, String> optionalProperties = new LinkedHashMap<String, String>();
		
		try {
			SASInfrastructureDataServerUtil util = new SASInfrastructureDataServerUtil(
					userSessionFactory.getLocalSession());
			DataServerInterface datserverInterface = null;
			Map<String, String> connectionInfo = null;

			try {
				List<ServerComponentInterface> sasInfraDataServerComponents  = omrDeploymentConf.getServerComponents(SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER);
				
				if (sasInfraDataServerComponents == null) {
					logger.error(RB.getStringResource("OMRPostgresSupportService.error.sasinfra.component.notfound.txt"));
					throw new BackupException(
							RB.getStringResource("OMRPostgresSupportService.error.sasinfra.component.notfound.txt"),
							ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode());	
				}
				
				// The break leaves only the inner loop, so when several server components have a
				// webappsrv dependent, the last one visited supplies connectionInfo. A name with
				// no data server keeps whatever an earlier component set.
				for (ServerComponentInterface postgresInstance : sasInfraDataServerComponents) {
					
						List<SoftwareComponentInterface> dependentComponents = postgresInstance
								.getDependentComponents();
						
							for (SoftwareComponentInterface componentdependent : dependentComponents) {
								if (componentdependent.getClassIdentifier().equals(
										WEBAPPSERV_SOFTWARECOMPONENTCLASSIDENTIFIER)) {
									datserverInterface = util
											.getServerByName(postgresInstance
													.getName());
									if (datserverInterface != null) {
										connectionInfo = datserverInterface.getServerProperties();
									}
									break;
								}
							}

				}//end of for
			} catch (RemoteException e) {
				logger.error(e.getMessage());
				throw new BackupException(
						"Error encountered while trying to get connection information from server component SASInfrastructureData",
						e,
						ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
								.getErrorCode());
			}
	
			if (connectionInfo != null) {
	
				try {
					String serverHost = connectionInfo.get("SERVER");
					String serverPort = connectionInfo.get("PORT");
					String AuthDomain = connectionInfo.get("AUTHDOMAIN");
					MetadataServerInterface metadataServer = (MetadataServerInterface)omrDeploymentConf.getServer(); 
					List<UserIdentityInterface> loginAuthDoamin = metadataServer
							.getLoginsForAuthDomain(AuthDomain);
					// The first login of the auth domain is used; with no logins none of the four
					// -pg options are added and recovery goes on without them.
					if (loginAuthDoamin.size() > 0) {
						UserIdentityInterface uid = loginAuthDoamin.get(0);
						String userName = uid.getPrincipal().toString();
						String password = uid.getCredential().toString();
						optionalProperties.put("-pguser", userName);
						optionalProperties.put("-pgpw", password);
						optionalProperties.put("-pghost", serverHost);
						optionalProperties.put("-pgport", serverPort);
					}
				} catch (RemoteException e) {
					logger.error(RB.getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"),e);
					throw new BackupException(
							RB.getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"),e,
							ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
									.getErrorCode());
				}
			}
		} catch (ServiceException e) {
			throw new BackupException(
					"Error encountered while trying to get connection information and login details from server component SASInfrastructureData",
					e,
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
							.getErrorCode());
		}
		// Only the first webappsrv software component is used; the user id and database name are
		// read from it.
		List WebappComponents = omrDeploymentConf
				.getSoftwareComponents(WEBAPPSERV_SOFTWARECOMPONENTCLASSIDENTIFIER);
		SoftwareComponentInterface webappServComponent = null;

		if (WebappComponents.size() > 0) {
			webappServComponent = (SoftwareComponentInterface) WebappComponents
					.get(0);
		}
		if (webappServComponent == null) {
			logger
					.error("Software component for SAS Web Application Server not found");
			throw new BackupException(
					"Software component for SAS Web Application Server not found",
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
							.getErrorCode());
		}

		String webappUserid = omrDeploymentConf.getSoftwareComponentProperty(
				webappServComponent, SCS_WEBAPPSERV_USERID,
				ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED);
		if (webappUserid != null) {
			optionalProperties.put("-webappuserid", webappUserid);
		}
		optionalProperties.put("-backupid", backupId);
		String dbName = omrDeploymentConf.getSoftwareComponentProperty(
				webappServComponent, SCS_DATABASE_NAME,
				ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED);
		optionalProperties.put("-dbname", dbName);

		List softwareComponents = omrDeploymentConf
				.getSoftwareComponents(WEBINFRA_COMPONENT_CLASSIDENTIFIER);

		if (softwareComponents != null && softwareComponents.size() > 0) {
			SoftwareComponentInterface webinfpltfmcomp = (SoftwareComponentInterface) softwareComponents
					.get(0);
			Map<String, String> publicProperties = new HashMap<String, String>();
			Map<String, String> privateProperties = new HashMap<String, String>();
			ConfigurablePropertiesUtil.getObjectProperties(
					(SoftwareComponent) webinfpltfmcomp
							.getRepositoryEntity(), publicProperties,
					privateProperties);
			String dbType = publicProperties.get(SCS_DATABASE_TYPE);
			if (dbType != null) {
				optionalProperties.put("-dbtype", dbType);
			}
			// For example, "/cfg/Web/Repo/default" gives -defaultrepos from the last path part and
			// -scsroot "/cfg/Web/Repo". A path with no parent, such as "default", falls back to
			// BackupServiceUtils.getParentPath.
			String repositoryPath = publicProperties.get(WEBINFREPO);
			if (repositoryPath != null) {
				String repoName = BackupServiceUtils
						.getName(repositoryPath);
				optionalProperties.put("-defaultrepos", repoName);
				File repositoryFile = new File(repositoryPath);
				File parentFile = repositoryFile.getParentFile();
				String scsRoot = null;
				if (parentFile != null) {
					scsRoot = parentFile.getPath();
				} else {
					scsRoot = BackupServiceUtils
							.getParentPath(repositoryPath);
				}
				optionalProperties.put("-scsroot", scsRoot);
			}
			return optionalProperties;
		} else {
			logger.error("Software component for Web Infrastructure Platform 9.4 not found");
			throw new BackupException(
					"Software component for Web Infrastructure Platform 9.4 not found",
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED
							.getErrorCode());
		}
	}

	@Override
	public Map<String, List<String>> getContentDetails(  BackupSourceConfig sourceConfig,
			String operationName, 
			BackupServiceSession session) throws BackupException
	{
 
		Map<String, List<String>> contentDetails = null;
		try
		{
			// The superclass listing comes first, and the content-server entries are added to the
			// same map, so both sets appear together keyed by directory. Exceptions other than
			// BackupException are wrapped with the content-details error code.
			contentDetails= super.getContentDetails(sourceConfig, operationName, session);
			getSCSContentsDetails(contentDetails, sourceDetailsLoc);
			
			return contentDetails;
			
		}catch (BackupException e) {
			throw e;
		} catch (Exception e) {
			throw new BackupException(
					"Error encountered while trying to fetch content server backup content details. ", e,
					ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED
							.getErrorCode());
		}
	}
	
	/**
	 * Searches the metadata server for ServerComponent objects whose ClassIdentifier matches the
	 * given value, using the flag value set below. Both service and remote failures become a
	 * BackupException with the content-server backup code.
	 */
	private List getServerComponents(String classIdentifier)
			throws BackupException {
		
		List serverComponents = null;
		
		// OMR search flags
		int searchFlags = 18561;

		try {
			FilterInterface filter = new Filter();
			FilterComponent fc = new FilterComponent();
			
			fc.setAggregation(1);
			
			// Filter on given class identifier
			fc.addComponent(new FilterComponent(CLASSIDENTIFIER, 0, classIdentifier));
			filter.setType(SERVER_COMPONENT);
			filter.setOMRFlags(searchFlags);
			filter.setFilterComponent(fc);
			
			serverComponents = omrDeploymentConf.getServer().search(filter);
			
		} catch (ServiceException e) {
			logger.error(e.getMessage());
			throw new BackupException(
					e,
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED
							.getErrorCode());
		} catch (RemoteException e) {
			logger.error(e.getMessage());
			throw new BackupException(
					"Could not get server components with class identifier "
							+ classIdentifier, e,
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED
							.getErrorCode());
		}
		
		return serverComponents;
	}
	/**
	 * Deletes children depth first and stops at the first child that cannot be deleted, returning
	 * false and leaving the rest in place. A plain file is simply deleted.
	 */
	private static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	@Override
	public String getContentFilePath(){
		
		String pathToContentDetails = "archive/ArchiveBackup/ContentDetails.log";
		return pathToContentDetails;
	}


}
