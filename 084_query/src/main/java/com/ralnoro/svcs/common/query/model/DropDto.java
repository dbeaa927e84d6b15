/*
 * Describes a drop action on a table, with an ifExists flag and an optional dropView marker.
 * Callers build it through the nested Builder, which requires the table up front and exposes the
 * two options as argument-free switches. build passes the Builder's values through the private
 * constructor's setters. The public no-arg constructor yields an empty object to be filled by
 * setters.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.AndDto;
import com.ralnoro.svcs.common.query.core.BetweenDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.InDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.IsEqualDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsLessThanDto;
import com.ralnoro.svcs.common.query.core.IsLessThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotEqualDto;
import com.ralnoro.svcs.common.query.core.IsNotMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotNullDto;
import com.ralnoro.svcs.common.query.core.IsNullDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotBetweenDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotInDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.OrDto;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
		IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
		IsLessThanOrEqualDto.class, IsNotEqualDto.class,
		NotInDto.class, ContainsDto.class, LikeDto.class,
		MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class,
		BetweenDto.class, NotBetweenDto.class,
		IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class,
		IsNullDto.class, AndDto.class, OrDto.class,
		OMRTableDto.class, PigTableDto.class
		})
public class DropDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;
	// The only value the Builder ever stores in dropView; without the switch, dropView stays null.
	private static final String DROP_VIEW = "DROP_VIEW";
	private TableDto tableDto;
	private boolean ifExists;
	private String dropView;

	// Not a _Builder subclass; it fills only this class's three fields.
	public static class Builder {

		protected final TableDto tableDto;
		protected boolean ifExists;
		protected String dropView;


		/**
		 * tableDto is fixed once given and is not checked for null.
		 */
		public Builder(TableDto tableDto) {
			this.tableDto = tableDto;
		}

		/**
		 * Only switches the flag on; the Builder has no way to switch it back off, and a fresh
		 * Builder starts with false.
		 */
		public Builder ifExists() {
			ifExists = true;
			return this;
		}

		/**
		 * Sets dropView to "DROP_VIEW"; repeated calls give the same result, and without the call
		 * the built DTO has a null dropView.
		 */
		public Builder dropView() {
			dropView = DROP_VIEW;
			return this;
		}

		public DropDto build(){
			return new DropDto(this);
		}
	}

	// Reached only through Builder.build; it starts with BaseDto's no-arg constructor implicitly.
	private DropDto(Builder builder) {
		this.setTableDto(builder.tableDto);
		this.setIfExists(builder.ifExists);
		this.setDropView(builder.dropView);
	}

	public DropDto() {
		super();
	}

	public TableDto getTableDto() {
		return tableDto;
	}

	public void setTableDto(TableDto tableDto) {
		this.tableDto = tableDto;
	}

	public boolean isIfExists() {
		return ifExists;
	}

	public void setIfExists(boolean ifExists) {
		this.ifExists = ifExists;
	}

	public String getDropView() {
		return dropView;
	}

	public void setDropView(String dropView) {
		this.dropView = dropView;
	}

}
