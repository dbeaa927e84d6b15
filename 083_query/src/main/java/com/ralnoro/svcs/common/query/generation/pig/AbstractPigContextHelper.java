/*
 * Turns an ordered list of Pig operation descriptors into Pig script text and stores it in a
 * template context. populateContext first writes out any sub-queries the filter depends on.
 * generatePigCode then walks the operations in list order, and doOp hands each one to a
 * per-operation method. Most of those methods read the current alias, ask PigUtil for an output
 * alias, fill a local template context, render a named template and append the result plus a
 * newline to one shared buffer. They then tell PigUtil which data sources the output alias now
 * stands for. Cross-operation state lives in PigUtil and in the maps and lists passed down the
 * chain, so operations must be processed in order.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.generators.RenderTemplateJoins;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.JoinDto;
import com.ralnoro.svcs.common.query.model.PigOpDto;
import com.ralnoro.svcs.common.query.model.PigOpDto.Operation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

/**
 * Has no fields of its own; all state arrives through parameters and the PigUtil instance. Because
 * every method is protected, a subclass can override a single do method to change how one
 * operation is rendered.
 */
public class AbstractPigContextHelper {

	/**
	 * The finished script goes under "pigCode" and the generator under "cg". The first alias is
	 * captured before any sub-query or operation code is generated, so doLoad can compare later
	 * current aliases against it.
	 */
	protected void populateContext(TemplateContextInterface templateContext,
			CodeGeneratorInterface codeGenerator, PigUtil pigUtil,
			List<PigOpDto> pigOps) throws ServiceException {

		Map<DataSourceDtoInterface, String> table2AliasMap = pigUtil
				.getTable2AliasMap();

		Map<String, String> groupedTable = pigUtil.getGroupedTable();

		StringBuffer pigJobCode = new StringBuffer();

		List<String> setOpAliases = new ArrayList<String>();

		String firstAlias = pigUtil.getCurrentTableAlias();

		Map<DataSourceDtoInterface, String> filterDataSourcesMap = pigUtil
				.getFilterDataSourcesMap();

		// Collect the filter's data sources if none are known yet
		PigOpDto filterOp = null;
		// Once the filter data source map holds entries, later FILTER ops leave it alone, so its
		// contents come from the first FILTER op whose predicate yields any sources.
		for (PigOpDto pigOpDto : pigOps) {
			if (pigOpDto.getOp() == Operation.FILTER) {
				filterOp = pigOpDto;
				if (filterDataSourcesMap.isEmpty()) {
					PredicateDto filter = filterOp.getFilter();
					pigUtil.getFilterDataSources(filterDataSourcesMap, filter);
				}
			}
		}

		// A null value marks a plain table. A non-null value is sub-query text, which is written
		// ahead of all operation code and registered under the alias that is current at that
		// moment.
		for (DataSourceDtoInterface ds : filterDataSourcesMap.keySet()) {

			String subQuery = filterDataSourcesMap.get(ds);

			if (subQuery != null) {

				pigJobCode.append(String.format("%s%n", subQuery));

				String currentAlias = pigUtil.getCurrentTableAlias();

				pigUtil.addSubQueryAlias(currentAlias, ds);

			}
		}

		generatePigCode(pigUtil, pigOps, table2AliasMap, groupedTable,
				pigJobCode, setOpAliases, firstAlias, filterDataSourcesMap);

		templateContext.put("pigCode", pigJobCode.toString());

		templateContext.put("cg", codeGenerator);

	}

	/**
	 * The three select-item maps survive across loop iterations and are replaced only on FOREACH
	 * and GROUP ops. A later LIMIT, ORDER or DISTINCT reuses the maps from the most recent FOREACH
	 * or GROUP. Ops that come before any such op receive the initial empty maps.
	 */
	protected void generatePigCode(PigUtil pigUtil, List<PigOpDto> pigOps,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			Map<String, String> groupedTable, StringBuffer pigJobCode,
			List<String> setOpAliases, String firstAlias,
			Map<DataSourceDtoInterface, String> filterDataSourcesMap)
			throws ServiceException {

		Map<DataItemDto, String> dataItemDtoAggrs = new LinkedHashMap<DataItemDto, String>();
		Map<DataItemDto, String> columnAliasesMap = new LinkedHashMap<DataItemDto, String>();
		Map<DataItemDto, String> selectItemStringsMap = new LinkedHashMap<DataItemDto, String>();

		for (PigOpDto pigOpDto : pigOps) {

			Operation op = pigOpDto.getOp();

			List<DataItemDto> selectedItems = pigOpDto.getSelectedDataItems();

			JoinDto join = pigOpDto.getJoin();

			PredicateDto filter = pigOpDto.getFilter();
			// A per-op DataSelectionDto is built from the op's selected items, join and filter.
			// This lets the PigUtil helpers that expect a selection be reused for one op at a
			// time.
			DataSelectionDto tmpDataSelection = new DataSelectionDto.Builder(
					selectedItems, join, filter).build();
			if (op == Operation.FOREACH || op == Operation.GROUP) {

				dataItemDtoAggrs = pigUtil.getSelectItemAggrs(tmpDataSelection);

				// reset these every time we look at foreach / group ops
				selectItemStringsMap = pigUtil.getSelectItemStringsMap(
						table2AliasMap, dataItemDtoAggrs);

				// The column alias map is derived from the select-item strings computed just
				// above, so these two calls must stay in this order.
				columnAliasesMap = pigUtil.getColumnAliasesMap(table2AliasMap,
						dataItemDtoAggrs, selectItemStringsMap);

			}

			doOp(pigUtil, table2AliasMap, groupedTable, pigJobCode, setOpAliases, firstAlias,
					filterDataSourcesMap, dataItemDtoAggrs, columnAliasesMap,
					selectItemStringsMap, pigOpDto, op, filter, tmpDataSelection);

		}

	}

	/**
	 * COGROUP, SAMPLE, SPLIT, STORE and STREAM all end in doUnsupported, which throws a
	 * ServiceException and stops generation with the buffer only partly filled. Any enum constant
	 * not listed reaches the empty default and contributes no code.
	 */
	protected void doOp(PigUtil pigUtil, Map<DataSourceDtoInterface, String> table2AliasMap, Map<String, String> groupedTable,
			StringBuffer pigJobCode, List<String> setOpAliases,
			String firstAlias, Map<DataSourceDtoInterface, String> filterDataSourcesMap,
			Map<DataItemDto, String> dataItemDtoAggrs,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			Operation op, PredicateDto filter, DataSelectionDto tmpDataSelection)
			throws ServiceException {

		switch (op) {
		case LOAD: {
			doLoad(pigUtil, table2AliasMap, pigJobCode, setOpAliases,
					firstAlias, pigOpDto, tmpDataSelection);
			break;
		}
		case COGROUP: {
			doUnsupported();
			break;
		}
		case CROSS: {
			doCross(pigUtil, table2AliasMap, pigJobCode, columnAliasesMap,
					selectItemStringsMap, pigOpDto);
			break;
		}
		case DISTINCT: {
			doDistinct(pigUtil, pigJobCode, columnAliasesMap,
					selectItemStringsMap, pigOpDto);
			break;
		}
		case FILTER: {
			doFilter(pigUtil, table2AliasMap, pigJobCode, filterDataSourcesMap,
					columnAliasesMap, selectItemStringsMap, pigOpDto, filter);
			break;
		}
		case FOREACH: {
			doForEach(pigUtil, groupedTable, pigJobCode, dataItemDtoAggrs,
					columnAliasesMap, selectItemStringsMap, pigOpDto,
					tmpDataSelection);
			break;
		}
		case GROUP: {
			doGroup(pigUtil, table2AliasMap, groupedTable, pigJobCode,
					columnAliasesMap, selectItemStringsMap, pigOpDto,
					tmpDataSelection);
			break;
		}
		case JOIN: {
			doJoin(pigUtil, table2AliasMap, pigJobCode, columnAliasesMap,
					selectItemStringsMap, pigOpDto, tmpDataSelection);
			break;
		}
		case LIMIT: {
			doLimit(pigUtil, pigJobCode, columnAliasesMap,
					selectItemStringsMap, pigOpDto);
			break;
		}
		case ORDER: {
			doOrder(pigUtil, pigJobCode, columnAliasesMap,
					selectItemStringsMap, pigOpDto, tmpDataSelection);
			break;
		}
		case SAMPLE: {
			doUnsupported();
			break;
		}
		case SPLIT: {
			doUnsupported();
			break;
		}
		case STORE: {
			doUnsupported();
			break;
		}
		case STREAM: {
			doUnsupported();
			break;
		}
		case UNION: {
			doUnion(pigUtil, pigJobCode, setOpAliases, columnAliasesMap,
					selectItemStringsMap, pigOpDto);
			break;
		}
		default: {

		}
		}

	}

	/**
	 * Each data source yields exactly one line in the buffer. A DataSelectionDto source
	 * contributes its pre-rendered sub-query text; any other source gets a fresh alias and the
	 * load template.
	 */
	protected void doLoad(PigUtil pigUtil,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			StringBuffer pigJobCode, List<String> setOpAliases,
			String firstAlias, PigOpDto pigOpDto,
			DataSelectionDto tmpDataSelection) throws ServiceException {
		// Combine the op's own data sources with those referenced by the
		// selection.
		@SuppressWarnings("deprecation")
		Set<DataSourceDtoInterface> dataSources = new LinkedHashSet<DataSourceDtoInterface>(
				pigOpDto.getDataSources());

		StringBuilder renderedLoadStr = new StringBuilder();

		Set<DataSourceDtoInterface> maybeMore = pigUtil.gatherDataSources(
				tmpDataSelection).keySet();

		// The LinkedHashSet keeps the op's own sources first, in their order, and drops sources
		// from the selection that are already present.
		dataSources.addAll(maybeMore);

		for (DataSourceDtoInterface dataSource : dataSources) {

			if (dataSource instanceof DataSelectionDto) {

				String currentAlias = pigUtil.getCurrentTableAlias();

				pigUtil.addSubQueryAlias(currentAlias, dataSource);

				// Sub queries have been generated beforehand
				String subQuery = pigOpDto.getSubQueryText(dataSource);

				renderedLoadStr.append(subQuery);

			} else {

				String currentAlias = pigUtil.getCurrentTableAlias();

				// Before a table gets its new alias, the alias current at that moment is recorded
				// in setOpAliases, unless it is still the alias seen when populateContext started.
				// doUnion later renders these recorded aliases together with its own input.
				if (!currentAlias.equals(firstAlias)) {
					setOpAliases.add(pigUtil.getCurrentTableAlias());
				}

				// Create a new alias
				pigUtil.insertNewAlias(dataSource);

				// Look up the new outAlias
				String outAlias = table2AliasMap.get(dataSource);

				// and generate the code for the data load
				PigTableTool pt = pigUtil.getTableTool(null, dataSource,
						outAlias);

				TemplateContextInterface localContext = pigUtil
						.getTemplateContext();

				localContext.put("outAlias", outAlias);
				localContext.put("tableTool", pt);

				renderedLoadStr.append(pigUtil.renderOperation("load.vm",
						localContext));

			}

			pigJobCode.append(String.format("%s%n", renderedLoadStr));

			// The builder is reused for every data source, so clearing it here keeps each appended
			// line from repeating the loads before it.
			renderedLoadStr.setLength(0);

		}

	}

	/**
	 * Crosses all of the op's data sources, using the alias each one has in table2AliasMap. The
	 * template receives those aliases in the order of the op's source list.
	 */
	protected void doCross(PigUtil pigUtil,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto)
			throws ServiceException {

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		// now loop through the pigOp's data sources and get their aliases
		List<DataSourceDtoInterface> dataSources = pigOpDto.getDataSources();

		List<String> aliasList = new ArrayList<String>(dataSources.size());

		for (DataSourceDtoInterface dataSource : dataSources) {

			String joinAlias = table2AliasMap.get(dataSource);

			aliasList.add(joinAlias);

		}

		localContext.put("aliasList", aliasList);

		// Render this cross; then accumulate it in a buffer
		String renderedJoin = pigUtil.renderOperation("cross.vm", localContext);

		pigJobCode.append(String.format("%s%n", renderedJoin));

		// The same aliases are gathered a second time to find every data source already folded
		// into them. addAdditionalDataSources then combines that result with the op's sources, and
		// updateTableMap ties the combined set to the new output alias.
		List<String> affectedAliases = new ArrayList<String>();

		for (DataSourceDtoInterface dataSource : dataSources) {

			String affectedAlias = table2AliasMap.get(dataSource);

			affectedAliases.add(affectedAlias);

		}

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(affectedAliases);

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * DISTINCT only changes rows, not tables, so the sources passed on are just those already
	 * behind the input alias.
	 */
	protected void doDistinct(PigUtil pigUtil, StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto)
			throws ServiceException {

		// The input alias is read before newTableAlias is requested, so the template's "alias" is
		// the relation being deduplicated and "outAlias" is its result.
		String currentAlias = pigUtil.getCurrentTableAlias();

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		localContext.put("alias", currentAlias);

		// Render this distinct; then accumulate it in a buffer
		String renderedDistinct = pigUtil.renderOperation("distinct.vm",
				localContext);

		pigJobCode.append(String.format("%s%n", renderedDistinct));

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * Errors here are IllegalArgumentException rather than ServiceException. There are three
	 * checks: no filter sources at all, a null first source, and a first source with no alias.
	 */
	protected void doFilter(PigUtil pigUtil,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			StringBuffer pigJobCode,
			Map<DataSourceDtoInterface, String> filterDataSourcesMap,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			PredicateDto filter) throws ServiceException {

		// The predicate is rendered before any check, so its text can appear in the message when
		// no source table is known.
		String filterStr = pigUtil.renderPredicate(table2AliasMap, filter);

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		Set<DataSourceDtoInterface> keys = filterDataSourcesMap.keySet();

		if (keys.isEmpty()) {

			ResourceBundle.getBundle(
					"com.ralnoro.svcs.common.query.generation.Resources",
					Locale.getDefault());
			throw new IllegalArgumentException(
					"Filter did not have a source table for filter " + outAlias
							+ ": '" + filterStr + "'.");
		}

		// Only the first source of the filter is used
		DataSourceDtoInterface ds = keys.iterator().next();

		if (ds == null) {
			ResourceBundle rb = ResourceBundle.getBundle(
					"com.ralnoro.svcs.common.query.generation.Resources",
					Locale.getDefault());
			throw new IllegalArgumentException(
					rb.getString("PigSelectContextHelper.ds.null.txt"));
		}

		String alias = table2AliasMap.get(ds);

		if (alias == null) {
			ResourceBundle rb = ResourceBundle.getBundle(
					"com.ralnoro.svcs.common.query.generation.Resources",
					Locale.getDefault());
			String msg = MessageFormat.format(
					rb.getString("PigSelectContextHelper.alias.null.fmt.txt"),
					ds.getName());
			throw new IllegalArgumentException(msg);
		}

		// Get the real alias
		String currentAlias = pigUtil.getTableAlias(alias);

		localContext.put("alias", currentAlias);

		localContext.put("filterString", filterStr);

		// Render this filter operation;
		String renderedfilterStr = pigUtil.renderOperation("filter.vm",
				localContext);

		// then accumulate them in a string buffer
		pigJobCode.append(String.format("%s%n", renderedfilterStr));

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();

		// Although only the first source chose the input alias, every filter source is merged into
		// the data sources that the output alias will cover.
		dataSources.addAll(filterDataSourcesMap.keySet());

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * Builds the projected column list in one of two ways. If the input alias was produced by a
	 * GROUP, it is a key in groupedTable and the grouped expressions come from PigUtil. Otherwise
	 * the select-item strings are used as they are.
	 */
	protected void doForEach(PigUtil pigUtil, Map<String, String> groupedTable,
			StringBuffer pigJobCode,
			Map<DataItemDto, String> dataItemDtoAggrs,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			DataSelectionDto tmpDataSelection) throws ServiceException {

		String currentAlias = pigUtil.getCurrentTableAlias();

		String outAlias = pigUtil.newTableAlias();

		List<String> renderedCols;

		if (groupedTable.get(currentAlias) != null) {
			renderedCols = pigUtil.renderGroupedColumExprs(currentAlias,
					pigOpDto, dataItemDtoAggrs, groupedTable, columnAliasesMap,
					selectItemStringsMap);
		} else {

			renderedCols = new ArrayList<String>();

			// Duplicate strings are dropped while keeping first-seen order. For example, values
			// "a.x", "a.y", "a.x" render as the two columns "a.x", "a.y".
			for (String string : selectItemStringsMap.values()) {
				if (!renderedCols.contains(string))
					renderedCols.add(string);
			}

		}

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		localContext.put("alias", currentAlias);

		localContext.put("renderedCols", renderedCols);

		// Render this foreach operation;
		String renderedforeachStr = pigUtil.renderOperation("foreach.vm",
				localContext);

		// then accumulate them in a string buffer
		pigJobCode.append(String.format("%s%n", renderedforeachStr));

		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();

		dataSources.addAll(pigUtil.gatherDataSources(tmpDataSelection)
				.keySet());

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * The template is chosen by whether any grouping columns exist. With none, group_all.vm is
	 * used instead of group.vm, which groups the whole input relation.
	 */
	protected void doGroup(PigUtil pigUtil,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			Map<String, String> groupedTable, StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			DataSelectionDto tmpDataSelection) throws ServiceException {

		String currentAlias = pigUtil.getCurrentTableAlias();

		// The grouping columns are resolved through table2AliasMap, so aliases assigned by earlier
		// ops are reflected in the rendered column references.
		List<String> groupingCols = pigUtil.getGroupingCols(table2AliasMap,
				tmpDataSelection);

		String groupScript = "group.vm";

		boolean hasGroupedCols = groupingCols.size() > 0;

		if (!hasGroupedCols) {
			groupScript = "group_all.vm";
		}

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		localContext.put("alias", currentAlias);

		localContext.put("groupingColumns", groupingCols);

		// Render this group operation;
		String renderedGroupByStr = pigUtil.renderOperation(groupScript,
				localContext);

		// then accumulate them in a string buffer
		pigJobCode.append(String.format("%s%n", renderedGroupByStr));

		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();

		dataSources.addAll(pigUtil.gatherDataSources(tmpDataSelection)
				.keySet());

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		// groupedTable is updated only after the table map, mapping the new alias to the alias
		// that was grouped. A following FOREACH finds its input alias as a key in this map and
		// takes the grouped rendering path.
		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

		// now that it has been successfully grouped in code, add it to the
		// grouped tables map
		groupedTable.put(outAlias, currentAlias);

	}

	/**
	 * Join clauses come from renderJoins over the op's selection and are handed to the template as
	 * one object.
	 */
	protected void doJoin(PigUtil pigUtil,
			Map<DataSourceDtoInterface, String> table2AliasMap,
			StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			DataSelectionDto tmpDataSelection) throws ServiceException {

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		RenderTemplateJoins templateJoins = pigUtil.renderJoins(table2AliasMap,
				tmpDataSelection);

		localContext.put("templateJoins", templateJoins);

		// Render this join; then accumulate it in a buffer
		String renderedJoin = pigUtil.renderOperation("join.vm", localContext);

		pigJobCode.append(String.format("%s%n", renderedJoin));

		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();

		dataSources.addAll(pigUtil.gatherDataSources(tmpDataSelection)
				.keySet());

		// Looks up the current alias of each source in the selection and then the data sources
		// behind those aliases. Unlike the other operations, the list passed to updateTableMap
		// here is the sources gathered from the selection.
		List<String> affectedAliases = new ArrayList<String>();

		for (DataSourceDtoInterface dataSource : dataSources) {

			String affectedAlias = table2AliasMap.get(dataSource);

			affectedAliases.add(affectedAlias);

		}

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(affectedAliases);

		pigUtil.addAdditionalDataSources(affectedDataSources, dataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				dataSources, pigOpDto);

	}

	/**
	 * The op's limit value is passed to the limit2.vm template unchanged, together with the input
	 * alias. No data sources are added, so the output alias keeps the sources of its input.
	 */
	protected void doLimit(PigUtil pigUtil, StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto)
			throws ServiceException {

		int limitVal = pigOpDto.getLimit();

		String currentAlias = pigUtil.getCurrentTableAlias();

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		localContext.put("alias", currentAlias);

		localContext.put("limit", limitVal);

		String renderedLimit = pigUtil.renderOperation("limit2.vm",
				localContext);

		pigJobCode.append(String.format("%s%n", renderedLimit));

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * getSortOrder returns a TreeMap keyed by Integer, which iterates in ascending key order. For
	 * example, items stored under keys 2, 0 and 1 are visited as 0, 1, 2 when the sort statements
	 * are built.
	 */
	protected void doOrder(PigUtil pigUtil, StringBuffer pigJobCode,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto,
			DataSelectionDto tmpDataSelection) throws ServiceException {

		String currentAlias = pigUtil.getCurrentTableAlias();

		TreeMap<Integer, DataItemDto> sortOrder = pigUtil
				.getSortOrder(tmpDataSelection);

		List<String> sortStmts = pigUtil.getSortOrderStatements(sortOrder);

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		localContext.put("sortOrder", sortStmts);

		localContext.put("alias", currentAlias);

		String renderedSort = pigUtil.renderOperation("sort.vm", localContext);

		pigJobCode.append(String.format("%s%n", renderedSort));

		// The sources of the sort selection are merged with those behind the input alias, so later
		// ops can still resolve columns of tables referenced only in the ORDER clause.
		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();

		dataSources.addAll(pigUtil.gatherDataSources(tmpDataSelection)
				.keySet());

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

	/**
	 * Always throws, ending the whole generation. The callers in doOp still carry a break after
	 * the call, because the method is declared to return normally.
	 */
	protected void doUnsupported() throws ServiceException {
		throw new ServiceException("This operation is currently unsupported.");
	}

	/**
	 * The input alias is appended to the shared setOpAliases list, so the template sees every
	 * alias collected by earlier loads plus this one. The list keeps that entry after the call.
	 */
	protected void doUnion(PigUtil pigUtil, StringBuffer pigJobCode,
			List<String> setOpAliases,
			Map<DataItemDto, String> columnAliasesMap,
			Map<DataItemDto, String> selectItemStringsMap, PigOpDto pigOpDto)
			throws ServiceException {

		String currentAlias = pigUtil.getCurrentTableAlias();

		String outAlias = pigUtil.newTableAlias();

		TemplateContextInterface localContext = pigUtil.getTemplateContext();

		localContext.put("outAlias", outAlias);

		setOpAliases.add(currentAlias);

		localContext.put("aliases", setOpAliases);

		String renderedUnion = pigUtil.renderOperation("union.vm", localContext);

		pigJobCode.append(String.format("%s%n", renderedUnion));

		// Requires the op's first data source to be a DataSelectionDto. Any other type fails the
		// cast with ClassCastException, and an empty source list makes next() throw
		// NoSuchElementException.
		@SuppressWarnings("deprecation")
		DataSelectionDto unionDS = (DataSelectionDto) pigOpDto
				.getDataSources().iterator().next();

		// The sources behind the union's selection are merged with those of the input alias, and
		// the combined set is recorded against the output alias.
		Map<DataSourceDtoInterface, String> dataSourcesMap = pigUtil
				.gatherDataSources(unionDS);

		List<DataSourceDtoInterface> dataSources = new ArrayList<DataSourceDtoInterface>();
		dataSources.addAll(dataSourcesMap.keySet());

		List<DataSourceDtoInterface> affectedDataSources = pigUtil
				.getDataSourcesFor(currentAlias);

		pigUtil.addAdditionalDataSources(dataSources, affectedDataSources);

		pigUtil.updateTableMap(columnAliasesMap, selectItemStringsMap, outAlias,
				affectedDataSources, pigOpDto);

	}

}
