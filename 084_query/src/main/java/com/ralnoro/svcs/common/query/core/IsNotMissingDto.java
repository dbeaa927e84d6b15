/*
 * Defines IS NOT MISSING, the negated counterpart of IsMissingDto, on one operand. The operand is
 * stored in UnaryPredicateDto, which prints it followed by this operator.
 */
package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A predicate that tests its one operand with "IS NOT MISSING".
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class IsNotMissingDto extends UnaryPredicateDto {

    private static final long serialVersionUID = 1L;

    public IsNotMissingDto() {
        super();
    }

    public IsNotMissingDto(OperandDtoInterface operand) {
        super(operand);
    }

    /**
     * Typed as PredicateDto so the result nests directly in and(), or() or not(). The operand may
     * be any operand, including another predicate.
     */
    public static PredicateDto isNotMissing(OperandDtoInterface operand) {
        return new IsNotMissingDto(operand);
    }

    @Override
    public String getOperator() {
        return " IS NOT MISSING ";
    }
}
