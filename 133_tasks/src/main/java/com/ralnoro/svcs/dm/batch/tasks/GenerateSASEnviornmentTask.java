package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.model.Ds2Dto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;

import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Set;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.util.CollectionUtils;

/**
 * Generates the job-level setup for the whole flow: macro variables, SAS options and host
 * environment variables. It uses only the flow parameters.
 */
public class GenerateSASEnviornmentTask extends GenerateSASCodeTask {
	//
	// constants
	//

	public static final String ID = GenerateSASEnviornmentTask.class.getName();

	protected static final String SAS_DIRECT_COMMUNICATION_NAME = "Ds2CommunicationDto";

	// [identity]_GENERATED_CODE
	protected static final String OUTPUT_CODE_GEN_PARAMETER_SUFFIX = "_GENERATED_CODE";

	//
	// member variables
	//

	private ClientGenerationWrapperDto _generationWrapperDto = null;

	@Override
	public RepeatStatus generate(StepContext stepContext) {
		_logger.debug("Enter generate() for " + ID);

		// generate the code for this flow.
		GenServiceResponseDto response = null;
		// The wrapper is null when preGenerate has not run or returned early. In that case nothing
		// is generated and no key is written.
		try {
			if (null != _generationWrapperDto) {
				response = this._codeGenService.generateCode(_generationWrapperDto);
			}
		} catch (ServiceException ex) {
			String str = "Error generating code";
			_logger.error(str, ex);
			throw new IllegalStateException(str, ex);
		}

		// log and emit the generated code
		if (null != response) {

			// the name of the output parameter related to generated code
			String key = _outputCodeGenParameter;

			// The status is logged but not checked. The query code is stored whatever the status
			// is.
			_logger.info("Generation Status=" + response.getResponseStatusCode());
			_logger.debug("Generation Status Text=" + response.getResponseStatusText());
			_logger.debug("Generation Error Text=" + response.getErrorMessage());

			// put the generated code in the outbound parameter
			String output = response.getQueryCode();
			_logger.debug("Generated Code: \n" + output);

			// For a flow with id "F1", the key is "F1_GENERATED_CODE".
			stepContext.getStepExecution().getExecutionContext().put(key, output);
			_logger.debug("Set key=" + key);
		}

		return RepeatStatus.FINISHED;
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) {

		// check to ensure the context is defined
		if (null == _parseCtx) {
			_logger.info("No context to generate, exiting");
			return RepeatStatus.FINISHED;
		}

		// create the Ds2Dto
		Ds2Dto ds2Dto = new Ds2Dto();

		// define the JobSettingsDto section
		JobSettingsDto jobSettings = new JobSettingsDto();

		// add macro variables...
		Properties sasMacros = this.getSasMacroVariables();
		// Empty property sets are left out of the job settings. stringPropertyNames skips entries
		// whose key or value is not a String.
		if (!CollectionUtils.isEmpty(sasMacros)) {
			LinkedHashMap<String, String> macros = new LinkedHashMap<String, String>();
			Set<String> stringPropertyNames = sasMacros.stringPropertyNames();
			for (String key : stringPropertyNames) {
				String value = sasMacros.getProperty(key);
				macros.put(key, value);
			}
			jobSettings.setSasMacros(macros);
			_logger.trace("Found the following SAS Macro Variables:" + macros.toString());
		}

		// add SAS option variables...
		Properties sasOptions = this.getSasOptions();
		if (!CollectionUtils.isEmpty(sasOptions)) {
			jobSettings.setSasOptions(sasOptions);
			_logger.trace("Found the following SAS Option Variables:" + sasOptions.toString());
		}

		// add SAS System environment variables...
		Properties sasSystemEnv = this.getSasEnvironmentOptions();
		if (!CollectionUtils.isEmpty(sasSystemEnv)) {
			jobSettings.setHostEnvironmentVars(sasSystemEnv);
			_logger.trace("Found the following SAS Host Enironment Variables:" + sasSystemEnv.toString());
		}

		// set the job settings
		ds2Dto.setJobSettings(jobSettings);

		// create the generation wrapper object.
		this._generationWrapperDto = createClientGenerationWrapperDto(
				ds2Dto,
				SAS_DIRECT_COMMUNICATION_NAME,
				"workspace_server",
				"sas");

		return RepeatStatus.FINISHED;
	}

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		// A null context leaves the output parameter name unset and registers nothing.
		if (null == ctx) {
			_logger.error("Invalid configuration...");
			return;
		}
		// retrive the Flow object
		Flow flow = ctx.getFlow();

		// store the parseCtx for later use
		this._parseCtx = ctx;

		// set the identifyer for this Generater.
		this._identity = flow.getId();

		// get the parameter manager for the Flow
		this._modelParameters = ctx.getFlowParams();

		// determine which parameters are related to the Generation and initialize
		if (null != this._modelParameters) {

			// get the parameters as properties
			setSasMacroVariables(this._modelParameters.getParametersAsProperties("SAS.MACRO_VARIABLE"));
			setSasOptions(this._modelParameters.getParametersAsProperties("SAS.OPTION"));
			setSasEnvironmentOptions(this._modelParameters.getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT"));
		}

		// define the name of the outbound parameter name related to the generated code
		this._outputCodeGenParameter = this._identity + OUTPUT_CODE_GEN_PARAMETER_SUFFIX;
		// The parameter is registered against the flow, so later steps can receive the generated
		// code.
		_parseCtx.addStepParameterToPass(flow, this._outputCodeGenParameter);

	}

	/**
	 * Helper method to create the top level wrapper DTO for a code generation request
	 * using a SAS Direct communication DTO.
	 *
	 * @param 	ds2Dto the action DTO to be wrapped
	 * @param 	sasDirCommName the name which identifies the DTO to the generation service
	 * @param 	sasDirCommConnType the connection type
	 * @param 	sasDirCommDialect the dialect
	 * @return	the wrapper object for the specified action DTO.
	 */
	protected ClientGenerationWrapperDto createClientGenerationWrapperDto(Ds2Dto ds2Dto, String sasDirCommName, String sasDirCommConnType, String sasDirCommDialect) {

		// create the SAS Direct Connect Communication dto "wrapper"
		SasDirectCommunicationDto genCommunicationDto = new SasDirectCommunicationDto();
		genCommunicationDto.setName(sasDirCommName);
		genCommunicationDto.setConnectionType(sasDirCommConnType);
		genCommunicationDto.setDialect(sasDirCommDialect);

		ClientGenerationWrapperDto generationWrapperDto = new ClientGenerationWrapperDto();
		generationWrapperDto.setCommunicationDto(genCommunicationDto);
		generationWrapperDto.setActionDto(ds2Dto);

		return generationWrapperDto;
	}

	/**
	 * Provides mechanism for extending classes to access the GenerationWrapperDto.
	 *
	 * @return the configured ClientGenerationWrapperDto
	 */
	protected ClientGenerationWrapperDto getGenerationWrapperDto() {
		return _generationWrapperDto;
	}
}
