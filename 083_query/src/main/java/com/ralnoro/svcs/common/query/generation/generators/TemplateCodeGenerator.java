/*
 * Drives template-based generation for one request. generateCode rejects a request without a
 * communication dto and finds the dialect through the dialect manager. It picks the context helper
 * registered for the action's class under the dto's connection type, then has the subclass build a
 * rendering util tied to a RenderingUtilCodeGenerator that fills the response. Failures before
 * rendering return early on a fresh response; failures during rendering are reported by the inner
 * generator. Subclasses supply only newRenderingUtil.
 */
package com.ralnoro.svcs.common.query.generation.generators;

import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Generates code from templates: finds the dialect of the communication dto and the context helper
 * of the action, and renders the action's template through a rendering util that the subclass
 * makes.
 */
public abstract class TemplateCodeGenerator implements CodeGeneratorInterface {

    /**
     * Set once by the constructor; a null dialect manager is tolerated and ends in the
     * could-not-generate error.
     */
    private final DialectManagerInterface dialectManager;
    private final TemplateManagerInterface templateManager;
    private final ContextHelperManagerInterface contextManager;

    public TemplateCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager,
            ContextHelperManagerInterface contextManager) {
        this.dialectManager = dialectManager;
        this.templateManager = templateManager;
        this.contextManager = contextManager;
    }

    public DialectManagerInterface getDialectManager() {
        return dialectManager;
    }

    public TemplateManagerInterface getTemplateManager() {
        return templateManager;
    }

    public ContextHelperManagerInterface getContextManager() {
        return contextManager;
    }

    @Override
    public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) {
        // A fresh response per call, so calls share no result.
        GenServiceResponseDto response = new GenServiceResponseDto();
        CommunicationDtoInterface communicationDto = clientWrapperDto.getCommunicationDto();
        if (communicationDto == null) {
            return ResponseUtil.setErrorCommunicationDtoIsNull(response);
        }
        RenderingDialect renderingDialect = findRenderingDialect(response, communicationDto, dialectManager);
        // findRenderingDialect reports its own failure; any status other than OK means it already
        // did, so the response goes back as is.
        if (response.getResponseStatusCode() != null && !ResponseCodes.OK.equals(response.getResponseStatusCode())) {
            return response;
        }
        // Guards an override of findRenderingDialect that returns null without setting a status.
        if (renderingDialect == null) {
            return ResponseUtil.setErrorServiceException(response, couldNotGenerate(communicationDto));
        }
        String contextType = communicationDto.getConnectionType();
        ActionDtoInterface actionDto = clientWrapperDto.getActionDto();
        Map<String, ContextHelperInterface> contextHelpers = contextManager.getContextHelperMapping(contextType);
        // The helper is looked up by the action's fully qualified class name, so only that exact
        // class matches, not an entry for a superclass; without an action the helper is null and
        // rendering goes on without one.
        ContextHelperInterface contextHelper = (actionDto == null) ? null : contextHelpers.get(actionDto.getClass().getName());

        // The inner generator gets this call's response, so its code or error lands there.
        RenderingUtilCodeGenerator templateCodeGenerator = new RenderingUtilCodeGenerator(response);
        AbstractRenderingUtil renderingUtil = newRenderingUtil(clientWrapperDto, renderingDialect, dialectManager, contextType,
                contextManager, contextHelper, templateManager, templateCodeGenerator);
        // The util is made with the generator and the generator needs the util, so the util is set
        // here, after both exist and before generateCode.
        templateCodeGenerator.setRenderingUtil(renderingUtil);
        return templateCodeGenerator.generateCode(clientWrapperDto);
    }

    /**
     * Finds the dialect of the communication dto; a failure is reported on the response.
     *
     * @return the dialect, or null
     */
    protected RenderingDialect findRenderingDialect(GenServiceResponseDto responseDto, CommunicationDtoInterface communicationDto,
            DialectManagerInterface dialectManager) {
        // A null manager is treated like a manager that knows no dialect for the dto.
        RenderingDialect renderingDialect = (dialectManager == null) ? null : dialectManager.getRenderingDialect(communicationDto);
        if (renderingDialect == null) {
            ResponseUtil.setErrorServiceException(responseDto, couldNotGenerate(communicationDto));
        }
        return renderingDialect;
    }

    private String couldNotGenerate(CommunicationDtoInterface communicationDto) {
        // The text comes from the Resources bundle for the default locale and is formatted with
        // this generator's class name and the dto's class name as arguments.
        ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.generation.Resources", Locale.getDefault());
        return MessageFormat.format(rb.getString("TemplateCodeGenerator.could.not.gen.comm.fmt.txt"), getClass().getName(),
                communicationDto.getClass().getName());
    }

    /**
     * Makes the rendering util that renders the request's template for this generator's language.
     */
    protected abstract AbstractRenderingUtil newRenderingUtil(ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect,
            DialectManagerInterface dialectManager, String contextType, ContextHelperManagerInterface contextHelperManager,
            ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator);
}
