package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.Properties;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SAS Code Model of a Visual Directives itenetifies common parameters
 * available across most SAS.*.* parameters. These parameters allow the
 * developer to define macro or option values to be in the generated statements.
 *
 */
public class GenerateSASCodeModel {
	private static final Logger _logger = LoggerFactory.getLogger(GenerateSASCodeModel.class);
	//
	// member variables
	//
	protected DirectiveParseContext _parseCtx = null;
	protected Model _model = null;
	protected DirectiveParameterManager _modelParameters = null;
	protected Properties _sasMacroVariables = null;
	protected Properties _sasOptions = null;
	protected Properties _sasEnvironmentOptions = null;
	/**
	 * Random until parseModel runs. It is replaced by the model id whenever the model is non-null.
	 */
	String _identity = UUID.randomUUID().toString();
	protected boolean _bDisableGeneration = false;
	protected String _outputCodeGenParameter = "";

	public Properties getSasMacroVariables() {
		return _sasMacroVariables;
	}

	public void setSasMacroVariables(Properties sasMacroVariables) {
		this._sasMacroVariables = sasMacroVariables;
	}

	public Properties getSasOptions() {
		return _sasOptions;
	}

	public void setSasOptions(Properties sasOptions) {
		this._sasOptions = sasOptions;
	}

	public Properties getSasEnvironmentOptions() {
		return _sasEnvironmentOptions;
	}

	public void setSasEnvironmentOptions(Properties sasEnvironmentOptions) {
		this._sasEnvironmentOptions = sasEnvironmentOptions;
	}

	/**
	 * @return the outputCodeGenParameter
	 */
	public String getOutputCodeGenParameter() {
		return _outputCodeGenParameter;
	}

	/**
	 * @param	outputCodeGenParameter		the outputCodeGenParameter to set
	 */
	public void setOutputCodeGenParameter(String outputCodeGenParameter) {
		this._outputCodeGenParameter = outputCodeGenParameter;
	}

	/**
	 * @param ctx	the DirectiveParseContect supporting a DataFlow
	 * @param model the Model that owns the GenerateSASCodeModel instance
	 */
	public GenerateSASCodeModel(DirectiveParseContext ctx, Model model) {

		parseModel(ctx, model);
	}

	/**
	 * Parses the DirectivesParseContext and the Model of a DataFlow to create
	 * the GenerateSASCodeModel information.
	 *
	 * @param ctx	the DirectiveParseContect supporting a DataFlow
	 * @param model the Model that owns the GenerateSASCodeModel instance
	 */
	private void parseModel(DirectiveParseContext ctx, Model model) {
		_parseCtx = ctx;
		_model = model;

		// A null model returns before the output parameter is registered. _modelParameters stays
		// null and _outputCodeGenParameter stays "".
		if (null == model) {
			_logger.error("Unvalid model");
			return;
		}
		_identity = model.getId();
		_modelParameters = new DirectiveParameterManager(model.getParameters());
		if (null != _modelParameters) {

			DirectiveParameterManager flowParams = ctx.getFlowParams();

			// get macros from model and then flow and merge
			setSasMacroVariables(_modelParameters.getParametersAsProperties("SAS.MACRO_VARIABLE"));
			Properties gmacros = flowParams.getParametersAsProperties("SAS.MACRO_VARIABLE");
			getSasMacroVariables().putAll(gmacros);

			// get options from model and then flow and merge
			setSasOptions(_modelParameters.getParametersAsProperties("SAS.OPTION"));
			Properties goptions = flowParams.getParametersAsProperties("SAS.OPTION");
			getSasOptions().putAll(goptions);

			// get environment variables from model and then flow and merge
			setSasEnvironmentOptions(_modelParameters.getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT"));
			Properties genv = flowParams.getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT");
			getSasEnvironmentOptions().putAll(genv);

			// determine is the generation of code for this model is disabled...
			String strDisabledFlag = _modelParameters.getParameterValue("disabled");
			// "disabled" only changes the flag when it has a value. parseBoolean treats any text
			// other than "true" (any case) as false, for example "yes".
			if (!Strings.isNullOrEmpty(strDisabledFlag)) {
				_bDisableGeneration = Boolean.parseBoolean(strDisabledFlag);
			}

		}

		// define the name of the outbound parameter name related to the generated code
		Output outParam = _parseCtx.getModelOutputByType(_model, "Parameter");
		_outputCodeGenParameter = outParam.getUri();
		_parseCtx.addStepParameterToPass(model, _outputCodeGenParameter);

	}
}
