/*
 * Prepares a SQL-generating tasklet for its model before generation runs. Initialize stores the
 * parse context and model, reads the model parameter "disabled" into the generation flag and takes
 * the target step parameter's name from the model's "Parameter" output, which it registers with
 * the context so later steps receive it. The code generation service is injected, and preGenerate
 * does nothing.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Base of the tasklets that generate SQL for a model through the code generation service. As for
 * the generated program code, the model's "Parameter" output names the step parameter that
 * receives the code, and the model parameter "disabled" turns generation off.
 */
public abstract class GenerateSQLCodeTask extends AbstractCodeGenerationTask {

	public static final String ID = GenerateSQLCodeTask.class.getName();

	protected DirectiveParseContext _parseCtx = null;

	protected Model _model = null;
	protected DirectiveParameterManager _modelParameters = null;

	/**
	 * Stays false unless the model's "disabled" parameter parses as true.
	 */
	protected boolean bDisableGeneration = false;

	@Autowired
	@Qualifier("cqsCodeGenerationService")
	protected CodeGenerationService _codeGenService = null;

	/**
	 * Empty until initialize finds a "Parameter" output, whose uri then replaces it.
	 */
	protected String _outputCodeGenParameter = "";

	public String getOutputCodeGenParameter() {
		return _outputCodeGenParameter;
	}

	public void setOutputCodeGenParameter(String outputCodeGenParameter) {
		_outputCodeGenParameter = outputCodeGenParameter;
	}

	public CodeGenerationService getCodeGenService() {
		return _codeGenService;
	}

	public void setCodeGenService(CodeGenerationService codeGenService) {
		_codeGenService = codeGenService;
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		// No preparation is needed before SQL generation, so the step continues at once.
		return RepeatStatus.FINISHED;
	}

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		_parseCtx = ctx;
		_model = model;

		// With a null model the context is still stored, but the parameter manager stays null and
		// no output parameter is registered.
		if (null == model) {
			_logger.error("Invalid model");
			return;
		}

		_modelParameters = createDirectiveParameterManager(model.getParameters());
		String strDisabledFlag = _modelParameters.getParameterValue("disabled");
		// Only a non-empty value overrides the flag, and Boolean.parseBoolean gives true only for
		// "true" in any case, so "TRUE" disables generation while "yes" or "1" leaves it enabled.
		if (!Strings.isNullOrEmpty(strDisabledFlag)) {
			bDisableGeneration = Boolean.parseBoolean(strDisabledFlag);
		}

		Output outParam = _parseCtx.getModelOutputByType(_model, "Parameter");
		if (null != outParam) {
			_outputCodeGenParameter = outParam.getUri();
			// Registering the name lets the generated code, stored under this step parameter, be
			// promoted to the job's context for the steps that follow.
			_parseCtx.addStepParameterToPass(model, _outputCodeGenParameter);
		}
	}
}
