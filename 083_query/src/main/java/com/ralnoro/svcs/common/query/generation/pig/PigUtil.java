/*
 * Builds and renders Pig Latin for a data selection. populatePigOps turns a selection or set
 * operation into an ordered list of PigOpDto operations. As each operation writes a new relation,
 * the alias methods record which alias now holds which data sources, in two maps kept in step:
 * source to alias and alias to sources. The render methods then name columns, constants,
 * aggregates and sort items against that state. The alias counter and maps only grow or get
 * overwritten within one instance, so one instance serves one script.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.generation.sql.TableTool;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.ExpressionTypes;
import com.ralnoro.svcs.common.query.model.PigOpDto;
import com.ralnoro.svcs.common.query.model.PigOpDto.Operation;
import com.ralnoro.svcs.common.query.model.PigSchemaDto;
import com.ralnoro.svcs.common.query.model.PigTableDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.SetOperationDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Renders Pig Latin. A Pig script is a chain of relations: each operation reads the current
 * relation (its alias) and writes a new one, so this util keeps, for each data source, the alias of
 * the relation that holds it now.
 */
public class PigUtil extends AbstractRenderingUtil {

    /**
     * Aggregation type codes mapped to Pig functions; codes 2 and 5 both give AVG, 6 and 7 both
     * give COUNT, and a code outside 1 to 7 gives null.
     */
    private static final Map<Integer, String> AGGREGATES = new LinkedHashMap<Integer, String>();

    static {
        AGGREGATES.put(1, "SUM");
        AGGREGATES.put(2, "AVG");
        AGGREGATES.put(3, "MIN");
        AGGREGATES.put(4, "MAX");
        AGGREGATES.put(5, "AVG");
        AGGREGATES.put(6, "COUNT");
        AGGREGATES.put(7, "COUNT");
    }

    /**
     * Each data source mapped to the alias of the relation that holds it now; later operations
     * overwrite the entry, so it names the latest relation recorded for that source.
     */
    private final Map<DataSourceDtoInterface, String> table2AliasMap = new LinkedHashMap<DataSourceDtoInterface, String>();
    /**
     * The reverse direction: each alias mapped to the sources its relation holds, written together
     * with table2AliasMap by insertNewAlias, addSubQueryAlias and updateTableMap.
     */
    private final Map<String, List<DataSourceDtoInterface>> alias2DataSources = new LinkedHashMap<String, List<DataSourceDtoInterface>>();
    private final Map<String, String> groupedTable = new LinkedHashMap<String, String>();
    private final Map<DataSourceDtoInterface, String> filterDataSourcesMap = new LinkedHashMap<DataSourceDtoInterface, String>();
    /**
     * Empty until the first newTableAlias call.
     */
    private String currentTableAlias = "";
    /**
     * Counts aliases handed out; it is pre-incremented, so the first alias is A1, the next A2, and
     * none repeats within an instance.
     */
    private int aliasCount = 0;

    public PigUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect,
            String contextType, ContextHelperInterface contextHelper, ContextHelperManagerInterface contextHelperManager,
            TemplateManagerInterface templateManager, DialectManagerInterface dialectManager) {
        super(codeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager,
                dialectManager);
    }

    // ---------------------------------------------------------------- relations and aliases

    public Map<DataSourceDtoInterface, String> getTable2AliasMap() {
        return table2AliasMap;
    }

    /**
     * @return the aliases of grouped relations mapped to the aliases they were grouped from
     */
    public Map<String, String> getGroupedTable() {
        return groupedTable;
    }

    public Map<DataSourceDtoInterface, String> getFilterDataSourcesMap() {
        return filterDataSourcesMap;
    }

    public String getCurrentTableAlias() {
        return currentTableAlias;
    }

    /**
     * Starts a new relation.
     *
     * @return its alias, which is now the current one
     */
    public String newTableAlias() {
        currentTableAlias = "A" + (++aliasCount);
        return currentTableAlias;
    }

    /**
     * Starts a new relation that holds the data source.
     */
    public void insertNewAlias(DataSourceDtoInterface dataSource) {
        String alias = newTableAlias();
        // Replaces any earlier alias of the source, so the source now belongs to the new relation;
        // keys are matched by the data source's equals and hashCode.
        table2AliasMap.put(dataSource, alias);
        List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();
        dataSources.add(dataSource);
        alias2DataSources.put(alias, dataSources);
    }

    /**
     * Records that the relation of the alias holds the data source (the result of a sub-query).
     */
    public void addSubQueryAlias(String alias, DataSourceDtoInterface dataSource) {
        // Reuses the given alias instead of starting a relation, and adds the source to its list
        // at most once.
        table2AliasMap.put(dataSource, alias);
        List<DataSourceDtoInterface> dataSources = alias2DataSources.get(alias);
        if (dataSources == null) {
            dataSources = new ArrayList<DataSourceDtoInterface>();
            alias2DataSources.put(alias, dataSources);
        }
        if (!dataSources.contains(dataSource)) {
            dataSources.add(dataSource);
        }
    }

    /**
     * @return the alias of the relation that now holds what the given alias held
     */
    public String getTableAlias(String alias) {
        List<DataSourceDtoInterface> dataSources = alias2DataSources.get(alias);
        if (dataSources != null && !dataSources.isEmpty()) {
            // Follows the first source of the alias to the relation that holds it now: if
            // insertNewAlias(t) gave A1 and updateTableMap later moved t to A3, getTableAlias(A1)
            // returns A3. An unknown alias, an empty list or an unmapped source returns the alias
            // unchanged.
            String current = table2AliasMap.get(dataSources.get(0));
            if (current != null) {
                return current;
            }
        }
        return alias;
    }

    public List<DataSourceDtoInterface> getDataSourcesFor(String alias) {
        List<DataSourceDtoInterface> dataSources = alias2DataSources.get(alias);
        // A copy, so callers can change it without touching the map; an unknown alias gives an
        // empty list.
        return (dataSources == null) ? new ArrayList<DataSourceDtoInterface>() : new ArrayList<DataSourceDtoInterface>(dataSources);
    }

    public List<DataSourceDtoInterface> getDataSourcesFor(List<String> aliases) {
        List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();
        for (String alias : aliases) {
            // Merges the sources of all aliases, each once, in first-seen order.
            addAdditionalDataSources(dataSources, getDataSourcesFor(alias));
        }
        return dataSources;
    }

    /**
     * Adds to the list the data sources of the other list that it does not hold yet.
     */
    public void addAdditionalDataSources(List<DataSourceDtoInterface> dataSources, List<DataSourceDtoInterface> moreDataSources) {
        for (DataSourceDtoInterface dataSource : moreDataSources) {
            if (!dataSources.contains(dataSource)) {
                dataSources.add(dataSource);
            }
        }
    }

    /**
     * Records that the relation of the new alias now holds the affected data sources.
     */
    public void updateTableMap(Map<DataItemDto, String> columnAliasesMap, Map<DataItemDto, String> selectItemStringsMap,
            String outAlias, List<DataSourceDtoInterface> affectedDataSources, PigOpDto pigOpDto) {
        // Points every affected source at the new alias and gives the new alias a copy of the
        // list. Entries of older aliases stay, so getTableAlias on an old alias whose first source
        // was affected now leads to outAlias.
        for (DataSourceDtoInterface dataSource : affectedDataSources) {
            table2AliasMap.put(dataSource, outAlias);
        }
        alias2DataSources.put(outAlias, new ArrayList<DataSourceDtoInterface>(affectedDataSources));
    }

    public void getFilterDataSources(Map<DataSourceDtoInterface, String> filterSources, PredicateDto predicate) throws ServiceException {
        // Fills the map passed in, by way of a PigFindFilterDataSources working on this util.
        new PigFindFilterDataSources(this).getFilterDataSources(filterSources, predicate);
    }

    // ---------------------------------------------------------------- rendering

    /**
     * Renders the template of one operation, from the dialect's folder or else from the default one.
     */
    public String renderOperation(String templateName, TemplateContextInterface templateContext) throws ServiceException {
        RenderingDialect dialect = getRenderingDialect();
        // Looks under the dialect's prefix first and the default prefix second, so a dialect
        // template of the same name takes precedence over the default one. The result is trimmed
        // so whitespace and line breaks around a template do not leak into the script.
        return getTemplateManager().getSubstitutedContent(
                getTemplateManager().loadTemplateWithLookThrough(dialect.getPrefix() + templateName, dialect.getDefaultPrefix() + templateName),
                templateContext).trim();
    }

    /**
     * Describes a table for its LOAD: its path, the load function and the field definitions of its
     * schema.
     */
    public PigTableTool getTableTool(String schemaName, DataSourceDtoInterface dataSource, String alias) {
        String name = dataSource.getName();
        // The path defaults to the bare name; with a schema path /data and name sales it becomes
        // /data/sales, and /data/ gives the same result since no second slash is added.
        String path = name;
        String loadFunction = "PigStorage()";
        String tableDef = null;
        // Only a TableDto carries a schema; any other source keeps the name as path and
        // PigStorage() as load function.
        SchemaDto schema = (dataSource instanceof TableDto) ? ((TableDto) dataSource).getSchema() : null;
        if (schema instanceof PigSchemaDto) {
            PigSchemaDto pigSchema = (PigSchemaDto) schema;
            if (pigSchema.getPath() != null) {
                path = pigSchema.getPath() + (pigSchema.getPath().endsWith("/") ? "" : "/") + name;
            }
            // An explicit load function wins over a delimiter; a delimiter | alone gives
            // PigStorage('|').
            if (pigSchema.getLoadFunction() != null) {
                loadFunction = pigSchema.getLoadFunction();
            } else if (pigSchema.getDelimiter() != null) {
                loadFunction = "PigStorage('" + pigSchema.getDelimiter() + "')";
            }
        }
        if (dataSource instanceof PigTableDto) {
            // Field definitions come only from a PigTableDto; for other sources they stay null.
            tableDef = ((PigTableDto) dataSource).getTableDefinition();
        }
        return new PigTableTool(schemaName, name, path, alias, loadFunction, tableDef);
    }

    @Override
    protected String getAggregateName(int aggType) {
        return AGGREGATES.get(aggType);
    }

    /**
     * A column is named as it is: Pig resolves it in the current relation.
     */
    @Override
    protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap) {
        return columnDto.getName();
    }

    @Override
    protected String renderConstantExpression(ConstantExpressionDto constantExpr) {
        String value = constantExpr.getValue();
        if (constantExpr.getExpressionType() == ExpressionTypes.CHARACTER || constantExpr.getExpressionType() == ExpressionTypes.DATE
                || constantExpr.getExpressionType() == ExpressionTypes.DATETIME) {
            // Character, date and datetime values go in single quotes. Backslashes are escaped
            // before quotes, so the backslashes added for quotes are not doubled again: O'Brien
            // becomes 'O\'Brien'. Other types are written as they are.
            return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
        }
        return value;
    }

    @Override
    protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap,
            String aggregateFunction) {
        String column = renderColumn(columnDto, tableMap);
        // An empty aggregate leaves the bare column; SUM with column amount gives SUM(amount).
        return aggregateFunction.isEmpty() ? column : aggregateFunction + "(" + column + ")";
    }

    @Override
    public String renderSubquery(DataSelectionDto subquery) throws ServiceException {
        RenderingDialect dialect = getRenderingDialect();
        // Nested selections render through the select.vm template with this dialect's prefixes.
        return renderSubquery(subquery, dialect.getDefaultPrefix(), dialect.getPrefix(), "select.vm");
    }

    @Override
    public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources, Map<DataSourceDtoInterface, String> tableMap) {
        List<TableTool> tables = new ArrayList<TableTool>();
        // One table tool per entry of tableMap, in its iteration order, each with the entry's
        // alias and no schema name.
        for (Map.Entry<DataSourceDtoInterface, String> entry : tableMap.entrySet()) {
            tables.add(getTableTool(null, entry.getKey(), entry.getValue()));
        }
        return tables;
    }

    /**
     * @return the group-by items of the selection, as the columns to group by
     */
    public List<String> getGroupingCols(Map<DataSourceDtoInterface, String> tableMap, DataSelectionDto dataSelectionDto) throws ServiceException {
        List<String> groupingCols = new ArrayList<String>();
        for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
            // Aggregation type 100 marks a group-by item here; only those items are rendered as
            // grouping columns, in selection order.
            if (dataItem.getAggregationType() == 100) {
                groupingCols.add(renderExpression(dataItem, tableMap));
            }
        }
        return groupingCols;
    }

    /**
     * Renders the columns of a FOREACH over a grouped relation: a group-by item is the group key
     * (group, or group.column when there are several), an aggregate works on the bag of the
     * relation that was grouped, and each is named by its alias.
     */
    public List<String> renderGroupedColumExprs(String currentAlias, PigOpDto pigOpDto, Map<DataItemDto, String> dataItemDtoAggrs,
            Map<String, String> groupedTable, Map<DataItemDto, String> columnAliasesMap, Map<DataItemDto, String> selectItemStringsMap)
            throws ServiceException {
        String groupedAlias = groupedTable.get(currentAlias);
        // Counts the group-by items first, since Pig names a single group key group while several
        // keys form a tuple read as group.column.
        int keys = 0;
        for (DataItemDto dataItem : dataItemDtoAggrs.keySet()) {
            if (dataItem.getAggregationType() == 100) {
                keys++;
            }
        }
        List<String> renderedCols = new ArrayList<String>();
        for (Map.Entry<DataItemDto, String> entry : dataItemDtoAggrs.entrySet()) {
            DataItemDto dataItem = entry.getKey();
            String expression = renderExpression(dataItem, table2AliasMap);
            String rendered;
            if (dataItem.getAggregationType() == 100) {
                // Grouping by region alone gives group AS region; grouping by region and year
                // gives group.region AS region and group.year AS year, the expression serving as
                // alias when none is set.
                rendered = (keys == 1) ? "group" : "group." + expression;
            } else if (!entry.getValue().isEmpty()) {
                // An aggregate reads the bag of the relation that was grouped: SUM, grouped alias
                // A2 and column amount give SUM(A2.amount).
                rendered = entry.getValue() + "(" + groupedAlias + "." + expression + ")";
            } else {
                rendered = expression;
            }
            String alias = columnAliasesMap.get(dataItem);
            if (alias == null || alias.isEmpty()) {
                // A key without an alias is named by its expression; any other item without an
                // alias gets no AS clause.
                alias = (dataItem.getAggregationType() == 100) ? expression : null;
            }
            renderedCols.add(alias == null ? rendered : rendered + " AS " + alias);
        }
        return renderedCols;
    }

    /**
     * @return the sort items in their sort order, each with its direction
     */
    public List<String> getSortOrderStatements(TreeMap<Integer, DataItemDto> sortOrder) throws ServiceException {
        List<String> statements = new ArrayList<String>();
        // TreeMap iterates by ascending key, so the key is the sort position; a null direction
        // leaves just the expression, otherwise the result reads, for example, amount DESC.
        for (DataItemDto dataItem : sortOrder.values()) {
            String direction = dataItem.getSortDirection();
            statements.add(renderExpression(dataItem, table2AliasMap) + (direction == null ? "" : " " + direction));
        }
        return statements;
    }

    // ---------------------------------------------------------------- operations of a selection

    /**
     * Derives the Pig operations of a data selection: load its sources, join them, filter, group,
     * project, make distinct, order and limit.
     */
    public List<PigOpDto> populatePigOps(DataSelectionDto dataSelectionDto) throws ServiceException {
        List<PigOpDto> ops = new ArrayList<PigOpDto>();
        // Nested selections among the gathered sources are not loaded; the single LOAD operation
        // holding all other sources is always the first operation, even when it holds none.
        List<DataSourceDtoInterface> sources = new ArrayList<DataSourceDtoInterface>(gatherDataSources(dataSelectionDto).keySet());
        PigOpDto.Builder load = new PigOpDto.Builder(Operation.LOAD);
        for (DataSourceDtoInterface source : sources) {
            if (!(source instanceof DataSelectionDto)) {
                load.addDataSource(source);
            }
        }
        ops.add(load.build());
        // Operations are added in script order; each later one works on the relation the earlier
        // ones produced.
        if (dataSelectionDto.getJoinHead() != null) {
            ops.add(new PigOpDto.Builder(Operation.JOIN, dataSelectionDto.getJoinHead()).build());
        }
        if (dataSelectionDto.getWherePredicate() != null) {
            ops.add(new PigOpDto.Builder(Operation.FILTER, dataSelectionDto.getWherePredicate()).build());
        }
        boolean grouped = false;
        for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
            // Any nonzero aggregation type, group-by items (100) included, makes the selection
            // grouped.
            grouped |= dataItem.getAggregationType() != 0;
        }
        if (grouped) {
            ops.add(new PigOpDto.Builder(Operation.GROUP, dataSelectionDto.getSelectedDataItems()).build());
        }
        if (!dataSelectionDto.getSelectedDataItems().isEmpty()) {
            ops.add(new PigOpDto.Builder(Operation.FOREACH, dataSelectionDto.getSelectedDataItems()).build());
        }
        if (dataSelectionDto.isDistinct()) {
            ops.add(new PigOpDto.Builder(Operation.DISTINCT).build());
        }
        // ORDER is added when getSortOrder finds any sort item, and it carries all selected items.
        if (!getSortOrder(dataSelectionDto).isEmpty()) {
            ops.add(new PigOpDto.Builder(Operation.ORDER, dataSelectionDto.getSelectedDataItems()).build());
        }
        // A max rows of zero or below means no LIMIT; 10 gives a LIMIT of 10.
        if (dataSelectionDto.getMaxRows() > 0) {
            ops.add(new PigOpDto.Builder(Operation.LIMIT).setLimit(dataSelectionDto.getMaxRows()).build());
        }
        return ops;
    }

    /**
     * Derives the operations of a set operation: those of its first selection, then for each
     * further selection its operations and a UNION of the relations so far.
     */
    public List<PigOpDto> populatePigOps(SetOperationDto setOperationDto) throws ServiceException {
        // A copy of the first selection's operations; a null list of further selections leaves
        // just those.
        List<PigOpDto> ops = new ArrayList<PigOpDto>(populatePigOps(setOperationDto.getStartDataSelection()));
        if (setOperationDto.getNextDataSelections() != null) {
            for (DataSelectionDto next : setOperationDto.getNextDataSelections()) {
                ops.addAll(populatePigOps(next));
                // Each further selection, itself a data source, is named as the UNION's input
                // after its own operations.
                ops.add(new PigOpDto.Builder(Operation.UNION, (DataSourceDtoInterface) next).build());
            }
        }
        return ops;
    }
}
