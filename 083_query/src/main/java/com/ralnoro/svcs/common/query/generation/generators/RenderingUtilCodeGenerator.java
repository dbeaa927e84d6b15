/*
 * Runs the rendering of one request. It asks the util's template manager which template fits the
 * request and renders it with the dialect's prefix and default prefix and the request's formatting
 * flag and line limit. It then writes the code and an OK status into the response given at
 * construction. setRenderingUtil has to be called before generateCode.
 */
package com.ralnoro.svcs.common.query.generation.generators;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

/**
 * Renders one request's template through its rendering util and puts the code, or the failure,
 * into the response it was made with.
 */
public class RenderingUtilCodeGenerator implements CodeGeneratorInterface {

    private final GenServiceResponseDto response;
    /**
     * Null until set; the util is built with this generator, so the util cannot be a constructor
     * argument here.
     */
    private AbstractRenderingUtil renderingUtil;

    public RenderingUtilCodeGenerator(GenServiceResponseDto response) {
        this.response = response;
    }

    public AbstractRenderingUtil getRenderingUtil() {
        return renderingUtil;
    }

    public void setRenderingUtil(AbstractRenderingUtil renderingUtil) {
        this.renderingUtil = renderingUtil;
    }

    @Override
    public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) {
        try {
            String templateName = renderingUtil.getTemplateManager().getTemplateName(clientWrapperDto);
            RenderingDialect dialect = renderingUtil.getRenderingDialect();
            String code = renderingUtil.renderQuery(templateName, dialect.getPrefix(), dialect.getDefaultPrefix(),
                    clientWrapperDto.getFormatCode(), clientWrapperDto.getLineLimit());
            response.setQueryCode(code);
            ResponseUtil.setOk(response);
        } catch (ServiceException | RuntimeException e) {
            ResponseUtil.setErrorServiceException(response, e);
        }
        return response;
    }
}
