/*
 * Maps a BackupSourceConfig to a REST form that names the source type by its display name and
 * carries a separate collection of host details. readBackupSourceConfig creates the config on
 * first use, so setSourceType works on a deserialized instance.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"sourceType", "hosts"})
@XmlRootElement(name = "sourceConfiguration")
public class BackupSourceConfiguration {
	BackupSourceConfig srcConfig;
	// Stored only in this object, not in the wrapped BackupSourceConfig.
	private Collection<HostDetailData> hostDets;
	@XmlElement
	public Collection<HostDetailData> getHosts() {
		return hostDets;
	}
	public void setHosts(Collection<HostDetailData> hosts) {
		this.hostDets = hosts;
	}
	public BackupSourceConfiguration() {
		
	}
	public BackupSourceConfiguration( BackupSourceConfig srcConfig) {
		this.srcConfig = srcConfig;
	}
	public BackupSourceConfig readBackupSourceConfig() {
		if(srcConfig == null) {
			srcConfig = new BackupSourceConfig();
		}
		return srcConfig;
	}
	@XmlElement
	public String getSourceType() {
		BackupSourceConfig sourceConfig = readBackupSourceConfig();
		return (sourceConfig != null ? (sourceConfig.getSourceType() != null ?
				sourceConfig.getSourceType().getDisplayName() : null ) : null);
	}
	// Compares the input with each BackupSource display name, ignoring case. When nothing matches,
	// including for a null input, the current type is left unchanged.
	public void setSourceType(String sourceType) {
		BackupSourceConfig.BackupSource[] sourceValues = BackupSourceConfig.BackupSource.values();
		for(BackupSourceConfig.BackupSource source :sourceValues) {
			if(source.getDisplayName().equalsIgnoreCase(sourceType)) {
				readBackupSourceConfig().setSourceType(source);
			}
		}
	}
}
