/*
 * Describes a data-quality function call as an expression DTO, holding an action and definition,
 * ordered arguments, input and output columns, a locale and an output length. Two ordered maps are
 * keyed by output column name. The Builder starts from the action and collects the rest. build
 * hands everything to DqFunctionDto(Builder), which also fixes the expression type at 0. Jackson
 * and JAXB serialize it, with the XmlSeeAlso list naming the column, expression and condition DTOs
 * JAXB must know.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({DataItemDto.class, DataSelectionDto.class, ValuesDto.class
		, CalculatedExpressionDto.class, CaseExpressionDto.class, ConstantExpressionDto.class
		, StringExpressionDto.class, FunctionExpressionDto.class, ColumnDto.class
		, OMRColumnDto.class,
		InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
		IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
		IsLessThanOrEqualDto.class, IsNotEqualDto.class,
		NotInDto.class, ContainsDto.class, LikeDto.class,
		MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class,
		BetweenDto.class, NotBetweenDto.class,
		IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class,
		IsNullDto.class, AndDto.class, OrDto.class
		})
public class DqFunctionDto  extends BaseDto implements ExpressionDtoInterface {

	private static final long serialVersionUID = 1L;


	private String action;
	private String definition;

	public static class Builder extends _Builder<BaseDto,Builder>{

		private String action;
		private String definition;
		/**
		 * Starts empty and is only ever appended to, so repeated functionArgs calls accumulate
		 * arguments in call order.
		 */
		private List<Object> functionArgs = new ArrayList<Object>();
		private ColumnDto inColumn;
		private ColumnDto outColumn;
		private String outLen;
		private String locale;
		private LinkedHashMap<String, String> outCols = new LinkedHashMap<String, String>();
		private LinkedHashMap<String, String> outColResultNames = new LinkedHashMap<String, String>();

		public Builder(String action) {
			super();
			this.action = action;
		}

		public Builder definition(String definition) {
			this.definition = definition;
			return this;
		}

		/**
		 * Appends each argument in order; for example functionArgs(a, b) then functionArgs(c)
		 * leaves [a, b, c]. Calling with no arguments changes nothing.
		 */
		public Builder functionArgs (Object... objects) {
			for (Object o : objects) {
				functionArgs.add(o);
			}
			return this;
		}

		public Builder inColumn (ColumnDto inColumn) {
			this.inColumn = inColumn;
			return this;
		}

		public Builder outColumn (ColumnDto outColumn) {
			this.outColumn = outColumn;
			return this;
		}

		public Builder locale (String locale) {
			this.locale = locale;
			return this;
		}

		public Builder outLen (String outLen) {
			this.outLen = outLen;
			return this;
		}

		/**
		 * Writes the same key into both maps: outCols maps the output column to its length and
		 * outColResultNames maps it to its result string. Reusing an outCol overwrites both values
		 * but keeps the key's first insertion position, since these are LinkedHashMaps.
		 */
		public Builder dqParseColumns (String outCol, String len, String resultString) {
			outCols.put(outCol, len);
			outColResultNames.put(outCol, resultString);
			return this;
		}

		/**
		 * Identical in effect to dqParseColumns, so calls to the two methods share one pair of
		 * maps and one key order.
		 */
		public Builder dqExtractColumns (String outCol, String len, String resultString) {
			outCols.put(outCol, len);
			outColResultNames.put(outCol, resultString);
			return this;
		}

		@Override
		public DqFunctionDto build() {
			return new DqFunctionDto(this);
		}

	}

	public DqFunctionDto() {
		super();
	}

	// The list and both maps are the builder's own objects, assigned rather than copied. Building
	// twice from one Builder therefore gives DTOs that share them, and later builder calls change
	// DTOs already built.
	public DqFunctionDto(Builder builder) {
		super(builder);
		this.action = builder.action;
		this.definition = builder.definition;
		this.outColumn = builder.outColumn;
		this.inColumn = builder.inColumn;
		this.functionArgs = builder.functionArgs;
		this.outLen = builder.outLen;
		this.locale = builder.locale;
		this.outCols = builder.outCols;
		this.outColResultNames = builder.outColResultNames;
		this.expressionType = 0;
	}

	// 0 for builder-made objects and, by the int default, after the no-arg constructor; only
	// setExpressionType changes it.
	int expressionType;

	@Override
	public int getExpressionType() {
		return expressionType;
	}

	@Override
	public void setExpressionType(int expressionType) {
		this.expressionType = expressionType;
	}

	// These initializers give a no-arg-constructed object non-null, empty collections; the builder
	// constructor then replaces them with the builder's.
	private List<Object> functionArgs = new ArrayList<Object>();
	private ColumnDto inColumn;
	private ColumnDto outColumn;
	private String locale;
	private String outLen;

	private LinkedHashMap<String, String> outCols = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> outColResultNames = new LinkedHashMap<String, String>();


	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public List<Object> getFunctionArgs() {
		return functionArgs;
	}

	public void setFunctionArgs(List<Object> functionArgs) {
		this.functionArgs = functionArgs;
	}

	public ColumnDto getOutColumn() {
		return outColumn;
	}

	public void setOutColumn(ColumnDto outColumn) {
		this.outColumn = outColumn;
	}

	public ColumnDto getInColumn() {
		return inColumn;
	}

	public void setInColumn(ColumnDto inColumn) {
		this.inColumn = inColumn;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getOutLen() {
		return outLen;
	}

	public void setOutLen(String outLen) {
		this.outLen = outLen;
	}

	// Returns the live map, not a copy; edits through it change this DTO.
	public LinkedHashMap<String, String> getOutCols() {
		return outCols;
	}

	public void setOutCols(LinkedHashMap<String, String> outCols) {
		this.outCols = outCols;
	}

	public LinkedHashMap<String, String> getOutColResultNames() {
		return outColResultNames;
	}

	public void setOutColResultNames(LinkedHashMap<String, String> outColResultNames) {
		this.outColResultNames = outColResultNames;
	}

}
