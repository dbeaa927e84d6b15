package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides the templating context for "Create Tables" templates.
 * <p>
 * The {@link #populateContext(TemplateContextInterface, CodeGeneratorInterface, ClientGenerationWrapperDto, Object...)
 * populateContext} method will generate and populate a context object to create tables.
 * 
 * 
 */
/* package */class SqlCreateContextHelper implements ContextHelperInterface {

    /**
     * Populate the table creation values into the template context
     * {@inheritDoc}
     */
    @Override
    public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
            ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

    	// Actions other than CreateDto leave the context untouched.
    	final ActionDtoInterface action = codeGenWrapper.getActionDto();

    	if (action != null && action instanceof CreateDto) {
    		// parms must hold at least one element. When it is null, nothing at all is added to
    		// the context.
    		final SqlUtil sqlUtil = (SqlUtil) parms[0];
    		// Find the type name of each column and put name and type together into a map.
    		final CreateDto createDto = (CreateDto)action;
    		// Insertion order is kept, so columns render in their declared order. Duplicate quoted
    		// names collapse, and the last type wins.
    		Map<String, String> ddlColumns = new LinkedHashMap<String, String>();

    		if (sqlUtil != null) {
    			// Expose the rendering util to the template
    			templateContext.put("renderingUtil", sqlUtil);
    			final RenderingDialect dialect = sqlUtil.getRenderingDialect();

    			// Adding CommunicationDto so templates can use specific workspace properties
                final CommunicationDtoInterface communicationDto = codeGenWrapper.getCommunicationDto();
                // The communication DTO is exposed whatever its type, not only for workspaces.
                templateContext.put("workspaceCommunicationDto", communicationDto);
    			
    			for (ColumnDto column : createDto.getDdlColumns()) {
    				ddlColumns.put(dialect.getQuotedIdentifier(column.getName()), column.getTypeName());
    			}

        		templateContext.put("createDto", createDto);
        		templateContext.put("ddlColumns", ddlColumns);

        		// Always put, empty when there are no partitioned columns, so templates can test
        		// for emptiness rather than null.
        		Map<String, String> partitionedColumns = new LinkedHashMap<String, String>();
        		final List<ColumnDto> partitionedCols = createDto.getPartitionedColumns();

        		if (partitionedCols != null) {
        			for (ColumnDto column : partitionedCols) {
        				partitionedColumns.put(dialect.getQuotedIdentifier(column.getName()), column.getTypeName());
        			}
        		}

        		templateContext.put("partitionedColumns", partitionedColumns);

        		// A list rather than a map, so clustered names keep their order and any
        		// duplicates.
        		List<String> clusteredColumns = new ArrayList<String>();
        		final List<ColumnDto> clusteredCols = createDto.getClusteredColumns();

        		if (clusteredCols != null) {
        			for (ColumnDto column : clusteredCols) {
        				clusteredColumns.add(dialect.getQuotedIdentifier(column.getName()));
        			}
        		}

        		templateContext.put("clusteredColumns", clusteredColumns);
        		// A missing file format becomes an empty string, so templates always receive a
        		// string.
        		String fileFormat = "";
        		if (createDto.getFileFormat() != null) {
        		  fileFormat = createDto.getFileFormat();
        		}
        		templateContext.put("fileFormat", fileFormat);
    		}
    	}
    }
}
