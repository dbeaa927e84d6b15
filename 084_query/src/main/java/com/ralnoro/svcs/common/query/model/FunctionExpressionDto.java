/*
 * Represents a call to a named function with an ordered list of operand arguments, usable wherever
 * an expression operand is expected. Its Builder takes the name up front, appends arguments from
 * varargs, and hands both to the Builder constructor in build(). The XmlSeeAlso list makes JAXB
 * aware of the expression, column and predicate classes that can appear as arguments, since the
 * argument list is typed only by an interface. Jackson tags the class under objectType and skips
 * unknown properties.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.AndDto;
import com.ralnoro.svcs.common.query.core.BetweenDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.InDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.IsEqualDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsLessThanDto;
import com.ralnoro.svcs.common.query.core.IsLessThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotEqualDto;
import com.ralnoro.svcs.common.query.core.IsNotMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotNullDto;
import com.ralnoro.svcs.common.query.core.IsNullDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotBetweenDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotInDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.OrDto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso ({
    DataItemDto.class,
    DataSelectionDto.class,
    ValuesDto.class,
    CalculatedExpressionDto.class,
    CaseExpressionDto.class,
    ConstantExpressionDto.class,
    StringExpressionDto.class,
    FunctionExpressionDto.class,
    ColumnDto.class,
    OMRColumnDto.class,
    InDto.class,
    IsDto.class,
    IsEqualDto.class,
    IsGreaterThanDto.class,
    IsGreaterThanOrEqualDto.class,
    IsLessThanDto.class,
    IsLessThanOrEqualDto.class,
    IsNotEqualDto.class,
    NotInDto.class,
    ContainsDto.class,
    LikeDto.class,
    MatchesDto.class,
    NotDto.class,
    NotLikeDto.class,
    ParensDto.class,
    BetweenDto.class,
    NotBetweenDto.class,
    IsMissingDto.class,
    IsNotMissingDto.class,
    IsNotNullDto.class,
    IsNullDto.class,
    AndDto.class,
    OrDto.class,
    DqFunctionDto.class
 })
public class FunctionExpressionDto extends BaseDto implements ExpressionDtoInterface {
    private static final long serialVersionUID = 1L;

    // Stands alone rather than extending _Builder, so neither base fields nor the expression type
    // can be set through it.
    public static class Builder {
        private String functionName;
        private List<OperandDtoInterface> functionArgs = new ArrayList<OperandDtoInterface>();

        public Builder(String funcName) {
            functionName = funcName;
        }

        /**
         * Casts each argument to OperandDtoInterface and appends it in call order. A non-operand
         * argument throws ClassCastException, while null is appended as a null entry. Repeated
         * calls keep adding.
         */
        public Builder functionArgs(Object... objects) {
            for (Object o : objects) {
                functionArgs.add( (OperandDtoInterface)o );
            }
            return this;
        }

        public FunctionExpressionDto build() {
            return new FunctionExpressionDto(this);
        }
    }

    public FunctionExpressionDto() {
        // Empty FunctionExpressionDto
    }

    // Calls no base builder constructor, so inherited fields keep their defaults and
    // expressionType stays 0. The builder's list becomes this object's list.
    public FunctionExpressionDto (Builder builder) {
        functionName = builder.functionName;
        functionArgs = builder.functionArgs;
    }

    // The Builder never sets this; only setExpressionType changes it from 0.
    private int expressionType;
    @Override
    public int getExpressionType() { return expressionType; }
    @Override
    public void setExpressionType(int expressionType) { this.expressionType = expressionType; }

    // Starts as an empty list, so a DTO made by the no-arg constructor has no null argument list.
    private List<OperandDtoInterface> functionArgs = new ArrayList<OperandDtoInterface>();
    // XML holds the arguments inside a functionArgs wrapper, one functionArg element per argument.
    @XmlElementWrapper(name="functionArgs")
    @XmlElement(required=false, name="functionArg")
    public List<OperandDtoInterface> getFunctionArgs() { return functionArgs; }
    public void setFunctionArgs(List<OperandDtoInterface> functionArgs) { this.functionArgs = functionArgs; };

    private String functionName;
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String fName) { functionName = fName; }

}
