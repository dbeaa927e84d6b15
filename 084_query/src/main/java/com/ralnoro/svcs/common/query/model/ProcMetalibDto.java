/*
 * Carries the settings of a PROC METALIB request: grid host, library path, repository name, folder
 * and the table concerned. The builder collects these through chained setters, and build() passes
 * it to the builder constructor, which copies each field. The no-argument constructor and bean
 * setters let Jackson and JAXB fill an instance instead.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
@XmlSeeAlso({OMRTableDto.class, PigTableDto.class})
public class ProcMetalibDto extends BaseDto {
	private static final long serialVersionUID = 1L;

	// Adds nothing to _Builder; it fixes both type parameters so the chained setters return
	// Builder and build() returns ProcMetalibDto.
	static public class Builder extends _Builder<ProcMetalibDto, Builder> {
	}

	/**
	 * Builder
	 *
	 * @param <WHAT> the class being built
	 * @param <HOW>  the concrete builder returned by the chained setters
	 */
	@SuppressWarnings("unchecked")
	protected static class _Builder<WHAT extends ProcMetalibDto, HOW extends _Builder<?, ?>>
			extends BaseDto._Builder<WHAT, HOW> {
		private String gridhost;
		private String libpath;
		private String reposName;
		private String folder;
		private TableDto table;

		/**
		 * Fields never set stay null; no value is required before building.
		 */
		@Override
		public WHAT build() {
			return (WHAT) new ProcMetalibDto(this);
		}

		public HOW gridhost(String val) {
			gridhost = val;
			return (HOW) this;
		}

		public HOW libpath(String val) {
			libpath = val;
			return (HOW) this;
		}

		public HOW reposName(String val) {
			reposName = val;
			return (HOW) this;
		}

		public HOW folder(String val) {
			folder = val;
			return (HOW) this;
		}

		public HOW table(TableDto val) {
			table = val;
			return (HOW) this;
		}
	}

	private String gridhost;
	private String libpath;
	private String reposName;
	private String folder;
	private TableDto table;

	public ProcMetalibDto() {
	}

	// Copies the five values as they stand; the table reference is shared with the builder, not
	// copied.
	public ProcMetalibDto(_Builder<?, ?> builder) {
		super(builder);
		gridhost = builder.gridhost;
		libpath = builder.libpath;
		reposName = builder.reposName;
		folder = builder.folder;
		table = builder.table;
	}

	public String getGridhost() {
		return gridhost;
	}

	public void setGridhost(String gridhost) {
		this.gridhost = gridhost;
	}

	public String getLibpath() {
		return libpath;
	}

	public void setLibpath(String libpath) {
		this.libpath = libpath;
	}

	public String getReposName() {
		return reposName;
	}

	public void setReposName(String reposName) {
		this.reposName = reposName;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public TableDto getTable() {
		return table;
	}

	public void setTable(TableDto table) {
		this.table = table;
	}

}
