/*
 * Gives workflow generation a rendering utility built on AbstractRenderingUtil. Construction
 * passes every argument straight to the superclass, and each column, constant, data item,
 * subquery, aggregate and table-tool hook returns null whatever it receives, so this class
 * supplies no query fragments of its own.
 */
package com.ralnoro.svcs.common.query.generation.oozie;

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

/**
 * Package-private and final, so only code in the oozie package can create it and nothing can
 * extend it.
 */
final class OozieWorkflowRenderingUtil extends AbstractRenderingUtil {

	/**
	 * Arguments are forwarded unchanged and in the same order the superclass constructor takes
	 * them.
	 */
	OozieWorkflowRenderingUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper,
			RenderingDialect renderingDialect, String contextType,
			ContextHelperInterface contextHelper, ContextHelperManagerInterface contextHelperManager,
			TemplateManagerInterface templateManager, DialectManagerInterface dialectManager) {
		super(codeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
	}

	@Override
	protected String renderSubquery(DataSelectionDto subquery) throws ServiceException
	{
		return null;
	}

	@Override
	protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto,
			Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException {
		return null;
	}

	@Override
	protected String renderConstantExpression(ConstantExpressionDto constantExpr) throws ServiceException
	{
		return null;
	}

	@Override
	protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap)
			throws ServiceException
	{
		return null;
	}

	/**
	 * Returns null for every aggregate type code, so no aggregate function name is ever supplied.
	 */
	@Override
	protected String getAggregateName(int aggType) throws ServiceException
	{
		return null;
	}

	/**
	 * Returns null rather than an empty list, so callers receive no table tools.
	 */
	@Override
	public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources,
			Map<DataSourceDtoInterface, String> tableMap) throws ServiceException
	{
		return null;
	}
}
