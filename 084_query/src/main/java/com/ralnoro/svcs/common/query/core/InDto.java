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
 * This is a predicate that allows one operand to test to see if it is in a list of values or a data selection.
 *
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
public class InDto extends BinaryPredicateDto {

    // Changing this value makes InDto instances serialized before the change fail to deserialize.
    private static final long serialVersionUID = -6643174048167405894L;

    /**
     * Construct an InDto with the following operands set to null: <br>
     * 1. Operand one is the left hand side (BinaryPredicate.Operand1) of a binary operation. <br>
     * 2. Operand two is the right hand side (BinaryPredicate.Operand2) of a binary operation.
     */
    public InDto() {
        super();
    }

    /**
     * Construct an InDto with the specified operands, where:<br>
     * 1. Operand one is the left hand side (BinaryPredicate.Operand1) of a binary operation.<br>
     * 2. Operand two is the right hand side (BinaryPredicate.Operand2) of a binary operation.
     * 
     * @param what The data or item to search for.
     * @param operand2 The DataSelectionDto to search for the operand in.
     */
    public InDto(OperandDtoInterface what, DataSelectionDto operand2) {
        // Operand two is the data selection of a subquery and is stored without conversion.
        super(what, operand2);
    }

    /**
     * Construct an InDto with the specified operands, where:<br>
     * 1. operand one is the "what" that the predicate is "in".<br>
     * 2. operand two is a {@link ValuesDto}.
     * 
     * @param what The data or item to search for.
     * @param values The ValuesDto to search for the operand in.
     */
    public InDto(OperandDtoInterface what, ValuesDto values) {
        // The cast selects the operand-and-operand constructor of BinaryPredicateDto, so the
        // ValuesDto is stored directly as operand two and is not passed through
        // Predicates.createOperandDto.
        super(what, (OperandDtoInterface) values);
    }

    /**
     * Creates an InDto object where "what" is the data or item to search for, and the values include a list object that
     * may hold character or numeric values.
     * 
     * @param what The data or item to search for.
     * @param values The list object.
     * @return An InDto object.
     */
    public static PredicateDto in(OperandDtoInterface what, List<? extends Object> values) {
        // A null list is treated as empty and still yields an InDto, holding an empty ValuesDto.
        ArrayList<ConstantExpressionDto> inList = new ArrayList<ConstantExpressionDto>();
        if (values != null) {
            for (Object o : values) {
                // Each element becomes one constant, in list order, and duplicates are kept. For
                // example, [1, "a"] gives two constants, 1 and then "a".
                inList.add(Predicates.createConstantDto(o));
            }
        }
        ValuesDto vDto = new ValuesDto(inList);
        return new InDto(what, vDto);
    }

    /**
     * Creates an InDto object where " what" is the data or item to search for, and the list object is a
     * DataSelectionDto used in the statement of a subquery.
     * 
     * @param what The data or item to search for.
     * @param dsDto The DataSelectionDto used in the statement of a subquery.
     * @return An InDto object.
     */
    public static PredicateDto in(OperandDtoInterface what, DataSelectionDto dsDto) {
        return new InDto(what, dsDto);
    }

    /**
     * @see BinaryPredicateDto#getOperator()
     */
    @Override
    public String getOperator() {
        // The surrounding spaces are part of the operator text.
        return " IN ";
    }
}
