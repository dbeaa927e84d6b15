package com.ralnoro.svcs.common.query.core;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.BaseDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ValueDtoInterface;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The BinaryPredicateDto is abstract. The derived classes include {@link IsEqualDto}, {@link IsGreaterThanDto},
 * {@link IsGreaterThanOrEqualDto}, {@link IsLessThanDto}, {@link IsLessThanOrEqualDto}, {@link IsNotEqualDto},
 * {@link InDto}, {@link NotInDto} and {@link IsDto}
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({ @JsonSubTypes.Type(value = IsEqualDto.class, name = "IsEqualDto"),
    @JsonSubTypes.Type(value = IsGreaterThanDto.class, name = "IsGreaterThanDto"),
    @JsonSubTypes.Type(value = IsGreaterThanOrEqualDto.class, name = "IsGreaterThanOrEqualDto"),
    @JsonSubTypes.Type(value = IsLessThanDto.class, name = "IsLessThanDto"),
    @JsonSubTypes.Type(value = IsLessThanOrEqualDto.class, name = "IsLessThanOrEqualDto"),
    @JsonSubTypes.Type(value = IsNotEqualDto.class, name = "IsNotEqualDto"),
    @JsonSubTypes.Type(value = InDto.class, name = "InDto"),
    @JsonSubTypes.Type(value = NotInDto.class, name = "NotInDto"),
    @JsonSubTypes.Type(value = IsDto.class, name = "IsDto") })
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class BinaryPredicateDto extends BaseDto implements PredicateDto {

    private static final long serialVersionUID = -9094463147165434296L;
    // Null after the no-argument constructor. toString then prints "null" in its place.
    private OperandDtoInterface operand1;
    // Null after the no-argument constructor. toString then prints "null" in its place.
    private OperandDtoInterface operand2;

    /**
     * Construct a BinaryPredicate with operand one and operand two set to null.
     */
    public BinaryPredicateDto() {

    }

    /**
     * Construct a BinaryPredicate with the specified operand one and operand two.
     * 
     * @param operand1 Operand one.
     * @param operand2 Operand two.
     */
    public BinaryPredicateDto(OperandDtoInterface operand1, OperandDtoInterface operand2) {
        super();
        this.operand1 = operand1;
        this.operand2 = operand2;
    }

    /**
     * Construct a BinaryPredicate with the specified operand one and value two.
     * 
     * @param operand1 Operand one.
     * @param value2 Value two.
     */
    public BinaryPredicateDto(OperandDtoInterface operand1, ValueDtoInterface value2) {
        super();
        this.operand1 = operand1;
        // The value is converted by Predicates.createOperandDto, so both sides are held as
        // operands whichever constructor is used.
        this.operand2 = Predicates.createOperandDto(value2);
    }

    /**
     * Construct a BinaryPredicate with the specified value one and value two.
     * 
     * @param value1 Value one.
     * @param value2 value two.
     */
    public BinaryPredicateDto(ValueDtoInterface value1, ValueDtoInterface value2) {
        super();
        // Both values go through the same conversion, so operand one and operand two keep their
        // left and right positions.
        this.operand1 = Predicates.createOperandDto(value1);
        this.operand2 = Predicates.createOperandDto(value2);
    }

    /**
     * Construct a BinaryPredicate with the specified value one and operand two.
     * 
     * @param value1 Value one.
     * @param operand2 Operand two.
     */
    public BinaryPredicateDto(ValueDtoInterface value1, OperandDtoInterface operand2) {
        super();
        this.operand1 = Predicates.createOperandDto(value1);
        this.operand2 = operand2;
    }

    /**
     * Gets the operand one. This is the left hand side of a binary operation.
     * 
     * @return Operand one.
     */
    public OperandDtoInterface getOperand1() {
        return operand1;
    }

    /**
     * Sets the operand one. This is the left hand side of a binary operation.
     * 
     * @param operand1 Operand one.
     */
    public void setOperand1(OperandDtoInterface operand1) {
        this.operand1 = operand1;
    }

    /**
     * Gets the operand two. This is the right hand side of a binary operation.
     * 
     * @return Operand two.
     */
    public OperandDtoInterface getOperand2() {
        return operand2;
    }

    /**
     * Sets the operand two. This is the right hand side of a binary operation.
     * 
     * @param operand2 Operand two.
     */
    public void setOperand2(OperandDtoInterface operand2) {
        this.operand2 = operand2;
    }

    /**
     * Gets the "operator" (ex: In, IsEqual) for this predicate.
     * 
     * @return The "operator" (ex: In, IsEqual) for this predicate.
     */
    public abstract String getOperator();

    /**
     * @return Format the BinaryPredicateDto as a String
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" ( ");
        // Example: an IsEqualDto with operands a and b gives " ( a  =  b ) ", because the spaces
        // appended here add to those already inside the operator text.
        sb.append(this.getOperand1()).append(" ");
        // An IsDto with no operator set prints "null" here.
        sb.append(this.getOperator()).append(" ");
        sb.append(this.getOperand2());
        sb.append(" ) ");
        return sb.toString();

    }
}
