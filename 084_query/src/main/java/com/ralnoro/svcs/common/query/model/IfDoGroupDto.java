package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is a representation of do group criteria in conditional processing.
 * <p>Example:<blockquote><pre>
 * PredicateDto condition1 = new BinaryPredicateDto.Builder()
 *  	                            .operator(BinaryOperator.EQ)
 *  	                            .leftOperand("x")
 *  	                            .rightOperand(1)
 *  	                         .build();
 *
 *  PredicateDto condition2 = new BinaryPredicateDto.Builder()
 *  	                            .operator(BinaryOperator.GT)
 *  	                            .leftOperand("X")
 *  	                            .rightOperand(2)
 *  	                         .build();
 *                           
 *  ColumnDto outColumn1 = new ColumnDto.Builder("greeting").build();
 *  ConstantExpressionDto constant1 = new ConstantExpressionDto.Builder("hi").build();
 *  BinaryExpressionDto doExpression1 = new BinaryExpressionDto(outColumn1, constant1);
 *
 *  ColumnDto outColumn2 = new ColumnDto.Builder("greeting").build();
 *  ConstantExpressionDto constant2 = new ConstantExpressionDto.Builder("Hello").build();
 *  BinaryExpressionDto doExpression2 = new BinaryExpressionDto(outColumn2, constant2);
 *  
 *  ColumnDto inColumn = new ColumnDto.Builder("x").build();
 *  List<DataItemDto> doExpressions =  Arrays.asList(doExpression1, doExpression2);
 *  List<DataItemDto> elseExpression = Arrays.<DataItemDto>asList(doExpression1);
 *  List<IfThenDoGroupDto> ifThenGroups = Arrays.<IfThenDoGroupDto>asList(
 *      new IfThenDoGroupDto(condition1, doExpressions),
 *      new IfThenDoGroupDto(condition2, doExpressions)
 *  );
 *         
 *  IfDoGroupDto ifDoGroupDto = new IfDoGroupDto(condition1, doExpressions);
 *</blockquote></pre>
 * 
 *
 **/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement 
public class IfDoGroupDto extends BaseDto implements DoGroupDtoInterface { 
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is the single predicate that guards doExpressions. Unlike IfThenDoGroupDto, this class
	 * has no else branch.
	 */
	private PredicateDto doCondition;
	private List<DataItemDto> doExpressions;

	/**
	 * This constructor is used for marshaling and leaves both the condition and the expression
	 * list null.
	 */
	public IfDoGroupDto() {}
	
	/**
	 * The list is stored as given, not copied, so later changes by the caller show through
	 * getDoExpressions. Null is accepted for either argument.
	 */
	public IfDoGroupDto(PredicateDto doCondition, List<DataItemDto> doExpressions) {
		this.setDoCondition(doCondition);
		this.setDoExpressions(doExpressions);
	}
	
	public PredicateDto getDoCondition() {
		return doCondition;
	}

	public void setDoCondition(PredicateDto doCondition) {
		this.doCondition = doCondition;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.query.model.DoGroupDtoInterface#getDoExpressions()
	 */
	@Override
	public List<DataItemDto> getDoExpressions() {
		return doExpressions;
	}

	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.query.model.DoGroupDtoInterface#setDoExpressions(java.util.List)
	 */
	@Override
	public void setDoExpressions(List<DataItemDto> doExpressions) {
		this.doExpressions = doExpressions;
	}
}
