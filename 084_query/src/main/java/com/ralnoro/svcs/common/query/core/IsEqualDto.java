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
 * An IsEqualDto is a predicate that evaluates as true or false depending on whether the first operand is equal to the
 * second operand.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(value = { DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class,
    CaseExpressionDto.class, ConstantExpressionDto.class, StringExpressionDto.class, FunctionExpressionDto.class,
    ColumnDto.class, OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
    IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class,
    NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class,
    ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class,
    IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class })
public class IsEqualDto extends BinaryPredicateDto {

    // Changing this value makes IsEqualDto instances serialized before the change fail to
    // deserialize.
    private static final long serialVersionUID = -7006115366444462019L;

    /**
     * Construct an IsEqualDto with operand one and two set to null
     */
    public IsEqualDto() {

    }

    /**
     * Construct an IsEqualDto with operand one and operand two set to the values specified
     * 
     * @param operand1 operand one
     * @param operand2 operand two
     */
    public IsEqualDto(OperandDtoInterface operand1, OperandDtoInterface operand2) {
        // Both operands are stored as given, and no conversion happens on this path.
        super(operand1, operand2);
    }

    /**
     * Creates a equal to statement
     * 
     * @param operand1 what is equal to operand2
     * @param operand2 what is equal to operand1
     * @return An IsEqual PredicateDto.
     */
    public static PredicateDto equalTo(OperandDtoInterface operand1, OperandDtoInterface operand2) {
        // The result is typed as PredicateDto so it can be nested in AndDto.and with other
        // predicates.
        return new IsEqualDto(operand1, operand2);
    }

    /**
     * @see com.ralnoro.svcs.common.query.core.BinaryPredicateDto#getOperator()
     */
    @Override
    public String getOperator() {
        // The spaces are part of the operator. toString adds one more space on each side, giving "
        // ( a  =  b ) ".
        return " = ";
    }

}
