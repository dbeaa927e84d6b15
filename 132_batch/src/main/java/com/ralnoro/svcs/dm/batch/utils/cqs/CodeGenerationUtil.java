package com.ralnoro.svcs.dm.batch.utils.cqs;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeFormatter;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.DataDirectorException;

import org.slf4j.Logger;

/**
 * Generates the code of a request with the query code-generation service, as the generating
 * tasklets do: the generated code when the service answers OK, else a DataDirectorException.
 */
public final class CodeGenerationUtil
{
    private CodeGenerationUtil()
    {
    }

    /**
     * @param stripLineFeeds true for the code on one line (a where clause on a command line)
     */
    public static String GenerateCode(ClientGenerationWrapperDto generationWrapperDto,
                                      CodeGenerationService codeGenerationService, boolean stripLineFeeds, Logger log)
    {
        if (stripLineFeeds)
        {
            generationWrapperDto.setFormatCode(true);
            generationWrapperDto.setLineLimit(CodeFormatter.SINGLE_LINE_OUTPUT);
        }
        GenServiceResponseDto response;
        try
        {
            response = codeGenerationService.generateCode(generationWrapperDto);
        }
        catch (ServiceException ex)
        {
            log.error("Error generating code", ex);
            throw new DataDirectorException(ex);
        }
        if (null == response)
        {
            throw new DataDirectorException("Generation failed, no response.");
        }
        if (!"OK".equalsIgnoreCase(response.getResponseStatusCode()))
        {
            log.error("Generation Status={} Text={} Error={}", response.getResponseStatusCode(),
                      response.getResponseStatusText(), response.getErrorMessage());
            throw new DataDirectorException("Generation failed: " + response.getErrorMessage());
        }
        log.trace("Generated Code: \n{}", response.getQueryCode());
        return response.getQueryCode();
    }
}
