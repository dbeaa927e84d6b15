/*
 * Greater-than-or-equal comparison built like the greater-than predicate: BinaryPredicateDto holds
 * the two operands, and this class supplies only its operator.
 */
package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A predicate that is true when the first operand is greater than or equal to the second operand.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class IsGreaterThanOrEqualDto extends BinaryPredicateDto {

    private static final long serialVersionUID = 1L;

    public IsGreaterThanOrEqualDto() {
    }

    public IsGreaterThanOrEqualDto(OperandDtoInterface operand1, OperandDtoInterface operand2) {
        super(operand1, operand2);
    }

    /**
     * The return type is PredicateDto, so the result can go straight into OrDto.or alongside other
     * predicates.
     */
    public static PredicateDto greaterThanOrEqual(OperandDtoInterface operand1, OperandDtoInterface operand2) {
        return new IsGreaterThanOrEqualDto(operand1, operand2);
    }

    @Override
    public String getOperator() {
        // This operator has two characters, not one, and keeps the surrounding spaces that " > "
        // also has.
        return " >= ";
    }
}
