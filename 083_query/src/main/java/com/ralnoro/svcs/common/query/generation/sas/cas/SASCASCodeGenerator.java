/*
 * Connects SAS CAS output to the template-based generator: findRenderingDialect looks up the
 * rendering dialect for a request's communication DTO and writes an error to the response when
 * none can be used, and newRenderingUtil creates the SASCASUtil that does the rendering.
 * TemplateCodeGenerator receives the managers given to the constructor and declares both
 * overrides. When findRenderingDialect returns null, the response DTO already carries the error.
 */
package com.ralnoro.svcs.common.query.generation.sas.cas;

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
 * Class for generating SAS CAS code.
 */
public class SASCASCodeGenerator extends TemplateCodeGenerator {

	/**
	 * Create a new SASCASCodeGenerator.
	 * 
	 * @param dialectManager
	 *            A reference to the {@link DialectManagerInterface}.
	 * @param templateManager
	 *            A reference to the {@link TemplateManagerInterface}.
	 * @param contextManager
	 *            A reference to the {@link ContextHelperManagerInterface.}
	 */
	public SASCASCodeGenerator(DialectManagerInterface dialectManager,
			TemplateManagerInterface templateManager,
			ContextHelperManagerInterface contextManager) {
		// No fields here; the managers are held by the superclass.
		super(dialectManager, templateManager, contextManager);
	}

	@Override
	protected RenderingDialect findRenderingDialect(GenServiceResponseDto responseDto,
			CommunicationDtoInterface communicationDto,
			DialectManagerInterface dialectManager) {
		// Left null if no dialect manager was given, which falls through to the missing-dialect
		// error below.
		RenderingDialect renderingDialect = null;
		if (dialectManager != null) {
			renderingDialect = dialectManager
					.getRenderingDialect(communicationDto);
		}
		// Get the dialect name from the communication DTO if it is of the
		// right type. If not return an error message. If a name is not
		// supplied, use the default.
		if (!(communicationDto instanceof DialectFacetsDto)) {
			// Checked after the lookup, so a wrong-type DTO yields this type error even when the
			// manager found a dialect.
			ResponseUtil.setErrorCommunicationDtoIsWrongType(responseDto,
					DialectFacetsDto.class, communicationDto);
			return null;
		}
		DialectFacetsDto casCommDto = (DialectFacetsDto) communicationDto;
		String dialect = casCommDto.getDialect();
		// This name feeds only the error message; "sas_cas" stands in when the DTO has none, so a
		// null name with no dialect found formats the message with "sas_cas".
		dialect = (dialect == null ? "sas_cas" : dialect);
		if (renderingDialect == null) {
			// The text comes from the shared Resources bundle in the JVM default locale.
			ResourceBundle rb = ResourceBundle.getBundle(
					"com.ralnoro.svcs.common.query.generation.Resources",
					Locale.getDefault());
			String msg = MessageFormat.format(
					rb.getString("SASCASCodeGenerator.could.not.generate.dialect.fmt.txt"),
					dialect);
			// The error goes on the response rather than being thrown; the caller sees only the
			// null return.
			ResponseUtil.setErrorServiceException(responseDto, msg);
			return null;
		}
		return renderingDialect;
	}

	@Override
	protected AbstractRenderingUtil newRenderingUtil(
			ClientGenerationWrapperDto codeGenWrapper,
			RenderingDialect renderingDialect,
			DialectManagerInterface dialectManager, String contextType,
			ContextHelperManagerInterface contextHelperManager,
			ContextHelperInterface contextHelper,
			TemplateManagerInterface templateManager,
			RenderingUtilCodeGenerator templateCodeGenerator) {
		// A fresh SASCASUtil is built on each call; its constructor takes the generator first and
		// the dialect manager last, unlike this method's parameter order.
		AbstractRenderingUtil renderingUtil = new SASCASUtil(
				templateCodeGenerator, codeGenWrapper, renderingDialect,
				contextType, contextHelper, contextHelperManager,
				templateManager, dialectManager);
		return renderingUtil;
	}

}
