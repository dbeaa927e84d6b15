package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.CatalogDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.DeleteDto;
import com.ralnoro.svcs.common.query.model.DropDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.OMRColumnDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.UpdateDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Utility class that renders SQL syntax during code generation.
 *
 */

public class SqlUtil extends AbstractRenderingUtil {

    private Logger logger = Logger.getLogger(getClass());

    /**
     * The map itself is unmodifiable, but this field is public and non-final, so customizing
     * aggregate names means assigning a new map here. That changes the names for every SqlUtil
     * instance.
     */
    public static Map<Integer, String> aggregateNameMap = getSqlDefaultAggregateNameMap();

    public SqlUtil(CodeGeneratorInterface codeGenerator,
            ClientGenerationWrapperDto codeGenWrapper,
            RenderingDialect renderingDialect,
            String contextManagerType,
            ContextHelperInterface contextHelper,
            ContextHelperManagerInterface contextHelperManager,
            TemplateManagerInterface templateManager,
            DialectManagerInterface dialectManager) {
        super(codeGenerator,
                codeGenWrapper,
                renderingDialect,
                contextManagerType,
                contextHelper,
                contextHelperManager,
                templateManager,
                dialectManager);
    }

    /**
     * Retrieves the name of the 'aggregation-value' from the reference 'aggType'
     * @param aggType - reference code of aggregation
     * @return String - name of 'aggType'
     */
    @Override
    protected String getAggregateName(int aggType) {
        // Returns null for any code not in the map, including 0 and 100.
        return aggregateNameMap.get(aggType);
    }

    /**
     * Formats generated SQL code into a 'standard' format
     * @param unformatted generated code
     * @param lineSeparatorWidth line width passed to the formatter
     */
    @Override
    public String formatCode(String unformatted, int lineSeparatorWidth) {
        String formatted = SQLCodeFormatter.formatGeneratedCode(unformatted, lineSeparatorWidth);
        return formatted;
    }

    /**
     * Renders a ColumnDto instance into SQL. The quoted column name is prefixed
     * by the table alias when the tableMap contains one for the column's data source.
     *
     * @param column a ColumnDto instance
     * @param tableMap - map of data sources to table aliases, may be null
     *
     * @return String - rendered value
     */
    @Override
    protected String renderColumn(ColumnDtoInterface column, Map<DataSourceDtoInterface, String> tableMap)
            throws ServiceException {
        RenderingDialect renderingDialect = getRenderingDialect();
        String quotedName = renderingDialect.getQuotedIdentifier(column.getName());
        String tableAlias = null;
        // tableMap may be null, and a data source missing from the map also leaves the column
        // unqualified.
        if (tableMap != null) {
            tableAlias = tableMap.get(column.getDataSource());
        }
        String qualifiedColumn;
        if (tableAlias != null) {
            qualifiedColumn = tableAlias + "." + quotedName;
        } else {
            qualifiedColumn = quotedName;
        }
        return qualifiedColumn;
    }


    /**
     * Renders a data selection DTO into a subquery
     *
     * @param dataSourceDto - data selection to render as subquery
     * @return String - rendered subquery
     */
    @Override
    public String renderSubquery(DataSelectionDto dataSourceDto) throws ServiceException {
        // Passes both the dialect's default and requested template prefixes for the "subselect.vm"
        // template.
        String defaultTemplatePath = getRenderingDialect().getDefaultPrefix();
        String requestedTemplatePath = getRenderingDialect().getPrefix();
        String templateName = "subselect.vm";
        return renderSubquery(dataSourceDto, defaultTemplatePath, requestedTemplatePath, templateName);
    }

    /**
     * Renders a literal value into {@link String} output code using the
     * dialect's "literal/" templates.
     *
     * @param constantExpr an instance of a {@link ConstantExpressionDto}
     *
     * @return String - rendered value
     */
    @Override
    protected String renderConstantExpression(ConstantExpressionDto constantExpr)
            throws ServiceException {
        // Literal templates live under "literal/" beneath both the default and the requested
        // prefix.
        String defaultPath = getRenderingDialect().getDefaultPrefix() + "literal/";
        String requestedPath = getRenderingDialect().getPrefix() + "literal/";
        return renderConstantExpression(constantExpr, defaultPath, requestedPath);
    }

    /**
     * Renders a column referenced by a DataItemDto into SQL syntax.
     * This function will take the name of the corresponding aggregate
     * value and wrap the rendered sql string.
     *
     * @param dataItemDto data item for which we are rendering
     * @param columnDto containing column to render
     * @param tableMap
     * @param aggregateFunction
     * @return String - rendered value
     */
    @Override
    protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto,
            Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException {
        StringBuilder renderedString = new StringBuilder();

        // at this point we assume we want to see the column reference
        // Distinct aggregation types are 21 through 36. We need to output
        // "COUNT(DISTINCT ...)" instead of "DISTINCT(...)
        DataSourceDtoInterface dataSource = columnDto.getDataSource();
        // Unlike renderColumn, tableMap must be non-null here. A data source with no entry, or an
        // empty alias, gives an unqualified column.
        String tableAlias = tableMap.get(dataSource);
        String columnName = columnDto.getName();
        String quotedName = getRenderingDialect().getQuotedIdentifier(columnName);

        // aggregateFunction must be non-null. An empty string means no aggregate, and only the
        // possibly alias-qualified column is emitted.
        if (!aggregateFunction.isEmpty()) {
            // Codes 21 through 36 are the unique variants in getSqlDefaultAggregateNameMap, so
            // this range must match that map. For example, code 24 maps to "SUM" and renders
            // SUM(DISTINCT alias.col) rather than DISTINCT(...).
            if (dataItemDto.getAggregationType() >= 21 && dataItemDto.getAggregationType() <= 36) {
                renderedString.append(aggregateFunction).append("(DISTINCT ");
            } else {
                renderedString.append(aggregateFunction).append("(");
            }
            if (tableAlias != null && !tableAlias.isEmpty()) {
                renderedString.append(tableAlias).append(".");
            }
            renderedString.append(quotedName);
            renderedString.append(")");
        } else {
            if (tableAlias != null && (!tableAlias.isEmpty())) {
                renderedString.append(tableAlias).append(".");
            }
            renderedString.append(quotedName);
        }
        return renderedString.toString();
    }

    /**
     * Parses information from a DataselectionDto into a SQL string to be
     * used in the output SELECT statement. In this case, information is parsed
     * for Target Table and Library Reference.
     *
     * @param dataSelectionDto containing information for parsing libref string
     * @return libref and table expression
     */
    protected String getOutLibrefAndTable(DataSelectionDto dataSelectionDto) throws ServiceException {

        TableDto outTable = dataSelectionDto.getOutTable();
        // A table without a name gives "", so no table expression is produced for it. The same
        // rule applies to the other LibrefAndTable overloads.
        if ((outTable != null) && (outTable.getName() != null)) {
            // An empty alias is passed, so the output table is rendered without an alias.
            return renderTableAliasAssignment(outTable, "");
        } else {
            return "";
        }
    }
    /**
     * Parses information from a CreateDto into a SQL string to be
     * used in the output DDL statement.
     */
    protected String getOutLibrefAndTable(CreateDto createDto) throws ServiceException {

        TableDto outTable = createDto.getOutTable();
        if ((outTable != null) && (outTable.getName() != null)) {
            return renderTableAliasAssignment(outTable, "");
        } else {
            return "";
        }
    }

    /**
     * Parses information from a DataselectionDto into a SQL string to be
     * used in the output SELECT statement. In this case, information is parsed
     * for Source Table and Library Reference.
     *
     * @param dataSelectionDto containing information for parsing libref string
     * @return libref and table expression
     */
    protected String getInLibrefAndTable(DataSelectionDto dataSelectionDto) throws ServiceException {

        TableDto inTable = dataSelectionDto.getInTable();
        if ((inTable != null) && (inTable.getName() != null)) {
            return renderTableAliasAssignment(inTable, "");
        } else {
            return "";
        }
    }

    /**
     * Parses information from a DeleteDto into a SQL string to be
     * used in the output DELETE statement.
     *
     * @param deleteDto containing information for parsing libref string
     * @return libref and table expression
     */
    protected String getInLibrefAndTable(DeleteDto deleteDto) throws ServiceException {

        TableDto inTable = deleteDto.getTableDto();
        if ((inTable != null) && (inTable.getName() != null)) {
            return renderTableAliasAssignment(inTable, "");
        } else {
            return "";
        }
    }

    /**
     * Parses information from an UpdateDto into a SQL string to be
     * used in the output UPDATE statement.
     *
     * @param updateDto containing information for parsing libref string
     * @return libref and table expression
     */
    protected String getInLibrefAndTable(UpdateDto updateDto) throws ServiceException {

        TableDto inTable = updateDto.getTableDto();
        if ((inTable != null) && (inTable.getName() != null)) {
            return renderTableAliasAssignment(inTable, "");
        } else {
            return "";
        }
    }

    /**
     * Parses information from a DropDto into a SQL string to be
     * used in the output DROP TABLE statement.
     */
    protected String getInLibrefAndTable(DropDto dropDto) throws ServiceException {

        TableDto inTable = dropDto.getTableDto();
        if ((inTable != null) && (inTable.getName() != null)) {
            return renderTableAliasAssignment(inTable, "");
        } else {
            return "";
        }
    }

    /**
     * Creates a list of TableTool instances that are later
     * used to generate the FROM clause
     *
     * @param dataSources
     * @param tableMap
     * @return List<TableTool>
     */
    @Override
    public List<TableTool> createTableTools(
            Map<DataSourceDtoInterface, String> dataSources,
            Map<DataSourceDtoInterface, String> tableMap) {
        RenderingDialect sqlDialect = getRenderingDialect();
        // One TableTool is built per tableMap entry, in tableMap's iteration order.
        ArrayList<TableTool> tables = new ArrayList<>(tableMap.size());

        for (Map.Entry<DataSourceDtoInterface, String> entry : tableMap.entrySet()) {
            DataSourceDtoInterface dataSource = entry.getKey();
            String subquery = dataSources.get(dataSource);

            // defaults
            String catalogName = null;
            String schemaName = null;
            String quotedSchema = null;
            // A null data source key gives an empty table name rather than an exception.
            String name = (dataSource == null) ? "" : dataSource.getName();
            String quotedName = null;

            String alias = entry.getValue();
            // A non-blank subquery text in dataSources takes precedence over the data source's own
            // table identity. In that case catalog and schema stay null.
            if ((subquery != null) && (subquery.trim().length() > 0)) {
                // subquery case
                quotedName = '(' + subquery + ')';
            } else {
            	// Only TableDto carries a schema. Other data sources fall through with a null
            	// schema and no catalog.
            	SchemaDto schema = (dataSource instanceof TableDto)? ((TableDto)dataSource).getSchema() : null;
                // A SAS libref stands in for the schema and never has a catalog.
                if (schema instanceof SasLibrefDto) {
                    schemaName = ((SasLibrefDto) schema).getLibref();
                } else {
            	    schemaName = (schema == null) ? null : schema.getName();
            	    CatalogDto catalog = (schema == null) ? null : schema.getCatalog();
            	    catalogName = (catalog == null) ? null : catalog.getCatalog();
                }
                // The schema is left unquoted except in FedSQL. quotedName is always quoted
                // through the dialect.
                quotedSchema = schemaName;
                quotedName = sqlDialect.getQuotedIdentifier(name);
                // The dialect name is compared exactly and case-sensitively. In FedSQL an empty
                // catalog name becomes null, so no empty catalog qualifier is produced.
                if (sqlDialect.getName().equals("fedsql")) {
                    quotedSchema = sqlDialect.getQuotedIdentifier(schemaName);
                    catalogName = ((catalogName == null) || catalogName.isEmpty()) ?
                      null : sqlDialect.getQuotedIdentifier(catalogName);
                }
            }
            TableTool tt = new TableTool(catalogName, schemaName, quotedSchema, name, quotedName, alias);
            tables.add(tt);
        }
        return tables;
    }

    /**
     * Creates the default map of names for uncustomized aggregation types
     */
    public static Map<Integer, String> getSqlDefaultAggregateNameMap() {

        // LinkedHashMap to maintain order
        LinkedHashMap<Integer, String> nameMap = new LinkedHashMap<>();

        // Keys 1 through 20 are the plain aggregates. Keys 21 through 36 are the unique variants
        // that reuse the same function names and are rendered with DISTINCT by
        // renderDataItemColumn.
        nameMap.put(1, "SUM");      //SUM value
        nameMap.put(2, "AVG");       //AVG value
        nameMap.put(3, "MIN");       //MIN value
        nameMap.put(4, "MAX");       //MAX value
        nameMap.put(5, "MEAN");   //MEAN value
        nameMap.put(6, "N");         //N value
        nameMap.put(7, "COUNT");       //COUNT value
        nameMap.put(8, "FREQ");   //FREQ value
        nameMap.put(9, "CSS");       //CSS value
        nameMap.put(10, "CV");         //CV value
        nameMap.put(11, "MEDIAN");     //MEDIAN value
        nameMap.put(12, "NMISS");    //NMISS value
        nameMap.put(13, "PRT");      //PRT value
        nameMap.put(14, "RANGE");    //RANGE value
        nameMap.put(15, "STD");      //STD value
        nameMap.put(16, "STDERR");   //STDERR value
        nameMap.put(17, "SUMWGT");   //SUMWGT value
        nameMap.put(18, "T");        //T value
        nameMap.put(19, "USS");      //USS value
        nameMap.put(20, "VAR");      //VAR value
        nameMap.put(21, "COUNT"); //Unique COUNT value
        nameMap.put(22, "N");       //Unique N value
        nameMap.put(23, "NMISS");    //Unique NMISS value
        nameMap.put(24, "SUM");      //Unique SUM value
        nameMap.put(25, "AVG");       //Unique AVG value
        nameMap.put(26, "MEAN");  //Unique MEAN value
        nameMap.put(27, "FREQ"); //Unique FREQ value
        nameMap.put(28, "VAR");      //Unique VAR value
        nameMap.put(29, "STD");      //Unique STD value
        nameMap.put(30, "CV");         //Unique CV value
        nameMap.put(31, "STDERR");   //Unique STDERR value
        nameMap.put(32, "USS");   //Unique USS value
        nameMap.put(33, "CSS");   //Unique CSS value
        nameMap.put(34, "T");        //Unique T value
        nameMap.put(35, "PRT");   //Unique PRT value
        nameMap.put(36, "SUMWGT");   //Unique SUMWGT value

        // Callers cannot add entries; put on the returned map throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(nameMap);
    }

    /**
     * Verifies a data selection object is valid. Throws a ServiceException
     * when it is not.
     * @param dataSelectionDto - data selection to validate
     * @throws com.ralnoro.services.ServiceException
     */

    public static void validateDataSelection(DataSelectionDto dataSelectionDto) throws ServiceException {
        // A selection passes if it has any selected data item, an input table or a join head.
        // getSelectedDataItems() must be non-null.
        if (dataSelectionDto.getSelectedDataItems().isEmpty() && dataSelectionDto.getInTable() == null
                && dataSelectionDto.getJoinHead() == null) {
            throw new ServiceException("Data Selection is empty - must contain at least one data item");
        }
    }

    @Override
    public Map<DataItemDto, String> getColumnAliasesMap(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> dataItemAggregations,
            Map<DataItemDto, String> selectItemStringsMap) throws ServiceException {

        // map to track data item "output" column name, if one is necessary. If
        // there is not an explicit column name, then we do not know at this point
        // whether or not we can assume whether or not we need to map the name.
        // For example, if the name is from an output column, then we know
        // we do not need to map the name in the select list. If it is from a
        // input columnm, then we need to map it unless there is some kind of
        // aggregation. And some aggregations may not be ok if the derived name
        // conflicts with the column name (unmapped).
        Map<DataItemDto, String> columnAliasesMap = new LinkedHashMap<>();

        // data items whose alias is cleared before returning
        List<DataItemDto> clearTheseBeforeReturning = new ArrayList<>();

        int c = 1;
        // Iteration follows dataItemAggregations' key order, and the returned LinkedHashMap keeps
        // that same order.
        for (DataItemDto diDto : dataItemAggregations.keySet()) {

            boolean updateAsClause;
            String name = diDto.getName();

            // check to see if we have an explicit name for the item. If we do,
            // we have to use it (as long as it is not a reserved word...)
            String colAlias = getOutputColumnAlias(diDto);
            // Order of precedence: the explicit output alias, then the item's own name, then a
            // name inferred from the input column or generated.
            if ((colAlias != null) && (!colAlias.trim().isEmpty())) {
                updateAsClause = true; // need to use explicity name
            } else if ((name != null) && (!name.trim().isEmpty())) {
                colAlias = name; // use the output column name
                updateAsClause = true; // need to use explicit name
            } else {
                // no explicit name. we have to infer. make sure there are no conflicts in
                // the map (generally derived names cannot conflict with column names)
                boolean noDetails = diDto.getAggregationType() != 0;
                boolean noGroupBy = diDto.getAggregationType() != 100;
                boolean isAggregation = noDetails && noGroupBy;
                int sortOrder = diDto.getSortOrder();
                boolean isSorted = sortOrder != 0;
                colAlias = getInputColumnName(diDto);
                String unique;
                if ((colAlias != null) && (!colAlias.trim().isEmpty())) {
                    // candidate is input column name. check for uniqueness.
                    unique = newUniqueIdentifier(columnAliasesMap, colAlias, colAlias, 2);
                    // A null result, or the candidate coming back unchanged, is treated as "no
                    // conflict". Any other result is a renamed alias that must be written with AS.
                    if ((unique == null) || unique.equals(colAlias)) {
                        // input column name is unique. need the name iff aggregated or sorted
                        // for aggregated case, we need "AS <input col name>" in the select list
                        // for sorted case, we need to keep the name so that we can verify that we
                        // can/cannot reference it by ordinal. if the input column name is part of the
                        // select list, we can uniquely reference it by name
                        if (isAggregation) {
                            updateAsClause = true; // need to use column name
                        } else {
                            // The alias stays in columnAliasesMap for the rest of the loop so that
                            // later items' uniqueness checks still see this input column name. It
                            // is blanked only after the loop, so the select list gets no AS clause
                            // for it.
                            clearTheseBeforeReturning.add(diDto); // dont need to show in select list
                            updateAsClause = false;
                        }
                    } else {
                        colAlias = unique;
                        updateAsClause = true;
                    }
                } else if (isAggregation) {
                    // Items with no input column name only get a generated "COL_" name when they
                    // are aggregations. Plain items get an empty alias below.
                    unique = newUniqueIdentifier(columnAliasesMap, "COL_1", "COL_", 2);
                    if ((unique != null) && (!unique.equals(colAlias))) {
                        colAlias = unique;
                        updateAsClause = true;
                    } else {
                        // In this branch colAlias is the null or blank input column name, so this
                        // evaluates to false and no AS clause is added.
                        updateAsClause = (colAlias != null) && (!colAlias.trim().isEmpty());
                    }
                } else {
                    colAlias = "";
                    updateAsClause = false;
                }
            }
            if (updateAsClause) {
                String selectItemString = selectItemStringsMap.get(diDto);
                // Expects selectItemStringsMap to already hold the rendered select item for diDto.
                // The map is updated in place, so callers see the appended AS clause.
                selectItemString = selectItemString + " AS " + getRenderingDialect().getQuotedIdentifier(colAlias);
                selectItemStringsMap.put(diDto, selectItemString);
            }

            // check that we generate column labels/formats for workspace_server cases only
            if (getContextType().equals("workspace_server")) {
                if (diDto.getExpression() instanceof ColumnDto) { // only deal with incoming ColumnDtos
                    ColumnDto col = (ColumnDto) diDto.getExpression();
                    // Only OMRColumnDto columns carry a SAS format. A label is added for any
                    // ColumnDto.
                    if (col instanceof OMRColumnDto) {
                        // Check Column formatting and save format for later use
                        String formatString = ((OMRColumnDto) col).getSasFormat();
                        if (formatString != null && !formatString.isEmpty()) {
                            String selectItemString = selectItemStringsMap.get(diDto);
                            selectItemString = selectItemString + " FORMAT=" + formatString;
                            selectItemStringsMap.put(diDto, selectItemString);
                        }
                    }
                    // save column label for later use
                    String labelString = col.getLabel();
                    if (labelString != null && !labelString.isEmpty()) {
                        String selectItemString = selectItemStringsMap.get(diDto);
                        selectItemString = selectItemString + " LABEL=" + "\"" + labelString + "\"";
                        selectItemStringsMap.put(diDto, selectItemString);
                    }
                }
            }
            // check for possible ambiguity in quoted identifier
            if ((colAlias != null) && (colAlias.trim().length() > 0)
                    && (columnAliasesMap.values().contains(colAlias))
                    && (!clearTheseBeforeReturning.contains(diDto))) {
                // dont throw an exception, just log a debug statement
                logger.debug("Possible ambiguous column name alias " + colAlias.trim() + " generated in query.");
            }
            columnAliasesMap.put(diDto, colAlias);
            c++;
        }
        // Runs only after every item has been placed, so names held back from the select list
        // still took part in the conflict checks above. The keys were inserted earlier, so
        // blanking them keeps the map's iteration order.
        for (DataItemDto dataItemDto : clearTheseBeforeReturning) {
            columnAliasesMap.put(dataItemDto, "");
        }
        return columnAliasesMap;
    }

    /**
     * Extracts the grouping columns from the data selection's selected data items.
     * Only data items with the group-by aggregation type produce a grouping column;
     * items that render to an empty string are left out.
     *
     * @param tableMap map of data sources to table aliases
     * @param columnAliasesMap map of data items to column aliases
     * @param selectItemStringsMap map of data items to select list strings
     * @param dataSelection data selection to extract grouping columns from
     *
     * @return List<String> - a list of strings to be used in the GROUP BY
     */
    public List<String> getGroupingCols(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            DataSelectionDto dataSelection
    ) throws ServiceException {

        List<String> groupingCols = new ArrayList<>();
        List<? extends DataItemDto> diDtos = dataSelection.getSelectedDataItems();
        // try to use ordinal col positions unless we have output column *. Depending
        // on the dialect, we cannot guarantee up-front whether or not this is ok
        boolean containsOutputStar = containsOutputStar(diDtos);
        // The ordinal advances for every selected item, not only group-by items, so it stays equal
        // to the item's position in the select list. For example, with items [SUM(sales), region],
        // region groups by ordinal 2.
        int ordinal = 1;
        for (DataItemDto diDto : diDtos) {
            // When any output column is "*", select-list positions cannot be known, so -1 turns
            // off ordinal references for every item.
            int outputColumnOrdinal = containsOutputStar ? -1 : ordinal;
            String groupItemText = renderGroupItem(tableMap, columnAliasesMap, selectItemStringsMap,
                    outputColumnOrdinal, diDto);
            // Non-group-by items render as "", so they never reach the GROUP BY list.
            if ((groupItemText != null) && (!groupItemText.trim().isEmpty())) {
                groupingCols.add(groupItemText);
            }
            if (!containsOutputStar) {
                ordinal++;
            }
        }
        return groupingCols;
    }

    /**
     * Determines if the specified data item DTOs contain an output column named "*".
     * @param diDtos list of data item DTOs
     * @return "true" if an output column named "*" is detected, "false" otherwise.
     */
    private boolean containsOutputStar(Collection<? extends DataItemDto> diDtos) {
        boolean containsOutputStar = false;
        for (DataItemDto diDto : diDtos) {
            // Only an expression named exactly "*" counts. A null expression or a null name is
            // skipped.
            if (diDto.getExpression() != null
                    && diDto.getExpression().getName() != null
                    && diDto.getExpression().getName().equals("*")) {
                containsOutputStar = true;
                break;
            }
        }
        return containsOutputStar;
    }

    /**
     * Determines if any of the specified data item DTOs has a hidden output column.
     *
     * @param diDtos data item DTOs
     * @return "true" if a hidden output column is detected, "false" otherwise.
     */
    private boolean containsHiddenColumns(Collection<? extends DataItemDto> diDtos) {
        boolean containsHiddenColumns = false;
        for (DataItemDto diDto : diDtos) {
            if (isOutputColumnHidden(diDto)) {
                containsHiddenColumns = true;
                break;
            }
        }
        return containsHiddenColumns;
    }

    /**
     * Renders a group-by data item into a SQL string. Data items that are not
     * group-by items render as an empty string.
     * @param tableMap
     * @param columnAliasesMap
     * @param selectItemStringsMap
     * @param ordinal
     * @param diDto the data item
     * @return the generated SQL string result
     */
    public String renderGroupItem(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            int ordinal,
            DataItemDto diDto) throws ServiceException {

        String groupItemText = null;
        // Only aggregation type 100 is a group-by item. All other types contribute an empty
        // string.
        if (diDto.getAggregationType() == 100) {
            groupItemText = renderGroupBy(tableMap, columnAliasesMap, selectItemStringsMap,
                    ordinal, diDto);
            if (groupItemText == null) {
                String diText = renderDataItem(diDto, tableMap);
                // This fallback applies only when no dialect reference type produced text. An
                // empty rendering becomes the ordinal if ordinals are allowed. Otherwise the empty
                // text is returned, and getGroupingCols drops it.
                if ((ordinal != -1) && ((diText == null) || (diText.length() == 0))) {
                    groupItemText = renderColumnOrdinal(ordinal);
                } else {
                    groupItemText = diText;
                }
            }
        } else {
            groupItemText = ""; // ignore aggregations
        }
        return groupItemText;
    }

    /**
     * Renders a group data item and returns the corresponding output string fragment,
     * trying the dialect's supported grouping reference types in order.
     *
     * @param tableMap
     * @param columnAliasesMap
     * @param ordinal index (1-based) of the data item in the underlying data selection, or -1
     * @param diDto the column to output
     * @return the output string representative of the column, or null if no reference type rendered it
     */
    protected String renderGroupBy(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            int ordinal, DataItemDto diDto) throws ServiceException {

        String renderedText = null;
        String[] supportedGroupingReferenceTypes = getRenderingDialect().getSupportedGroupingReferenceTypes();
        // Types are tried in the order the dialect lists them, and the first non-null rendering
        // wins. An empty list yields null. Grouping always passes isAggregation=false.
        for (String supportedType : supportedGroupingReferenceTypes) {
            renderedText = renderColumnReference(tableMap, columnAliasesMap, ordinal, diDto, false, supportedType);
            if (renderedText != null) {
                break;
            }
        }
        return renderedText;
    }

    /**
     * Extracts the sort columns and their sort direction from the data selection's
     * selected data items. Sort columns are returned in the sort order of the data
     * selection, each followed by its sort direction if one is set.
     *
     * @param tableMap map of data sources to table aliases
     * @param columnAliasesMap map of data items to column aliases
     * @param selectItemStringsMap map of data items to select list strings
     * @param dataSelection from which to extract sort columns
     * @return List<String> - a list of strings to be used in the ORDER BY
     */
    public List<String> getSortingCols(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            DataSelectionDto dataSelection) throws ServiceException {

        List<String> sortingCols = new ArrayList<>();

        List<? extends DataItemDto> diDtos = dataSelection.getSelectedDataItems();
        TreeMap<Integer, DataItemDto> sortOrder = getSortOrder(dataSelection);
        Collection<DataItemDto> sortItems = sortOrder.values();
        boolean containsOutputStar = containsOutputStar(diDtos);
        boolean containsHiddenColumns = containsHiddenColumns(diDtos);
        for (DataItemDto diDto : sortItems) {
            // The ordinal is the item's 1-based position in the selected items, not its sort
            // position. An item that is not in that list gets 0, and renderRefTypeSqlColumnOrdinal
            // then returns null, so the next reference type is tried.
            int ordinal = diDtos.indexOf(diDto) + 1;
            // Hidden output columns or "*" shift select-list positions, so ordinal references are
            // turned off for sorting. Grouping only turns them off for "*".
            int outputColumnOrdinal = (containsHiddenColumns || containsOutputStar) ? -1 : ordinal;
            String sortItemText = renderSortItem(tableMap, columnAliasesMap, selectItemStringsMap,
                    outputColumnOrdinal, diDto);
            // Every sort item is added, even when renderSortItem yields an empty string. The list
            // order follows the ascending keys of the sort-order TreeMap.
            sortingCols.add(sortItemText);
        }
        return sortingCols;
    }

    protected String renderSortItem(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            int ordinal, DataItemDto diDto) throws ServiceException {

        StringBuffer sortItemText = new StringBuffer();
        String outputColumnName = diDto.getName();
        if ((outputColumnName == null) || (outputColumnName.trim().isEmpty())) {
            outputColumnName = diDto.getExpression().getName();
        }
        boolean noDetails = diDto.getAggregationType() != 0;
        boolean noGroupBy = diDto.getAggregationType() != 100;
        boolean isAggregation = noDetails && noGroupBy;
        // getExpression() must be non-null here. In the aggregated fallback below, this raw,
        // unquoted expression name is what gets emitted.
        String columnName = diDto.getExpression().getName();

        String renderedSortByColumnText = renderSortBy(tableMap, columnAliasesMap, selectItemStringsMap,
                ordinal, diDto, isAggregation);
        if (renderedSortByColumnText != null) {
            sortItemText.append(renderedSortByColumnText);
        } else {
            if (isAggregation) {
                sortItemText.append(columnName);
            } else {
                sortItemText.append(renderDataItem(diDto, tableMap));
            }
        }
        // The direction is appended verbatim after a space. For example, ordinal 2 with "DESC"
        // gives "2 DESC".
        String sortDirection = diDto.getSortDirection();
        if ((sortDirection != null) && (!sortDirection.trim().isEmpty())) {
            sortItemText.append(" ").append(sortDirection);
        }
        return sortItemText.toString();
    }

    /**
     * Renders a sort data item and returns the corresponding output string fragment,
     * trying the dialect's supported sorting reference types in order.
     *
     * @param tableMap
     * @param columnAliasesMap
     * @param ordinal index (1-based) of the data item in the underlying data selection, or -1
     * @param diDto the data item to output
     * @param isAggregation indicates whether this is an aggregation or not
     * @return the output string representative of the column, or null if no reference type rendered it
     */
    protected String renderSortBy(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            Map<DataItemDto, String> selectItemStringsMap,
            int ordinal, DataItemDto diDto, boolean isAggregation) throws ServiceException {

        String renderedText = null;
        String[] supportedSortingReferenceTypes = getRenderingDialect().getSupportedSortingReferenceTypes();
        // Same first-non-null-wins order as renderGroupBy, but the real aggregation flag is
        // passed, so alias and expression types may behave differently here.
        for (String supportedType : supportedSortingReferenceTypes) {
            renderedText = renderColumnReference(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            if (renderedText != null) {
                break;
            }
        }
        return renderedText;
    }

    /**
     * Renders a column reference for a data item and a specifed reference type.
     * Returns null if the reference type is empty or cannot be rendered for the
     * data item; throws a ServiceException if the reference type is unknown.
     *
     * @param tableMap a Map of data sources to table aliases.
     * @param columnAliasesMap a Map of data item results to column alias.
     * @param ordinal the ordinal position within the final output results of this data item.
     * @param diDto the data item to render a column reference for.
     * @param isAggregation indicates whether this is an aggregation or not.
     * @param supportedType the reference type to render for.
     * @return the rendered output for the specified reference type.
     */
    protected String renderColumnReference(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) throws ServiceException {

        String renderedText = null;

        // A null or blank type yields null, so the calling loops simply move on to the next type.
        // A non-blank type that is not recognized throws instead of being skipped.
        if ((supportedType != null) && (!supportedType.trim().isEmpty())) {
            // Reference type names are matched without regard to case.
            if (supportedType.equalsIgnoreCase("SQL_COLUMN_ORDINAL")) {
                renderedText = renderRefTypeSqlColumnOrdinal(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            } else if (supportedType.equalsIgnoreCase("SQL_COLUMN_NAME")) {
                renderedText = renderRefTypeSqlColumnName(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            } else if (supportedType.equalsIgnoreCase("SQL_COLUMN_REFERENCE")) {
                renderedText = renderRefTypeSqlColumnReference(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            } else if (supportedType.equalsIgnoreCase("SQL_EXPRESSION")) {
                renderedText = renderRefTypeSqlExperssion(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            } else if (supportedType.equalsIgnoreCase("SQL_COLUMN_ALIAS")) {
                renderedText = renderRefTypeSqlColumnAlias(tableMap, columnAliasesMap, ordinal, diDto, isAggregation, supportedType);
            } else {
                String msg = "Generation code does not supported rendering reference type: '" + supportedType + "'";
                ServiceException e = new ServiceException(msg);
                logger.error(msg, e);
                throw e;
            }
        }
        return renderedText;
    }

    protected String renderRefTypeSqlColumnAlias(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) {

        String renderedText = null;
        String renderedValue = columnAliasesMap.get(diDto);

        // A blank alias, including one blanked by getColumnAliasesMap, yields null, so the next
        // reference type is tried.
        if ((renderedValue != null) && (renderedValue.trim().length() > 0)) {
            renderedText = getRenderingDialect().getQuotedIdentifier(renderedValue);
        }
        return renderedText;
    }

    protected String renderRefTypeSqlExperssion(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) throws ServiceException {

        String renderedText = null;
        ExpressionDtoInterface expression = diDto.getExpression();
        // Aggregated items and non-column expressions are rendered as expressions and wrapped with
        // their aggregate. Only a plain, non-aggregated column goes through renderColumn and gets
        // its table alias qualifier.
        if (isAggregation || !(expression instanceof ColumnDtoInterface)) {
            String expressionText = renderExpression(diDto, tableMap);
            String renderedValue = wrapWithAggregate(expressionText, isAggregation, diDto);
            if ((renderedValue != null) && (renderedValue.trim().length() > 0)) {
                renderedText = renderedValue;
            }
        } else {
            ColumnDtoInterface columnDto = (ColumnDtoInterface) expression;
            String renderedValue = renderColumn(columnDto, tableMap);
            if ((renderedValue != null) && (renderedValue.trim().length() > 0)) {
                renderedText = renderedValue;
            }
        }
        return renderedText;
    }

    protected String renderRefTypeSqlColumnReference(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) throws ServiceException {

        String renderedText = null;
        // Aggregated items never get a column reference; null lets the next reference type be
        // tried.
        if (!isAggregation) {
            ExpressionDtoInterface expression = diDto.getExpression();
            if (expression instanceof ColumnDtoInterface) {
                ColumnDtoInterface columnDto = (ColumnDtoInterface) expression;
                String renderedValue = renderColumn(columnDto, tableMap);
                if ((renderedValue != null) && (renderedValue.trim().length() > 0)) {
                    renderedText = renderedValue;
                }
            }
        }
        return renderedText;
    }

    protected String renderRefTypeSqlColumnName(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) throws ServiceException {

        String renderedText = null;
        // A plain column is referenced by its bare quoted name, with no table alias. Anything else
        // falls back to its output alias from columnAliasesMap.
        if (!isAggregation && (diDto.getExpression() instanceof ColumnDtoInterface)) {
            String columnName = diDto.getExpression().getName();
            if ((columnName != null) && (columnName.trim().length() > 0)) {
                renderedText = getRenderingDialect().getQuotedIdentifier(columnName);
            }
        } else {
            String renderedValue = columnAliasesMap.get(diDto);
            if ((renderedValue != null) && (renderedValue.trim().length() > 0)) {
                renderedText = getRenderingDialect().getQuotedIdentifier(renderedValue);
            }
        }
        return renderedText;
    }

    protected String renderRefTypeSqlColumnOrdinal(Map<DataSourceDtoInterface, String> tableMap,
            Map<DataItemDto, String> columnAliasesMap,
            int ordinal, DataItemDto diDto, boolean isAggregation, String supportedType) throws ServiceException {
        String renderedText = null;
        // An ordinal of -1 (ordinals turned off) or 0 (item not found) yields null.
        if (ordinal > 0) {
            renderedText = Integer.toString(ordinal);
        }
        return renderedText;
    }

    /**
     * Renders table names based on the rendering dialect. The FedSQL dialect
     * renders quoted table names and catalogs.
     */
    @Override
    protected String renderTableName(TableDto tableDto) {

        RenderingDialect dialect = getRenderingDialect();
        // A null dialect is passed to the general overload rather than treated as FedSQL.
        if ((dialect != null) && (dialect.getName().equals("fedsql"))) {
            return renderTableNameForFedSql(tableDto, dialect);
        }
        return renderTableName(tableDto, dialect);
    }

    /**
     * Renders a table name for the FedSQL dialect
     */
    protected String renderTableNameForFedSql(TableDto tableDto, RenderingDialect dialect) {

        String tableName = (tableDto == null) ? null : tableDto.getName();
        boolean noTable = (tableName == null) || (tableName.isEmpty());
        String libref = renderFedSqlLibref(tableDto, dialect);
        boolean noLibref = (libref == null) || (libref.isEmpty());
        // For example, catalog c, schema s and table t give "c"."s"."t", using whatever quoting
        // the dialect applies. Without a libref, only the quoted table name is returned.
        String tableString = (noLibref ? "" : libref + ".")
                + (noTable ? "" : dialect == null ? tableName : dialect.getQuotedIdentifier(tableName));
        return tableString;
    }

    /**
     * Render a libref for the FedSQL dialect.
     */
    public static String renderFedSqlLibref(TableDto tableDto, RenderingDialect dialect) {

        SchemaDto schema = (tableDto == null) ? null : tableDto.getSchema();
        String libref;
        // A SAS libref is returned as is, without dialect quoting.
        if (schema instanceof SasLibrefDto) {
            libref = ((SasLibrefDto) schema).getLibref();
        } else {
            CatalogDto catalog = (schema == null) ? null : schema.getCatalog();
            String catalogName = (catalog == null) ? null : catalog.getCatalog();
            // An empty catalog name becomes null, so no catalog prefix is added. dialect is
            // dereferenced in this branch, so it must be non-null whenever a catalog or schema
            // name is present.
            catalogName = ((catalogName == null) || catalogName.isEmpty()) ? null : dialect.getQuotedIdentifier(catalogName);
            String schemaName = (schema == null) ? null : schema.getName();
            // An empty schema name becomes null. The catalog is then prefixed with a dot when
            // present.
            libref = (schemaName != null && schemaName.isEmpty()) ? null : dialect.getQuotedIdentifier(schemaName);
            libref = (catalogName == null) ? libref : catalogName + "." + libref;
        }
        return libref;
    }
}
