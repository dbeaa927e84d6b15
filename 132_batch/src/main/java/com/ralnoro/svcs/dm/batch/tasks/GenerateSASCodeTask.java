package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.Properties;
import java.util.UUID;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The GenerateSASCodeTask is the initial generation service for this user.
 * SAS code typically invokes a particular macro and that macro returns content
 *  to execution where it is executed or cataloged. There are many ways SAS code 
 *  can be generated. The ETL Studio generation style modifies certain standard global parameters, but
 *  in general, the code is constructed from a number of values plus a macro name.
 *  User defined code can be provided plus parameters. 
 *  Generally, a source code type and value are the contents of a parameter 
 *  and the generated code will load it. 
 *  
 */
public class GenerateSASCodeTask extends AbstractCodeGenerationTask {

	public static final String ID = GenerateSASCodeTask.class.getName();

    protected static final String GENERATE_CODE_ONLY = "%PUT \"HELLO WORLD from Generate code only\";";
	
	protected static final String GENERATE_EXECUTION_CONTEXT_VALUE = "%PUT \"HELLO WORLD\";";

	protected DirectiveParseContext _parseCtx = null;

	protected Model _model = null;
	protected DirectiveParameterManager _modelParameters = null;

	/**
	 * @return the _sasMacroVariables
	 */
	public Properties getSasMacroVariables() {
		return _sasMacroVariables;
	}

	/**
	 * @param sasMacroVariables the _sasMacroVariables to set
	 */
	public void setSasMacroVariables(Properties sasMacroVariables) {
		this._sasMacroVariables = sasMacroVariables;
	}

	/**
	 * @return the _sasOptions
	 */
	public Properties getSasOptions() {
		return _sasOptions;
	}

	/**
	 * @param sasOptions the _sasOptions to set
	 */
	public void setSasOptions(Properties sasOptions) {
		this._sasOptions = sasOptions;
	}

	/**
	 * @return the _sasEnvironmentOptions
	 */
	public Properties getSasEnvironmentOptions() {
		return _sasEnvironmentOptions;
	}

	/**
	 * @param sasEnvironmentOptions the _sasEnvironmentOptions to set
	 */
	public void setSasEnvironmentOptions(Properties sasEnvironmentOptions) {
		this._sasEnvironmentOptions = sasEnvironmentOptions;
	}

	protected Properties _sasMacroVariables = null;
	protected Properties _sasOptions = null;
	protected Properties _sasEnvironmentOptions = null;
	protected String _identity = null;

	protected boolean _bDisableGeneration = false;
	protected boolean _bDisableEpPing = false;

	@Autowired
	@Qualifier("cqsCodeGenerationService")
	protected CodeGenerationService _codeGenService = null;

	/**
	 * @return the _outputCodeGenParameter
	 */
	public String getOutputCodeGenParameter() {
		return _outputCodeGenParameter;
	}

	/**
	 * @param outputCodeGenParameter the _outputCodeGenParameter to set
	 */
	public void setOutputCodeGenParameter(String outputCodeGenParameter) {
		this._outputCodeGenParameter = outputCodeGenParameter;
	}

	/**
	 * @return the _identity
	 */
	public String getIdentity() {
		return _identity;
	}

	/**
	 * @param identity the _identity to set
	 */
	public void setIdentity(String identity) {
		this._identity = identity;
	}

	protected String _outputCodeGenParameter = "";

	public GenerateSASCodeTask() {
		super();
		// Stays random until initialize replaces it with the model id. A null model keeps the
		// random value.
		this._identity = UUID.randomUUID().toString();
	}

	@Override
	public RepeatStatus generate(StepContext stepContext) throws AbstractDataDirectorException {
		_logger.debug("Enter generate() for " + GenerateSASCodeTask.ID);
		// Uses the configured output parameter when there is one, so the executing task finds the
		// value under the same name.
		String key = _outputCodeGenParameter;
		if (Strings.isNullOrEmpty(key)) {
			// Otherwise falls back to "stepName.Output". For example, step "gen" gives
			// "gen.Output".
			key = createExecutionContextKey(stepContext, "Output");
		}
		
		// TODO: obtain the generated source
		
		
		stepContext.getStepExecution().getExecutionContext().put(key, 
        		GenerateSASCodeTask.GENERATE_EXECUTION_CONTEXT_VALUE);
		
		_logger.debug("Set key=" + key);
        return RepeatStatus.FINISHED;
	}

	/**
	 * Builds an execution context key as "name.directiveParameter".
	 * @param name the step name
	 * @param directiveParameter the directive parameter
	 * @return the key
	 */
	protected String createExecutionContextKey(String name, String directiveParameter) {
		// For example, ("gen", "Output") gives "gen.Output".
		return name + "." + directiveParameter;
	}
	
	protected String createExecutionContextKey(StepContext stepContext, String directiveParameter) {
		return this.createExecutionContextKey(stepContext.getStepName(), directiveParameter);
	}
	
	/**
	 * Generates the SAS code and returns it.
	 * @throws AbstractDataDirectorException 
	 */
	@Override
	public String generateCodeOnly() throws AbstractDataDirectorException {
		// Returns the fixed GENERATE_CODE_ONLY text without calling _codeGenService.
		return GENERATE_CODE_ONLY;
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		// Nothing needs preparing before generate.
		return RepeatStatus.FINISHED;
	}

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		_parseCtx = ctx;
		_model = model;

        // The context and model are saved before this check, so they are set even for a null
        // model. Nothing else is configured.
        if (null == model) {
        	_logger.error("Invalid model");
        	return;
        }
        
        _identity = model.getId();

        // Analyze the data/attributes
        _modelParameters = createDirectiveParameterManager(model.getParameters());
        
		if (null != _modelParameters) {
			// Model values are loaded first and flow-wide values are added with putAll afterwards,
			// so a flow value overrides a model value with the same key.
			this.setSasMacroVariables(_modelParameters.getParametersAsProperties("SAS.MACRO_VARIABLE"));
			Properties gmacros = ctx.getFlowParams().getParametersAsProperties("SAS.MACRO_VARIABLE");
			this.getSasMacroVariables().putAll(gmacros);
			
			this.setSasOptions(_modelParameters.getParametersAsProperties("SAS.OPTION"));
			Properties goptions =  ctx.getFlowParams().getParametersAsProperties("SAS.OPTION");
			this.getSasOptions().putAll(goptions);
			
			this.setSasEnvironmentOptions(_modelParameters.getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT"));
			Properties genv = ctx.getFlowParams().getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT");			
			this.getSasEnvironmentOptions().putAll(genv);
			
            // Only "true", in any case, disables generation. Any other non-empty value enables it,
            // and an absent flag keeps the current setting.
            String strDisabledFlag = _modelParameters.getParameterValue("disabled");
            if (!Strings.isNullOrEmpty(strDisabledFlag)) {
            	_bDisableGeneration = Boolean.parseBoolean(strDisabledFlag);
            }
            String strDisabledEPPing = _modelParameters.getParameterValue("SAS.EP_PING.DISABLED");
            if (!Strings.isNullOrEmpty(strDisabledEPPing)) {
            	_bDisableEpPing = Boolean.parseBoolean(strDisabledEPPing);
            }
		}

        // Does it feed code to an execution task?
        Output outParam = _parseCtx.getModelOutputByType(_model, "Parameter");
        
        if (null != outParam) {
        	// The output URI is both the key generate writes to and a parameter passed along to
        	// later steps.
        	_outputCodeGenParameter = outParam.getUri();
        	_parseCtx.addStepParameterToPass(model, _outputCodeGenParameter);
        }
	}

	public CodeGenerationService getCodeGenService() {
		return _codeGenService;
	}
	
	/**
	 * @param codeGenService the codeGenService to set
	 */
	public void setCodeGenService(CodeGenerationService codeGenService) {
		this._codeGenService = codeGenService;
	}
}
