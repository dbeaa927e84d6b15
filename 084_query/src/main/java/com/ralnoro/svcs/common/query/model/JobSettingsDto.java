package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.LinkedHashMap;
import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

/*
 JobSettingsDto
 This class encapsulates the settings for the job that will be run in the server
 -@sasMacros: a map with every macro declaration for SAS
 -@hostEnvironmentVars: a Properties object with the variables for the server environment
 -@sasOptions: an object with the sas options settings.
*/

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class JobSettingsDto extends BaseDto {
	private static final long serialVersionUID = 1L;
	private LinkedHashMap<String, String> sasMacros;
	private Properties hostEnvironmentVars;
	private Properties sasOptions;
	
	public static class Builder extends BaseDto._Builder<JobSettingsDto, Builder> {
		
		private LinkedHashMap<String, String> sasMacros;
		private Properties hostEnvironmentVars;
		private Properties sasOptions;
		
		/**
		 * Create a builder object for job settings
		 */
		public Builder() {
			super();
			// The builder starts with empty collections, so a built object never has null maps
			// unless a setter later replaces them.
			sasMacros = new LinkedHashMap<String, String>();
			hostEnvironmentVars = new Properties();
			sasOptions = new Properties();
		}
		
		/**
		 * Build a job settings object from this builder
		 */
		public JobSettingsDto build() {
			return new JobSettingsDto(this);
		}
		
		public Builder sasMacros(LinkedHashMap<String, String> sasMacros) {
			// A null argument is ignored. Otherwise entries are merged into what is already there,
			// and a repeated key takes the newer value.
			if (sasMacros != null) {
				this.sasMacros.putAll(sasMacros);
			}
			return this;
		}
		
		public Builder sasMacro(String key, String value) {
			// LinkedHashMap keeps insertion order, so macros come out in the order first added.
			// Putting an existing key again changes its value but not its position.
			sasMacros.put(key, value);
			return this;
		}
		
		public Builder hostEnvironmentVars(Properties hostEnvironmentVars) {
			if (hostEnvironmentVars != null) {
				this.hostEnvironmentVars.putAll(hostEnvironmentVars);
			}
			return this;
		}
		
		public Builder hostEnvironmentVar(String key, String value) {
			// Properties is a Hashtable, so a null key or value here throws NullPointerException.
			hostEnvironmentVars.put(key, value);
			return this;
		}
		
		public Builder sasOptions(Properties sasOptions) {
			if (sasOptions != null) {
				this.sasOptions.putAll(sasOptions);
			}
			return this;
		}
		
		public Builder sasOption(String key, String value) {
			sasOptions.put(key, value);
			return this;
		}
		
	}
	
	/**
	 * Leaves all three fields null; only the Builder path fills in empty defaults.
	 */
	public JobSettingsDto() {
	}
	
	public JobSettingsDto(Builder builder) {
		super(builder);
		// The builder's own collections are handed over, not copied, so calling the builder again
		// after build() also changes this object.
		this.sasMacros = builder.sasMacros;
		this.hostEnvironmentVars = builder.hostEnvironmentVars;
		this.sasOptions = builder.sasOptions;
	}
	
	// getters and setters
	public LinkedHashMap<String, String> getSasMacros() {
		return sasMacros;
	}
	
	public void setSasMacros(LinkedHashMap<String, String> sasMacros) {
		this.sasMacros = sasMacros;
	}
	
	public Properties getHostEnvironmentVars() {
		return hostEnvironmentVars;
	}
	
	public void setHostEnvironmentVars(Properties hostEnvironmentVars) {
		this.hostEnvironmentVars = hostEnvironmentVars;
	}
	
	public Properties getSasOptions() {
		return sasOptions;
	}
	
	public void setSasOptions(Properties sasOptions) {
		this.sasOptions = sasOptions;
	}
	
}
