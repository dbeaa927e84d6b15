/*
 * Static entry point for building predicate trees, where each method forwards to the factory of
 * the matching predicate class. The comparison, between and is methods first pass plain Java
 * values through operand(), which turns them into typed constants. The and, or, not, in, like and
 * contains methods forward their arguments unchanged.
 */
package com.ralnoro.svcs.common.query.core;

import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.ExpressionTypes;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.ralnoro.svcs.common.query.model.ValueDtoInterface;

import java.util.List;

/**
 * Builds predicates. Where a value is given instead of an operand (on either side of a
 * comparison), it becomes a constant ({@link #createConstantDto(Object)}).
 */
public final class Predicates {

    private Predicates() {
    }

    /**
     * A value of the query model is itself an operand; anything else is refused.
     */
    public static OperandDtoInterface createOperandDto(ValueDtoInterface value) {
        // A null value passes through as a null operand, because casting null succeeds. A value
        // that is not an operand is refused, never wrapped as a constant.
        if (value == null || value instanceof OperandDtoInterface) {
            return (OperandDtoInterface) value;
        }
        throw new IllegalArgumentException("Not an operand: " + value.getClass().getName());
    }

    /**
     * A constant for a Java value: numbers are numeric, dates date, date-time or time values, and
     * everything else character text.
     */
    public static ConstantExpressionDto createConstantDto(Object value) {
        int type;
        if (value instanceof Number) {
            // Integer, Long and Short map to INTEGER, and every other Number, such as Double,
            // BigDecimal, BigInteger or Byte, maps to NUMERIC. So 5 is INTEGER and 5.0 is NUMERIC.
            type = (value instanceof Integer || value instanceof Long || value instanceof Short) ? ExpressionTypes.INTEGER
                    : ExpressionTypes.NUMERIC;
        } else if (value instanceof java.sql.Date) {
            // The java.sql checks must stay ahead of java.util.Date, because java.sql.Date and
            // java.sql.Time extend it and would otherwise be typed DATETIME.
            type = ExpressionTypes.DATE;
        } else if (value instanceof java.sql.Time) {
            type = ExpressionTypes.TIME;
        } else if (value instanceof java.util.Date) {
            // Reached by java.util.Date and its other subclasses, java.sql.Timestamp among them.
            type = ExpressionTypes.DATETIME;
        } else {
            // Strings, Booleans, enums and null all end here as CHARACTER.
            type = ExpressionTypes.CHARACTER;
        }
        // The constant keeps only the value's toString() text with the chosen type, so a null
        // value gives a null text typed CHARACTER.
        return new ConstantExpressionDto.Builder(value == null ? null : value.toString(), type).build();
    }

    private static OperandDtoInterface operand(Object value) {
        // Values that are already operands, predicates included, are used unchanged, and
        // everything else, null included, becomes a constant. This differs from createOperandDto,
        // which passes null through and refuses non-operands.
        return (value instanceof OperandDtoInterface) ? (OperandDtoInterface) value : createConstantDto(value);
    }

    public static PredicateDto and(PredicateDto... predicates) {
        return AndDto.and(predicates);
    }

    public static PredicateDto and(List<PredicateDto> predicates) {
        return AndDto.and(predicates);
    }

    /**
     * Passing the array selects OrDto's varargs overload rather than its two- or three-argument
     * ones. So even or(a, b) here gets a fixed-size list, unlike OrDto.or(a, b).
     */
    public static PredicateDto or(PredicateDto... predicates) {
        return OrDto.or(predicates);
    }

    public static PredicateDto or(List<PredicateDto> predicates) {
        return OrDto.or(predicates);
    }

    public static PredicateDto not(PredicateDto predicate) {
        return NotDto.not(predicate);
    }

    public static PredicateDto parens(OperandDtoInterface operand) {
        return ParensDto.parens(operand);
    }

    /**
     * A null value becomes a CHARACTER constant with null text, so equalTo(x, null) builds an
     * equality test, not an IsNullDto.
     */
    public static PredicateDto equalTo(OperandDtoInterface operand, Object value) {
        return IsEqualDto.equalTo(operand, operand(value));
    }

    /**
     * Chosen when the left side is typed Object. Both sides go through operand(), so equalTo("a",
     * 5) compares a CHARACTER constant with an INTEGER one.
     */
    public static PredicateDto equalTo(Object operand, Object value) {
        return equalTo(operand(operand), value);
    }

    /**
     * The left side must already be an operand, so a plain left value needs createConstantDto
     * first.
     */
    public static PredicateDto notEqualTo(OperandDtoInterface operand, Object value) {
        return IsNotEqualDto.notEqualTo(operand, operand(value));
    }

    public static PredicateDto greaterThan(OperandDtoInterface operand, Object value) {
        return IsGreaterThanDto.greaterThan(operand, operand(value));
    }

    public static PredicateDto greaterThan(Object operand, Object value) {
        return greaterThan(operand(operand), value);
    }

    public static PredicateDto greaterThanOrEqual(OperandDtoInterface operand, Object value) {
        return IsGreaterThanOrEqualDto.greaterThanOrEqual(operand, operand(value));
    }

    public static PredicateDto greaterThanOrEqual(Object operand, Object value) {
        return greaterThanOrEqual(operand(operand), value);
    }

    public static PredicateDto lessThan(OperandDtoInterface operand, Object value) {
        return IsLessThanDto.lessThan(operand, operand(value));
    }

    public static PredicateDto lessThan(Object operand, Object value) {
        return lessThan(operand(operand), value);
    }

    public static PredicateDto lessThanOrEqual(OperandDtoInterface operand, Object value) {
        return IsLessThanOrEqualDto.lessThanOrEqual(operand, operand(value));
    }

    public static PredicateDto lessThanOrEqual(Object operand, Object value) {
        return lessThanOrEqual(operand(operand), value);
    }

    /**
     * Low and high are converted separately, so between(x, 1, 2.5) has an INTEGER low end and a
     * NUMERIC high end.
     */
    public static PredicateDto between(OperandDtoInterface operand, Object low, Object high) {
        return BetweenDto.between(operand, operand(low), operand(high));
    }

    public static PredicateDto notBetween(OperandDtoInterface operand, Object low, Object high) {
        return NotBetweenDto.notBetween(operand, operand(low), operand(high));
    }

    /**
     * The values list goes to InDto as given, and no constants are built here.
     */
    public static PredicateDto in(OperandDtoInterface operand, List<? extends Object> values) {
        return InDto.in(operand, values);
    }

    public static PredicateDto in(OperandDtoInterface operand, DataSelectionDto subquery) {
        return InDto.in(operand, subquery);
    }

    public static PredicateDto notIn(OperandDtoInterface operand, List<? extends Object> values) {
        return NotInDto.notIn(operand, values);
    }

    public static PredicateDto notIn(OperandDtoInterface operand, DataSelectionDto subquery) {
        return NotInDto.notIn(operand, subquery);
    }

    /**
     * The operator is a free string handed to IsDto unchanged, and only value is converted.
     */
    public static PredicateDto is(OperandDtoInterface operand, String operator, Object value) {
        return IsDto.is(operand, operator, operand(value));
    }

    public static PredicateDto isNull(OperandDtoInterface operand) {
        return IsNullDto.isNull(operand);
    }

    public static PredicateDto isNotNull(OperandDtoInterface operand) {
        return IsNotNullDto.isNotNull(operand);
    }

    public static PredicateDto isMissing(OperandDtoInterface operand) {
        return IsMissingDto.isMissing(operand);
    }

    public static PredicateDto isNotMissing(OperandDtoInterface operand) {
        return IsNotMissingDto.isNotMissing(operand);
    }

    /**
     * The pattern must already be a query-model value, because nothing is converted.
     */
    public static PredicateDto like(OperandDtoInterface operand, ValueDtoInterface pattern) {
        return LikeDto.like(operand, pattern);
    }

    public static PredicateDto notLike(OperandDtoInterface operand, ValueDtoInterface pattern) {
        return NotLikeDto.notLike(operand, pattern);
    }

    public static PredicateDto contains(OperandDtoInterface operand, ValueDtoInterface value) {
        return ContainsDto.contains(operand, value);
    }
}
