package com.ralnoro.svcs.common.query.generation.workUnit;

import com.ralnoro.svcs.common.query.generation.CodeGenerationFactory;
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
 * Generates the program of a work unit. The SQL, procedure and client code parts of a work
 * unit are generated through the code generation factory.
 */
public class WorkUnitCodeGenerator extends TemplateCodeGenerator {

    protected CodeGenerationFactory codeGenFactory;

    @ConstructorProperties({ "dialectManager", "templateManager", "contextManager", "codeGenerationFactory" })
    public WorkUnitCodeGenerator(DialectManagerInterface dialectManager, TemplateManagerInterface templateManager,
            ContextHelperManagerInterface contextManager, CodeGenerationFactory codeGenFactory) {
        super(dialectManager, templateManager, contextManager);
        this.codeGenFactory = codeGenFactory;
    }

    @Override
    protected AbstractRenderingUtil newRenderingUtil(ClientGenerationWrapperDto codeGenWrapper, RenderingDialect renderingDialect,
            DialectManagerInterface dialectManager, String contextType, ContextHelperManagerInterface contextHelperManager,
            ContextHelperInterface contextHelper, TemplateManagerInterface templateManager, RenderingUtilCodeGenerator templateCodeGenerator) {
        return new WorkUnitUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper, contextHelperManager,
                templateManager, dialectManager, codeGenFactory);
    }
}
