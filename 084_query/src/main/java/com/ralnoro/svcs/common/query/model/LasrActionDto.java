/*
 * Carries the settings for one LASR action: a load type, three groups of named options, a target
 * table, a persist action and a squeeze value. Values are gathered through the nested fluent
 * Builder and handed by reference to the DTO by the builder constructor. The no-arg constructor
 * and setters serve Jackson and JAXB, which identify the class through the objectType property.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * LASR Action DTO object.  This is used to define properties for LASR Actions.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({OMRTableDto.class, PigTableDto.class})
@XmlRootElement
public class LasrActionDto extends BaseDto  {
	private static final long serialVersionUID = 1L;

	public static final String SAVE = "SAVE";
	public static final String REMOVE = "REMOVE";
	// EP_LOAD and NON_EP_LOAD are the values meant for loadType, with EP_LOAD the default in both
	// constructors.
	public static final String EP_LOAD = "EP_LOAD";
	public static final String NON_EP_LOAD = "NON_EP_LOAD";

	
	private String loadType; // EP_LOAD, NON_EP_LOAD
	private Properties serverOptions;
	private Properties perfOptions;
	private Properties saveOptions;
	private TableDto table;
	private String persistAction;
	private String squeeze;
	

	public static class Builder extends BaseDto._Builder<LasrActionDto, Builder> {
		private String loadType;
		private Properties serverOptions;
		private Properties perfOptions;
		private Properties saveOptions;
		private TableDto table;
		private String persistAction;
		private String squeeze;
		
		/**
		 * Create an Builder object for an action command.
		 */
		public Builder() {
			super();
			// Each option group starts empty so the single-entry methods can add to it at once;
			// loadType defaults to EP_LOAD and the other fields stay null.
			serverOptions = new Properties();
			perfOptions = new Properties();
			saveOptions = new Properties();
			table = null;
			persistAction = null;
			loadType = EP_LOAD;
			squeeze = null;
		}

		/**
		 * Build an action object from this builder
		 */
		public LasrActionDto build() {
			return new LasrActionDto(this);
		}
		/**
		 * Replaces the whole group rather than merging, and keeps the caller's object, so later
		 * serverOption calls write into it; passing null makes a later serverOption call throw
		 * NullPointerException. perfOptions and saveOptions behave the same way.
		 */
		public Builder serverOptions(Properties serverOptions) {
			this.serverOptions = serverOptions;
			return this;
		}
		public Builder serverOption(String name, String value) {
			serverOptions.put(name, value);
			return this;
		}
		public Builder perfOptions(Properties perfOptions) {
			this.perfOptions = perfOptions;
			return this;
		}
		public Builder perfOption(String name, String value) {
			perfOptions.put(name, value);
			return this;
		}
		public Builder saveOptions(Properties saveOptions) {
			this.saveOptions = saveOptions;
			return this;
		}
		public Builder saveOption(String name,  String value) {
			saveOptions.put(name, value);
			return this;
		}
		
		public Builder table(TableDto table) {
				this.table = table;
			return this;
		}
		public Builder loadType(String loadType) {
			this.loadType = loadType;
		return this;
	}
	public Builder persistAction(String persistAction) {
			this.persistAction = persistAction;
			return this;
		}
		public Builder squeeze(String squeeze) {
			this.squeeze = squeeze;
			return this;
		}
	}

	// Used when deserializing; sets the same EP_LOAD default as the builder so a payload without
	// loadType still gets one, but the option groups stay null here.
	public LasrActionDto() {
		loadType = EP_LOAD;
	}
	
	/**
	 * Construct from an builder object
	 * @param builder Builder object to use.
	 */
	public LasrActionDto(Builder builder) {
		super(builder);
		this.serverOptions = builder.serverOptions;
		this.perfOptions = builder.perfOptions;
		this.saveOptions = builder.saveOptions;
		this.table = builder.table;
		this.loadType = builder.loadType;
		this.persistAction = builder.persistAction;
		this.squeeze = builder.squeeze;
	}
	
	public String getLoadType() {
		return loadType;
	}

	public void setLoadType(String loadType) {
		this.loadType = loadType;
	}

	public Properties getServerOptions() {
		return serverOptions;
	}
	public void setServerOptions(Properties serverOptions) {
		this.serverOptions = serverOptions;
	}
	public Properties getPerfOptions() {
		return perfOptions;
	}
	public void setPerfOptions(Properties perfOptions) {
		this.perfOptions = perfOptions;
	}
	public Properties getSaveOptions() {
		return saveOptions;
	}
	public void setSaveOptions(Properties saveOptions) {
		this.saveOptions = saveOptions;
	}
	public TableDto getTable() {
		return table;
	}

	public void setTable(TableDto table) {
		this.table = table;
	}

	public String getPersistAction() {
		return persistAction;
	}

	public void setPersistAction(String persistAction) {
		this.persistAction = persistAction;
	}

	public String getSqueeze() {
		return squeeze;
	}

	public void setSqueeze(String squeeze) {
		this.squeeze = squeeze;
	}
	
}
