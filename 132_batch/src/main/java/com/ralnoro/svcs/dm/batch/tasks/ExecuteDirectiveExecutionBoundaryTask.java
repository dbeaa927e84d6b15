package com.ralnoro.svcs.dm.batch.tasks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.item.ExecutionContext;
import org.springframework.batch.repeat.RepeatStatus;

import com.ralnoro.svcs.dm.batch.service.BatchExecutionTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;

/**
 * The step that marks where a directive's execution starts within a job: it puts the boundary
 * model's parameters (the boundary, directive id, name and index, count of directives) into the
 * step's context, where JobStatusResponse reads them back.
 */
public class ExecuteDirectiveExecutionBoundaryTask implements BatchExecutionTasklet {

    public static final String DIRECTIVE_EXECUTION_BOUNDARY = "DIRECTIVE_EXECUTION_BOUNDARY";

    protected Logger _logger = LoggerFactory.getLogger(this.getClass());

    protected DirectiveParseContext _parseCtx = null;
    protected Model _model = null;

    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        _parseCtx = ctx;
        _model = model;
    }

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) throws Exception {
        ExecutionContext stepContext = chunkContext.getStepContext().getStepExecution().getExecutionContext();
        for (Parameter param : _model.getParameters()) {
            if (null != param.getValue()) {
                stepContext.putString(param.getName(), param.getValue());
            }
        }
        _logger.trace("Directive execution boundary " + stepContext.getString(DIRECTIVE_EXECUTION_BOUNDARY, "") + " for " + _model.getId());
        return RepeatStatus.FINISHED;
    }
}
