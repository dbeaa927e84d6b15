/*
 * Holds the three operands of a range test, the tested value and the low and high ends, and builds
 * the text form with the operator a subclass returns. The accessors are plain with no checks, so
 * any operand may be null, and string concatenation then prints it as "null".
 */
package com.ralnoro.svcs.common.query.core;

import com.ralnoro.svcs.common.query.model.BaseDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A predicate on three operands ({@link BetweenDto}, {@link NotBetweenDto}): the tested value, then
 * the low and the high end of the range.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class TernaryPredicateDto extends BaseDto implements PredicateDto {

    private static final long serialVersionUID = 1L;

    private OperandDtoInterface operand1;
    private OperandDtoInterface operand2;
    private OperandDtoInterface operand3;

    public TernaryPredicateDto() {
    }

    public TernaryPredicateDto(OperandDtoInterface operand1, OperandDtoInterface operand2, OperandDtoInterface operand3) {
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    public OperandDtoInterface getOperand1() {
        return operand1;
    }

    public void setOperand1(OperandDtoInterface operand1) {
        this.operand1 = operand1;
    }

    public OperandDtoInterface getOperand2() {
        return operand2;
    }

    public void setOperand2(OperandDtoInterface operand2) {
        this.operand2 = operand2;
    }

    public OperandDtoInterface getOperand3() {
        return operand3;
    }

    public void setOperand3(OperandDtoInterface operand3) {
        this.operand3 = operand3;
    }

    public abstract String getOperator();

    @Override
    public String toString() {
        // With operands x, 1 and 5 and an operator such as " BETWEEN ", this gives " ( x BETWEEN 1
        // AND 5 ) ". The AND is fixed here, so the operator must bring its own spaces.
        return " ( " + getOperand1() + getOperator() + getOperand2() + " AND " + getOperand3() + " ) ";
    }
}
