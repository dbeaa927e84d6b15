/*
 * Turns a data-flow model into a selection description for SQL code generation. The description
 * covers the output table, the selected and aggregated items, their sort order, the where filter,
 * and either a single input table or a chain of joins. preGenerate does the work in a fixed order.
 * It reads the model parameters, builds the input table DTOs in model order, and converts each
 * column into data items. It then applies OrderBy clauses, the where predicate and the join chain
 * built by buildMeAJoinDto. Two instance maps carry column state between these steps, and the
 * injected filter builder must be in place before preGenerate runs.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.JoinDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilder;
import com.ralnoro.svcs.dm.batch.tasks.cqs.FilterBuilderFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Fills the inherited _dataSelectionDTO from the inherited _model, _modelParameters and _parseCtx
 * during preGenerate, and relies on the filter builder for column-to-table resolution and filter
 * code.
 */
public class GenerateSQLJoin extends AbstractCQSSQLCodeGenerationTask {

    /**
     * Holds the fully qualified class name of this task as an identifier string.
     */
    public static String ID = GenerateSQLJoin.class.getName();

    /**
     * Save the column mapping as well as use in the order by clause
     */
    private Map<String, ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();

    /**
     * Maps a model column URI to the data item created for that column, so the OrderBy pass can
     * find the item again; when a column has several predicates, the item from the last one
     * handled replaces earlier entries. Entries are only ever added in this class.
     */
    private Map<String, DataItemDto> _columnURIDataItemDtoMap = new HashMap<String, DataItemDto>();

    /**
     * Set from the "createTableAsView" model parameter in preGenerate; when the parameter is
     * absent the field keeps its current value.
     */
    private boolean _bCreateTableAsView = false;

    /**
     * Set from the "distinct" model parameter in preGenerate; like the view flag, it is only
     * overwritten when the parameter is present.
     */
    private boolean _bDistinctKeyword = false;

    private FilterBuilderFactory filterBuilderFactory;

    /**
     * Created from the injected factory and used by preGenerate, buildMeAJoinDto and
     * getPredicateDto to resolve tables, column DTOs and filter code.
     */
    private CQSFilterBuilder filterBuilder;

    /**
     * Spring injects the factory by bean name; the filter builder for the "Hive13" key is only
     * created when a factory is actually supplied.
     */
    @Resource(name = "dmCQSFilterBuilderFactory")
    private void setFilterBuilderFactory(FilterBuilderFactory factory) {
        this.filterBuilderFactory = factory;

        if (this.filterBuilderFactory != null) {
            this.filterBuilder = this.filterBuilderFactory.create("Hive13");
        }
    }

    /**
     * Builds the whole selection for the step and always returns FINISHED; a missing model is
     * reported through a FAILED exit status rather than an exception, while missing input tables
     * do throw.
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        super.preGenerate(stepContext);
        // The superclass call runs first so that _model and the other inherited fields are
        // populated before they are checked here.
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
                            "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }

        // Boolean.parseBoolean yields true only for "true" in any letter case, so a value such as
        // "yes" turns the flag off.
        String strDistinctKeyword = _modelParameters.getParameterValue("distinct");
        if (!Strings.isNullOrEmpty(strDistinctKeyword))
            _bDistinctKeyword = Boolean.parseBoolean(strDistinctKeyword);

        // Same parsing rule as the distinct flag: any present value other than a case-insensitive
        // "true" sets the flag to false.
        String strCreateTableAsView = _modelParameters.getParameterValue("createTableAsView");
        if (!Strings.isNullOrEmpty(strCreateTableAsView))
            _bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);

        // The output table comes from the model output of type "JDBC.DATA.TABLE_REF"; its
        // parameters supply both the table name and the schema.
        Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());

        // This name is also used later as the name of the whole data selection.
        String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);

        TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();

        // Input tables keep the model's input order, which buildMeAJoinDto depends on when it
        // pairs join clauses with tables by index.
        List<TableDto> lInputTableDTO = createInputTableDtoObjects();

        _dataSelectionDTO.setOutTable(outputTableDTO);

        // The list is handed to the selection first and is filled while the columns are walked
        // below, one or more items per column.
        List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
        _dataSelectionDTO.setSelectedDataItems(dataItems);

        List<Column> columnObjects = _model.getColumns();

        // Each column yields items in one of three ways: an expression or aggregate item for each
        // of its predicates, a group-by item, or a plain column copy when it has no predicates.
        if (columnObjects.size() > 0) {
            for (Column col : columnObjects) {

                // a column that only marks a join condition is not selected here
                List<Parameter> lColumnParameters = col.getParameters();
                if (lColumnParameters.size() == 1) {
                    Parameter oParameter = lColumnParameters.get(0);
                    if ("PARAMETER_COLUMN_IN_JOIN_CONDITION".equals(oParameter.getName())) {
                        continue; // this is a join condition, ignore it here
                    }
                }

                // The shared _columnDtoMapping is passed in here and later to the filter builder
                // for the where clause, so columns resolved now can be reused there.
                ColumnDto outputAggColumnDTO = filterBuilder.getColumnDto(col, lInputTableDTO, _columnDtoMapping);
                if (!Strings.isNullOrEmpty(col.getType()))
                    outputAggColumnDTO.setTypeName(col.getType());

                // predicates on a column carry expressions or aggregations
                List<Predicate> preds = col.getPredicates();
                if ((null != preds) && (preds.size() > 0)) {
                    for (Predicate p : preds) {
                        String predicateType = p.getType();
                        // An expression predicate becomes a data item whose value is the raw
                        // expression text; predicates with an empty expression produce no item.
                        if (predicateType.equalsIgnoreCase("ColumnExpression")) {
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
                                            p.getParameters());
                            String expression = predDirParamMgr.getParameterValue("expression");
                            if (StringUtils.isNotEmpty(expression)) {
                                StringExpressionDto strExprDto = new StringExpressionDto(expression);
                                ColumnDto expressionTarget;
                                // A column with a source name writes its expression into the
                                // output table; otherwise the target column stays on the input
                                // table that the filter builder resolves for it.
                                if (null != col.getSourceName() && col.getSourceName().length() > 0) {
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(),
                                                    outputTableDTO).build();
                                } else {
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(),
                                                    filterBuilder.getTableDtoForColumn(lInputTableDTO, col)).build();
                                }
                                expressionTarget.setTypeName(col.getType());
                                expressionTarget.setTypeLen(col.getLength());
                                DataItemDto exprDataItem = new DataItemDto.Builder(strExprDto)
                                                .outColumn(expressionTarget).build();
                                dataItems.add(exprDataItem);

                                this._columnURIDataItemDtoMap.put(col.getUri(), exprDataItem);
                            }
                        } else {
                            // The lookup is case-sensitive and exact, so "sum" is unknown and
                            // skipped with an error log, while "SUM" maps to its code.
                            Integer aggregationType = getAggregateType(predicateType);
                            if (null == aggregationType) {
                                _logger.error("Unable to get aggregate for: " + predicateType);
                                continue;
                            }

                            String inputColumnName = null;
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
                                            p.getParameters());
                            // The input column name is taken only from a resource URI whose path
                            // type is exactly "Column" or, ignoring case, "ColumnMetadata"; a
                            // source name on the model column overrides the name from the path.
                            String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");
                            if (null != inputColumnURI && inputColumnURI.length() > 0) {
                                IResourcePath cPath = ResourcePath.parse(inputColumnURI);
                                if ("Column".equals(cPath.getType()) || cPath.getType().equalsIgnoreCase("ColumnMetadata")) {
                                    if (null != col.getSourceName() && col.getSourceName().length() > 0) {
                                        inputColumnName = col.getSourceName();
                                    }
                                    else {
                                        inputColumnName = cPath.getName();
                                    }
                                }
                            }
                            // With an input column, the item aggregates that column of the
                            // resolved input table into the output column, renamed to the source
                            // name when one is set.
                            if (null != inputColumnName && inputColumnName.length() > 0) {

                                DataItemDto di = null;
                                if (null != col.getSourceName() && col.getSourceName().length() > 0) {
                                    outputAggColumnDTO.setName(col.getSourceName());

                                    di = new DataItemDto.Builder().aggregate(aggregationType)
                                                    .column(inputColumnName,
                                                                    (filterBuilder.getTableDtoForColumn(lInputTableDTO,
                                                                                    col)))
                                                    .outColumn(outputAggColumnDTO).build();
                                } else {
                                    di = new DataItemDto.Builder().aggregate(aggregationType)
                                                    .column(inputColumnName,
                                                                    (filterBuilder.getTableDtoForColumn(lInputTableDTO,
                                                                                    col)))
                                                    .outColumn(outputAggColumnDTO).build();
                                }

                                dataItems.add(di);
                                this._columnURIDataItemDtoMap.put(col.getUri(), di);
                            } else {
                                // group by without an input column
                                if ("GROUP_BY".equals(p.getType())) {
                                    // A GROUP_BY predicate passes the aggregate check because
                                    // getAggregateTypeMap includes it, so it reaches this branch
                                    // and adds an item even though no input column name was found.
                                    DataItemDto di = null;
                                    if (null != col.getSourceName() && col.getSourceName().length() > 0) {
                                        outputAggColumnDTO.setName(col.getSourceName());

                                        di = new DataItemDto.Builder().aggregate(aggregationType)
                                                        .column(inputColumnName,
                                                                        (filterBuilder.getTableDtoForColumn(
                                                                                        lInputTableDTO, col)))
                                                        .outColumn(outputAggColumnDTO).build();
                                    } else {
                                        di = new DataItemDto.Builder().aggregate(aggregationType)
                                                        .column(inputColumnName,
                                                                        (filterBuilder.getTableDtoForColumn(
                                                                                        lInputTableDTO, col)))
                                                        .outColumn(outputAggColumnDTO).build();
                                    }

                                    dataItems.add(di);
                                    this._columnURIDataItemDtoMap.put(col.getUri(), di);
                                }
                            }
                        }
                    }
                } else {
                    // Columns without predicates are copied straight through: the input side uses
                    // the source name when present, otherwise the column name, and the output side
                    // keeps the model column name.
                    DataItemDto di = null;
                    if (null != col.getSourceName() && col.getSourceName().length() > 0) {
                        outputAggColumnDTO.setName(col.getName());
                        di = new DataItemDto.Builder().column(col.getSourceName(),
                                        filterBuilder.getTableDtoForColumn(lInputTableDTO, col))
                                        .outColumn(outputAggColumnDTO).build();
                    } else {
                        di = new DataItemDto.Builder().column(col.getName(),
                                        filterBuilder.getTableDtoForColumn(lInputTableDTO, col))
                                        .outColumn(outputAggColumnDTO).build();
                    }
                    dataItems.add(di);
                    this._columnURIDataItemDtoMap.put(col.getUri(), di);
                }
            }
        }

        // Clauses are walked twice: here for OrderBy sorting, and again in buildMeAJoinDto for
        // join clauses.
        List<Clause> clauses = _model.getClauses();

        for (Clause clause : clauses) {
            // order by clauses set the sort order and direction of the data items
            if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals("OrderBy")) {
                // The direction falls back from column to clause to "ASC"; for example, a clause
                // marked "DESC" with one column marked "ASC" sorts that column ascending and the
                // others descending.
                String sortDirection = "ASC";
                String clauseDirection = _parseCtx.getFlowModelFactory().getModelUtil()
                                .getParameterValue(clause.getParameters(), "direction");

                if (Strings.isNullOrEmpty(clauseDirection)) {
                    clauseDirection = sortDirection;
                }

                List<Column> groupByColumns = clause.getColumns();
                // Sort positions start at 1 and follow the clause's column order.
                int i = 1;
                for (Column column : groupByColumns) {
                    String columnDirection = _parseCtx.getFlowModelFactory().getModelUtil()
                                    .getParameterValue(column.getParameters(), "direction");

                    if (Strings.isNullOrEmpty(columnDirection)) {
                        columnDirection = clauseDirection;
                    }

                    // Items are found by column URI, so only columns that produced an item in the
                    // column loop can be sorted; join-condition-only columns never appear here.
                    DataItemDto di = this._columnURIDataItemDtoMap.get(column.getUri());

                    if (null != di) {
                        di.setSortOrder(i);
                        di.setSortDirection(columnDirection);
                    } else {
                        _logger.error("Unable to sort by data item, because it is not found. ");
                    }
                    // The counter advances even for missing items, so with columns A, missing B
                    // and C the positions are A=1 and C=3.
                    i++;
                }
            }
        }

        // The filter is built from the model-level predicates, separate from the per-column
        // predicates handled above.
        List<Predicate> predicates = _model.getPredicates();
        // where filter
        PredicateDto filterCode = getPredicateDto(predicates, lInputTableDTO, _columnDtoMapping);
        _dataSelectionDTO.setWherePredicate(filterCode);
        _dataSelectionDTO.setName(outputTableName);

        // A join whose head has no predicate is treated as no join at all, so at least one
        // two-operand condition is needed to produce a join.
        JoinDto joinHead = buildMeAJoinDto(clauses, lInputTableDTO);
        if (joinHead == null || (joinHead != null && joinHead.getJoinPredicate() == null)) {
            // a join without a predicate is not used; the first input table is selected from instead
            joinHead = null;

            // Without a usable join the first input table is the only source; an empty input list
            // stops generation with an exception.
            if (lInputTableDTO.size() > 0)
                _dataSelectionDTO.setInTable(lInputTableDTO.get(0));
            else
                throw new DataDirectorException("No in table defined");
        } else {
            _dataSelectionDTO.setJoinHead(joinHead);
        }

        // The output table was already set near the start; this sets the same object again after
        // the join decision.
        _dataSelectionDTO.setOutTable(outputTableDTO);

        // The view and distinct flags are only pushed to the selection when true, so a false flag
        // leaves the selection's own value untouched.
        if (_bCreateTableAsView)
            _dataSelectionDTO.setCreateAsView(_bCreateTableAsView);

        if (_bDistinctKeyword)
            _dataSelectionDTO.setDistinct(true);

        return RepeatStatus.FINISHED;

    }

    /**
     * Builds a right-nested join chain from the JoinOnClause clauses and returns its head, or null
     * when there are no such clauses.
     */
    private JoinDto buildMeAJoinDto(List<Clause> clauses, List<TableDto> lInputTableDTO) {
        // gather all clausses of type "JoinOnClause"
        List<Clause> joinClauses = new ArrayList<Clause>();

        for (int iClause = 0; iClause < clauses.size(); iClause++) {
            Clause clause = clauses.get(iClause);
            if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals("JoinOnClause")) {
                joinClauses.add(clause);
            }
        }

        // Clause i pairs its left side with input table i, and the deepest join also takes the
        // last input table on its right side.
        List<JoinDto> lJoinDto = new ArrayList<JoinDto>(joinClauses.size());
        // build from the last clause backwards; the last JoinDto added is the head of the join
        for (int iJoinClause = joinClauses.size() - 1; iJoinClause >= 0; iJoinClause--) {

            // With no recognized join type the DTO keeps whatever join type it starts with.
            JoinDto oJoinDtoForThisClause = new JoinDto();
            Clause oJoinClause = joinClauses.get(iJoinClause);

            // join type
            String joinType = _parseCtx.getFlowModelFactory().getModelUtil()
                            .getParameterValue(oJoinClause.getParameters(), "KEY_JOIN_TYPE");

            // The match ignores case, so "Left" and "LEFT" both give "LEFT JOIN"; any other value
            // leaves the type unset.
            if (joinType != null) {
                if (joinType.compareToIgnoreCase("inner") == 0) {
                    oJoinDtoForThisClause.setJoinType("INNER JOIN");
                } else if (joinType.compareToIgnoreCase("left") == 0) {
                    oJoinDtoForThisClause.setJoinType("LEFT JOIN");
                } else if (joinType.compareToIgnoreCase("right") == 0) {
                    oJoinDtoForThisClause.setJoinType("RIGHT JOIN");
                } else if (joinType.compareToIgnoreCase("full") == 0) {
                    oJoinDtoForThisClause.setJoinType("FULL JOIN");
                }
            }

            // Join conditions sit two levels deep: each clause predicate is a container whose own
            // predicates are the individual conditions.
            List<Predicate> containerPredicates = oJoinClause.getPredicates();
            PredicateDto oConditionPredicateDto = null;
            for (int iContainerPredicate = 0; iContainerPredicate < containerPredicates.size(); iContainerPredicate++) {
                List<Predicate> conditionPredicates = containerPredicates.get(iContainerPredicate).getPredicates();

                for (int iconditionPredicate = 0; iconditionPredicate < conditionPredicates.size(); iconditionPredicate++) {
                    Predicate oPredicateJoinCondition = conditionPredicates.get(iconditionPredicate);

                    List<Operand> lOperandJoinConditions = oPredicateJoinCondition.getOperands();
                    // Only conditions with exactly two operands become equalities; others are
                    // ignored, and if none qualify the join keeps a null predicate.
                    if (lOperandJoinConditions.size() == 2) {
                        Operand oOperandLeftSideOfCondition = lOperandJoinConditions.get(0);
                        Operand oOperandRightSideOfCondition = lOperandJoinConditions.get(1);

                        Column oLeftColumn = oOperandLeftSideOfCondition.getColumn();
                        Column oRightColumn = oOperandRightSideOfCondition.getColumn();

                        TableDto leftTableDto = filterBuilder.getTableDtoForColumn(lInputTableDTO, oLeftColumn);
                        TableDto rightTableDto = filterBuilder.getTableDtoForColumn(lInputTableDTO, oRightColumn);

                        ColumnDto oLeftColumnDto = new ColumnDto.Builder(oLeftColumn.getLabel(), oLeftColumn.getName(),
                                        leftTableDto).build();

                        ColumnDto oRightColumnDto = new ColumnDto.Builder(oRightColumn.getLabel(),
                                        oRightColumn.getName(), rightTableDto).build();

                        // for the top most level
                        if (iconditionPredicate == 0 && iJoinClause == (joinClauses.size() - 1)) {
                            // The first clause handled is the last one, so its right side is the
                            // last input table, for example T3 when there are four inputs T0 to
                            // T3.
                            oJoinDtoForThisClause.setRightExpression(lInputTableDTO.get(lInputTableDTO.size() - 1));
                        } else if (iconditionPredicate == 0) {
                            // The right side is the join built one step earlier. With three
                            // clauses, clause 1 takes index 3-1-1-1=0 (the join for clause 2), and
                            // clause 0 takes index 3-1-0-1=1 (the join for clause 1), giving T0
                            // JOIN (T1 JOIN (T2 JOIN T3)).
                            oJoinDtoForThisClause
                                            .setRightExpression(lJoinDto.get(joinClauses.size() - 1 - iJoinClause - 1));
                        }

                        // the left side of each join is the input table at the clause's position
                        if (iconditionPredicate == 0) {
                            oJoinDtoForThisClause.setLeftExpression(lInputTableDTO.get(iJoinClause));
                        }

                        // Each condition becomes left = right, and the conditions are joined left
                        // to right, so a=b, c=d and e=f give ((a=b AND c=d) AND e=f).
                        PredicateDto oEqualToPredicateDto = Predicates.equalTo(oLeftColumnDto, oRightColumnDto);
                        if (oConditionPredicateDto == null) {
                            oConditionPredicateDto = oEqualToPredicateDto;
                        } else {
                            oConditionPredicateDto = Predicates.and(oConditionPredicateDto, oEqualToPredicateDto);
                        }

                    }
                }
            }
            // The combined condition covers every container of this clause.
            oJoinDtoForThisClause.setJoinPredicate(oConditionPredicateDto);

            lJoinDto.add(oJoinDtoForThisClause);
        }

        // The join for clause 0 is added last, so it is the outermost join and becomes the head.
        JoinDto oJoinDto = null;
        if (lJoinDto.size() > 0) {
            oJoinDto = lJoinDto.get(lJoinDto.size() - 1);
        }
        return oJoinDto;

    }

    /**
     * Prints the join type, both sides and separators to standard output; a side that is not a
     * TableDto is printed through its toString.
     */
    void printJoinDto(JoinDto oJoinDto) {
        System.out.println("-------------------------------------------------------------\n");
        System.out.println("Join Type is " + oJoinDto.getJoinType() + "\n");

        // A right side can be a nested JoinDto, so only table sides print their schema and name.
        if (oJoinDto.getLeftExpression() instanceof TableDto) {
            TableDto oLeftTableDto = (TableDto) oJoinDto.getLeftExpression();

            System.out.println("Left Table : Schema is " + oLeftTableDto.getSchema() + "Left Table name is "
                            + oLeftTableDto.getName() + "\n");

        } else {
            System.out.println("Something wrong with left expression " + oJoinDto.getLeftExpression().toString());
        }

        if (oJoinDto.getRightExpression() instanceof TableDto) {
            TableDto oRightTableDto = (TableDto) oJoinDto.getRightExpression();

            System.out.println("Right Table: Schema is " + oRightTableDto.getSchema() + "Right Table name is "
                            + oRightTableDto.getName() + "\n");

        } else {
            System.out.println("Something wrong with right expression " + oJoinDto.getRightExpression().toString());

        }

        PredicateDto joinPredicate = oJoinDto.getJoinPredicate();
        String joinPredicateString = joinPredicate.toString();
        System.out.println("-------------------------------------------------------------\n");

    }

    /**
     * Creates one TableDto per model input, in input order, from the input's parameters only.
     */
    private List<TableDto> createInputTableDtoObjects() {
        List<Input> oMTInputTables = _model.getInputs();

        List<TableDto> lInputTableDTO = new ArrayList<TableDto>(oMTInputTables.size());
        // lets take all the parameters
        for (int iInputTables = 0; iInputTables < oMTInputTables.size(); iInputTables++) {
            // only thing that matters is the list of parameters
            List<Parameter> lParameters = oMTInputTables.get(iInputTables).getParameters();

            String sSchema = "";
            String sTableName = "";

            // Parameter names match ignoring case; when a name repeats, the later value wins, and
            // a missing name leaves an empty string.
            for (int iParameters = 0; iParameters < lParameters.size(); iParameters++) {
                Parameter oParameter = lParameters.get(iParameters);
                if (oParameter.getName().compareToIgnoreCase("TableName") == 0) {
                    sTableName = oParameter.getValue();
                } else if (oParameter.getName().compareToIgnoreCase("Schema") == 0) {
                    sSchema = oParameter.getValue();
                }
            }

            // The schema is passed here as a plain string, while the output table in preGenerate
            // uses a SchemaDto.
            TableDto oTableDto = new TableDto.Builder(sTableName, sSchema).build();

            lInputTableDTO.add(oTableDto);
        }
        return lInputTableDTO;
    }

    /**
     * Returns the where predicate for the model predicates, or null when the list is null or
     * empty.
     */
    private PredicateDto getPredicateDto(List<Predicate> predicates, List<TableDto> lInputTableDTO,
                    Map<String, ColumnDto> columnDtoMapping) {
        // Only the first predicate is checked for a raw expression.
        if (predicates != null && predicates.size() > 0) {
            Predicate first = predicates.get(0);
            List<Parameter> params = first.getParameters();
            if ((null != params) && (params.size() > 0)) {
                // When the first parameter of the first predicate is a non-empty "expression", its
                // text is wrapped in parentheses and every other predicate is skipped.
                Parameter param = params.get(0);
                // a plain expression parameter is used as-is instead of building the filter from the predicates
                if ("expression".equals(param.getName())) {
                    String expression = param.getValue();
                    if (expression != null && expression.length() > 0) {
                        return Predicates.parens(new StringExpressionDto(expression));
                    }
                }
            }
            // Otherwise the filter builder builds the whole predicate list against the input
            // tables, using the instance column mapping rather than the columnDtoMapping argument.
            return filterBuilder.getFilterCode(predicates, lInputTableDTO, _columnDtoMapping);
        }
        return null;
    }

    /**
     * A null type returns null without building the map; a name that is not in the map also
     * returns null, which the caller logs and skips.
     */
    private Integer getAggregateType(String type) {
        if (null == type)
            return null;

        // A new map is built on every call.
        Map<String, Integer> aggMap = getAggregateTypeMap();
        return aggMap.get(type);
    }

    /**
     * Returns a new read-only map from aggregate name to integer code, in insertion order; callers
     * cannot change it.
     */
    public static Map<String, Integer> getAggregateTypeMap() {
        LinkedHashMap<String, Integer> aggregateNameMap = new LinkedHashMap<String, Integer>();

        // slap in the default types
        aggregateNameMap.put("SUM", Integer.valueOf(1));
        aggregateNameMap.put("AVG", Integer.valueOf(2));
        aggregateNameMap.put("MIN", Integer.valueOf(3));
        aggregateNameMap.put("MAX", Integer.valueOf(4));
        aggregateNameMap.put("MEAN", Integer.valueOf(5));
        aggregateNameMap.put("N", Integer.valueOf(6));
        aggregateNameMap.put("COUNT", Integer.valueOf(7));
        aggregateNameMap.put("COUNT_DISTINCT", Integer.valueOf(21));

        aggregateNameMap.put("FREQ", Integer.valueOf(8));
        aggregateNameMap.put("CSS", Integer.valueOf(9));
        aggregateNameMap.put("CV", Integer.valueOf(10));
        aggregateNameMap.put("MEDIAN", Integer.valueOf(11));
        aggregateNameMap.put("NMISS", Integer.valueOf(12));
        aggregateNameMap.put("PRT", Integer.valueOf(13));
        aggregateNameMap.put("RANGE", Integer.valueOf(14));
        aggregateNameMap.put("STD", Integer.valueOf(15));
        aggregateNameMap.put("STDERR", Integer.valueOf(16));
        aggregateNameMap.put("SUMWGT", Integer.valueOf(17));
        aggregateNameMap.put("T", Integer.valueOf(18));
        aggregateNameMap.put("USS", Integer.valueOf(19));
        aggregateNameMap.put("VAR", Integer.valueOf(20));

        // just used for parsing
        aggregateNameMap.put("GROUP_BY", Integer.valueOf(100));

        // The read-only wrapper makes any put by a caller throw UnsupportedOperationException.
        return Collections.unmodifiableMap(aggregateNameMap);
    }

}
