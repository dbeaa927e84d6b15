/*
 * Holds a two-operand expression as plain data: the left operand, the operator as a free string,
 * the right operand, and an int expression type. Nothing here checks the operator or builds text
 * from the parts.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An arithmetic or string operation on two operands, such as a + b, written in parentheses.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class CalculatedExpressionDto extends BaseDto implements ExpressionDtoInterface {

    private static final long serialVersionUID = 1L;

    private OperandDtoInterface operand1;
    private String operator;
    private OperandDtoInterface operand2;
    /**
     * Neither constructor sets this field, so it stays 0 until setExpressionType is called.
     */
    private int expressionType;

    public CalculatedExpressionDto() {
    }

    /**
     * Arguments follow the written order, so a + b is built as (a, "+", b).
     */
    public CalculatedExpressionDto(OperandDtoInterface operand1, String operator, OperandDtoInterface operand2) {
        this.operand1 = operand1;
        this.operator = operator;
        this.operand2 = operand2;
    }

    public OperandDtoInterface getOperand1() {
        return operand1;
    }

    public void setOperand1(OperandDtoInterface operand1) {
        this.operand1 = operand1;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Any string is stored, and the operator is not checked against a fixed set.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    public OperandDtoInterface getOperand2() {
        return operand2;
    }

    public void setOperand2(OperandDtoInterface operand2) {
        this.operand2 = operand2;
    }

    public int getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(int expressionType) {
        this.expressionType = expressionType;
    }

}
