package com.ralnoro.svcs.common.query.generation.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGenerationFactory;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

import java.beans.ConstructorProperties;

/**
 * The code generation service of the program: hands each request to the code generation factory.
 */
public class CodeGenerationService implements CodeGenerationServiceInterface {

    private final CodeGenerationFactory codeGenerationFactory;

    @ConstructorProperties({ "codeGenerationFactory" })
    public CodeGenerationService(CodeGenerationFactory codeGenerationFactory) {
        this.codeGenerationFactory = codeGenerationFactory;
    }

    @Override
    public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) throws ServiceException {
        if (clientWrapperDto == null) {
            throw new ServiceException("No generation request was given.");
        }
        return codeGenerationFactory.generateCode(clientWrapperDto);
    }
}
