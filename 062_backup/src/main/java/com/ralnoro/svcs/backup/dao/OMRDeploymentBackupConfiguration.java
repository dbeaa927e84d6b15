/*
 * Reads and writes the backup service's settings as properties of its software component in the
 * metadata server, reached through the local session of the user session factory. Every getter
 * goes back to the server: component() searches for the component, getConfigurationProperties
 * copies its properties into a map, and property() trims the value and treats a blank one as
 * unset. Setters turn lists, schedules and directory maps into single strings and pass them to
 * updateConfigurationProperties, which changes an existing property or adds one. The constructor
 * also publishes the instance for the static getAuthServer accessor.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.util.ConfigurablePropertiesUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupServiceConstants;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.DirectoryDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The backup service's deployment configuration, kept in the metadata server: the properties of
 * the backup service's software component (class identifier svrbakupevm). It holds the shared
 * vault, the retention period, the mail recipients and notification level, the schedules, the
 * custom directories of each host, the hosts whose backup server is configured, and the names of
 * the backup server's directories. The service's own working directory (the app home, where it
 * keeps its copies of the history and configuration files) is a setting of the program.
 */
public class OMRDeploymentBackupConfiguration implements DeploymentBackupConfiguration {

	private static final Logger logger = Logger.getLogger(OMRDeploymentBackupConfiguration.class);

	/** The class identifier of the backup service's software component. */
	public static final String COMPONENT_CLASSIDENTIFIER = "svrbakupevm";

	static final String SHARED_VAULT = "svrbakupevm.shared.vault.dir";
	static final String WORKSPACE_DIR_NAME = "svrbakupevm.backup.workspace.legal.dir.name";
	static final String CONFIGURED_HOSTS = "svrbakupevm.configured.hosts";
	static final String NOTIFICATION_LEVEL = "svrbakupevm.email.notification.level";
	static final String NOTIFICATIONS_ENABLED = "svrbakupevm.email.notification.enabled";
	static final String EMAIL_TO = "svrbakupevm.email.to";
	static final String RETENTION_PERIOD = "svrbakupevm.retention.period";
	static final String SCHEDULES = "svrbakupevm.schedules";
	static final String SCHEDULED_BACKUPS_ALLOWED = "svrbakupevm.scheduled.backups.allowed";
	static final String CUSTOM_DIRS = "svrbakupevm.custom.dirs";
	static final String TIER_CHECK_REQUIRED = "svrbakupevm.tier.check.required";
	static final String PRIMARY_METADATA_TIER = "svrbakupevm.primary.metadata.tier";
	static final String BACKUP_USER_ENABLED = "svrbakupevm.backup.user.enabled";
	static final String BACKUP_USER_AUTHDOMAIN = "svrbakupevm.backup.user.authdomain";

	/** The configuration that the static accessors reach (the program makes one). */
	private static OMRDeploymentBackupConfiguration instance;

	/**
	 * Without a factory, each server lookup fails with GET_CONFIG_ERROR, since getServer wraps any
	 * exception.
	 */
	private FoundationServicesUserSessionFactory userSessionFactory;

	private String appHomePath;

	public OMRDeploymentBackupConfiguration() {
		// Publishes this object for getAuthServer; when several are made, the last one made is the
		// one reached.
		instance = this;
	}

	@Autowired
	public void setUserSessionFactory(FoundationServicesUserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	/** The service's working directory; made when it is missing. */
	public void setAppHomePath(String appHomePath) {
		this.appHomePath = appHomePath;
		// mkdirs also creates missing parent directories and does nothing when the directory
		// already exists.
		new java.io.File(appHomePath).mkdirs();
	}

	/**
	 * @return the metadata server as the program's local session reaches it, or null before the
	 *         program made the configuration
	 */
	public static ServerInterface getAuthServer() {
		return instance == null ? null : instance.getServer();
	}

	public ServerInterface getServer() {
		try {
			// Any failure along this chain becomes a BackupException with GET_CONFIG_ERROR.
			return userSessionFactory.getLocalSession().getUserContext().getAuthServer();
		} catch (Exception e) {
			throw new BackupException("The metadata server is not available.", e, ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
		}
	}

	// ---- the metadata lookups

	@Override
	public List getSoftwareComponents(String classIdentifier) throws BackupException {
		return search("SoftwareComponent", classIdentifier);
	}

	public List getServerComponents(String classIdentifier) throws BackupException {
		return search("ServerComponent", classIdentifier);
	}

	@Override
	public List getLogicalServers(String logicalServerType) throws BackupException {
		return search("LogicalServer", logicalServerType);
	}

	/**
	 * A property of a software component (its own properties, then those of its property sets), or
	 * null when it has none.
	 */
	public String getSoftwareComponentProperty(SoftwareComponentInterface component, String name, ErrorCodes errorCode)
			throws BackupException {
		try {
			Map<String, String> publicProperties = new HashMap<String, String>();
			Map<String, String> privateProperties = new HashMap<String, String>();
			ConfigurablePropertiesUtil.getObjectProperties((SoftwareComponent) component.getRepositoryEntity(),
					publicProperties, privateProperties);
			// A public property wins over a private one of the same name; with neither, the result
			// is null.
			return publicProperties.containsKey(name) ? publicProperties.get(name) : privateProperties.get(name);
		} catch (MdException e) {
			throw new BackupException("The property " + name + " could not be read.", e, errorCode.getErrorCode());
		} catch (RemoteException e) {
			throw new BackupException("The property " + name + " could not be read.", e, errorCode.getErrorCode());
		}
	}

	private List search(String type, String classIdentifier) throws BackupException {
		Filter filter = new Filter();
		FilterComponent fc = new FilterComponent();
		fc.setAggregation(1);
		fc.addComponent(new FilterComponent("ClassIdentifier", 0, classIdentifier));
		filter.setType(type);
		filter.setFilterComponent(fc);
		try {
			// Each search asks the server again; service and remote failures become
			// AUTO_DISCOVERY_FAILURE.
			return getServer().search(filter);
		} catch (ServiceException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_GENERAL_AUTO_DISCOVERY_FAILURE.getErrorCode());
		} catch (RemoteException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_GENERAL_AUTO_DISCOVERY_FAILURE.getErrorCode());
		}
	}

	// ---- the backup service's properties

	private SoftwareComponentInterface component() throws BackupException {
		// Searched again on every call, so each getter and setter costs at least one metadata
		// search.
		List components = getSoftwareComponents(COMPONENT_CLASSIDENTIFIER);
		if (components == null || components.isEmpty()) {
			throw new BackupException("The backup service's configuration is not in the metadata server.",
					ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
		}
		// When several components match, the first one the search returns is used.
		return (SoftwareComponentInterface) components.get(0);
	}

	@Override
	public Map<String, String> getConfigurationProperties() throws BackupException {
		// Keeps the component's property order; a key that appears twice keeps the later value.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		try {
			for (Object property : component().getObjectProperties()) {
				PropertyInterface p = (PropertyInterface) property;
				properties.put(p.getKey(), p.getValue());
			}
		} catch (ServiceException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
		} catch (RemoteException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
		}
		return properties;
	}

	private String property(String key) throws BackupException {
		String value = getConfigurationProperties().get(key);
		// Maps null or blank to null and trims the rest, so " 30 " reads as "30" and "  " as
		// unset.
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}

	@Override
	public boolean updateConfigurationProperties(String key, String value) throws BackupException {
		try {
			SoftwareComponentInterface component = component();
			// Changes the first property with the key and returns true; key must be non-null,
			// since key.equals is called on it.
			for (Object property : component.getObjectProperties()) {
				PropertyInterface p = (PropertyInterface) property;
				if (key.equals(p.getKey())) {
					p.setValue(value);
					return true;
				}
			}
			// With no such property, one is added, and the result is what the property list's add
			// returns.
			return addConfigurationProperties(key, value);
		} catch (ServiceException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		} catch (RemoteException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		}
	}

	@Override
	public boolean addConfigurationProperties(String key, String value) throws BackupException {
		try {
			SoftwareComponentInterface component = component();
			// Doesn't look for an existing property with the key; called directly with a key
			// already present, it adds a second one, and getConfigurationProperties then keeps the
			// later value.
			MetadataInterface property = component.getRepository().newMetadata(null, key, "Property");
			((PropertyInterface) property).setKey(key);
			((PropertyInterface) property).setValue(value);
			return component.getObjectProperties().add(property);
		} catch (ServiceException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		} catch (RemoteException e) {
			throw new BackupException(e, ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		}
	}

	/** The shared vault's path: "" when none is set, null when the configuration has no such property. */
	@Override
	public String getSharedVaultLocation() throws BackupException {
		// Reads the raw, untrimmed value, unlike the getters that go through property().
		return getConfigurationProperties().get(SHARED_VAULT);
	}

	@Override
	public void setSharedVaultLocation(String path) throws BackupException {
		// Stores null as "", so the property then exists and getSharedVaultLocation returns "".
		updateConfigurationProperties(SHARED_VAULT, path == null ? "" : path);
	}

	@Override
	public int getRetentionPeriod() throws BackupException {
		String days = property(RETENTION_PERIOD);
		// An unset or blank value gives 0; a non-numeric one throws NumberFormatException from
		// parseInt.
		return days == null ? 0 : Integer.parseInt(days);
	}

	@Override
	public void setRetentionPeriod(int days) throws BackupException {
		updateConfigurationProperties(RETENTION_PERIOD, String.valueOf(days));
	}

	@Override
	public String[] getEmailToList() throws BackupException {
		String list = property(EMAIL_TO);
		// Splits on COMMA without trimming the pieces; setEmailToList writes them already trimmed.
		return list == null ? new String[0] : list.split(BackupServiceConstants.COMMA);
	}

	@Override
	public void setEmailToList(String[] emailIds) throws BackupException {
		StringBuilder list = new StringBuilder();
		if (emailIds != null) {
			for (String id : emailIds) {
				if (id != null && !id.trim().isEmpty()) {
					// Skips null and blank ids and trims the rest: {" id1 ", "", null, "id2"} is
					// stored as id1 and id2 joined by COMMA, and a null or empty array stores "",
					// which reads back as no ids.
					list.append(list.length() > 0 ? BackupServiceConstants.COMMA : "").append(id.trim());
				}
			}
		}
		updateConfigurationProperties(EMAIL_TO, list.toString());
	}

	public boolean isNotificationsEnabled() throws BackupException {
		// parseBoolean gives true only for "true" in any case, so an unset flag reads as false;
		// the other flags below read the same way.
		return Boolean.parseBoolean(property(NOTIFICATIONS_ENABLED));
	}

	@Override
	public String getEmailNotificationLevel() throws BackupException {
		return property(NOTIFICATION_LEVEL);
	}

	@Override
	public boolean isScheduledBackupsAllowed() throws BackupException {
		return Boolean.parseBoolean(property(SCHEDULED_BACKUPS_ALLOWED));
	}

	@Override
	public void setScheduledBackupsAllowed(boolean allowBackups) throws BackupException {
		updateConfigurationProperties(SCHEDULED_BACKUPS_ALLOWED, String.valueOf(allowBackups));
	}

	/** The schedules as they are kept: DAY:HHMM entries separated by commas, e.g. MONDAY:0905. */
	@Override
	public String getBackupSchedules() throws BackupException {
		return property(SCHEDULES);
	}

	public List<BackupSchedule> getSchedules() throws BackupException {
		List<BackupSchedule> schedules = new ArrayList<BackupSchedule>();
		String value = getBackupSchedules();
		if (value != null) {
			for (String entry : value.split(BackupServiceConstants.COMMA)) {
				String[] dayAndTime = entry.trim().split(BackupServiceConstants.COLON_SEPARATOR);
				// For MONDAY:0905, the day must be the exact enum name, characters 0-1 give hour 9
				// and characters 2-3 give minute 5; a time shorter than four characters throws
				// StringIndexOutOfBoundsException.
				schedules.add(new BackupSchedule(BackupSchedule.DayOfWeek.valueOf(dayAndTime[0]),
						Integer.parseInt(dayAndTime[1].substring(0, 2)), Integer.parseInt(dayAndTime[1].substring(2, 4))));
			}
		}
		return schedules;
	}

	public void setSchedules(List<BackupSchedule> schedules) throws BackupException {
		StringBuilder value = new StringBuilder();
		for (BackupSchedule schedule : schedules) {
			// Writes the day name, the separator and a zero-padded time, so hour 9, minute 5 gives
			// MONDAY:0905, which getSchedules parses; each schedule needs a non-null day.
			value.append(value.length() > 0 ? BackupServiceConstants.COMMA : "").append(schedule.getDayOfweek().name())
					.append(BackupServiceConstants.COLON_SEPARATOR).append(String.format("%02d%02d", schedule.getHour(), schedule.getMinute()));
		}
		// An empty list stores "", which getSchedules reads back as no schedules.
		updateConfigurationProperties(SCHEDULES, value.toString());
	}

	/**
	 * The custom directories by host, kept as host#directory@id,,directory@id;host#...
	 */
	@Override
	public Map<String, List<DirectoryDetails>> getCustomDirs() throws BackupException {
		Map<String, List<DirectoryDetails>> customDirs = new LinkedHashMap<String, List<DirectoryDetails>>();
		String value = property(CUSTOM_DIRS);
		if (value != null) {
			for (String hostEntry : value.split(BackupServiceConstants.CUSTOMDIRS_DIRSLIST_SEPARATOR)) {
				// The limit of 2 splits at the first host separator only, so the directory part
				// may contain that separator too.
				String[] hostAndDirs = hostEntry.split(BackupServiceConstants.CUSTOMDIRS_HOST_SEPARATOR, 2);
				List<DirectoryDetails> dirs = new ArrayList<DirectoryDetails>();
				if (hostAndDirs.length > 1 && !hostAndDirs[1].isEmpty()) {
					for (String dir : hostAndDirs[1].split(BackupServiceConstants.CUSTOMDIRS_DIRS_SEPARATOR)) {
						// The id follows the last id separator, so a path may contain that
						// separator; for host#/data@7,,/opt this gives /data with id 7 and /opt
						// with a null id.
						int at = dir.lastIndexOf(BackupServiceConstants.CUSTOMDIRS_DIRS_ID_SEPARATOR);
						dirs.add(at < 0 ? new DirectoryDetails(null, dir) : new DirectoryDetails(dir.substring(at + 1), dir.substring(0, at)));
					}
				}
				// A host with no directories maps to an empty list; a host listed twice keeps its
				// later list.
				customDirs.put(hostAndDirs[0], dirs);
			}
		}
		return customDirs;
	}

	public boolean setCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException {
		StringBuilder value = new StringBuilder();
		for (Map.Entry<String, List<DirectoryDetails>> host : customDirsWithHostNames.entrySet()) {
			// A host with no directories is written as its name and the host separator, which
			// getCustomDirs reads back as an empty list.
			value.append(value.length() > 0 ? BackupServiceConstants.CUSTOMDIRS_DIRSLIST_SEPARATOR : "").append(host.getKey())
					.append(BackupServiceConstants.CUSTOMDIRS_HOST_SEPARATOR);
			boolean first = true;
			for (DirectoryDetails dir : host.getValue()) {
				value.append(first ? "" : BackupServiceConstants.CUSTOMDIRS_DIRS_SEPARATOR).append(dir.getDirectoryPath());
				// The id separator is written only for a non-null id, so a directory without an id
				// reads back with a null id.
				if (dir.getId() != null) {
					value.append(BackupServiceConstants.CUSTOMDIRS_DIRS_ID_SEPARATOR).append(dir.getId());
				}
				first = false;
			}
		}
		return updateConfigurationProperties(CUSTOM_DIRS, value.toString());
	}

	public boolean addCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException {
		// Merges into the stored map and rewrites the whole property; directories are appended, so
		// one already listed for a host is then listed twice.
		Map<String, List<DirectoryDetails>> customDirs = getCustomDirs();
		for (Map.Entry<String, List<DirectoryDetails>> host : customDirsWithHostNames.entrySet()) {
			if (!customDirs.containsKey(host.getKey())) {
				customDirs.put(host.getKey(), new ArrayList<DirectoryDetails>());
			}
			customDirs.get(host.getKey()).addAll(host.getValue());
		}
		return setCustomDirs(customDirs);
	}

	// ---- the backup servers of the hosts

	@Override
	public String getAppHomePath() throws BackupException {
		// Comes from the program's setting, not from the metadata server; null until
		// setAppHomePath runs.
		return appHomePath;
	}

	@Override
	public String getBackupWorkspaceDirName() throws BackupException {
		String name = property(WORKSPACE_DIR_NAME);
		// Falls back to Backup when the property is unset or blank.
		return name == null ? "Backup" : name;
	}

	private List<String> getConfiguredHosts() throws BackupException {
		List<String> hosts = new ArrayList<String>();
		String value = property(CONFIGURED_HOSTS);
		if (value != null) {
			// Each entry is a host and a configuration directory joined by
			// HOST_CONFIGDIR_SPERATOR, stored trimmed.
			for (String host : value.split(BackupServiceConstants.CONFIGURED_HOST_SPERATOR)) {
				hosts.add(host.trim());
			}
		}
		return hosts;
	}

	@Override
	public boolean isBackupServerAlreadyConfigured(BackupSourceNode backupSourceNode) throws BackupException {
		// An exact string match, so the host name and path must be written the same way as when
		// the host was stored.
		return getConfiguredHosts().contains(
				backupSourceNode.getHostName() + BackupServiceConstants.HOST_CONFIGDIR_SPERATOR + backupSourceNode.getConfigDirPath());
	}

	/** Keeps only the configured backup servers of the given nodes. */
	@Override
	public void reloadSourceNodes(List<BackupSourceNode> newBackupSourceNodes) throws BackupException {
		// Keeps, in the new nodes' order, those already configured: a stored host missing from the
		// list is dropped, and an unconfigured node is not added. Each check reads the property
		// from the server again.
		List<String> kept = new ArrayList<String>();
		for (BackupSourceNode node : newBackupSourceNodes) {
			if (isBackupServerAlreadyConfigured(node)) {
				kept.add(node.getHostName() + BackupServiceConstants.HOST_CONFIGDIR_SPERATOR + node.getConfigDirPath());
			}
		}
		updateConfigurationProperties(CONFIGURED_HOSTS, BackupServiceUtils.listtoString(kept, BackupServiceConstants.CONFIGURED_HOST_SPERATOR));
	}

	@Override
	public List<String> getHostsInDeployment() throws BackupException {
		List<String> hosts = new ArrayList<String>();
		for (String host : getConfiguredHosts()) {
			// The separator is quoted because split takes a regular expression; the part before it
			// is the host name.
			String name = host.split(java.util.regex.Pattern.quote(BackupServiceConstants.HOST_CONFIGDIR_SPERATOR))[0];
			// A host with several configuration directories is listed once, in the order first
			// seen.
			if (!hosts.contains(name)) {
				hosts.add(name);
			}
		}
		return hosts;
	}

	@Override
	public boolean isTierCheckRequired() throws BackupException {
		return Boolean.parseBoolean(property(TIER_CHECK_REQUIRED));
	}

	/** The tier (host|configuration directory) the user chose as the primary metadata tier, or null. */
	@Override
	public SASTier getUserSpecifiedPrimaryMetadataTier() throws BackupException {
		String tier = property(PRIMARY_METADATA_TIER);
		return tier == null ? null : BackupServiceUtils.createSASTierInstance(tier);
	}

	@Override
	public boolean isBackupUserEnabled() throws BackupException {
		return Boolean.parseBoolean(property(BACKUP_USER_ENABLED));
	}

	/** The backup user's first login of its authentication domain. */
	@Override
	public Map<String, String> getBackupUserLoginInfo() throws BackupException {
		Map<String, String> login = new HashMap<String, String>();
		String domain = property(BACKUP_USER_AUTHDOMAIN);
		if (domain != null) {
			try {
				// Only the first login of the domain is used.
				List<UserIdentityInterface> logins = ((MetadataServerInterface) getServer()).getLoginsForAuthDomain(domain);
				// The map stays empty when the domain is unset, has no logins, or the lookup
				// fails; failures are logged as warnings, not thrown.
				if (!logins.isEmpty()) {
					// String.valueOf turns a null principal or credential into the text "null".
					login.put("loginUsername", String.valueOf(logins.get(0).getPrincipal()));
					login.put("loginPassword", String.valueOf(logins.get(0).getCredential()));
					login.put("loginDomain", domain);
				}
			} catch (ServiceException e) {
				logger.warn("The backup user's login could not be read.", e);
			} catch (RemoteException e) {
				logger.warn("The backup user's login could not be read.", e);
			}
		}
		return login;
	}
}
