package com.ralnoro.svcs.common.query.generation.lua;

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

/**
 * RenderingEngine for SAS Lua
 */
public class LuaCodeGenerator extends TemplateCodeGenerator {
  /**
   * Constructor
   *
   * @param dialectManager
   *          - the rendering dialect manager that will provide all the rendering dialects that should be searched
   * @param templateManager
   *          - the template manager that will be used to provide the template content
   * @param contextHelperManager
   *          - the context helper manager that will provide the context helper for the dialect
   */
  public LuaCodeGenerator(final DialectManagerInterface dialectManager, final TemplateManagerInterface templateManager,
      final ContextHelperManagerInterface contextHelperManager)
  {
    super(dialectManager, templateManager, contextHelperManager);
  }

  /**
   * Finds a rendering dialect from the manager using the specification of the communications Dto.
   *
   * @param responseDto
   *          - a representation of the CAS Generation Service response.
   * @param communicationDtoInterface
   *          - a representation of a DialectFacets
   * @param dialectManager
   *          - the rendering dialect manager that will provide all the rendering dialects that should be searched
   *
   * @return a rendering dialect
   */
  @Override
  protected RenderingDialect findRenderingDialect(final GenServiceResponseDto responseDto,
    final CommunicationDtoInterface communicationDtoInterface, final DialectManagerInterface dialectManager)
  {
    // Stays null when no manager is given, which then ends in the could-not-generate error below.
    RenderingDialect renderingDialect = null;

    if (dialectManager != null) {
      renderingDialect = dialectManager.getRenderingDialect(communicationDtoInterface);
    }

    // A null DTO also fails this check, so any DTO that is not a DialectFacetsDto is reported as a
    // wrong-type error on the response, and the method returns null.
    if (!(communicationDtoInterface instanceof DialectFacetsDto)) {
      ResponseUtil.setErrorCommunicationDtoIsWrongType(responseDto, DialectFacetsDto.class, communicationDtoInterface);

      return null;
    }

    DialectFacetsDto casCommDto = (DialectFacetsDto) communicationDtoInterface;
    String dialect = casCommDto.getDialect();

    // This default only fills the error message when the DTO names no dialect; it plays no part in
    // the lookup.
    if (dialect == null) {
      dialect = "lua"; //$NON-NLS-1$
    }

    // Failures are written to responseDto instead of thrown, so callers must check for a null
    // return before using the dialect.
    if (renderingDialect == null) {
      ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.generation.Resources", Locale.getDefault());
      String msg = MessageFormat.format(rb.getString("LuaCodeGenerator.could.not.generate.dialect.fmt.txt"), dialect);
      ResponseUtil.setErrorServiceException(responseDto, msg);

      return null;
    }

    return renderingDialect;
  }

  /**
   * Creates a new rendering Util
   *
   * @param codeGenWrapper
   *          - the summit dto that wraps the DataSelectionDto
   * @param renderingDialect
   *          - representation of the rendering dialect
   * @param dialectManager
   *          - the rendering dialect manager that will provide all the rendering dialects that should be searched
   * @param contextType
   *          - reference to the type of context helper
   * @param contextHelperManager
   *          - the context helper manager that will be used to provide different context helpers for different dialects
   * @param contextHelper
   *          - implementation of the context helper interface
   * @param templateManager
   *          - the template manager that will be used to provide the template content
   * @param templateCodeGenerator
   *          - implementation of the RenderingUtilCodeGenerator interface
   *
   * @return the newly created AbstractRenderingUtil
   */
  @Override
  protected AbstractRenderingUtil newRenderingUtil(final ClientGenerationWrapperDto codeGenWrapper, final RenderingDialect renderingDialect,
      final DialectManagerInterface dialectManager, final String contextType,
      final ContextHelperManagerInterface contextHelperManager, final ContextHelperInterface contextHelper,
      final TemplateManagerInterface templateManager, final RenderingUtilCodeGenerator templateCodeGenerator)
  {
    // Ties this generator to LuaUtil, passing every argument through unchanged, so the Lua dialect
    // always renders through LuaUtil.
    AbstractRenderingUtil renderingUtil = new LuaUtil(templateCodeGenerator, codeGenWrapper, renderingDialect, contextType, contextHelper,
        contextHelperManager, templateManager, dialectManager);

    return renderingUtil;
  }
}
