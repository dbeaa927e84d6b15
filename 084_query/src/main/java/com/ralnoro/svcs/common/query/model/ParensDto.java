/*
 * Wraps a single operand in parentheses within a query predicate, so a grouped sub-expression can
 * be used as one predicate. The wrapped operand may be any registered operand type, including
 * another ParensDto. toString renders the operand between the open and close markers.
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

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso loads all these operand classes into the JAXB context together with this class, so
 * the interface-typed operand field can be written and read as any of them.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
@XmlSeeAlso({ DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class, CaseExpressionDto.class,
		ConstantExpressionDto.class, StringExpressionDto.class, FunctionExpressionDto.class, ColumnDto.class, 
		OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class,
		IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class,
		MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class, 
		IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class})
public class ParensDto extends BaseDto implements PredicateDto {

	private static final long serialVersionUID = 1343585278639744816L;
	// Holds the grouped expression; it is null after the no-argument constructor until setOperand
	// is called.
	private OperandDtoInterface operand;
	
	public ParensDto() {}
	
	public ParensDto(OperandDtoInterface operand) {
		this.operand = operand;
	}

	// Returns the result typed as PredicateDto, so it can be used wherever a predicate is
	// expected.
	public static PredicateDto parens(OperandDtoInterface op) {
		return new ParensDto(op);
	}

	public OperandDtoInterface getOperand() {
		return operand;
	}
	public void setOperand(OperandDtoInterface operand) {
		this.operand = operand;
	}
	// Builds the text from the two marker methods and the operand's own toString: an operand that
	// prints "a = 1" gives " ( a = 1 ) ", and a null operand prints as " ( null ) ".
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getOpenOperator()).append(getOperand()).append(getCloseOperator());
		return sb.toString();
	}
	
	// The spaces on both sides keep the markers apart from neighbouring text when these strings
	// are joined.
	public String getOpenOperator() { return " ( "; }
	public String getCloseOperator() { return " ) "; }
}
