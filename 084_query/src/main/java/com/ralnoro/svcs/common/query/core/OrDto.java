package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.BaseDto;
import com.ralnoro.svcs.common.query.model.ParensDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This class represents an Or predicate. At least one of the predicates in the list must be true if this predicate is to be
 * true.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(value = { InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class,
    IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class,
    NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class,
    ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class,
    IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class })
public class OrDto extends BaseDto implements CompoundPredicateDto {

    // Changing this value makes OrDto instances serialized before the change fail to deserialize.
    private static final long serialVersionUID = 1L;
    // Null until set, and toString then prints "null" for it. It may hold any predicate, including
    // nested AndDto or OrDto objects.
    private List<PredicateDto> predicates;

    /**
     * Construct an Or predicate with predicates set to null.
     */
    public OrDto() {

    }

    /**
     * Construct an Or predicate with the specified {@link PredicateDto}s.
     * 
     * @param predicates The list of {@link PredicateDto}s that will be connected by the logical connective or.
     */
    public OrDto(List<PredicateDto> predicates) {
        // The list is kept by reference, not copied, so later changes made through the caller's
        // list show up here.
        this.predicates = predicates;
    }

    /**
     * 
     * @see com.ralnoro.svcs.common.query.core.CompoundPredicateDto#getCompoundOperator()
     */
    @Override
    public String getCompoundOperator() {
        // The surrounding spaces belong to the value, because toString puts it between children
        // without adding spaces of its own.
        return " OR ";
    }

    /**
     * Gets the {@link PredicateDto}s that will be connected by the logical connective "or". The {@link PredicateDto}
     * objects may be any type of predicate including {@link CompoundPredicateDto}.
     * 
     * @return The list of {@link PredicateDto}s.
     */
    @Override
    @XmlElementWrapper(name = "predicates")
    @XmlElement(required = false, name = "predicate")
    public List<PredicateDto> getPredicates() {
        return predicates;
    }

    /**
     * Sets the {@link PredicateDto}s that will be connected by the logical connective "or". The {@link PredicateDto}
     * objects may be any type of predicate including {@link CompoundPredicateDto}.
     * 
     * @param predicates the {@link PredicateDto}s
     */
    public void setPredicates(List<PredicateDto> predicates) {
        // Replaces the list by reference, so no copy is made.
        this.predicates = predicates;
    }

    /**
     * Creates an or() {@link CompoundPredicateDto}
     * 
     *
     * @param predicates - The list of {@link PredicateDto} objects.
     * @return Or predicate {@link CompoundPredicateDto}
     */
    public static PredicateDto or(List<PredicateDto> predicates) {
        return new OrDto(predicates);
    }

    /**
     * Creates an or() {@link CompoundPredicateDto}
     * 
     *
     * @param first - The value for the first {@link PredicateDto} object.
     * @param second- The value for the second {@link PredicateDto} object.
     * @return Or predicate {@link CompoundPredicateDto}
     */
    public static PredicateDto or(PredicateDto first, PredicateDto second) {
        // The list is mutable, so callers may add further predicates through getPredicates()
        // afterwards. Order is first, then second.
        ArrayList<PredicateDto> predicates = new ArrayList<PredicateDto>();
        predicates.add(first);
        predicates.add(second);
        return or(predicates);
    }

    /**
     * Creates an or() {@link CompoundPredicateDto}
     * 
     *
     * @param first - The value for the first {@link PredicateDto} object.
     * @param second- The value for the second {@link PredicateDto} object.
     * @param third - The value for the third {@link PredicateDto} object.
     * @return Or {@link PredicateDto}
     */
    public static PredicateDto or(PredicateDto first, PredicateDto second, PredicateDto third) {
        ArrayList<PredicateDto> predicates = new ArrayList<PredicateDto>();
        predicates.add(first);
        predicates.add(second);
        predicates.add(third);
        return or(predicates);
    }

    /**
     * Creates an or() {@link CompoundPredicateDto}
     * 
     *
     * @param predicates The predicates to be "or'ed" together
     * @return Or {@link PredicateDto}
     */
    public static PredicateDto or(PredicateDto... predicates) {
        // Arrays.asList gives a fixed-size view over the argument array. Adding or removing
        // through getPredicates() throws UnsupportedOperationException, and writes to the array
        // show through.
        return or(Arrays.asList(predicates));
    }

    /**
     * Format the OrDto as a String
     * 
     * @return A formatted string of the OrDto
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" ( ");
        // Example: children p and q give " ( p OR q ) ", and an empty list gives " (  ) ".
        List<PredicateDto> l = this.getPredicates();
        if (l == null) {
            sb.append("null");
        } else {
            for (Iterator<PredicateDto> it = l.iterator(); it.hasNext();) {
                PredicateDto p = it.next();
                // String.valueOf turns a null child into "null" instead of throwing.
                String s = String.valueOf(p);
                sb.append(s);
                // The operator goes only between children, never after the last one.
                if (it.hasNext()) {
                    sb.append(this.getCompoundOperator());
                }
            }
        }
        sb.append(" ) ");
        return sb.toString();
    }
}
