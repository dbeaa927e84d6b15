package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.CalculatedExpressionDto;
import com.ralnoro.svcs.common.query.model.CaseExpressionDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.OMRColumnDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.ValuesDto;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This class defines a binary predicate whose "operator" is supplied by the caller.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(value = { DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class,
    CaseExpressionDto.class, ConstantExpressionDto.class, StringExpressionDto.class, FunctionExpressionDto.class,
    ColumnDto.class, OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
    IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class,
    NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class,
    ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class,
    IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class })
public class IsDto extends BinaryPredicateDto {

    // Changing this value makes IsDto instances serialized before the change fail to deserialize.
    private static final long serialVersionUID = -7006115366444462019L;
    // The operator is stored verbatim and no spaces are added to it, unlike the fixed operators of
    // the sibling classes, which carry their own. It stays null until set.
    private String operator;

    /**
     * Constructs an IsDto object with " operand1", "operator" and " operand2" set to null.
     * 
     * @see BinaryPredicateDto
     */
    public IsDto() {
    }

    /**
     * Constructs an IsDto object with the specified "operand1", "operator" and "operand2".
     * 
     * @param operand1 The data or item to search for.
     * @param operator The " operator" for this predicate.
     * @param operand2 The data or item to search within.
     */
    public IsDto(OperandDtoInterface operand1, String operator, OperandDtoInterface operand2) {
        super(operand1, operand2);
        // The operator is taken as given. Null or any other string is accepted.
        this.operator = operator;
    }

    /**
     * Creates an is() PredicateDto object for condition checking using the given "operator".
     * 
     * @param operand1 The data or item to search for.
     * @param operator The " operator" for this predicate.
     * @param operand2 The data or item to search within.
     * @return An IsDto object for condition checking.
     */
    public static PredicateDto is(OperandDtoInterface operand1, String operator, OperandDtoInterface operand2) {
        return new IsDto(operand1, operator, operand2);
    }

    /**
     * @see BinaryPredicateDto#getOperator()
     */
    @Override
    public String getOperator() {
        // Example: operator "LIKE" with operands a and b prints as " ( a LIKE b ) ", since
        // BinaryPredicateDto.toString adds one space on each side.
        return operator;
    }

    /**
     * @param operator
     *            the operator to set
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }
}
