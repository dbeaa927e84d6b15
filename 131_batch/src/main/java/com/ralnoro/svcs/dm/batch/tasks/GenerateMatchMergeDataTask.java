/*
 * Turns a match-merge transformation model into the DTOs a SAS code generator consumes: input and
 * output tables, selected data items in merge, BY, keep, rename, computed-column and in-flag
 * roles, a post-merge filter statement, and job settings. preGenerate drives the work. It first
 * fails the step when the model is absent or the SAS Embedded Process is not enabled. Otherwise it
 * builds table DTOs, reorders the inputs by the ORDERED_TABLES clause, and passes that one ordered
 * list to every helper, so per-table items and inTableN flags share one numbering. The helpers
 * scan model clauses by type and match columns to tables by a table name cut from each column URI,
 * compared ignoring case. All items go onto the inherited data selection, where items missing from
 * the keep list are marked for dropping; codegenSetup separately fills job settings and an
 * optional create operation.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.StatementDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.utils.GenerateSASCodeUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Table;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Every per-table list built here depends on the order returned by reorderInputTables, so that
 * order must be computed before any helper list.
 */
public class GenerateMatchMergeDataTask extends AbstractCQSSASCodeGenerationTask {

	/**
	 * Injected helper, used only in codegenSetup to derive the HDFS path of the output table from
	 * its root location.
	 */
	@Autowired
	@Qualifier("dmGenerateSASCodeUtils")
	private GenerateSASCodeUtils generateSASCodeUtils;

	private static final String TRANSFORMATION_DISPLAY_NAME = "Match-Merge Data";

	// Model Clause Types
	private static final String ALL_COLUMNS = "ALL_COLUMNS";
	private static final String BY_COLUMNS = "BY_COLUMNS";
	private static final String RENAME_COLUMNS = "RENAME_COLUMNS";
	private static final String ORDERED_TABLES = "ORDERED_TABLES";
	private static final String INPUT_COLUMNS = "INPUT_COLUMNS";
	private static final String OUTPUT_COLUMNS = "OUTPUT_COLUMNS";
	private static final String NEW_COLUMN_EXPRESSIONS = "NEW_COLUMN_EXPRESSIONS";
	/**
	 * The clause type string differs from the constant's name; a clause must carry
	 * MERGE_FILTER_EXPRESSIONS to be read by getFilterCode.
	 */
	private static final String FILTER_EXPRESSIONS = "MERGE_FILTER_EXPRESSIONS";
	public static String ID = GenerateMatchMergeDataTask.class.getName();

	public GenerateMatchMergeDataTask() {
		super();
	}

	/**
	 * Always returns FINISHED; failures are reported through exit status and terminate-only flags
	 * rather than through exceptions.
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext)
			throws AbstractDataDirectorException {
		super.preGenerate(stepContext);

		// With no model nothing can be generated, so the step is marked FAILED and flagged to
		// terminate; only the step's exit status is set here, unlike the Embedded Process case
		// below.
		if (_model == null) {
			// no work to do
			_logger.info("No model to generate: Exiting");

			ExitStatus returnStatus = new ExitStatus(
					ExitStatus.FAILED.getExitCode(),
					"Code generation failed: No model specified");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();

			return RepeatStatus.FINISHED;
		}

		// Now check to see if ep is enabled

		boolean epEnabled = isEPEnabled();

		if (!epEnabled) {
			// no work to do
			_logger.info("SAS Embedded Process is not enabled: Exiting");

			// The readable reason is stored in the step execution context under the model's log
			// parameter name, and the failed status is set on both the step and its job.
			String logParameterName = getLogParameterName(_model);

			stepContext
					.getStepExecution()
					.getExecutionContext()
					.put(logParameterName,
							"Code generation failed: SAS Embedded Process is not installed or not available on the Hadoop cluster");

			ExitStatus returnStatus = new ExitStatus(
					ExitStatus.FAILED.getExitCode(),
					"Code generation failed: SAS Embedded Process is not enabled");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().getJobExecution()
					.setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();

			return RepeatStatus.FINISHED;
		}

		_logger.info("SAS Embedded Process is enabled: Generating code");

		// Create a list of SasLibrefDto objects - go ahead and allocate as need
		// to fill anyway

		List<SasLibrefDto> librefDtoList = _codeGenerationWorkUnitDTO
				.getLibrefDtos();

		// Must run before getInputTableDtoList, which reads this libref list back from the work
		// unit and passes it to getLibrefDTO for every input table.
		if (null == librefDtoList) {
			librefDtoList = new ArrayList<SasLibrefDto>();
			_codeGenerationWorkUnitDTO.setLibrefDtos(librefDtoList);
		}

		List<TableDto> inputTableDtoList = getInputTableDtoList();

		// Now grab the output table data from the model
		Output outputTable = _parseCtx.getModelOutputByType(_model,
				"SAS.DATA.TABLE_REF");

		DirectiveParameterManager outputDataParamMgr = _objectFactoryUtil
				.createDirectiveParameterManager(outputTable.getParameters());

		String outputTableLibref = outputDataParamMgr.getParameterValueByType(
				"SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType(
				"SAS.TABLENAME", "tablename");

		SasLibrefDto outputTableLibraryDTO = null;

		// An empty or missing libref leaves the output table without a library DTO; input tables
		// instead call getLibrefDTO regardless of their libref.
		if (!Strings.isNullOrEmpty(outputTableLibref)) {
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref,
					outputDataParamMgr, librefDtoList);
		}

		TableDto.Builder outputTableBuilder = _objectFactoryUtil
				.createTableDtoBuilder(outputTableName, outputTableLibraryDTO);
		TableDto outputTableDto = outputTableBuilder.build();

		// **** Start adding data to be put on the data selection object ****

		// Reorder the input tables according to the model
		List<TableDto> orderedInputTables = reorderInputTables(inputTableDtoList);

		// Select > Data Items

		List<DataItemDto> lSelectionDataItems = new ArrayList<DataItemDto>();
		dataSelectionDTO.setSelectedDataItems(lSelectionDataItems);
		// All following helpers take orderedInputTables, so input tables not named in the
		// ORDERED_TABLES clause are left out of every list below.
		List<DataItemDto> lDataItemDtoListForMergeStatement = getColumnsForTableOrderList(orderedInputTables);

		List<DataItemDto> lDataItemDtoListForKeepStatement = getDataItemDtoListForKeepStatement(
				orderedInputTables, outputTableDto);

		List<DataItemDto> lDataItems_ByColumns = getByColumnList(orderedInputTables);

		List<DataItemDto> lDataItems_RenameColumns = getRenameColumnList(
				orderedInputTables, outputTableDto);

		// Needs the BY and rename lists first, because a BY column that some rename already
		// produces is not read again from each table.
		List<DataItemDto> lDataItems_KeepByColumns = getKeepByColumns(
				lDataItems_ByColumns, lDataItems_RenameColumns,
				orderedInputTables);

		List<DataItemDto> lDataItems_NewColumns = getNewColumnList(outputTableDto);

		List<DataItemDto> lDataItems_InputColumns = getInputColumnList(orderedInputTables);

		List<DataItemDto> lDataItems_KeepOnInputColumns = getDataItemDtoForKeepOnInputTables(orderedInputTables);

		// This append order fixes the order of selected items: merge columns, BY, keep, rename,
		// keep-BY, computed columns, input columns, then the inTable flags.
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItemDtoListForMergeStatement);
		dataSelectionDTO.getSelectedDataItems().addAll(lDataItems_ByColumns);
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItemDtoListForKeepStatement);
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItems_RenameColumns);
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItems_KeepByColumns);
		dataSelectionDTO.getSelectedDataItems().addAll(lDataItems_NewColumns);
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItems_InputColumns);
		dataSelectionDTO.getSelectedDataItems().addAll(
				lDataItems_KeepOnInputColumns);

		// Keep items are copied into a separate list before drop marking, so the work unit gets
		// its own list of alternate keep items apart from the selection list.
		List<DataItemDto> altKeepItems = new ArrayList<DataItemDto>();
		altKeepItems.addAll(lDataItemDtoListForKeepStatement);

		// Runs after every list has been added so each selected item, including the inTable flags,
		// is checked against the keep list.
		doDropColumnsNotInKeep(dataSelectionDTO, lDataItemDtoListForKeepStatement);

		// Filter expressions

		List<StatementDto> lFilterConditions = getFilterCode(orderedInputTables,
				outputTableDto);

		// Appends to an existing statement list instead of replacing it, so statements already on
		// the selection are preserved.
		if (dataSelectionDTO.getStatementList() == null) {
			dataSelectionDTO.setStatementList(lFilterConditions);
		} else {
			dataSelectionDTO.getStatementList().addAll(lFilterConditions);
		}

		// Create the document header and footer
		String header = _parseCtx.getDocumentationHeader(
				TRANSFORMATION_DISPLAY_NAME, _model);
		// Header and footer text come from the parse context for the display name Match-Merge Data
		// and this model.
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);

		String footer = _parseCtx.getDocumentationFooter(
				TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);

		// Set the data selection object onto the work unit

		_codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);

		_codeGenerationWorkUnitDTO.setMerge("");

		_codeGenerationWorkUnitDTO.setAltKeepItems(altKeepItems);

		// Add output table last

		if (outputTableLibraryDTO != null) {
			outputTableLibref = outputTableLibraryDTO.getLibref();
		}

		_codeGenerationWorkUnitDTO.setOutTable(outputTableDto);

		return RepeatStatus.FINISHED;
	}

	/**
	 * Marks each selected item DROP_DATA_ITEM unless its name equals, ignoring case, the name of
	 * some keep item. A keep item is named by its expression, or by its out-column only when it
	 * has no expression. Example: a rename item from CUST to CustId is compared as CustId and
	 * survives only if a keep item is named CustId. An empty keep list, as when the model has no
	 * OUTPUT_COLUMNS clause, marks every item.
	 */
	protected void doDropColumnsNotInKeep(DataSelectionDto dataSelectionDTO,
			List<DataItemDto> lDataItemDtoListForKeepStatement) {

		List<DataItemDto> lSelectedDataItems = dataSelectionDTO
				.getSelectedDataItems();
		for (DataItemDto oSelectedDataItem : lSelectedDataItems) {

			String sColumnName = "";

			if (oSelectedDataItem.getExpression() != null) {
				sColumnName = oSelectedDataItem.getExpression().getName();
			}

			// The out-column name overrides the expression name so renamed items are judged by
			// their new name.
			if (oSelectedDataItem.getOutColumn() != null
					&& oSelectedDataItem.getOutColumn().getName() != null) {
				sColumnName = oSelectedDataItem.getOutColumn().getName();
			}

			boolean bDropDataItem = true;

			for (DataItemDto oKeepStatementDataItem : lDataItemDtoListForKeepStatement) {
				String sKeepColumnName = "";
				if (oKeepStatementDataItem.getExpression() != null) {
					sKeepColumnName = oKeepStatementDataItem.getExpression()
							.getName();
				} else if (oKeepStatementDataItem.getOutColumn() != null) {
					sKeepColumnName = oKeepStatementDataItem.getOutColumn()
							.getName();
				}

				// A null selected name never matches, so such an item is always marked for
				// dropping.
				if (sColumnName != null
						&& sColumnName.compareToIgnoreCase(sKeepColumnName) == 0) {
					bDropDataItem = false;
					break;
				}
			}

			if (bDropDataItem) {
				oSelectedDataItem
						.setDropDataItemAttr("DROP_DATA_ITEM");
			}
		}
	}

	/**
	 * Fills job settings (macros, SAS options, environment variables) on the work unit and may
	 * attach to the data selection a create operation for the output table with format, delimiter
	 * and HDFS path.
	 */
	protected void codegenSetup() {

		// Now we populate the jobSettings and dataSelectionDto objects with
		// all of the appropriate data

		JobSettingsDto jobSettingsDTO = new JobSettingsDto();

		// Set up macro items
		LinkedHashMap<String, String> macros = new LinkedHashMap<String, String>();

		Properties macroProperties = getSasMacroVariables();

		if (macroProperties != null) {
			// Each property is copied into an insertion-ordered map, so macro order follows the
			// iteration order of the set returned by stringPropertyNames.
			for (String key : macroProperties.stringPropertyNames()) {
				macros.put(key, macroProperties.getProperty(key));
			}
		}

		jobSettingsDTO.setSasMacros(macros);

		jobSettingsDTO.setSasOptions(getSasOptions());

		jobSettingsDTO.setHostEnvironmentVars(getSasEnvironmentOptions());

		// Add extra macros

		// Reset these to all unused

		macros.put("sourceTableList", "");
		// These fixed macro values are put after the properties are copied, so they replace any
		// property with the same name.
		macros.put("contribTable", "no");

		macros.put("byColList", "");
		macros.put("filterBy", "no");

		_codeGenerationWorkUnitDTO.setJobSettings(jobSettingsDTO);

		// Build a base dataSelectionDTO to hold the objects

		setupGenerationDto();

		// Create operations
		Output outData = _parseCtx.getModelOutputByType(_model,
				"SAS.DATA.TABLE_REF");

		if (null != outData) {
			DirectiveParameterManager outputDataParamMgr = this
					.createDirectiveParameterManager(outData.getParameters());

			String fileType = outputDataParamMgr.getParameterValueByType(
					"HADOOP.PROPERTY", "outputTableFormat");
			String fileDelimiter = outputDataParamMgr.getParameterValueByType(
					"HADOOP.PROPERTY", "outputTableDelimiter");
			String hiveTableLocation = outputDataParamMgr
					.getParameterValueByType("HADOOP.PROPERTY",
							"hdfsTableLocation");

			// Determine if we need the create op..By default set it to false
			boolean _bCreateTableAsView = false;
			// createTableAsView defaults to false; a non-empty value goes through
			// Boolean.parseBoolean, so anything other than true, ignoring case, counts as false.
			String strCreateTableAsView = _modelParameters
					.getParameterValue("createTableAsView");
			if (StringUtils.isNotEmpty(strCreateTableAsView)) {
				_bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
			}

			// If createTableAsView is true, no create op is needed;
			// otherwise it is added when any of the other parms exist
			if (!_bCreateTableAsView
					&& (StringUtils.isNotEmpty(fileType)
							|| StringUtils.isNotEmpty(fileDelimiter) || StringUtils
								.isNotEmpty(hiveTableLocation))) {
				// Add to work unit
				CreateDto createDto = _objectFactoryUtil.createCreateDto();
				createDto.setOutTable(dataSelectionDTO.getOutTable()); // should
																		// have
																		// one
																		// built
																		// earlier
				if (StringUtils.isNotEmpty(fileType)) {
					createDto.setFileFormat(fileType);
				}

				// The delimiter is passed as a one-entry map under the key fields.
				if (StringUtils.isNotEmpty(fileDelimiter)) {
					LinkedHashMap<String, String> delims = new LinkedHashMap<String, String>();
					delims.put("fields", fileDelimiter);
					createDto.setDelimited(delims);
				}

				// The location parameter only decides whether a path is set; the path itself is
				// computed by generateSASCodeUtils from the output and its SAS.TABLENAME
				// parameter.
				if (StringUtils.isNotEmpty(hiveTableLocation)) {
					createDto
							.setHdfsPath(generateSASCodeUtils
									.getTableLocationFromRootLocation(outData,
											"SAS.TABLENAME"));
				}

				dataSelectionDTO.setCreateOps(createDto);
			}
		}

	}

	// BEGIN HELPER METHODS

	private List<TableDto> getInputTableDtoList() {
		// Builds one TableDto per SAS.DATA.TABLE_REF input, in the model's input order, with
		// libref and table name read from typed parameters of each input.
		List<Input> inputTableList = _parseCtx.getModelInputsByType(_model,
				"SAS.DATA.TABLE_REF");

		List<TableDto> inputTableDtoList = new ArrayList<TableDto>();

		List<SasLibrefDto> librefDtoList = _codeGenerationWorkUnitDTO
				.getLibrefDtos();

		for (Input inputTable : inputTableList) {

			DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(
					inputTable.getParameters());

			String inputTableLibref = inputDataParamMgr
					.getParameterValueByType("SAS.LIBREF", "libref");

			String inputTableName = inputDataParamMgr.getParameterValueByType(
					"SAS.TABLENAME", "tablename");

			SasLibrefDto inputTableLibrefDto = getLibrefDTO(inputTableLibref,
					inputDataParamMgr, librefDtoList);

			TableDto inputTableDto = new TableDto.Builder(inputTableName,
					inputTableLibrefDto).build();

			inputTableDtoList.add(inputTableDto);
		}

		return inputTableDtoList;
	}

	/**
	 * Produces the merge-statement items for the first BY column. Its name is the first column of
	 * the last BY_COLUMNS clause, because each such clause overwrites it, and every ALL_COLUMNS
	 * column with that name, ignoring case, is then emitted per ordered table.
	 */
	private List<DataItemDto> getColumnsForTableOrderList(
			List<TableDto> inputTableDtoList) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();
		String sFirstByColumnName = "";

		List<Clause> clauses = _model.getClauses();

		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(BY_COLUMNS)) {
				List<Column> columns = clause.getColumns();
				if (columns.size() > 0) {
					sFirstByColumnName = columns.get(0).getName();
				}
			}
		}

		List<Column> firstByColumns = new ArrayList<Column>();
		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(ALL_COLUMNS)) {
				List<Column> columns = clause.getColumns();
				for (Column col : columns) {
					if (col.getName().compareToIgnoreCase(sFirstByColumnName) == 0) {
						firstByColumns.add(col);
					}
				}
			}
		}

		// The outer loop over tables keeps items grouped in ordered table order. A column with a
		// source name yields a rename item only for the table named in its URI; a column without
		// one yields a plain item for every table. Example: two tables and one matching column ID
		// without a source name give ID on table1, then ID on table2.
		for (TableDto oInputTableDto : inputTableDtoList) {
			for (Column col : firstByColumns) {

				if (col.getSourceName() != null
						&& col.getSourceName().trim().length() > 0) {
					// The table name starts 21 characters after the start of the TableMetadata
					// marker and ends just before )&ColumnMeta; it is compared to the table DTO
					// name ignoring case.
					String sTableNameFromUri = col.getUri().substring(
							col.getUri().indexOf("&TableMetadata=(") + 21,
							col.getUri().indexOf(")&ColumnMeta"));

					if (sTableNameFromUri.compareToIgnoreCase(oInputTableDto
							.getName()) == 0) {
						ColumnDto originalColumnDto = new ColumnDto.Builder(
								col.getLabel(), col.getSourceName(),
								oInputTableDto).build();

						ColumnDto renameColumnDto = new ColumnDto.Builder(
								col.getLabel(), col.getName(), oInputTableDto)
								.build();

						DataItemDto dataItemDto = (new DataItemDto.Builder(
								originalColumnDto).outColumn(renameColumnDto))
								.build();

						dataItemDtoList.add(dataItemDto);
					}

				} else {
					// Column has no source name; use its own name
					ColumnDto fakeColumnDto = new ColumnDto.Builder(
							col.getLabel(), col.getName(), oInputTableDto)
							.build();

					DataItemDto dataItemDto = new DataItemDto.Builder(
							fakeColumnDto).build();

					dataItemDtoList.add(dataItemDto);

				}
			}
		}

		return dataItemDtoList;
	}

	/**
	 * Every column of every BY_COLUMNS clause becomes an item with no table, byGroupAsc NONE,
	 * already marked DROP_DATA_ITEM.
	 */
	private List<DataItemDto> getByColumnList(List<TableDto> inputTableDtoList) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();

		List<Clause> clauses = _model.getClauses();

		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(BY_COLUMNS)) {
				List<Column> columns = clause.getColumns();
				for (Column col : columns) {

					ColumnDto byColumnDto = new ColumnDto.Builder(
							col.getName(), col.getName()).build();

					DataItemDto dataItemDto = (new DataItemDto.Builder(
							byColumnDto).byGroupAsc("NONE")).build();

					dataItemDto.setDropDataItemAttr("DROP_DATA_ITEM");
					dataItemDtoList.add(dataItemDto);
				}
			}
		}

		return dataItemDtoList;
	}

	/**
	 * For each ordered table, emits a source-name-to-name item for each RENAME_COLUMNS column
	 * whose URI names that table; a column naming no ordered table produces nothing.
	 */
	private List<DataItemDto> getRenameColumnList(
			List<TableDto> inputTableDtoList, TableDto outputTableDto) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();

		for (TableDto inputTableDto : inputTableDtoList) {
			List<Clause> clauses = _model.getClauses();

			for (Clause clause : clauses) {
				if (!Strings.isNullOrEmpty(clause.getType())
						&& clause.getType().equals(RENAME_COLUMNS)) {
					List<Column> columns = clause.getColumns();
					for (Column col : columns) {

						String sTableNameFromUri = col.getUri().substring(
								col.getUri().indexOf("&TableMetadata=(") + 21,
								col.getUri().indexOf(")&ColumnMeta"));

						if (sTableNameFromUri
								.compareToIgnoreCase(inputTableDto.getName()) == 0) {
							ColumnDto originalColumnDto = new ColumnDto.Builder(
									col.getLabel(), col.getSourceName(),
									inputTableDto).build();

							ColumnDto renameColumnDto = new ColumnDto.Builder(
									col.getLabel(), col.getName(),
									inputTableDto).build();

							DataItemDto dataItemDto = (new DataItemDto.Builder(
									originalColumnDto)
									.outColumn(renameColumnDto)).build();

							dataItemDtoList.add(dataItemDto);
						}
					}
				}
			}

		}

		return dataItemDtoList;
	}

	/**
	 * Each predicate with a non-empty expression parameter on a NEW_COLUMN_EXPRESSIONS column
	 * becomes an expression item that targets that column on the output table, typed and sized
	 * through getColumnType and getColumnLength.
	 */
	private List<DataItemDto> getNewColumnList(TableDto outputTableDTO) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();
		List<Clause> clauses = _model.getClauses();

		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(NEW_COLUMN_EXPRESSIONS)) {
				List<Column> columns = clause.getColumns();
				for (Column col : columns) {
					// Assume need expression for this case

					List<Predicate> preds = col.getPredicates();

					if (null != preds && preds.size() > 0) {
						for (Predicate p : preds) {
							DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
									p.getParameters());
							String expression = predDirParamMgr
									.getParameterValue("expression");

							// One trailing semicolon is stripped after trimming: "a + b;" becomes
							// "a + b", while "a;;" becomes "a;".
							expression = expression.trim();
							if (expression.length() > 0) {
								int strLength = expression.length();
								if (expression
										.substring(strLength - 1, strLength)
										.compareTo(";") == 0) {
									// drop the last character
									expression = expression.substring(0,
											strLength - 1);
								}
							}

							if (StringUtils.isNotEmpty(expression)) {
								StringExpressionDto strExprDto = new StringExpressionDto(
										expression);

								ColumnDto expressionTarget = null;

								if (col.getSourceName() != null
										&& col.getSourceName().length() > 0) {
									expressionTarget = new ColumnDto.Builder(
											col.getLabel(), col.getName(),
											outputTableDTO).build();
								} else {
									expressionTarget = new ColumnDto.Builder(
											col.getLabel(), col.getName(),
											outputTableDTO).build();
								}

								// Example: type string gives VARCHAR with length 32767; CHAR with
								// length "20" gives CHAR of 20; CHAR with a non-numeric length
								// gets its type but no length.
								if (columnHasType(col)) {
									expressionTarget
											.setTypeName(getColumnType(col));

								}

								if (columnHasLength(col)) {

									expressionTarget.setTypeLen(Integer
											.toString(getColumnLength(col)));
								}

								DataItemDto exprDataItem = (new DataItemDto.Builder(
										strExprDto).outColumn(expressionTarget))
										.build();

								dataItemDtoList.add(exprDataItem);

							}
						}
					}
				}
			}
		}

		return dataItemDtoList;
	}

	/**
	 * Concatenates the code of all MERGE_FILTER_EXPRESSIONS clauses into one buffer and returns
	 * exactly one StatementDto with action DS2_USER_POST_MERGE, whose single line is that text,
	 * even when it is empty. A clause without tables adds its expression values as bare
	 * statements; a clause with tables adds an if-then-do block conditioned on inTableN flags.
	 */
	private List<StatementDto> getFilterCode(List<TableDto> orderedTableDtoList,
			TableDto outputTableDTO) {
		List<StatementDto> lFilterConditions = new ArrayList<StatementDto>();
		List<Clause> clauses = _model.getClauses();
		// create string buffer

		StringBuffer sbCode = new StringBuffer();
		List<String> statementLines = new ArrayList<String>();

		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(FILTER_EXPRESSIONS)) {

				// for table, see if table property in table = 0 or 1

				List<Parameter> lClauseParameters = clause.getParameters();
				List<Table> lTables = clause.getTables();

				if (lTables.size() == 0) {

					for (Parameter oParameter : lClauseParameters) {
						if (oParameter != null
								&& oParameter.getValue() != null) {
							if (oParameter.getName() != null
									&& oParameter
											.getName()
											.compareToIgnoreCase(
													"MERGE_FILTER_EXPRESSION_VALUE") == 0) {
								if (oParameter != null
										&& oParameter.getValue() != null) {
									// A value without a semicolon gets one appended, but only when
									// it is longer than one character; a shorter one adds just a
									// newline. Example: x=1 yields a newline, then x=1; and a
									// newline.
									if (oParameter.getValue().indexOf(";") == -1) {
										// did not find a ";"
										sbCode.append("\n");

										if (oParameter.getValue().length() > 1) {
											sbCode.append(oParameter
													.getValue().trim()
													.concat(";\n"));
										}
									} else {
										// found a ";"
										sbCode.append("\n");

										if (oParameter.getValue() != null) {
											sbCode.append(oParameter
													.getValue().trim()
													.concat("\n"));
										}
									}
								}
							}
						}
					}
				} else {

					int index = 0;

					for (Table oTable : lTables) {
						String inCol = "";
						int matchedNameLength = -1;
						int orderedTableIndex = 0;
						// inTableN uses the table's position in the ordered list counted from 1,
						// matching the flags from getDataItemDtoForKeepOnInputTables; on equal
						// name lengths the later table wins because of >=, and if no ordered name
						// occurs, inCol stays empty.
						for (TableDto oInputTable : orderedTableDtoList) {
							// The substring runs to the end of the URI, so the match below is
							// containment rather than equality. If several ordered table names
							// occur in it, the longest one sets inCol.
							String sTableNameFromUri = oTable.getUri()
									.substring(
											oTable.getUri().indexOf(
													"&Table=(name=") + 12);

							if (sTableNameFromUri.indexOf(oInputTable
									.getName()) >= 0
									&& oInputTable.getName().length() >= matchedNameLength) {
								// found the in table variable
								matchedNameLength = oInputTable.getName().length();
								inCol = "inTable"
										+ (orderedTableIndex + 1);
							}
							orderedTableIndex++;
						}

						boolean bInTable = false;
						String sOperator = " AND ";

						List<Parameter> lTableParameters = oTable
								.getParameters();

						// IN_TABLE true selects = 1, anything else = 0; OPERATOR or, in any case,
						// switches the joiner to OR, otherwise AND. A table's own operator joins
						// it to the next table.
						for (Parameter oParameter : lTableParameters) {
							if (oParameter.getName() != null
									&& oParameter.getName()
											.compareToIgnoreCase("IN_TABLE") == 0) {
								if (oParameter.getValue() != null
										&& oParameter.getValue()
												.compareToIgnoreCase(
														"true") == 0) {
									bInTable = true;
								}
							} else if (oParameter.getName() != null
									&& oParameter
											.getName()
											.compareToIgnoreCase("OPERATOR") == 0) {
								if (oParameter.getValue() != null
										&& oParameter.getValue()
												.compareToIgnoreCase("or") == 0) {
									sOperator = " OR ";
								}
							}
						}

						// Example: two tables, the first with IN_TABLE true and no operator, the
						// second without parameters, build "if inTable1 = 1  AND inTable2 = 0 ",
						// followed by " then do;" below.
						if (index == 0) {
							sbCode.append("\nif ");
						}
						if (bInTable) {
							sbCode.append(inCol);
							sbCode.append(" = 1 ");
						} else {
							sbCode.append(inCol);
							sbCode.append(" = 0 ");
						}

						// No operator follows the last table of the clause.
						if (lTables.size() > index + 1) {
							// Means we are in a series; append the operator
							sbCode.append(sOperator);
						}

						index++;
					}

					// begin do

					// create a string buffer to hold statement plus end

					StringBuffer sbStatement = new StringBuffer();
					boolean bOutputRows = false;

					// Every MERGE_FILTER_EXPRESSION_VALUE is appended to the block body, with a
					// semicolon added when missing; OUTPUT_ROWS_BOOLEAN true adds an explicit
					// output statement before the end.
					for (Parameter oParameter : lClauseParameters) {
						if (oParameter.getName() != null
								&& oParameter
										.getName()
										.compareToIgnoreCase(
												"MERGE_FILTER_EXPRESSION_VALUE") == 0) {

							if (oParameter.getValue() != null
									&& oParameter.getValue().indexOf(";") != -1) {
								// found a ";"
								sbStatement.append(oParameter.getValue()
										.trim().concat("\n"));
							} else {

								// did not find a ";"
								if (oParameter.getValue() != null) {
									sbStatement
											.append(oParameter.getValue()
													.trim().concat(";\n"));
								}
							}
						} else if (oParameter.getName() != null
								&& oParameter
										.getName()
										.compareToIgnoreCase(
												"OUTPUT_ROWS_BOOLEAN") == 0) {
							if (oParameter.getValue() != null
									&& oParameter.getValue()
											.compareToIgnoreCase("true") == 0) {
								bOutputRows = true;
							}
						}
					}

					sbCode.append(" then do;\n");
					sbCode.append(sbStatement);

					// check whether the statement contains a semicolon
					if (sbStatement.indexOf(";") == -1) {
						if (sbStatement.length() > 0) {
							sbCode.append(";\n");
						} else {
							sbCode.append("\n");
						}
					} else {
						sbCode.append("\n");
					}

					if (bOutputRows) {
						sbCode.append("\noutput;\n");
					}
					sbCode.append("end; /* end of if condition */\n\n");
					index++;

				}
			}

		}

		statementLines.add(sbCode.toString());

		StatementDto oStatementDto = new StatementDto.Builder(
				new Object[] { statementLines })
				.statementAction("DS2_USER_POST_MERGE").build();

		oStatementDto.setStatementLines(statementLines);

		lFilterConditions.add(oStatementDto);

		return lFilterConditions;
	}

	private boolean columnHasType(Column col) {

		boolean colHasType = false;

		// A column counts as typed when getColumnType gives a non-empty name, so STRING counts
		// through its VARCHAR mapping.
		colHasType = !Strings.isNullOrEmpty(getColumnType(col));

		return colHasType;
	}

	private boolean columnHasLength(Column col) {
		return (getColumnLength(col) > 0);
	}

	private String getColumnType(Column col) {
		String typeName;

		typeName = col.getType();

		if (!Strings.isNullOrEmpty(typeName)
				&& typeName.equalsIgnoreCase("STRING")) {
			typeName = "VARCHAR";
		}

		return typeName;
	}

	/**
	 * STRING always yields 32767, whatever length is given; the four character types parse the
	 * length, with a non-number giving 0; any other or missing type gives 0, which columnHasLength
	 * treats as no length.
	 */
	private int getColumnLength(Column col) {
		int length = 0;

		String lengthStr = col.getLength();
		String typeName = col.getType();

		if (Strings.isNullOrEmpty(typeName)) {
			length = 0;
		} else if (typeName.equalsIgnoreCase("STRING")) {
			length = 32767;
		} else if (typeName.equalsIgnoreCase("CHAR")
				|| typeName.equalsIgnoreCase("NCHAR")
				|| typeName.equalsIgnoreCase("VARCHAR")
				|| typeName.equalsIgnoreCase("NVARCHAR")) {
			if (!Strings.isNullOrEmpty(lengthStr)) {
				try {
					length = Integer.parseInt(lengthStr);
				} catch (NumberFormatException nfe) {
					// This is not a number character
					length = 0;
				}
			}
		} else {
			length = 0;
		}

		return length;
	}

	/**
	 * Builds one keep item per OUTPUT_COLUMNS column under its own name, tied to the ordered table
	 * named in its URI or else to the first ordered table; with no OUTPUT_COLUMNS clause the list
	 * is empty.
	 */
	private List<DataItemDto> getDataItemDtoListForKeepStatement(
			List<TableDto> orderedTableDtoList, TableDto outputTableDto) {
		List<Column> oOutputColumns = getOutputColumns();
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();
		if (oOutputColumns != null) {
			for (Column col : oOutputColumns) {
				TableDto oTableDto = null;

				String sTableNameFromUri = null;

				if (col.getUri().indexOf("&TableMetadata=(") > 0) {
					sTableNameFromUri = col.getUri().substring(
							col.getUri().indexOf("&TableMetadata=(") + 21,
							col.getUri().indexOf(")&ColumnMeta"));
				}

				if (sTableNameFromUri != null) {

					for (TableDto inputTableDto : orderedTableDtoList) {
						if (sTableNameFromUri.compareToIgnoreCase(inputTableDto
								.getName()) == 0) {
							oTableDto = inputTableDto;
							break;
						}
					}
				}

				// Falls back to the first ordered table, so an empty ordered list makes get(0)
				// throw IndexOutOfBoundsException.
				if (oTableDto == null) {
					// default to the first ordered table
					oTableDto = orderedTableDtoList.get(0);
				}

				ColumnDto columnDto = new ColumnDto.Builder(
						col.getLabel(), col.getName(), oTableDto).build();

				DataItemDto dataItemDto = new DataItemDto.Builder(
						columnDto).build();

				dataItemDtoList.add(dataItemDto);
			}
		}

		return dataItemDtoList;
	}

	/**
	 * Builds one in-variable item per ordered table, named inTable1, inTable2 and so on, each also
	 * marked for dropping; these are the names the conditions from getFilterCode test.
	 */
	protected List<DataItemDto> getDataItemDtoForKeepOnInputTables(
			List<TableDto> orderedTableDtoList) {
		List<DataItemDto> dataItemKeepOnInputList = new ArrayList<DataItemDto>();

		for (TableDto inputTableDto : orderedTableDtoList) {
			int index = orderedTableDtoList.indexOf(inputTableDto);
			String inCol = "inTable" + (index + 1);

			ColumnDto oColumnDto = new ColumnDto.Builder(inCol,
					inputTableDto).build();

			DataItemDto inColDataItemDto = ((new DataItemDto.Builder(
					oColumnDto).inVar()).drop()).build();

			dataItemKeepOnInputList.add(inColDataItemDto);
		}

		return dataItemKeepOnInputList;
	}

	/**
	 * Returns the columns of the last OUTPUT_COLUMNS clause, or null when there is none.
	 */
	protected List<Column> getOutputColumns() {
		List<Clause> clauses = _model.getClauses();
		List<Column> lOutputColumns = null;
		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(OUTPUT_COLUMNS)) {
				lOutputColumns = clause.getColumns();
			}
		}

		return lOutputColumns;
	}

	/**
	 * For each ordered table and each INPUT_COLUMNS column of that table: without a source name,
	 * one INPUT_COL item under the column name; with one, a rename item from source name to name
	 * plus an INPUT_COL item under the source name, as the column exists in the table.
	 */
	private List<DataItemDto> getInputColumnList(
			List<TableDto> inputTableDtoList) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();

		for (TableDto inputTableDto : inputTableDtoList) {
			List<Clause> clauses = _model.getClauses();

			for (Clause clause : clauses) {
				if (!Strings.isNullOrEmpty(clause.getType())
						&& clause.getType().equals(INPUT_COLUMNS)) {
					List<Column> columns = clause.getColumns();
					for (Column col : columns) {

						String sTableNameFromUri = col.getUri().substring(
								col.getUri().indexOf("&TableMetadata=(") + 21,
								col.getUri().indexOf(")&ColumnMeta"));

						if (sTableNameFromUri.compareToIgnoreCase(inputTableDto
								.getName()) == 0) {

							if (col.getSourceName() == null
									|| col.getSourceName().length() == 0) {
								ColumnDto inputColumnDto = new ColumnDto.Builder(
										col.getName(), col.getName(),
										inputTableDto).build();

								DataItemDto dataItemDto = (new DataItemDto.Builder(
										inputColumnDto)
										.inputColumnAttr("INPUT_COL"))
										.build();

								dataItemDtoList.add(dataItemDto);
								// Skips the rename pair, which only columns with a source name
								// need.
								continue;
							}
							ColumnDto originalColumnDto = new ColumnDto.Builder(
									col.getSourceName(), col.getSourceName(),
									inputTableDto).build();

							ColumnDto renameColumnDto = new ColumnDto.Builder(
									col.getName(), col.getName(), inputTableDto)
									.build();

							DataItemDto dataItemDto = (new DataItemDto.Builder(
									originalColumnDto)
									.outColumn(renameColumnDto)).build();

							dataItemDtoList.add(dataItemDto);

							ColumnDto inputColumnDto = new ColumnDto.Builder(
									col.getSourceName(), col.getSourceName(),
									inputTableDto).build();

							DataItemDto oOnKeepTableOption = (new DataItemDto.Builder(
									inputColumnDto)
									.inputColumnAttr("INPUT_COL"))
									.build();

							dataItemDtoList.add(oOnKeepTableOption);

						}
					}
				}
			}

		}

		return dataItemDtoList;
	}

	/**
	 * Returns input tables in ORDERED_TABLES order, matched by name ignoring case. Inputs not
	 * named there are omitted, a name matching several inputs adds each of them, and with no such
	 * clause the result is empty.
	 */
	protected List<TableDto> reorderInputTables(List<TableDto> inputTableDtoList) {

		List<TableDto> orderedInputTableDtoList = new ArrayList<TableDto>();

		List<Clause> clauses = _model.getClauses();
		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(ORDERED_TABLES)) {
				List<Table> tables = clause.getTables();

				for (Table table : tables) {
					for (TableDto inputTableDto : inputTableDtoList) {

						if (table.getName().compareToIgnoreCase(
								inputTableDto.getName()) == 0) {
							if (table.getName().compareToIgnoreCase(
									inputTableDto.getName()) == 0) {
								orderedInputTableDtoList.add(inputTableDto);
							}
						}
					}
				}
			}
		}
		return orderedInputTableDtoList;
	}

	/**
	 * Builds INPUT_COL items so BY and renamed columns are read from the inputs. A BY column not
	 * produced by any rename gets one item per ordered table, and every rename item then adds its
	 * source column. Example: BY column ID, two tables, nothing renamed to ID: ID on table1 and ID
	 * on table2.
	 */
	private List<DataItemDto> getKeepByColumns(
			List<DataItemDto> lDataItems_ByColumns,
			List<DataItemDto> lDataItems_RenameColumns,
			List<TableDto> orderedTableDtoList) {
		List<DataItemDto> dataItemDtoList = new ArrayList<DataItemDto>();

		for (DataItemDto byColumn : lDataItems_ByColumns) {
			// The cast holds because getByColumnList builds every BY item from a ColumnDto.
			ColumnDto oColumnDto = (ColumnDto) byColumn.getExpression();

			boolean bRenamedColumn = false;

			if (byColumn.getOutColumn() != null) {
				bRenamedColumn = true;
			}

			// A rename whose target equals the BY name, ignoring case, means the BY column comes
			// from that rename, so its source column is read by the second loop instead.
			for (DataItemDto renamedColumn : lDataItems_RenameColumns) {
				if (renamedColumn
						.getOutColumn()
						.getName()
						.compareToIgnoreCase(
								oColumnDto.getName()) == 0) {
					bRenamedColumn = true;
				}
			}
			if (!bRenamedColumn) {
				for (TableDto oTableDto : orderedTableDtoList) {
					ColumnDto inputColumnDto = new ColumnDto.Builder(
							oColumnDto.getName(), oColumnDto.getName(),
							oTableDto).build();

					DataItemDto dataItemDto = (new DataItemDto.Builder(
							inputColumnDto)
							.inputColumnAttr("INPUT_COL"))
							.build();

					dataItemDtoList.add(dataItemDto);
				}
			}

		}

		for (DataItemDto renamedColumn : lDataItems_RenameColumns) {
			// The cast holds because getRenameColumnList builds its items from ColumnDto
			// expressions.
			ColumnDto oColumnDto = (ColumnDto) renamedColumn.getExpression();
			DataItemDto dataItemDto = (new DataItemDto.Builder(
					oColumnDto).inputColumnAttr("INPUT_COL"))
					.build();
			dataItemDtoList.add(dataItemDto);
		}

		return dataItemDtoList;
	}
}
