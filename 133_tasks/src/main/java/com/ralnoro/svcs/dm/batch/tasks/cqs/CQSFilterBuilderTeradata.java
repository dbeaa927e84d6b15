package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * For date columns, not-equal and between compare a cast column against formatted strings, except
 * when FLAVOR is "PROC_SQL".
 */
public class CQSFilterBuilderTeradata extends CQSFilterBuilder {
    
    public CQSFilterBuilderTeradata() {
        super();
        
        setNotEqualOperator("  ^= ");
    }
    
    @Override
    protected String getDateTimeFormatString() {
        // Year-month-day, a literal T, then 24-hour time to the second, with no fraction or zone.
        return "yyyy-MM-dd'T'HH:mm:ss";
    }
    
    /**
     * Process not equal. Overridden for date columns, where the column is
     * cast to a date and compared with the formatted date-time string.
     * @param colType How we plan to treat this column (STRING, DOUBLE, etc...)
     * @param currFilter current filter being processed
     * @param rightOperand right dimension
     * @param foundColumn The found column definition
     * @param oExpression The left side expression
     * @return a predicate
     */
    @Override
    protected PredicateDto processNotEqual(
        final ColumnType colType, 
        final Predicate currFilter,
        final Operand rightOperand,
        final ColumnDtoInterface foundColumn, 
        final ConstantExpressionDto oExpression) {

        List<XMLGregorianCalendar> oDates = rightOperand.getDates();
        // Only the first date is used and any others are ignored. A null or empty date list, a
        // non-date column or the "PROC_SQL" flavor falls through to the base handling.
        if ((ColumnType.DATE == colType) && 
            (oDates != null) &&
            (oDates.size() > 0) && 
           !("PROC_SQL".equals(FLAVOR))) {
            
            OperandDtoInterface dateOperand = getDateCastExpression(foundColumn);                
            String formattedDateTimeString = getFormattedDateTimeString(oDates.get(0));                            
            // The right side is the formatted string, not a constant expression, so this path
            // never calls generateDateOperand.
            PredicateDto predicate = Predicates.is(dateOperand, FUNCTION_SQL_WHERE_NOTEQUAL, 
                                                   formattedDateTimeString);           
            return predicate;
        }
        
        return super.processNotEqual(colType, currFilter, rightOperand, foundColumn, oExpression);
    }
    
    /**
     * Process between operator.
     *
     * @param colType How we plan to treat this column (STRING, DOUBLE, etc...)
     * @param currFilter current filter being processed
     * @param rightOperand right dimension
     * @param foundColumn The found column definition
     * @param sColumnType the type of the column as known by the file service
     * @return a predicate
     */
    @Override
    protected PredicateDto processBetween(
        final ColumnType colType,
        final Predicate currFilter,
        final Operand rightOperand,   
        final ColumnDtoInterface foundColumn,
        final String sColumnType) {

        List<XMLGregorianCalendar> oDates = rightOperand.getDates();
        // At least two dates are needed; with one date the base handling is used. The first two
        // dates are taken in list order as from and to, unsorted.
        if ((ColumnType.DATE == colType) && 
            (oDates != null) &&
            (oDates.size() > 1) && 
           !("PROC_SQL".equals(FLAVOR))) {
            
            String formattedDateTimeStringFrom = getFormattedDateTimeString(oDates.get(0));
            String formattedDateTimeStringTo = getFormattedDateTimeString(oDates.get(1));
            
            OperandDtoInterface dateOperand = getDateCastExpression(foundColumn);
            
            PredicateDto predicate = Predicates.between(dateOperand, 
                                                        formattedDateTimeStringFrom, 
                                                        formattedDateTimeStringTo);       
            return predicate;
        }
        
        return super.processBetween(colType, currFilter, rightOperand, foundColumn, sColumnType);
    }

}
