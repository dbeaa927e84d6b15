/*
 * Builds the description of an insert-select (or view) for one model: preGenerate reads the
 * distinct and createTableAsView flags, resolves the input and output tables from the model's
 * JDBC.DATA.TABLE_REF input and output parameters, and turns each model column into a selected
 * data item that is either an expression, an aggregate, or a plain column copy. When the model has
 * no columns, the selected items come instead from numbered COLUMN_NAME parameters. OrderBy
 * clauses then find items through the URI-to-item map filled during column processing, so column
 * processing must come first. Finally the where predicate, table names and flags are stored on the
 * inherited _dataSelectionDTO. The filter builder used throughout is created when the container
 * injects the factory, before preGenerate runs.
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

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Code generation for a "create table as select" query.
 * <p>
 * Selects data from the input table based on the
 * selected column(s), optionally aggregating via aggregation functions
 * e.g SQL:
 * "insert into table _target select distinct targetColumn, aggFunction(column), ...
 * from _inTable where [column = value ...] group by column, ..."
 */

public class GenerateCreateTableAsSelectQuery extends AbstractCQSSQLCodeGenerationTask {
    // output column targets are matched
    // managed via a MAP, where key = Column Resource URI
    // value = DataItemDTO

    public static String ID = GenerateCreateTableAsSelectQuery.class.getName();
    /**
     * The same map instance is handed to both filterBuilder.getColumnDto and the filter code built
     * in getPredicateDto, so anything stored there by one call is visible to the other; it lives
     * as long as this task instance.
     */
    private Map<String, ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();
    /**
     * Filled while selected items are built and read only by OrderBy handling; a later put for the
     * same URI replaces the earlier item, so a column with several predicates is sorted by its
     * last item.
     */
    private Map<String, DataItemDto> _columnURIDataItemDtoMap = new HashMap<>();

    /**
     * Both flags start false and change only when their parameter is present, so on a reused
     * instance an absent parameter keeps the previous value.
     */
    private boolean _bCreateTableAsView = false;
    private boolean _bDistinctKeyword = false;
    private FilterBuilderFactory filterBuilderFactory;
    private CQSFilterBuilder filterBuilder;

    /**
     * The container calls this with the bean named dmCQSFilterBuilderFactory; the builder is
     * created once here and cast to CQSFilterBuilder, so the factory must return that type for
     * this key or a ClassCastException is thrown.
     */
    @Resource(name = "dmCQSFilterBuilderFactory")
    private void setFilterBuilderFactory(FilterBuilderFactory factory) {
        filterBuilderFactory = factory;
        if (filterBuilderFactory != null) {
            filterBuilder = (CQSFilterBuilder) filterBuilderFactory.create("Hive13");
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        // The parent step runs first; _model, _modelParameters, _parseCtx and _dataSelectionDTO
        // used below are inherited fields.
        super.preGenerate(stepContext);

        // The failure is reported through the step's exit status, while FINISHED is still returned
        // so the step does not repeat.
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }

        String strDistinctKeyword = _modelParameters.getParameterValue("distinct");

        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value such as
        // "yes" sets the flag to false.
        if (!Strings.isNullOrEmpty(strDistinctKeyword)) {
            _bDistinctKeyword = Boolean.parseBoolean(strDistinctKeyword);
        }

        String strCreateTableAsView = _modelParameters.getParameterValue("createTableAsView");

        if (!Strings.isNullOrEmpty(strCreateTableAsView)) {
            _bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
        }

        Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");

        List<Parameter> inParameters;

        // A missing input falls back to an empty parameter list, so the parameter manager and
        // table name lookup still run, just on no parameters.
        if (inData != null) {
            inParameters = inData.getParameters();
        } else {
            inParameters = new ArrayList<>();
        }

        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inParameters);

        String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");

        SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
        // construct the input table DTO
        TableDto.Builder inTableDTOBuilder = new TableDto.Builder(inputTableName, inputTableLibraryDTO);
        TableDto inputTableDTO = inTableDTOBuilder.build();

        Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");

        List<Parameter> outParameters;

        // Same fallback for a missing output as for the input above.
        if (outData != null) {
            outParameters = outData.getParameters();
        } else {
            outParameters = new ArrayList<>();
        }

        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outParameters);

        String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);
        TableDto.Builder outTableDTOBuilder = new TableDto.Builder(outputTableName, outputTableLibraryDTO);
        TableDto outputTableDTO = outTableDTOBuilder.build();

        // The output table is stored here and again near the end of the method.
        _dataSelectionDTO.setOutTable(outputTableDTO);

        // Every selected item built below is added to this local list.
        List<DataItemDto> dataItems = new ArrayList<>();
        _dataSelectionDTO.setSelectedDataItems(dataItems);

        List<Column> columnObjects = _model.getColumns();

        // Model columns take priority; the parameter-based column list is used only when the model
        // has no columns at all.
        if (columnObjects.size() > 0) {
            for (Column col : columnObjects) {
                // The output column is resolved against the output table only, using the shared
                // column mapping.
                ColumnDto outputAggColumnDTO = filterBuilder.getColumnDto(
                        col, Collections.singletonList(outputTableDTO), _columnDtoMapping);
                // A type on the model column overrides the resolved type only when it is
                // non-empty.
                if (! Strings.isNullOrEmpty(col.getType())) {
                    outputAggColumnDTO.setTypeName(col.getType());
                }
                // A column with predicates yields one item per usable predicate; a column without
                // predicates becomes a plain copy in the branch further below.
                List<Predicate> preds = col.getPredicates();
                if (null != preds && preds.size() > 0) {
                    for (Predicate p : col.getPredicates()) {
                        String predicateType = p.getType();
                        // The expression text becomes the item's source; an empty expression adds
                        // no item, and the continue below moves on to the next predicate.
                        if (predicateType.equalsIgnoreCase("ColumnExpression")) {
                            // Need to parse out an ExpressionModel from the directive
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                            String expression = predDirParamMgr.getParameterValue("expression");
                            if (StringUtils.isNotEmpty(expression)) {
                                StringExpressionDto strExprDto = new StringExpressionDto(expression);

                                ColumnDto expressionTarget;

                                // With a source name the expression's target column is bound to
                                // the output table, otherwise to the input table.
                                if (col.getSourceName() != null && col.getSourceName().length() > 0) {
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
                                } else {
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), inputTableDTO).build();
                                }

                                expressionTarget.setTypeName(col.getType());
                                expressionTarget.setTypeLen(col.getLength());

                                DataItemDto exprDataItem = new DataItemDto.Builder(strExprDto)
                                        .outColumn(expressionTarget).build();
                                dataItems.add(exprDataItem);
                                _columnURIDataItemDtoMap.put(col.getUri(), exprDataItem);
                            }
                            continue;//just to make sure that's no fall through
                        } else {
                            // Any other predicate type must be a key of getAggregateTypeMap,
                            // matched case-sensitively, so "sum" is logged and skipped while "SUM"
                            // gives code 1.
                            Integer aggregationType = getAggregateType(predicateType);
                            if (null == aggregationType) {
                                _logger.error("Unable to get aggregate for: " + predicateType);
                                continue;
                            }
                            String inputColumnName = null;
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                            // The length test treats a null and an empty resourceURI the same.
                            String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");

                            // don't rely on the resource URI being null, to make the truth test, use the length of
                            // the resource URI
                            if (null != inputColumnURI && inputColumnURI.length() > 0) {
                                IResourcePath cPath = ResourcePath.parse(inputColumnURI);
                                // Only Column (exact match) or ColumnMetadata (any case) paths
                                // give a name, and the column's source name wins over the path
                                // name; for example source name "amt" with path name "amount"
                                // reads "amt".
                                if ("Column".equals(cPath.getType())
                                        || cPath.getType().equalsIgnoreCase("ColumnMetadata")) {
                                    if (col.getSourceName() != null && col.getSourceName().length() > 0) {
                                        inputColumnName = col.getSourceName();
                                    } else {
                                        inputColumnName = cPath.getName();
                                    }
                                }
                            }

                            // The aggregate code is applied to the named input-table column and
                            // the result is written to the resolved output column.
                            if (null != inputColumnName && inputColumnName.length() > 0) {
                                DataItemDto di = new DataItemDto.Builder().aggregate(aggregationType)
                                        .column(inputColumnName, inputTableDTO)
                                        .outColumn(outputAggColumnDTO)
                                        .build();

                                dataItems.add(di);
                                _columnURIDataItemDtoMap.put(col.getUri(), di);
                            } else {
                                // check for groupby case
                                if ("GROUP_BY".equals(p.getType())) {
                                    DataItemDto di = new DataItemDto.Builder().aggregate(aggregationType)
                                            .column(inputColumnName, inputTableDTO)
                                            .outColumn(outputAggColumnDTO)
                                            .build();
                                    dataItems.add(di);
                                    _columnURIDataItemDtoMap.put(col.getUri(), di);
                                }
                            }
                        }
                    }
                } else {
                    // Plain copy: with source name "cust_id" and name "customerId" the item reads
                    // cust_id from the input table and the output column is renamed customerId;
                    // without a source name both sides use the column name.
                    DataItemDto di = null;
                    if (col.getSourceName() != null && col.getSourceName().length() > 0) {
                        outputAggColumnDTO.setName(col.getName());
                        di = new DataItemDto.Builder()
                                .column(col.getSourceName(), inputTableDTO)
                                .outColumn(outputAggColumnDTO)
                                .build();
                    } else {
                        di = new DataItemDto.Builder()
                                .column(col.getName(), inputTableDTO)
                                .outColumn(outputAggColumnDTO)
                                .build();
                    }
                    dataItems.add(di);
                    _columnURIDataItemDtoMap.put(col.getUri(), di);
                }
            }
        } else {
            // SAS.COLUMN_NAME1
            Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
            // Fallback items use the same name on the input column and carry no output column;
            // they are not put in the URI map, so OrderBy clauses cannot target them.
            if (selectedColumnKeyNameMappings.size() > 0) {
                // The property names come back in no set order, so they are sorted with the
                // inherited sortColumnKeys to follow their numbering.
                List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
                // fact that the directive parameters are labeled SAS.COLUMN_NAME(0) -> SAS.COLUMN_NAME(n) indicates that we
                // should sort the keys to be in order
                sortColumnKeys(selectedColumnKeysSorted);

                for (String key : selectedColumnKeysSorted) {
                    String columnName = selectedColumnKeyNameMappings.getProperty(key);

                    ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
                    DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
                    dataItems.add(di);
                }
            }
        }

        // Only clauses of type OrderBy take effect; all other clause types are ignored.
        List<Clause> clauses = _model.getClauses();

        for (Clause clause : clauses) {
            if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals("OrderBy")) {
                // Each column's direction comes from its own parameter, else the clause's
                // parameter, else ASC.
                String sortDirection = "ASC";
                String clauseDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(clause.getParameters(), "direction");

                if (Strings.isNullOrEmpty(clauseDirection)) {
                    clauseDirection = sortDirection;
                }

                List<Column> groupByColumns = clause.getColumns();
                int i = 1; // start numbering at 1, arbitrary, but must be > 0

                for (Column column : groupByColumns) {
                    String columnDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(column.getParameters(), "direction");
                    if (Strings.isNullOrEmpty(columnDirection)) {
                        columnDirection = clauseDirection;
                    }
                    // The counter advances even when a column's item is not found, so positions
                    // keep clause order with gaps; columns A, an unknown B and C get sort orders 1
                    // and 3.
                    DataItemDto di = _columnURIDataItemDtoMap.get(column.getUri());
                    if (null != di) {
                        di.setSortOrder(i);
                        di.setSortDirection(columnDirection);
                    } else {
                        _logger.error("Unable to sort by data item, because it is not found. ");
                    }
                    i++;
                }
            }
        }

        // process predicates (filters)
        List<Predicate> predicates = _model.getPredicates();
        // Filters resolve column names against the input table only.
        PredicateDto filterCode = getPredicateDto(predicates, Collections.singletonList(inputTableDTO), _columnDtoMapping);

        _dataSelectionDTO.setWherePredicate(filterCode);

        _dataSelectionDTO.setName(outputTableName);

        // The input table is set when there are no selected items or none has a ColumnDto
        // expression; otherwise it is left as the DTO already holds it.
        if (_dataSelectionDTO.getSelectedDataItems().isEmpty() ||
                !hasColumnDtoExpression(_dataSelectionDTO.getSelectedDataItems())) {
            _dataSelectionDTO.setInTable(inputTableDTO);
        }
        _dataSelectionDTO.setOutTable(outputTableDTO);

        // Only a true flag is passed on; false leaves the DTO's own default untouched.
        if (_bCreateTableAsView) {
            _dataSelectionDTO.setCreateAsView(_bCreateTableAsView);
        }

        if (_bDistinctKeyword) {
            _dataSelectionDTO.setDistinct(true);
        }

        return RepeatStatus.FINISHED;
    }

    /**
     * Returns true at the first item whose expression is a ColumnDto; an empty list returns false.
     */
    private boolean hasColumnDtoExpression(List<DataItemDto> items) {
        for (DataItemDto item : items) {
            if (item.getExpression() instanceof ColumnDto) {
                return true;
            }
        }

        return false;
    }

    /**
     * When the first parameter of the first predicate is named "expression" and has text, that raw
     * text wrapped in parentheses becomes the entire filter and any other predicates are ignored;
     * otherwise the filter builder builds code from all predicates. A null or empty list returns
     * null, meaning no where predicate.
     */
    private PredicateDto getPredicateDto(List<Predicate> predicates, List<TableDto> lInputTableDTO, Map<String, ColumnDto> columnDtoMapping) {
        // check for an expression directive, if so extract that and create an expression predicate dto
        if (predicates != null && predicates.size() > 0) {
            Predicate first = predicates.get(0);
            List<Parameter> params = first.getParameters();

            if (params != null && params.size() > 0) {
                Parameter param = params.get(0);

                if ("expression".equals(param.getName())) {
                    String expression = param.getValue();

                    if (expression != null && expression.length() > 0) {
                        return Predicates.parens(new StringExpressionDto(expression));
                    }
                }
            }

            return filterBuilder.getFilterCode(predicates, lInputTableDTO, _columnDtoMapping);

        } else {
            return null;
        }
    }

    /**
     * A null type returns null; any other type is looked up case-sensitively in a map that is
     * built fresh on each call.
     */
    private Integer getAggregateType(String type) {
        if (null == type) {
            return null;
        }

        Map<String, Integer> aggMap = getAggregateTypeMap();

        return aggMap.get(type);
    }

    /**
     * Maps each aggregation directive name to the integer code passed to
     * DataItemDto.Builder.aggregate; the LinkedHashMap keeps insertion order for iteration and the
     * returned view cannot be modified by callers.
     */
    public static Map<String, Integer> getAggregateTypeMap() {
        // aggregation directive information to aggregation code
        LinkedHashMap<String, Integer> aggregateNameMap = new LinkedHashMap<String, Integer>();
        aggregateNameMap.put("SUM", 1);
        aggregateNameMap.put("AVG", 2);
        aggregateNameMap.put("MIN", 3);
        aggregateNameMap.put("MAX", 4);
        aggregateNameMap.put("MEAN", 5);
        aggregateNameMap.put("N", 6);
        aggregateNameMap.put("COUNT", 7);
        // Iteration order follows insertion, not code value, so COUNT_DISTINCT (21) comes straight
        // after COUNT (7).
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
        // GROUP_BY has a code as well, so grouping predicates take the same aggregate branch in
        // preGenerate as real aggregates.
        aggregateNameMap.put("GROUP_BY", 100);
        return Collections.unmodifiableMap(aggregateNameMap);
    }

}
