/*
 * Adapts a BackupOptions object to the REST form. Its slug name, comment, exclusion list and
 * reorganize flag appear as flat properties, while configurationId is kept here. Each accessor
 * goes through getBackupOptions, which creates the wrapped options on first use. An instance built
 * by the no-arg constructor can therefore take setter calls in any order.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"name","comment","configurationId","exclude","reorganizeRepositories"})
@XmlRootElement(name = "backupOptions")
public class BackupOptionsMapper {

	// Held only in this mapper and never copied into BackupOptions; it stays "default" unless a
	// caller sets it.
	private String configurationId ="default";
	private BackupOptions backupOptions;
	@XmlElement
	public String getName(){
		return getBackupOptions().getBackupSlugName();
	}
	public void setName(String name){
		getBackupOptions().setBackupSlugName(name);
	}
	
	public BackupOptionsMapper() {
	
	}
	
	public BackupOptionsMapper(BackupOptions backupOptions) {
		this.backupOptions = backupOptions;
	}
	
	// Lazily creates an empty BackupOptions so every delegating getter and setter has a target.
	@XmlElement
	public BackupOptions getBackupOptions() {
		if(backupOptions == null)
			backupOptions =  new BackupOptions();
		return backupOptions;
	}

	// Converts each excluded source enum to its constant name, and returns null rather than an
	// empty list when no sources are excluded.
	public List<String> getExclude() {
		List<BackupSourceConfig.BackupSource> excludedSources = getBackupOptions().getExcludeFilter();
		List<String> excludedSourceNames = null;
		for(BackupSourceConfig.BackupSource source : excludedSources) {
			if(excludedSourceNames == null)
				excludedSourceNames = new ArrayList<String>();
			excludedSourceNames.add(source.name());
		}
		return excludedSourceNames;
	}

	// Lowercases each entry, looks it up as a serviceSideConstants name, then resolves that
	// constant's toString as a BackupSource name. An unrecognised entry makes valueOf throw
	// IllegalArgumentException. A null or empty list leaves the current filter unchanged.
	public void setExclude(List<String> exclude) {
		List<BackupSourceConfig.BackupSource> excludeFilters = new ArrayList<BackupSourceConfig.BackupSource>();
		if(exclude!=null && exclude.size()>0 ) {
			for(String filter:exclude) {
				excludeFilters.add(BackupSourceConfig.BackupSource.valueOf(BackupController.serviceSideConstants.valueOf(filter.toLowerCase()).toString()));
			}
			if(excludeFilters.size()>0) {
				getBackupOptions().setExcludeFilter(excludeFilters);
			}
		}
	}

	@XmlElement
	public String getComment() {
		return getBackupOptions().getComment();
	}

	public void setComment(String comment) {
		getBackupOptions().setComment(comment);
	}
	
	@XmlElement
	public boolean isReorganizeRepositories() {
		return getBackupOptions().isReorganizeRepositories();
	}

	public void setReorganizeRepositories(boolean reorganizeRepositories) {
		getBackupOptions().setReorganizeRepositories(reorganizeRepositories);
	}
	@XmlElement
	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}

	
}
