/*
 * Renders SAS procedure pieces on top of AbstractRenderingUtil. Two helpers pick the first input
 * or output table of a SasProcDto and turn it into a libref string through the inherited
 * renderTableAliasAssignment. Column references are built from the dialect's quoted identifier,
 * optionally prefixed by an alias looked up per data source. Constants are emitted raw except for
 * one expression type, which is quoted and escaped. The aggregate, data item, subquery and table
 * tool hooks return null.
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

import org.apache.log4j.Logger;

public class SasProcUtil extends AbstractRenderingUtil
{
    private Logger logger = Logger.getLogger(this.getClass());
    
    
    public SasProcUtil(CodeGeneratorInterface codeGen, ClientGenerationWrapperDto codeGenWrapper, RenderingDialect dialect, String cmgrType, ContextHelperInterface cmgrHelper, ContextHelperManagerInterface cmgrHelperMgrI, TemplateManagerInterface templateMgrI, DialectManagerInterface dialectMgrI)
    {
        super(codeGen,codeGenWrapper,dialect,cmgrType,cmgrHelper,cmgrHelperMgrI,templateMgrI,dialectMgrI);
    }
    
    /**
     * gets the libref and single table for a sasproc with only one outtable.
     * @param sasProcDto
     * @return
     */
    protected String getOutLibrefAndSingleTable( SasProcDto sasProcDto) throws ServiceException
    {
    	// Only the first output table is read, so any further output tables are ignored; that
    	// element is cast to TableDto.
    	TableDto outTable = (TableDto) sasProcDto.getOutputTables().get(0);
        // Empty start value: when the table or its name is null, the method returns an empty
        // string instead of null.
        String libRef = "";

        if (outTable != null && (outTable.getName() != null))
        {
            // The empty libRef is passed as the second argument to the inherited
            // renderTableAliasAssignment, whose result replaces it.
            libRef = this.renderTableAliasAssignment(outTable, libRef);
        }
        return libRef;
    }
    
    /**
     * gets the libref and single table for a sasproc with only one in table.
     * @param sasProcDto
     * @return
     */
    protected String getInLibrefAndSingleTable( SasProcDto sasProcDto) throws ServiceException
    {
    	// Mirrors the output-table helper but reads the first input table, with the same
    	// empty-string result for a null table or name.
    	TableDto inTable = (TableDto) sasProcDto.getInputTables().get(0);
        String libRef = "";

        if (inTable != null && (inTable.getName() != null))
        {
            libRef = this.renderTableAliasAssignment(inTable, libRef);
        }
        return libRef;
    }
    
    protected String getAggregateName(int aggregateType) throws ServiceException {
        return null;
    }
    
    
    protected String renderColumn(ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap)
    throws ServiceException
    {
        //<q1.$SEG_ID>
        RenderingDialect renderingDialect = this.getRenderingDialect();
        String qualifiedColumnStr = null;
        // The column name is always quoted by the dialect, whether or not a table alias is found.
        String colStr = renderingDialect.getQuotedIdentifier(columnDto.getName());
        String tableName = null;
        
        // A null map is allowed and means the column stays unqualified.
        if(tableMap != null){
        	tableName = tableMap.get(columnDto.getDataSource());
        }
    	
        // Example: if the column's data source maps to alias q1 and the name is SEG_ID, the result
        // is q1, a dot, then the dialect-quoted SEG_ID; without an alias only the quoted name is
        // returned.
        if ((tableName != null))
            qualifiedColumnStr = tableName + "." + colStr;
        else
            qualifiedColumnStr = colStr;
        return qualifiedColumnStr;
    }
    
    /**
     * Rendering as string will take care of wrapping things where appropriate
     * such as putting quotes around strings.
     */
    protected String renderConstantExpression(ConstantExpressionDto constantExpressionDto)throws ServiceException
    {
        
        String constantVal = "";
        String rawConstantVal = constantExpressionDto.getValue();
        // Only expression type 3 changes the value; every other listed code and the default case
        // return the raw value as is.
        switch (constantExpressionDto.getExpressionType())
        {
            case 2:
            case 11:
            	constantVal = rawConstantVal;
                break;
            // Embedded single quotes are doubled before the value is wrapped, so O'Brien becomes
            // 'O''Brien'; a null value in this case throws NullPointerException from replaceAll.
            case 3:
                // character in string will  be escaped
                rawConstantVal =  rawConstantVal.replaceAll("'", "''");
                // surround string val with single quotes
                rawConstantVal =  "'" + rawConstantVal + "'";
                constantVal = rawConstantVal;
                break;
            case 4:
            	constantVal = rawConstantVal;
                break;
                
            case 5:
                constantVal = rawConstantVal;
                break;

            case 6:
                constantVal = rawConstantVal; 
                break;
            default:
            	constantVal = rawConstantVal;
       }
       return constantVal;
    }


    
    
    
    /**
     * Returns null for any data item, column, alias map and aggregate function.
     */
    protected String renderDataItemColumn(DataItemDto dataItemDto, ColumnDtoInterface columnDto, Map<DataSourceDtoInterface, String> tableMap, String aggregateFunction)
    throws ServiceException
    {
        
        return null;
    }
    
 

    protected String renderSubquery(DataSelectionDto subquery)
    throws ServiceException
    {
        return null;
    }

    

    
	/**
	 * Returns null rather than a list, regardless of the table map and libraries passed in.
	 */
	public List<TableTool> createTableTools(Map<DataSourceDtoInterface, String> tableMap,
			Map<DataSourceDtoInterface, String> libraries) throws ServiceException {
		return null;
	}

    
}
