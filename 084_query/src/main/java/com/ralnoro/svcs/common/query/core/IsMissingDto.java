/*
 * Defines the IS MISSING test on a single operand, which UnaryPredicateDto stores and prints
 * before this operator. The no-argument constructor leaves the operand null until setOperand is
 * called.
 */
package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A predicate that tests its one operand with "IS MISSING".
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class IsMissingDto extends UnaryPredicateDto {

    private static final long serialVersionUID = 1L;

    public IsMissingDto() {
        super();
    }

    public IsMissingDto(OperandDtoInterface operand) {
        super(operand);
    }

    /**
     * Factory used by Predicates.isMissing. The operand is stored as given, null included.
     */
    public static PredicateDto isMissing(OperandDtoInterface operand) {
        return new IsMissingDto(operand);
    }

    @Override
    public String getOperator() {
        return " IS MISSING ";
    }
}
