package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.generation.CodeGenerationFactory;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

import java.beans.ConstructorProperties;

/**
 * Set operations are rendered entirely by SqlCodeGenerator. This class only adds a code generation
 * factory reference for the object.
 */
public class SqlSetOperationCodeGenerator extends SqlCodeGenerator {

	protected CodeGenerationFactory codeGenFactory;

	/**
	 * Constructor
	 *
	 * @param dialectManager
	 *            manager for dialect classes
	 * @param templateManager
	 *            manager for template access
	 * @param contextManager
	 *            context helper managers
	 * @param codeGenFactory
	 *            the generation factory
	 */
	@ConstructorProperties({ "dialectManager", "templateManager", "contextManager", "codeGenerationFactory" })
	public SqlSetOperationCodeGenerator(DialectManagerInterface dialectManager,
			TemplateManagerInterface templateManager, ContextHelperManagerInterface contextManager,
			CodeGenerationFactory codeGenFactory) {
		// The names in ConstructorProperties map to the parameters by position. Reordering
		// parameters requires reordering the names.
		super(dialectManager, templateManager, contextManager);
		this.codeGenFactory = codeGenFactory;
	}

	/**
	 * Starts the code generation of SetOperations by delegating to the parent class generateCode method.
	 *
	 * @param clientWrapperDto
	 *            the generation request wrapper
	 *
	 * @return The generated code
	 */
	@Override
	public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) {

		// This only delegates, so behaviour is identical to SqlCodeGenerator.generateCode.
		return super.generateCode(clientWrapperDto);
	}

}
