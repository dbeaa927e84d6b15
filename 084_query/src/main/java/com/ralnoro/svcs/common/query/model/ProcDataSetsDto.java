/*
 * Describes a PROC DATASETS request on one table in one library, with an action that starts as
 * DELETE and optional configuration options. The generic _Builder holds the values, and the
 * constructor that takes a builder copies them across. The XmlSeeAlso list lets JAXB bind the
 * listed library and table subtypes into the libref and table fields.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A PROC DATASETS request may get more complicated than this. Only deleting is
 * handled at the moment.
 */

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({ HadoopLibrefDto.class, OMRLibraryDto.class, SasiolaLibrefDto.class, OMRTableDto.class,
		PigTableDto.class })
public class ProcDataSetsDto extends BaseDto {
	private static final long serialVersionUID = 1L;

	public static class Builder extends _Builder<ProcDataSetsDto, Builder> {
		public Builder(SasLibrefDto librefDto, TableDto table) {
			super(librefDto, table);
		}
	}

	/**
	 * Builder
	 *
	 * @param <WHAT> the class being built
	 * @param <HOW>  the concrete builder returned by the chained setters
	 */
	protected static class _Builder<WHAT extends ProcDataSetsDto, HOW extends _Builder<?, ?>>
			extends BaseDto._Builder<WHAT, HOW> {
		private String action;
		private SasLibrefDto librefDto;
		private TableDto table;
		/**
		 * Config options such as Hadoop: DBCONINIT
		 */
		private Properties configOptions;

		/**
		 * Starts with an empty option set, so the configOptions methods can add to it without a
		 * null check.
		 */
		public _Builder(SasLibrefDto librefDto, TableDto table) {
			this.librefDto = librefDto;
			this.table = table;
			this.configOptions = new Properties();
			action = DELETE;
		}

		@Override
		public WHAT build() {
			@SuppressWarnings("unchecked")
			WHAT tmp = (WHAT) new ProcDataSetsDto(this);
			return tmp;
		}

		@SuppressWarnings("unchecked")
		public HOW libref(SasLibrefDto val) {
			this.librefDto = val;
			return (HOW) this;
		}

		@SuppressWarnings("unchecked")
		public HOW table(TableDto val) {
			this.table = val;
			return (HOW) this;
		}

		@SuppressWarnings("unchecked")
		public HOW action(String val) {
			this.action = val;
			return (HOW) this;
		}

		@SuppressWarnings("unchecked")
		public HOW configOptions(String name, String value) {
			this.configOptions.put(name, value);
			return (HOW) this;
		}

		@SuppressWarnings("unchecked")
		public HOW configOptions(Properties val) {
			this.configOptions.putAll(val);
			return (HOW) this;
		}

	}

	// Default action, set by both the no-argument constructor and the builder.
	public static final String DELETE = "DELETE";

	private String action;
	private SasLibrefDto librefDto;
	private TableDto table;
	/**
	 * Config options such as Hadoop: DBCONINIT
	 */
	private Properties configOptions;

	// Unlike the builder, this leaves configOptions null until setConfigOptions is called.
	public ProcDataSetsDto() {
		action = DELETE;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String operator) {
		this.action = operator;
	}

	public SasLibrefDto getLibrefDto() {
		return librefDto;
	}

	public void setLibrefDto(SasLibrefDto val) {
		this.librefDto = val;
	}

	public TableDto getTable() {
		return table;
	}

	public void setTable(TableDto val) {
		this.table = val;
	}

	public Properties getConfigOptions() {
		return configOptions;
	}

	public void setConfigOptions(Properties val) {
		this.configOptions = val;
	}

	public ProcDataSetsDto(_Builder<?, ?> builder) {
		super(builder);
		action = builder.action;
		librefDto = builder.librefDto;
		table = builder.table;
		// Keeps the builder's own Properties object, so options added through the same builder
		// after build() also show up in this DTO.
		configOptions = builder.configOptions;
	}
}
