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
 * A ContainsDto object determines if the value of an operand contains a substring.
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
public class ContainsDto extends BaseDto implements PredicateDto {
    // Changing this value makes ContainsDto instances serialized before the change fail to
    // deserialize.
    private static final long serialVersionUID = -2318554403363834318L;
    // Unlike in BinaryPredicateDto, the second side stays a ValueDtoInterface and is never
    // converted to an operand.
    private OperandDtoInterface operand;
    private ValueDtoInterface value;

    /**
     * Constructs a ContainsDto with " Operand" and "Value" set to null.
     */
    public ContainsDto() {

    }

    /**
     * Constructs a ContainsDto with the specified "Operand" and "Value".
     * 
     * @param operand An DataItemDto or any object that implements the OperandDtoInterface.
     * @param value A ValueDto or any object that implements the ValueDtoInterface.
     */
    public ContainsDto(OperandDtoInterface operand, ValueDtoInterface value) {
        this.operand = operand;
        // Both arguments are stored as given, and either may be null.
        this.value = value;
    }

    /**
     * Create a contains() {@link PredicateDto}
     * 
     * @param operand The data or item to search for.
     * @param value The data or item to search within.
     * @return A Contains predicate.
     */
    public static PredicateDto contains(OperandDtoInterface operand, ValueDtoInterface value) {
        // The result is typed as PredicateDto so it can be combined with other predicates, for
        // example through AndDto.and.
        return new ContainsDto(operand, value);
    }

    /**
     * Gets the " operator" (ex: Contains) for this predicate.
     * 
     * @return the " Operator" for this predicate.
     */
    public String getOperator() {
        // This is not an override, because ContainsDto does not extend BinaryPredicateDto. It is
        // reached only through a ContainsDto reference or through toString.
        return " CONTAINS ";
    }

    /**
     * Gets the " Operand" This is the data or item to search for.
     * 
     * @return the " Operand" for this predicate.
     */
    public OperandDtoInterface getOperand() {
        return operand;
    }

    /**
     * Sets the " Operand" This is the data or item to search for.
     * 
     * @param operand the " Operand" for this predicate.
     */
    public void setOperand(OperandDtoInterface operand) {
        this.operand = operand;
    }

    /**
     * Gets the " Value". This is the data or item to search within.
     * 
     * @return the " Value" for this predicate.
     */
    public ValueDtoInterface getValue() {
        return value;
    }

    /**
     * Sets the " Value". This is the data or item to search within.
     * 
     * @param value The " Value" for this predicate.
     */
    public void setValue(ValueDtoInterface value) {
        this.value = value;
    }

    /**
     * Format the ContainsDto as a String
     * 
     * @return A formatted string of the ContainsDto
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" ( ");
        // Example: operand a and value v give " ( a  CONTAINS  v ) ", and a null side prints as
        // "null".
        sb.append(this.getOperand()).append(" ");
        sb.append(this.getOperator()).append(" ");
        sb.append(this.getValue());
        sb.append(" ) ");
        return sb.toString();
    }
}
