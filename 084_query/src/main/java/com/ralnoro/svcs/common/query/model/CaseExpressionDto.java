/*
 * Holds a CASE expression as two lists kept in step by chained when calls, one condition and one
 * result per index, plus one else operand and an int expression type. Both lists are returned as
 * they are, so direct edits or setter swaps must keep their lengths equal.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A CASE expression: for each condition in turn the result of the first one that holds, else the
 * else-result. Conditions and results pair up by position.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class CaseExpressionDto extends BaseDto implements ExpressionDtoInterface {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty, so when can append at once.
     */
    private List<PredicateDto> whenPredicates = new ArrayList<PredicateDto>();
    private List<OperandDtoInterface> thenOperands = new ArrayList<OperandDtoInterface>();
    /**
     * Null until set.
     */
    private OperandDtoInterface elseOperand;
    /**
     * Defaults to 0, ExpressionTypes.UNKNOWN.
     */
    private int expressionType;

    public CaseExpressionDto() {
    }

    /**
     * Adds one WHEN condition THEN result pair.
     */
    public CaseExpressionDto when(PredicateDto condition, OperandDtoInterface result) {
        // Adding to both lists in one call keeps them in step; returning this lets calls chain, so
        // when(p1, r1).when(p2, r2) leaves two entries in each.
        whenPredicates.add(condition);
        thenOperands.add(result);
        return this;
    }

    public List<PredicateDto> getWhenPredicates() {
        return whenPredicates;
    }

    public void setWhenPredicates(List<PredicateDto> whenPredicates) {
        this.whenPredicates = whenPredicates;
    }

    public List<OperandDtoInterface> getThenOperands() {
        return thenOperands;
    }

    public void setThenOperands(List<OperandDtoInterface> thenOperands) {
        this.thenOperands = thenOperands;
    }

    public OperandDtoInterface getElseOperand() {
        return elseOperand;
    }

    public void setElseOperand(OperandDtoInterface elseOperand) {
        this.elseOperand = elseOperand;
    }

    public int getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(int expressionType) {
        this.expressionType = expressionType;
    }

}
