/*
 * Renders CAS queries by extending AbstractRenderingUtil. The constructor hands every collaborator
 * to the base class, and renderQuery logs a debug line before delegating the whole render to the
 * inherited implementation. The protected rendering hooks and createTableTools all return null, so
 * this class adds no rendering of its own for columns, constants, subqueries, aggregates or table
 * tools.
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

import org.apache.log4j.Logger;

public class SASCASUtil extends AbstractRenderingUtil
{
    /**
     * Logger named after the runtime class and created per instance; its only use is the debug
     * message in renderQuery.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Keeps no state of its own; the eight arguments go to the base constructor in the order they
     * arrive.
     */
    public SASCASUtil(CodeGeneratorInterface codeGen, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect dialect, String cmgrType, ContextHelperInterface cmgrHelper, ContextHelperManagerInterface cmgrHelperMgrI, TemplateManagerInterface templateMgrI, DialectManagerInterface dialectMgrI)
    {
        super(codeGen,codeGenWrapper,dialect,cmgrType,cmgrHelper,cmgrHelperMgrI,templateMgrI,dialectMgrI);
    }

    
    
    /**
     * The five arguments reach the base renderQuery untouched, so the returned string is exactly
     * what the base produces; this override only adds the debug trace.
     */
    public String renderQuery(String writerSectionName,
            String tablePathPrefix,
            String defaultTablePathPrefix,
            boolean componentReleaseFeaturesOn,
            int componentReleaseCode )
    throws ServiceException
    {    
        logger.debug("rendering CAS SAS operation");
        
        return super.renderQuery(writerSectionName, tablePathPrefix, defaultTablePathPrefix, componentReleaseFeaturesOn, componentReleaseCode);
    }

    /**
     * Returns null for every aggregate type code, with no lookup.
     */
    protected String getAggregateName(int aggregateType) throws ServiceException 
    {
        return null;
    }

    /**
     * Ignores both the column and the alias map and returns null.
     */
    protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> dataSourceToAliasMap) throws ServiceException 
    {
        return null;
    }

    protected String renderConstantExpression(ConstantExpressionDto constantExpressionDto) throws ServiceException 
    {
        return null;
    }

    protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> dataSourceToAliasMap, String aggregateName) throws ServiceException 
    {
        return null;
    }

    protected String renderSubquery(DataSelectionDto subQuery) throws ServiceException
    {
        return null;
    }

    /**
     * Callers get null, not an empty list, whatever the two maps contain.
     */
    public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> dataSourceToAliasMap, Map<DataSourceDtoInterface, String> dataSourceToTablePathMap) throws ServiceException
    {
        return null;
    }
}
