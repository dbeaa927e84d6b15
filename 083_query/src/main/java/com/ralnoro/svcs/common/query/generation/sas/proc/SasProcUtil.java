/*
 * Renders the fragments used in SAS procedure templates: qualified column names, constant literals
 * and single table references, building on AbstractRenderingUtil. SasProcContextHelper calls the
 * single-table methods directly. Column quoting depends on the dialect given at construction.
 */
package com.ralnoro.svcs.common.query.generation.sas.proc;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.generation.sql.TableTool;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.SasProcDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SasProcUtil extends AbstractRenderingUtil {
	private Logger logger;

	public SasProcUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, String contextManagerType, ContextHelperInterface contextHelper, ContextHelperManagerInterface contextHelperManager, TemplateManagerInterface templateManager, DialectManagerInterface dialectManager) {
		super(codeGenerator, codeGenWrapper, renderingDialect, contextManagerType, contextHelper, contextHelperManager, templateManager, dialectManager);
		logger = LogManager.getLogger(getClass());
	}

	/**
	 * Expects a non-empty output table list, since only index 0 is read. A null entry or a table
	 * without a name yields an empty string instead of a reference. The reference itself comes
	 * from the inherited renderTableAliasAssignment with an empty alias argument.
	 */
	protected String getOutLibrefAndSingleTable(SasProcDto sasProcDto) throws ServiceException {
		TableDto outTable = sasProcDto.getOutputTables().get(0);
		if ((outTable != null) && (outTable.getName() != null)) {
			return renderTableAliasAssignment(outTable, "");
		}
		return "";
	}

	/**
	 * Input-side counterpart of getOutLibrefAndSingleTable, with the same handling of null entries
	 * and missing names.
	 */
	protected String getInLibrefAndSingleTable(SasProcDto sasProcDto) throws ServiceException {
		TableDto inTable = sasProcDto.getInputTables().get(0);
		if ((inTable != null) && (inTable.getName() != null)) {
			return renderTableAliasAssignment(inTable, "");
		}
		return "";
	}

	
	protected String getAggregateName(int aggType) throws ServiceException {
		return null;
	}

	/**
	 * Quotes the column name through the current dialect and prefixes the alias mapped to the
	 * column's data source. For example, alias t1 and name Sales give t1, a dot, then the
	 * dialect's quoted form of Sales. A null map or an unmapped data source gives the bare quoted
	 * name, and an empty-string alias still gets the dot.
	 */
	protected String renderColumn(ColumnDtoInterface column, Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		RenderingDialect renderingDialect = getRenderingDialect();
		String quotedName = renderingDialect.getQuotedIdentifier(column.getName());

		// always refer to the table alias for this column in the query
		String tableAlias = null;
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
	 * Chooses the literal form by the expression type code. Type 3 becomes a single-quoted string;
	 * every other code, listed or not, passes the value through unchanged.
	 */
	protected String renderConstantExpression(ConstantExpressionDto constantExpr) throws ServiceException {
		String constantVal = "";
		String constantValue = constantExpr.getValue();
		switch (constantExpr.getExpressionType()) {
		case 2:
		case 11:
			constantVal = constantValue;
			break;
		// For example, the value it's becomes 'it''s'. replaceAll treats the single quote as an
		// ordinary regex character, so each one is doubled.
		case 3:
			// quoted literal, embedded single quotes doubled
			constantVal = "\'" + constantValue.replaceAll("\'", "\'\'") + "\'";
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
			break;
		}

		return constantVal;
	}

	protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException {

		return null;
	}

	protected String renderSubquery(DataSelectionDto subquery) throws ServiceException {

		return null;
	}

	@Override
	public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources, Map<DataSourceDtoInterface, String> tableMap)
			throws ServiceException {
		
		return null;
	}

}
