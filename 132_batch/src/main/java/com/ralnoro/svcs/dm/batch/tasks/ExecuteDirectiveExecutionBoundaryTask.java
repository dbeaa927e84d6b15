package com.ralnoro.svcs.dm.batch.tasks;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.item.ExecutionContext;
import org.springframework.batch.repeat.RepeatStatus;

import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;

/**
 * The step that marks where a directive's execution starts within a job: it puts the boundary
 * model's parameters (the boundary, directive id, name and index, count of directives) into the
 * step's context, where JobStatusResponse reads them back.
 */
public class ExecuteDirectiveExecutionBoundaryTask extends AbstractExecutionTask {

    public static final String DIRECTIVE_EXECUTION_BOUNDARY = "DIRECTIVE_EXECUTION_BOUNDARY";

    @Override
    public RepeatStatus executeAction(StepContext stepContext) {
        ExecutionContext context = stepContext.getStepExecution().getExecutionContext();
        for (Parameter param : _model.getParameters()) {
            if (null != param.getValue()) {
                context.putString(param.getName(), param.getValue());
            }
        }
        _logger.trace("Directive execution boundary " + context.getString(DIRECTIVE_EXECUTION_BOUNDARY, "") + " for " + _model.getId());
        return RepeatStatus.FINISHED;
    }
}
