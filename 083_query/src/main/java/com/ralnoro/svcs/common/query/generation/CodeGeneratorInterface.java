package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

/**
 * Generates the code for a request: the action dto rendered for the communication dto.
 */
public interface CodeGeneratorInterface {

    GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto);
}
