/*
 * Marks a query condition. Because every predicate is also an OperandDtoInterface, predicates can
 * sit inside other predicates, such as the children of OrDto or the operand of a unary test. In
 * JSON, a value read where a PredicateDto is expected carries an objectType property, and Jackson
 * maps its string to a class through the list below. For XML, the JAXB AnyTypeAdapter lets
 * interface-typed properties be handled as any type.
 */
package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A condition of a query (where, having, join or filter). Predicates are operands too, so they nest
 * inside one another. The JSON "objectType" names the concrete predicate class.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
    // Each name string equals the class's simple name and is what JSON carries. A new predicate
    // class is registered for JSON by adding it here, while OrDto's @XmlSeeAlso list does the like
    // for XML. DqFunctionDto appears only in this list.
    @JsonSubTypes.Type(value = InDto.class, name = "InDto"),
    @JsonSubTypes.Type(value = IsDto.class, name = "IsDto"),
    @JsonSubTypes.Type(value = IsEqualDto.class, name = "IsEqualDto"),
    @JsonSubTypes.Type(value = IsGreaterThanDto.class, name = "IsGreaterThanDto"),
    @JsonSubTypes.Type(value = IsGreaterThanOrEqualDto.class, name = "IsGreaterThanOrEqualDto"),
    @JsonSubTypes.Type(value = IsLessThanDto.class, name = "IsLessThanDto"),
    @JsonSubTypes.Type(value = IsLessThanOrEqualDto.class, name = "IsLessThanOrEqualDto"),
    @JsonSubTypes.Type(value = IsNotEqualDto.class, name = "IsNotEqualDto"),
    @JsonSubTypes.Type(value = NotInDto.class, name = "NotInDto"),
    @JsonSubTypes.Type(value = ContainsDto.class, name = "ContainsDto"),
    @JsonSubTypes.Type(value = LikeDto.class, name = "LikeDto"),
    @JsonSubTypes.Type(value = MatchesDto.class, name = "MatchesDto"),
    @JsonSubTypes.Type(value = NotDto.class, name = "NotDto"),
    @JsonSubTypes.Type(value = NotLikeDto.class, name = "NotLikeDto"),
    @JsonSubTypes.Type(value = ParensDto.class, name = "ParensDto"),
    @JsonSubTypes.Type(value = BetweenDto.class, name = "BetweenDto"),
    @JsonSubTypes.Type(value = NotBetweenDto.class, name = "NotBetweenDto"),
    @JsonSubTypes.Type(value = IsMissingDto.class, name = "IsMissingDto"),
    @JsonSubTypes.Type(value = IsNotMissingDto.class, name = "IsNotMissingDto"),
    @JsonSubTypes.Type(value = IsNotNullDto.class, name = "IsNotNullDto"),
    @JsonSubTypes.Type(value = IsNullDto.class, name = "IsNullDto"),
    @JsonSubTypes.Type(value = AndDto.class, name = "AndDto"),
    @JsonSubTypes.Type(value = OrDto.class, name = "OrDto"),
    @JsonSubTypes.Type(value = DqFunctionDto.class, name = "DqFunctionDto") })
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface PredicateDto extends OperandDtoInterface {
}
