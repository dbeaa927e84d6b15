package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.CalculatedExpressionDto;
import com.ralnoro.svcs.common.query.model.CaseExpressionDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.OMRColumnDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.ValuesDto;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This predicate is used to test if one operand value lies between two other operand values.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(value = { DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class,
    CaseExpressionDto.class, ConstantExpressionDto.class, StringExpressionDto.class, FunctionExpressionDto.class,
    ColumnDto.class, OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
    IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class,
    NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class,
    ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class,
    IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class })
public class BetweenDto extends TernaryPredicateDto {

    // Changing this value makes BetweenDto instances serialized before the change fail to
    // deserialize.
    private static final long serialVersionUID = 4610613611265798148L;

    /**
     * Construct a Between predicate with the "What" operand set to null, the "Lower Bound" operand set to null, and the
     * "Upper Bound" operand set to null;
     */
    public BetweenDto() {
        // All three operands stay null until they are set.
        super();
    }

    /**
     * Construct a Between predicate with the specified " What", "Lower Bound" and "Upper Bound" operands.
     * 
     * @param whatOperand The data or item to search for.
     * @param lowerBoundOperand The low end of the range.
     * @param upperBoundOperand The high end of the range.
     */
    public BetweenDto(OperandDtoInterface whatOperand, OperandDtoInterface lowerBoundOperand,
            OperandDtoInterface upperBoundOperand) {
        // Argument order matters here: the tested value first, then the low end of the range, then
        // the high end.
        super(whatOperand, lowerBoundOperand, upperBoundOperand);
    }

    /**
     * Creates a between() {@link TernaryPredicateDto}
     * 
     * @param whatOperand The data or item to search for.
     * @param lowerBoundOperand The low end of the range.
     * @param upperBoundOperand The high end of the range.
     * @return Between {@link PredicateDto}
     */
    public static PredicateDto between(OperandDtoInterface whatOperand, OperandDtoInterface lowerBoundOperand,
            OperandDtoInterface upperBoundOperand) {
        // The result is typed as PredicateDto so it can be passed straight into AndDto.and
        // alongside any other predicate.
        return new BetweenDto(whatOperand, lowerBoundOperand, upperBoundOperand);
    }

    /**
     * @see com.ralnoro.svcs.common.query.core.TernaryPredicateDto#getOperator()
     */
    @Override
    public String getOperator() {
        // The surrounding spaces are part of the operator text and are not added anywhere else in
        // this class.
        return " BETWEEN ";
    }

}
