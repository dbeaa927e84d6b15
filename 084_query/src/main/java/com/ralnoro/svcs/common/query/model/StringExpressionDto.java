/*
 * Holds code text to be copied into generated code as it is, with an int expression type that
 * toString ignores. Unlike ConstantExpressionDto, toString never quotes.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An expression given as code text, written into the generated code as it is.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class StringExpressionDto extends BaseDto implements ExpressionDtoInterface, ValueDtoInterface {

    private static final long serialVersionUID = 1L;

    private String expression;
    private int expressionType;

    public StringExpressionDto() {
    }

    /**
     * Leaves expressionType at 0, ExpressionTypes.UNKNOWN.
     */
    public StringExpressionDto(String expression) {
        this.expression = expression;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null expression into the text null rather than throwing.
        return String.valueOf(expression);
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public int getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(int expressionType) {
        this.expressionType = expressionType;
    }

}
