/*
 * Turns a tree of client filter predicates into one PredicateDto condition for generated SQL.
 * getFilterCode reads the top-level group, resolves each filter's column with getColumnDto,
 * classifies its declared type as character, numeric, date or date-only, and dispatches on the
 * filter type to a process* method. Comparison methods share getLeftRight, and In/NotIn share
 * getLeftRightCollection, to build the left and right sides. Date handling branches on FLAVOR
 * ("PROC_SQL" or anything else). The operator, function name and date-format hooks are instance
 * members a subclass can change.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.FilterException;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Instances hold mutable dialect settings, so one instance should be configured with the setters
 * before getFilterCode is called.
 */
public class CQSFilterBuilder {
	private static final Logger log = LogManager.getLogger(CQSFilterBuilder.class);

	/**
	 * Name of the parameter that carries a filter's own and/or choice.
	 */
	private static final String PARAMETER_TYPE_AND_OR = "AndOr";
	public static final String AND = "and";

	/**
	 * Name of the function that contains-style filters call as func(column, text) and compare
	 * against 0; setContainsFunctionName replaces it.
	 */
	protected String FUNCTION_SQL_WHERE_CONTAINS = "instr";
	protected String FUNCTION_SQL_WHERE_NOTEQUAL = " != ";
	/**
	 * Only the exact value "PROC_SQL" changes behavior, and only for date and date-only columns;
	 * any other value takes the generic branches.
	 */
	protected String FLAVOR = "ANSI_SQL";
	protected static final String FUNCTION_SQL_WHERE_UPPERCASE = "upper";
	
	/**
	 * Entries are lowercase because they are matched against a lowercased column type; "binary" is
	 * parsed with Integer.parseInt like the other integer names.
	 */
	protected static final List<String> lIntegerTypes = Arrays.asList("tinyint".toLowerCase(), "smallint", "int",
			"bigint", "binary", "integer");
	/**
	 * Every entry of lIntegerTypes also appears here, so a column is classified NUMERIC before the
	 * finer integer, float or double choice in processBetween and addNumberToList.
	 */
	protected static final List<String> lNumericTypes = Arrays.asList("tinyint".toLowerCase(),
			"smallint".toLowerCase(), "int".toLowerCase(), "bigint".toLowerCase(), "float".toLowerCase(),
			"double".toLowerCase(), "decimal".toLowerCase(), "binary".toLowerCase(), "binary_float".toLowerCase(),
			"binary_double".toLowerCase(), "number".toLowerCase(), "integer".toLowerCase());
	/**
	 * "date" appears in both date lists, so it becomes DATEONLY while "timestamp" stays DATE.
	 */
	protected static final List<String> lDateTypes = Arrays.asList("timestamp".toLowerCase(), "date".toLowerCase());
	protected static final List<String> lDateOnlyTypes = Arrays.asList("date".toLowerCase());
	
	/**
	 * CHARACTER is the default for any declared type not found in the numeric or date lists.
	 */
	protected enum ColumnType { CHARACTER, DATE, DATEONLY, NUMERIC };

	protected void setFlavor(String op)
	{
		FLAVOR = op;
	}

	String getFlavor()
	{
		return FLAVOR;
	}

	/**
	 * The string is inserted as given into Predicates.is, so it should carry any spacing it needs,
	 * as the default " != " does.
	 */
	protected void setNotEqualOperator(String op)
	{
		FUNCTION_SQL_WHERE_NOTEQUAL = op;
	}

	protected void setContainsFunctionName(String name)
	{
		FUNCTION_SQL_WHERE_CONTAINS = name;
	}


	/**
	 * Returns the first parameter named "AndOr", or null when there is none; a null parameter list
	 * makes the loop throw.
	 */
	public static Parameter getAndOrParameter(Predicate predicate) {

		List<Parameter> parameters = predicate.getParameters();
		for (Parameter parameter : parameters) {

			if (PARAMETER_TYPE_AND_OR.equals(parameter.getName())) {
				return parameter;
			}
		}
		
		return null;
	}

	/**
	 * Returns null for a null or empty list; otherwise only predicates.get(0) is read, and its
	 * child predicates are the filters that get combined.
	 */
	public PredicateDto getFilterCode(List<Predicate> predicates, List<TableDto> lInputTableDTO, Map<String, ColumnDto> columnDtoMapping)
			throws FilterException {
		
		PredicateDto firstPredicateDto = null;
		
		if(CollectionUtils.isEmpty(predicates)){
			log.info("There are no filters to process for code generation....");
			return null;
		}
		boolean bAnd = true;
	

		// The first predicate is the group node: its type picks the starting connector and its
		// children are the individual filters.
		Predicate predicate_and_or = predicates.get(0);
		
		// Any type other than "AllOf" starts the combination with OR.
		bAnd = "AllOf".equals(predicate_and_or.getType());

		List<Predicate> filterPredicates = predicate_and_or.getPredicates();

		PredicateDto resultDto = null;

		for (int i = 0; i < filterPredicates.size(); i++) {
			ColumnType colType = ColumnType.CHARACTER;

			Predicate currFilter = filterPredicates.get(i);

			// A filter's AndOr parameter overrides bAnd, and the new value persists into later
			// iterations until another filter sets it again.
			Parameter andOrParameter = getAndOrParameter(currFilter);
			if (andOrParameter != null) {
				bAnd = AND.equals(andOrParameter.getValue());
			}

			List<Operand> lOperands = currFilter.getOperands();
			// There is always atleast one operand.
			Operand leftOperand = lOperands.get(0);
			Operand rightOperand = null;

			ColumnDtoInterface foundColumn = null;
			Column oColumn = leftOperand.getColumn();
			// The DTO comes from columnDtoMapping when the column URI is mapped, so the
			// setExpressionType calls below change that shared mapped object.
			foundColumn = getColumnDto(oColumn, lInputTableDTO,columnDtoMapping);

			// The declared type is lowercased so it can match the lowercase lists; a null type
			// throws here.
			String sColumnType = oColumn.getType().toLowerCase();
			if (lNumericTypes.contains(sColumnType)) {
				colType = ColumnType.NUMERIC;
				foundColumn.setExpressionType(2);
			} else if (lDateTypes.contains(sColumnType)) {
				colType = ColumnType.DATE;
				foundColumn.setExpressionType(4);
				// A "date" column is first marked DATE with expression type 4, then narrowed to
				// DATEONLY; a "timestamp" column stays DATE.
				if (lDateOnlyTypes.contains(sColumnType)) {
					colType = ColumnType.DATEONLY;
				}
			} 


			ConstantExpressionDto oExpression = null;
			// A single-operand filter such as IsNull leaves oExpression null; process methods that
			// need a right side read rightOperand themselves.
			if (lOperands.size() > 1) {
				rightOperand = lOperands.get(1);
				// Character constants are built with type code 3 and uppercased when ignoreCase
				// holds; every other column type uses code 2 with the raw text.
				if (colType == ColumnType.CHARACTER) {
					if (ignoreCase(currFilter)) {
						oExpression = new ConstantExpressionDto.Builder(rightOperand.getValue().toUpperCase(), 3)
								.build();
					} else {
						oExpression = new ConstantExpressionDto.Builder(rightOperand.getValue(), 3).build();
					}
				} else {
					oExpression = new ConstantExpressionDto.Builder(rightOperand.getValue(), 2).build();
				}
			}

			PredicateDto predicate = null;

			// Type names are compared case-insensitively; any name not listed below is only logged
			// and leaves predicate null.
			String type = currFilter.getType().toLowerCase();
			if (type.equalsIgnoreCase("IsMissing") || type.equalsIgnoreCase("IsNull")) {
				predicate = Predicates.isNull(foundColumn);
			} else if (type.equalsIgnoreCase("IsNotMissing") || type.equalsIgnoreCase("IsNotNull")) {
				predicate = Predicates.isNotNull(foundColumn);
			} else if (type.equalsIgnoreCase("Contains")) {
				predicate = processContains(colType, currFilter, rightOperand, foundColumn);
			} else if (type.equalsIgnoreCase("NotContains")) {
				predicate = processNotContains(colType, currFilter, rightOperand, foundColumn);
			} else if (type.equalsIgnoreCase("IsEqual")) {
				predicate = processEquals(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("IsNotEqual")) {
				predicate = processNotEqual(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("IsGreaterThan")) {
				predicate = processGreaterThan(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("IsGreaterThanOrEqual")) {
				predicate = processGreaterThanOrEqual(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("IsLessThan")) {
				predicate = processLessThan(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("IsLessThanOrEqual")) {
				predicate = processLessThanOrEqual(colType, currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("Like")) {
				predicate = processLike(currFilter, rightOperand, foundColumn, oExpression);
			} else if (type.equalsIgnoreCase("In")) {
				predicate = processIn(colType, currFilter, rightOperand, foundColumn, oColumn);
			} else if (type.equalsIgnoreCase("NotIn")) {
				predicate = processNotIn(colType, currFilter, rightOperand, foundColumn, oColumn);
			} else if (type.equalsIgnoreCase("Between")) {
				predicate = processBetween(colType, currFilter, rightOperand, foundColumn, sColumnType);
			} else {
				log.info("This condition is not taken care of in GenerateCreateTableAsSelectQuery");
			}

			// build the and/or clause.
			if(bAnd){
				
				// The first filter alone is wrapped in parentheses; for example, one filter A
				// yields (A).
				if(i == 0){
					resultDto = Predicates.parens(predicate);
					firstPredicateDto = predicate;
				}
				else if(i == 1){
					// The second filter combines with the unwrapped first predicate, not with the
					// parenthesized result. For example, A, B and C all with AND give and(and(A,
					// B), C).
					resultDto = Predicates.and(firstPredicateDto,predicate);
				}
				else{
					// Later filters nest the running result as the left side, so connectors apply
					// strictly left to right; A, then B with OR, then C with AND gives and(or(A,
					// B), C).
					resultDto = Predicates.and(resultDto,predicate);
				}
				
			}else{
				
				if(i == 0){
					resultDto = Predicates.parens(predicate);
					firstPredicateDto = predicate;
				}
				else if(i == 1){
					resultDto = Predicates.or(firstPredicateDto,predicate);
				}
				else{
					resultDto = Predicates.or(resultDto, predicate);
				}
			}
			
		}

		// Holds the combination up to the last filter, or null when the group has no children.
		return resultDto;

	}


	/**
	 * Dates come from rightOperand.getDates(); a date column with fewer than two dates falls
	 * through to the comma-separated value branch below.
	 */
	protected PredicateDto processBetween(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, String sColumnType) {
		PredicateDto predicate = null;
		List<XMLGregorianCalendar> oDates = rightOperand.getDates();
		// Both bounds are formatted as yyyy-MM-dd strings here, even for timestamp columns.
		if (isDateType(colType) && oDates != null && oDates.size() > 1) {
			String formattedString1 = getFormattedDateString(oDates.get(0));
			String formattedString2 = getFormattedDateString(oDates.get(1));
			if (colType == ColumnType.DATEONLY) {
				// convert between into greater than equal to and less than
				// equal to
				if (FLAVOR.equals("PROC_SQL")) {
					ConstantExpressionDto oExpression = null;
					PredicateDto predicate1 = processGreaterThanOrEqual(colType, currFilter, rightOperand, foundColumn,
							oExpression);
					// getLeftRight always reads dates index 0, so the upper bound is copied into
					// slot 0 to build the <= side and then restored. The restore must follow, or
					// the caller's operand would keep the swapped date.
					XMLGregorianCalendar oFromDate = rightOperand.getDates().get(0);
					rightOperand.getDates().set(0, rightOperand.getDates().get(1));
					PredicateDto predicate2 = processLessThanOrEqual(colType, currFilter, rightOperand, foundColumn,
							oExpression);
					rightOperand.getDates().set(0, oFromDate);
					predicate = Predicates.and(predicate1, predicate2);
				} else {
					// Outside PROC_SQL, a date-only column gets a plain BETWEEN with both bounds
					// as type-4 constants.
					predicate = Predicates.between(foundColumn,
							new ConstantExpressionDto.Builder(formattedString1, 4).build(),
							new ConstantExpressionDto.Builder(formattedString2, 4).build());
				}
			} else {
				if (FLAVOR.equals("PROC_SQL")) {
					ConstantExpressionDto oExpression = null;
					PredicateDto predicate1 = processGreaterThanOrEqual(colType, currFilter, rightOperand, foundColumn,
							oExpression);
					XMLGregorianCalendar oFromDate = rightOperand.getDates().get(0);
					rightOperand.getDates().set(0, rightOperand.getDates().get(1));
					PredicateDto predicate2 = processLessThanOrEqual(colType, currFilter, rightOperand, foundColumn,
							oExpression);
					rightOperand.getDates().set(0, oFromDate);
					predicate = Predicates.and(predicate1, predicate2);
				} else {
					// For timestamps, the column first passes through getDateCastExpression, which
					// returns it unchanged unless a subclass overrides it.
					OperandDtoInterface put = getDateCastExpression(foundColumn);
					predicate = Predicates.between(put, formattedString1, formattedString2);
				}

			}

		} else {
			// A value of "10,20" on an int column gives between(column, 10, 20). A value without a
			// comma makes get(1) throw, and a declared type matching none of the checks below
			// leaves predicate null.
			List<String> lList = Arrays.asList(rightOperand.getValue().split(","));
			String sLeftSide = lList.get(0);
			String sRightSide = lList.get(1);
			if (lIntegerTypes.contains(sColumnType.toLowerCase())) {
				predicate = Predicates.between(foundColumn, Integer.parseInt(sLeftSide), Integer.parseInt(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("float") == 0) {
				predicate = Predicates.between(foundColumn, Float.parseFloat(sLeftSide), Float.parseFloat(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("double") == 0) {
				predicate = Predicates.between(foundColumn, Double.parseDouble(sLeftSide),
						Double.parseDouble(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("decimal") == 0) {
				predicate = Predicates.between(foundColumn, Double.parseDouble(sLeftSide),
						Double.parseDouble(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("binary_float") == 0) {
				predicate = Predicates.between(foundColumn, Float.parseFloat(sLeftSide), Float.parseFloat(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("binary_double") == 0) {
				predicate = Predicates.between(foundColumn, Double.parseDouble(sLeftSide),
						Double.parseDouble(sRightSide));
			} else if (sColumnType.compareToIgnoreCase("number") == 0) {
				predicate = Predicates.between(foundColumn, Double.parseDouble(sLeftSide),
						Double.parseDouble(sRightSide));
			}
		}
		return predicate;
	}



	/**
	 * Builds NOT IN from the same left side and list that processIn uses.
	 */
	protected PredicateDto processNotIn(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, Column oColumn) throws FilterException {
		PredicateDto predicate;
		LeftRightCollection leftRight = getLeftRightCollection(colType, currFilter, rightOperand, foundColumn, oColumn);
		predicate = Predicates.notIn(leftRight.left, leftRight.right);
		return predicate;
	}

	protected PredicateDto processIn(ColumnType colType, Predicate currFilter, Operand rightOperand, ColumnDtoInterface foundColumn,
			Column oColumn) throws FilterException {
		PredicateDto predicate;
		LeftRightCollection leftRight = getLeftRightCollection(colType, currFilter, rightOperand, foundColumn, oColumn);
		predicate = Predicates.in(leftRight.left, leftRight.right);
		return predicate;
	}

	/**
	 * Items are separated by newlines, so "a\nb" becomes two entries; returns null when
	 * rightOperand is null.
	 */
	protected LeftRightCollection getLeftRightCollection(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, Column oColumn) throws FilterException {
		LeftRightCollection leftRight;
		// With ignore-case set, the column is wrapped as parens(upper(column)) for both character
		// and non-character columns.
		if (ignoreCase(currFilter)) {
			FunctionExpressionDto funcIndex1 = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE)
					.functionArgs(foundColumn).build();
			PredicateDto paren = Predicates.parens(funcIndex1);
			List<String> lList = null;
			if (rightOperand != null) {
				lList = Arrays.asList(rightOperand.getValue().split("\\n"));
			}
			if (colType == ColumnType.CHARACTER && lList != null) {
				for (int iItemInList = 0; iItemInList < lList.size(); iItemInList++) {
					// Arrays.asList is backed by the split array and allows set, so the items are
					// uppercased in place.
					lList.set(iItemInList, lList.get(iItemInList).toUpperCase());
				}
				leftRight = new LeftRightCollection(paren, lList);
			} else if (lList != null) {
				// move everything to a Integer/Double list
				List<Object> iList = new ArrayList<Object>();
				for (String number : lList) {
					// Non-character items are parsed by declared type into Integer, Float or
					// Double. An item that does not parse raises FilterException, and an item
					// whose type matches no branch is skipped.
					addNumberToList(oColumn.getType().toLowerCase(), number, iList);
				}
				leftRight = new LeftRightCollection(paren, iList);
			} else {
				// when rightOperand itself is null.
				leftRight = null;
			}
		} else {
			List<String> lList = null;
			if (rightOperand != null) {
				lList = Arrays.asList(rightOperand.getValue().split("\\n"));
			}
			if (colType == ColumnType.CHARACTER && lList != null) {
				leftRight = new LeftRightCollection(foundColumn, lList);
			} else if (lList != null) {
				// move everything to a Integer/Double list
				List<Object> iList = new ArrayList<Object>();
				for (String number : lList) {
					addNumberToList(oColumn.getType().toLowerCase(), number, iList);
				}

				leftRight = new LeftRightCollection(foundColumn, iList);
			} else {
				// when rightOperand itself is null.
				leftRight = null;
			}
		}
		return leftRight;
	}

	/**
	 * The right side is rebuilt from rightOperand whenever it is present, so the incoming
	 * oExpression is used only when rightOperand is null.
	 */
	protected PredicateDto processLike(Predicate currFilter, Operand rightOperand, ColumnDtoInterface foundColumn,
			ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		if (rightOperand != null) {
			if (ignoreCase(currFilter)) {
				oExpression = new ConstantExpressionDto.Builder(rightOperand.getValue().toUpperCase(), 3).build();
			} else {
				oExpression = new ConstantExpressionDto.Builder(rightOperand.getValue(), 3).build();
			}

		}
		// Case-insensitive LIKE uppercases both sides: the pattern above and the column through
		// upper().
		if (ignoreCase(currFilter)) {
			FunctionExpressionDto funcIndex1 = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE)
					.functionArgs(foundColumn).build();
			PredicateDto predicate1 = Predicates.parens(funcIndex1);
			predicate = Predicates.like(predicate1, oExpression);
		} else {
			predicate = Predicates.like(foundColumn, oExpression);
		}
		return predicate;
	}

	/**
	 * Builds column <= value from the pair that getLeftRight produces; processBetween also calls
	 * it for the upper bound.
	 */
	protected PredicateDto processLessThanOrEqual(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		LeftRight leftRight = getLeftRight(colType, currFilter, rightOperand, foundColumn, oExpression);
		predicate = Predicates.lessThanOrEqual(leftRight.left, leftRight.right);
		return predicate;
	}

	protected PredicateDto processLessThan(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		LeftRight leftRight = getLeftRight(colType, currFilter, rightOperand, foundColumn, oExpression);
		predicate = Predicates.lessThan(leftRight.left, leftRight.right);
		return predicate;
	}

	protected PredicateDto processGreaterThanOrEqual(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		LeftRight leftRight = getLeftRight(colType, currFilter, rightOperand, foundColumn, oExpression);
		predicate = Predicates.greaterThanOrEqual(leftRight.left, leftRight.right);
		return predicate;
	}

	protected PredicateDto processGreaterThan(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		LeftRight leftRight = getLeftRight(colType, currFilter, rightOperand, foundColumn, oExpression);
		predicate = Predicates.greaterThan(leftRight.left, leftRight.right);
		return predicate;
	}

	/**
	 * Returns the left and right sides shared by =, <, <=, > and >=. rightOperand must be non-null
	 * because its dates are read first.
	 */
	protected LeftRight getLeftRight(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		List<XMLGregorianCalendar> oDates = rightOperand.getDates();
		LeftRight leftRight ;
		// The date path is taken only when the column is a date type and at least one date is
		// supplied; otherwise the prebuilt constant oExpression is compared.
		if (isDateType(colType) && oDates != null && oDates.size() > 0) {
			String formattedString = getFormattedDateString(oDates.get(0));
			if (colType == ColumnType.DATEONLY) {
				
				if (FLAVOR.equals("PROC_SQL")) {
					// PROC_SQL compares put(column, "yymmdd10.0") with the yyyy-MM-dd string
					// instead of comparing the column directly.
					oExpression = new ConstantExpressionDto.Builder("yymmdd10.0", 2).build();
					leftRight = new LeftRight(new FunctionExpressionDto.Builder("put")
							.functionArgs(foundColumn, oExpression).build(), formattedString);
				} else {
					leftRight = new LeftRight(foundColumn, generateDateOperand(formattedString));
				}
			} else {
				if (FLAVOR.equals("PROC_SQL")) {
					// For a timestamp column under PROC_SQL, datepart(column) goes inside put, so
					// only the date portion is compared with the date string.
					FunctionExpressionDto funcIndex1 = new FunctionExpressionDto.Builder("datepart").functionArgs(foundColumn)
							.build();
					oExpression = new ConstantExpressionDto.Builder("yymmdd10.0", 2).build();
					leftRight = new LeftRight(new FunctionExpressionDto.Builder("put")
							.functionArgs(funcIndex1, oExpression).build(), formattedString);
				} else {
					// The generic timestamp path compares with a full yyyy-MM-dd HH:mm:ss string,
					// so a date-only value can match only a time of midnight.
					String formattedDateTimeString = getFormattedDateTimeString(oDates.get(0));
					leftRight = new LeftRight(getDateCastExpression(foundColumn),generateTimestampOperand(formattedDateTimeString));
				}

			}
		} else {
			// Non-date filters use the constant built in getFilterCode, which is already
			// uppercased for character columns when ignore-case is set.
			if (ignoreCase(currFilter)) {
				FunctionExpressionDto funcIndex1 = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE)
						.functionArgs(foundColumn).build();
				leftRight = new LeftRight(Predicates.parens(funcIndex1), oExpression);
			} else {
				leftRight = new LeftRight(foundColumn, oExpression);
			}

		}
		return leftRight;
	}

	/**
	 * Returns the string unchanged; an override changes the right side of the generic date-only
	 * comparisons in getLeftRight.
	 */
	protected Object generateDateOperand(String formattedDateString) {
		return formattedDateString;
	}
	
	/**
	 * Returns the string unchanged; it supplies the right side of the generic timestamp
	 * comparisons in getLeftRight and processNotEqual.
	 */
	protected Object generateTimestampOperand(String formattedDateTimeString) {
		return formattedDateTimeString;
	}
	
	/**
	 * This follows the same shape as getLeftRight, but uses the configurable not-equal operator.
	 * Its non-PROC_SQL timestamp case compares against the full date-time string.
	 */
	protected PredicateDto processNotEqual(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		List<XMLGregorianCalendar> oDates = rightOperand.getDates();
		// Unlike getLeftRight, the generic date-only branch below builds a type-4 constant
		// directly instead of calling generateDateOperand.
		if (isDateType(colType) && oDates != null && oDates.size() > 0) {
			String formattedString = getFormattedDateString(oDates.get(0));
			if (colType == ColumnType.DATEONLY) {
				if (FLAVOR.equals("PROC_SQL")) {
					oExpression = new ConstantExpressionDto.Builder("yymmdd10.0", 2).build();
					FunctionExpressionDto putFunction = new FunctionExpressionDto.Builder("put")
							.functionArgs(foundColumn, oExpression).build();
					predicate = Predicates.is(putFunction, FUNCTION_SQL_WHERE_NOTEQUAL, formattedString);
				} else {
					predicate = Predicates.is(foundColumn, FUNCTION_SQL_WHERE_NOTEQUAL,
							new ConstantExpressionDto.Builder(formattedString, 4).build());
				}
			} else {
				if (FLAVOR.equals("PROC_SQL")) {
					oExpression = new ConstantExpressionDto.Builder("yymmdd10.0", 2).build();
					FunctionExpressionDto datepartFunction = new FunctionExpressionDto.Builder("datepart")
							.functionArgs(foundColumn).build();
					FunctionExpressionDto putFunction = new FunctionExpressionDto.Builder("put")
							.functionArgs(datepartFunction, oExpression).build();
					predicate = Predicates.is(putFunction, FUNCTION_SQL_WHERE_NOTEQUAL, formattedString);
				} else {
					OperandDtoInterface put = getDateCastExpression(foundColumn);
					// The right side here is the full date-time string, as for equality.
					String formattedDateTimeString = getFormattedDateTimeString(oDates.get(0));
					predicate = Predicates.is(put, FUNCTION_SQL_WHERE_NOTEQUAL, generateTimestampOperand(formattedDateTimeString));
				}

			}
		} else {
			if (ignoreCase(currFilter)) {
				FunctionExpressionDto funcIndex1 = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE)
						.functionArgs(foundColumn).build();
				PredicateDto predicate1 = Predicates.parens(funcIndex1);
				predicate = Predicates.is(predicate1, FUNCTION_SQL_WHERE_NOTEQUAL, oExpression);
			} else {
				predicate = Predicates.is(foundColumn, FUNCTION_SQL_WHERE_NOTEQUAL, oExpression);
			}
		}
		return predicate;
	}

	/**
	 * Builds column = value from the pair that getLeftRight produces.
	 */
	protected PredicateDto processEquals(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn, ConstantExpressionDto oExpression) {
		PredicateDto predicate;
		LeftRight leftRight = getLeftRight(colType, currFilter, rightOperand, foundColumn, oExpression);
		predicate = Predicates.equalTo(leftRight.left, leftRight.right);
		return predicate;
	}

	protected PredicateDto processNotContains(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn) {
		PredicateDto predicate;
		// The zero constant is compared with the position the contains function returns for the
		// search text.
		ConstantExpressionDto constExpressionZero = new ConstantExpressionDto.Builder("0", 2)
				.build();
		ConstantExpressionDto sFindString = null;
		FunctionExpressionDto funcIndex = null;
		if (colType == ColumnType.CHARACTER) {
			boolean ignore = ignoreCase(currFilter);
			// Without ignore-case, the column is wrapped in a function with an empty name, so both
			// branches pass the contains function the same shape of argument.
			FunctionExpressionDto funcIndex1 = ignore
					? new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE).functionArgs(foundColumn).build()
					: new FunctionExpressionDto.Builder("").functionArgs(foundColumn).build();
			PredicateDto paren = Predicates.parens(funcIndex1);
			if (rightOperand != null) {
				String rightOperandValue = ignore ? rightOperand.getValue().toUpperCase() : rightOperand.getValue();
				sFindString = new ConstantExpressionDto.Builder(rightOperandValue, 3).build();
				funcIndex = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_CONTAINS)
						.functionArgs(paren, sFindString).build();
			}
		} else {
			if (rightOperand != null) {
				sFindString = new ConstantExpressionDto.Builder(rightOperand.getValue(), 2)
						.build();
				funcIndex = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_CONTAINS)
						.functionArgs(foundColumn, sFindString).build();
			}
		}
		// A row passes when the text is not found (result 0) or when the function returns null,
		// such as for a null column.
		PredicateDto predicate1 = Predicates.equalTo(funcIndex, constExpressionZero);
		PredicateDto predicate2 = Predicates.isNull(funcIndex);
		predicate = Predicates.or(predicate1, predicate2);

		return predicate;
	}

	/**
	 * Produces func(column, text) > 0 using the configurable contains function. Character columns
	 * get an uppercased column and text when ignore-case is set, and other columns pass the raw
	 * value with type code 2.
	 */
	protected PredicateDto processContains(ColumnType colType, Predicate currFilter, Operand rightOperand,
			ColumnDtoInterface foundColumn) {
		PredicateDto predicate;
		ConstantExpressionDto constExpressionZero = new ConstantExpressionDto.Builder("0", 2)
				.build();
		if (colType == ColumnType.CHARACTER) {
			boolean ignore = ignoreCase(currFilter);
			FunctionExpressionDto funcIndex1 = ignore
					? new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_UPPERCASE).functionArgs(foundColumn).build()
					: new FunctionExpressionDto.Builder("").functionArgs(foundColumn).build();
			PredicateDto predicate1 = Predicates.parens(funcIndex1);
			ConstantExpressionDto sFindString = null;
			// This branch reads rightOperand without a null check, so a character Contains filter
			// needs a second operand.
			String rightOperandValue = ignore ? rightOperand.getValue().toUpperCase() : rightOperand.getValue();
			FunctionExpressionDto funcIndex = null;
			sFindString = new ConstantExpressionDto.Builder(rightOperandValue, 3).build();
			funcIndex = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_CONTAINS)
					.functionArgs(predicate1, sFindString).build();
			predicate = Predicates.greaterThan(funcIndex, constExpressionZero);
		} else {
			FunctionExpressionDto funcIndex = null;
			if (rightOperand != null) {
				ConstantExpressionDto sFindString = new ConstantExpressionDto.Builder(rightOperand.getValue(),
						2).build();
				funcIndex = new FunctionExpressionDto.Builder(FUNCTION_SQL_WHERE_CONTAINS)
						.functionArgs(foundColumn, sFindString).build();
			}
			// When rightOperand is null, funcIndex stays null and is passed to greaterThan as is.
			predicate = Predicates.greaterThan(funcIndex, constExpressionZero);
		}
		return predicate;
	}


	/**
	 * Returns null for a null column. It prefers the DTO mapped by the column URI and otherwise
	 * builds a new ColumnDto from the label, name and matching table.
	 */
	public ColumnDto getColumnDto(Column col, List<TableDto> lInputTableDTO, Map<String, ColumnDto> columnDtoMapping) {
		ColumnDto returnValue = null;
		if (null == col) {
			return returnValue;
		}
		if (!Strings.isNullOrEmpty(col.getUri())) {
			returnValue = columnDtoMapping.get(col.getUri());
		}
		// A column whose URI is empty or not in the map gets a fresh DTO not shared with the map.
		if (returnValue == null) {
			TableDto oTableDto = getTableDtoForColumn(lInputTableDTO, col);
			returnValue = new ColumnDto.Builder(col.getLabel(), col.getName(), oTableDto).build();
		} 
		return returnValue;
	}



	/**
	 * Requires a non-empty list, because get(0) throws on an empty list. If no table matches, the
	 * loop leaves the last table in the list as the result.
	 */
	public TableDto getTableDtoForColumn(List<TableDto> lInputTableDtoObjects, Column oColumn) {
		TableDto returnTableDto = lInputTableDtoObjects.get(0);
		for (int iInputTables = 0; iInputTables < lInputTableDtoObjects.size(); iInputTables++) {
			returnTableDto = lInputTableDtoObjects.get(iInputTables);
			// schema and table names are parsed out of the column URI
			int iSchemaNameBegin = oColumn.getUri().indexOf("&Schema=(name=") + 14;
			// The offset 14 is the length of "&Schema=(name=". For a URI containing
			// "&Schema=(name=S1)&Table=(name=T1)&", the schema is S1 and the table is T1.
			int iSchemaNameEnd = oColumn.getUri().indexOf(")&", iSchemaNameBegin + 1);
			// The offset 5 is the length of "name=", and the search starts after the schema's
			// closing ")&", so it finds the table's name.
			int iTableNameBegin = oColumn.getUri().indexOf("name=", iSchemaNameEnd) + 5;
			int iTableNameEnd = oColumn.getUri().indexOf(")&", iTableNameBegin + 1);
			String oColumnSchemaName = oColumn.getUri().substring(iSchemaNameBegin, iSchemaNameEnd);
			String oColumnTableName = oColumn.getUri().substring(iTableNameBegin, iTableNameEnd);
			// Both schema and table names must match exactly, with case counted.
			if (oColumnSchemaName.equals(returnTableDto.getSchema().getName())
					&& oColumnTableName.equals(returnTableDto.getName())) {
				return returnTableDto;
			}
		}
		return returnTableDto;
	}


	/**
	 * Only the first parameter's value is checked, whatever its name, and it counts only when it
	 * equals "true" ignoring case.
	 */
	private static boolean ignoreCase(Predicate oPredicate) {
		if (oPredicate.getParameters().size() == 0) {
			return false;
		} else if (oPredicate.getParameters().size() > 0
				&& oPredicate.getParameters().get(0).getValue().compareToIgnoreCase("true") == 0) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Appends the parsed number to iList; a type matching none of the branches adds nothing.
	 */
	private static void addNumberToList(String sColumnType, String strNumber, List<Object> iList)
			throws FilterException {
		try {
			if (lIntegerTypes.contains(sColumnType.toLowerCase())) {
				iList.add(Integer.parseInt(strNumber));
			} else if (sColumnType.compareToIgnoreCase("float") == 0) {
				iList.add(Float.parseFloat(strNumber));
			} else if (sColumnType.compareToIgnoreCase("binary_float") == 0) {
				iList.add(Float.parseFloat(strNumber));
			} else if (sColumnType.compareToIgnoreCase("double") == 0) {
				iList.add(Double.parseDouble(strNumber));
			} else if (sColumnType.compareToIgnoreCase("binary_double") == 0) {
				iList.add(Double.parseDouble(strNumber));
			} else if (sColumnType.compareToIgnoreCase("decimal") == 0) {
				iList.add(Double.parseDouble(strNumber));
			} else if (sColumnType.compareToIgnoreCase("number") == 0) {
				iList.add(Double.parseDouble(strNumber));
			}
		} catch (Exception oException) {
			log.error("addNumberToList for filter failed", oException);
			// Takes the first double-quoted part of the exception message, such as the input text
			// in a NumberFormatException's "For input string" message; without one, sInput is
			// empty.
			String[] sInputArray = StringUtils.substringsBetween(oException.getMessage(), "\"", "\"");
			String sInput = (sInputArray != null) ? sInputArray[0] : "";
			if (oException instanceof NumberFormatException) {

				String sMessage = "Invalid input \"" + sInput
						+ "\" in filter rows.  Numeric input expected. Please check and correct input ! ";
				// The FilterException gets the original exception's cause rather than the
				// exception itself; the exception is attached separately as the EXCEPTION_OBJECT
				// message parameter.
				FilterException fe = new FilterException(sMessage, oException.getCause(),"FILTER_001");
				fe.addMessageVariable(sInput);
				fe.addMessageVariable("Test");
				fe.addMessageParameter("EXCEPTION_OBJECT", oException);
				throw fe;
			} else {
				String sMessage = "Invalid input " + sInput
						+ " in filter conditions encountered.  Please check and correct input ! ";
				throw new FilterException(sMessage, oException.getCause(),"FILTER_001");
			}
		}
	}

	/**
	 * Groups DATE and DATEONLY so callers can test for any date handling before checking which one
	 * it is.
	 */
	protected static boolean isDateType(ColumnType type) {
		return (type == ColumnType.DATE || type == ColumnType.DATEONLY);
	}
	

	/**
	 * Pairs an untyped left operand, a column or expression, with a right operand that may be a
	 * constant, a string or a null.
	 */
	private static class LeftRight {
		private Object left;
		private Object right;
		public LeftRight(Object left, Object right) {
			this.left = left;
			this.right = right;
		}
		
	}
	
	/**
	 * Pairs the left operand of IN or NOT IN with its list of strings or parsed numbers.
	 */
	private static class LeftRightCollection {
		private OperandDtoInterface left;
		private List <? extends Object> right;
		public LeftRightCollection(OperandDtoInterface left, List <? extends Object> right) {
			this.left = left;
			this.right = right;
		}
		
	}
	
	
	/**
	 * Slashes from this pattern are turned into hyphens by getFormattedDateString, so the default
	 * output is yyyy-MM-dd.
	 */
	protected String getDateFormatString(){
		return "yyyy/MM/dd";
	}

	/**
	 * Formats the calendar's instant with a new SimpleDateFormat on each call, in the JVM default
	 * time zone rather than the calendar's own zone, then replaces every "/" with "-".
	 */
	protected String getFormattedDateString(XMLGregorianCalendar date) {
		
		String formatString = this.getDateFormatString();
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		GregorianCalendar gc = date.toGregorianCalendar();
		String formattedString = sdf.format(gc.getTime());
		// The replacement also applies to any pattern an override returns.
		formattedString = formattedString.replace("/", "-");
		return formattedString;
	}
	
	protected String getDateTimeFormatString(){
		return "yyyy-MM-dd HH:mm:ss";
	}
	
	/**
	 * Uses the same steps as getFormattedDateString with the date-time pattern; the slash
	 * replacement changes nothing for the default pattern.
	 */
	protected String getFormattedDateTimeString(XMLGregorianCalendar date) {
		
		String formatString = this.getDateTimeFormatString();
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		GregorianCalendar gc = date.toGregorianCalendar();
		String formattedString = sdf.format(gc.getTime());
		formattedString = formattedString.replace("/", "-");
		return formattedString;
	}
	
	/**
	 * Returns the column unchanged; it is the left side of generic timestamp BETWEEN, NOT EQUAL
	 * and comparison predicates.
	 */
	protected OperandDtoInterface getDateCastExpression(ColumnDtoInterface foundColumn){
		return foundColumn;
	}
	

}
