/*
 * Picks the rendering dialect for a LASR request and builds the SASLASRUtil that renders it, as
 * the two protected steps of the inherited TemplateCodeGenerator flow. findRenderingDialect
 * records each failure in the response DTO and returns null, so a null result means the error is
 * already in the response. On success, newRenderingUtil pairs the dialect it returned with the
 * request wrapper and the template services.
 */
package com.ralnoro.svcs.common.query.generation.sas.lasr;

import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.generators.RenderingUtilCodeGenerator;
import com.ralnoro.svcs.common.query.generation.generators.TemplateCodeGenerator;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class SASLASRCodeGenerator extends TemplateCodeGenerator {
    public SASLASRCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager, ContextHelperManagerInterface contextManager) {
        super(dialectManager, templateManager, contextManager);
    }

    /**
     * Lookup is skipped when no manager is supplied. That leaves the dialect null and leads to the
     * not-found error below, unless the DTO type check fails first.
     */
    protected RenderingDialect findRenderingDialect(GenServiceResponseDto responseDto, CommunicationDtoInterface communicationDto, DialectManagerInterface dialectManager) {
        RenderingDialect renderingDialect = null;
        if (dialectManager != null) {
            renderingDialect = dialectManager.getRenderingDialect(communicationDto);
        }

        if (!(communicationDto instanceof DialectFacetsDto)) {
            ResponseUtil.setErrorCommunicationDtoIsWrongType(responseDto, DialectFacetsDto.class, communicationDto);
            return null;
        }

        DialectFacetsDto lasrCommDto = (DialectFacetsDto) communicationDto;
        String dialect = lasrCommDto.getDialect();
        // The fallback name only fills the error message below; it does not select a dialect.
        if (dialect == null) {
            dialect = "sas_lasr";
        }

        if (renderingDialect == null) {
            // Message text comes from the Resources bundle for the default locale, formatted with
            // the dialect name as its only argument. For example, a request with no dialect set
            // reports "sas_lasr".
            ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.generation.Resources", Locale.getDefault());
            String msg = MessageFormat.format(rb.getString("SASCASCodeGenerator.could.not.generate.dialect.fmt.txt"), dialect);
            ResponseUtil.setErrorServiceException(responseDto, msg);
            return null;
        }

        return renderingDialect;
    }

    protected AbstractRenderingUtil newRenderingUtil(ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect, DialectManagerInterface dialectManager, String contextType, ContextHelperManagerInterface contextHelperManager, ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator) {
        // Arguments are reordered to match the SASLASRUtil constructor, and the passed-in template
        // code generator becomes its code generator.
        AbstractRenderingUtil renderingUtil = new SASLASRUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager, templateManager, dialectManager);
        return renderingUtil;
    }
}
