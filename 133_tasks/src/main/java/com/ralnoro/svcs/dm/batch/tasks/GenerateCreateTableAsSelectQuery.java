/*
 * Builds, in the pre-generation phase of a batch step, a data selection for a
 * create-table-as-select. The input and output tables come from the model's table-reference input
 * and output. preGenerate turns each model column into a plain copy, an expression item or an
 * aggregate item, and records each one by column URI so that the later OrderBy pass can set sort
 * positions on those same items. Column DTOs from the filter builder go into _columnDtoMapping,
 * and the where-clause conversion uses that map again. The filter builder has to be injected
 * before preGenerate runs, because column handling and filter conversion both call it.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilder;
import com.ralnoro.svcs.dm.batch.tasks.cqs.FilterBuilderFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

public class GenerateCreateTableAsSelectQuery extends
		AbstractCQSSQLCodeGenerationTask {
	public static String ID = GenerateCreateTableAsSelectQuery.class.getName();
	/**
	 * Cache handed to the filter builder both when output columns are resolved and when the where
	 * predicates are converted, so both steps work against one shared map.
	 */
	private Map<String, ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();
	/**
	 * Maps a model column's URI to the data item built for it, so the OrderBy pass can find that
	 * item. If one column yields several items, the last put for its URI wins. Columns that
	 * produce no item cannot be sorted.
	 */
	private Map<String, DataItemDto> _columnURIDataItemDtoMap = new HashMap<String, DataItemDto>();

	// create table as view support
	private boolean _bCreateTableAsView = false;

	// keyword support for distinct keyword
	private boolean _bDistinctKeyword = false;

	private FilterBuilderFactory filterBuilderFactory;
	/**
	 * Created once from the factory with a fixed key; stays null if the injected factory is null.
	 */
	private CQSFilterBuilder filterBuilder;

	/**
	 * Spring injection method for the filter builder factory.
	 * 
	 * @param factory
	 *            A factory for creating filter builders
	 */
	@Resource(name = "dmCQSFilterBuilderFactory")
	private void setFilterBuilderFactory(FilterBuilderFactory factory) {
		this.filterBuilderFactory = factory;
		// With a null factory, filterBuilder is left unset.
		if (filterBuilderFactory != null) {
			this.filterBuilder = this.filterBuilderFactory
					.create("Hive13");
		}
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext)
			throws AbstractDataDirectorException {
		// The parent setup runs first; the code below reads the inherited _model,
		// _modelParameters, _parseCtx and _dataSelectionDTO.
		super.preGenerate(stepContext);
		// With no model, the step's exit status is set to FAILED with a message, but the method
		// still returns FINISHED, so the step ends without throwing.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(
					ExitStatus.FAILED.getExitCode(),
					"Generation Failed, no model specified.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}

		// An absent or empty "distinct" leaves the flag false. Any other value goes through
		// Boolean.parseBoolean, so only "true" in any case sets it, and "yes" gives false.
		// "createTableAsView" is handled the same way.
		String strDistinctKeyword = _modelParameters
				.getParameterValue("distinct");
		if (!Strings.isNullOrEmpty(strDistinctKeyword)) {
			_bDistinctKeyword = Boolean.parseBoolean(strDistinctKeyword);
		}
		String strCreateTableAsView = _modelParameters
				.getParameterValue("createTableAsView");
		if (!Strings.isNullOrEmpty(strCreateTableAsView)) {
			_bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
		}

		// build data selection
		Input inData = _parseCtx.getModelInputByType(_model,
				"JDBC.DATA.TABLE_REF");
		// A missing table-reference input counts as having no parameters, so the table-name and
		// schema lookups run on an empty list.
		List<Parameter> inParameters = inData != null ? inData.getParameters()
				: new ArrayList<Parameter>();
		DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(
				inParameters);
		String inputTableName = inputDataParamMgr
				.getParameterValueByType("JDBC.TABLENAME", "tablename");
		SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);

		TableDto inputTableDTO = new TableDto.Builder(inputTableName,
				inputTableLibraryDTO).build();
		Output outData = _parseCtx.getModelOutputByType(_model,
				"JDBC.DATA.TABLE_REF");
		List<Parameter> outParameters = outData != null ? outData
				.getParameters() : new ArrayList<Parameter>();
		DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(
				outParameters);
		String outputTableName = outputDataParamMgr
				.getParameterValueByType("JDBC.TABLENAME", "tablename");
		SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);
		TableDto outputTableDTO = new TableDto.Builder(outputTableName,
				outputTableLibraryDTO).build();

		// The output table is set here and set again near the end.
		_dataSelectionDTO.setOutTable(outputTableDTO);

		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		_dataSelectionDTO.setSelectedDataItems(dataItems);
		List<Column> columnObjects = _model.getColumns();
		if (columnObjects.size() > 0) {
			for (Column col : columnObjects) {
				// build output column dto
				// outputAggColumnDTO could be used by multiple dataitems
				ColumnDto outputAggColumnDTO = filterBuilder.getColumnDto(col,
						Collections.singletonList(outputTableDTO),
						_columnDtoMapping);
				if (!Strings.isNullOrEmpty(col.getType())) {
					outputAggColumnDTO.setTypeName(col.getType());
				}
				// select column has predicates.
				// two cases has to be handled
				// Case 1: aggregate
				// Case 2: column expression
				// simple column will not have predicates
				// if nothing is specified, follow Table model
				List<Predicate> preds = col.getPredicates();

				if (null != preds && preds.size() > 0) {
					for (Predicate p : col.getPredicates()) {
						String predicateType = p.getType();
						// "ColumnExpression" is matched case-insensitively. Aggregate names are
						// not: they are exact-case map keys, so "sum" finds no code and that
						// predicate is skipped.
						if (predicateType.equalsIgnoreCase("ColumnExpression")) {
							DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
									p.getParameters());
							String expression = predDirParamMgr
									.getParameterValue("expression");
							// An empty expression adds no data item for this predicate.
							if (StringUtils.isNotEmpty(expression)) {
								// Case 2
								StringExpressionDto strExprDto = new StringExpressionDto(
										expression);
								// output column is created manually
								ColumnDto expressionTarget = null;
								// With a source name, the expression's target column goes on the
								// output table, otherwise on the input table. In both cases its
								// type and length come straight from the model column.
								if (col.getSourceName() != null
										&& col.getSourceName().length() > 0) {
									expressionTarget = new ColumnDto.Builder(
											col.getLabel(), col.getName(),
											outputTableDTO).build();
								} else {
									expressionTarget = new ColumnDto.Builder(
											col.getLabel(), col.getName(),
											inputTableDTO).build();
								}
								expressionTarget.setTypeName(col.getType());
								expressionTarget.setTypeLen(col.getLength());

								DataItemDto exprDataItem = new DataItemDto.Builder(
										strExprDto)
										.outColumn(expressionTarget).build();
								dataItems.add(exprDataItem);

								// for sort by URI
								_columnURIDataItemDtoMap.put(col.getUri(),
										exprDataItem);

							}
						}

						else {
							// Case 1
							// get aggregate type
							Integer aggregationType = getAggregateType(predicateType);

							if (null == aggregationType) {
								_logger.error("Unable to get aggregate for: "
										+ predicateType);
								continue;
							}

							String inputColumnName = null;

							DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
									p.getParameters());

							// URI has precedence
							String inputColumnURI = predDirParamMgr
									.getParameterValue("resourceURI");
							// A name is taken only from a resourceURI whose parsed type is exactly
							// "Column" or is "ColumnMetadata" in any case. The column's source
							// name, if set, overrides the name in the URI.
							if (null != inputColumnURI
									&& inputColumnURI.length() > 0) {
								IResourcePath cPath = ResourcePath
										.parse(inputColumnURI);
								if ("Column".equals(cPath.getType())
										|| cPath.getType().equalsIgnoreCase(
												"ColumnMetadata")) {
									if (col.getSourceName() != null
											&& col.getSourceName().length() > 0) {
										inputColumnName = col.getSourceName();
									} else {
										inputColumnName = cPath.getName();
									}
								}
							}

							// With a resolved input column, the item reads that column from the
							// input table and writes it to outputAggColumnDTO.
							if (null != inputColumnName
									&& inputColumnName.length() > 0) {
								// input column exists
								DataItemDto di = new DataItemDto.Builder()
										.aggregate(aggregationType)
										.column(inputColumnName, inputTableDTO)
										.outColumn(outputAggColumnDTO).build();
								dataItems.add(di);

								// for sort by URI
								_columnURIDataItemDtoMap.put(col.getUri(), di);

							} else if ("GROUP_BY".equals(p.getType())) {
								// missing input column is okay, only when it's
								// group_by
								DataItemDto di = new DataItemDto.Builder()
										.aggregate(aggregationType)
										.column(inputColumnName, inputTableDTO)
										.outColumn(outputAggColumnDTO).build();
								// This GROUP_BY item is built with a null input column name.
								dataItems.add(di);
								// for sort by URI
								_columnURIDataItemDtoMap.put(col.getUri(), di);
							}
						}

					}
				} else {
					// Plain copy. With source "cust_id" and name "customer", the item reads
					// cust_id and writes customer, because the shared output column is renamed to
					// the model name. Without a source name, the input and output columns have the
					// same name.
					DataItemDto di = null;
					if (col.getSourceName() != null
							&& col.getSourceName().length() > 0) {
						outputAggColumnDTO.setName(col.getName());
						di = new DataItemDto.Builder()
								.column(col.getSourceName(), inputTableDTO)
								.outColumn(outputAggColumnDTO).build();
					} else {
						di = new DataItemDto.Builder()
								.column(col.getName(), inputTableDTO)
								.outColumn(outputAggColumnDTO).build();
					}
					dataItems.add(di);
					// for sort by URI
					_columnURIDataItemDtoMap.put(col.getUri(), di);
				}
			}
		} else {
			// With no model columns, the column-name parameters supply the selection. These items
			// are not recorded by URI, so OrderBy cannot reach them.
			Properties selectedColumnKeyNameMappings = _modelParameters
					.getParametersAsProperties("SAS.COLUMN_NAME");
			if (selectedColumnKeyNameMappings.size() > 0) { // get selected
															// column names
															// sorted by
															// property key
				List<String> selectedColumnKeysSorted = new ArrayList<String>(
						selectedColumnKeyNameMappings.stringPropertyNames());
				// Keys sort by the number they end in, so "Column2" comes before "Column10".
				sortColumnKeys(selectedColumnKeysSorted);
				for (String key : selectedColumnKeysSorted) {
					String columnName = selectedColumnKeyNameMappings
							.getProperty(key);
					// Each fallback item is a bare input column that uses the name as its label
					// and has no separate output column.
					ColumnDto selectedColumnDTO = new ColumnDto.Builder(
							columnName, columnName, inputTableDTO).build();
					DataItemDto di = new DataItemDto.Builder(selectedColumnDTO)
							.build();
					dataItems.add(di);
				}
			}
		}

		// sort by
		List<Clause> clauses = _model.getClauses();
		// Only clauses whose type is exactly "OrderBy" are handled. Each column's direction falls
		// back to the clause's direction, then to "ASC".
		for (Clause clause : clauses) {
			if (!Strings.isNullOrEmpty(clause.getType())
					&& (clause.getType().equals("OrderBy"))) {
				String sortDirection = "ASC"; // default if not specified
				// need to save the selected sort type from the model
				String clauseDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(
						clause.getParameters(), "direction");
				if (Strings.isNullOrEmpty(clauseDirection))
					clauseDirection = sortDirection;
				List<Column> groupByColumns = clause.getColumns();
				// Sort positions start at 1 in the clause's column order, and they restart for
				// each OrderBy clause. i also increases when no item is found: with three columns
				// and the second one missing, the items get positions 1 and 3.
				int i = 1;
				for (Column column : groupByColumns) {
					String columnDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(
							column.getParameters(), "direction");
					if (Strings.isNullOrEmpty(columnDirection))
						columnDirection = clauseDirection;

					// irrespective of whether it is aggregate column or not,
					// use out data item dto to sort
					DataItemDto di = _columnURIDataItemDtoMap.get(column
							.getUri());
					if (null != di) {
						di.setSortOrder(i);
						di.setSortDirection(columnDirection);
					} else {
						_logger.error("Unable to sort by data item, "
								+ "because it is not found. ");
					}

					i++;
				}
			}
		}

		// where clause
		List<Predicate> predicates = _model.getPredicates();
		// A null or empty predicate list gives a null where predicate.
		PredicateDto filterCode = getPredicateDto(predicates,
				Collections.singletonList(inputTableDTO), _columnDtoMapping);
		_dataSelectionDTO.setWherePredicate(filterCode);

		_dataSelectionDTO.setName(outputTableName);

		// The input table is set only when the selection is empty or at least one item's
		// expression is a ColumnDto; otherwise no input table is set.
		if (_dataSelectionDTO.getSelectedDataItems().isEmpty()
				|| !hasColumnDtoExpression(_dataSelectionDTO
						.getSelectedDataItems()))
			_dataSelectionDTO.setInTable(inputTableDTO);
		_dataSelectionDTO.setOutTable(outputTableDTO);
		// The view and distinct flags are only ever set to true here, never reset to false.
		if (_bCreateTableAsView)
			_dataSelectionDTO.setCreateAsView(_bCreateTableAsView);

		if (_bDistinctKeyword)
			_dataSelectionDTO.setDistinct(true);

		return RepeatStatus.FINISHED;
	}

	/**
	 * Determines whether any of the given items has a {@link ColumnDto} as
	 * its expression.
	 * 
	 * @param items
	 *            The list of {@link DataItemDto} items to check
	 * @return {@code true} if an item's expression is a {@link ColumnDto},
	 *         {@code false} otherwise
	 */
	private boolean hasColumnDtoExpression(List<DataItemDto> items) {
		// Returns at the first ColumnDto expression; an empty list gives false.
		for (DataItemDto item : items) {
			if (item.getExpression() instanceof ColumnDto)
				return true;
		}
		return false;
	}

	/**
	 * Converts a list of filters into an {@link PredicateDto} and returns it.
	 * 
	 * @param predicates
	 *            The list of filters that need to be converted to a
	 *            {@link PredicateDto} object
	 * @param lInputTableDTO
	 *            List of tables referenced by the filters
	 * @return {@link PredicateDto} object represent the filters passed in
	 */
	private PredicateDto getPredicateDto(List<Predicate> predicates,
			List<TableDto> lInputTableDTO,
			Map<String, ColumnDto> columnDtoMapping) {

		PredicateDto filterCode = null;
		// If the first predicate's first parameter is named "expression" and has a value, that raw
		// text in parentheses is the whole filter, and any other predicates are ignored.
		if (predicates != null && predicates.size() > 0) {
			Predicate first = predicates.get(0);
			List<Parameter> params = first.getParameters();
			if (params != null && params.size() > 0) {
				Parameter param = params.get(0);

				if ("expression".equals(param.getName())) {
					String expression = param.getValue();
					if (expression != null && expression.length() > 0)
						return Predicates
								.parens(new StringExpressionDto(expression));
				}
			}

			// Passes the _columnDtoMapping field instead of the columnDtoMapping argument; the one
			// caller passes that same field.
			filterCode = filterBuilder.getFilterCode(predicates, lInputTableDTO,
					_columnDtoMapping);

		}

		return filterCode;
	}

	/**
	 * Builds the map again on every call, then does an exact-case key lookup.
	 */
	private Integer getAggregateType(String type) {

		if (null == type)
			return null;
		Map<String, Integer> aggMap = getAggregateTypeMap();
		return aggMap.get(type);

	}

	/**
	 * Returns a new unmodifiable map on each call, ordered as inserted, with 22 entries.
	 * COUNT_DISTINCT (21) comes right after COUNT, and GROUP_BY maps to 100.
	 */
	public static Map<String, Integer> getAggregateTypeMap() {
		Map<String, Integer> aggregateNameMap = new LinkedHashMap<String, Integer>();
		aggregateNameMap.put("SUM", 1);
		aggregateNameMap.put("AVG", 2);
		aggregateNameMap.put("MIN", 3);
		aggregateNameMap.put("MAX", 4);
		aggregateNameMap.put("MEAN", 5);
		aggregateNameMap.put("N", 6);
		aggregateNameMap.put("COUNT", 7);
		aggregateNameMap.put("COUNT_DISTINCT", 21);
		aggregateNameMap.put("FREQ", 8);
		aggregateNameMap.put("CSS", 9);
		aggregateNameMap.put("CV", 10);
		aggregateNameMap.put("MEDIAN", 11);
		aggregateNameMap.put("NMISS", 12);
		aggregateNameMap.put("PRT", 13);
		aggregateNameMap.put("RANGE", 14);
		aggregateNameMap.put("STD", 15);
		aggregateNameMap.put("STDERR", 16);
		aggregateNameMap.put("SUMWGT", 17);
		aggregateNameMap.put("T", 18);
		aggregateNameMap.put("USS", 19);
		aggregateNameMap.put("VAR", 20);
		aggregateNameMap.put("GROUP_BY", 100);
		return Collections.unmodifiableMap(aggregateNameMap);
	}

}
