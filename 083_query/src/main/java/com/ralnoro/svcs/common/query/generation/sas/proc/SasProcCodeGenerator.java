/*
 * Chooses the rendering dialect for SAS procedure requests and builds the SasProcUtil that renders
 * them, as the two protected steps of the inherited TemplateCodeGenerator flow. Unlike the LASR
 * generator, it does not check the communication DTO's type itself before asking the dialect
 * manager.
 */
package com.ralnoro.svcs.common.query.generation.sas.proc;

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

public class SasProcCodeGenerator extends TemplateCodeGenerator {
    /**
     * Names the constructor parameters for java.beans-style tools that create the bean through
     * this constructor.
     */
    @ConstructorProperties({"dialectManager", "templateManager", "contextManager"})
    public SasProcCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager, ContextHelperManagerInterface contextManager) {
        super(dialectManager, templateManager, contextManager);
    }
    
    /**
     * Returns null in three cases: no DTO, no manager, or no dialect found by the manager. Only
     * the first two record an error in the response here; a null from the manager reaches the
     * caller with no error added by this method.
     */
    protected RenderingDialect findRenderingDialect(GenServiceResponseDto responseDto, CommunicationDtoInterface communicationDto, DialectManagerInterface dialectManager) {
        RenderingDialect renderingDialect = null;
        if (dialectManager != null) {
            if (communicationDto != null) {
                renderingDialect = dialectManager.getRenderingDialect(communicationDto);
            } else {
                ResponseUtil.setErrorCommunicationDtoIsNull(responseDto);
            }
        }
        else {
            // The message ends with the DTO's runtime class name, for example the fully qualified
            // name of SasProcCommunicationDto.
            ResponseUtil.setErrorServiceException(responseDto, "Sas Proc code could not be generated for the communication dto of type " + communicationDto.getClass().getName());
        }

        return renderingDialect;
    }

    protected AbstractRenderingUtil newRenderingUtil(ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, DialectManagerInterface dialectManager, String contextType, ContextHelperManagerInterface contextHelperManager, ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator) {
        // Arguments are reordered to the SasProcUtil constructor order, and the passed-in template
        // code generator serves as its code generator.
        AbstractRenderingUtil renderingUtil = new SasProcUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
        return renderingUtil;
    }
}
