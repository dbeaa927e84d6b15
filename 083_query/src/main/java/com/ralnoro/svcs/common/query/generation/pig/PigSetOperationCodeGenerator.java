/*
 * Pig code generator for set operations that keeps a CodeGenerationFactory alongside the dialect,
 * template and context managers handed to PigCodeGenerator. generateCode delegates unchanged to
 * the parent, so the output is whatever PigCodeGenerator produces for the same wrapper.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.svcs.common.query.generation.CodeGenerationFactory;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

import java.beans.ConstructorProperties;

public class PigSetOperationCodeGenerator extends PigCodeGenerator
{

	protected CodeGenerationFactory codeGenFactory;

	/**
	 * Names the constructor parameters as bean properties, in parameter order, so a container can
	 * match configured properties to them.
	 */
	@ConstructorProperties( {"dialectManager", "templateManager", "contextManager", "codeGenerationFactory"} )
	public PigSetOperationCodeGenerator(
			DialectManagerInterface dialectManager,
			TemplateManagerInterface templateManager,
			ContextHelperManagerInterface contextManager,
			CodeGenerationFactory codeGenFactory
	)
	{
		super(dialectManager, templateManager, contextManager);
		this.codeGenFactory = codeGenFactory;
	}


	/**
	 * The set-operation wrapper goes through the parent's generation path with no extra handling.
	 */
	@Override
	public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto)
	{

		return super.generateCode(clientWrapperDto);
	}
}
