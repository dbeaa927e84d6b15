/*
 * Adapts a RecoveryOptions object for JSON and XML binding by exposing its settings as bean
 * properties. Every accessor reads or writes the wrapped object through getRecoveryOptions, which
 * creates one on first use. So an instance built with the no-argument constructor and filled by
 * setters ends up holding a complete RecoveryOptions. The exclude property is converted between
 * strings and BackupSource enum values in both directions.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.RecoveryOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder(value = { "name", "comment", "pauseComment", "includeConfig", "reorganizeRepositories", "rollForward", "verify", "instanceName", "exclude" })
@XmlRootElement(name = "RecoveryOptions")
public class RecoveryOptionsMapper {
	// Wrapped options: null until passed to the constructor or created lazily. Setters change this
	// same object, so a caller that passed it in sees every change.
	private RecoveryOptions recoveryOptions;
	
	@XmlElement
	public String getName()
	{
		return this.getRecoveryOptions().getRecvoerySlugName();
	}
	
	public void setName(String name)
	{
		this.getRecoveryOptions().setRecvoerySlugName(name);
	}
	
	@XmlElement
	public String getInstanceName()
	{
		return this.getRecoveryOptions().getInstanceName();
	}
	
	public void setInstanceName(String instanceName)
	{
		this.getRecoveryOptions().setInstanceName(instanceName);
	}
	
	public RecoveryOptionsMapper()
	{
		
	}
	
	public RecoveryOptionsMapper(RecoveryOptions recoveryOptions)
	{
		this.recoveryOptions = recoveryOptions;
	}
	
	@XmlElement
	public RecoveryOptions getRecoveryOptions()
	{
		// Lazy creation is why none of the delegating accessors needs its own null check.
		if (this.recoveryOptions == null)
		{
			this.recoveryOptions = new RecoveryOptions();
		}
		
		return this.recoveryOptions;
	}
	
	public void setForced(boolean forced)
	{
		this.getRecoveryOptions().setForced(forced);
	}

	public boolean isForced()
	{
		return this.getRecoveryOptions().isForced();
	}
	
	@XmlElement
	public List<String> getExclude() {
		List<BackupSourceConfig.BackupSource> excludedSources = this.getRecoveryOptions().getExcludeFilter();
		// The list is created only when the first source is seen, so an empty exclude filter makes
		// this getter return null rather than an empty list.
		List<String> excludedSourceNames = null;
		for (BackupSourceConfig.BackupSource source : excludedSources)
		{
			if (excludedSourceNames == null)
			{
				excludedSourceNames = new ArrayList<String>();
			}
			// Adds the enum constant name, not the display name that setExclude matches against.
			excludedSourceNames.add(source.name());
		}
			
		return excludedSourceNames;
	}
	
	// Each input string is compared, ignoring case, with the display name of every BackupSource,
	// and each match is added. A string that matches nothing is dropped silently. The same name
	// given twice, even in different case, adds that source twice.
	public void setExclude(List<String> exclude) {
		List<BackupSourceConfig.BackupSource> excludeFilters = new ArrayList<BackupSourceConfig.BackupSource>();
		if (exclude != null && exclude.size() > 0)
		{
			for (String filter : exclude)
			{
				for (BackupSourceConfig.BackupSource source : BackupSourceConfig.BackupSource.values())
				{
					if (source.getDisplayName().equalsIgnoreCase(filter))
					{
						excludeFilters.add(source);
					}
				}
				
			}
			
			// When nothing matches, or the input is null or empty, the existing exclude filter is
			// kept, so this setter cannot clear it.
			if (excludeFilters.size() > 0) {
				this.getRecoveryOptions().setExcludeFilter(excludeFilters);
			}
		}
	}
	
	@XmlElement
	public String getComment() {
		return this.getRecoveryOptions().getComment();
	}

	public void setComment(String comment) {
		this.getRecoveryOptions().setComment(comment);
	}

	@XmlElement
	public boolean isIncludeMetadataConfig() {
		return this.getRecoveryOptions().isIncludeConfig();
	}

	public void setIncludeMetadataConfig(boolean includeConfig) {
		this.getRecoveryOptions().setIncludeConfig(includeConfig);
	}

	@XmlElement
	public String getPauseComment() {
		return this.getRecoveryOptions().getPauseComment();
	}

	public void setPauseComment(String pauseComment) {
		this.getRecoveryOptions().setPauseComment(pauseComment);
	}

	@XmlElement
	public boolean isReorganizeMetadataRepositories() {
		return this.getRecoveryOptions().isReorganizeRepositories();
	}

	public void setReorganizeMetadataRepositories(boolean reorganizeRepositories) {
		this.getRecoveryOptions().setReorganizeRepositories(reorganizeRepositories);
	}

	@XmlElement
	public Date getRollForward() {
		return this.getRecoveryOptions().getRollForward();
	}

	public void setRollForward(Date rollForward) {
		this.getRecoveryOptions().setRollForward(rollForward);
	}

	@XmlElement
	public boolean isVerify() {
		return this.getRecoveryOptions().isVerify();
	}

	public void setVerify(boolean verify) {
		this.getRecoveryOptions().setVerify(verify);
	}
}
