package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

/**
 * SurvivorRecordCondition defines one of the conditions for a SurvivorRecordRule
 * 
 */
public class SurvivorRecordCondition implements ISurvivorRecordCondition {
	
	/**
	 * Both paren strings are appended verbatim by SurvivorRecordRule.asRuleString, and only in
	 * advanced view.
	 */
	private String 								_leftParens;
	private String 								_rightParens;
	private ColumnMeta 							_column;
	private String 								_andOr;
	private String 								_operator;
	private ISurvivorRecordValue 				_value;
	/**
	 * These are boxed, but asRuleString unboxes both into boolean, so a condition with either left
	 * null throws NullPointerException when rendered.
	 */
	private Boolean 							_isCaseSensitive;
	private Boolean 							_isPattern;
	
	/**
	 * Defines whether and or or was used as a comparison operator
	 * 
	 * @return the value of the property
	 */
	public String getAndOr() {
		// When not blank, this is written between single spaces before the condition; a blank
		// value adds no connector.
		return _andOr;
	}
	
	/**
	 * Defines whether and or or was used as a comparison operator
	 * 
	 * @param value the value to set
	 */
	public void setAndOr(String value) {
		_andOr = value;
	}
	
	/**
	 * Represents a left parenthesis in the condition expression
	 * 
	 * @return the value of the property
	 */
	public String getLeftParens() {
		return _leftParens;
	}
	
	/**
	 * Represents a left parenthesis in the condition expression
	 * 
	 * @param value the value to set
	 */
	public void setLeftParens(String value) {
		_leftParens = value;
	}
	
	/**
	 * The column the condition is applied to
	 * 
	 * @return the value of the property
	 */
	public ColumnMeta getColumn() {
		// asRuleString reads the column's name, so the column must be set before the rule is
		// rendered.
		return _column;
	}
	
	/**
	 * The column the condition is applied to
	 * 
	 * @param value the value to set
	 */
	public void setColumn(ColumnMeta value) {
		_column = value;
	}
	
	/**
	 * Defines the operator to use in the condition
	 * 
	 * @return the value of the property
	 */
	public String getOperator() {
		// This text is passed to MatchDirectiveOperator.valueOf when the rule is rendered, so it
		// has to name one of its members.
		return _operator;
	}
	
	/**
	 * Defines the operator to use in the condition
	 * 
	 * @param value the value to set
	 */
	public void setOperator(String value) {
		_operator = value;
	}
	
	/**
	 * ISurvivorRecordValue for the condition
	 * 
	 * @return the value of the property
	 */
	public ISurvivorRecordValue getValue() {
		return _value;
	}
	
	/**
	 * ISurvivorRecordValue for the condition
	 * 
	 * @param value the value to set
	 */
	public void setValue(ISurvivorRecordValue value) {
		_value = value;
	}
	
	/**
	 * Defines whether the compare should be case sensitive or not
	 * 
	 * @return the value of the property
	 */
	public Boolean getCaseSensitive() {
		return _isCaseSensitive;
	}
	
	/**
	 * Defines whether the compare should be case sensitive or not
	 * 
	 * @param value the value to set
	 */
	public void setCaseSensitive(Boolean value) {
		_isCaseSensitive = value;
	}
	
	/**
	 * Defines whether the compare is a pattern match or not
	 * 
	 * @return the value of the property
	 */
	public Boolean getPattern() {
		return _isPattern;
	}
	
	/**
	 * Defines whether the compare is a pattern match or not
	 * 
	 * @param value the value to set
	 */
	public void setPattern(Boolean value) {
		_isPattern = value;
	}
	
	/**
	 * Represents a right parenthesis in the condition expression
	 * 
	 * @return the value of the property
	 */
	public String getRightParens() {
		return _rightParens;
	}
	
	/**
	 * Represents a right parenthesis in the condition expression
	 * 
	 * @param value the value to set
	 */
	public void setRightParens(String value) {
		_rightParens = value;
	}

}
