/*
 * Marks each class that can stand as an operand in a query expression, and tells both binders how
 * to pick the concrete class when reading one. Jackson reads the objectType property and maps its
 * value through the registered subtype names, each equal to the class's simple name. JAXB goes
 * through AnyTypeAdapter, because it cannot bind an interface type directly. Fields typed with
 * this interface, such as the operand in ParensDto, depend on this to round-trip columns,
 * constants, functions, comparisons and And/Or nodes through one declared type.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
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
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The type id sits in objectType, the same property the DTO classes write, so the name written for
 * a subtype is the name looked up here on reading.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
	// A new operand class needs an entry here before Jackson can read it back, and ParensDto's
	// XmlSeeAlso lists the same classes for JAXB, so the two lists should be kept in step.
	// ParensDto is listed and itself holds an operand, so parenthesised groups can nest inside
	// each other.
	@Type(value = DataItemDto.class, name = "DataItemDto"),
	@Type(value = DataSelectionDto.class, name = "DataSelectionDto"),
	@Type(value = ValuesDto.class, name = "ValuesDto"),
	@Type(value = CalculatedExpressionDto.class, name = "CalculatedExpressionDto"),
	@Type(value = CaseExpressionDto.class, name = "CaseExpressionDto"),
	@Type(value = ConstantExpressionDto.class, name = "ConstantExpressionDto"),
	@Type(value = StringExpressionDto.class, name = "StringExpressionDto"),
	@Type(value = FunctionExpressionDto.class, name = "FunctionExpressionDto"),
	@Type(value = ColumnDto.class, name = "ColumnDto"),
	@Type(value = OMRColumnDto.class, name = "OMRColumnDto"),
	@Type(value = InDto.class, name = "InDto"),
	@Type(value = IsDto.class, name = "IsDto"),
	@Type(value = IsEqualDto.class, name = "IsEqualDto"),
	@Type(value = IsGreaterThanDto.class, name = "IsGreaterThanDto"),
	@Type(value = IsGreaterThanOrEqualDto.class, name = "IsGreaterThanOrEqualDto"),
	@Type(value = IsLessThanDto.class, name = "IsLessThanDto"),
	@Type(value = IsLessThanOrEqualDto.class, name = "IsLessThanOrEqualDto"),
	@Type(value = IsNotEqualDto.class, name = "IsNotEqualDto"),
	@Type(value = NotInDto.class, name = "NotInDto"),
	@Type(value = ContainsDto.class, name = "ContainsDto"),
	@Type(value = LikeDto.class, name = "LikeDto"),
	@Type(value = MatchesDto.class, name = "MatchesDto"),
	@Type(value = NotDto.class, name = "NotDto"),
	@Type(value = NotLikeDto.class, name = "NotLikeDto"),
	@Type(value = ParensDto.class, name = "ParensDto"),
	@Type(value = BetweenDto.class, name = "BetweenDto"),
	@Type(value = NotBetweenDto.class, name = "NotBetweenDto"),
	@Type(value = IsMissingDto.class, name = "IsMissingDto"),
	@Type(value = IsNotMissingDto.class, name = "IsNotMissingDto"),
	@Type(value = IsNotNullDto.class, name = "IsNotNullDto"),
	@Type(value = IsNullDto.class, name = "IsNullDto"),
	@Type(value = AndDto.class, name = "AndDto"),
	@Type(value = OrDto.class, name = "OrDto"),
	@Type(value = DqFunctionDto.class, name = "DqFunctionDto")}
)
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface OperandDtoInterface extends BaseDtoInterface {}
