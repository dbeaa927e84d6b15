package com.ralnoro.svcs.common.query.generation.lua;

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
 * Utility for SummitDto to Lua code
 *
 */
public class LuaUtil extends AbstractRenderingUtil
{
	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = LogManager.getLogger(getClass());

	/**
	 * Constructor for the LuaUtil
	 *
	 * @param codeGenerator
	 *          - the client code generator that is managing the rendering of the code
	 * @param codeGenWrapper
	 *          - the summit dto that wraps the DataSelectionDto
	 * @param renderingDialect
	 *          - representation of the rendering dialect
	 * @param contextType
	 *          - reference to the type of context helper
	 * @param contextHelper
	 *          - helper that initializes the Velocity SASContext utilized that will generate the code
	 * @param contextHelperManager
	 *          - the context helper manager that will be used to provide different context helpers for different dialects
	 * @param templateManager
	 *          - the template manager that will be used to provide the template content
	 * @param dialectManager
     *          - the rendering dialect manager that will provide all the rendering dialects that should be searched
	 */
	public LuaUtil(final CodeGeneratorInterface codeGenerator, final ClientGenerationWrapperDto codeGenWrapper, final RenderingDialect renderingDialect,
			final String contextType, final ContextHelperInterface contextHelper,
			final ContextHelperManagerInterface contextHelperManager, final TemplateManagerInterface templateManager,
			final DialectManagerInterface dialectManager)
	{
		// All collaborators pass straight to the base class; this class keeps no state of its own
		// apart from the logger.
		super(codeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
	}

	/**
	 * Render a query or query portion from a template.
	 *
	 * @param templateName
	 *            - The name of the template to be loaded
	 * @param prefix
	 *            - is the Prefix to be written to the code stream.
	 * @param defaultPrefix
     *            - The default prefix to add to the code if prefix is empty
	 * @param formatCode
	 *            - is true if code should be formatted. (only used where applicable. SQL)
	 * @param lineLimit
	 *            - maximum number of characters per line (only used where applicable. SQL)
	 *
	 * @return a string representation of the rendering engines generated code.
	 *
	 * @throws ServiceException
	 */
	@Override
	public String renderQuery(final String templateName, final String prefix, final String defaultPrefix, final boolean formatCode,
			final int lineLimit) throws ServiceException
	{
		logger.debug("rendering CAS Lua operation"); //$NON-NLS-1$

		// All rendering is done by the base class; this override only adds the debug line above.
		String rc = super.renderQuery(templateName, prefix, defaultPrefix, formatCode, lineLimit);

		return rc;
	}

	/**
	 * These rendering hooks all return null, so this class itself produces no aggregate, column,
	 * constant or subquery text. Callers in the base class receive null wherever they call them.
	 */
	@Override
	protected String getAggregateName(int aggType) throws ServiceException {
		return null;
	}

	@Override
	protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
		return null;
	}

	@Override
	protected String renderConstantExpression(ConstantExpressionDto constantExpr) throws ServiceException {
		return null;
	}

	@Override
	protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap,
			String aggregateFunction) throws ServiceException
	{
		return null;
	}

	@Override
	protected String renderSubquery(DataSelectionDto subquery) throws ServiceException {
		return null;
	}

	/**
	 * Returns null, not an empty list, so a caller that iterates the result needs a null check.
	 */
	@Override
	public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources, Map<DataSourceDtoInterface, String> tableMap)
			throws ServiceException
	{
		return null;
	}
}
