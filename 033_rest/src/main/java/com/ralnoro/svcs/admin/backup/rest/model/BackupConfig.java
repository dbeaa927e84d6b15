/*
 * Exposes a backup-service configuration as a REST resource for JSON and XML. Every property is
 * read and written through a wrapped BackupConfiguration, which getBackupConfigInstance creates on
 * first use. Setters skip null input, except the scheduled flag, so a partial request body leaves
 * the other values in place. Backup sources are reshaped between the service's flat list, which
 * has one entry per source node, and a list with one entry per source type that carries all of
 * that type's hosts. Both constructors add a single "update" link whose path ends in the id.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Backup configuration resource.
 * 
 * XmlRootElement annotation is required to support XML marshalling.
 * 
 * JsonPropertyOrder is used to ensure the JSON properties are output in the
 * right element order.
 */
@JsonPropertyOrder({ "id", "vaultLocation", "emailToList",
	"scheduledBackupsAllowed", "daysToRetainBackup", "backupSources" })
@XmlRootElement(name="configuration")
public class BackupConfig {
	private String id = "default";
	
	private Links links = new Links();
	// Holds the last value given to setScheduledBackupsAllowed and stays null until that setter
	// runs.
	public Boolean scheduledAllowed = null;

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	public void setLinks(List<Link> links) {
		this.links = new Links(links);
	}

	private BackupConfiguration backupConfig;

	public BackupConfig() {
	    // The id field initializer has already run, so the path is "/configurations/default"; a
	    // later setId does not change this link.
	    Link link = new Link("put", "update", "/configurations/" + id);
	    Links links = new Links();
	    links.add(link);
	    setLinks(links.getLinks());
	}
	
	public BackupConfiguration readBackupConfigObject() {
	    return backupConfig;
	}
	
	public void setBackupConfig (BackupConfiguration backupConfig) {
		this.backupConfig = backupConfig;
	}
	
	public BackupConfig(BackupConfiguration backupConfig) {
		super();
		this.backupConfig = backupConfig;
	    // Built the same way as in the no-argument constructor, so this link also ends in
	    // "default" whatever configuration is passed in.
	    Link link = new Link("put", "update", "/configurations/" + id);
	    Links links = new Links();
	    links.add(link);
	    setLinks(links.getLinks());
	}

	// Creates an empty configuration on first access so getters never see null; calling any getter
	// on a fresh resource therefore also creates one.
	private BackupConfiguration getBackupConfigInstance() {

		if (backupConfig == null)
			backupConfig = new BackupConfiguration();

		return backupConfig;
	}

	@XmlElement
	public String[] getEmailToList() {
		return getBackupConfigInstance().getEmailToList();
	}

	// ---------------------- Setters to support JSON Marshalling: ---------- //

	public void setEmailToList(String[] emailToList) {

		// A null list is ignored rather than clearing the stored list.
		if (emailToList != null)
			getBackupConfigInstance().setEmailToList(emailToList);
	}

	@XmlElement
	public String getVaultLocation() {

		return getBackupConfigInstance().getVaultLocation();
	}

	@XmlElement
	public boolean getScheduledBackupsAllowed() {

		return getBackupConfigInstance().isScheduledBackupsAllowed();
	}

	@XmlElement
	public int getDaysToRetainBackup() {

		return getBackupConfigInstance().getDaysToRetainBackups();
	}

	public void setVaultLocation(String vaultLocation) {

		if (vaultLocation != null)
			getBackupConfigInstance().setVaultLocation(vaultLocation);
	}

	public void setScheduledBackupsAllowed(Boolean scheduledAllowed) {

		this.scheduledAllowed = scheduledAllowed;
		// No null check here: null is stored in the field and passed on unchanged.
		getBackupConfigInstance().setScheduledBackupsAllowed(scheduledAllowed);
	}

	public void setDaysToRetainBackup(int days) {

		// Zero is stored as -1, so setDaysToRetainBackup(0) stores -1 while 7 stores 7.
		if (days == 0)
			days = -1;

		getBackupConfigInstance().setDaysToRetainBackups(days);
	}

	// ---------------------- Backup sources property ----------------------- //

	@XmlElement
	public Collection<BackupSourceConfiguration> getBackupSources() {
		// Works in two passes: the first groups source nodes by the source type's enum name, and
		// the second emits one entry per type, built from the first config of that type and
		// holding every host of that type. Example: sources [A on h1, B on h2, A on h3] give A
		// with hosts [h1, h3], then B with [h2], in order of first appearance.
		List<BackupSourceConfig> sourceConfigs = getBackupConfigInstance()
				.getSources();
		Collection<BackupSourceConfiguration> srcConfs = new LinkedList<BackupSourceConfiguration>();
		Map<String, List<HostDetailData>> hostsForSource = new HashMap<String, List<HostDetailData>>();

		if (sourceConfigs != null) {
		for (BackupSourceConfig srcConfig : sourceConfigs) {
			List<HostDetailData> hosts = null;
			String souceType = srcConfig.getSourceType().name();
			HostDetailData temp = null;
			if (!hostsForSource.containsKey(souceType)) {
				hosts = new LinkedList<HostDetailData>();
				temp = new HostDetailData(srcConfig.getBackupSourceNode());
				hosts.add(temp);
				hostsForSource.put(souceType, hosts);
			} else {
				hosts = hostsForSource.get(souceType);
				temp = new HostDetailData(srcConfig.getBackupSourceNode());
				hosts.add(new HostDetailData(srcConfig.getBackupSourceNode()));
			}

		}
		}

		if (sourceConfigs != null) {
			BackupSourceConfiguration bkSrcCnfg = null;
			Set<String> srcTypes = new HashSet<String>();
			for (BackupSourceConfig sourceConfig : sourceConfigs) {
				bkSrcCnfg = new BackupSourceConfiguration(sourceConfig);
				// Hosts are set on every config built here, but the check below keeps only the
				// first config of each type.
				bkSrcCnfg.setHosts(hostsForSource.get(sourceConfig
						.getSourceType().name()));
				if (!srcTypes.contains(sourceConfig.getSourceType().name())) {
					srcConfs.add(bkSrcCnfg);
					srcTypes.add(sourceConfig.getSourceType().name());
				}
			}
		}
		return srcConfs;
	}

	/**
	 * Sets the backup sources to back up.
	 * 
	 * @param configs
	 *            the backup sources to back up.
	 */
	public void setBackupSources(Collection<BackupSourceConfiguration> configs) {

		List<BackupSourceConfig> sourceConfigs = new ArrayList<BackupSourceConfig>();

		// Expands each configuration into one BackupSourceConfig per host, so a type with hosts
		// [h1, h3] becomes two entries.
		for (BackupSourceConfiguration config : configs) {
			Collection<HostDetailData> hosts = config.getHosts();
			for (HostDetailData host : hosts) {
			BackupSourceConfig sourceConfig = new BackupSourceConfig();
			sourceConfig.setBackupSourceNode(host
					.readBackupSourceNode());
			BackupSourceConfig.BackupSource[] sourceValues = BackupSourceConfig.BackupSource
							.values();
			// The source type is found by a case-insensitive match on the enum display name. If
			// several values match, the last one wins; if none matches, setSourceType is not
			// called.
			for (BackupSourceConfig.BackupSource source : sourceValues) {
				if (source.getDisplayName().equalsIgnoreCase(
						config.getSourceType())) {
					sourceConfig.setSourceType(source);
				}
			}
			sourceConfigs.add(sourceConfig);

			}
		}

		// An empty result, from an empty collection or from configurations with no hosts, leaves
		// the stored sources unchanged.
		if (sourceConfigs.size() > 0) {
			getBackupConfigInstance().setSources(sourceConfigs);
		}

	}
    
	public String getId() {
		return id;
	}
    
	public void setId(String id) {
		this.id = id;
	}
	
}
