/*
 * Holds the single operand of a one-operand test, such as IsNullDto or IsNotNullDto, and prints it
 * ahead of the operator a subclass returns.
 */
package com.ralnoro.svcs.common.query.core;

import com.ralnoro.svcs.common.query.model.BaseDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A predicate on one operand, such as {@link IsNullDto}: the operand followed by the operator.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class UnaryPredicateDto extends BaseDto implements PredicateDto {

    private static final long serialVersionUID = 1L;

    private OperandDtoInterface operand;

    public UnaryPredicateDto() {
    }

    public UnaryPredicateDto(OperandDtoInterface operand) {
        this.operand = operand;
    }

    public OperandDtoInterface getOperand() {
        return operand;
    }

    public void setOperand(OperandDtoInterface operand) {
        this.operand = operand;
    }

    public abstract String getOperator();

    @Override
    public String toString() {
        // With IsNotNullDto and an operand printing as x, this gives " ( x IS NOT NULL  ) ". The
        // two inner spaces come from the operator and the closing text.
        return " ( " + getOperand() + getOperator() + " ) ";
    }
}
