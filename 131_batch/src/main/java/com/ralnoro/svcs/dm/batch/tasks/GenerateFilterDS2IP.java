/*
 * Turns a filter model into a SAS data-selection work unit for code generation. preGenerate calls
 * the parent setup first and stops the step as failed when there is no model or the embedded
 * process is unavailable. Otherwise it reads the input and output table references, the selected
 * columns and the filter predicates from the model. The where clause comes from a free-text
 * expression on the first predicate via getExpressionDto, or, when there is none, from
 * getFilterCode, which builds one PredicateDto per child of the first predicate and chains them
 * with and/or. ignoreCase and addNumberToList are helpers for getFilterCode: the first decides
 * case folding and the second turns list items into typed numbers. The inherited fields (_model,
 * _parseCtx, _codeGenerationWorkUnitDTO, dataSelectionDTO, _modelParameters, _logger) are read and
 * filled in only after super.preGenerate has run.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilder;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Code-generation task for the filter step; all work happens in preGenerate, and getFilterCode is
 * public and static, so it can be called with only a predicate list, a table and a logger.
 */
public class GenerateFilterDS2IP extends AbstractCQSSASCodeGenerationTask
{
	/**
	 * Holds the fully qualified name of this class as a string identifier for the task.
	 */
	public static String ID = GenerateFilterDS2IP.class.getName();

	/**
	 * Returns RepeatStatus.FINISHED on every path, so failure is reported only through exit
	 * statuses and never by asking to repeat; on success it leaves the header, footer, librefs,
	 * data selection and output table set on the work unit.
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext)
		throws AbstractDataDirectorException
	{
		// Called before any inherited field is read below.
		super.preGenerate(stepContext);

		// if model is null - fail and return
		if (null == _model)
		{
			// With no model only the step exit status is set to FAILED; unlike the
			// embedded-process case below, the job status and the terminate flag are not touched
			// here.
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus =
				new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");

			stepContext.getStepExecution().setExitStatus(returnStatus);

			return RepeatStatus.FINISHED;
		}

		// check if EP is enabled.
		boolean bEPEnabled = isEPEnabled();
		if (!bEPEnabled)
		{
			// The message is stored in the step execution context under the name from
			// getLogParameterName; then both step and job are marked FAILED and setTerminateOnly
			// flags the execution to stop.
			_logger.info("EP Not enabled, exiting");
			// put code gen error
			String logParameterName = getLogParameterName(_model);
			stepContext.getStepExecution().getExecutionContext().put(
				logParameterName,
				"SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
			ExitStatus returnStatus =
				new ExitStatus(ExitStatus.FAILED.getExitCode(),
					"Generation Failed, no SAS EP enabled.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();

			return RepeatStatus.FINISHED;
		}
		_logger.info("EP enabled, generating code");

		// populate the document header.
		String header = _parseCtx.getDocumentationHeader("Header: Filter Data)", _model);
		// Header and footer text is built by the parse context from the model and a fixed title,
		// then stored on the work unit before any table data is resolved.
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);

		// populate the document footer.
		String footer = _parseCtx.getDocumentationFooter("Footer: Filter Data", _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);

		// Any libref list already on the work unit is reused, or an empty one is started; the same
		// list object is passed to each getLibrefDTO call and set back on the work unit near the
		// end.
		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		if (null == librefDTOList)
		{
			librefDTOList = new ArrayList<SasLibrefDto>();
		}

		//
		// Determine input and output tables
		//
		Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF"); // todo: move to constant, maybe be part of the framework?
		// Input and output are both found by the model type SAS.DATA.TABLE_REF, and their
		// parameters supply the libref and the table name, each looked up by a parameter type and
		// a name.
		DirectiveParameterManager inputDataParamMgr =
			new DirectiveParameterManager(inData.getParameters());

		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

		// TODO: Why does this use different rules than setting second argument! Both need the rules to work in both places
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
		// This input table DTO becomes the owning table of every selected column here and of every
		// filter column built in getFilterCode.
		TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager outputDataParamMgr =
			new DirectiveParameterManager(outData.getParameters());

		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto outputTableLibraryDTO = null;
		// When the output has no libref, it reuses the input's libref name and libref DTO; for
		// example an input in library mylib and an output with only a table name gives an output
		// table in mylib.
		if (!Strings.isNullOrEmpty(outputTableLibref))
		{
			// TODO: Why does this use different rules than setting second argument! Both need the rules to work in both places
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		}
		else
		{
			outputTableLibref = inputTableLibref;
			if (null != inputTableLibraryDTO)
			{
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}

		TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();

		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		// The list is handed to the selection before it is filled; the loops below add to this
		// same list object.
		dataSelectionDTO.setSelectedDataItems(dataItems);
		List<Column> columnObjects = _model.getColumns();
		List<ColumnDtoInterface> lColumnDtoInterface = new ArrayList<ColumnDtoInterface>();
		// Explicit model columns take priority; the SAS.COLUMN_NAME parameters are read only when
		// the model has no columns at all.
		if (columnObjects.size() > 0)
		{
			for (Column col : columnObjects)
			{
				// Label and name come from the model column; the type is set only when non-empty,
				// so a blank type leaves whatever the builder gives by default.
				ColumnDto selectedColumnDTO =
					new ColumnDto.Builder(col.getLabel(), col.getName(),
						inputTableDTO).build();

				if (!Strings.isNullOrEmpty(col.getType()))
				{
					selectedColumnDTO.setTypeName(col.getType());
				}

				DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
				dataItems.add(di);
				lColumnDtoInterface.add(selectedColumnDTO);
			}
		}
		else
		{
			// Determine the columns that the model should operate upon.
			// todo: move to constant
			Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
			// With no model columns and no SAS.COLUMN_NAME parameters, the selected item list
			// stays empty.
			if (selectedColumnKeyNameMappings.size() > 0)
			{
				// Sort the property keys and then create the DTO array for the grammar.
				// todo: extract method
				List<String> selectedColumnKeysSorted =
					new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
				sortColumnKeys(selectedColumnKeysSorted); // keys sort by the number they end in: 1,2,3,...,10,11

				for (String key : selectedColumnKeysSorted)
				{
					String columnName = selectedColumnKeyNameMappings.getProperty(key);
					// Here the parameter value serves as both label and name, and no type is set
					// on the column.
					ColumnDto selectedColumnDTO =
						new ColumnDto.Builder(columnName, columnName,
							inputTableDTO).build();

					// Relate each DataItemDto to the respective SourceColumnDtos
					DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();

					dataItems.add(di);
				}
			}
		}

		List<Predicate> predicates = _model.getPredicates();

		// TODO: Why can't this code be rolled up into the getFilterCode? It needs access to the predicates just the same
		PredicateDto expressionDto = null;
		// Only the first predicate is checked for an expression; when its first parameter is a
		// non-empty expression, that text becomes the whole where clause and the structured
		// filters are not used.
		if (predicates.size() != 0)
		{
			expressionDto = getExpressionDto(predicates.get(0));
		}

		// Use a textual "expression" if one is given, otherwise build the filter code from the predicates
		if (expressionDto != null)
		{
			dataSelectionDTO.setWherePredicate(expressionDto);
		}
		else
		{
			// With an empty predicate list getFilterCode logs and returns null, so the where
			// predicate is then null.
			PredicateDto filterCode = getFilterCode(predicates, inputTableDTO, _logger);
			dataSelectionDTO.setWherePredicate(filterCode);
		}

		_codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
		// set LibrefDtos
		_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
		// The input table goes on the data selection, while the output table is set on the work
		// unit itself.
		dataSelectionDTO.setInTable(inputTableDTO);
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

		return RepeatStatus.FINISHED;
	}

	/**
	 * This will check whether the filter parameter "ignorecase" is set.
	 * 
	 * @param oPredicate
	 * @return TRUE if the first parameter exists and value is "true". FALSE otherwise.
	 */
	static boolean ignoreCase(final Predicate oPredicate)
	{

		// Only the first parameter's value is checked and its name is ignored, so a first
		// parameter of any name whose value is true, TRUE or True turns case folding on; anything
		// else, or no parameters, gives false.
		if (oPredicate.getParameters().size() == 0)
			return false;

		// TODO: What if there are more parameters than just "ignorecase", should pick by name maybe?
		if ((oPredicate.getParameters().size() > 0)
			&& (oPredicate.getParameters().get(0).getValue().compareToIgnoreCase("true") == 0))
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns a parenthesised free-text where clause when the predicate's first parameter is named
	 * exactly expression (case-sensitive) and has a non-empty value; a null predicate, a null or
	 * empty parameter list, a different first parameter name or an empty value all give null,
	 * which makes preGenerate fall back to getFilterCode.
	 */
	private static PredicateDto getExpressionDto(Predicate predicate)
	{
		if (predicate == null)
			return null;

		List<Parameter> params = predicate.getParameters();
		if (params != null && params.size() > 0)
		{
			Parameter param = params.get(0);
			if ("expression".equals(param.getName()))
			{
				String expression = param.getValue();

				if (expression != null && expression.length() > 0)
				{
					// The text is passed through without parsing as a string expression; for
					// example the value age > 30 becomes (age > 30).
					return Predicates.parens(new StringExpressionDto(expression));
				}
			}
		}

		return null;
	}

	/**
	 * This method will take the lPredicates list and iterate over it generating code for each predicate.
	 * 
	 * @param lPredicates
	 *            - list of predicates to turn into code.
	 * @param oTableDto
	 *            - some dataitems require the table so that the code can get the column object for generating the code.
	 * @return - generated code.
	 */
	public static PredicateDto getFilterCode(List<Predicate> lPredicates, TableDto oTableDto, Logger l_logger)
	{
		// Type names are matched against the lowercased column type; binary counts as numeric
		// here, timestamp and date count as date types, and only date is also date-only.
		final List<String> lNumericTypes =
			Arrays.asList(
				new String[] { "tinyint".toLowerCase(), "smallint".toLowerCase(), "int".toLowerCase(),
					"bigint".toLowerCase(), "float".toLowerCase(), "double".toLowerCase(),
					"decimal".toLowerCase(), "binary".toLowerCase() });
		final List<String> lDateTypes =
			Arrays.asList(new String[] { "timestamp".toLowerCase(), "date".toLowerCase() });
		final List<String> lDateOnlyTypes = Arrays.asList(new String[] { "date".toLowerCase() });

		PredicateDto firstPredicateDto = null; // predicate of the first filter, combined with the second one

		// With no predicates at all, null is returned after logging.
		if (lPredicates.size() == 0)
		{
			l_logger.info("There are no filters to process for code generation....");

			return null;
		}

		// ---- Top level node is and/or, Grab this predicate
		final Predicate predicate_and_or = lPredicates.get(0);
		// ----
		boolean bAnd = false;
		// Only a top-level type of exactly AllOf starts in and mode; any other type starts in or
		// mode.
		if ("AllOf".equals(predicate_and_or.getType()))
		{
			bAnd = true;
		}

		// get the list of all filter parameters
		final List<Predicate> filterPredicates = predicate_and_or.getPredicates();
		// Holds the chain built so far across iterations; it stays null when the top-level
		// predicate has no children.
		PredicateDto resultDto = null;
		// Each child predicate yields one PredicateDto, which is then folded into resultDto; a
		// child of an unhandled type logs a message and adds a null predicate to the chain.
		for (int i = 0; i < filterPredicates.size(); i++)
		{
			boolean bCharacterType = true;
			Predicate currFilter = filterPredicates.get(i);
			PredicateDto predicate, predicate1, predicate2;
			predicate = predicate1 = predicate2 = null;
			List<XMLGregorianCalendar> oDates = null;

			// A per-child and/or parameter overrides the mode, and because bAnd lives outside the
			// loop the override also holds for every later child until another one changes it; any
			// value other than exactly and switches to or.
			Parameter andOrParameter = CQSFilterBuilder.getAndOrParameter(currFilter);
			if (andOrParameter != null)
			{
				bAnd = "and".equals(andOrParameter.getValue());
			}

			boolean bDateType = false;
			boolean bDateOnlyType = false;

			List<Operand> lOperands = currFilter.getOperands();
			// The first operand supplies the column, which every filter type needs.
			Operand leftOperand = lOperands.get(0);
			Operand rightOperand = null;

			ColumnDtoInterface foundColumn = null;
			Column oColumn = leftOperand.getColumn();
			// The filter column is rebuilt by name against the given table, so its label and name
			// are both the column name.
			foundColumn =
				new ColumnDto.Builder(oColumn.getName(), oColumn.getName(), oTableDto).build();
			String sColumnType = oColumn.getType();
			// A column with no type is treated as string, which keeps it on the character path.
			if (sColumnType == null)
				sColumnType = "string";
			sColumnType = sColumnType.toLowerCase();
			// TODO: Maybe should be checked what it actually is, not previous value
			if (lNumericTypes.contains(sColumnType))
			{
				// Numeric columns get expression type code 2 and clear the character flag, so
				// right-hand constants are built as code 2 and never upper-cased.
				bCharacterType = false;
				foundColumn.setExpressionType(2);
			}

			// TODO: Careful with mixing code types?
			if (lDateTypes.contains(sColumnType))
			{
				// Date and timestamp columns get type code 4 but keep bCharacterType true, so a
				// plain right-hand constant is still built as code 3 and may be upper-cased; only
				// date also sets bDateOnlyType.
				bDateType = true;
				foundColumn.setExpressionType(4);
				if (lDateOnlyTypes.contains(sColumnType))
				{
					bDateOnlyType = true;
				}
			}

			// left operand is required for all filter types. if there are more operands they are for single filters like
			// intwolimit etc.
			ConstantExpressionDto oExpression = null;
			if (lOperands.size() > 1)
			{
				// A second operand is turned into a constant ahead of the type dispatch: code 3
				// for character columns, upper-cased when ignoreCase holds, and code 2 otherwise;
				// branches below may replace it. For date types the operand's date list is kept
				// for the date comparisons.
				rightOperand = lOperands.get(1);
				if (bCharacterType)
				{
					if (ignoreCase(currFilter))
					{
						oExpression =
							new ConstantExpressionDto.Builder(rightOperand.getValue().toUpperCase(),
								3).build();
					}
					else
					{
						oExpression =
							new ConstantExpressionDto.Builder(rightOperand.getValue(),
								3).build();
					}
				}
				else
				{
					oExpression =
						new ConstantExpressionDto.Builder(rightOperand.getValue(),
							2).build();
				}
				if (bDateType)
				{
					oDates = rightOperand.getDates();
				}
			}
			// ???: when should add(and) be used vs or
			// ANSWER: Depends on value of AND or whatever the parent node is. An AND/OR will be the parent node. (always?)
			if (currFilter.getType().compareToIgnoreCase("IsMissing") == 0
				|| currFilter.getType().compareToIgnoreCase("IsNull") == 0)
			{
				// The missing and null tests are both built and joined with or, giving
				// (missing(col)) or (null(col)).
				FunctionExpressionDto funcIndex =
					(new FunctionExpressionDto.Builder("missing"))
						.functionArgs(foundColumn).build();

				FunctionExpressionDto funcIndex2 =
					(new FunctionExpressionDto.Builder("null"))
						.functionArgs(foundColumn).build();

				predicate1 = Predicates.parens(funcIndex);
				predicate2 = Predicates.parens(funcIndex2);

				predicate = Predicates.or(predicate1, predicate2);
			}
			else if (currFilter.getType().compareToIgnoreCase("IsNotMissing") == 0
				|| currFilter.getType().compareToIgnoreCase("IsNotNull") == 0)
			{
				// The negated form joins the not-missing and not-null tests with and, so both must
				// hold.
				FunctionExpressionDto funcIndex =
					(new FunctionExpressionDto.Builder("not missing"))
						.functionArgs(foundColumn).build();

				FunctionExpressionDto funcIndex2 =
					(new FunctionExpressionDto.Builder("not null"))
						.functionArgs(foundColumn).build();

				predicate1 = Predicates.parens(funcIndex);
				predicate2 = Predicates.parens(funcIndex2);
				predicate = Predicates.and(predicate1, predicate2);
			}
			else if (currFilter.getType().compareToIgnoreCase("Contains") == 0
				|| currFilter.getType().compareToIgnoreCase("NotContains") == 0)
			{
				// Contains and NotContains compare an index call with the constant 0: greater than
				// 0 for Contains and equal to 0 for NotContains; for example searching ab in xaby
				// gives position 2, so Contains matches and NotContains does not.
				ConstantExpressionDto constExpressionZero =
					new ConstantExpressionDto.Builder("0", 2).build();
				// Check if the column type is character.
				if (bCharacterType)
				{
					if (ignoreCase(currFilter))
					{
						// Both the column, through upcase, and the search text are upper-cased, so
						// ab also matches XABY.
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						ConstantExpressionDto sFindString = null;
						// Without a right operand no search constant or index call is built, and
						// the predicate for this child stays null.
						if (rightOperand != null)
						{
							sFindString =
								new ConstantExpressionDto.Builder(rightOperand.getValue().toUpperCase(),
									3).build();
						}

						FunctionExpressionDto funcIndex2 = null;
						if (sFindString != null)
						{
							funcIndex2 =
								(new FunctionExpressionDto.Builder("index"))
									.functionArgs(predicate1, sFindString).build();
						}

						if ((funcIndex2 != null)
							&& (currFilter.getType().compareToIgnoreCase("Contains") == 0))
						{
							predicate = Predicates.greaterThan(funcIndex2, constExpressionZero);
						}
						else if (funcIndex2 != null)
						{
							predicate = Predicates.equalTo(funcIndex2, constExpressionZero);
						}
					}
					else
					{
						// Without case folding the column is wrapped in a function expression
						// built with an empty name, and the search text keeps its case.
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder(""))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						ConstantExpressionDto sFindString = null;
						if (rightOperand != null)
						{
							sFindString =
								new ConstantExpressionDto.Builder(rightOperand.getValue(), 3).build();
						}

						FunctionExpressionDto funcIndex2 = null;
						if (sFindString != null)
						{
							funcIndex2 =
								(new FunctionExpressionDto.Builder("index"))
									.functionArgs(predicate1, sFindString).build();
						}

						if ((funcIndex2 != null)
							&& (currFilter.getType().compareToIgnoreCase("Contains") == 0))
						{
							predicate = Predicates.greaterThan(funcIndex2, constExpressionZero);
						}
						else if (funcIndex2 != null)
						{
							predicate = Predicates.equalTo(funcIndex2, constExpressionZero);
						}
					}
				}
				else
				{
					// For numeric columns the search value is a code-2 constant, and index is
					// applied to the column directly.
					ConstantExpressionDto sFindString = null;
					if (rightOperand != null)
					{
						sFindString =
							new ConstantExpressionDto.Builder(rightOperand.getValue(), 2).build();
					}

					FunctionExpressionDto funcFind = null;
					if (sFindString != null)
					{
						funcFind =
							(new FunctionExpressionDto.Builder("index"))
								.functionArgs(foundColumn, sFindString).build();
					}
					if ((funcFind != null)
						&& (currFilter.getType().compareToIgnoreCase("Contains") == 0))
					{
						predicate = Predicates.greaterThan(funcFind, constExpressionZero);
					}
					else
					{
						predicate = Predicates.equalTo(funcFind, constExpressionZero);
					}
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("IsEqual") == 0)
			{
				// For date types with at least one date, the first date is formatted with the
				// pattern yyyy/MM/dd in the JVM default time zone, and its slashes are then
				// replaced by dashes to give yyyy-MM-dd text.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						// Timestamp columns go through to_double, then datepart, then put with the
						// format constant yymmdd10.0, so only the formatted day is compared;
						// date-only columns are compared with the text directly.
						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();

						formatted_string = formatted_string.replace("/", "-");

						if (bDateOnlyType)
						{
							// todo: refactor, there are too many repeated blocks with tiny changes and that is bad. DRY it up.
							predicate = Predicates.equalTo(foundColumn, formatted_string);
						}
						else
						{
							predicate = Predicates.equalTo(put, formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.equalTo(predicate1, oExpression);
					}
					else
					{
						predicate = Predicates.equalTo(foundColumn, oExpression);
					}
				} // bDateType
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.equalTo(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.equalTo(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("IsNotEqual") == 0)
			{
				// IsNotEqual mirrors IsEqual step for step, but builds each comparison with
				// Predicates.is and the operator text ne.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate = Predicates.is(foundColumn, " ne ", formatted_string);
						}
						else
						{
							predicate = Predicates.is(put, " ne ", formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.is(predicate1, " ne ", oExpression);
					}
					else
					{
						predicate = Predicates.is(foundColumn, " ne ", oExpression);
					}
				} // if (bDateType)
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.is(predicate1, " ne ", oExpression);
				}
				else
				{
					predicate = Predicates.is(foundColumn, " ne ", oExpression);
				}
			}
			// TODO: The >,>=,<,<= are very similar and only differ slightly, maybe could be generalized?
			else if (currFilter.getType().compareToIgnoreCase("IsGreaterThan") == 0)
			{
				// The four ordering filters share the three-way shape of IsEqual: formatted date,
				// case-folded, or plain comparison; only the Predicates method differs.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate = Predicates.greaterThan(foundColumn, formatted_string);
						}
						else
						{
							predicate = Predicates.greaterThan(put, formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.greaterThan(predicate1, oExpression);
					}
					else
					{
						predicate = Predicates.greaterThan(foundColumn, oExpression);
					}
				} // if bDateType
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.greaterThan(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.greaterThan(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("IsGreaterThanOrEqual") == 0)
			{
				// Same shape as IsGreaterThan with greaterThanOrEqual, so on dates the formatted
				// day itself passes.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate = Predicates.greaterThanOrEqual(foundColumn, formatted_string);
						}
						else
						{
							predicate = Predicates.greaterThanOrEqual(put, formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.greaterThanOrEqual(predicate1, oExpression);
					}
					else
					{
						predicate = Predicates.greaterThanOrEqual(foundColumn, oExpression);
					}
				} // if bDateType
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.greaterThanOrEqual(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.greaterThanOrEqual(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("IsLessThan") == 0)
			{
				// Same shape with lessThan; on timestamp columns the comparison is between
				// yyyy-MM-dd texts.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate = Predicates.lessThan(foundColumn, formatted_string);
						}
						else
						{
							predicate = Predicates.lessThan(put, formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.lessThan(predicate1, oExpression);
					}
					else
					{
						predicate = Predicates.lessThan(foundColumn, oExpression);
					}
				} // if bDateType
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.lessThan(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.lessThan(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("IsLessThanOrEqual") == 0)
			{
				// Same shape with lessThanOrEqual, so on dates the bound day itself is included.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 0))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate = Predicates.lessThanOrEqual(foundColumn, formatted_string);
						}
						else
						{
							predicate = Predicates.lessThanOrEqual(put, formatted_string);
						}
					}
					else if (ignoreCase(currFilter))
					{
						FunctionExpressionDto funcIndex =
							(new FunctionExpressionDto.Builder("upcase"))
								.functionArgs(foundColumn).build();
						predicate1 = Predicates.parens(funcIndex);
						predicate = Predicates.lessThanOrEqual(predicate1, oExpression);
					}
					else
					{
						predicate = Predicates.lessThanOrEqual(foundColumn, oExpression);
					}
				} // if bDateType
				else if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.lessThanOrEqual(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.lessThanOrEqual(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("Like") == 0)
			{
				// The pattern is rebuilt as a code-3 text constant even for numeric columns and
				// upper-cased when case is ignored; without a right operand the earlier constant,
				// possibly null, is used.
				if (rightOperand != null)
				{
					if (ignoreCase(currFilter))
					{
						oExpression =
							new ConstantExpressionDto.Builder(rightOperand.getValue().toUpperCase(),
								3).build();
					}
					else
					{
						oExpression =
							new ConstantExpressionDto.Builder(rightOperand.getValue(),
								3).build();
					}
				}

				if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);
					predicate = Predicates.like(predicate1, oExpression);
				}
				else
				{
					predicate = Predicates.like(foundColumn, oExpression);
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("In") == 0)
			{
				// Lists come from the second operand split on newline characters; for example
				// a\nb\nc gives three items, and items are not trimmed.
				if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);

					List<String> lList = null;
					if (rightOperand != null)
					{
						lList = Arrays.asList(rightOperand.getValue().split("\\n"));
					}

					if (bCharacterType && (lList != null))
					{
						for (int iItemInList = 0; iItemInList < lList.size(); iItemInList++)
						{
							// Arrays.asList returns a fixed-size list backed by the split array
							// that still allows set, so the items are upper-cased in place to
							// match upcase on the column.
							lList.set(iItemInList, lList.get(iItemInList).toUpperCase());
						}
						predicate = Predicates.in(predicate1, lList);
					}
					else
					{
						// For non-character columns each item is converted by addNumberToList
						// using the column's declared type, while the case-folded path keeps the
						// upcase wrapper on the column.
						if (lList != null)
						{
							List<Object> iList = new ArrayList<Object>();
							for (int k = 0; k < lList.size(); k++)
							{
								String number = lList.get(k);

								addNumberToList(oColumn.getType().toLowerCase(), number, iList);
							}
							predicate = Predicates.in(predicate1, iList);
						}
					}
				}
				else
				{
					List<String> lList = null;
					if (rightOperand != null)
					{
						lList = Arrays.asList(rightOperand.getValue().split("\\n"));
					}
					// Character items are passed as strings exactly as split, keeping their case.
					if (bCharacterType && (lList != null))
					{
						predicate = Predicates.in(foundColumn, lList);
					}
					else
					{
						if (lList != null)
						{
							List<Object> iList = new ArrayList<Object>();
							for (String number : lList)
							{
								addNumberToList(oColumn.getType().toLowerCase(), number, iList);
							}
							predicate = Predicates.in(foundColumn, iList);
						}
					}
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("NotIn") == 0)
			{
				// NotIn mirrors In, with the same newline splitting, case folding and number
				// conversion, but builds the predicate with Predicates.notIn.
				if (ignoreCase(currFilter))
				{
					FunctionExpressionDto funcIndex =
						(new FunctionExpressionDto.Builder("upcase"))
							.functionArgs(foundColumn).build();
					predicate1 = Predicates.parens(funcIndex);

					List<String> lList = null;
					if (rightOperand != null)
					{
						lList = Arrays.asList(rightOperand.getValue().split("\\n"));
					}
					if (bCharacterType && (lList != null))
					{
						for (int iItemInList = 0; iItemInList < lList.size(); iItemInList++)
						{
							lList.set(iItemInList, lList.get(iItemInList).toUpperCase());
						}
						predicate = Predicates.notIn(predicate1, lList);
					}
					else
					{
						if (lList != null)
						{
							List<Object> iList = new ArrayList<Object>();
							for (int k = 0; k < lList.size(); k++)
							{
								String number = lList.get(k);
								addNumberToList(oColumn.getType().toLowerCase(), number, iList);
							}
							predicate = Predicates.notIn(predicate1, iList);
						}
					}
				}
				else
				{
					List<String> lList = null;
					if (rightOperand != null)
					{
						lList = Arrays.asList(rightOperand.getValue().split("\\n"));
					}

					if (bCharacterType && (lList != null))
					{
						predicate = Predicates.notIn(foundColumn, lList);
					}
					else
					{
						if (lList != null)
						{
							List<Object> iList = new ArrayList<Object>();
							for (String number : lList)
							{
								addNumberToList(oColumn.getType().toLowerCase(), number, iList);
							}

							predicate = Predicates.notIn(foundColumn, iList);
						}
					}
				}
			}
			else if (currFilter.getType().compareToIgnoreCase("Between") == 0)
			{
				// Date ranges need at least two dates: the first gives an inclusive lower bound
				// and the second an inclusive upper bound, each formatted as yyyy-MM-dd and joined
				// with and.
				if (bDateType)
				{
					if ((oDates != null) && (oDates.size() > 1))
					{
						XMLGregorianCalendar date = oDates.get(0);
						String formatted_string;
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
						GregorianCalendar gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						FunctionExpressionDto to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						DataItemDto to_double_DI = new DataItemDto.Builder(to_double).build();
						FunctionExpressionDto datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						DataItemDto datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						FunctionExpressionDto put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();

						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate1 = Predicates.greaterThanOrEqual(foundColumn, formatted_string);
						}
						else
						{
							predicate1 = Predicates.greaterThanOrEqual(put, formatted_string);
						}

						// The conversion chain is rebuilt for the second date so each bound has
						// its own expression objects; the same date pattern is reused.
						date = oDates.get(1);
						gc = date.toGregorianCalendar();
						formatted_string = sdf.format(gc.getTime());

						to_double =
							(new FunctionExpressionDto.Builder("to_double"))
								.functionArgs(foundColumn).build();

						to_double_DI = new DataItemDto.Builder(to_double).build();
						datepart =
							(new FunctionExpressionDto.Builder("datepart"))
								.functionArgs(to_double_DI).build();

						datepart_DI = new DataItemDto.Builder(datepart).build();

						oExpression =
							new ConstantExpressionDto.Builder("yymmdd10.0",
								2).build();
						put =
							(new FunctionExpressionDto.Builder("put")).functionArgs(
								datepart_DI, oExpression).build();
						formatted_string = formatted_string.replace("/", "-");
						if (bDateOnlyType)
						{
							predicate2 = Predicates.lessThanOrEqual(foundColumn, formatted_string);
						}
						else
						{
							predicate2 = Predicates.lessThanOrEqual(put, formatted_string);
						}
						// -------------------
						predicate = Predicates.and(predicate1, predicate2);
					} // oDates != null
					else if (rightOperand != null)
					{
						// With fewer than two dates the value is read as low,high split on a
						// comma; for example 10,20 gives col >= 10 and col <= 20 as code-2
						// constants, and any text after a second comma is ignored.
						List<String> lList = Arrays.asList(rightOperand.getValue().split(","));
						String sLeftSide = lList.get(0);
						String sRightSide = lList.get(1);
						ConstantExpressionDto oLeftExpression =
							new ConstantExpressionDto.Builder(sLeftSide, 2).build();
						ConstantExpressionDto oRightExpression =
							new ConstantExpressionDto.Builder(sRightSide, 2).build();

						predicate =
							Predicates.and(Predicates.greaterThanOrEqual(foundColumn, oLeftExpression),
								Predicates.lessThanOrEqual(foundColumn, oRightExpression));
					}
				} // bDateType
				else if (rightOperand != null)
				{
					// Non-date columns use the same comma-separated bounds, always as code-2
					// constants whatever the column type.
					List<String> lList = Arrays.asList(rightOperand.getValue().split(","));
					String sLeftSide = lList.get(0);
					String sRightSide = lList.get(1);
					ConstantExpressionDto oLeftExpression =
						new ConstantExpressionDto.Builder(sLeftSide, 2).build();
					ConstantExpressionDto oRightExpression =
						new ConstantExpressionDto.Builder(sRightSide, 2).build();

					predicate =
						Predicates.and(Predicates.greaterThanOrEqual(foundColumn, oLeftExpression),
							Predicates.lessThanOrEqual(foundColumn, oRightExpression));
				}
			}
			else
			{
				// Unhandled filter types only log, so predicate stays null for this child.
				l_logger.info("This condition is not taken care of in GenerateFilterDS2IP");
			}

			// Check for "AND" or "OR"

			if (bAnd)
			{
				// The first child is kept both bare and parenthesised; the second joins the bare
				// first predicate, and later children extend resultDto. For example A, B, C in and
				// mode give and(and(A, B), C), while a single child gives (A).
				if (i == 0)
				{
					resultDto = Predicates.parens(predicate);
					firstPredicateDto = predicate;
				}
				else if (i == 1)
				{
					resultDto = Predicates.and(firstPredicateDto, predicate);
				}
				else
				{
					resultDto = Predicates.and(resultDto, predicate);
				}
			}
			else
			{
				// Or mode folds the same way with Predicates.or, and since bAnd can change between
				// children one chain may mix and and or steps.
				if (i == 0)
				{
					resultDto = Predicates.parens(predicate);
					firstPredicateDto = predicate;
				}
				else if (i == 1)
				{
					resultDto = Predicates.or(firstPredicateDto, predicate);
				}
				else
				{
					resultDto = Predicates.or(resultDto, predicate);
				}
			}
		}
		// With an empty child list the loop never runs, so null is returned.
		return resultDto;
	}

	/**
	 * Parses one list item into the Java number type that matches the column type, compared
	 * ignoring case: tinyint, smallint, int and binary give Integer, bigint gives Long, float
	 * gives Float, and double and decimal give Double. Any other type adds nothing, so the result
	 * can be shorter than the input. A value that does not parse throws NumberFormatException to
	 * the caller, for example 3.5 for an int column.
	 */
	private static void addNumberToList(String sColumnType, String strNumber, List<Object> iList)
	{
		if ((sColumnType.compareToIgnoreCase("tinyint") == 0)
			|| (sColumnType.compareToIgnoreCase("smallint") == 0)
			|| (sColumnType.compareToIgnoreCase("int") == 0)
			|| (sColumnType.compareToIgnoreCase("binary") == 0))
		{
			iList.add(Integer.parseInt(strNumber));
		}
		else if (sColumnType.compareToIgnoreCase("bigint") == 0)
		{
			// For example 42 on a bigint column is added as the Long 42, so values beyond the int
			// range still fit.
			iList.add(Long.parseLong(strNumber));
		}
		else
		{
			if (sColumnType.compareToIgnoreCase("float") == 0)
			{
				iList.add(Float.parseFloat(strNumber));
			}
			else
			{
				if (sColumnType.compareToIgnoreCase("double") == 0)
				{
					iList.add(Double.parseDouble(strNumber));
				}
				else
				{
					if (sColumnType.compareToIgnoreCase("decimal") == 0)
					{
						// Decimal values are held as Double here, the same as double columns.
						iList.add(Double.parseDouble(strNumber));
					}
				}
			}
		}
	}
}
