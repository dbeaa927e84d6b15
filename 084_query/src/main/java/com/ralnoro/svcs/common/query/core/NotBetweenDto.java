/*
 * Defines a query-tree predicate meaning "value lies outside a range", built from three operands
 * handed to TernaryPredicateDto. Its own code only supplies the constructors, a static factory and
 * the " NOT BETWEEN " operator text. The Jackson type info writes the class name into an
 * "objectType" property so it can be read back polymorphically. The XmlSeeAlso list tells JAXB
 * which related classes to bind alongside it.
 */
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
 * Represents a ternary predicate for the SQL such as: "operand1 not between 'op2' and 'op3'" Extends the base class {@link TernaryPredicateDto} with a " NOT BETWEEN " operator.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(
  { DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class, CaseExpressionDto.class, ConstantExpressionDto.class, StringExpressionDto.class,
    FunctionExpressionDto.class, ColumnDto.class, OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
    IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class,
    NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class })
public class NotBetweenDto extends TernaryPredicateDto
{

    // Keep this value fixed; changing it makes previously Java-serialized instances fail to
    // deserialize.
    private static final long serialVersionUID = 1198196318528909647L;

    /**
     * Default constructor (no args)
     */
    public NotBetweenDto()
    {
        // JAXB and Jackson need this no-arg constructor to create an empty instance before filling
        // in its properties.
        super();
    }

    /**
     * Create a NOT BETWEEN predicate from the specified operand and bounds
     * 
     * @param whatOperand
     * @param lowerBoundOperand
     * @param upperBoundOperand
     * 
     */
    public NotBetweenDto(OperandDtoInterface whatOperand, OperandDtoInterface lowerBoundOperand, OperandDtoInterface upperBoundOperand)
    {
        // Argument order matters: the tested operand first, then lower, then upper bound. Swapping
        // the bounds changes the meaning, and nothing here checks for null.
        super(whatOperand, lowerBoundOperand, upperBoundOperand);
    }

    // Returns the PredicateDto interface so callers can nest the result in other predicates
    // without naming this class.
    public static PredicateDto notBetween(OperandDtoInterface whatOperand, OperandDtoInterface lowerBoundOperand, OperandDtoInterface upperBoundOperand)
    {
        return new NotBetweenDto(whatOperand, lowerBoundOperand, upperBoundOperand);
    }

    /**
     * @return " NOT BETWEEN "
     */
    @Override
    public String getOperator()
    {
        // The leading and trailing spaces let callers place this text directly between operand
        // strings without adding their own padding.
        return " NOT BETWEEN ";
    }
}
