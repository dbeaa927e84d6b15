package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.BaseDto;
import com.ralnoro.svcs.common.query.model.ParensDto;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * DTO class to represent NOT boolean
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(
  { InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class,
    ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class,
    IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class })

public class NotDto extends BaseDto implements PredicateDto
{

    // The XML see-also list here names only predicate classes, because the single field is a
    // PredicateDto. The type name is carried in "objectType".
    private static final long serialVersionUID = -8577234912805344988L;

    private PredicateDto predicate;

    /**
     * Default constructor (no args)
     */
    public NotDto()
    {
        super();
    }

    /**
     * Create a NOT predicate wrapping the given predicate.
     * 
     * @param p
     * 
     */
    public NotDto(PredicateDto p)
    {
        super();
        // Null is accepted and stored as is.
        predicate = p;
    }

    /**
     * Create a NOT predicate.
     * 
     * @param p
     * @return the new predicate
     */
    public static PredicateDto not(PredicateDto p)
    {
        return new NotDto(p);
    }

    /**
     * Get operator.
     * 
     * @return " NOT "
     */
    public String getOperator()
    {
        return " NOT ";
    }

    /**
     * Get predicate.
     * 
     * @return predicate
     */
    @XmlElement(required = false, name = "predicate")
    public PredicateDto getPredicate()
    {
        // The XML element is optional, so a NOT without an inner predicate can still be read.
        return predicate;
    }

    /**
     * @param p
     *            to set
     */
    public void setPredicate(PredicateDto p)
    {
        predicate = p;
    }

    /**
     * Build string representation of instance.
     * 
     * @return string representation of instance
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The wrapped predicate is always parenthesised after the operator. For a null predicate
        // this gives " NOT  ( null ) ".
        sb.append(getOperator()).append(" ( ").append(predicate).append(" ) ");
        return sb.toString();
    }
}
