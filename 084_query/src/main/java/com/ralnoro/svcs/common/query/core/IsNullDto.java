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
 * Represents a single-argument predicate for the SQL such as: "operand is null" Extends the base class {@link UnaryPredicateDto} with a " IS NULL " operator.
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
public class IsNullDto extends UnaryPredicateDto
{

    // Jackson writes the type name under "objectType" and uses it to pick this class when reading.
    // Keep this value fixed, because Java deserialization rejects streams written with a different
    // serialVersionUID.
    private static final long serialVersionUID = 7794775174536943291L;

    /**
     * Default constructor (no args)
     */
    public IsNullDto()
    {
        // Jackson and JAXB create the instance through this constructor before filling in the
        // operand, so it must stay public and take no arguments.
        super();
    }

    /**
     * Create an is null predicate from the specified operand
     * 
     * @param operand
     * 
     */
    public IsNullDto(OperandDtoInterface operand)
    {
        super(operand);
    }

    /**
     * Create an is null predicate from the specified operand
     * 
     * @param op
     * @return the new predicate
     */
    public static PredicateDto isNull(OperandDtoInterface op)
    {
        // Returning the PredicateDto interface lets the result be nested inside other predicates
        // without a cast.
        return new IsNullDto(op);
    }

    /**
     * @return " IS NULL "
     */
    @Override
    public String getOperator()
    {
        // The leading and trailing spaces belong to the returned value, so callers can place it
        // next to operand text without adding separators.
        return " IS NULL ";
    }

}
