package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.dm.batch.service.BatchExecutionTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Base of the tasklets that run a model's generated code: the step runs executeAction, and the
 * name of the step parameter that receives the log is set per tasklet. The outputs the step
 * writes are published in the step's context under keys that name their data type, with the
 * output's uri as value, and handed on to the following steps.
 */
public abstract class AbstractExecutionTask implements BatchExecutionTasklet
{
	public static final String ID = AbstractExecutionTask.class.getName();
	public static final String ACTION = "executeAction";

	protected Logger _logger = LoggerFactory.getLogger(this.getClass());

	protected DirectiveParseContext _parseCtx = null;
	protected Model _model = null;

	// Output key to the uri of the data the step writes, put in the step's context on success.
	protected Map<String, String> _outputData = new HashMap<String, String>();

	public abstract RepeatStatus executeAction(StepContext stepContext);

	// The name of the step parameter that receives the execution log.
	private String _logParameterName = null;

	public String getLogParameterName() {
		return _logParameterName;
	}

	public void setLogParameterName(String logParameterName) {
		_logParameterName = logParameterName;
	}

	@Override
	public RepeatStatus execute(StepContribution stepContribution, ChunkContext chunkCtx) throws Exception {
		_logger.debug("Enter execute() on " + ID);
		RepeatStatus returnValue = executeAction(chunkCtx.getStepContext());
		_logger.debug("Exit execute() on " + ID);
		return returnValue;
	}

	/**
	 * The workspace session the job's steps share.
	 */
	protected IWorkspaceSession getJobSession(JobExecution exec) {
		if (null != _parseCtx) {
			return _parseCtx.getServerConnectionForJob(false);
		}
		return null;
	}

	/**
	 * Publishes the model's output if it holds data of the given type: the key is
	 * "modelId.slot.type" (for example "m1.0.SAS.DATA.TABLE_REF") and the value its uri.
	 */
	protected void addOutputKeysForOutputType(Model model, Output output, String typeName) {
		if (typeName.equals(output.getType()) && null != output.getUri()) {
			String key = model.getId() + "." + (null == output.getSlot() ? 0 : output.getSlot()) + "." + typeName;
			_outputData.put(key, output.getUri());
			if (null != _parseCtx) {
				_parseCtx.addStepParameterToPass(model, key);
			}
		}
	}

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		_parseCtx = ctx;
		_model = model;
	}
}
