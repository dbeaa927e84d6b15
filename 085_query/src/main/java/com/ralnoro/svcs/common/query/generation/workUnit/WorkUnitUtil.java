/*
 * Turns one work-unit description into the text fragments, lists, ordered maps and flags that code
 * templates need. These include quoted keep and BY column lists, per-table KEEP/RENAME/IN options,
 * filters, libname statements, in-memory table actions, DDL column definitions and index settings.
 * Most methods read the work unit's data selection or its create or index objects, quote names
 * through the rendering dialect from the base class, and return results without side effects.
 * Several template-oriented methods instead write keys into the caller's template context and
 * return a fixed marker string such as "EPLoad" or "true". SQL, client code and proc code are not
 * built here but are delegated to the code generation factory, one fresh request wrapper per call.
 */
package com.ralnoro.svcs.common.query.generation.workUnit;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGenerationFactory;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.ds2.DS2CodeFormatter;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.generation.sql.TableTool;
import com.ralnoro.svcs.common.query.model.ClientCodeCommunicationDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.ExplicitPassThruDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.HpDs2Dto;
import com.ralnoro.svcs.common.query.model.IfDoGroupDto;
import com.ralnoro.svcs.common.query.model.IndexActionDto;
import com.ralnoro.svcs.common.query.model.LasrActionDto;
import com.ralnoro.svcs.common.query.model.OMRTableDto;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.ProcMetalibDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasProcCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StatementDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Extends the shared rendering base. Column and constant rendering are overridden with plain
 * dialect quoting, and subquery, data item column and table tool rendering return null.
 */
public class WorkUnitUtil extends AbstractRenderingUtil {

	/**
	 * Set by the constructor and used only by renderSQL, renderClientCode and renderSasProc to
	 * delegate generation of whole code blocks.
	 */
	private CodeGenerationFactory codeGenFactory = null;

	public WorkUnitUtil(CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper,
			RenderingDialect renderingDialect, String contextManagerType,
			ContextHelperInterface contextHelper,
			ContextHelperManagerInterface contextHelperManager,
			TemplateManagerInterface templateManager,
			DialectManagerInterface dialectManager, CodeGenerationFactory codeGenFactory) {
		// Every collaborator except the factory is handed to the base class; this class keeps only
		// the factory for itself.
		super(codeGenerator, codeGenWrapper, renderingDialect, contextManagerType,
				contextHelper, contextHelperManager, templateManager,
				dialectManager);
		this.codeGenFactory = codeGenFactory;
	}

	/**
	 * Built once when the class loads and shared by every instance. The map is unmodifiable, so a
	 * put on it throws UnsupportedOperationException. Codes 21 to 36 reuse names already given to
	 * codes 1 to 20, so, for example, both 1 and 24 look up "SUM".
	 */
	public static Map<Integer, String> aggregateNameMap = getDefaultAggregateNameMap();

	@Override
	public String formatCode(String unformatted, int lineLimit) {
		// lineLimit is not used; the whole text is handed to DS2CodeFormatter.formatGeneratedCode.
		return DS2CodeFormatter.formatGeneratedCode(unformatted);

	}

	@Override
	protected String getAggregateName(int aggType) throws ServiceException {
		// Returns null for any code absent from the map, such as 0, 100 or 37. Callers that
		// concatenate the result would then emit the text "null".
		return aggregateNameMap.get(aggType);
	}

	@Override
	protected String renderColumn(ColumnDtoInterface column,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {

		RenderingDialect workUnitDialect = this.getRenderingDialect();

		// Only the bare column name is quoted. The table map and the column's data source are
		// ignored, so columns from different tables render without any qualifier.
		String quotedName = workUnitDialect.getQuotedIdentifier(column.getName());
		return quotedName;
	}

	@Override
	protected String renderConstantExpression(ConstantExpressionDto constantExpr)
			throws ServiceException {
		String constantVal = "";
		String constantValue = constantExpr.getValue();

		// Only expression type 3 changes the value; every other type, including codes not listed
		// here, returns the stored value unchanged.
		switch (constantExpr.getExpressionType()) {
		case 2:
		case 11:
			constantVal = constantValue;
			break;

		case 3:
			// The value is wrapped in single quotes and each embedded quote is doubled, so O'Neil
			// renders as 'O''Neil'. replaceAll treats its first argument as a regex, but a single
			// quote has no special meaning there. A null value throws here.
			constantVal = "'" + constantValue.replaceAll("'", "''") + "'";
			break;

		case 4:
			constantVal = constantValue;
			break;

		case 5:
			constantVal = constantValue;
			break;

		case 6:
			constantVal = constantValue;
			break;
		
		default:
			constantVal = constantValue;
		}
		return constantVal;
	}

	@Override
	protected String renderDataItemColumn(DataItemDto dataItemDto,
			ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap,
			String aggregateFunction) throws ServiceException {
		// This renderer does not produce data item columns and returns null to any caller.
		return null;

	}

	@Override
	public List<TableTool> createTableTools(
			Map<DataSourceDtoInterface, String> dataSources,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		// No table tools are built for work units; the result is null, not an empty list.
		return null;

	}

	/**
	 * Yields the rendered reference of the data selection's in table. It returns an empty string
	 * when the data selection is missing, it has no in table, or that table has no name.
	 */
	protected String getInLibrefAndTable(WorkUnitDto workUnitDto)
			throws ServiceException {
		TableDto inTable = null;
		if (workUnitDto.getDataSelectionDto() != null){
		    inTable = workUnitDto.getDataSelectionDto().getInTable();
			}
		if (inTable != null && inTable.getName() != null) {
			return renderTableAliasAssignment(inTable, "");
		}
		return "";
	}

	/**
	 * Same rule as getInLibrefAndTable, applied to the work unit's own out table.
	 */
	protected String getOutLibrefAndTable(WorkUnitDto workUnitDto)
			throws ServiceException {
		TableDto outTable = workUnitDto.getOutTable();
		if (outTable != null && outTable.getName() != null) {
			return renderTableAliasAssignment(outTable, "");
		}
		return "";
	}

	// Used/Checked whenever we decide to put a Data Item into the output
	// data table
	private boolean doNotKeep(DataItemDto DI) {
		// The attribute must be non-null, because equals is called on it. Only the exact,
		// case-sensitive value DROP_DATA_ITEM counts as dropped.
		if (DI.getDropDataItemAttr().equals("DROP_DATA_ITEM")) {
			return true; // Drop means do not keep
		} else {
			return false;
		}
	}

	/**
	 * Builds the ordered, duplicate-free set of output column names to keep. When alternative keep
	 * items are set, they replace the selected items entirely. A column item contributes its out
	 * column if present, otherwise the column itself. A constant item contributes only through a
	 * visible out column, and any other expression type is ignored. The LinkedHashSet keeps
	 * first-seen order and drops repeated names.
	 */
	public LinkedHashSet<String> renderSubsetCols(WorkUnitDto workUnitDto,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		LinkedHashSet<String> outSubsettedCols = new LinkedHashSet<String>();
		
		if (workUnitDto.getDataSelectionDto() != null) {
			List<DataItemDto> selectedItems;
			if(workUnitDto.getAltKeepItems() != null){
				selectedItems = workUnitDto.getAltKeepItems();
			}
			else
				selectedItems = workUnitDto.getDataSelectionDto().getSelectedDataItems();		
			for (DataItemDto DI : selectedItems) {
				// If we encounter an aggregate, return list without looking further
				if (DI.getAggregationType() != 0) {
					// Columns gathered before the first aggregate are still returned; for example,
					// visible items a, b, SUM(c), d yield only a and b.
					return outSubsettedCols;
				}
				else if (doNotKeep(DI)) { // Do not keep any column that has DropDataItemAttr = "DROP_DATA_ITEM"
					continue;
				} else if (DI.getExpression() instanceof ColumnDto) {
					// Hidden output columns are left out even when the item is otherwise kept.
					if(!isOutputColumnHidden(DI)){

						ColumnDtoInterface outSubsetCol;
						if (DI.getOutColumn() != null) {
							outSubsetCol = DI.getOutColumn();
						} else {
							outSubsetCol = (ColumnDtoInterface) DI.getExpression();
						}
						String renderedVal = renderColumn(outSubsetCol, tableMap);
						outSubsettedCols.add(renderedVal);
					}
				} else if (DI.getExpression() instanceof ConstantExpressionDto) {
					// if we have a visible output column, we keep the data item
					if (DI.getOutColumn() != null && !isOutputColumnHidden(DI)){
						ColumnDtoInterface outSubsetCol = DI.getOutColumn(); // we've already ruled out a null outColumn
						String renderedVal = renderColumn(outSubsetCol, tableMap);
						outSubsettedCols.add(renderedVal);
					}
				}
			}
			return outSubsettedCols;
		} else { // dataSelectionDto == null
			return outSubsettedCols;
		}
	}

	// Collects the KEEP list, RENAME map and IN option for each input table,
	// either from the IN table of the data selection or from the tables the
	// selected columns come from.
	protected LinkedHashMap<String, Object[]> renderInputTableKeepRenameOpts(
			WorkUnitDto workUnitDto) throws ServiceException {
		// Each key is a rendered library.table reference. Its value array holds a keep list of
		// strings in slot 0, an ordered rename map from the old quoted name to the new one in slot
		// 1, and an IN option string in slot 2. Tables appear in the order they are first met.
		LinkedHashMap<String, Object[]> inputTableOpts = new LinkedHashMap<String, Object[]>();
		DataSelectionDto ds = workUnitDto.getDataSelectionDto();
		if (ds == null) {
			return inputTableOpts;
		}
		TableDto inputTable = workUnitDto.getDataSelectionDto().getInTable();
		Map<DataSourceDtoInterface, String> tableMap = new LinkedHashMap<DataSourceDtoInterface, String>();
		// renderColumn in this class ignores the table map, so a single placeholder entry with an
		// empty alias is enough to satisfy its signature.
		DataSourceDtoInterface fakeDataSource = new TableDto();
		tableMap.put(fakeDataSource, "");
		if (inputTable != null) {
			String renderedLibTable = renderTableAliasAssignment(inputTable, "");
			// With a single in table the result map is still empty here, so this lookup always
			// misses and one entry is created; every selected item then feeds that one entry.
			Object[] inputOptsArray = inputTableOpts.get(renderedLibTable);
			if (inputOptsArray == null) {
				inputOptsArray = new Object[3];
				List<String> keepList = new ArrayList<String>();
				inputOptsArray[0] = keepList;
				LinkedHashMap<String, String> renameMap = new LinkedHashMap<String, String>();
				inputOptsArray[1] = renameMap;
				inputOptsArray[2] = ""; // the initial value must not be null
				inputTableOpts.put(renderedLibTable, inputOptsArray);
			}
			for (DataItemDto di : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				// Only items marked INPUT_COL that are column expressions join the keep list,
				// under the out column's name when one is set. The attribute must be non-null.
				if (di.getInputColumnAttr().equals("INPUT_COL")) {
					ExpressionDtoInterface expression = di.getExpression();
					if (expression instanceof ColumnDtoInterface) {
						ColumnDtoInterface inputColumn = (ColumnDtoInterface) expression;
						if (di.getOutColumn() != null) {
							inputColumn = di.getOutColumn();
						}
						String renderedVal = renderColumn(inputColumn, tableMap);
						@SuppressWarnings("unchecked")
						List<String> keepList = (List<String>) inputOptsArray[0];
						keepList.add(renderedVal);
					}
				}
				// renames
				if (di.getAggregationType() == 0
						&& di.getExpression() instanceof ColumnDtoInterface
						&& di.getOutColumn() != null && !this.isOutputColumnHidden(di)) {

					// A rename is recorded only for non-aggregate column items with a visible out
					// column, and only when the two quoted names differ. For example, a column a
					// with out column b yields the entry a to b, while a to a yields nothing.
					RenderingDialect workUnitDialect = this.getRenderingDialect();
					String renameFrom = workUnitDialect.getQuotedIdentifier(di
							.getExpression().getName());
					String renameTo = workUnitDialect.getQuotedIdentifier(di
							.getOutColumn().getName());
					if (!renameFrom.equals(renameTo)) {
						@SuppressWarnings("unchecked")
						LinkedHashMap<String, String> renameMap = (LinkedHashMap<String, String>) inputOptsArray[1];
						renameMap.put(renameFrom, renameTo);
					}
				}
			}
		} else {
			// Without an in table, each column item is grouped under the table its column (or its
			// out column) comes from. For example, items from T1, T2 and T1 create entries for T1
			// and then T2, and the second T1 item appends to the first entry's lists.
			List<DataItemDto> selectedItems = workUnitDto.getDataSelectionDto()
					.getSelectedDataItems();
			for (DataItemDto di : selectedItems) {

				ExpressionDtoInterface expressionDto = di.getExpression();
				if(expressionDto instanceof ColumnDtoInterface){

					ColumnDtoInterface inputColumn = (ColumnDtoInterface) expressionDto;
					if (di.getOutColumn() != null) {
						inputColumn = di.getOutColumn();
					}
					DataSourceDtoInterface dataSource = inputColumn
							.getDataSource();
					// Items whose data source is neither kind of table object are skipped
					// entirely, with no keep, rename or IN contribution.
					if (!(dataSource instanceof TableDto) && !(dataSource instanceof OMRTableDto)) {
						continue;
					}
					inputTable = (TableDto) dataSource;
					String renderedLibTable = renderTableAliasAssignment(
							inputTable, "");
					Object[] inputOptsArray = inputTableOpts
							.get(renderedLibTable);
					if (inputOptsArray == null) {
						inputOptsArray = new Object[3];
						List<String> keepList = new ArrayList<String>();
						inputOptsArray[0] = keepList;
						LinkedHashMap<String, String> renameMap = new LinkedHashMap<String, String>();
						inputOptsArray[1] = renameMap;
						inputOptsArray[2] = ""; // the initial value must not be
												// null
						inputTableOpts.put(renderedLibTable, inputOptsArray);
					}
					// keep
					if (di.getInputColumnAttr().equals("INPUT_COL")) {
						String renderedVal = renderColumn(inputColumn, tableMap);
						@SuppressWarnings("unchecked")
						List<String> keepList = (List<String>) inputOptsArray[0];
						keepList.add(renderedVal);
					}
					// renames -
					if (di.getAggregationType() == 0
							&& di.getExpression() instanceof ColumnDtoInterface
							&& di.getOutColumn() != null && !this.isOutputColumnHidden(di)) {

						RenderingDialect workUnitDialect = this.getRenderingDialect();
						String renameFrom = workUnitDialect.getQuotedIdentifier(di
								.getExpression().getName());
						String renameTo = workUnitDialect.getQuotedIdentifier(di
								.getOutColumn().getName());
						if (!renameFrom.equals(renameTo)) {
							@SuppressWarnings("unchecked")
							LinkedHashMap<String, String> renameMap = (LinkedHashMap<String, String>) inputOptsArray[1];
							renameMap.put(renameFrom, renameTo);
						}
					}
					// invar
					if (di.getInVarColumnAttr() != null
							&& di.getInVarColumnAttr().equals("INVAR_COL")) {
						// Slot 2 is overwritten rather than appended, so the last INVAR_COL item
						// of a table wins, producing text such as "IN = flag". This option is only
						// filled in the multi-table branch.
						String renderedVal = renderColumn(inputColumn, tableMap);
						inputOptsArray[2] = "IN = " + renderedVal;
					}
				}
			} 
		}
		return inputTableOpts;
	}

	public List<String> renderIfDoGroupPredicates(WorkUnitDto workUnitDto,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		// Produces one rendered predicate per do group, in list order. A null do-group list yields
		// an empty list rather than null.
		List<String> ifDoConditions = new ArrayList<String>();

		// Loop through all the IfDoGroups
		List<IfDoGroupDto> doGroups = workUnitDto.getDoGroups();
		if (doGroups != null) {
			for (IfDoGroupDto doGroup : doGroups) {
				String ifDoCondition = this.renderPredicate(tableMap,
						doGroup.getDoCondition());
				ifDoConditions.add(ifDoCondition);

			}
		}
		return ifDoConditions;
	}

	public List<String> renderByCols(WorkUnitDto workUnitDto,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		// BY columns are column-expression items with any non-null by group attribute, kept in
		// selection order. As in renderSubsetCols, the scan stops at the first aggregate and
		// returns only what was collected before it.
		List<String> byCols = new ArrayList<String>();

		if (workUnitDto.getDataSelectionDto() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {

				// If we encounter an aggregate, give up
				if (DI.getAggregationType() != 0) {
					return byCols;
				}

				// If this column is to be included in the BY statement
				// append colName and sort order to byCols
				else if (DI.getByGroupAttr() != null
						&& DI.getExpression() instanceof ColumnDto){
					ColumnDtoInterface byCol = (ColumnDtoInterface) DI
							.getExpression();
					String renderedSortVal = renderColumn(byCol, tableMap);
					// The sort direction must be non-null. For a DESC item, the column x renders
					// as "DESCENDING x", and this prefix is what getLastColName strips later.
					if (DI.getSortDirection().equals("DESC")) {
						renderedSortVal = "DESCENDING " + renderedSortVal;
					}
					byCols.add(renderedSortVal);

				}
			}
			return byCols;
		} else { // dataSelectionDto == null
			return byCols;
		}
	}

	// Returns the by group attribute of the last selected data item, if any
	public String processByAttrForLastItem(WorkUnitDto workUnitDto,
			Map<DataSourceDtoInterface, String> tableMap) {
		// Returns an empty string when there are no selected items, or when the last item's
		// attribute is null or "NONE"; otherwise it returns the attribute's raw value.
		String byAttr = "";

		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null 
				&& !workUnitDto.getDataSelectionDto().getSelectedDataItems().isEmpty()) {
			// get the last data item
			List<DataItemDto> selectedItems = workUnitDto
					.getDataSelectionDto().getSelectedDataItems();
			DataItemDto lastItem = selectedItems.get(selectedItems.size() - 1);

			// if the last data item has a by group attribute we will return its
			// value
			if (lastItem.getByGroupAttr() != null
					&& !lastItem.getByGroupAttr().equals("NONE")) {
				byAttr = lastItem.getByGroupAttr();
			}
		}
		return byAttr;
	}

	public String getLastColName(List<String> byCols) {
		// An empty list gives an empty string instead of an index error.
		String lastByCol = byCols.isEmpty() ? "" : byCols.get(byCols.size() - 1);
		// if the last by col has a DESCENDING we want to remove that
		if (!lastByCol.isEmpty() && lastByCol.contains("DESCENDING")) {
			// "DESCENDING " is 11 characters including the space, so "DESCENDING x" becomes "x".
			// The check looks for the word anywhere in the text, while the cut always removes the
			// first 11 characters.
			lastByCol = lastByCol.substring(11);
		}
		return lastByCol;
	}

	/**
	 * Collects the DQ function expressions of the selected items in selection order; any other
	 * expression type is skipped.
	 */
	public List<DqFunctionDto> gatherDQItems(WorkUnitDto workUnitDto) {
		List<DqFunctionDto> DQItems = new ArrayList<DqFunctionDto>();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				if (DI.getExpression() instanceof DqFunctionDto) {
					DQItems.add((DqFunctionDto) DI.getExpression());
				}
			}
		}
		return DQItems;
	}

	public DQDto gatherDQGlobal(WorkUnitDto workUnitDto) {
		// Never returns null: without a data selection or its DQ object, a fresh empty DQDto is
		// returned instead.
		DQDto dqGlobal = new DQDto();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getDq() != null) {
			dqGlobal = workUnitDto.getDataSelectionDto().getDq();
		}
		return dqGlobal;
	}

	@Override
	public String renderLibnameStatement(HadoopLibrefDto libDto) {
		// Returns null when the libref is missing or empty, so no statement is produced. A missing
		// or empty engine falls back to the default string set on the line after the check.
		if (libDto == null)
			return null;

		String libref = libDto.getLibref();
		if (libref == null || libref.isEmpty())
			return null;
		String engine = libDto.getEngine();
		if (engine == null || engine.isEmpty())
			engine = "hadoop";
		Properties librefOptions = libDto.getLibrefOptions();

		Properties hadoopProperties = libDto.getHadoopProperties();

		String configFilename = libDto.getConfigFilename();
		// A non-empty config filename turns on the config option further down; local-config mode
		// also reuses the filename as the name of the temporary file reference.
		boolean useConfigFile = configFilename != null && !configFilename.isEmpty();
		Properties configProperties = libDto.getConfigProperties();
		boolean useLocalConfigFile = libDto.isUseLocalConfigFile();

		StringBuilder libnameStmt = new StringBuilder();
		String nl = SASCcLtLineUtils.getNewLine();
		// In local-config mode, a DATA _null_ step first writes a temporary file holding a
		// configuration XML document with one property element per config property. For example,
		// k=v becomes <property><name>k</name><value>v</value></property>. The libname statement
		// follows after a blank line.
		if (useLocalConfigFile) {
			libnameStmt.append("option noquotelenmax;" + nl);
			libnameStmt.append("filename ").append(configFilename).append(" temp;" + nl);
			libnameStmt.append("data _null_;" + nl);
			libnameStmt.append("file ").append(configFilename).append(";" + nl);
			libnameStmt.append("put \"<configuration>" + nl);
			if (configProperties != null) {
				for (Map.Entry<Object, Object> entry : configProperties.entrySet()) {
					Object key = entry.getKey();
					Object value = entry.getValue();
					String librefOptionsText = renderKeyValuePair("<property><name>",
							key, "</name><value>", value,
							"</value></property>" + nl, false, false);
					libnameStmt.append(librefOptionsText);

				}
			}
			libnameStmt.append("</configuration>\";" + nl);
			libnameStmt.append("run;" + nl);
			libnameStmt.append(nl);
		}
		String clear = libDto.getClear();
		// The core statement has no terminating semicolon, so the options appended below stay part
		// of the same statement.
		libnameStmt.append(this.renderLibnameStatement(libref, engine, clear,
				librefOptions));
		if (useConfigFile) {
			// The config option points at the path of the file reference named by configFilename,
			// resolved when the generated code runs.
			libnameStmt.append(renderKeyValuePair(nl + "\t ", "config", "=",
					"%sysfunc(pathname(" + configFilename + "))", "", true, true));
		}

		if (hadoopProperties != null) {
			// Each extra engine property is appended as its own indented key=value line, in the
			// Properties iteration order, which is not guaranteed.
			for (Map.Entry<Object, Object> entry : hadoopProperties.entrySet()) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				libnameStmt.append(renderKeyValuePair(nl + "\t ", key, "=", value,
						"", true, false));
			}
		}

		// Config properties are emitted only once: written into the XML file in local-config mode,
		// or otherwise appended inline as options.
		if (!useLocalConfigFile && configProperties != null) {
			for (Map.Entry<Object, Object> entry : configProperties.entrySet()) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				libnameStmt.append(renderKeyValuePair(nl + "\t ", key, "=", value,
						"", true, true));
			}
		}

		// The terminating semicolon and newline close the whole statement, including every
		// appended option.
		libnameStmt.append(";" + nl);
		return libnameStmt.toString();
	}

	@Override
	public String renderLibnameStatement(SasiolaLibrefDto libDto) {
		// Same libref and engine-default rules as the other overload, but with no config or extra
		// property handling; only the libref options are rendered before the semicolon.
		if (libDto == null)
			return null;

		String libref = libDto.getLibref();
		if (libref == null || libref.isEmpty())
			return null;
		String engine = libDto.getEngine();
		if (engine == null || engine.isEmpty())
			engine = "sasiola";
		Properties librefOptions = libDto.getLibrefOptions();
		String clear = libDto.getClear();
		return this.renderLibnameStatement(libref, engine, clear, librefOptions)
				+ ";" + SASCcLtLineUtils.getNewLine();
	}

	@Override
	public String renderLibnameStatement(String libref, String engine, String clear,
			Properties librefOptions) {

		StringBuilder libnameStmt = new StringBuilder();

		// Produces "libname <libref> <engine>" with no semicolon, so callers add one; a null
		// engine becomes BASE. For example, libref mylib with no engine gives "libname mylib
		// BASE".
		libnameStmt.append("libname ").append(libref).append(" ")
				.append(engine == null ? "BASE" : engine);

		if (librefOptions != null) {
			// Options are taken through the base class's libnameOptions helper, and each one is
			// placed on its own newline-and-tab indented line.
			for (Map.Entry<Object, Object> entry : libnameOptions(librefOptions)) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				libnameStmt.append(renderKeyValuePair(
						SASCcLtLineUtils.getNewLine() + "\t ", key, "=", value, "",
						true, true));
			}
		}
		return libnameStmt.toString();
	}

	public String renderDiscoverEP(WorkUnitDto workUnitDto) {
		// When a discover value is set, the Hadoop libref must also be present, since its libref
		// name is returned; otherwise the result is null.
		if (workUnitDto.getDiscoverEP() != null) {
			HadoopLibrefDto hadoopDto = workUnitDto.getHadoopLibref();
			return hadoopDto.getLibref();

		} else {
			return null;
		}
	}

	// Render all the proc lasr actions for in-memory tables
	public String renderLasrActions(WorkUnitDto workUnitDto,
			TemplateContextInterface templateContext) throws ServiceException {
		// The returned text is the concatenation of marker strings, for example "EPLoadEPLoad" for
		// two actions. Every action writes the same keys into the shared template context, so
		// later actions overwrite earlier values. The method returns null when there are no
		// actions.
		List<LasrActionDto> lasrActionDtos = workUnitDto.getLasrActionDtos();
		if (lasrActionDtos != null && !lasrActionDtos.isEmpty()) {
			StringBuffer renderedProcLasrStmt = new StringBuffer();
			for (LasrActionDto lasrActionDto : lasrActionDtos) {
				renderedProcLasrStmt.append(renderProcLasrActions(workUnitDto,
						lasrActionDto, templateContext));
			}
			return renderedProcLasrStmt.toString();
		} else {
			return null;
		}
	}

	public String renderLasrActionsDD(WorkUnitDto workUnitDto,
			TemplateContextInterface templateContext) throws ServiceException {
		List<LasrActionDto> lasrActionDtos = workUnitDto.getLasrActionDtos();

		if (lasrActionDtos != null && !lasrActionDtos.isEmpty()) {
			StringBuffer renderedProcLasrStmt = new StringBuffer();
			for (LasrActionDto lasrActionDto : lasrActionDtos) {
				// The load type must be non-null. EP_LOAD actions take the proc path; any other
				// value takes the data-step load path, so the returned text can mix "EPLoad" and
				// "NonEPLoad" markers.
				if (lasrActionDto.getLoadType().equals("EP_LOAD")) {
					renderedProcLasrStmt.append(renderProcLasrActions(workUnitDto,
							lasrActionDto, templateContext));
				} else {
					renderedProcLasrStmt.append(renderDataStepLoad(workUnitDto,
							lasrActionDto, templateContext));
				}
			}
			return renderedProcLasrStmt.toString();
		} else {
			return null;
		}
	}

	/**
	 * Fills targetTable, srcTable and squeeze in the template context and returns the "NonEPLoad"
	 * marker. The work unit must carry a libref for this path.
	 */
	private String renderDataStepLoad(WorkUnitDto workUnitDto,
			LasrActionDto lasrActionDto, TemplateContextInterface templateContext)
			throws ServiceException {

		SasLibrefDto sasiolaLibrefDto = workUnitDto.getSasiolaLibref();
		String targetLib = sasiolaLibrefDto.getLibref();

		TableDto tableDto = lasrActionDto.getTable();
		RenderingDialect workUnitDialect = this.getRenderingDialect();
		String quotedTableName = workUnitDialect.getQuotedIdentifier(tableDto.getName());
		// A libref starting with & is a macro variable reference whose first dot ends the name, so
		// a second dot is needed: &lib becomes &lib.. and resolves to value.table.
		targetLib = targetLib.startsWith("&") ? targetLib + ".." : targetLib + ".";
		TableDto outputTableDto = workUnitDto.getOutTable();
		// When the work unit has an out table, its name replaces the in-memory table's name, but
		// the target library stays the same.
		if (outputTableDto != null) {
			quotedTableName = workUnitDialect.getQuotedIdentifier(outputTableDto
					.getName());
		}
		String targetTable = targetLib + quotedTableName;

		String mtable = renderTableAliasAssignment(tableDto, "");
		String srcTable = addDotForMacroName(mtable);
		templateContext.put("targetTable", targetTable);
		templateContext.put("srcTable", srcTable);
		String squeeze = lasrActionDto.getSqueeze();
		templateContext.put("squeeze", squeeze);
		String renderNonEPLoad = "NonEPLoad";

		return renderNonEPLoad;
	}

	// render each of the lasr actions into generated code
	private String renderProcLasrActions(WorkUnitDto workUnitDto,
			LasrActionDto lasrActionDto, TemplateContextInterface templateContext)
			throws ServiceException {

		// Server options, rendered one per indented line, go into "lasrAction", which is an empty
		// string when there are none. The server, performance and save Properties must all be
		// non-null, because isEmpty is called on them.
		StringBuilder actionStmt = new StringBuilder();
		Properties serverOptions = lasrActionDto.getServerOptions();
		if (!serverOptions.isEmpty()) {
			for (Map.Entry<Object, Object> entry : serverOptions.entrySet()) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				actionStmt.append(renderKeyValuePair(SASCcLtLineUtils.getNewLine()
						+ "\t ", key, "=", value, "", true, true));
			}
		}
		templateContext.put("lasrAction", actionStmt.toString());

		TableDto tableDto = lasrActionDto.getTable();
		String persistAction = lasrActionDto.getPersistAction();

		boolean isRemove = false;
		boolean isSave = false;

		if (persistAction != null) {
			isRemove = persistAction.equals("REMOVE");
			isSave = persistAction.equals("SAVE");
		}

		String table = null;
		// A load action gets a new indented line with a "data=" prefix, for example "
		// data=lib.tbl". A remove or save action gets the bare table name, which the remove or
		// save statement below reuses.
		if (tableDto != null && !isRemove && !isSave) {
			String mtable = renderTableAliasAssignment(tableDto, "");
			mtable = addDotForMacroName(mtable);
			table = SASCcLtLineUtils.getNewLine() + "\t data=" + mtable;
			templateContext.put("table", table);
		} else if (tableDto != null && (isRemove || isSave)) {

			String mtable = renderTableAliasAssignment(tableDto, "");
			table = addDotForMacroName(mtable);
			templateContext.put("table", table);

		}

		// Render the performance options here
		Properties perfOptions = lasrActionDto.getPerfOptions();

		// The performance block is set only when options exist, so the template can test for the
		// key. It stores the buffer object itself rather than its string.
		if (!perfOptions.isEmpty()) {
			StringBuffer performance = new StringBuffer();
			performance.append(SASCcLtLineUtils.getNewLine() + "\t performance");
			for (Map.Entry<Object, Object> entry : perfOptions.entrySet()) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				performance.append(renderKeyValuePair(SASCcLtLineUtils.getNewLine()
						+ "\t   ", key, "=", value, "", false, true));
			}
			templateContext.put("performance", performance);
		}

		if (isRemove) {
			// The remove statement reuses the bare table text computed above.
			templateContext.put("remove", "\t remove " + table);
		}
		if (isSave) {
			Properties saveOptions = lasrActionDto.getSaveOptions();
			StringBuffer saveBuf = new StringBuffer();
			// Save options are appended after the table as indented key=value lines.
			saveBuf.append("\t save ").append(table);
			if (!saveOptions.isEmpty()) {
				for (Map.Entry<Object, Object> entry : saveOptions.entrySet()) {
					Object key = entry.getKey();
					Object value = entry.getValue();
					saveBuf.append(renderKeyValuePair(SASCcLtLineUtils.getNewLine()
							+ "\t   ", key, "=", value, "", true, true));
				}
			}
			templateContext.put("save", saveBuf.toString());
		}

		String renderEPLoad = "EPLoad";
		// The "ep" key tells the template an EP load was rendered; the same marker is returned to
		// the caller.
		templateContext.put("ep", "EPLoad");
		return renderEPLoad;
	}

	private String addDotForMacroName(String mtable) {
		// Adds the second dot that ends a macro libref, so "&lib.tbl" becomes "&lib..tbl"; names
		// without a leading & pass through unchanged. The text must contain a dot.
		if (mtable.startsWith("&")) {
			int dotPos = mtable.indexOf(".");
			String prefix = mtable.substring(0, dotPos);
			String suffix = mtable.substring(dotPos);
			mtable = prefix + "." + suffix;
		}
		return mtable;
	}

	public String renderProcDataSets(ProcDataSetsDto procDataSetsDto,
			TemplateContextInterface templateContext) throws ServiceException {
		// Returns null for a missing object; otherwise it fills libref, configOptions and, for
		// DELETE only, dsActions, then returns "true" as a flag. The libref object, the table and
		// the config Properties must be non-null.
		if (procDataSetsDto == null)
			return null;
		SasLibrefDto librefDto = procDataSetsDto.getLibrefDto();
		String libref = librefDto.getLibref();

		templateContext.put("libref", libref);
		TableDto tableDto = procDataSetsDto.getTable();

		RenderingDialect workUnitDialect = this.getRenderingDialect();
		String quotedTableName = workUnitDialect.getQuotedIdentifier(tableDto.getName());

		Properties configOptions = procDataSetsDto.getConfigOptions();
		StringBuffer configOptsBuf = new StringBuffer();
		if (!configOptions.isEmpty()) {
			for (Map.Entry<Object, Object> entry : configOptions.entrySet()) {
				Object key = entry.getKey();
				Object value = entry.getValue();
				configOptsBuf.append(renderKeyValuePair(SASCcLtLineUtils.getNewLine()
						+ "\t   ", key, "=", value, "", false, true));
			}
		}

		templateContext.put("configOptions", configOptsBuf.toString());
		String action = procDataSetsDto.getAction();
		if (action != null && action.equals("DELETE")) {
			// The delete statement goes on its own indented line and names the quoted table
			// without a library prefix.
			String dsActions = new StringBuilder()
					.append(SASCcLtLineUtils.getNewLine()).append("\t   ")
					.append("delete ").append(quotedTableName).toString();
			templateContext.put("dsActions", dsActions);
		}
		String renderProc = "true";
		return renderProc;
	}

	public String renderProcMetalib(WorkUnitDto workUnitDto,
			TemplateContextInterface templateContext) throws ServiceException {
		ProcMetalibDto procMetalibDto = workUnitDto.getProcMetalibDto();
		// Copies the grid host, library path, folder and quoted target table name into the context
		// and returns "true". Without a metalib object the result is null and the context is left
		// untouched.
		if (procMetalibDto == null)
			return null;

		String gridhost = procMetalibDto.getGridhost();
		templateContext.put("gridhost", gridhost);
		String omrlibpath = procMetalibDto.getLibpath();
		templateContext.put("omrlibrary", omrlibpath);
		String omrfolder = procMetalibDto.getFolder();
		templateContext.put("omrfolder", omrfolder);
		TableDto targetTableDto = procMetalibDto.getTable();
		RenderingDialect workUnitDialect = this.getRenderingDialect();
		String targetTable = workUnitDialect.getQuotedIdentifier(targetTableDto
				.getName());
		templateContext.put("pmTargettable", targetTable);

		String procMetalib = "true";
		return procMetalib;
	}

	public String renderHpDs2(HpDs2Dto hpDs2Dto,
			TemplateContextInterface templateContext) throws ServiceException {
		if (hpDs2Dto == null)
			return null;

		SasLibrefDto srclibrefDto = hpDs2Dto.getSourceLibref();
		// Each libref is rendered as a full libname statement through getLibnameStatement, so the
		// statement's form depends on the libref's runtime type.
		String inLibref = getLibnameStatement(srclibrefDto);
		templateContext.put("inLibref", inLibref);
		TableDto inTableDto = hpDs2Dto.getInTable();
		// The in and out table keys are set only when those tables exist, so the template can test
		// for their presence.
		if (inTableDto != null) {
			String inTable = renderTableAliasAssignment(inTableDto, "");
			templateContext.put("inTable", inTable);
		}

		SasLibrefDto tgtlibrefDto = hpDs2Dto.getTargetLibref();
		String outLibref = getLibnameStatement(tgtlibrefDto);
		templateContext.put("outLibref", outLibref);
		TableDto outTableDto = hpDs2Dto.getOutTable();
		if (outTableDto != null) {
			String outTable = renderTableAliasAssignment(outTableDto, "");
			templateContext.put("outTable", outTable);
		}
		String renderProc = "true";
		return renderProc;
	}

	public String renderPassThruDDLoad(ExplicitPassThruDto explicitPassThruDto,
			TemplateContextInterface templateContext) throws ServiceException {
		// Connection options are rendered as indented key=value lines into "connOpts", which is an
		// empty string when there are none. The keys are cast to String, so a non-String key
		// throws ClassCastException.
		if (explicitPassThruDto == null)
			return null;

		// Get the connection options
		Properties connOpts = explicitPassThruDto.getConnectionOptions();
		StringBuilder connOptStr = new StringBuilder();
		if (!connOpts.isEmpty()) {
			for (Map.Entry<Object, Object> entry : connOpts.entrySet()) {
				Object key = entry.getKey();
				String opt = (String) key;
				// A key matching "schema" in any letter case sets the context's schema entry to
				// that key string.
				if (opt.equalsIgnoreCase("schema")) {
					templateContext.put("schema", opt);
				}
				Object value = entry.getValue();
				connOptStr.append(renderKeyValuePair(SASCcLtLineUtils.getNewLine()
						+ "\t ", key, "=", value, "", true, true));
			}
		}

		templateContext.put("connOpts", connOptStr.toString());

		String dbms = explicitPassThruDto.getDbms();
		templateContext.put("dbms", dbms);

		List<StatementDto> viewActions = explicitPassThruDto.getStatements();
		// Statements are processed in list order, and each one's action must be non-null. A
		// DROP_VIEW and a CREATE_VIEW both write ccTargettable, so the last such statement decides
		// its value.
		for (StatementDto statementDto : viewActions) {
			String statementAction = statementDto.getStatementAction();

			if (statementAction.equals("DROP_VIEW")) {
				TableDto tgtTableDto = statementDto.getTargetTable();
				String tgtTable = renderTableNameWithMacroLib(tgtTableDto);
				templateContext.put("ccTargettable", tgtTable);
				templateContext.put("dropView", "dropView");
			}

			if (statementAction.equals("CREATE_VIEW")) {
				TableDto srcTableDto = statementDto.getSourceTable();
				String srcTable = renderTableNameWithMacroLib(srcTableDto);
				templateContext.put("ccSourcetable", srcTable);

				TableDto tgtTableDto = statementDto.getTargetTable();
				String tgtTable = renderTableNameWithMacroLib(tgtTableDto);
				templateContext.put("ccTargettable", tgtTable);
				templateContext.put("createView", "createView");
			}
		}
		// The returned marker is the same string renderPassThru returns, so both paths lead the
		// template to the same section.
		String passThru = "explicitPassThru";

		return passThru;
	}
	public String renderPassThru(ExplicitPassThruDto explicitPassThruDto,
			TemplateContextInterface templateContext) throws ServiceException {
		// Only signals that a pass-through object exists; unlike renderPassThruDDLoad it writes
		// nothing to the template context.
		if (explicitPassThruDto == null)
			return null;
		String passThru = "explicitPassThru";
		return passThru;
	}

	private String renderTableNameWithMacroLib(TableDto tableDto) {

		RenderingDialect workUnitDialect = this.getRenderingDialect();
		// The table must have a schema object. A null or empty schema name leaves just the quoted
		// table name.
		String quotedTableName = workUnitDialect.getQuotedIdentifier(tableDto.getName());
		SchemaDto schemaDto = tableDto.getSchema();
		String schemaName = schemaDto.getSchemaName();
		String fullTableName = quotedTableName;
		if (schemaName != null && !schemaName.equals("")) {
			// The same double-dot rule applies as for librefs: a schema &s yields &s..name, and a
			// schema s yields s.name.
			schemaName = schemaName.startsWith("&") ? schemaName + ".." : schemaName
					+ ".";
			fullTableName = schemaName + quotedTableName;
		}
		return fullTableName;
	}

	private String getLibnameStatement(SasLibrefDto librefDto) {
		String librefStr = null;
		// Java picks an overload from the declared type, so the runtime type is tested here to
		// reach the specialised overloads. A plain libref goes to the core renderer, whose result
		// has no terminating semicolon.
		if (librefDto instanceof HadoopLibrefDto) {
			librefStr = this.renderLibnameStatement((HadoopLibrefDto) librefDto);
		} else if (librefDto instanceof SasiolaLibrefDto) {
			librefStr = this.renderLibnameStatement((SasiolaLibrefDto) librefDto);
		} else {
			librefStr = this.renderLibnameStatement(librefDto.getLibref(),
					librefDto.getEngine(), librefDto.getClear(),
					librefDto.getLibrefOptions());
		}
		return librefStr;
	}

	/**
	 * Applies the same rename rule as renderInputTableKeepRenameOpts, but across all selected
	 * items in one map. A later item with the same source name replaces the earlier target.
	 */
	public LinkedHashMap<String, String> renderRenames(WorkUnitDto workUnitDto) {
		LinkedHashMap<String, String> renames = new LinkedHashMap<String, String>();
		RenderingDialect workUnitDialect = this.getRenderingDialect();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				if (DI.getAggregationType() == 0
						&& DI.getExpression() instanceof ColumnDtoInterface
						&& DI.getOutColumn() != null && !this.isOutputColumnHidden(DI)) {

					String renameFrom = workUnitDialect.getQuotedIdentifier(DI
							.getExpression().getName());
					String renameTo = workUnitDialect.getQuotedIdentifier(DI
							.getOutColumn().getName());
					if (!renameFrom.equals(renameTo)) {
						renames.put(renameFrom, renameTo);
					}
				}
			}
		}
		return renames;
	}

	public List<DataItemDto> gatherStringExprItems(WorkUnitDto workUnitDto) {
		List<DataItemDto> exprItems = new ArrayList<DataItemDto>();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				// Picks visible, non-aggregate constant-expression items whose do-group attribute
				// is exactly UNSPEC. That attribute must be non-null.
				if (DI.getAggregationType() == 0
						&& DI.getDoGroupColumnAttr().equals("UNSPEC")
						&& !this.isOutputColumnHidden(DI)
						&& DI.getExpression() instanceof ConstantExpressionDto) {
					exprItems.add(DI);
				}
			}
		}
		return exprItems;
	}

	public LinkedHashMap<String, String> renderAggregatesForProcSummary(
			WorkUnitDto workUnitDto) throws ServiceException {
		LinkedHashMap<String, String> aggregates = new LinkedHashMap<String, String>();
		String aggString = null;
		String outString = null;
		RenderingDialect dialect = this.getRenderingDialect();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto diDto : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				boolean notDetails = diDto.getAggregationType() != 0;
				boolean notGroupBy = diDto.getAggregationType() != 100;
				// Aggregation type 0 and the grouping code 100 are both excluded; code 100 items
				// are collected separately by renderGroupColsForProcSummary.
				boolean isAggregation = notDetails && notGroupBy;
				if (isAggregation) {
					String columnName = diDto.getExpression().getName();
					outString = "";
					// The key is the quoted column name wrapped by the base class's aggregate
					// wrapper. Two items producing the same wrapped text leave only the last one's
					// output name in the map.
					aggString = wrapWithAggregate(
							dialect.getQuotedIdentifier(columnName),
							isAggregation, diDto);
					diDto.getOutColumn();
					// A visible item maps to its quoted out column name. A hidden item maps to the
					// raw, unquoted source column name instead.
					if (!this.isOutputColumnHidden(diDto)){
						outString = dialect.getQuotedIdentifier(diDto.getOutColumn()
							.getName());
					} else {
						outString = columnName;
					}
					aggregates.put(aggString, outString);
				}
			}
		}
		return aggregates;
	}

	public String renderAggregates(WorkUnitDto workUnitDto, boolean format,
			int lineLimit) throws ServiceException {
		String aggSQLString = "";
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				// Any item with a non-zero aggregation type causes the whole data selection to be
				// generated as SQL. With no such item, the result is an empty string.
				if (DI.getAggregationType() != 0) {
					aggSQLString = renderSQL(workUnitDto, format, lineLimit);
				}
			}
		}
		return aggSQLString;
	}

	public String renderFilter(WorkUnitDto workUnitDto,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		String filter = "";
		if (workUnitDto.getDataSelectionDto() != null) {
			// The where predicate is rendered by the base class; without a data selection, the
			// filter is an empty string.
			filter = renderPredicate(tableMap, workUnitDto.getDataSelectionDto()
					.getWherePredicate());
		}
		return filter;
	}

	public List<String> renderGroupColsForProcSummary(WorkUnitDto workUnitDto) {
		List<String> groupingCols = new ArrayList<String>();
		RenderingDialect dialect = this.getRenderingDialect();
		if (workUnitDto.getDataSelectionDto() != null
				&& workUnitDto.getDataSelectionDto().getSelectedDataItems() != null) {
			for (DataItemDto DI : workUnitDto.getDataSelectionDto()
					.getSelectedDataItems()) {
				// Only items with the grouping code 100 are listed, each quoted, in selection
				// order.
				if (DI.getAggregationType() == 100) {
					groupingCols.add(dialect.getQuotedIdentifier(DI.getExpression()
							.getName()));
				}
			}
		}
		return groupingCols;
	}

	public Map<String, String> renderDDLColumns(WorkUnitDto workUnitDto) {
		Map<String, String> ddlColumns = new LinkedHashMap<String, String>();
		RenderingDialect dialect = this.getRenderingDialect();
		if (workUnitDto.getCreateDto() != null) {
			// The DDL column list must be non-null once a create object exists. Each quoted name
			// maps to its type name plus "(len)" when a length is set, so VARCHAR with length 20
			// gives "VARCHAR(20)".
			for (ColumnDto column : workUnitDto.getCreateDto().getDdlColumns()) {
				String typeLen = "";
				if (column.getTypeLen() != null) {
					typeLen = "(" + column.getTypeLen() + ")";
				}
				ddlColumns.put(dialect.getQuotedIdentifier(column.getName()),
						column.getTypeName() + typeLen);
			}
		}
		return ddlColumns;
	}



	public Map<String, String> renderPartitionedColumns(WorkUnitDto workUnitDto) {
		Map<String, String> partitionedColumns = new LinkedHashMap<String, String>();
		RenderingDialect dialect = this.getRenderingDialect();
		CreateDto createDto = workUnitDto.getCreateDto();
		// Partition columns map each quoted name to its type name only; no length is appended,
		// unlike in renderDDLColumns.
		if (createDto != null && createDto.getPartitionedColumns() != null) {
			for (ColumnDto column : createDto.getPartitionedColumns()) {
				partitionedColumns.put(dialect.getQuotedIdentifier(column.getName()),
						column.getTypeName());
			}

		}

		return partitionedColumns;
	}

	public List<String> renderClusteredColumns(WorkUnitDto workUnitDto) {
		List<String> clusteredColumns = new ArrayList<String>();
		RenderingDialect dialect = this.getRenderingDialect();
		CreateDto createDto = workUnitDto.getCreateDto();
		// The result is an empty list when there is no create object or it has no clustered
		// columns.
		if (createDto != null && createDto.getClusteredColumns() != null) {
			for (ColumnDto column : createDto.getClusteredColumns()) {
				clusteredColumns.add(dialect.getQuotedIdentifier(column.getName()));
			}
		}

		return clusteredColumns;
	}

	public String renderFileFormat(WorkUnitDto workUnitDto) {
		String fileFormat = "";
		CreateDto createDto = workUnitDto.getCreateDto();
		// The result is an empty string rather than null when no file format is set.
		if (createDto != null && createDto.getFileFormat() != null) {
			fileFormat = createDto.getFileFormat();
		}

		return fileFormat;
	}

	public boolean isCreateIndex(WorkUnitDto workUnitDto) {
		boolean isCreateIndex = false;
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		// The match against CREATE is exact and case-sensitive; a missing index object or action
		// gives false.
		if (indexActionDto != null && indexActionDto.getIndexAction() != null
				&& indexActionDto.getIndexAction().equals("CREATE")) {
			isCreateIndex = true;
		}
		return isCreateIndex;
	}

	public boolean isDropIndex(WorkUnitDto workUnitDto) {
		boolean isDropIndex = false;
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		// Same check as isCreateIndex, but for the exact value DROP.
		if (indexActionDto != null && indexActionDto.getIndexAction() != null
				&& indexActionDto.getIndexAction().equals("DROP")) {
			isDropIndex = true;
		}
		return isDropIndex;
	}

	public boolean isAlterIndex(WorkUnitDto workUnitDto) {
		boolean isAlterIndex = false;
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		// Same check as isCreateIndex, but for the exact value ALTER.
		if (indexActionDto != null && indexActionDto.getIndexAction() != null
				&& indexActionDto.getIndexAction().equals("ALTER")) {
			isAlterIndex = true;
		}
		return isAlterIndex;
	}

	public String renderIndexName(WorkUnitDto workUnitDto) {
		String indexName = "";
		if (workUnitDto.getIndexActionDto() != null) {
			// An index object with a null name yields null rather than an empty string.
			indexName = workUnitDto.getIndexActionDto().getIndexName();
		}
		return indexName;
	}

	public List<String> renderIndexColumns(WorkUnitDto workUnitDto) {
		List<String> idxColumns = new ArrayList<String>();
		RenderingDialect dialect = this.getRenderingDialect();
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		// Index columns are returned quoted, in list order, or as an empty list when absent.
		if (indexActionDto != null && indexActionDto.getIndexColumns() != null) {
			for (ColumnDto column : indexActionDto.getIndexColumns()) {
				idxColumns.add(dialect.getQuotedIdentifier(column.getName()));
			}
		}

		return idxColumns;
	}

	public String renderIndexType(WorkUnitDto workUnitDto) {
		String indexType = "";
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		// The index type's raw value is returned; the default is an empty string.
		if (indexActionDto != null && indexActionDto.getIndexType() != null) {
			indexType = indexActionDto.getIndexType();
		}

		return indexType;
	}

	public String renderIndexFileFormat(WorkUnitDto workUnitDto) {
		String fileFormat = "";
		if (workUnitDto.getIndexActionDto() != null
				&& workUnitDto.getIndexActionDto().getFileFormat() != null) {
			// The index object's own file format is read here, which is separate from the one read
			// by renderFileFormat.
			fileFormat = workUnitDto.getIndexActionDto().getFileFormat();
		}
		return fileFormat;
	}

	public String renderIndexOutTable(WorkUnitDto workUnitDto) {
		String outTable = "";
		RenderingDialect dialect = this.getRenderingDialect();
		IndexActionDto indexActionDto = workUnitDto.getIndexActionDto();
		if (indexActionDto != null && indexActionDto.getIndexAction() != null
				&& indexActionDto.getIndexAction().equals("CREATE")) {
			// For CREATE, the table name comes from the data source of the first index column, so
			// that list must be non-empty. Other actions yield an empty string.
			ColumnDto column = indexActionDto.getIndexColumns().get(0);
			outTable = dialect.getQuotedIdentifier(column.getDataSource().getName());
		}
		return outTable;
	}

	public static Map<Integer, String> getDefaultAggregateNameMap() {
		// A fresh map is built on each call and returned in an unmodifiable view. Its insertion
		// order follows the numeric codes.
		LinkedHashMap<Integer, String> aggregateNameMap_1 = new LinkedHashMap<Integer, String>();

		aggregateNameMap_1.put(1, "SUM");
		aggregateNameMap_1.put(2, "AVG");
		aggregateNameMap_1.put(3, "MIN");
		aggregateNameMap_1.put(4, "MAX");
		aggregateNameMap_1.put(5, "MEAN");
		aggregateNameMap_1.put(6, "N");
		aggregateNameMap_1.put(7, "COUNT");
		aggregateNameMap_1.put(8, "FREQ");
		aggregateNameMap_1.put(9, "CSS");
		aggregateNameMap_1.put(10, "CV");
		aggregateNameMap_1.put(11, "MEDIAN");
		aggregateNameMap_1.put(12, "NMISS");
		aggregateNameMap_1.put(13, "PRT");
		aggregateNameMap_1.put(14, "RANGE");
		aggregateNameMap_1.put(15, "STD");
		aggregateNameMap_1.put(16, "STDERR");
		aggregateNameMap_1.put(17, "SUMWGT");
		aggregateNameMap_1.put(18, "T");
		aggregateNameMap_1.put(19, "USS");
		aggregateNameMap_1.put(20, "VAR");

		aggregateNameMap_1.put(21, "COUNT");
		aggregateNameMap_1.put(22, "N");
		aggregateNameMap_1.put(23, "NMISS");
		aggregateNameMap_1.put(24, "SUM");

		aggregateNameMap_1.put(25, "AVG");
		aggregateNameMap_1.put(26, "MEAN");
		aggregateNameMap_1.put(27, "FREQ");
		aggregateNameMap_1.put(28, "VAR");
		aggregateNameMap_1.put(29, "STD");
		aggregateNameMap_1.put(30, "CV");
		aggregateNameMap_1.put(31, "STDERR");
		aggregateNameMap_1.put(32, "USS");
		aggregateNameMap_1.put(33, "CSS");
		aggregateNameMap_1.put(34, "T");
		aggregateNameMap_1.put(35, "PRT");
		aggregateNameMap_1.put(36, "SUMWGT");

		return Collections.unmodifiableMap(aggregateNameMap_1);
	}

	@Override
	protected String renderSubquery(DataSelectionDto subquery)
			throws ServiceException {
		// Subqueries are not rendered by this class; the result is null.
		return null;
	}
	
	public String renderSQL(WorkUnitDto workUnitDto, boolean format, int lineLimit){
		
		// The factory returns a response holding the generated code;
		// only the code is needed here.
		
		ClientGenerationWrapperDto clientWrapper = new ClientGenerationWrapperDto();
		// The request always uses the workspace connection type and the "sas" dialect, whatever
		// dialect this object renders with, and it carries only the data selection. The factory's
		// response must be non-null.
		WorkspaceCommunicationDto workspaceDto = new SasDirectCommunicationDto();
		workspaceDto.setConnectionType("workspace_server");
		workspaceDto.setDialect("sas");
		clientWrapper.setCommunicationDto(workspaceDto);
		clientWrapper.setActionDto(workUnitDto.getDataSelectionDto());
		clientWrapper.setFormatCode(format);
		clientWrapper.setLineLimit(lineLimit);
		
		GenServiceResponseDto SQLContext = codeGenFactory.generateCode(clientWrapper);
		String sqlCode = SQLContext.getQueryCode();
		return sqlCode;
	}
	
	public String renderClientCode(WorkUnitDto workUnitDto, String clientCodeDialect, boolean format, int lineLimit){
		
		// Returns an empty string when there is no client code object, so the factory is only
		// called when there is something to generate.
		if (workUnitDto.getClientCodeDto() == null){
			return "";
		}
		ClientGenerationWrapperDto clientWrapper = new ClientGenerationWrapperDto();
		ClientCodeCommunicationDto clientCodeCommunicationDto = new ClientCodeCommunicationDto();
		clientCodeCommunicationDto.setConnectionType("clientCode");
		// The dialect comes from the caller rather than from this object's rendering dialect.
		clientCodeCommunicationDto.setDialect(clientCodeDialect);
		clientWrapper.setCommunicationDto(clientCodeCommunicationDto);
		clientWrapper.setActionDto(workUnitDto.getClientCodeDto());
		clientWrapper.setFormatCode(format);
		clientWrapper.setLineLimit(lineLimit);
		
		GenServiceResponseDto clientCodeContext = codeGenFactory.generateCode(clientWrapper);
		String clientCode = clientCodeContext.getQueryCode();
		return clientCode;
	}
	
	public String renderSasProc(WorkUnitDto workUnitDto, boolean formatCode, int lineLimit){
		
		// Returns an empty string when there is no proc object; otherwise it delegates to the
		// factory with connection type and dialect both set to "sasProc".
		if (workUnitDto.getSasProcDto() == null){
			return "";
		}
		ClientGenerationWrapperDto clientWrapper = new ClientGenerationWrapperDto();
		SasProcCommunicationDto sasProcCommunicationDto = new SasProcCommunicationDto();
		sasProcCommunicationDto.setConnectionType("sasProc");
		sasProcCommunicationDto.setDialect("sasProc");
		clientWrapper.setCommunicationDto(sasProcCommunicationDto);
		clientWrapper.setActionDto(workUnitDto.getSasProcDto());
		clientWrapper.setFormatCode(formatCode);
		clientWrapper.setLineLimit(lineLimit);
		
		GenServiceResponseDto sasProcContext = codeGenFactory.generateCode(clientWrapper);
		String sasProcCode = sasProcContext.getQueryCode();
		return sasProcCode;
	}
}
