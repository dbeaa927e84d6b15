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

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Represents a binary predicate for the SQL "NOT IN" comparing an operand to one or more possible values; Extends the base class {@link BinaryPredicateDto} with a " NOT IN " binary operator.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(
  { DataItemDto.class, DataSelectionDto.class, ValuesDto.class, CalculatedExpressionDto.class, CaseExpressionDto.class, ConstantExpressionDto.class, StringExpressionDto.class,
    FunctionExpressionDto.class, ColumnDto.class, OMRColumnDto.class, InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
    IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class,
    NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DqFunctionDto.class })
public class NotInDto extends BinaryPredicateDto
{
    // The operand and the value list are held by BinaryPredicateDto. This class only supplies the
    // operator text, and its type name is carried in "objectType".
    private static final long serialVersionUID = -26683209480140277L;

    /**
     * Default constructor (no args)
     */
    public NotInDto()
    {
        super();
    }

    /**
     * Create a NOT IN predicate from the specified operand and data selection.
     * 
     * @param what
     * @param dsDto
     */
    public NotInDto(OperandDtoInterface what, DataSelectionDto dsDto)
    {
        super(what, dsDto);
    }

    /**
     * Create a "NOT IN" predicate from the specified operand and values
     * 
     * @param whatOperand
     * @param values
     * 
     */
    public NotInDto(OperandDtoInterface whatOperand, ValuesDto values)
    {
        // Typing the values as OperandDtoInterface makes this call bind to the super constructor
        // overload for that type.
        super(whatOperand, (OperandDtoInterface) values);
    }

    /**
     * Create a NOT IN predicate from the specified operand and list of constant values
     * 
     * @param what
     * @param values
     * @return the new predicate
     * 
     */
    public static PredicateDto notIn(OperandDtoInterface what, List<? extends Object> values)
    {
        // A null list is treated like an empty one. Both produce a ValuesDto with no entries
        // rather than throwing.
        ArrayList<ConstantExpressionDto> inList = new ArrayList<ConstantExpressionDto>();
        if (values != null)
        {
            for (Object o : values)
            {
                // Each element becomes one constant, in list order, so a list of three items gives
                // three entries. Duplicates are kept.
                inList.add(Predicates.createConstantDto(o));
            }
        }
        ValuesDto vDto = new ValuesDto(inList);
        return new NotInDto(what, vDto);
    }

    // This overload compares against the rows of a data selection instead of a fixed list. The
    // selection is passed through unchanged.
    public static PredicateDto notIn(OperandDtoInterface what, DataSelectionDto dsDto)
    {
        return new NotInDto(what, dsDto);
    }

    /**
     * @return " NOT IN "
     * 
     */
    @Override
    public String getOperator()
    {
        // The spaces around the keyword are part of the returned value, so no separator is needed
        // when it is joined to the operands.
        return " NOT IN ";
    }

}
