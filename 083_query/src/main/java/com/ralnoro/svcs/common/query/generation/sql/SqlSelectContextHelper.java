/*
 * Fills a template context with the pieces of a SQL select, create-table or create-view statement
 * taken from a DataSelectionDto. A SqlUtil passed as the first optional parameter does all
 * rendering. A single alias map, built from the gathered data sources, is handed to the table,
 * column, join, predicate, sorting and grouping steps, so every piece refers to tables by the same
 * aliases. Workspace connection settings are added last, and only when the communication object is
 * a WorkspaceCommunicationDto.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.generators.RenderTemplateJoins;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.ExpressionTypes;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.List;
import java.util.Map;

import org.apache.velocity.app.FieldMethodizer;

/**
 * This context helper should be used with SQL queries and select statements
 *
 *
 */
public class SqlSelectContextHelper implements ContextHelperInterface {

	/**
	 * Called to populate the template context with variables/data
	 *
	 * @param templateContext
	 *            The context being populated
	 * @param codeGenerator
	 *            the generator in use
	 * @param codeGenWrapper
	 *            generation wrapper
	 * @param parms
	 *            optional parameters
	 * @throws ServiceException
	 *             if the context cannot be populated
	 */
	@Override
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

		// The caller must pass a SqlUtil as the first optional parameter; with no parameters this
		// throws ArrayIndexOutOfBoundsException, and with any other type ClassCastException.
		SqlUtil sqlUtil = (SqlUtil) parms[0];

		templateContext.put("cg", codeGenerator);
		// The action must be a DataSelectionDto, and it is validated before any entry derived from
		// it is added, so a failing check throws while the context still holds only the generator.
		DataSelectionDto dataSelectionDto = (DataSelectionDto) codeGenWrapper.getActionDto();
		// Check the required fields of the data selection before using it
		SqlUtil.validateDataSelection(dataSelectionDto);
		templateContext.put("dsDto", dataSelectionDto);

		// Both stay empty strings when there is no out table, so the template always finds defined
		// variables; a set out table yields VIEW when createAsView is true and TABLE otherwise.
		String outTable = "";
		String createType = "";
		if (dataSelectionDto.getOutTable() != null) {
			outTable = sqlUtil.getOutLibrefAndTable(dataSelectionDto);
			if (dataSelectionDto.isCreateAsView()) {
				createType = "VIEW";
			} else {
				createType = "TABLE";
			}
		}
		templateContext.put("createType", createType);
		templateContext.put("outTable", outTable);

		String inTable = "";
		if (dataSelectionDto.getInTable() != null) {
			inTable = sqlUtil.getInLibrefAndTable(dataSelectionDto);
		}
		templateContext.put("inTable", inTable);

		List<String> hiddenColumnNames = sqlUtil.renderHiddenColumnNames(dataSelectionDto);
		templateContext.put("hiddenColumnNames", hiddenColumnNames);
		List<String> selectColumnNames = sqlUtil.renderSelectColumnNames(dataSelectionDto);
		templateContext.put("selectColumnNames", selectColumnNames);

		// The trailing space lets the template place this value directly before the column list;
		// without distinct nothing is inserted.
		String distinct = (dataSelectionDto.isDistinct()) ? "DISTINCT " : "";
		templateContext.put("distinct", distinct);
		Map<DataSourceDtoInterface, String> dataSources = sqlUtil.gatherDataSources(dataSelectionDto);
		Map<DataItemDto, String> dataItemDtoAggrs = sqlUtil.getSelectItemAggrs(dataSelectionDto);

		// One alias per gathered data source; this same map is passed to every later rendering
		// call so tables, columns, joins and predicates agree on aliases.
		Map<DataSourceDtoInterface, String> tableMap = sqlUtil.createAliasMap(dataSources.keySet());

		List<TableTool> tables = sqlUtil.createTableTools(dataSources, tableMap);
		templateContext.put("tables", tables);

		// FieldMethodizer lets Velocity templates read the public static fields of ExpressionTypes
		// by name.
		templateContext.put("ExpressionTypes", new FieldMethodizer(new ExpressionTypes()));

		Map<DataItemDto, String> selectItemStringsMap = sqlUtil.getSelectItemStringsMap(tableMap, dataItemDtoAggrs);

		templateContext.put("columnsMap", selectItemStringsMap);

		// Column aliases are derived from the rendered column strings, so selectItemStringsMap
		// must be built first; the sorting and grouping steps below need both maps.
		Map<DataItemDto, String> columnAliasesMap = sqlUtil.getColumnAliasesMap(tableMap, dataItemDtoAggrs,
				selectItemStringsMap);

		templateContext.put("aliasesMap", columnAliasesMap);

		RenderTemplateJoins templateJoins = sqlUtil.renderJoins(tableMap, dataSelectionDto);
		templateContext.put("templateJoins", templateJoins);

		// A rendered where predicate takes precedence; only when it renders as an empty string is
		// the statement list rendered with the sqlWhere key instead. The having clause below
		// follows the same rule with sqlHaving.
		String wherep = sqlUtil.renderPredicate(tableMap, dataSelectionDto.getWherePredicate());
		if (wherep.isEmpty()) {
			wherep = sqlUtil.renderStatement(dataSelectionDto.getStatementList(), "sqlWhere");
		}
		templateContext.put("whereString", wherep);

		List<String> sortingCols = sqlUtil.getSortingCols(tableMap, columnAliasesMap, selectItemStringsMap,
				dataSelectionDto);
		templateContext.put("sortingColumns", sortingCols);

		templateContext.put("aggregates", dataItemDtoAggrs);

		List<String> groupingCols = sqlUtil.getGroupingCols(tableMap, columnAliasesMap, selectItemStringsMap,
				dataSelectionDto);
		templateContext.put("groupingColumns", groupingCols);

		String havingString = sqlUtil.renderPredicate(tableMap, dataSelectionDto.getHavingPredicate());
		if (havingString.isEmpty()) {
			havingString = sqlUtil.renderStatement(dataSelectionDto.getStatementList(), "sqlHaving");
		}
		templateContext.put("havingString", havingString);

		if (codeGenWrapper.getCommunicationDto() instanceof WorkspaceCommunicationDto) {
			WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto) codeGenWrapper
					.getCommunicationDto();

			String dbms = workspaceCommunicationDto.getDbms();
			String explicit = workspaceCommunicationDto.getExplicit();
			String databaseConnectionArguments = workspaceCommunicationDto.getDbmsConnectionArgs();

			templateContext.put("databaseConnectionArguments", databaseConnectionArguments);
			templateContext.put("dbms", dbms);

			// Only a value that is neither true nor false, ignoring case, is exposed; for example
			// null, TRUE or false leave explicit unset, while any other text is put unchanged.
			boolean isExplicitQuery = explicit != null && !explicit.equalsIgnoreCase("false")
					&& !explicit.equalsIgnoreCase("true");
			if (isExplicitQuery) {
				templateContext.put("explicit", explicit);
			}
		}
	}
}
