/*
 * Renders the code of one generation request for one dialect and context type. renderQuery loads
 * the request's template and lets the request's context helper fill the context, passing this util
 * along so the helper can call the public renderers here. It then substitutes the template and
 * formats the result when asked. Data sources are gathered into an insertion-ordered map and given
 * aliases, and that alias map is passed as tableMap through the column, data item, predicate and
 * join renderers, which recurse over the operand tree. Nested selections go through
 * renderSubquery, which builds a sub-request and uses the context type's data selection helper.
 */
package com.ralnoro.svcs.common.query.generation.generators;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.core.BinaryPredicateDto;
import com.ralnoro.svcs.common.query.core.CompoundPredicateDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.TernaryPredicateDto;
import com.ralnoro.svcs.common.query.core.UnaryPredicateDto;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.generation.sql.TableTool;
import com.ralnoro.svcs.common.query.model.CalculatedExpressionDto;
import com.ralnoro.svcs.common.query.model.CaseExpressionDto;
import com.ralnoro.svcs.common.query.model.CatalogDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.ExpressionTypes;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.JoinDto;
import com.ralnoro.svcs.common.query.model.JoinNodeInterface;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StatementDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.ValuesDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Renders one generation request: the request's template with the context its helper fills, and
 * the pieces of code the helpers and templates ask for (tables, columns, data items, predicates,
 * joins, literals). Subclasses render the pieces that differ between languages.
 */
public abstract class AbstractRenderingUtil {

    /**
     * The collaborators are fixed per instance. Nested selections get their own wrapper but are
     * rendered with this same util, so they share its dialect, template manager and helpers.
     */
    private final CodeGeneratorInterface codeGenerator;
    private final ClientGenerationWrapperDto codeGenWrapper;
    private final RenderingDialect renderingDialect;
    /**
     * The key under which contextHelperManager holds the helper that renders nested data
     * selections.
     */
    private final String contextType;
    /**
     * May be null; renderQuery then substitutes the template with a context that no helper has
     * filled.
     */
    private final ContextHelperInterface contextHelper;
    private final ContextHelperManagerInterface contextHelperManager;
    private final TemplateManagerInterface templateManager;
    private final DialectManagerInterface dialectManager;

    public AbstractRenderingUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper,
            RenderingDialect renderingDialect, String contextType, ContextHelperInterface contextHelper,
            ContextHelperManagerInterface contextHelperManager, TemplateManagerInterface templateManager,
            DialectManagerInterface dialectManager) {
        this.codeGenerator = codeGenerator;
        this.codeGenWrapper = codeGenWrapper;
        this.renderingDialect = renderingDialect;
        this.contextType = contextType;
        this.contextHelper = contextHelper;
        this.contextHelperManager = contextHelperManager;
        this.templateManager = templateManager;
        this.dialectManager = dialectManager;
    }

    // ---------------------------------------------------------------- the language's own pieces

    /**
     * @return the function name of an aggregation type, or null when the type is no aggregation
     */
    protected abstract String getAggregateName(int aggType) throws ServiceException;

    /**
     * tableMap maps each data source to its alias, as built by createAliasMap.
     */
    protected abstract String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap)
            throws ServiceException;

    protected abstract String renderConstantExpression(ConstantExpressionDto constantExpr) throws ServiceException;

    /**
     * Renders a data item whose expression is a column, wrapped in its aggregate function (empty for
     * none).
     */
    protected abstract String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto,
            Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException;

    /**
     * Called for nested selections found while gathering sources, rendering operands and rendering
     * join sides; each of these paths renders the selection again.
     */
    protected abstract String renderSubquery(DataSelectionDto subquery) throws ServiceException;

    /**
     * @return one table tool per entry of the alias map, for the FROM clause
     */
    public abstract List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources,
            Map<DataSourceDtoInterface, String> tableMap) throws ServiceException;

    /**
     * Formats generated code; the code stays as it is unless the language has a formatter.
     */
    public String formatCode(String unformatted, int lineLimit) {
        return unformatted;
    }

    // ---------------------------------------------------------------- templates

    /**
     * Renders the named template, taken from the prefix folder or else from the default prefix
     * folder, with the context that the request's context helper fills.
     */
    public String renderQuery(String templateName, String prefix, String defaultPrefix, boolean formatCode, int lineLimit)
            throws ServiceException {
        // The prefixes are concatenated as given, so they must end with a slash. With prefix
        // "sql/hiveql/", default prefix "sql/" and template "x.vm", "sql/hiveql/x.vm" is tried
        // before "sql/x.vm".
        TemplateInterface template = templateManager.loadTemplateWithLookThrough(prefix + templateName, defaultPrefix + templateName);
        TemplateContextInterface context = templateManager.createTemplateContext();
        if (contextHelper != null) {
            // This util is passed as the helper's extra argument, which ContextHelperInterface
            // expects first.
            contextHelper.populateContext(context, codeGenerator, codeGenWrapper, this);
        }
        String code = templateManager.getSubstitutedContent(template, context);
        // Formatting runs only when formatCode is set; what formatCode does with lineLimit is up
        // to the subclass.
        return formatCode ? formatCode(code, lineLimit) : code;
    }

    /**
     * Renders an action of the request with the given helper; the context also holds the tag.
     */
    public String renderAction(ClientGenerationWrapperDto codeGenWrapper, ContextHelperInterface contextHelper,
            String defaultTemplatePath, String requestedTemplatePath, String templateName, String tag) throws ServiceException {
        // The requested path is tried first and the default path second, even though the default
        // comes first in the parameters. The result is never formatted here.
        TemplateInterface template = templateManager.loadTemplateWithLookThrough(requestedTemplatePath + templateName,
                defaultTemplatePath + templateName);
        TemplateContextInterface context = templateManager.createTemplateContext();
        // The tag is put before the helper runs, so it is already in the context while the helper
        // fills it.
        context.put("tag", tag);
        if (contextHelper != null) {
            // The helper receives the given wrapper, not this util's own, together with this util,
            // so a nested render shares the outer request's collaborators.
            contextHelper.populateContext(context, codeGenerator, codeGenWrapper, this);
        }
        return templateManager.getSubstitutedContent(template, context);
    }

    /**
     * Renders a data selection nested in this request with the template of the given name, filled by
     * the helper of data selections for this context type.
     */
    protected String renderSubquery(DataSelectionDto subquery, String defaultTemplatePath, String requestedTemplatePath,
            String templateName) throws ServiceException {
        // The sub-request reuses the outer communication dto, so the same connection type applies.
        // Formatting is switched off in its wrapper because its text goes inside the outer code.
        ClientGenerationWrapperDto subWrapper = new ClientGenerationWrapperDto();
        subWrapper.setCommunicationDto(codeGenWrapper.getCommunicationDto());
        subWrapper.setActionDto(subquery);
        subWrapper.setFormatCode(false);
        // The helper is looked up by DataSelectionDto's class name under this util's context type.
        // When none is registered, get returns null and renderAction renders the template with
        // only the tag in the context.
        ContextHelperInterface helper = contextHelperManager.getContextHelperMapping(contextType).get(DataSelectionDto.class.getName());
        // The context's tag is "subquery". trim drops the template's leading and trailing
        // whitespace, such as a final newline, before callers wrap the text in parentheses.
        return renderAction(subWrapper, helper, defaultTemplatePath, requestedTemplatePath, templateName, "subquery").trim();
    }

    /**
     * Renders a literal with the template of its expression type, such as "character.vm", taken from
     * the requested folder or else from the default folder.
     */
    protected String renderConstantExpression(ConstantExpressionDto constantExpr, String defaultPath, String requestedPath)
            throws ServiceException {
        // A CHARACTER constant uses "character.vm", and the DATE, TIME and DATETIME types use
        // their own templates. Any other expression type falls back to "numeric.vm".
        String templateName = expressionTypeName(constantExpr.getExpressionType()) + ".vm";
        TemplateInterface template = templateManager.loadTemplateWithLookThrough(requestedPath + templateName, defaultPath + templateName);
        TemplateContextInterface context = templateManager.createTemplateContext();
        // Templates see both the raw value and the whole constant dto.
        context.put("value", constantExpr.getValue());
        context.put("constant", constantExpr);
        return templateManager.getSubstitutedContent(template, context).trim();
    }

    private static String expressionTypeName(int expressionType) {
        switch (expressionType) {
        case ExpressionTypes.CHARACTER:
            return "character";
        case ExpressionTypes.DATE:
            return "date";
        case ExpressionTypes.TIME:
            return "time";
        case ExpressionTypes.DATETIME:
            return "datetime";
        default:
            return "numeric";
        }
    }

    /**
     * Each call returns a new context from the template manager, not one that a helper has filled.
     */
    public TemplateContextInterface getTemplateContext() {
        return templateManager.createTemplateContext();
    }

    // ---------------------------------------------------------------- data sources and aliases

    /**
     * Gathers the data sources of a selection: the tables of its joins in join order, its input
     * table, and the sources of its data items and predicates. A nested data selection is mapped to
     * its rendered code, a table to null.
     */
    public Map<DataSourceDtoInterface, String> gatherDataSources(DataSelectionDto dataSelectionDto) throws ServiceException {
        // The LinkedHashMap keeps first-seen order: join tables first, then the input table, then
        // the sources of the selected items, the WHERE predicate and the HAVING predicate.
        // createAliasMap numbers aliases in that order.
        Map<DataSourceDtoInterface, String> dataSources = new LinkedHashMap<DataSourceDtoInterface, String>();
        // A null join head adds nothing, since null is neither a JoinDto nor a data source.
        gatherJoinNode(dataSources, dataSelectionDto.getJoinHead());
        if (dataSelectionDto.getInTable() != null) {
            addDataSource(dataSources, dataSelectionDto.getInTable());
        }
        if (dataSelectionDto.getSelectedDataItems() != null) {
            for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
                gatherOperand(dataSources, dataItem);
            }
        }
        // Null predicates fall through every instanceof test in gatherOperand and add nothing.
        gatherOperand(dataSources, dataSelectionDto.getWherePredicate());
        gatherOperand(dataSources, dataSelectionDto.getHavingPredicate());
        return dataSources;
    }

    /**
     * The left subtree is walked before the right, so for (A join B) join C the order is A, B, C.
     */
    private void gatherJoinNode(Map<DataSourceDtoInterface, String> dataSources, JoinNodeInterface node) throws ServiceException {
        if (node instanceof JoinDto) {
            gatherJoinNode(dataSources, ((JoinDto) node).getLeftExpression());
            gatherJoinNode(dataSources, ((JoinDto) node).getRightExpression());
        } else if (node instanceof DataSourceDtoInterface) {
            addDataSource(dataSources, (DataSourceDtoInterface) node);
        }
    }

    private void addDataSource(Map<DataSourceDtoInterface, String> dataSources, DataSourceDtoInterface dataSource)
            throws ServiceException {
        // A source seen again keeps its first position and its code, so a nested selection is
        // rendered once per gathering. Matching uses the dtos' equals and hashCode as map keys.
        if (!dataSources.containsKey(dataSource)) {
            // Nested selections are rendered at this point, so the map carries their code; tables
            // map to null.
            String code = (dataSource instanceof DataSelectionDto) ? renderSubquery((DataSelectionDto) dataSource) : null;
            dataSources.put(dataSource, code);
        }
    }

    /**
     * Operand types not tested here, such as constants, string expressions and value lists, add no
     * source.
     */
    private void gatherOperand(Map<DataSourceDtoInterface, String> dataSources, Object operand) throws ServiceException {
        if (operand instanceof ColumnDtoInterface) {
            // A column with no data source adds nothing.
            DataSourceDtoInterface dataSource = ((ColumnDtoInterface) operand).getDataSource();
            if (dataSource != null) {
                addDataSource(dataSources, dataSource);
            }
        } else if (operand instanceof DataItemDto) {
            gatherOperand(dataSources, ((DataItemDto) operand).getExpression());
        } else if (operand instanceof CompoundPredicateDto) {
            for (PredicateDto p : ((CompoundPredicateDto) operand).getPredicates()) {
                gatherOperand(dataSources, p);
            }
        } else if (operand instanceof BinaryPredicateDto) {
            gatherOperand(dataSources, ((BinaryPredicateDto) operand).getOperand1());
            // A data selection as the second operand is not added as a source, so it is neither
            // rendered here nor given an alias; renderOperand renders it inline in parentheses.
            if (!(((BinaryPredicateDto) operand).getOperand2() instanceof DataSelectionDto)) {
                gatherOperand(dataSources, ((BinaryPredicateDto) operand).getOperand2());
            }
        } else if (operand instanceof UnaryPredicateDto) {
            gatherOperand(dataSources, ((UnaryPredicateDto) operand).getOperand());
        } else if (operand instanceof TernaryPredicateDto) {
            gatherOperand(dataSources, ((TernaryPredicateDto) operand).getOperand1());
            gatherOperand(dataSources, ((TernaryPredicateDto) operand).getOperand2());
            gatherOperand(dataSources, ((TernaryPredicateDto) operand).getOperand3());
        } else if (operand instanceof NotDto) {
            gatherOperand(dataSources, ((NotDto) operand).getPredicate());
        } else if (operand instanceof ParensDto) {
            gatherOperand(dataSources, ((ParensDto) operand).getOperand());
        } else if (operand instanceof LikeDto) {
            gatherOperand(dataSources, ((LikeDto) operand).getOperand());
        } else if (operand instanceof NotLikeDto) {
            gatherOperand(dataSources, ((NotLikeDto) operand).getOperand());
        } else if (operand instanceof ContainsDto) {
            gatherOperand(dataSources, ((ContainsDto) operand).getOperand());
        } else if (operand instanceof MatchesDto) {
            gatherOperand(dataSources, ((MatchesDto) operand).getOperand());
        } else if (operand instanceof FunctionExpressionDto && ((FunctionExpressionDto) operand).getFunctionArgs() != null) {
            for (OperandDtoInterface arg : ((FunctionExpressionDto) operand).getFunctionArgs()) {
                gatherOperand(dataSources, arg);
            }
        } else if (operand instanceof CalculatedExpressionDto) {
            gatherOperand(dataSources, ((CalculatedExpressionDto) operand).getOperand1());
            gatherOperand(dataSources, ((CalculatedExpressionDto) operand).getOperand2());
        } else if (operand instanceof CaseExpressionDto) {
            for (PredicateDto p : ((CaseExpressionDto) operand).getWhenPredicates()) {
                gatherOperand(dataSources, p);
            }
            for (OperandDtoInterface o : ((CaseExpressionDto) operand).getThenOperands()) {
                gatherOperand(dataSources, o);
            }
            gatherOperand(dataSources, ((CaseExpressionDto) operand).getElseOperand());
        }
    }

    /**
     * Gives each data source an alias: the table's own alias, or t1, t2... in order.
     */
    public Map<DataSourceDtoInterface, String> createAliasMap(Set<DataSourceDtoInterface> dataSources) {
        // Aliases are given in the set's iteration order; with the key set of gatherDataSources'
        // map, that is first-seen order.
        Map<DataSourceDtoInterface, String> aliases = new LinkedHashMap<DataSourceDtoInterface, String>();
        int n = 1;
        for (DataSourceDtoInterface dataSource : dataSources) {
            String alias = (dataSource instanceof TableDto) ? ((TableDto) dataSource).getAlias() : null;
            // A table's own alias is kept unless it is blank or already taken; otherwise the next
            // unused tN is used. n only grows, so a number passed over is not reused. Example: A
            // with alias "t1", B with no alias, and C with alias "t1" get t1, t2 and t3.
            if (alias == null || alias.trim().isEmpty() || aliases.containsValue(alias)) {
                do {
                    alias = "t" + n++;
                } while (aliases.containsValue(alias));
            }
            aliases.put(dataSource, alias);
        }
        return aliases;
    }

    // ---------------------------------------------------------------- tables

    protected String renderTableName(TableDto tableDto) {
        return renderTableName(tableDto, getRenderingDialect());
    }

    /**
     * Renders a table as libref.name or catalog.schema.name; the name is quoted by the dialect when
     * one is given.
     */
    public static String renderTableName(TableDto tableDto, RenderingDialect dialect) {
        String name = tableDto.getName();
        // Without a dialect the name is used unquoted.
        String quotedName = (dialect == null) ? name : dialect.getQuotedIdentifier(name);
        SchemaDto schema = tableDto.getSchema();
        String qualifier = null;
        // A libref schema gives libref.name. Other schemas give catalog.schema.name, or
        // schema.name when there is no catalog. A missing schema, or one with an empty name, gives
        // the bare name, and the catalog is then dropped too. Example: catalog "C", schema "S" and
        // table "T" give "C.S.T" when the dialect leaves T unquoted.
        if (schema instanceof SasLibrefDto) {
            qualifier = ((SasLibrefDto) schema).getLibref();
        } else if (schema != null) {
            CatalogDto catalog = schema.getCatalog();
            String catalogName = (catalog == null) ? null : catalog.getCatalog();
            String schemaName = schema.getName();
            if (schemaName != null && !schemaName.isEmpty()) {
                qualifier = ((catalogName == null || catalogName.isEmpty()) ? "" : catalogName + ".") + schemaName;
            }
        }
        return (qualifier == null || qualifier.isEmpty()) ? quotedName : qualifier + "." + quotedName;
    }

    /**
     * @return the table's name followed by the alias, when one is given
     */
    public String renderTableAliasAssignment(TableDto tableDto, String alias) throws ServiceException {
        String tableName = renderTableName(tableDto);
        // A blank alias renders the table alone, e.g. "lib.T"; otherwise the result is "lib.T t1".
        return (alias == null || alias.trim().isEmpty()) ? tableName : tableName + " " + alias;
    }

    // ---------------------------------------------------------------- data items

    /**
     * @return each selected item with its aggregate function name, empty for an item that is not
     *         aggregated
     */
    public Map<DataItemDto, String> getSelectItemAggrs(DataSelectionDto dataSelectionDto) throws ServiceException {
        Map<DataItemDto, String> aggregates = new LinkedHashMap<DataItemDto, String>();
        if (dataSelectionDto.getSelectedDataItems() != null) {
            for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
                // getAggregateName runs only for aggregated items, and its null becomes "", so the
                // map never holds null values. The map keeps the selection's item order.
                String name = isAggregation(dataItem) ? getAggregateName(dataItem.getAggregationType()) : null;
                aggregates.put(dataItem, name == null ? "" : name);
            }
        }
        return aggregates;
    }

    /**
     * @return each item with its rendered select-list text
     */
    public Map<DataItemDto, String> getSelectItemStringsMap(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> dataItemAggregations) throws ServiceException {
        Map<DataItemDto, String> selectItems = new LinkedHashMap<DataItemDto, String>();
        // The keys of the aggregation map decide which items appear and in what order; each item
        // is rendered with its aggregate by renderDataItem.
        for (DataItemDto dataItem : dataItemAggregations.keySet()) {
            selectItems.put(dataItem, renderDataItem(dataItem, tableMap));
        }
        return selectItems;
    }

    /**
     * @return each item with its output column name, empty when it has none
     */
    public Map<DataItemDto, String> getColumnAliasesMap(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> dataItemAggregations, Map<DataItemDto, String> selectItemStringsMap) throws ServiceException {
        Map<DataItemDto, String> aliases = new LinkedHashMap<DataItemDto, String>();
        for (DataItemDto dataItem : dataItemAggregations.keySet()) {
            // Falls back from the output column's name to the item's name, and then to an empty
            // string; order follows the aggregation map's keys.
            String alias = getOutputColumnAlias(dataItem);
            if (alias == null || alias.trim().isEmpty()) {
                alias = (dataItem.getName() == null) ? "" : dataItem.getName();
            }
            aliases.put(dataItem, alias);
        }
        return aliases;
    }

    protected boolean isAggregation(DataItemDto dataItem) {
        // Types 0 and 100 both count as not aggregated; any other value is passed to
        // getAggregateName.
        return dataItem.getAggregationType() != 0 && dataItem.getAggregationType() != 100;
    }

    /**
     * Renders a data item with its aggregate function.
     */
    public String renderDataItem(DataItemDto dataItem, Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
        ExpressionDtoInterface expression = dataItem.getExpression();
        boolean isAggregation = isAggregation(dataItem);
        // Column expressions go to the language's renderDataItemColumn, which applies the
        // aggregate itself; other expressions are rendered first and then wrapped here.
        if (expression instanceof ColumnDtoInterface) {
            String aggregate = isAggregation ? getAggregateName(dataItem.getAggregationType()) : null;
            return renderDataItemColumn(dataItem, (ColumnDtoInterface) expression, tableMap, aggregate == null ? "" : aggregate);
        }
        return wrapWithAggregate(renderExpression(dataItem, tableMap), isAggregation, dataItem);
    }

    /**
     * Renders the expression of a data item without its aggregate function.
     */
    public String renderExpression(DataItemDto dataItem, Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
        return renderOperand(tableMap, dataItem.getExpression());
    }

    /**
     * Wraps expression text in the item's aggregate function; the distinct variants (21 to 36) count
     * distinct values.
     */
    protected String wrapWithAggregate(String expressionText, boolean isAggregation, DataItemDto dataItem) throws ServiceException {
        if (!isAggregation) {
            return expressionText;
        }
        // The name is looked up again here. A type for which the language gives no name leaves the
        // text unwrapped.
        String aggregate = getAggregateName(dataItem.getAggregationType());
        if (aggregate == null || aggregate.isEmpty()) {
            return expressionText;
        }
        // If the type is 25 and the language names it "F", text "t1.x" becomes "F(DISTINCT t1.x)";
        // at type 37 it would be "F(t1.x)".
        boolean distinct = dataItem.getAggregationType() >= 21 && dataItem.getAggregationType() <= 36;
        return aggregate + (distinct ? "(DISTINCT " : "(") + expressionText + ")";
    }

    public String getOutputColumnAlias(DataItemDto dataItem) {
        // Null when the item has no output column.
        return (dataItem.getOutColumn() == null) ? null : dataItem.getOutColumn().getName();
    }

    public String getInputColumnName(DataItemDto dataItem) {
        ExpressionDtoInterface expression = dataItem.getExpression();
        // Only column expressions have an input column name; any other expression gives null.
        return (expression instanceof ColumnDtoInterface) ? expression.getName() : null;
    }

    /**
     * An output column is hidden when its data item is marked to be dropped.
     */
    public boolean isOutputColumnHidden(DataItemDto dataItem) {
        // The constant comes first, so a null attribute means not hidden rather than failing.
        return DataItemDto.DROP_ATTR.equals(dataItem.getDropDataItemAttr());
    }

    /**
     * Tries the output column name, then the item name, then the expression's name, treating blank
     * as missing at each step. The last step may still give null or blank.
     */
    private String outputColumnName(DataItemDto dataItem) {
        String name = getOutputColumnAlias(dataItem);
        if (name == null || name.trim().isEmpty()) {
            name = dataItem.getName();
        }
        if ((name == null || name.trim().isEmpty()) && dataItem.getExpression() != null) {
            name = dataItem.getExpression().getName();
        }
        return name;
    }

    public List<String> renderSelectColumnNames(DataSelectionDto dataSelectionDto) {
        return outputColumnNames(dataSelectionDto, false);
    }

    public List<String> renderHiddenColumnNames(DataSelectionDto dataSelectionDto) {
        return outputColumnNames(dataSelectionDto, true);
    }

    private List<String> outputColumnNames(DataSelectionDto dataSelectionDto, boolean hidden) {
        List<String> names = new ArrayList<String>();
        // A null selection or a null item list gives an empty list.
        if (dataSelectionDto != null && dataSelectionDto.getSelectedDataItems() != null) {
            for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
                String name = outputColumnName(dataItem);
                // Each item with a non-null name goes into exactly one of the two lists, visible
                // or hidden. Names are quoted through getRenderingDialect, so a dialect must be
                // set for this call.
                if (isOutputColumnHidden(dataItem) == hidden && name != null) {
                    names.add(getRenderingDialect().getQuotedIdentifier(name));
                }
            }
        }
        return names;
    }

    /**
     * Finds a name that no value of the map holds: the candidate itself, or else the prefix followed
     * by the first free number from start on. Names are compared without regard to case.
     */
    public String newUniqueIdentifier(Map<DataItemDto, String> existing, String candidate, String prefix, int start) {
        // values() is a view of the map, so every check sees the map's current contents.
        Collection<String> used = existing.values();
        // Example: with existing values "Sum" and "sum1", candidate "SUM", prefix "sum" and start
        // 1, "SUM" clashes with "Sum" and "sum1" is taken, so "sum2" is returned.
        if (!containsIgnoreCase(used, candidate)) {
            return candidate;
        }
        // Only numbered names are tried after the candidate; the bare prefix is never tried.
        int n = start;
        while (containsIgnoreCase(used, prefix + n)) {
            n++;
        }
        return prefix + n;
    }

    private static boolean containsIgnoreCase(Collection<String> values, String name) {
        for (String value : values) {
            if (value != null && value.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the sorted items of a selection keyed by their sort order
     */
    public TreeMap<Integer, DataItemDto> getSortOrder(DataSelectionDto dataSelectionDto) {
        // Items with sort order 0 are left out, and the TreeMap returns the rest in ascending sort
        // order. Two items with the same order leave only the later one.
        TreeMap<Integer, DataItemDto> sortOrder = new TreeMap<Integer, DataItemDto>();
        if (dataSelectionDto.getSelectedDataItems() != null) {
            for (DataItemDto dataItem : dataSelectionDto.getSelectedDataItems()) {
                if (dataItem.getSortOrder() != 0) {
                    sortOrder.put(dataItem.getSortOrder(), dataItem);
                }
            }
        }
        return sortOrder;
    }

    public String renderColumnOrdinal(int ordinal) {
        return Integer.toString(ordinal);
    }

    // ---------------------------------------------------------------- operands and predicates

    /**
     * Renders an operand of an expression or a predicate.
     */
    protected String renderOperand(Map<DataSourceDtoInterface, String> tableMap, OperandDtoInterface operand) throws ServiceException {
        // A missing operand renders as empty text instead of failing.
        if (operand == null) {
            return "";
        }
        // The first matching test wins, so a class implementing more than one of these types
        // renders by the earliest branch; predicates are tried last.
        if (operand instanceof DataItemDto) {
            return renderDataItem((DataItemDto) operand, tableMap);
        }
        if (operand instanceof ColumnDtoInterface) {
            return renderColumn((ColumnDtoInterface) operand, tableMap);
        }
        if (operand instanceof ConstantExpressionDto) {
            return renderConstantExpression((ConstantExpressionDto) operand);
        }
        if (operand instanceof StringExpressionDto) {
            return String.valueOf(((StringExpressionDto) operand).getExpression());
        }
        if (operand instanceof FunctionExpressionDto) {
            FunctionExpressionDto function = (FunctionExpressionDto) operand;
            List<String> args = new ArrayList<String>();
            if (function.getFunctionArgs() != null) {
                for (OperandDtoInterface arg : function.getFunctionArgs()) {
                    args.add(renderOperand(tableMap, arg));
                }
            }
            // With a column and two constants, function "SUBSTR" renders as "SUBSTR(" followed by
            // their texts joined by ", " and then ")". A null argument list gives "SUBSTR()".
            return function.getFunctionName() + "(" + String.join(", ", args) + ")";
        }
        if (operand instanceof CalculatedExpressionDto) {
            CalculatedExpressionDto calculated = (CalculatedExpressionDto) operand;
            // The result is always parenthesized, so nesting keeps its grouping: (a + b) * c
            // renders as "((a + b) * c)" when the columns render as a, b and c.
            return "(" + renderOperand(tableMap, calculated.getOperand1()) + " " + calculated.getOperator() + " "
                    + renderOperand(tableMap, calculated.getOperand2()) + ")";
        }
        if (operand instanceof CaseExpressionDto) {
            CaseExpressionDto caseExpression = (CaseExpressionDto) operand;
            StringBuilder sb = new StringBuilder("CASE");
            // WHEN i pairs with THEN i, so the list of then operands must be at least as long as
            // the list of when predicates; ELSE is written only when present.
            for (int i = 0; i < caseExpression.getWhenPredicates().size(); i++) {
                sb.append(" WHEN ").append(renderPredicate(tableMap, caseExpression.getWhenPredicates().get(i)));
                sb.append(" THEN ").append(renderOperand(tableMap, caseExpression.getThenOperands().get(i)));
            }
            if (caseExpression.getElseOperand() != null) {
                sb.append(" ELSE ").append(renderOperand(tableMap, caseExpression.getElseOperand()));
            }
            return sb.append(" END").toString();
        }
        if (operand instanceof DataSelectionDto) {
            // A nested selection is rendered again here, not read from the gathered sources map.
            return "(" + renderSubquery((DataSelectionDto) operand) + ")";
        }
        if (operand instanceof ValuesDto) {
            List<String> values = new ArrayList<String>();
            List<ConstantExpressionDto> constants = ((ValuesDto) operand).getValues();
            for (ConstantExpressionDto constant : (constants == null) ? Collections.<ConstantExpressionDto> emptyList() : constants) {
                values.add(renderConstantExpression(constant));
            }
            // A null list of values renders as "()".
            return "(" + String.join(", ", values) + ")";
        }
        if (operand instanceof PredicateDto) {
            return renderPredicate(tableMap, (PredicateDto) operand);
        }
        throw new ServiceException("unknown operand: (" + operand.getClass().getName() + ") = " + operand);
    }

    /**
     * Renders a predicate; a null predicate renders as an empty string.
     */
    public String renderPredicate(Map<DataSourceDtoInterface, String> tableMap, PredicateDto predicate) throws ServiceException {
        if (predicate == null) {
            return "";
        }
        // Nested compounds get parentheses. The compound operator is inserted exactly as stored,
        // so it must carry its own spaces: " AND " joins "a = 1" and a nested "b = 2 OR c = 3"
        // into "a = 1 AND (b = 2 OR c = 3)".
        if (predicate instanceof CompoundPredicateDto) {
            CompoundPredicateDto compound = (CompoundPredicateDto) predicate;
            List<String> parts = new ArrayList<String>();
            for (PredicateDto p : compound.getPredicates()) {
                String part = renderPredicate(tableMap, p);
                parts.add(p instanceof CompoundPredicateDto ? "(" + part + ")" : part);
            }
            return String.join(compound.getCompoundOperator(), parts);
        }
        if (predicate instanceof BinaryPredicateDto) {
            BinaryPredicateDto binary = (BinaryPredicateDto) predicate;
            // The operator is likewise inserted as stored; an IsDto with no operator gets a single
            // space between its operands.
            String operator = (binary instanceof IsDto && binary.getOperator() == null) ? " " : binary.getOperator();
            return renderOperand(tableMap, binary.getOperand1()) + operator + renderOperand(tableMap, binary.getOperand2());
        }
        if (predicate instanceof UnaryPredicateDto) {
            UnaryPredicateDto unary = (UnaryPredicateDto) predicate;
            // The operator follows the operand, and trim removes the space left when the operator
            // is empty or padded. For example, "x" and " IS NULL" give "x IS NULL".
            return (renderOperand(tableMap, unary.getOperand()) + unary.getOperator()).trim();
        }
        if (predicate instanceof TernaryPredicateDto) {
            TernaryPredicateDto ternary = (TernaryPredicateDto) predicate;
            // The second and third operands are joined by a fixed " AND ". With operator " BETWEEN
            // " and operands x, 1 and 5, the text is "x BETWEEN 1 AND 5".
            return renderOperand(tableMap, ternary.getOperand1()) + ternary.getOperator() + renderOperand(tableMap, ternary.getOperand2())
                    + " AND " + renderOperand(tableMap, ternary.getOperand3());
        }
        if (predicate instanceof NotDto) {
            // NOT always parenthesizes the inner predicate, so its grouping holds whatever it
            // contains.
            return "NOT (" + renderPredicate(tableMap, ((NotDto) predicate).getPredicate()) + ")";
        }
        if (predicate instanceof ParensDto) {
            return "(" + renderOperand(tableMap, ((ParensDto) predicate).getOperand()) + ")";
        }
        if (predicate instanceof LikeDto) {
            LikeDto like = (LikeDto) predicate;
            // A pattern that is an operand is rendered as one; any other value is inserted through
            // String.valueOf, with no quoting added here.
            return renderOperand(tableMap, like.getOperand()) + like.getOperator() + renderValue(tableMap, like.getPattern());
        }
        if (predicate instanceof NotLikeDto) {
            NotLikeDto notLike = (NotLikeDto) predicate;
            return renderOperand(tableMap, notLike.getOperand()) + notLike.getOperator() + renderValue(tableMap, notLike.getPattern());
        }
        if (predicate instanceof ContainsDto) {
            ContainsDto contains = (ContainsDto) predicate;
            return renderOperand(tableMap, contains.getOperand()) + contains.getOperator() + renderValue(tableMap, contains.getValue());
        }
        if (predicate instanceof MatchesDto) {
            MatchesDto matches = (MatchesDto) predicate;
            return renderOperand(tableMap, matches.getOperand()) + matches.getOperator() + renderValue(tableMap, matches.getValue());
        }
        throw new ServiceException("unknown predicate: " + predicate);
    }

    private String renderValue(Map<DataSourceDtoInterface, String> tableMap, Object value) throws ServiceException {
        return (value instanceof OperandDtoInterface) ? renderOperand(tableMap, (OperandDtoInterface) value) : String.valueOf(value);
    }

    // ---------------------------------------------------------------- joins

    /**
     * Renders the join tree of a selection; a chain of joins renders left to right, each join with
     * its condition.
     */
    public RenderTemplateJoins renderJoins(Map<DataSourceDtoInterface, String> tableMap, DataSelectionDto dataSelectionDto)
            throws ServiceException {
        // Without a join head, setJoinString is never called and no joins are added.
        RenderTemplateJoins templateJoins = new RenderTemplateJoins();
        JoinDto joinHead = dataSelectionDto.getJoinHead();
        if (joinHead != null) {
            templateJoins.setJoinString(renderJoinNode(tableMap, joinHead, templateJoins));
        }
        return templateJoins;
    }

    private String renderJoinNode(Map<DataSourceDtoInterface, String> tableMap, JoinNodeInterface node, RenderTemplateJoins templateJoins)
            throws ServiceException {
        // A leaf renders as a table or a nested selection with its alias.
        if (!(node instanceof JoinDto)) {
            return renderJoinSide(tableMap, node);
        }
        JoinDto join = (JoinDto) node;
        // The left subtree is rendered first, and the loop then walks the right spine, taking each
        // right node's left table. For join1(A, join2(B, C)) the text is "A type1 B ON p1 type2 C
        // ON p2", with joins recorded for A–B and B–C.
        StringBuilder sb = new StringBuilder(renderJoinNode(tableMap, join.getLeftExpression(), templateJoins));
        // When the left subtree is itself a join, its rightmost table is the left side of this
        // join's record.
        JoinNodeInterface left = lastTable(join.getLeftExpression());
        while (true) {
            JoinNodeInterface right = join.getRightExpression();
            JoinNodeInterface rightTable = (right instanceof JoinDto) ? ((JoinDto) right).getLeftExpression() : right;
            String condition = renderPredicate(tableMap, join.getJoinPredicate());
            String rightText = renderJoinSide(tableMap, rightTable);
            sb.append(' ').append(join.getJoinType()).append(' ').append(rightText);
            // A null join predicate renders empty, so no ON clause is written.
            if (!condition.isEmpty()) {
                sb.append(" ON ").append(condition);
            }
            // Each join is also recorded with both sides' text and aliases, the condition, and the
            // key columns of each side, for templates that build join syntax themselves.
            templateJoins.addJoin(new RenderTemplateJoins.Join(join.getJoinType(), renderJoinSide(tableMap, left), tableMap.get(left),
                    rightText, tableMap.get(rightTable), condition, joinKeys(tableMap, join.getJoinPredicate(), left),
                    joinKeys(tableMap, join.getJoinPredicate(), rightTable)));
            if (!(right instanceof JoinDto)) {
                return sb.toString();
            }
            // The right node's left table becomes the next join's left side.
            left = rightTable;
            join = (JoinDto) right;
        }
    }

    private static JoinNodeInterface lastTable(JoinNodeInterface node) {
        // Follows right children down to the last table of a chain; for A join (B join C) that is
        // C.
        while (node instanceof JoinDto) {
            node = ((JoinDto) node).getRightExpression();
        }
        return node;
    }

    private String renderJoinSide(Map<DataSourceDtoInterface, String> tableMap, JoinNodeInterface node) throws ServiceException {
        // The node itself is the key, so it must match an entry of the alias map under its equals
        // for an alias to be found.
        String alias = tableMap.get(node);
        if (node instanceof TableDto) {
            return renderTableAliasAssignment((TableDto) node, alias);
        }
        if (node instanceof DataSelectionDto) {
            // The nested selection is rendered again here, with its alias after the parentheses
            // when it has one.
            return "(" + renderSubquery((DataSelectionDto) node) + ")" + (alias == null ? "" : " " + alias);
        }
        // Any other node renders as its alias alone, or as empty text when it has none.
        return (alias == null) ? "" : alias;
    }

    /**
     * @return the columns of the given side in the equalities of an equi-join condition
     */
    private List<String> joinKeys(Map<DataSourceDtoInterface, String> tableMap, PredicateDto predicate, JoinNodeInterface side) {
        List<String> keys = new ArrayList<String>();
        collectJoinKeys(predicate, side, keys);
        return keys;
    }

    private void collectJoinKeys(PredicateDto predicate, JoinNodeInterface side, List<String> keys) {
        if (predicate instanceof CompoundPredicateDto) {
            for (PredicateDto p : ((CompoundPredicateDto) predicate).getPredicates()) {
                collectJoinKeys(p, side, keys);
            }
        } else if (predicate instanceof BinaryPredicateDto) {
            for (OperandDtoInterface operand : new OperandDtoInterface[] { ((BinaryPredicateDto) predicate).getOperand1(),
                    ((BinaryPredicateDto) predicate).getOperand2() }) {
                // A column counts when its data source is the very same object as side, compared
                // with ==. Both operands of every binary predicate found are checked, and compound
                // predicates are searched whatever their operator. Example: t1.a = t2.b AND t1.c =
                // t2.d yields a and c for t1's table, quoted as the dialect requires.
                if (operand instanceof ColumnDtoInterface && ((ColumnDtoInterface) operand).getDataSource() == side) {
                    keys.add(getRenderingDialect().getQuotedIdentifier(operand.getName()));
                }
            }
        }
    }

    // ---------------------------------------------------------------- statements and documents

    /**
     * @return the lines of the statements of the given action, joined by spaces
     */
    public String renderStatement(List<StatementDto> statements, String statementAction) {
        List<String> lines = new ArrayList<String>();
        if (statements != null) {
            for (StatementDto statement : statements) {
                // statementAction is compared with equals, so it must not be null once any
                // statement is present. Statements with action "pre" holding lines "a;" and "b;"
                // render "a; b;".
                if (statementAction.equals(statement.getStatementAction()) && statement.getStatementLines() != null) {
                    lines.addAll(statement.getStatementLines());
                }
            }
        }
        return String.join(" ", lines);
    }

    /**
     * Renders text as a block comment, one comment line per line of text; empty for no text.
     */
    public String renderCommentSection(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String nl = SASCcLtLineUtils.getNewLine();
        StringBuilder sb = new StringBuilder("/*" + nl);
        for (String line : SASCcLtLineUtils.normalizeToNl(text).split("\n")) {
            sb.append(" * ").append(line.replace("*/", "* /")).append(nl);
        }
        return sb.append(" */").append(nl).toString();
    }

    /**
     * Renders document properties as a comment, one "name: value" line each.
     */
    public String renderDocumentProperties(Map<String, String> properties) {
        if (properties == null || properties.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            // The lines are joined with "\n" and trimmed before renderCommentSection splits them
            // again; the map's iteration order decides the line order.
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return renderCommentSection(sb.toString().trim());
    }

    /**
     * Renders system options as an OPTIONS statement; empty for none.
     */
    public String renderSasOptions(Properties sasOptions) {
        if (sasOptions == null || sasOptions.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("options");
        for (Map.Entry<Object, Object> entry : sasOptions.entrySet()) {
            // An empty value writes the option name alone: nodate="" and ls="120" render "options
            // nodate ls=120;", in the order the Properties yields its entries.
            String value = (entry.getValue() == null) ? "" : entry.getValue().toString();
            sb.append(' ').append(entry.getKey()).append(value.isEmpty() ? "" : "=" + value);
        }
        return sb.append(';').append(SASCcLtLineUtils.getNewLine()).toString();
    }

    /**
     * Renders host environment variables, one OPTIONS SET= statement each.
     */
    public String renderJobEnvironmentSettings(Properties environmentVariables) {
        if (environmentVariables == null || environmentVariables.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : environmentVariables.entrySet()) {
            // Each entry becomes one statement with its value in double quotes: HOME and "/tmp"
            // give options set=HOME "/tmp";
            sb.append("options set=").append(entry.getKey()).append(" \"").append(entry.getValue()).append("\";")
                    .append(SASCcLtLineUtils.getNewLine());
        }
        return sb.toString();
    }

    /**
     * Renders macro variables, one %LET statement each.
     */
    public String renderJobConstants(Map<String, String> macroVariables) {
        if (macroVariables == null || macroVariables.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : macroVariables.entrySet()) {
            // Each pair becomes a statement such as "%let n = 5;", with the value written as
            // given.
            sb.append("%let ").append(entry.getKey()).append(" = ").append(entry.getValue()).append(';')
                    .append(SASCcLtLineUtils.getNewLine());
        }
        return sb.toString();
    }

    /**
     * Renders "key=value" with its prefix and suffix; with quoteValue the value is written in double
     * quotes, and with omitEmptyValue a pair without a value renders as its key alone (an option such
     * as a library's path), quoted as the value would be unless it is a name (a flag such as PROC
     * LASR's add).
     */
    public String renderKeyValuePair(String prefix, Object key, String separator, Object value, String suffix, boolean omitEmptyValue,
            boolean quoteValue) {
        // Examples with prefix " ", separator "=" and suffix "": key "path" with value "x" and
        // quoting gives ` path="x"`. Key "/data" with value "" and both flags gives ` "/data"`.
        // Key "add" with value "" gives ` add`, because a single word is not quoted.
        String text = (value == null) ? "" : value.toString();
        boolean keyAlone = omitEmptyValue && text.isEmpty();
        if (keyAlone) {
            text = String.valueOf(key);
        }
        if (quoteValue && !(keyAlone && text.matches("\\w+"))) {
            // Double quotes inside the text are doubled, so a"b becomes "a""b".
            text = "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return keyAlone ? prefix + text + suffix : prefix + key + separator + text + suffix;
    }

    /**
     * Renders a LIBNAME statement without its closing semicolon.
     */
    public String renderLibnameStatement(String libref, String engine, String clear, Properties librefOptions) {
        if (libref == null) {
            return null;
        }
        // Any non-null clear, even an empty one, gives "libname L clear" and ignores engine and
        // options.
        if (clear != null) {
            return "libname " + libref + " clear";
        }
        // A null engine defaults to BASE.
        StringBuilder sb = new StringBuilder("libname ").append(libref).append(' ').append(engine == null ? "BASE" : engine);
        if (librefOptions != null) {
            for (Map.Entry<Object, Object> entry : libnameOptions(librefOptions)) {
                // Both flags are on, so values are quoted, a path option without a value is
                // written quoted on its own, and a single-word option without a value is written
                // bare.
                sb.append(renderKeyValuePair(" ", entry.getKey(), "=", entry.getValue(), "", true, true));
            }
        }
        return sb.toString();
    }

    /**
     * A LIBNAME's options in the order the statement takes them: the library's path (an option
     * without a value that is not a name) right after the engine, then the others.
     */
    protected static List<Map.Entry<Object, Object>> libnameOptions(Properties librefOptions) {
        List<Map.Entry<Object, Object>> options = new ArrayList<>(librefOptions.entrySet());
        // The sort key is false only for an option with an empty value and a key that is not a
        // single word. false sorts before true, and List.sort is stable, so the path moves to the
        // front while the others keep the order the Properties gave. Example: "/data"="" and
        // access="readonly" give libname L BASE "/data" access="readonly".
        options.sort(Comparator.comparing(option -> !"".equals(option.getValue()) || String.valueOf(option.getKey()).matches("\\w+")));
        return options;
    }

    public String renderLibnameStatement(HadoopLibrefDto libDto) {
        // A null dto gives null, not a statement.
        return (libDto == null) ? null
                : renderLibnameStatement(libDto.getLibref(), libDto.getEngine(), libDto.getClear(), libDto.getLibrefOptions());
    }

    public String renderLibnameStatement(SasiolaLibrefDto libDto) {
        return (libDto == null) ? null
                : renderLibnameStatement(libDto.getLibref(), libDto.getEngine(), libDto.getClear(), libDto.getLibrefOptions());
    }

    // ---------------------------------------------------------------- accessors

    public CodeGeneratorInterface getCodeGenerator() {
        return codeGenerator;
    }

    public ClientGenerationWrapperDto getCodeGenWrapper() {
        return codeGenWrapper;
    }

    /**
     * The dialect used for quoting by renderTableName, the output column name lists and the join
     * keys.
     */
    public RenderingDialect getRenderingDialect() {
        return renderingDialect;
    }

    public String getContextType() {
        return contextType;
    }

    public ContextHelperInterface getContextHelper() {
        return contextHelper;
    }

    public ContextHelperManagerInterface getContextHelperManager() {
        return contextHelperManager;
    }

    public TemplateManagerInterface getTemplateManager() {
        return templateManager;
    }

    public DialectManagerInterface getDialectManager() {
        return dialectManager;
    }
}
