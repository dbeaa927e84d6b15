/*
 * Rendering helper for client code, created by ClientCodeGenerator's newRenderingUtil with the
 * generator, request wrapper, dialect, context type, context helpers and managers. It hands all of
 * these to AbstractRenderingUtil and supplies the base class's hooks for aggregates, columns,
 * constants, data items, subqueries and table tools.
 */
package com.ralnoro.svcs.common.query.generation.clientCode;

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

public class ClientCodeUtil extends AbstractRenderingUtil {
    private Logger logger = LogManager.getLogger(getClass());

    /**
     * Arguments go to AbstractRenderingUtil in the same order and are held there, and this class
     * keeps no state of its own besides its logger.
     */
    public ClientCodeUtil(CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, String contextManagerType,
            ContextHelperInterface contextHelper, ContextHelperManagerInterface contextHelperManager, TemplateManagerInterface templateManager, DialectManagerInterface dialectManager) {
        super(codeGenerator, codeGenWrapper, renderingDialect, contextManagerType, contextHelper, contextHelperManager, templateManager, dialectManager);

    }

    protected String getAggregateName(int aggType) throws ServiceException {
        return null;
    }

    protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
        return null;
    }

    protected String renderConstantExpression(ConstantExpressionDto constantExpr) throws ServiceException {
        return null;
    }

    protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction) throws ServiceException {
        return null;
    }

    protected String renderSubquery(DataSelectionDto subquery) throws ServiceException {
        return null;
    }

    public List<TableTool> createTableTools(final Map<DataSourceDtoInterface, String> dataSources, final Map<DataSourceDtoInterface, String> tableMap) throws ServiceException {
        return null;
    }

}
