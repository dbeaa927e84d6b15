/*
 * Describes one SAS procedure call: its name, input and output tables, PROC statement options,
 * body statements, a where predicate and a comment. The builder gathers these and turns BY and VAR
 * variable lists into statement strings. build() passes every field to the constructor through the
 * setters, handing over the builder's lists themselves. The input and output lists start empty,
 * while the option and statement lists stay null until their first add. The XmlSeeAlso list names
 * the predicate and table subclasses so JAXB can bind them when they appear in sasWhere or the
 * table lists.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A Data Transfer Object representing a SAS Procedure.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(
{ InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
		IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class,
		NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class,
		IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, OMRTableDto.class, PigTableDto.class })
public class SasProcDto extends BaseDto implements ActionDtoInterface
{
	// procName must be given at construction; there is no no-arg constructor.
	public static class Builder extends BaseDto._Builder<SasProcDto, Builder>
	{
		protected String procName;
		/**
		 * Created eagerly so data() and out() can append directly; a built object with no tables
		 * has empty lists, not null.
		 */
		protected List<TableDto> inputTables = new ArrayList<TableDto>();
		protected List<TableDto> outputTables = new ArrayList<TableDto>();

		/**
		 * Null until the first add, so an object built without options or statements returns null
		 * from these getters.
		 */
		protected List<String> procOptions; // options on the PROC statement
		protected List<String> sasStatements; // statements inside the procedure, e.g. BY, VAR
		protected PredicateDto sasWhere;
		protected String sasComment;

		public Builder(String procName)
		{
			this.procName = procName;
		}

		/**
		 * Each call appends in call order; the same table may be added more than once, and null is
		 * stored as given.
		 */
		public Builder data(TableDto inputTable)
		{
			this.inputTables.add(inputTable);
			return this;
		}

		public Builder out(TableDto outputTable)
		{
			this.outputTables.add(outputTable);
			return this;
		}

		public Builder procOption(String option)
		{
			if (this.procOptions == null)
			{
				this.procOptions = new ArrayList<String>();
			}
			this.procOptions.add(option);
			return this;
		}

		public Builder sasStatement(String statement)
		{
			if (this.sasStatements == null)
			{
				this.sasStatements = new ArrayList<String>();
			}
			this.sasStatements.add(statement);
			return this;
		}

		// BY XXX YYY;
		public Builder byStatement(String... byVars)
		{
			if (this.sasStatements == null)
			{
				this.sasStatements = new ArrayList<String>();
			}
			// Each variable is followed by one space, so ("A", "B") gives "BY A B " with a
			// trailing space and no semicolon, and an empty array gives "BY ".
			StringBuffer byBuf = new StringBuffer();
			for (String byVar : byVars)
			{
				byBuf.append(byVar);
				byBuf.append(" ");
			}
			// Shares the list with sasStatement() and varStatement(), so all body statements keep
			// the order in which they were added.
			this.sasStatements.add("BY " + byBuf.toString());
			return this;
		}

		// VAR X Y Z;
		public Builder varStatement(String... varVars)
		{
			if (this.sasStatements == null)
			{
				this.sasStatements = new ArrayList<String>();
			}
			// Same shape as BY: ("X", "Y", "Z") gives "VAR X Y Z ".
			StringBuffer varBuf = new StringBuffer();
			for (String varVar : varVars)
			{
				varBuf.append(varVar);
				varBuf.append(" ");
			}
			this.sasStatements.add("VAR " + varBuf.toString());
			return this;
		}

		/**
		 * A later call replaces the earlier predicate rather than combining with it.
		 */
		public Builder where(PredicateDto where)
		{
			this.sasWhere = where;
			return this;
		}

		public Builder sasComment(String comment)
		{
			this.sasComment = comment;
			return this;
		}

		@Override
		public SasProcDto build()
		{
			return new SasProcDto(this);
		}
	}

	private static final long serialVersionUID = 1L;

	private String procName;
	private List<TableDto> inputTables;
	private List<TableDto> outputTables;

	private List<String> procOptions; // options on the PROC statement
	private List<String> sasStatements; // VAR/BY statements
	private PredicateDto sasWhere;
	private String sasComment;

	public SasProcDto()
	{
		super();
	}

	public SasProcDto(Builder builder)
	{
		super(builder);

		// The lists are stored without copying, so builder calls made after build() also change
		// this object's lists.
		setInputTables(builder.inputTables);
		setOutputTables(builder.outputTables);
		setProcName(builder.procName);
		setProcOptions(builder.procOptions);
		setSasComment(builder.sasComment);
		setSasStatements(builder.sasStatements);
		setSasWhere(builder.sasWhere);
	}

	public String getProcName()
	{
		return procName;
	}

	public void setProcName(String procName)
	{
		this.procName = procName;
	}

	// Each table is written as an inputTable element inside a single inputTables element.
	@XmlElementWrapper(name = "inputTables")
	@XmlElement(required = false, name = "inputTable")
	public List<TableDto> getInputTables()
	{
		return inputTables;
	}

	public void setInputTables(List<TableDto> inputTables)
	{
		this.inputTables = inputTables;
	}

	@XmlElementWrapper(name = "outputTables")
	@XmlElement(required = false, name = "outputTable")
	public List<TableDto> getOutputTables()
	{
		return outputTables;
	}

	public void setOutputTables(List<TableDto> outputTables)
	{
		this.outputTables = outputTables;
	}

	// Each option is written as a procOption element inside a single procOptions element.
	@XmlElementWrapper(name = "procOptions")
	@XmlElement(required = false, name = "procOption")
	public List<String> getProcOptions()
	{
		return procOptions;
	}

	public void setProcOptions(List<String> procOptions)
	{
		this.procOptions = procOptions;
	}

	@XmlElementWrapper(name = "sasStatements")
	@XmlElement(required = false, name = "sasStatement")
	public List<String> getSasStatements()
	{
		return sasStatements;
	}

	public void setSasStatements(List<String> sasStatements)
	{
		this.sasStatements = sasStatements;
	}

	public PredicateDto getSasWhere()
	{
		return sasWhere;
	}

	public void setSasWhere(PredicateDto sasWhere)
	{
		this.sasWhere = sasWhere;
	}

	public String getSasComment()
	{
		return sasComment;
	}

	public void setSasComment(String sasComment)
	{
		this.sasComment = sasComment;
	}
}
