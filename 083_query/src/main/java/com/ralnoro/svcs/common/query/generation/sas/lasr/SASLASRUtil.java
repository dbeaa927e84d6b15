/*
 * Renders LASR operations through the inherited AbstractRenderingUtil pipeline. All constructor
 * arguments pass straight to the parent, and query rendering only adds a debug log line before
 * delegating.
 */
package com.ralnoro.svcs.common.query.generation.sas.lasr;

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

public class SASLASRUtil extends AbstractRenderingUtil {

	/**
	 * Created in the constructor from getClass(), so a subclass logs under its own class name
	 * rather than SASLASRUtil.
	 */
	private Logger logger;
	
	/**
	 * Takes the same eight arguments as the parent, in the order that
	 * SASLASRCodeGenerator.newRenderingUtil passes them.
	 */
	public SASLASRUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, String contextType, ContextHelperInterface contextHelper, ContextHelperManagerInterface contextHelperManager, TemplateManagerInterface templateManager, DialectManagerInterface dialectManager)  {
		  super(codeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
	    logger = LogManager.getLogger(getClass());
	}
	
	/**
	 * Same signature and result as the parent's renderQuery. The template name, prefixes,
	 * formatting flag and line limit are forwarded unchanged after logging at debug level.
	 */
	public String renderQuery(String templateName, String prefix, String defaultPrefix, boolean formatCode, int lineLimit) throws ServiceException {
        logger.debug("rendering SAS Lasr operation");
        return super.renderQuery(templateName, prefix, defaultPrefix, formatCode, lineLimit);
    }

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
	protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException {
		return null;
	}

	@Override
	protected String renderSubquery(DataSelectionDto subquery) throws ServiceException {
		return null;
	}
	
	@Override
	public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSources, Map<DataSourceDtoInterface, String> tableMap)
			throws ServiceException {
		return null;
	}

}
