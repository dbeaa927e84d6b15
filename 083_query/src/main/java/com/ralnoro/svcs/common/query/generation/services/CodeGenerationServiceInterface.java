package com.ralnoro.svcs.common.query.generation.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

/**
 * The code generation service: generates the code of a request.
 */
public interface CodeGenerationServiceInterface {

    GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) throws ServiceException;
}
