/*
 * Fills the template context for a drop-table action with the code generator, the drop DTO and the
 * input table name produced by the SqlUtil in parms[0]. For workspace communication DTOs it also
 * adds the dbms, the explicit value and the connection arguments.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DropDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

/**
 * This class provides the templating context for "Drop table" templates.
 * <p>
 * The
 * {@link #populateContext(TemplateContextInterface, CodeGeneratorInterface, ClientGenerationWrapperDto, Object...)
 * populateContext} method will generate and populate a context object to drop
 * tables.
 * 
 * 
 */
class SqlDropContextHelper implements ContextHelperInterface {

    /**
     * Populate the drop command values into the template context
     * {@inheritDoc}
     */
    @Override
    public void populateContext(TemplateContextInterface templateContext,
            CodeGeneratorInterface codeGenerator,
            ClientGenerationWrapperDto codeGenWrapper, Object... parms)
            throws ServiceException {

        // The first extra parameter must be a SqlUtil. Any other type throws ClassCastException,
        // and an empty parms array throws ArrayIndexOutOfBoundsException.
        SqlUtil sqlUtil = (SqlUtil) parms[0];
 		templateContext.put("cg", codeGenerator);
 		// The wrapper's action DTO must be a DropDto, or this cast throws ClassCastException.
 		DropDto dropDto = (DropDto) codeGenWrapper.getActionDto();
 		templateContext.put("dropDto", dropDto);
 	
 	    String inTable = "";
 	    inTable = sqlUtil.getInLibrefAndTable(dropDto);
   	    templateContext.put("inTable", inTable);
 	    
        // For other communication DTO types, "dbms", "explicit" and "databaseConnectionArguments"
        // are never put, so templates find those keys absent.
        if (codeGenWrapper.getCommunicationDto() instanceof WorkspaceCommunicationDto) {
    		WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto) codeGenWrapper.getCommunicationDto();
    		String dbms = workspaceCommunicationDto.getDbms();
    		String explicit = workspaceCommunicationDto.getExplicit();
    		String databaseConnectionArguments = workspaceCommunicationDto.getDbmsConnectionArgs();
			templateContext.put("databaseConnectionArguments", databaseConnectionArguments);
    		templateContext.put("dbms", dbms);
    		// Stored exactly as the workspace DTO holds it, which may be null or a value such as
    		// "true" rather than finished code.
    		templateContext.put("explicit", explicit);
    	}
    }
}
