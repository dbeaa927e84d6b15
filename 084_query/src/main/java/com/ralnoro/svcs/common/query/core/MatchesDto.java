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
 * Represents a binary predicate for the "MATCHES" operator comparing an operand to a value; uses a " MATCHES " operator.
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
public class MatchesDto extends BaseDto implements PredicateDto
{

    // The type name is read and written under "objectType", and unknown properties are ignored.
    // This class names its second field value, not pattern, so JSON and XML for MATCHES use a
    // "value" property.
    private static final long serialVersionUID = -2318554403363834318L;

    private OperandDtoInterface operand;

    private ValueDtoInterface value;

    /**
     * Default constructor (no args)
     */
    public MatchesDto()
    {
        // Jackson and JAXB need this public no-argument constructor. Operand and value remain null
        // until their setters run.
        super();
    }

    /**
     * Create a MATCHES predicate from the specified operand and value
     * 
     * @param operand
     * @param value
     * 
     */
    public MatchesDto(OperandDtoInterface operand, ValueDtoInterface value)
    {
        super();
        this.operand = operand;
        this.value = value;
    }

    /**
     * Create a MATCHES predicate from the specified operand and value
     * 
     * @param operand
     * @param value
     * @return the new predicate
     * 
     */
    public static PredicateDto matches(OperandDtoInterface operand, ValueDtoInterface value)
    {
        // The value is stored as given. Nothing here checks that it is non-null or suitable for
        // MATCHES.
        return new MatchesDto(operand, value);
    }

    /**
     * @return " MATCHES "
     * 
     */
    public String getOperator()
    {
        return " MATCHES ";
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
     * @return value
     */
    public ValueDtoInterface getValue()
    {
        return this.value;
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValue(ValueDtoInterface value)
    {
        this.value = value;
    }

    /**
     * 
     * @return string representation of instance
     */
    @Override
    public String toString()
    {
        // With an operand that prints as x and a value that prints as 'abc', the result is " ( x
        // MATCHES  'abc' ) ". The double spaces come from the spaces inside the operator plus the
        // separators appended around it. Null fields print as "null".
        StringBuilder sb = new StringBuilder();

        sb.append(" ( ");
        sb.append(getOperand()).append(" ");
        sb.append(getOperator()).append(" ");
        sb.append(getValue());
        sb.append(" ) ");

        return sb.toString();
    }

}
