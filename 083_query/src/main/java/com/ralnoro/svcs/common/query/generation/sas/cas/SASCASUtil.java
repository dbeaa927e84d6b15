/*
 * Rendering util that SASCASCodeGenerator creates on each call to newRenderingUtil. Query
 * rendering is logged and passed to AbstractRenderingUtil, while action rendering is inherited as
 * is. The hooks for aggregate names, columns, constant expressions, data-item columns, subqueries
 * and table tools each return null.
 */
package com.ralnoro.svcs.common.query.generation.sas.cas;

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
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility for generating CAS SAS code.
 */
public class SASCASUtil extends AbstractRenderingUtil {

	/**
	 * Keyed by the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = LogManager.getLogger(this.getClass());

	/**
	 * Create a new SASCASUtil.
	 */
	public SASCASUtil(CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper,
			RenderingDialect renderingDialect, String contextType,
			ContextHelperInterface contextHelper,
			ContextHelperManagerInterface contextHelperManager,
			TemplateManagerInterface templateManager,
			DialectManagerInterface dialectManager) {

		// All state is kept by the superclass; the arguments keep the same order.
		super(codeGenerator, codeGenWrapper, renderingDialect, contextType,
				contextHelper, contextHelperManager, templateManager,
				dialectManager);
	}


	/**
	 * Renders the given query with the provided specifications.
	 */
	@Override
	public String renderQuery(String templateName, String prefix, String defaultPrefix, boolean formatCode, int lineLimit)
			throws ServiceException {
		// Debug entry only; the superclass builds the text, which is returned as is.
		logger.debug("rendering CAS SAS operation");
		return super.renderQuery(templateName, prefix, defaultPrefix, formatCode, lineLimit);
	}


	@Override
	protected String getAggregateName(int aggType) throws ServiceException {
		// Every aggregate type code gives null, so no aggregate name is produced.
		return null;
	}

	@Override
	protected String renderColumn(ColumnDtoInterface columnDto,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		// No column text is produced, whatever the column or table map.
		return null;
	}

	@Override
	protected String renderConstantExpression(
			ConstantExpressionDto constantExpr) throws ServiceException {
		// No literal text is produced for any constant expression.
		return null;
	}

	@Override
	protected String renderDataItemColumn(DataItemDto dataItemDto,
			ColumnDtoInterface columnDto,
			Map<DataSourceDtoInterface, String> tableMap,
			String aggregateFunction) throws ServiceException {
		// The aggregate function argument is ignored as well.
		return null;
	}

	@Override
	protected String renderSubquery(DataSelectionDto subquery)
			throws ServiceException {
		// No subquery text is produced.
		return null;
	}

	@Override
	public List<TableTool> createTableTools(
			Map<DataSourceDtoInterface, String> dataSources,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		// Returns null rather than a list, not even an empty one, so no table tools come from this
		// util.
		return null;
	}


}
