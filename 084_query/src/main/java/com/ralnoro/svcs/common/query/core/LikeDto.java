package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.BaseDto;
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
import com.ralnoro.svcs.common.query.model.ValueDtoInterface;
import com.ralnoro.svcs.common.query.model.ValuesDto;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Represents a binary predicate for the SQL such as: "operand1 like 'op2'"; holds an operand and a pattern and uses a " LIKE " operator.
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
public class LikeDto extends BaseDto implements PredicateDto
{
    // Unknown JSON properties are ignored on read, and the type name travels in "objectType".
    // Renaming the operand or pattern getters and setters changes the property names used by both
    // JSON and XML binding.
    private static final long serialVersionUID = 345681562218461452L;

    /** operand to operate on **/
    private OperandDtoInterface operand;

    /** pattern for LIKE comparison **/
    private ValueDtoInterface pattern;

    /**
     * Default constructor (no args)
     */
    public LikeDto()
    {
        // Jackson and JAXB need this public no-argument constructor. They set operand and pattern
        // afterwards through the setters, so both stay null until then.
        super();
    }

    /**
     * Create a LIKE predicate from the specified operand and pattern
     * 
     * @param operand
     * @param pattern
     * 
     */
    public LikeDto(OperandDtoInterface operand, ValueDtoInterface pattern)
    {
        super();
        this.operand = operand;
        this.pattern = pattern;
    }

    /**
     * Create a LIKE predicate from the specified operand and pattern value
     * 
     * @param operand
     * @param value
     * @return the new predicate
     * 
     */
    public static PredicateDto like(OperandDtoInterface operand, ValueDtoInterface value)
    {
        // The pattern is stored as given, with no escaping or checks. Wildcard characters in the
        // value keep their LIKE meaning.
        return new LikeDto(operand, value);
    }

    /**
     * @return " LIKE "
     * 
     */
    public String getOperator()
    {
        return " LIKE ";
    }

    /**
     * @return operand
     */
    public OperandDtoInterface getOperand()
    {
        return this.operand;
    }

    /**
     * @param operand
     *            the operand to set
     */
    public void setOperand(OperandDtoInterface operand)
    {
        this.operand = operand;
    }

    /**
     * @return the pattern
     */
    public ValueDtoInterface getPattern()
    {
        return this.pattern;
    }

    /**
     * @param pattern
     *            the pattern to set
     */
    public void setPattern(ValueDtoInterface pattern)
    {
        this.pattern = pattern;
    }

    /**
     * 
     * @return string representation of instance
     */
    @Override
    public String toString()
    {
        // The operator already carries spaces, and one more is appended on each side of it. With
        // an operand that prints as x and a pattern that prints as 'a%', the result is " ( x  LIKE
        // 'a%' ) ".
        StringBuilder sb = new StringBuilder();

        sb.append(" ( ");
        // StringBuilder.append(Object) writes "null" for a missing operand or pattern, so an unset
        // instance still prints without throwing.
        sb.append(getOperand()).append(" ");
        sb.append(getOperator()).append(" ");
        sb.append(getPattern());
        sb.append(" ) ");

        return sb.toString();
    }
}
