/*
 * Defines the IS NOT NULL test on one operand. UnaryPredicateDto keeps the operand and builds the
 * text, so this class only names the operator and offers a factory.
 */
package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A predicate that tests its one operand with "IS NOT NULL".
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class IsNotNullDto extends UnaryPredicateDto {

    private static final long serialVersionUID = 1L;

    public IsNotNullDto() {
        super();
    }

    public IsNotNullDto(OperandDtoInterface operand) {
        super(operand);
    }

    /**
     * Reached through Predicates.isNotNull, and the operand is passed through without conversion.
     */
    public static PredicateDto isNotNull(OperandDtoInterface operand) {
        return new IsNotNullDto(operand);
    }

    @Override
    public String getOperator() {
        return " IS NOT NULL ";
    }
}
