/*
 * Holds a literal as text plus an int expression type. It can be built by the no-arg constructor
 * with setters, by the two-argument constructor, or by the Builder, which also passes through the
 * BaseDto builder state. toString renders the literal for code, quoting only character values.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A literal value of a query. The value is held as text; the expression type (see {@link ExpressionTypes})
 * says how it is written in code: a character value is quoted, a number is written as it is.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class ConstantExpressionDto extends BaseDto implements ExpressionDtoInterface, ValueDtoInterface {

    private static final long serialVersionUID = 1L;

    private String value;
    private int expressionType;

    /**
     * Value and type are final and fixed at construction; build hands this builder to the private
     * constructor.
     */
    public static class Builder extends BaseDto._Builder<ConstantExpressionDto, Builder> {
        protected final String value;
        protected final int expressionType;

        public Builder(String value, int expressionType) {
            this.value = value;
            this.expressionType = expressionType;
        }

        @Override
        public ConstantExpressionDto build() {
            return new ConstantExpressionDto(this);
        }
    }

    public ConstantExpressionDto() {
    }

    public ConstantExpressionDto(String value, int expressionType) {
        this.value = value;
        this.expressionType = expressionType;
    }

    private ConstantExpressionDto(Builder builder) {
        // Passes the builder up to BaseDto before the two own fields are copied.
        super(builder);
        this.value = builder.value;
        this.expressionType = builder.expressionType;
    }

    @Override
    public String toString() {
        // Value 5 with NUMERIC gives 5, and value abc with CHARACTER gives 'abc'. A null value
        // prints as null, or as 'null' for CHARACTER.
        return expressionType == ExpressionTypes.CHARACTER ? "'" + value + "'" : String.valueOf(value);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(int expressionType) {
        this.expressionType = expressionType;
    }

}
