/*
 * Caches one context per host and config directory in a static map, so every caller asking about
 * the same node location gets the same object. The private constructor derives the backup
 * workspace path and drop zone, and, from the node's OS family, the script name, executable name
 * and file separator. One getInstance overload also records the requested source type in the
 * cached instance, so its set of supported source types grows across calls; the other overload
 * only looks up or creates.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 *Store Backup Server specific details like backup path, file separator, backup server, etc.
 *
 */
public class BackupServerContext {
	private static final Logger logger = LogManager.getLogger(BackupServerContext.class);
	/**
	 * Keyed by host name and config directory path joined with "|", e.g. host "h1" and "/opt/cfg"
	 * give "h1|/opt/cfg"; entries are added on first request and never removed in this class.
	 */
	private static Map<String, BackupServerContext> instances = new HashMap<String, BackupServerContext>();

	private BackupServerContext() {

	}

	/**
	 * Reached only from getInstance when no cached entry exists yet for the node's host and config
	 * directory.
	 */
	private BackupServerContext(BackupSourceNode backupSourceNode, OMRDeploymentBackupConfiguration backupConfiguration) {
		this.sourceNode = backupSourceNode;
		String osType = backupSourceNode.getOsType();
		String configDirPath = backupSourceNode.getConfigDirPath();
		//Fall back to the default workspace directory name if it cannot be read.
		try {
			backupServerWorkspaceDirName = backupConfiguration.getBackupWorkspaceDirName();
		} catch (Exception e) {
			backupServerWorkspaceDirName = "Backup";
		}
		// Example: config dir "/opt/cfg" with the default workspace name gives "/opt/cfg/Backup"
		// and drop zone "/opt/cfg/Backup/dropzone"; these paths always use "/", independent of
		// fileSeparator.
		this.backupServerPath = configDirPath + "/" + backupServerWorkspaceDirName;
		this.serverDropZone = this.backupServerPath + "/" + "dropzone";
		String osFamily = OSUtils.getOSFamily(osType);
		// Families are compared ignoring case; any family not matched below falls into the final
		// branch and gets the Unix layout.
		if (osFamily.equalsIgnoreCase("Windows")) {
			this.levBackupExe = "BackupServer.bat";
			this.sashomeBackupExe = "BackupServer.exe";
			fileSeparator = "\\\\";
		} else if (osFamily.equalsIgnoreCase("Unix")) {
			this.levBackupExe = "BackupServer.sh";
			this.sashomeBackupExe = "BackupServer";
			fileSeparator = "/";
		} else if (osFamily.equalsIgnoreCase("MVS") || osFamily.equalsIgnoreCase("ZOS")) {
			this.levBackupExe = "BackupServer.sh";
			this.sashomeBackupExe = "BackupServer.rexx";
			fileSeparator = "/";
		} else {
			//Default scenario. Assume Unix layout.
			this.levBackupExe = "BackupServer.sh";
			this.sashomeBackupExe = "BackupServer";
			fileSeparator = "/";
		}
		logger.debug("Backup Server exe name: " + this.sashomeBackupExe + ". Backup Server script name: "
				+ this.levBackupExe);
	}

	public static BackupServerContext getInstance(OMRDeploymentBackupConfiguration backupConfiguration,
			BackupSourceNode backupSourceNode, BackupSourceConfig.BackupSource sourceType) throws BackupException {
		String hostName = backupSourceNode.getHostName();
		String hostAndConfigDir = hostName + "|" + backupSourceNode.getConfigDirPath();
		// Only the first request for a key builds the context, so later requests for the same host
		// and directory get an instance built from the first caller's node and configuration.
		if (!instances.containsKey(hostAndConfigDir)) {
			BackupServerContext newInstance = new BackupServerContext(backupSourceNode, backupConfiguration);
			instances.put(hostAndConfigDir, newInstance);
		}
		BackupServerContext instance = instances.get(hostAndConfigDir);
		// Added on every call; repeats collapse because the field is a HashSet, and callers of
		// getSupportedSourceTypes see the live set, including later additions.
		instance.supportedSourceTypes.add(sourceType);
		return instance;
	}

	/**
	 * Same keyed lookup and lazy creation as above, but leaves supportedSourceTypes unchanged.
	 */
	public static BackupServerContext getInstance(OMRDeploymentBackupConfiguration backupConfiguration,
			BackupSourceNode backupSourceNode) throws BackupException {
		String hostName = backupSourceNode.getHostName();
		String hostAndConfigDir = hostName + "|" + backupSourceNode.getConfigDirPath();
		if (!instances.containsKey(hostAndConfigDir)) {
			BackupServerContext newInstance = new BackupServerContext(backupSourceNode, backupConfiguration);
			instances.put(hostAndConfigDir, newInstance);
		}
		BackupServerContext instance = instances.get(hostAndConfigDir);
		return instance;
	}

	private String backupServerWorkspaceDirName = "Backup";
	private String backupServerPath;
	private BackupSourceNode sourceNode;
	private Set<BackupSourceConfig.BackupSource> supportedSourceTypes = new HashSet<BackupSourceConfig.BackupSource>();
	private String configFileLocation;
	private String historyFileLocation;
	private String levBackupExe;
	private String sashomeBackupExe;
	private String fileSeparator;
	private String serverDropZone;

	public String getBackupServerPath() {
		return backupServerPath;
	}

	public Set<BackupSourceConfig.BackupSource> getSupportedSourceTypes() {
		return supportedSourceTypes;
	}

	public String getConfigFileLocation() {
		return configFileLocation;
	}

	public String getHistoryFileLocation() {
		return historyFileLocation;
	}

	/**
	 * Delegates to the node stored by whichever request first created this cached context.
	 */
	public boolean isMidTier() {
		return sourceNode.isMidTier();
	}

	public String getBackupServerExecutableName() {
		return levBackupExe;
	}

	public String getFileSeparator() {
		return fileSeparator;
	}

	public String getSashomeBackupExe() {
		return sashomeBackupExe;
	}

	/**
	 * Changes the executable name for every caller sharing this cached instance.
	 */
	public void setSashomeBackupExe(String sashomeBackupExe) {
		this.sashomeBackupExe = sashomeBackupExe;
	}

	public String getBackupDropZone() {
		return serverDropZone;
	}
}
