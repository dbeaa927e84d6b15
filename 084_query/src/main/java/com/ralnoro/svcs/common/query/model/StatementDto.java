/*
 * Carries one statement for execution: an action string such as CREATE_VIEW or DROP_VIEW, its text
 * as a list of lines, a free-form options string, and optional source and target tables. Instances
 * come either from the no-argument constructor plus setters, as Jackson and JAXB need, or from the
 * nested Builder, whose build passes itself to the copying constructor. Jackson writes and reads
 * the concrete type through an objectType property and skips unknown properties.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class StatementDto extends BaseDto {

	private static final long serialVersionUID = 1L;

	public static final String sqlWhere = "sqlWhere";
	
	public static final String sqlHaving = "sqlHaving";

	public static final String CREATE_VIEW = "CREATE_VIEW";
	
	public static final String DROP_VIEW = "DROP_VIEW";

	public static final String DS2_USER_POST_MERGE = "DS2_USER_POST_MERGE";
	
	private String statementAction; // e.g. CREATE_VIEW

	private List<String> statementLines; // e.g. sql

	private String options;
	
	private TableDto sourceTable;
	
	private TableDto targetTable;

	public static class Builder extends _Builder<StatementDto, StatementDto.Builder> {
		
		/**
		 * Starts as an empty list so the varargs constructor can append to it. statementStringList
		 * replaces it outright, which discards any lines the constructor collected.
		 */
		protected List<String> statementLines = new ArrayList<String>();
		protected String statementAction;
		protected String options;
		protected TableDto sourceTable; 
		protected TableDto targetTable;
		
		// Only String arguments are taken as statement lines; others are ignored
		public Builder(final Object ... objects) {
			for (Object obj : objects) {
				// Null and non-String arguments fail instanceof and are dropped, so new
				// Builder("SELECT a", 5, null) yields one line.
				if (obj instanceof String) {
					statementLines.add((String)obj);
				}
			}
		}

		public Builder statementAction(String actionType) {
			this.statementAction = actionType;
			return this;
		}
		
		public Builder statementStringList (List<String> statementLines) {
			this.statementLines = statementLines;
			return this;
		}

		public Builder statementOptions(String options) {
			this.options = options;
			return this;
		}
		
		public Builder sourceTable(TableDto sourceTable) {
			this.sourceTable = sourceTable;
			return this;
		}
		
		public Builder targetTable(TableDto targetTable) {
			this.targetTable = targetTable;
			return this;
		}
		
		@Override
		public StatementDto build() {
			return new StatementDto(this);
		}
	}
	
	public StatementDto() {
		super();
	}
	
	public StatementDto(StatementDto.Builder builder) {
		super(builder);
		// The builder's list object itself is stored, so the DTO and the builder share it, and a
		// later add through either shows up in both.
		this.setStatementLines(builder.statementLines);
		this.setStatementAction(builder.statementAction);
		this.setOptions(builder.options);
		// Assigned directly rather than through the setters, which only assign, so the result is
		// the same.
		this.sourceTable = builder.sourceTable;
		this.targetTable = builder.targetTable;
	}

	public String getStatementAction() {
		return statementAction;
	}

	public void setStatementAction(String statementAction) {
		this.statementAction = statementAction;
	}

	/**
	 * In XML the lines appear as statementLine elements wrapped in a single statementLines
	 * element.
	 */
	@XmlElementWrapper(name = "statementLines")
	@XmlElement(required = false, name = "statementLine")
	public List<String> getStatementLines() {
		return statementLines;
	}

	public void setStatementLines(List<String> statementLines) {
		this.statementLines = statementLines;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}
	
	public TableDto getSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(TableDto sourceTable) {
		this.sourceTable = sourceTable;
	}

	public TableDto getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(TableDto targetTable) {
		this.targetTable = targetTable;
	}

}
