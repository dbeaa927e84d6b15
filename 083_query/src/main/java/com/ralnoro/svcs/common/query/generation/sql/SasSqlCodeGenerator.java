/*
 * Generates query code for a request, with a special path for workspace communication DTOs whose
 * explicit value is non-empty. On that path the explicit code is resolved first: either the
 * explicit string is used as-is, or, when it reads "true", it is rendered from templates with a
 * dialect found for the explicit communication DTO or, failing that, the workspace DTO. That code
 * is then handed to a nested generator, which reruns normal SQL generation with the code added to
 * the template context under "explicit". All other requests go straight to the parent generator.
 * One response DTO carries the explicit step's status, and any non-OK status stops the flow and is
 * returned.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import com.ibm.icu.text.MessageFormat;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperManagerInterface;
import com.ralnoro.svcs.common.query.generation.DialectManagerInterface;
import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.generators.RenderingUtilCodeGenerator;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * SasSqlCodeGenerator extends SqlCodeGenerator so that it can handle
 * the explicit code pass-through use-case of workspace communication DTOs.
 * 
 * 
 */
public class SasSqlCodeGenerator extends SqlCodeGenerator {

    /**
     * Logger
     */
    protected Logger logger = LogManager.getLogger(this.getClass());

    /**
     * Constructor
     * 
     * @param dialectManager the dialect manager
     * @param templateManager the template manager
     * @param contextManager the context helper manager
     */
    public SasSqlCodeGenerator(DialectManagerInterface dialectManager,
    		TemplateManagerInterface templateManager,
    		ContextHelperManagerInterface contextManager) {
		// The three managers are later read back through the getters and passed to the nested
		// generator, so both generators share the same instances.
		super(dialectManager, templateManager, contextManager);
	}

	/**
     * Generates the actual query code to match this generate code service
     * 
     * @param clientWrapperDto the service DTO that contains the below objects and flags that control this generation
     * @return an instance of
     *         {@link com.ralnoro.svcs.common.query.response.GenServiceResponseDto}
     */
    @Override
	public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) {
        final CommunicationDtoInterface communicationDto = clientWrapperDto.getCommunicationDto();
        // Only a non-null, non-empty explicit string selects this path. A whitespace-only value
        // such as " " still counts, because it is tested before any trim.
        final boolean doExplicitPassthru = communicationDto instanceof WorkspaceCommunicationDto
        		&& ((WorkspaceCommunicationDto) communicationDto).getExplicit() != null
        		&& ((WorkspaceCommunicationDto) communicationDto).getExplicit().length() > 0;
        // Left final and unassigned here; each branch of the if below assigns it exactly once.
        final GenServiceResponseDto generateCode;

        // now we can generate the code
        if (doExplicitPassthru) {
            WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto)communicationDto;

            String explicit = workspaceCommunicationDto.getExplicit();
            // The helper fills this response in place. Its status code and query code are what the
            // rest of this method reads.
            GenServiceResponseDto explicitGenResponse = new GenServiceResponseDto();

            final DialectManagerInterface dialectManager = getDialectManager();
            final TemplateManagerInterface templateManager = getTemplateManager();
            final ContextHelperManagerInterface contextHelperManager = getContextManager();

            // Generate the query code
            generateExplicitPassthruCode(clientWrapperDto, workspaceCommunicationDto,
            		explicit, explicitGenResponse, dialectManager, templateManager,
            		contextHelperManager);

            // check for generation exceptions
            final boolean generateFailed = explicitGenResponse.getResponseStatusCode() != null &&
            	!explicitGenResponse.getResponseStatusCode().equals(ResponseCodes.OK);
            // A null status code counts as success, so only a set, non-OK code stops here with the
            // explicit step's error response.
            if (generateFailed) {
                return explicitGenResponse;
            }
        	// Put the explicit query into a code generator
        	final String queryCode = explicitGenResponse.getQueryCode();
        	// A new delegate is built for each call and holds the resolved code. It runs full
        	// generation on the same wrapper, so the returned response comes from the delegate,
        	// not from explicitGenResponse.
        	final SqlCodeGenerator delegate = new SasSqlExplicitCodeGenerator(dialectManager,
        			templateManager, contextHelperManager,
        			queryCode);
        	generateCode = delegate.generateCode(clientWrapperDto);
        } else {
        	// not explicit
        	generateCode = super.generateCode(clientWrapperDto);
        }

        return generateCode;
    }

    /**
     * Fills explicitGenResponse in place and returns that same object. When dialect lookup fails,
     * it exits early with the error status left set.
     */
    private GenServiceResponseDto generateExplicitPassthruCode(ClientGenerationWrapperDto clientWrapperDto,
    		WorkspaceCommunicationDto workspaceCommunicationDto,
            final String explicit,
            final GenServiceResponseDto explicitGenResponse,
            final DialectManagerInterface dialectManager,
            final TemplateManagerInterface templateManager,
            final ContextHelperManagerInterface contextHelperManager) {

        // an 'explicit' value of "true" means the explicit code is generated
        // from the configured templates; any other value is the explicit code itself
        if (!explicit.trim().equalsIgnoreCase("true")) {
            // using explicit code as the query code
            final String queryCode = explicit;
            // Literal branch: for example, explicit "select 1" becomes the query code unchanged
            // with an OK status, and no template is rendered.
            explicitGenResponse.setQueryCode(explicit);
            ResponseUtil.setOk(explicitGenResponse);
        } else {
            // configure code generator to determine explicit code according to
            // its command templates
            final RenderingUtilCodeGenerator explicitTemplateCodeGenerator = new RenderingUtilCodeGenerator(
                    explicitGenResponse);
            // get the explicit communication DTO, defaulting to a fedsql JDBC one
            Object explicitCommunicationDto = workspaceCommunicationDto.getExplicitCommunicationDto();
            // With no explicit communication DTO, a JDBC one with dialect "fedsql" is used
            // instead, and a warning naming that dialect is logged.
            if (explicitCommunicationDto == null) {
                explicitCommunicationDto = new JdbcCommunicationDto();
                ((JdbcCommunicationDto) explicitCommunicationDto).setDialect("fedsql");
                ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.generation.Resources",
                        Locale.getDefault());
                final String msg = MessageFormat.format(
                        rb.getString("SqlCodeGenerator.explicit.commdto.isnull.fmt.txt"), new Object[] {
                                ((JdbcCommunicationDto) explicitCommunicationDto).getDialect()
                        });
                logger.warn(msg);
            }
            // The lookup may report failure either by setting a non-OK status on the response or
            // by returning null, so both are checked.
            RenderingDialect explicitDialect = findRenderingDialect(explicitGenResponse,
                    (CommunicationDtoInterface) explicitCommunicationDto, dialectManager);
            final boolean explicitFailed = explicitGenResponse.getResponseStatusCode() != null &&
            		!explicitGenResponse.getResponseStatusCode().equals(ResponseCodes.OK);
            // The status is cleared first so the explicit DTO's failure does not count against the
            // retry with the workspace DTO.
            if (explicitFailed || explicitDialect == null) {
                // clear response code and fall back to the workspace communication DTO
                explicitGenResponse.setResponseStatusCode(null);
                explicitDialect = findRenderingDialect(explicitGenResponse, workspaceCommunicationDto, dialectManager);
                final boolean fallbackFailed = explicitGenResponse.getResponseStatusCode() != null &&
                		!explicitGenResponse.getResponseStatusCode().equals(ResponseCodes.OK);
                if (fallbackFailed || explicitDialect == null) {
                	// An error status set by the fallback lookup is kept as-is. A new
                	// service-exception message, naming this class and the explicit DTO's class,
                	// is written only when no dialect was found and no status was set.
                	if (!fallbackFailed) {
                		// No dialect was found for either communication DTO
    	                final ResourceBundle rb = ResourceBundle.getBundle(
    	                		"com.ralnoro.svcs.common.query.generation.Resources", Locale.getDefault());
    	                final String msg = MessageFormat.format(
    	                		rb.getString("TemplateCodeGenerator.could.not.gen.comm.fmt.txt"),
    	                		new Object[] {getClass().getName(), explicitCommunicationDto.getClass().getName()});
    	                ResponseUtil.setErrorServiceException(explicitGenResponse, msg);
                	}
                	return explicitGenResponse;
                }
            }

            // The context helper is chosen by the connection type of the request's own
            // communication DTO and the class name of its action DTO. Map.get yields null when no
            // helper is registered under that name.
            final String contextType = clientWrapperDto.getCommunicationDto().getConnectionType();
            final ActionDtoInterface actionDto = clientWrapperDto.getActionDto();
            final Map<String, ContextHelperInterface> contextHelpers =
            	contextHelperManager.getContextHelperMapping(contextType);
            final String actionName = actionDto.getClass().getName();
            final ContextHelperInterface contextHelper = contextHelpers.get(actionName);
            // The status is cleared again so that results from the dialect lookups do not carry
            // into template rendering.
            explicitGenResponse.setResponseStatusCode(null);

            // Generate explicit code to determine the executed code
            AbstractRenderingUtil renderingUtil =
            	newRenderingUtil(clientWrapperDto, explicitDialect, dialectManager,
            			contextType, contextHelperManager, contextHelper,
            			templateManager, explicitTemplateCodeGenerator);
            // The generator was built around explicitGenResponse, and it gets its rendering util
            // here, before generateCode runs. The caller then reads the rendered code from that
            // same response.
            explicitTemplateCodeGenerator.setRenderingUtil(renderingUtil);
            // use service DTO + explicitTemplateCodeGenerator to perform
            // template mechanism to generate 'explicit' code
            explicitTemplateCodeGenerator.generateCode(clientWrapperDto);
        }
        return explicitGenResponse;
	}

    /**
     * Sub-class of SqlCodeGenerator that adds the explicit query code
     * to the template context.
     */
    private final static class SasSqlExplicitCodeGenerator extends SqlCodeGenerator {
    	/**
    	 * The explicit code resolved in the first step, added to every template context this
    	 * generator builds.
    	 */
    	private final String queryCode;

		private SasSqlExplicitCodeGenerator(
				DialectManagerInterface dialectManager,
				TemplateManagerInterface templateManager,
				ContextHelperManagerInterface contextManager,
				String queryCode) {
			super(dialectManager, templateManager, contextManager);
			this.queryCode = queryCode;
		}

		@Override
		protected AbstractRenderingUtil newRenderingUtil(
				final ClientGenerationWrapperDto codeGenWrapper,
				RenderingDialect renderingDialect,
				DialectManagerInterface dialectManager,
				final String contextType,
				ContextHelperManagerInterface contextHelperManager,
				final ContextHelperInterface contextHelper,
				TemplateManagerInterface templateManager,
				RenderingUtilCodeGenerator templateCodeGenerator) {

			// The original context helper runs first, and only then is "explicit" put. The
			// resolved code therefore replaces any "explicit" value the wrapped helper stored,
			// such as the workspace's raw explicit string.
			final ContextHelperInterface explicitContextHelper = new ContextHelperInterface() {
				@Override
				public void populateContext(
						TemplateContextInterface templateContext,
						CodeGeneratorInterface codeGenerator,
						ClientGenerationWrapperDto codeGenWrapper,
						Object... parms) throws ServiceException {
					contextHelper.populateContext(templateContext, codeGenerator, codeGenWrapper, parms);
					templateContext.put("explicit", queryCode);
				}
				
			};
			// The parent builds the rendering util as usual; the only change is that the wrapping
			// helper stands in for the original one.
			return super.newRenderingUtil(codeGenWrapper, renderingDialect, dialectManager, contextType,
					contextHelperManager, explicitContextHelper, templateManager, templateCodeGenerator);
		}
    }
}
