package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * SurvivorRecordRule defines a single UI rule created to define a match directive expression.
 */
public class SurvivorRecordRule implements ISurvivorRecordRule {
	
	private Boolean 							_applyToPreviousOutput;
	private List<ISurvivorRecordCondition> 		_conditions;

	/**
	 * Defines whether matching records for the defined conditions should be applied as the output of the previous rule in the ordered set of rules created for the dimension.
	 * 
	 * @return the value of the property
	 */
	public Boolean getApplyToPreviousOutput() {
		return _applyToPreviousOutput;
	}

	/**
	 * Defines whether matching records for the defined conditions should be applied as the output of the previous rule in the ordered set of rules created for the dimension.
	 * 
	 * @param value the value to set
	 */
	public void setApplyToPreviousOutput(Boolean value) {
		_applyToPreviousOutput = value;
	}

	/**
	 * Defines the match condition expression to use to compare values between records in the selected dataset object.
	 * 
	 * @return the value of the property
	 */
	public List<ISurvivorRecordCondition> getConditions() {
		return _conditions;
	}

	/**
	 * Defines the match condition expression to use to compare values between records in the selected dataset object.
	 * 
	 * @param value the value to set
	 */
	public void setConditions(List<ISurvivorRecordCondition> value) {
		_conditions = value;
	}
	
	
	/**
	 * @return the String rendering of the ISurvivorRecordRule.
	 */
	@Override
	public String asRuleString(Boolean isAdvancedView) {
		
		// Renders the conditions in list order inside single quotes. Each one is an optional
		// connector, an optional left paren, the operator text, an optional option suffix and an
		// optional right paren. An empty list gives ''.
		StringBuilder buff = new StringBuilder();
		buff.append( "'" );
		
		// The conditions list must be set; a null list throws NullPointerException here.
		for (ISurvivorRecordCondition cond : getConditions()) {
			
			boolean isCaseSensitive = cond.getCaseSensitive();		
			boolean isPattern = cond.getPattern();
			
			if ( !StringUtils.isBlank(cond.getAndOr()) ) 
				buff.append(' ').append(cond.getAndOr()).append(' ');
		
			// isAdvancedView is unboxed here, so it must not be null.
			if ( isAdvancedView )
				buff.append( cond.getLeftParens() );
			
			buff.append( MatchDirectiveOperator.valueOf(cond.getOperator()).valueFrom(cond.getColumn().getName(), cond.getValue()) );

			// The suffix follows the operator text: case sensitive only gives "(cs)", pattern only
			// gives "(pattern)", and both give "(cs,pattern)".
			if ( isCaseSensitive || isPattern) {
				
				buff.append( "(" );
				
				if ( isCaseSensitive )
					buff.append("cs");
			
				if ( isPattern ){
					if ( isCaseSensitive )
						buff.append(",");
					buff.append("pattern");
				}				
				buff.append(")");
			}
			
			if ( isAdvancedView )
				buff.append( cond.getRightParens() );
		}
		return buff.append( "'" ).toString();
	}
}
