/*
 * Describes an update of one table: the table, an ordered map from column name to new value, and
 * an optional predicate that picks the rows. The Builder takes the table first, adds assignments
 * with colEqualVal, sets the predicate with where, and build hands all three to the private
 * constructor. The public no-argument constructor and setters serve deserialization. XmlSeeAlso
 * lists the predicate and table subclasses so JAXB can bind them when they appear in these fields.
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
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.LinkedHashMap;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)

@XmlRootElement
@XmlSeeAlso({ InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class,
		IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class,
		LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class,
		NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class,
		OrDto.class, OMRTableDto.class, PigTableDto.class })

public class UpdateDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;

	private TableDto tableDto;
	private PredicateDto predicate;

	public static class Builder {

		protected TableDto tableDto;

		/**
		 * Insertion order is kept. Repeating a column replaces its value but keeps its first
		 * position, so a=1, b=2, a=3 yields {a=3, b=2}.
		 */
		protected LinkedHashMap<String, String> updateCols;
		/**
		 * Stays null when where is never called.
		 */
		protected PredicateDto predicate;

		public Builder(TableDto tableDto) {

			this.tableDto = tableDto;

			updateCols = new LinkedHashMap<String, String>();
		}

		public Builder colEqualVal(String col, String val) {
			updateCols.put(col, val);
			return this;
		}

		public Builder where(PredicateDto predicate) {
			this.predicate = predicate;
			return this;
		}

		public UpdateDto build() {
			return new UpdateDto(this);
		}
	}

	// No builder reaches BaseDto here; the implicit BaseDto() call runs instead.
	private UpdateDto(Builder builder) {
		setTableDto(builder.tableDto);
		// The builder's map object is stored, so a colEqualVal on the same builder after build
		// also changes this DTO.
		setUpdateCols(builder.updateCols);
		setPredicate(builder.predicate);
	}

	public UpdateDto() {
		super();
	}

	// This initializer runs before either constructor body. The no-argument constructor therefore
	// starts with an empty map, while the builder constructor replaces it with the builder's map.
	private LinkedHashMap<String, String> updateCols = new LinkedHashMap<String, String>();

	public TableDto getTableDto() {
		return tableDto;
	}

	public void setTableDto(TableDto tableDto) {
		this.tableDto = tableDto;
	}

	public PredicateDto getPredicate() {
		return predicate;
	}

	public void setPredicate(PredicateDto predicate) {
		this.predicate = predicate;
	}

	public LinkedHashMap<String, String> getUpdateCols() {
		return updateCols;
	}

	public void setUpdateCols(LinkedHashMap<String, String> updateCols) {
		this.updateCols = updateCols;
	}
}
