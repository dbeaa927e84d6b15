/*
 * Adapts the base filter builder for Oracle. The constructor sets the contains function name, date
 * columns are cast by wrapping them in a to_date function call, and date and timestamp operands
 * become constant expressions built with different second arguments, 4 and 6.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;

public class CQSFilterBuilderOracle extends CQSFilterBuilder {

	
	/**
	 * Default constructor
	 */
	public CQSFilterBuilderOracle() {
		setContainsFunctionName("contains");
	}

	/**
	 * Generate date cast.
	 * @param foundColumn
	 * @return
	 */
	@Override
	protected FunctionExpressionDto getDateCastExpression(final ColumnDtoInterface foundColumn) {
		// The column itself is the only function argument, so the cast applies to the column side
		// of the comparison and not to the compared value.
		FunctionExpressionDto oOracleToDate = new FunctionExpressionDto.Builder("to_date")
				.functionArgs(new Object[] { foundColumn }).build();
		return oOracleToDate;
	}
	

	@Override
	protected Object generateTimestampOperand(String formattedDateTimeString) {
		return new ConstantExpressionDto.Builder(formattedDateTimeString, 6).build();
	}

	@Override
	protected Object generateDateOperand(String formattedString) {
		return new ConstantExpressionDto.Builder(formattedString, 4).build();
	}

	
}
