/*
 * Generates Pig Latin by reusing the request path of TemplateCodeGenerator and supplying a PigUtil
 * as the rendering util.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.generators.RenderingUtilCodeGenerator;
import com.ralnoro.svcs.common.query.generation.generators.TemplateCodeGenerator;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.beans.ConstructorProperties;

/**
 * Generates Pig Latin scripts.
 */
public class PigCodeGenerator extends TemplateCodeGenerator {

    /**
     * Names the parameters so java.beans tooling can bind the three manager properties to the
     * constructor arguments.
     */
    @ConstructorProperties({ "dialectManager", "templateManager", "contextManager" })
    public PigCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager,
            ContextHelperManagerInterface contextManager) {
        super(dialectManager, templateManager, contextManager);
    }

    @Override
    protected AbstractRenderingUtil newRenderingUtil(ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect,
            DialectManagerInterface dialectManager, String contextType, ContextHelperManagerInterface contextHelperManager,
            ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator) {
        // A new PigUtil per request, so its alias counter and alias maps start empty for every
        // script; sharing one util across requests would carry aliases over. It receives the inner
        // generator first and the managers last.
        return new PigUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager,
                templateManager, dialectManager);
    }
}
