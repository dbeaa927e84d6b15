/*
 * Template-driven generator for client code that fills two hooks of TemplateCodeGenerator:
 * choosing the rendering dialect for a communication DTO and creating the rendering helper.
 * Dialect choice is left to the dialect manager. The helper from newRenderingUtil is a
 * ClientCodeUtil built from the collaborators the base class passes in. When dialect lookup cannot
 * proceed, an error is recorded on the response DTO and null is returned instead of throwing.
 */
package com.ralnoro.svcs.common.query.generation.clientCode;

import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.generators.RenderingUtilCodeGenerator;
import com.ralnoro.svcs.common.query.generation.generators.TemplateCodeGenerator;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.beans.ConstructorProperties;

public class ClientCodeGenerator extends TemplateCodeGenerator {

    /**
     * The names let a bean container match constructor arguments to properties, and all three
     * collaborators go straight to the base class.
     */
    @ConstructorProperties({ "dialectManager", "templateManager", "contextManager" })
    public ClientCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager, ContextHelperManagerInterface contextManager) {
        super(dialectManager, templateManager, contextManager);
    }

    @Override
    protected RenderingDialect findRenderingDialect(GenServiceResponseDto responseDto, CommunicationDtoInterface communicationDto, DialectManagerInterface dialectManager) {
        RenderingDialect renderingDialect;
        if (dialectManager != null) {
            if (communicationDto != null) {
                renderingDialect = dialectManager.getRenderingDialect(communicationDto);
            } else {
                ResponseUtil.setErrorCommunicationDtoIsNull(responseDto);
                renderingDialect = null;
            }
        } else {
            ResponseUtil.setErrorServiceException(responseDto, "Client code could not be generated for the communication dto " + "of type " + communicationDto.getClass().getName());
            renderingDialect = null;
        }
        return renderingDialect;
    }

    @Override
    protected AbstractRenderingUtil newRenderingUtil(final ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, final DialectManagerInterface dialectManager, String contextType,
            ContextHelperManagerInterface contextHelperManager, ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator) {
        // The base's template code generator becomes the util's code generator and contextType its
        // context manager type. The other collaborators are passed in the order the util's
        // constructor expects.
        AbstractRenderingUtil renderingUtil = new ClientCodeUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
        return renderingUtil;
    }

}
